package app.ui2;

import android.os.Handler;
import android.os.Looper;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import java.util.TimerTask;

/**
 * Timer task that posts a {@link TrimmerRunnable} to the main looper and prints any failure.
 */
public final class ActivityPostTask extends TimerTask {
    public static final int INITIAL_VALUE = 0;
    public final AudioTrimmerActivity2 activity;

    public ActivityPostTask(AudioTrimmerActivity2 activity) {
        this.activity = activity;
    }

    /**
     * TimerTask.run executes on the timer's own thread, so the TrimmerRunnable is posted to the
     * main looper. A throwable only has its stack trace printed.
     * Nothing is rethrown.
     */
    @Override
    public final void run() {
        AudioTrimmerActivity2 activity = this.activity;
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new TrimmerRunnable(activity, 1));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
