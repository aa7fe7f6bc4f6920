/*
 * Runs one small job chosen by an integer code, usually after being posted from an activity,
 * dialog or service, on the object it was built with. The object is cast to whatever type the
 * chosen case expects, so code and object must be paired correctly or a ClassCastException is
 * thrown. Codes 7 to 10 and 12 to 16 have their own cases. These stop RecorderService, move the
 * splash screen on, untick the trash checkbox, sync the Drive screen with network state, hide the
 * keyboard, call a callback with true or refresh music playback state. Every other code reaches
 * the default case, which shuts down an active recording.
 */
package androidx.activity;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import app.recorder.Recorder;
import app.listeners.BaseActivity;
import databinding.DriveBinding;
import app.dialog.RateUsDialogFragment;
import app.helpers.ActivityHelper;
import app.helpers.FileNameUtils;
import app.recorder2.FinishRecordingCoroutine;
import app.recording.NetworkUtils;
import androidx.core.app.NotificationCompat;
import kotlin.jvm.internal.Ref;
import app.recording.SettingsStore;

import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.SplashActivity;
import com.elreza.timer.activities.TrashActivity;
import com.elreza.timer.activities.overloads.DriveActivity;
import com.elreza.timer.services.MusicService;
import com.elreza.timer.services.NotificationButtonReceiver;
import com.elreza.timer.services.RecorderService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/* Runs one of several posted tasks; q selects the task, s is the object it works on. */
public final class j_2 implements Runnable {
    /**
     * Case selector; any value without its own case, such as 0 or 11, runs the default recorder
     * shutdown.
     */
    public final int q;
    /**
     * Target of the job; it is cast only inside the chosen case, so a wrong type fails only when
     * run() executes, not at construction.
     */
    public final Object s;

    public j_2(int i, Object obj) {
        this.q = i;
        this.s = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.q;
        NetworkInfo info = null;
        Object target = this.s;
        switch (kind) {
            case 7:
                RecodingActivity recodingActivity = (RecodingActivity) target;
                int recodingState = RecodingActivity.DEFAULT_STATE;
                // checkNotNullParameter throws a NullPointerException naming the parameter if the
                // target is null, before any stop request is made.
                Intrinsics.checkNotNullParameter(recodingActivity, "this$0");
                // Stops RecorderService from outside, the same service that the default case stops
                // from inside.
                recodingActivity.stopService(new Intent(recodingActivity, RecorderService.class));
                return;
            case 8:
                SplashActivity splashActivity = (SplashActivity) target;
                int splashFlags = SplashActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.navigateNext();
                return;
            case 9:
                TrashActivity trashActivity = (TrashActivity) target;
                int trashPosition = TrashActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(trashActivity, "this$0");
                trashActivity.getBinding().checkBox.setChecked(false);
                return;
            case 10:
                DriveActivity driveActivity = (DriveActivity) target;
                Intrinsics.checkNotNullParameter(driveActivity, "this$0");
                // getSystemService returns a plain Object, so the instanceof check leaves manager
                // null for a null or unexpected result; then info stays null and the device counts
                // as not on Wi-Fi.
                Object systemService = driveActivity.getSystemService("connectivity");
                ConnectivityManager manager = null;
                if (systemService instanceof ConnectivityManager) {
                    manager = (ConnectivityManager) systemService;
                }
                if (manager != null) {
                    info = manager.getActiveNetworkInfo();
                }
                // True only for a connected active network of type 1,
                // ConnectivityManager.TYPE_WIFI; a connected mobile network gives false here.
                boolean wifiConnected = info != null && info.isConnected() && info.getType() == 1;
                DriveBinding driveBinding = driveActivity.binding;
                Intrinsics.checkNotNull(driveBinding);
                View view = driveBinding.spaceNotFound;
                Intrinsics.checkNotNullExpressionValue(view, "SpaceNotFound");
                // The whole update is skipped while spaceNotFound is visible (0 is View.VISIBLE),
                // so this job never replaces that screen.
                if (view.getVisibility() != 0) {
                    // The disconnected state is shown only when both checks fail; if
                    // NetworkUtils.isNetworkAvailable returns true without Wi-Fi, the code goes on
                    // to the settings check instead.
                    if (!wifiConnected && !NetworkUtils.isNetworkAvailable(driveActivity)) {
                        DriveBinding driveBinding2 = driveActivity.binding;
                        Intrinsics.checkNotNull(driveBinding2);
                        // 8 is View.GONE; the sync switch is also turned off so it matches the
                        // disconnected layout.
                        driveBinding2.connectedLayout.setVisibility(8);
                        DriveBinding driveBinding3 = driveActivity.binding;
                        Intrinsics.checkNotNull(driveBinding3);
                        driveBinding3.disconnectedLayout.setVisibility(0);
                        DriveBinding driveBinding4 = driveActivity.binding;
                        Intrinsics.checkNotNull(driveBinding4);
                        driveBinding4.syncSwitch.setChecked(false);
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("isWifiConnected: ");
                    sb.append(SettingsStore.getInstance(driveActivity).isWifiEnabled());
                    Log.e("alfatage", sb.toString());
                    // The connected layout is shown and the switch turned on only when the stored
                    // Wi-Fi setting is true; when it is false, the layouts keep whatever state
                    // they already had.
                    if (SettingsStore.getInstance(driveActivity).isWifiEnabled()) {
                        DriveBinding driveBinding5 = driveActivity.binding;
                        Intrinsics.checkNotNull(driveBinding5);
                        driveBinding5.connectedLayout.setVisibility(0);
                        DriveBinding driveBinding6 = driveActivity.binding;
                        Intrinsics.checkNotNull(driveBinding6);
                        // 4 is View.INVISIBLE, which hides the disconnected layout but keeps its
                        // space in the layout.
                        driveBinding6.disconnectedLayout.setVisibility(4);
                        DriveBinding driveBinding7 = driveActivity.binding;
                        Intrinsics.checkNotNull(driveBinding7);
                        driveBinding7.syncSwitch.setChecked(true);
                    }
                }
                return;
            case 12:
                RateUsDialogFragment rateUsDialogFragment = (RateUsDialogFragment) target;
                int ratingNone = RateUsDialogFragment.RATING_NONE;
                Intrinsics.checkNotNullParameter(rateUsDialogFragment, "this$0");
                // The stars' intro animation (DelayedCounterTask and the star animation listeners) is
                // not in the build; the dialog's stars and rate button work without it.
                return;
            case 13:
                Activity keyboardActivity = (Activity) target;
                Intrinsics.checkNotNullParameter(keyboardActivity, "$this_hideKeyboard");
                // The target may be any Activity, since hideKeyboard takes the activity itself.
                FileNameUtils.hideKeyboard(keyboardActivity);
                return;
            case 14:
                Function1 callback = (Function1) target;
                // Unlike the other cases there is no null check here, so a null callback is
                // skipped quietly instead of throwing.
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                return;
            case 15:
                MusicService musicService = (MusicService) target;
                MediaPlayer currentPlayer = MusicService.mediaPlayer;
                Intrinsics.checkNotNullParameter(musicService, "$this_runCatching");
                // Any exception from the playback-state refresh is swallowed, so a failed refresh
                // never propagates out of run().
                try {
                    musicService.updatePlaybackState();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 16:
                Context context = (Context) target;
                int receiverState = NotificationButtonReceiver.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Same stop request as case 7, but issued from any Context rather than from the
                // recording screen.
                context.stopService(new Intent(context, RecorderService.class));
                return;
            default:
                RecorderService recorderService = (RecorderService) target;
                Recorder recorder = recorderService.recorder;
                // The stop-and-release steps run only when a recorder exists; the cleanup after
                // this block runs either way.
                if (recorder != null) {
                    try {
                        // The recorder is stopped before it is released. If either call throws,
                        // the finishing coroutine is not launched and the error is passed to
                        // ActivityHelper.showError instead.
                        recorder.stop();
                        recorder.release();
                        // FinishRecordingCoroutine is launched on the IO dispatcher within the
                        // service's coroutine scope, so its work runs off the thread that executes
                        // this Runnable.
                        BuildersKt.launch(recorderService.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> new FinishRecordingCoroutine(recorderService).invoke(continuation));
                    } catch (Exception error) {
                        ActivityHelper.showError(recorderService, error);
                    }
                }
                // The field is cleared and the service stopped even after a failed stop, so no
                // later call sees the old recorder.
                recorderService.recorder = null;
                recorderService.stopSelf();
                // Passing true also removes the foreground notification.
                recorderService.stopForeground(true);
                return;
        }
    }
}
