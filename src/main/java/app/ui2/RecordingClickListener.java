/*
 * Click listener for RecodingActivity with two modes. Mode 0 ignores clicks that come within one
 * second of the last accepted one. It then sets recordingState to 2 when the state is 0 or 2, and
 * to 0 otherwise, and updates the toggle icon. For state 0 it starts RecorderService plainly; for
 * state 2 it sends the TOGGLE_PAUSE action. Any other mode sends TOGGLE_PAUSE, sets
 * RecorderService.isRunning and dismisses the save dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final RecodingActivity activity;

    public RecordingClickListener(RecodingActivity recodingActivity2, int i) {
        this.mode = i;
        this.activity = recodingActivity2;
    }



    @Override
    public final void onClick(View view) {

        int set;
        switch (this.mode) {
            case 0:
                RecodingActivity recodingActivity = this.activity;
                Intrinsics.checkNotNullParameter(recodingActivity, "this$0");
                // Debounce on the monotonic elapsedRealtime clock: a click 800 ms after the last
                // accepted one returns here without touching lastUpdateTime, while a click at 1000
                // ms or later goes on.
                if (SystemClock.elapsedRealtime() - recodingActivity.lastUpdateTime < 1000) {
                    Log.e("alfatage", "onReceive:  click retunb");
                    return;
                }

                recodingActivity.lastUpdateTime = SystemClock.elapsedRealtime();
                int i2 = recodingActivity.recordingState;
                // 0 becomes 2 and 2 stays 2; any other value, such as 1, becomes 0, and only that
                // case reaches the plain service start below.
                if (i2 != 0 && i2 != 2) {
                    set = 0;
                } else {
                    set = 2;
                }
                recodingActivity.recordingState = set;
                // The icon is set after recordingState is updated, so getToggleIcon sees the new
                // value.
                recodingActivity.getBinding().toggleButton.setImageDrawable(recodingActivity.getToggleIcon());
                if (recodingActivity.recordingState == 0) {
                    Log.e("notification2", "toggleRecording start 01: ");
                    // A failure to start the service is swallowed, and the state and icon, already
                    // changed, are not rolled back.
                    try {
                        recodingActivity.startService(new Intent(recodingActivity,
                                RecorderService.class));
                    } catch (Exception unused2) {
                    }
                    recodingActivity.getBinding();
                } else {
                    try {
                        Intent intent = new Intent(recodingActivity, RecorderService.class);
                        intent.setAction("com.example.timer.action.TOGGLE_PAUSE");
                        Log.e("notification2", "toggleRecording start 02: ");
                        recodingActivity.startService(intent);
                    } catch (Exception unused3) {
                    }
                }
                return;
            default:
                RecodingActivity recodingActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(recodingActivity2, "this$0");
                try {
                    Intent intent2 = new Intent(recodingActivity2, RecorderService.class);
                    intent2.setAction("com.example.timer.action.TOGGLE_PAUSE");
                    recodingActivity2.startService(intent2);
                } catch (Exception unused5) {
                }
                // This runs even if startService threw, because that exception is swallowed above.
                RecorderService.isRunning = true;
                Dialog dialog2 = recodingActivity2.saveDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
