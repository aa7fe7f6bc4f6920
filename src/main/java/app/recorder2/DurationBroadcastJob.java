package app.recorder2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;

import com.elreza.timer.services.RecorderService;

import java.util.concurrent.CopyOnWriteArrayList;

import events.DurationEvent;
import app.recording.SettingsStore;
import state.ConfigFlags;
import viewmodel.AppViewModel;

import uc.z_2;

/**
 * Coroutine body run on the main dispatcher after each recording tick. It publishes the current
 * tick count and adds the string a0.a_2.A derives from that count to SettingsStore.activeFiles.
 */
@fc.e_2(c = "com.elreza.timer.services.RecorderService$broadcastDuration$1", f = "RecorderService.kt", l = {}, m = "invokeSuspend")
public final class DurationBroadcastJob extends fc.i_2 implements lc.p_2 {
    public final RecorderService service;

    public DurationBroadcastJob(RecorderService recorderService, dc.d_2<? super DurationBroadcastJob> continuation) {
        super(2, (dc.d_2) continuation);
        this.service = recorderService;
    }

    @Override
    public final dc.d_2<zb.k_2> a(Object value, dc.d_2<?> continuation) {
        return (dc.d_2<zb.k_2>) (dc.d_2) new DurationBroadcastJob(this.service, (dc.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((DurationBroadcastJob) (Object) a((z_2) scope, (dc.d_2) continuation)).r(zb.k_2.a);
    }

    @Override
    public final Object r(Object result) {
        ec.a_2 suspended = ec.a_2.COROUTINE_SUSPENDED;
        g8.b_2.x(result);
        boolean running = RecorderService.isRunning;
        AppViewModel recorderHelper = this.service.getRecorderHelper();
        int ticks = RecorderService.unusedCounter;
        u_2 durationData = ConfigFlags.durationLive;
        Object value = durationData.e;
        // A value equal to LiveData.k counts as no value, so the first tick is always posted.
        DurationEvent current = (DurationEvent) (value == LiveData.k ? null : value);
        // Post only when the tick count differs from the current value
        if (!(current != null && current.ticks == ticks)) {
            durationData.h(new DurationEvent(ticks));
        }
        // The contains check keeps each derived string in the list at most once. StopRecordingJob
        // clears the list.
        CopyOnWriteArrayList<String> copyOnWriteArrayList = SettingsStore.activeFiles;
        if (!copyOnWriteArrayList.contains(a0.a_2.A(RecorderService.unusedCounter, false))) {
            copyOnWriteArrayList.add(a0.a_2.A(RecorderService.unusedCounter, false));
        }
        return zb.k_2.a;
    }
}
