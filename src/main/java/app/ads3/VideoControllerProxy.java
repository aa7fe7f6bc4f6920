/*
 * Binder proxy tagged with the IVideoController interface descriptor, passed to BaseProxy together
 * with 0.
 */
package app.ads3;

import android.os.IBinder;

import ads.internal.BaseProxy;

public final class VideoControllerProxy extends BaseProxy implements VideoControllerInterface {
  public VideoControllerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
  }
}
