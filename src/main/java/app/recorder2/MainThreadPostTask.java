/*
 * Timer task that, on each run, moves from the timer thread to the main looper and asks
 * MusicService to refresh its playback state there.
 */
package app.recorder2;

import android.os.Handler;
import android.os.Looper;

import com.elreza.timer.services.MusicService;

import java.util.TimerTask;

import kotlin.Result;
import kotlin.ResultKt;

public final class MainThreadPostTask extends TimerTask {
    public final MusicService musicService;

    public MainThreadPostTask(MusicService musicService) {
        super();
        this.musicService = musicService;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        MusicService musicService = this.musicService;
        Object result;
        try {
            // Exceptions inside the posted refresh are dropped. Only a failure during the post
            // itself is caught and printed below.
            result = new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    musicService.updatePlaybackState();
                } catch (Exception unused) {
                }
            });
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
