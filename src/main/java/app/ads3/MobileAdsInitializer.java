/*
 * Settings manager whose initialize only logs an error and posts a type-0 BackgroundTask to the
 * main handler. That task calls the listener saved by setCompleteListener with an empty status
 * list. The other callbacks ignore their input.
 */
package app.ads3;

import ads.internal.InitializationCompleteListener;
import ads.internal.SettingsData;

import app.dynamic.ObjectWrapper;
import app.parcel.AdLogger;
import app.parcel.MainThreadUtil;

public final class MobileAdsInitializer extends MobileAdsSettingsManagerStub {
  public InitializationCompleteListener completeListener;

  @Override
  public final void initialize() {
    AdLogger.error("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
    // Posting defers the callback, so a listener set after initialize but before the task runs is
    // still used.
    MainThreadUtil.mainHandler.post(new BackgroundTask(0, this));
  }

  @Override
  public final void onContextReady(ObjectWrapper wrapper) {
  }

  @Override
  public final void onVersionResult(String str) {
  }

  @Override
  public final void onSettingsLoaded(SettingsData settings) {
  }

  @Override
  public final void setCompleteListener(InitializationCompleteCallback listener) {
    this.completeListener = listener;
  }
}
