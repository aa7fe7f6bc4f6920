/*
 * Handles two playback-screen buttons. One shows or hides the tag list and flips its toggle's
 * arrow drawable. The other sends a forward action to MusicService, throttled by the activity's
 * lastForwardClickTime, and first closes an open tag popup.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.MusicService;
import androidx.core.content.ContextCompat;
import databinding.ActivityPlayRecordingBinding;
import kotlin.ResultKt;
import app.recording.PlayTagPopup;

public final class PlaybackExtrasListener implements View.OnClickListener {

    /** 0 toggles the tag list, any other value skips forward. */
    public final int mode;
    public final PlayRecordingActivity activity;

    public PlaybackExtrasListener(PlayRecordingActivity playRecordingActivity, int i) {
        this.mode = i;
        this.activity = playRecordingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        boolean z = true;
        PlayRecordingActivity playRecordingActivity = this.activity;
        switch (mode) {
            case 0:
                int i = PlayRecordingActivity.REQUEST_CODE;
                // Visibility 0 is View.VISIBLE, so z stays true only when the list is hidden and
                // this click should show it.
                if (playRecordingActivity.getBinding().tags.getVisibility() == 0) {
                    z = false;
                }
                if (z) {
                    ActivityPlayRecordingBinding playbackBinding = playRecordingActivity.getBinding();
                    Drawable drawable = ContextCompat.getDrawable(playRecordingActivity.getBinding().root.getContext(), R.drawable.mark_down);
                    playbackBinding.tagsToggle.setBackground(drawable);
                    // Showing sets mark_down on the toggle. Hiding, below, sets mark_up and uses 8
                    // (View.GONE), so the list gives up its space.
                    playRecordingActivity.getBinding().tags.setVisibility(0);
                    return;
                }
                ActivityPlayRecordingBinding playbackBinding2 = playRecordingActivity.getBinding();
                Drawable drawable2 = ContextCompat.getDrawable(playRecordingActivity.getBinding().root.getContext(), R.drawable.mark_up);
                playbackBinding2.tagsToggle.setBackground(drawable2);
                playRecordingActivity.getBinding().tags.setVisibility(8);
                return;
            default:
                int i2 = PlayRecordingActivity.REQUEST_CODE;
                // Ignore taps that come within one second of the last one
                if (SystemClock.elapsedRealtime() - playRecordingActivity.lastForwardClickTime >= 1000) {
                    // The clock is read again here, and the time is stored only for taps that pass
                    // the check.
                    playRecordingActivity.lastForwardClickTime = SystemClock.elapsedRealtime();
                    PlayTagPopup playTagPopup = playRecordingActivity.getPlayTagPopup();
                    if (!(playTagPopup != null && playTagPopup.isShowing() == z)) {
                        z = false;
                    }
                    if (z) {
                        PlayTagPopup playTagPopup2 = playRecordingActivity.getPlayTagPopup();
                        if (playTagPopup2 != null) {
                            playTagPopup2.dismiss();
                        }
                    }
                    try {
                        Intent intent = new Intent(playRecordingActivity, MusicService.class);
                        intent.setAction("com.elreza.timer.action.forward");
                        Object result;
                        try {
                            // A throwable from startService is wrapped as a Kotlin Result failure.
                            // throwOnFailure rethrows it, and the outer catch drops it if it is an
                            // Exception, so a failed skip is silent.
                            result = playRecordingActivity.startService(intent);
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        ResultKt.throwOnFailure(result);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
