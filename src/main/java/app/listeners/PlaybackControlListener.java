/*
 * Handles playback-screen clicks that drive MusicService by starting it with action intents. Each
 * click keeps the play/pause icon in step with the activity's isPlaying flag. Mode 0 pauses before
 * opening the billing screen through the activity's result launcher. Mode 1 toggles pause and play
 * based on the shared ConfigFlags.playbackState. Other modes close the tag popup. The flag and
 * icon are set here without any reply from the service.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.elreza.timer.activities.billingActivity;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.MusicService;
import databinding.ActivityPlayRecordingBinding;
import app.config.ConfigFlags;
import app.recording.PlayTagPopup;

public final class PlaybackControlListener implements View.OnClickListener {

    /** 0 opens billing, 1 toggles playback, any other value closes the tag popup. */
    public final int mode;
    public final PlayRecordingActivity activity;

    public PlaybackControlListener(PlayRecordingActivity playRecordingActivity, int i) {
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
                try {
                    // Pausing and resetting the icon come before the billing launch. Any exception
                    // in this block, swallowed below, also skips opening billing.
                    Intent intent2 = new Intent(playRecordingActivity, MusicService.class);
                    intent2.setAction("com.elreza.timer.action.pause");
                    playRecordingActivity.startService(intent2);
                    playRecordingActivity.isPlaying = false;
                    ActivityPlayRecordingBinding playbackBinding = playRecordingActivity.getBinding();
                    Drawable playPauseIcon = playRecordingActivity.playIcon(false);
                    playbackBinding.playPauseButton.setImageDrawable(playPauseIcon);
                    playRecordingActivity.getActivityResult().launch(new Intent(playRecordingActivity, billingActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                int i2 = PlayRecordingActivity.REQUEST_CODE;
                // An open tag popup is closed whatever the playback state turns out to be, even in
                // the states where nothing else happens.
                PlayTagPopup playTagPopup = playRecordingActivity.getPlayTagPopup();
                if (playTagPopup != null && playTagPopup.isShowing()) {
                    PlayTagPopup playTagPopup2 = playRecordingActivity.getPlayTagPopup();
                    if (playTagPopup2 != null) {
                        playTagPopup2.dismiss();
                    }
                }
                // State 0 pauses, state 2 resumes, any other state does nothing
                int state = ConfigFlags.playbackState;
                if (state == 0) {
                    try {
                        Intent intent = new Intent(playRecordingActivity, MusicService.class);
                        intent.setAction("com.elreza.timer.action.pause");
                        // A failure to start the service is swallowed, yet the flag and icon still
                        // switch to paused below.
                        playRecordingActivity.startService(intent);
                    } catch (Exception e2) {
                    }
                    Log.e("alfatage", "pausePlayback 01: ");
                    z = false;
                } else {
                    if (state != 2) {
                        // For a state other than 0 or 2, the popup has already been closed, but
                        // isPlaying and the icon stay as they were.
                        return;
                    }
                    try {
                        Intent intent = new Intent(playRecordingActivity, MusicService.class);
                        intent.setAction("com.elreza.timer.action.play");
                        playRecordingActivity.startService(intent);
                    } catch (Exception e3) {
                    }
                }
                // z is false after a pause and still true after a resume. So state 0 shows the
                // paused icon and state 2 the playing one.
                playRecordingActivity.isPlaying = z;
                ActivityPlayRecordingBinding playbackBinding2 = playRecordingActivity.getBinding();
                Drawable playPauseIcon2 = playRecordingActivity.playIcon(z);
                playbackBinding2.playPauseButton.setImageDrawable(playPauseIcon2);
                return;
            default:
                PlayTagPopup playTagPopup3 = playRecordingActivity.getPlayTagPopup();
                // z starts true and stays true only when a popup exists and is showing, so
                // otherwise nothing is dismissed.
                if (!(playTagPopup3 != null && playTagPopup3.isShowing() == z)) {
                    z = false;
                }
                if (z) {
                    PlayTagPopup playTagPopup4 = playRecordingActivity.getPlayTagPopup();
                    if (playTagPopup4 != null) {
                        playTagPopup4.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
