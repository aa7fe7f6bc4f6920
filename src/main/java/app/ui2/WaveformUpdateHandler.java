/*
 * Handles each amplitude event while recording. It stores the elapsed time on the activity, shows
 * or hides four controls, appends a scaled sample to the static SettingsStore.amplitudes list,
 * sets the waveform view's scroll and scale fields, redraws the view and updates the timer text.
 * Because the list is static, its samples outlive this handler.
 */
package app.ui2;

import android.text.Spanned;

import app.recording.SettingsStore;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.demo.RecordingWaveformView;
import app.databinding.ActivityRecordingBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import events.AmplitudeEvent;
import kotlin.Unit;

import java.util.List;

public final class WaveformUpdateHandler extends Lambda implements Function1 {
    public final RecodingActivity activity;

    @Override
    public final Object invoke(Object obj) {
        AmplitudeEvent update = (AmplitudeEvent) obj;
        RecodingActivity recoding = this.activity;
        int amplitude = update.amplitude;
        // The controls only appear once at least 1.5 s have been recorded
        if ((recoding.startTimeMillis = update.elapsedMillis) >= 1500L) {
            recoding.getBinding().af.setVisibility(0);
            recoding.getBinding().af1.setVisibility(0);
            recoding.getBinding().af12.setVisibility(0);
            recoding.getBinding().Afp1.setVisibility(0);
        } else {
            recoding.getBinding().af.setVisibility(4);
            recoding.getBinding().af1.setVisibility(4);
            recoding.getBinding().af12.setVisibility(4);
            recoding.getBinding().Afp1.setVisibility(4);
        }
        ActivityRecordingBinding waveformBinding = recoding.getBinding();
        long elapsed = recoding.startTimeMillis;
        RecordingWaveformView recordingWaveformView = waveformBinding.waveformView;
        List amplitudes = SettingsStore.amplitudes;
        // The sample is scaled by half the view height over 48760: with a view height of 400 and
        // an amplitude of 10000, 10000 × 200 / 48760 gives 41 after truncation.
        amplitudes.add(Integer.valueOf((int) ((double) amplitude * ((float) (recordingWaveformView.viewHeight / 2) / 48760))));
        int sampleRate = SettingsStore.sampleRate;
        recordingWaveformView.playbackOffset = elapsed;
        // A headerHeight of 0 makes the scale 0, and the double divisions below then yield
        // Infinity or NaN instead of throwing; an elapsed time of 0 does the same to tickSpacing.
        double scaleFactor = recordingWaveformView.headerHeight / 1000.0;
        recordingWaveformView.pixelsPerUnit = scaleFactor;
        double elapsedDouble = elapsed;
        recordingWaveformView.scrollX = elapsedDouble * scaleFactor;
        recordingWaveformView.zoom = 1 / scaleFactor;
        recordingWaveformView.tickSpacing = sampleRate / elapsedDouble / scaleFactor;
        // One oldest sample is dropped per event once the list exceeds half the view width, so a
        // 600-pixel view keeps 300 samples.
        if (amplitudes.size() > recordingWaveformView.viewWidth / 2) {
            amplitudes.remove(0);
        }
        // The line buffer is resized only for 1 to 49 samples, to ten floats each (12 samples give
        // 120); from 50 on it is left as it is. The list is empty here only when half the width is
        // 0, and the buffer then gets width / 10 × 2 floats.
        if (!amplitudes.isEmpty()) {
            if (amplitudes.size() > 0 && amplitudes.size() < 50) {
                recordingWaveformView.setDrawLinesArray(new float[amplitudes.size() * 10]);
            }
        } else {
            recordingWaveformView.setDrawLinesArray(new float[recordingWaveformView.viewWidth / 10 * 2]);
        }
        recordingWaveformView.invalidate();
        ActivityRecordingBinding textBinding = recoding.getBinding();
        Spanned spanned = recoding.formatElapsedTime(recoding.startTimeMillis);
        textBinding.timerText.setText(spanned);
        return Unit.INSTANCE;
    }

    public WaveformUpdateHandler(RecodingActivity recodingActivity) {
        super(1);
        this.activity = recodingActivity;
    }
}
