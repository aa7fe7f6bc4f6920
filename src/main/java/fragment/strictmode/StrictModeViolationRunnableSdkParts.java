// Decompiled SDK internals moved out of StrictModeViolationRunnable; no app code calls them; kept out of the build.
package fragment.strictmode;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import androidx.profileinstaller.ProfileInstallerInitializer;
import java.util.Random;
import executor.SerialTaskExecutor;
import tasks.PriorityThreadFactory;
import runnables.ContextRunnable;

import kotlin.jvm.internal.Intrinsics;

final class StrictModeViolationRunnableSdkParts {
    /**
     * Picks one of four tasks by which and casts obj2 and obj to that case's types; any other
     * value of which does nothing.
     */
    static void run(int which, Object obj2, Object obj) {
        switch (which) {
            case 0: {
                String str = (String) obj2;
                FragmentStrictModeException fragmentStrictModeException = (FragmentStrictModeException) obj;
                Intrinsics.e(fragmentStrictModeException, "$violation");
                // Logs the violation with the given name, then rethrows it so the calling thread
                // fails.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, fragmentStrictModeException);
                throw fragmentStrictModeException;
            }
            case 1: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) obj2;
                Context context = (Context) obj;
                profileInstallerInitializer.getClass();
                // From API 28 on the main-looper handler is asynchronous, so its posts are not
                // held behind frame sync barriers; older versions use a plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.Handler28.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt is 0 to 999 and the delay below falls
                // between 5000 and 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextRunnable(context, 1), nextInt + 5000);
                return;
            }
            case 2: {
                Runnable runnable = (Runnable) obj2;
                SerialTaskExecutor executor = (SerialTaskExecutor) obj;
                Intrinsics.e(runnable, "$command");
                Intrinsics.e(executor, "this$0");
                // The finally block calls scheduleNext even when the task throws, so the serial
                // queue keeps moving to its next task.
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 3: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) obj2;
                Runnable runnable2 = (Runnable) obj;
                // Priority and policy are set on the thread running this code, before the task
                // runs; a null policy leaves the thread's current one in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            }
        }
    }
}
