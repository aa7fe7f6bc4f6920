/*
 * Runs one posted job chosen by an integer code on the object given at construction. The jobs
 * include loading an emoji font and reporting it to a callback, scheduling a Room LiveData
 * refresh, moving the splash screen on, updating a copy task's notification and time limit,
 * calling a callback, and refreshing music playback state. The font job takes the loader's lock d
 * each time it reads the loader's callback h, and it calls loader.b() after both success and
 * failure. Any code without its own case, including values above 8, reaches the default music
 * refresh.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Trace;

import com.elreza.timer.activities.SplashActivity;
import com.elreza.timer.services.MusicService;

import java.nio.MappedByteBuffer;
import java.util.List;
import java.util.concurrent.Executor;

import helpers.DirectoryUtils;
import app.functional.Function0;
import app.functional.Function1;
import mc.Intrinsics;
import tasks.CopyMoveTask;

/* Runs one of several posted tasks; q selects the task, s is the object it works on. */
public final class k_2 implements Runnable {
    /**
     * Case selector; 0 to 8 have their own cases and anything else falls to the default branch.
     */
    public final int q;
    public final Object s;

    public k_2(int i, Object obj) {
        this.q = i;
        this.s = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.q) {
            case 0:
                m_2.b((m_2) this.s);
                return;
            case 1:
                androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) this.s;
                // If no callback is registered under the lock, there is nothing to report to, so
                // the font is never fetched.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    // The fetched font carries a result code in field e; any value other than 0
                    // becomes a RuntimeException, which the outer catch hands to the callback's
                    // failure path.
                    k0.m_2 font = loader.d();
                    int result = font.e;
                    if (result == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    if (result != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
                    }
                    androidx.emoji2.text.n_2 repo;
                    try {
                        int traceLevel = j0.i_2.a;
                        // The trace sections are nested: each beginSection has a matching
                        // endSection on success and on every throw path, so the trace stays
                        // balanced whether the failure happens before or after the inner section
                        // starts.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.l_2.a_2 helper = loader.c;
                        Context context = loader.a;
                        helper.getClass();
                        k0.m_2[] fonts = {font};
                        Typeface typeface = f0.e_2.a.b(context, fonts, 0);
                        MappedByteBuffer buffer = f0.l_2.e(loader.a, font.a);
                        // A missing buffer or typeface becomes a RuntimeException and is reported
                        // the same way as a bad result code.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                        } catch (Throwable inner) {
                            int innerTraceLevel = j0.i_2.a;
                            Trace.endSection();
                            throw inner;
                        }
                        Trace.endSection();
                    } catch (Throwable outer) {
                        int outerTraceLevel = j0.i_2.a;
                        Trace.endSection();
                        throw outer;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock instead of reusing the earlier
                    // check, so the value it acts on is current; success passes the built repo to
                    // b(repo).
                    synchronized (loader.d) {
                        androidx.emoji2.text.f.h_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.b(repo);
                        }
                    }
                    loader.b();
                } catch (Throwable failure) {
                    // Any Throwable from fetching or building, including the RuntimeExceptions
                    // above, reaches the callback's a(failure), and loader.b() still runs
                    // afterwards.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f.h_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.a(failure);
                        }
                    }
                    loader.b();
                }
                return;
            case 2:
                l_2.g(this.s);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter((o1.l_2) this.s, "this$0");
                throw null;
            case 4:
                androidx.room.g_2 liveData = (androidx.room.g_2) this.s;
                int liveDataState = androidx.room.g_2.v;
                Intrinsics.checkNotNullParameter(liveData, "this$0");
                // The compareAndSet on q runs before active is checked, because && evaluates left
                // to right. So the flag is claimed even when c is 0, and nothing is scheduled.
                boolean active = liveData.c > 0;
                if (liveData.q.compareAndSet(false, true) && active) {
                    boolean inTransaction = liveData.n;
                    o1.p_2 database = liveData.l;
                    // Field n chooses between the transaction executor and the query executor.
                    // Either one being unset throws an uninitialized-property exception that names
                    // the missing executor.
                    if (inTransaction) {
                        Executor executor = database.c;
                        if (executor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                            throw null;
                        }
                        executor.execute(liveData.t);
                        return;
                    }
                    Executor executor2 = database.b;
                    if (executor2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                        throw null;
                    }
                    executor2.execute(liveData.t);
                    return;
                }
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) this.s;
                int splashFlags = SplashActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.navigateNext();
                return;
            case 6:
                CopyMoveTask copyTask = (CopyMoveTask) this.s;
                int copyTaskState = CopyMoveTask.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(copyTask, "this$0");
                copyTask.updateNotification();
                // Whole seconds use integer division: 59999 ms gives 59, below a 60-second limit,
                // while 60000 ms gives 60 and sets limitReached. This branch only ever sets the
                // flag and never clears it.
                if (copyTask.elapsedMillis / 1000 >= copyTask.limitSeconds) {
                    copyTask.limitReached = true;
                    return;
                }
                return;
            case 7:
                Function1 onResult = (Function1) this.s;
                // A null callback is skipped without error, the same as in j_2's matching case.
                if (onResult != null) {
                    onResult.invoke(Boolean.TRUE);
                    return;
                }
                return;
            case 8:
                Function0 callback = (Function0) this.s;
                List<String> paths = DirectoryUtils.PATHS;
                // Here a null callback throws a NullPointerException from the check instead of
                // being skipped.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            default:
                MusicService musicService = (MusicService) this.s;
                MediaPlayer currentPlayer = MusicService.player;
                Intrinsics.checkNotNullParameter(musicService, "$this_runCatching");
                // Exceptions from the refresh are swallowed so they never escape run().
                try {
                    musicService.updatePlaybackState();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
