/*
 * Suspend lambda that NotificationUpdater and StartRecordingAction start with BuildersKt.launch on
 * the main dispatcher. create builds a fresh instance bound to the same service, and invoke runs
 * its body at once because the body never suspends.
 */
package app.recorder2;

import androidx.lifecycle.MutableLiveData;

import com.elreza.timer.services.RecorderService;

import java.util.concurrent.CopyOnWriteArrayList;

import events.DurationEvent;
import app.recording.SettingsStore;
import app.config.ConfigFlags;
import app.viewmodel.AppViewModel;
import app.audio2.TimeFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run on the main dispatcher after each recording tick. It publishes the current
 * tick count and adds the string TimeFormatter derives from that count to SettingsStore.activeFiles.
 */
@DebugMetadata(c = "com.elreza.timer.services.RecorderService$broadcastDuration$1", f = "RecorderService.kt", l = {}, m = "invokeSuspend")
public final class DurationBroadcastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderService service;

    public DurationBroadcastJob(RecorderService recorderService, Continuation<? super DurationBroadcastJob> continuation) {
        super(2, (Continuation) continuation);
        this.service = recorderService;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DurationBroadcastJob(this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create then invokeSuspend gives each invocation its own instance, with Unit as the
        // initial result.
        return ((DurationBroadcastJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean running = RecorderService.isRunning;
        AppViewModel recorderHelper = this.service.getRecorderHelper();
        // unusedCounter is the tick count that NotificationUpdater increments every 500 ms while
        // recording and StartRecordingAction resets to 0.
        int ticks = RecorderService.unusedCounter;
        MutableLiveData<DurationEvent> durationData = ConfigFlags.durationLive;
        // No value yet posts the first tick.
        DurationEvent current = durationData.getValue();
        // Post only when the tick count differs from the current value
        if (!(current != null && current.ticks == ticks)) {
            // LiveData.setValue must be called on the main thread, which the main dispatcher
            // provides; a repeated count posts nothing, so observers see each tick once.
            durationData.setValue(new DurationEvent(ticks));
        }
        CopyOnWriteArrayList<String> copyOnWriteArrayList = SettingsStore.activeFiles;
        // Ticks are scaled by 1000 to milliseconds before formatting, so 7 ticks become 7000 ms.
        // The contains check keeps each formatted string in the list once, and StopRecordingJob
        // clears the list.
        if (!copyOnWriteArrayList.contains(TimeFormatter.formatDuration(RecorderService.unusedCounter * 1000L))) {
            copyOnWriteArrayList.add(TimeFormatter.formatDuration(RecorderService.unusedCounter * 1000L));
        }
        return Unit.INSTANCE;
    }
}
