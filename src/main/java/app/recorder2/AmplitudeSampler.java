/*
 * Timer task that, while the service is recording, reads the recorder's current amplitude,
 * advances the service's accumulated recorded duration, posts both as an AmplitudeEvent to
 * ConfigFlags.amplitudeLive and appends the amplitude to SettingsStore's shared sample list. It
 * reads and writes recordState, recordedDuration and startTime on the RecorderService it was built
 * with, so those fields are shared with the code that starts and stops recording.
 */
package app.recorder2;

import com.elreza.timer.services.RecorderService;

import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import events.AmplitudeEvent;
import app.recorder.Recorder;
import app.recording.SettingsStore;
import app.config.ConfigFlags;
import app.viewmodel.AppViewModel;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AmplitudeSampler extends TimerTask {
    public final RecorderService service;

    public AmplitudeSampler(RecorderService recorderService) {
        this.service = recorderService;
    }

    @Override
    public final void run() {
        RecorderService recorderService = this.service;
        Object result;
        try {
            Recorder recorder = recorderService.recorder;
            // With no recorder, as after StopRecordingJob sets it to null, the tick does nothing.
            if (recorder != null) {
                try {
                    // StartRecordingAction sets state 0 once the recorder has started and
                    // StopRecordingJob sets 1, so any state other than 0 skips the sample.
                    if (recorderService.recordState == 0) {
                        int amplitude = recorder.getAmplitude();
                        // A zero amplitude leaves the duration, the live data and the sample list
                        // untouched for this tick.
                        if (amplitude != 0) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long previousDuration = recorderService.recordedDuration;
                            // Duration grows by the time since the last sample: startTime 10000,
                            // now 10250 and previous 3000 give 3250, and startTime moves to 10250
                            // so the next tick adds only the new gap.
                            recorderService.recordedDuration = (currentTimeMillis - recorderService.startTime) + previousDuration;
                            recorderService.startTime = currentTimeMillis;
                            AppViewModel recorderHelper = recorderService.getRecorderHelper();
                            long duration = recorderService.recordedDuration;
                            ConfigFlags.amplitudeLive.postValue(new AmplitudeEvent(amplitude, duration));
                            int count = SettingsStore.sampleCount;
                            // sampleCount counts every nonzero sample, including those not stored
                            // once the list is full.
                            SettingsStore.sampleCount = count + 1;
                            CopyOnWriteArrayList<Integer> copyOnWriteArrayList = SettingsStore.amplitudeSamples;
                            // Keep at most 44000 samples
                            if (copyOnWriteArrayList.size() < 44000) {
                                copyOnWriteArrayList.add(Integer.valueOf(amplitude));
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
    }
}
