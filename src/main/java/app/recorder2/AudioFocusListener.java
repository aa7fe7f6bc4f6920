/*
 * Logs audio focus changes for MusicService without acting on them; ducking loss, transient loss,
 * permanent loss and gain each get their own message.
 */
package app.recorder2;

import android.media.AudioManager;
import android.util.Log;

import com.elreza.timer.services.MusicService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicService musicService;

    public AudioFocusListener(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // These are the AudioManager constants: -3 LOSS_TRANSIENT_CAN_DUCK, -2 LOSS_TRANSIENT, -1
        // LOSS and 1 GAIN. Any other value, such as the transient gain variants, returns without
        // logging.
        String message;
        if (focusChange != -3) {
            if (focusChange != -2) {
                if (focusChange != -1) {
                    if (focusChange != 1) {
                        return;
                    }
                    message = "Audio focus gained";
                } else {
                    message = "Audio focus lost";
                }
            } else {
                message = "Audio focus lost transiently";
            }
        } else {
            message = "Audio focus lost transiently, can duck";
        }
        Log.e("AudioFocusDebug", message);
    }
}
