/*
 * Runs one of several deferred jobs, chosen by an integer type, casting payload to the class that
 * job needs. Type 0 notifies an initialization listener and type 1 pauses a banner's ad manager.
 * Type 2 performs a pending action and type 3 fails a consent form load on web view timeout. Type
 * 4 sends the app name, icon and stored infos to a consent form's web view, and any other value
 * records the app going to the background. Callers must pair type and payload correctly, because a
 * mismatch throws ClassCastException inside run.
 */
package app.ads3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;

import com.google.android.gms.internal.measurement.kc_2;
import com.google.android.gms.internal.measurement.lc_2;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Set;

import ads.internal.ErrorReporter;
import ads.internal.InitializationCompleteListener;

import app.client.AdViewBase;
import app.common.Ref;
import app.consent.ConsentError;
import app.consent.ConsentForm;
import app.consent.ConsentFormLoader;
import app.consent.ConsentInfoStore;
import app.consent.FormLoadCallback;
import app.parcel.AdLogger;
import app.tasks.PendingAction;

import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.AppBackgroundedEvent;
import app.measurement.EventLogger;
import app.measurement.LifecycleMonitor;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementPrefs;
import app.measurement.MeasurementService;
import app.measurement.SessionTracker;

public final class BackgroundTask implements Runnable {

  /**
   * Selects the job in run; every value above 4, or below 0, falls to the background-measurement
   * case.
   */
  public final int type;
  public final Object payload;

  public BackgroundTask(int type, Object payload) {
    this.type = type;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        // The listener is read when the task runs, not when it was posted, so a listener set in
        // between is still notified.
        InitializationCompleteListener callback = ((MobileAdsInitializer) payload).completeListener;
        if (callback != null) {
          try {
            // keeps the RemoteException handler valid for the compiler
            if (false) {
              throw (RemoteException) null;
            }
            // The listener gets an empty status list, not a per-adapter map.
            callback.onInitializationComplete(Collections.emptyList());
          } catch (RemoteException e) {
            AdLogger.warn("Could not notify onComplete event.", e);
          }
        }
        return;
      case 1:
        AdViewBase adView = (AdViewBase) payload;
        try {
          AdViewDelegate delegate = adView.delegate;
          // getClass forces a NullPointerException here when the view has no delegate, before any
          // field is read.
          delegate.getClass();
          try {
            if (false) {
              throw (RemoteException) null;
            }
            AdManager adManager = delegate.adManager;
            // A view with no loaded ad manager has nothing to pause, so this step is skipped.
            if (adManager != null) {
              adManager.pause();
            }
          } catch (RemoteException ex) {
            AdLogger.warnException(ex);
          }
        } catch (IllegalStateException e) {
          // IllegalStateException from the view is reported under the tag "BaseAdView.pause"
          // rather than rethrown.
          ErrorReporter.getInstance(adView.getContext()).report("BaseAdView.pause", e);
        }
        return;
      case 2:
        ((PendingAction) payload).perform();
        return;
      case 3:
        ConsentError error = new ConsentError(4, "Web view timed out.");
        // getAndSet(null) takes the callback at most once, so if another path already consumed it,
        // this timeout reports nothing.
        FormLoadCallback loadCallback = (FormLoadCallback) ((ConsentFormLoader) payload).pendingCallback.getAndSet(null);
        if (loadCallback != null) {
          loadCallback.onFailure(error.toFormError());
        }
        return;
      case 4:
        ConsentForm form = (ConsentForm) payload;
        ConsentInfoStore infoStore = form.infoStore;
        JSONObject assets = new JSONObject();
        Context context = form.context;
        try {
          assets.put("app_name", context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
          String appIcon = null;
          Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
          if (drawable != null) {
            // The bitmap uses the drawable's own intrinsic size, and setBounds then stretches the
            // drawable to the full canvas.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Flag 2 is Base64.NO_WRAP, giving a single-line data URI with no embedded line
            // breaks.
            appIcon = "data:image/png;base64,".concat(String.valueOf(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)));
          }
          // When no icon was drawn, putting null removes the "app_icon" key from the JSON instead
          // of storing a null value.
          assets.put("app_icon", appIcon);
          JSONObject storedInfos = new JSONObject();
          // Copies every stored entry by key into a fresh JSONObject, so the form receives the map
          // as nested JSON.
          for (String key : (Set<String>) infoStore.getStoredInfos().keySet()) {
            storedInfos.put(key, infoStore.getStoredInfos().get(key));
          }
          assets.put("stored_infos_map", storedInfos);
        } catch (JSONException unused) {
        }
        // The message is sent even after a JSONException, carrying whichever keys were added
        // before the failure.
        form.presenter.webView.send("UMP_configureFormWithAppAssets", assets.toString());
        return;
      default:
        AppBackgroundedEvent event = (AppBackgroundedEvent) payload;
        Ref tracker = event.tracker;
        long timestampMillis = event.timestampMillis;
        ((LifecycleMonitor) tracker.target).checkOnWorkerThread();
        LifecycleMonitor monitor = (LifecycleMonitor) tracker.target;
        MeasurementLogger logger = ((MeasurementService) monitor.owner).logger;
        MeasurementService.requireLogger(logger);
        logger.infoChannel.log("Application going to the background");
        Object owner = monitor.owner;
        MeasurementPrefs prefs = ((MeasurementService) owner).prefs;
        MeasurementService.requirePrefs(prefs);
        // The persisted background flag is set before the in-memory flag on the monitor.
        prefs.inBackground.set(true);
        monitor.checkOnWorkerThread();
        monitor.inBackground = true;
        // Ending a session happens only when sessions are enabled. The pending delayed runnable is
        // cancelled first so it cannot act after the session has ended.
        if (!((MeasurementService) owner).config.isSessionDisabled()) {
          SessionTracker sessionTracker = monitor.sessionTracker;
          sessionTracker.delayedRunnable.cancel();
          sessionTracker.endSession(false, false, event.elapsedRealtime);
        }
        ((lc_2) kc_2.s.q.a()).a();
        // The flag chooses between a debug log of the timestamp only and logging an "_ab" event
        // with origin "auto" and empty parameters.
        boolean logTimestampOnly = ((MeasurementService) owner).config.isEnabled(null, MeasurementFlags.backgroundTimestampOnly);
        MeasurementService service = (MeasurementService) owner;
        if (logTimestampOnly) {
          MeasurementLogger serviceLogger = service.logger;
          MeasurementService.requireLogger(serviceLogger);
          Long l = timestampMillis;
          serviceLogger.debugChannel.logValue(l, "Application backgrounded at: timestamp_millis");
        } else {
          EventLogger eventLogger = service.eventLogger;
          MeasurementService.requireEventLogger(eventLogger);
          eventLogger.logEvent(timestampMillis, new Bundle(), "auto", "_ab");
        }
        return;
    }
  }
}
