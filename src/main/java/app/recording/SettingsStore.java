package app.recording;

import android.content.Context;
import app.helpers.ActivityHelper;
import app.prefs.PreferenceHolder;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Pair;

/**
 * Static access to the app's preferences wrapper ({@link PreferenceHolder}) under the names
 * callers use, plus the process-wide state of the current recording session.
 */
public final class SettingsStore {
    private SettingsStore() {
    }

    // ---- the preferences wrapper ----
    public static PreferenceHolder getInstance(Context context) {
        return new PreferenceHolder(context);
    }

    public static PreferenceHolder get(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder getConfig(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder config(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder from(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder of(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder getViewState(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder getSettings(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder settingsFor(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder getPreferences(Context context) {
        return getInstance(context);
    }

    public static PreferenceHolder settingsOf(Context context) {
        return getInstance(context);
    }

    // ---- static helpers ----
    /** Whether the storage permission (id 2) is granted. */
    /** The storage permission the settings row asks for: READ_MEDIA_AUDIO (20) from Android 13, else WRITE_EXTERNAL_STORAGE (2). */
    public static boolean hasStoragePermission(Context context) {
        return ActivityHelper.hasPermission(context, android.os.Build.VERSION.SDK_INT >= 33 ? 20 : 2);
    }

    public static String getRecordingsPath(Context context) {
        return getInstance(context).getRecordingFolder();
    }

    /** Whether the user picked a save folder of their own. */
    public static boolean isCustomFolderEnabled(Context context) {
        return getInstance(context).prefs.contains(PreferenceHolder.KEY_SAVE_PATH);
    }

    // ---- the current recording session; reset before every recording ----
    /** Index of the session; callers reset it to 0 with the two lists below. */
    public static int recordingIndex;
    /** Amplitude samples recorded in this session (saved with the recording). */
    public static final CopyOnWriteArrayList<Integer> segments = new CopyOnWriteArrayList<>();
    /** Markers of this session: (time in ms, label). */
    public static final ArrayList<Pair<Long, String>> markers = new ArrayList<>();

    // The same lists under the other names callers use.
    public static final CopyOnWriteArrayList<Integer> recordedFiles = segments;
    public static final CopyOnWriteArrayList<Integer> recordings = segments;
    public static final CopyOnWriteArrayList<Integer> recordedEntries = segments;
    public static final CopyOnWriteArrayList<Integer> recordingPaths = segments;
    public static final CopyOnWriteArrayList<Integer> pendingItems = segments;
    public static final CopyOnWriteArrayList<Integer> recordedItems = segments;
    public static final CopyOnWriteArrayList<Integer> fileBackupArray = segments;
    public static final CopyOnWriteArrayList<Integer> sessionData = segments;
    public static final CopyOnWriteArrayList<Integer> amplitudeSamples = segments;
    public static final CopyOnWriteArrayList<Integer> integerList = segments;
    public static final ArrayList<Pair<Long, String>> pendingFiles = markers;
    public static final ArrayList<Pair<Long, String>> selected = markers;
    public static final ArrayList<Pair<Long, String>> pendingEntries = markers;
    public static final ArrayList<Pair<Long, String>> recordingNames = markers;
    public static final ArrayList<Pair<Long, String>> pendingTags = markers;
    public static final ArrayList<Pair<Long, String>> pairList = markers;
    public static final ArrayList<Pair<Long, String>> fileRestoreArray = markers;
    public static final ArrayList<Pair<Long, String>> sessionMarks = markers;
    public static final ArrayList<Pair<Long, String>> tagList = markers;
    public static final ArrayList<Pair<Long, String>> tags = markers;

    /** Amplitudes drawn by the live waveform. */
    public static final CopyOnWriteArrayList<Integer> amplitudes = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<Integer> amplitudeList = amplitudes;
    /** How many amplitude samples the sampler has taken. */
    public static int sampleCount;
    public static int sampleRate;
    /** Files being written by the recorder service. */
    public static final CopyOnWriteArrayList<String> activeFiles = new CopyOnWriteArrayList<>();
    /** Markers of the recording being played. */
    public static final ArrayList<Pair<Long, String>> currentTag = new ArrayList<>();
    public static boolean newfft;

    // ---- the recordings on disk (list and trash screens) ----
    /**
     * The audio files in the recordings folder. The list (false) and the trash screen (true) both
     * start from these files; each keeps those whose database row is (or is not) in the trash.
     */
    public static java.util.ArrayList<app.model.Recording> loadRecordings(Context context, boolean trash) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> LegacyRecordingsLoader.INSTANCE.load(scope, context, true, continuation));
        } catch (InterruptedException e) {
            return new java.util.ArrayList<>();
        }
    }

    public static java.util.ArrayList<app.model.Recording> getRecordings(Context context, boolean trash) {
        return loadRecordings(context, trash);
    }

    /** The recording the player screen opened (MusicService plays it). */
    public static app.model.Recording currentRecording;

    /**
     * The settings screen's app-details page has returned (the user was sent there to grant
     * storage access): once the permission is held, go on to the folder picker.
     */
    public static void reset(com.elreza.timer.activities.SettingsActivity activity) {
        if (hasStoragePermission(activity)) {
            activity.onStoragePermissionGranted();
        }
    }
}
