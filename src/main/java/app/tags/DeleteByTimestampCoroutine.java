/*
 * Runs one TagDao delete inside a coroutine. TagViewModel.deleteByTimestamp launches an instance
 * on the IO dispatcher, and the coroutine machinery calls create to get a fresh copy bound to its
 * completion. invokeSuspend then calls the DAO's deleteByTimestamp once and finishes with Unit.
 * The view model and timestamp are captured at construction and carried into every copy.
 */
package app.tags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.sampledev.timer.MVVMDB.Tags.TageViewModal$deleteByTimestamp$1", f = "TagViewModal.kt", l = {}, m = "invokeSuspend")
public final class DeleteByTimestampCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TagViewModel viewModel;
    public final long timestamp;

    public DeleteByTimestampCoroutine(TagViewModel tagViewModel, long timestamp, Continuation<? super DeleteByTimestampCoroutine> continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = tagViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteByTimestampCoroutine(viewModel, timestamp, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((DeleteByTimestampCoroutine) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, before the delete is tried; on the first run
        // the input is Unit.
        ResultKt.throwOnFailure(obj);
        ((TagDao) viewModel.repository.dao).deleteByTimestamp(timestamp);
        return Unit.INSTANCE;
    }
}
