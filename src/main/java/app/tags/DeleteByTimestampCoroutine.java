package app.tags;

import dc.d_2;
import fc.i_2;
import app.functional.p_2;
import uc.z_2;
import zb.k_2;

@fc.e_2(c = "com.sampledev.timer.MVVMDB.Tags.TageViewModal$deleteByTimestamp$1", f = "TagViewModal.kt", l = {}, m = "invokeSuspend")
public final class DeleteByTimestampCoroutine extends i_2 implements p_2 {
    public final TagViewModel viewModel;
    public final long timestamp;

    public DeleteByTimestampCoroutine(TagViewModel tagViewModel, long timestamp, d_2<? super DeleteByTimestampCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = tagViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final d_2<k_2> a(Object obj, d_2<?> continuation) {
        // Creates a fresh instance carrying the same viewModel and timestamp for each run.
        return (d_2<k_2>) (d_2) new DeleteByTimestampCoroutine(viewModel, timestamp, (d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((DeleteByTimestampCoroutine) (Object) a((z_2) obj, (d_2) obj2)).r(k_2.a);
    }

    // The delete runs in one step with no suspension point; coroutineSuspended is never returned.
    @Override
    public final Object r(Object obj) {
        ec.a_2 coroutineSuspended = ec.a_2.COROUTINE_SUSPENDED;
        g8.b_2.x(obj);
        ((TagDao) viewModel.repository.dao).deleteByTimestamp(timestamp);
        return k_2.a;
    }
}
