package app.backup;

import android.content.Context;

import drasatro.DrasaTroDao;
import drasatro.AmplitudeRepository;

import app.drive.DriveProvider;
import app.drive.DriveProvider2;

import com.elreza.timer.MVVMDB.FlagsDatabase;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import mc.Intrinsics;

import uc.CoroutineScopeKt;
import uc.Dispatchers;
import uc.j1_2;
import uc.l1_2;
import uc.r1_2;
import uc.s1_2;

import xc.MutableStateFlow;

import zb.Pair;

public final class UploadManager {
    public final Context context;
    public final DriveProvider2 networkMonitor;
    public final AmplitudeRepository repository;
    public final DriveProvider settings;
    public final zc.d_2 scope;
    public final MutableStateFlow<UploadState> state;
    public r1_2 uploadJob;
    /**
     * Pending (time, path) pairs. This queue can be shared between the observer thread and the
     * upload job.
     */
    public final ConcurrentLinkedQueue<Pair<Long, String>> queue = new ConcurrentLinkedQueue<>();

    public UploadManager(Context context) {
        this.context = context;
        DrasaTroDao amplitude2Dao = FlagsDatabase.companion.getInstance(context).getAmplitude2Dao();
        this.repository = new AmplitudeRepository(amplitude2Dao);
        new ConcurrentLinkedQueue<>();
        // The state starts at Idle.
        this.state = b2.a_2.c(UploadState.Idle.INSTANCE);
        ad.c_2 defaultDispatcher = Dispatchers.a;
        l1_2 dispatcher = zc.n_2.a;
        s1_2 parentJob = a0.a_2.c();
        this.scope = CoroutineScopeKt.a(dc.f.a_2.a(dispatcher, parentJob));
        DriveProvider driveProvider = DriveProvider.instance;
        Intrinsics.b(driveProvider);
        this.settings = driveProvider;
        this.networkMonitor = DriveProvider2.Companion.getInstance();
    }

    public final void setState(UploadState uploadState) {
        MutableStateFlow mutableStateFlow;
        Object value;
        Object update;
        // retry until the compare-and-set succeeds; null states are stored as the b2.a_2.F marker
        do {
            mutableStateFlow = this.state;
            // The value read here is the expected value for the swap, so a change made by another
            // thread in between forces another pass.
            value = mutableStateFlow.getValue();
            update = b2.a_2.F;
            if (value == null) {
                value = update;
            }
            if (uploadState != null) {
                update = uploadState;
            }
        } while (!mutableStateFlow.b(value, update));
    }

    /**
     * Does nothing unless signed in. Pairs already queued are removed before the list is added
     * again, so they are not counted as added.
     */
    public final void upload(List<Pair<Long, String>> list, boolean syncAll) {
        if (this.networkMonitor.isSignedIn()) {
            ConcurrentLinkedQueue<Pair<Long, String>> concurrentLinkedQueue = this.queue;
            int size = concurrentLinkedQueue.size();
            concurrentLinkedQueue.removeAll(ac.n_2.f0(list));
            concurrentLinkedQueue.addAll(list);
            // Net growth of the queue. For example, a queue of 3 that already holds 2 of 5 listed
            // pairs ends at 6, so added is 3.
            int added = concurrentLinkedQueue.size() - size;
            UploadState value = this.state.getValue();
            // While an upload is running, only total grows by the new items. Progress and current
            // are kept, and no second job starts.
            if (value instanceof UploadState.Loading) {
                UploadState.Loading loading = (UploadState.Loading) value;
                SelectionState selectionState = loading.requestType;
                SelectionState selectionState2 = SelectionState.UPLOAD;
                if (selectionState == selectionState2) {
                    setState(new UploadState.Loading(loading.progress, loading.total + added, loading.current, selectionState));
                    return;
                }
            }
            UploadState value2 = this.state.getValue();
            boolean uploading = (value2 instanceof UploadState.Loading) && ((UploadState.Loading) value2).requestType == SelectionState.UPLOAD;
            // An empty queue starts no job.
            if (uploading || concurrentLinkedQueue.isEmpty()) {
                return;
            }
            // Any earlier job reference is passed to d before it is replaced.
            j1_2 job = this.uploadJob;
            if (job != null) {
                job.d(null);
            }
            // The new job runs UploadFilesCoroutine on Dispatchers.b within this manager's scope,
            // and receives syncAll unchanged.
            this.uploadJob = a0.a_2.F(this.scope, Dispatchers.b, 0, new UploadFilesCoroutine(this, syncAll, null), 2);
            return;
        }
    }
}
