package app.config;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;

/**
 * The recording configuration chosen for the next recording (set by the preset cards and the
 * settings before the recording screen starts), SDK checks, and background / main-thread runners.
 */
public final class ConfigFlags {
    /** Sample rate in Hz. */
    public static int sampleRate = 44100;
    /** Bit rate in bit/s. */
    public static int bitRate = 128000;
    /** Input channel configuration: AudioFormat.CHANNEL_IN_MONO (16) or CHANNEL_IN_STEREO (12). */
    public static int channelConfig = 16;
    /** Output file extension, e.g. "m4a". */
    public static String format = "m4a";

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ConfigFlags() {
    }

    /** Android 10 (Q) and later. */
    public static boolean isAndroid10Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Scoped storage applies (Android 10 and later). */
    public static boolean isScopedStorage() {
        return isAndroid10Plus();
    }

    /** Android 11 (R) and later, where writes outside the app's media need a user grant. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The media-store URI of the audio item with the given id. */
    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    public static Uri getFlag(long id) {
        return buildUri(id);
    }

    /** Runs the task on a background thread. */
    public static void runInBackground(Function0<?> task) {
        BACKGROUND.execute(task::invoke);
    }

    public static void execute(Function0<?> task) {
        runInBackground(task);
    }

    /** Runs the task on the main thread. */
    public static void post(Function0<?> task) {
        MAIN.post(task::invoke);
    }

    // ---- playback (MusicService) ----
    /** 0 playing, 2 paused or stopped. */
    public static int playbackState = 2;
    /** Position of the playing recording in ms, reset when a recording starts. */
    public static int playbackProgress;
    /** Receives a value each time a recording has played to its end. */
    public static final androidx.lifecycle.MutableLiveData<Object> playbackCompleted = new androidx.lifecycle.MutableLiveData<>();
    // ---- recorder state and live events (recorder service -> recording screen) ----
    /** The recorder's state: 0 recording, 2 paused, 1 stopped. */
    public static int recordingState = 1;
    /** The player's mode (2 while the player is paused by a recording). */
    public static int mode;
    public static final androidx.lifecycle.MutableLiveData<events.AmplitudeEvent> amplitudeLive = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<events.DurationEvent> durationLive = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<events.StopEvent> stopEventLive = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<app.models.RecordingStatus> statusLive = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<app.events.FileScannedEvent> scanCompleted = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<Object> eventBus = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Whether the list's rename goes through the MediaStore instead of the file API. The file route
     * renames the app's own recordings on every version and asks for access itself where the path
     * refuses it (restricted, document-tree, scoped or write access), so it is the one taken.
     */
    public static boolean useScopedRename() {
        return false;
    }
}
