package toggles;

import android.widget.CompoundButton;

import app.recording.SettingsStore;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.MusicService;

/**
 * The player's loop switch: keeps the choice under "music_loop" (MediaPreparedListener applies it
 * to each prepared recording) and applies it at once to the recording playing.
 */
public final class LoopCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayRecordingActivity activity;
    public final int kind;

    public LoopCheckedListener(PlayRecordingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SettingsStore.get(activity).prefs.edit().putBoolean("music_loop", checked).apply();
        if (MusicService.mediaPlayer != null) {
            MusicService.mediaPlayer.setLooping(checked);
        }
    }
}
