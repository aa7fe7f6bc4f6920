package app.recorder2;

import com.elreza.timer.services.RecorderService;

import events.StopEvent;
import recorder.AudioRecorder;
import app.recording.SettingsStore;
import state.ConfigFlags;
import util.ActivityHelper;

import uc.z_2;

/**
 * Coroutine body that ends a recording. It cancels both timers, sets state 1, stops and releases
 * the recorder, and stops the service.
 */
@fc.e_2(c = "com.elreza.timer.services.RecorderService$stopRecording$1", f = "RecorderService.kt", l = {}, m = "invokeSuspend")
public final class StopRecordingJob extends fc.i_2 implements lc.p_2 {
    public final RecorderService service;

    public StopRecordingJob(RecorderService recorderService, dc.d_2<? super StopRecordingJob> continuation) {
        super(2, (dc.d_2) continuation);
        this.service = recorderService;
    }

    @Override
    public final dc.d_2<zb.k_2> a(Object value, dc.d_2<?> continuation) {
        return (dc.d_2<zb.k_2>) (dc.d_2) new StopRecordingJob(this.service, (dc.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((StopRecordingJob) (Object) a((z_2) scope, (dc.d_2) continuation)).r(zb.k_2.a);
    }

    @Override
    public final Object r(Object result) {
        ec.a_2 suspended = ec.a_2.COROUTINE_SUSPENDED;
        g8.b_2.x(result);
        RecorderService recorderService = this.service;
        // Timers are cancelled before the recorder is released so no further sampler or
        // notification tick is scheduled against it.
        recorderService.recordTimer.cancel();
        recorderService.amplitudeTimer.cancel();
        recorderService.recordState = 1;
        ConfigFlags.recordStatus = 1;
        RecorderService.isStopped = true;
        AudioRecorder recorder = recorderService.recorder;
        if (recorder != null) {
            try {
                // If stop throws, release, the list clear and the stop event are all skipped. The
                // error is logged and recorder is still set to null below.
                recorder.stop();
                recorder.release();
                SettingsStore.activeFiles.clear();
                recorderService.getRecorderHelper();
                ConfigFlags.stopEventLive.h(new StopEvent());
            } catch (Exception e) {
                ActivityHelper.logError(recorderService, e);
            }
        }
        recorderService.recorder = null;
        recorderService.stopSelf();
        recorderService.stopForeground(true);
        return zb.k_2.a;
    }
}
