/*
 * Keeps playback and the waveform view in step with the player seek bar. A user drag seeks the
 * activity, pauses MusicService and shows the play icon. Releasing the bar resumes playback only
 * when the activity's isPlaying flag is set. Every progress change, whether from the user or from
 * code, is copied into the AudioPlayView.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.customViews.AudioPlayView;
import com.elreza.timer.services.MusicService;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayRecordingActivity this$0;

    public PlayerSeekBarListener(PlayRecordingActivity playRecordingActivity) {
        this.this$0 = playRecordingActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayRecordingActivity playRecordingActivity = this.this$0;
        if (fromUser) {
            playRecordingActivity.seekTo(progress);
            // Failures from starting the service or swapping the icon are caught into result, so
            // the time label below is still updated.
            Object result;
            try {
                Intent intent = new Intent(playRecordingActivity, (Class<?>) MusicService.class);
                intent.setAction("com.example.timer.action.pause");
                playRecordingActivity.startService(intent);
                playRecordingActivity.getBinding().playPauseButton.setImageDrawable(playRecordingActivity.playIcon(false));
                result = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            // progress is divided by 1000 with integer division before formatting, so 65400
            // becomes 65 and the remainder is dropped.
            String formatDuration = formatters.AppHelpers.formatDuration(progress / 1000, false);
            playRecordingActivity.getBinding().playerProgressCurrent.setText(formatDuration);
        }
        AudioPlayView audioPlayView = playRecordingActivity.getBinding().recorderVisualizer;
        int max = seekBar.getMax();
        // Progress and max are copied on every change so the visualizer matches the bar;
        // postInvalidate requests a redraw and may be called from any thread.
        audioPlayView.progress = progress;
        audioPlayView.maxProgress = max;
        audioPlayView.postInvalidate();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayRecordingActivity playRecordingActivity = this.this$0;
        // Resume is sent only if isPlaying is set at release, so playback that was paused stays
        // paused after seeking; a failing startService is ignored.
        if (playRecordingActivity.isPlaying) {
            try {
                Intent intent = new Intent(playRecordingActivity, (Class<?>) MusicService.class);
                intent.setAction("com.example.timer.action.play");
                playRecordingActivity.startService(intent);
            } catch (Exception unused) {
            }
        }
    }
}
