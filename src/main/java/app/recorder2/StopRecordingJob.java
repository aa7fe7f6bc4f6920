/*
 * Suspend lambda that stops a recording and shuts the service down. Its create and invoke follow
 * the same pattern as DurationBroadcastJob, and its body never suspends. It cancels both timers
 * and marks the service stopped before touching the recorder, so a sampler tick that is already
 * running sees a non-recording state. Stopping and releasing the recorder, clearing activeFiles
 * and posting a StopEvent run in sequence, and a failure in any of them is logged and skips the
 * steps after it.
 */
package app.recorder2;

import com.elreza.timer.services.RecorderService;

import events.StopEvent;
import app.recorder.Recorder;
import app.recording.SettingsStore;
import app.config.ConfigFlags;
import app.helpers.ActivityHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elreza.timer.services.RecorderService$stopRecording$1", f = "RecorderService.kt", l = {}, m = "invokeSuspend")
public final class StopRecordingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderService service;

    public StopRecordingJob(RecorderService recorderService, Continuation<? super StopRecordingJob> continuation) {
        super(2, (Continuation) continuation);
        this.service = recorderService;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StopRecordingJob(this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StopRecordingJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RecorderService recorderService = this.service;
        // Both timers are cancelled first, so no further tick is scheduled on either one once the
        // recorder is gone.
        recorderService.recordTimer.cancel();
        recorderService.amplitudeTimer.cancel();
        recorderService.recordState = 1;
        ConfigFlags.recordingState = 1;
        RecorderService.isStopped = true;
        Recorder recorder = recorderService.recorder;
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
                SettingsStore.activeFiles.clear();
                recorderService.getRecorderHelper();
                // LiveData.setValue must run on the main thread, so this job has to be launched on
                // a main dispatcher.
                ConfigFlags.stopEventLive.setValue(new StopEvent());
            } catch (Exception e) {
                ActivityHelper.logError(recorderService, e);
            }
        }
        // The recorder is cleared even after a failed stop, so the next StartRecordingAction
        // creates a fresh one and AmplitudeSampler skips its work.
        recorderService.recorder = null;
        recorderService.stopSelf();
        // Passing true also removes the foreground notification.
        recorderService.stopForeground(true);
        return Unit.INSTANCE;
    }
}
