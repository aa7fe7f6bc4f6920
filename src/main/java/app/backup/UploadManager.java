/*
 * Keeps a queue of (time, path) pairs waiting to upload and a state flow describing upload
 * progress. upload does nothing unless the user is signed in; otherwise it merges new pairs into
 * the queue, then either widens the total of a running upload or launches one coroutine job that
 * runs UploadFilesCoroutine with this manager. The constructor wires the repository over the
 * database DAO, a main-dispatcher scope and two DriveProvider singletons; DriveProvider.instance
 * must already be set or construction throws.
 */
package app.backup;

import android.content.Context;

import drasatro.DrasaTroDao;
import drasatro.AmplitudeRepository;

import app.drive.DriveProvider;
import app.drive.DriveProvider2;

import com.elreza.timer.MVVMDB.FlagsDatabase;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UploadManager {
    public final Context context;
    public final DriveProvider2 networkMonitor;
    public final AmplitudeRepository repository;
    public final DriveProvider settings;
    public final CoroutineScope scope;
    public final MutableStateFlow<UploadState> state;
    public Job uploadJob;
    /**
     * Each pair is (time, path), the shape UploadSyncObserver builds and FilePathMatcher compares
     * against.
     */
    public final ConcurrentLinkedQueue<Pair<Long, String>> queue = new ConcurrentLinkedQueue<>();

    public UploadManager(Context context) {
        this.context = context;
        DrasaTroDao amplitude2Dao = FlagsDatabase.companion.getDatabase(context).getAmplitude2Dao();
        this.repository = new AmplitudeRepository(amplitude2Dao);
        new ConcurrentLinkedQueue<>();
        this.state = StateFlowKt.MutableStateFlow(UploadState.Idle.INSTANCE);
        // The SupervisorJob keeps one failing child job from cancelling the whole scope.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        DriveProvider driveProvider = DriveProvider.instance;
        Intrinsics.checkNotNull(driveProvider);
        this.settings = driveProvider;
        this.networkMonitor = DriveProvider2.companion.getInstance();
    }

    /**
     * The loop never looks at the old value, so it acts as an atomic set; compareAndSet only
     * retries if another thread changed the state between the read and the write.
     */
    public final void setState(UploadState uploadState) {
        MutableStateFlow<UploadState> mutableStateFlow;
        UploadState value;
        UploadState update;
        // retry until the compare-and-set succeeds
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
            update = uploadState;
        } while (!mutableStateFlow.compareAndSet(value, update));
    }

    public final void upload(List<Pair<Long, String>> list, boolean syncAll) {
        if (this.networkMonitor.isSignedIn()) {
            ConcurrentLinkedQueue<Pair<Long, String>> concurrentLinkedQueue = this.queue;
            int size = concurrentLinkedQueue.size();
            // removeAll then addAll moves already queued pairs to the tail instead of duplicating
            // them, so added counts only new ones: a queue of 3 given 2 pairs, 1 already queued,
            // goes 3 to 2 to 4, so added is 1.
            concurrentLinkedQueue.removeAll(CollectionsKt.toSet(list));
            concurrentLinkedQueue.addAll(list);
            int added = concurrentLinkedQueue.size() - size;
            UploadState value = this.state.getValue();
            if (value instanceof UploadState.Loading) {
                UploadState.Loading loading = (UploadState.Loading) value;
                SelectionState selectionState = loading.requestType;
                SelectionState selectionState2 = SelectionState.UPLOAD;
                // While an upload is loading, only its total grows by added, such as 5 to 6,
                // keeping progress and current; no new job starts.
                if (selectionState == selectionState2) {
                    setState(new UploadState.Loading(loading.progress, loading.total + added, loading.current, selectionState));
                    return;
                }
            }
            UploadState value2 = this.state.getValue();
            // The state is read again; nothing launches if an upload is running or the queue is
            // empty.
            boolean uploading = (value2 instanceof UploadState.Loading) && ((UploadState.Loading) value2).requestType == SelectionState.UPLOAD;
            if (uploading || concurrentLinkedQueue.isEmpty()) {
                return;
            }
            Job job = this.uploadJob;
            if (job != null) {
                // The previous job is cancelled before being replaced, so uploadJob holds the only
                // job this manager started last.
                job.cancel(null);
            }
            // The new job runs UploadFilesCoroutine on Dispatchers.IO within this manager's scope,
            // and receives syncAll unchanged.
            this.uploadJob = BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (jobScope, continuation) -> UploadFilesCoroutineKt.UploadFilesCoroutine(this, syncAll, jobScope, continuation));
            return;
        }
    }
}
