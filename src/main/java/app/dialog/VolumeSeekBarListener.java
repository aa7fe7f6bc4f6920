package app.dialog;

import android.widget.SeekBar;

/** The volume dialog's seek bar: a drag sets the stream volume and the level, and restarts the hide timer. */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeDialog dialog;

    public VolumeSeekBarListener(VolumeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            dialog.updateLevel(progress);
            dialog.setVolume(progress);
            dialog.hideLater();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
