/*
 * Reads and writes the app's settings in the default SharedPreferences, one string key per
 * setting, each with a default returned while nothing is stored. Most writes go through private
 * helpers that open their own editor and apply it at once, so a setter's value is visible on
 * return and reaches disk later in the background. Most public methods are aliases that forward to
 * one getter or setter, so two names for a setting read or write the same key. Derived values,
 * such as the resolved recordings folder or a file extension, are recomputed from stored values on
 * every call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import app.drive.DriveProvider2;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's preferences wrapper. It wraps the default SharedPreferences, so it agrees with
 * AdHelpersKt.isSubscribed and every caller that reads a key directly through {@link #prefs}.
 * Several callers name one setting differently; each such name reads or writes the same key.
 */
public final class PreferenceHolder {
    /**
     * These strings are the names values are stored under; renaming one leaves the old stored
     * value unreachable, and readers fall back to the default.
     */
    public static final String KEY_SAMPLE_RATE = "sampling_var";
    public static final String KEY_BITRATE = "bitrate_var";
    public static final String KEY_CHANNELS = "channel_var";
    public static final String KEY_EXTENSION = "extension";
    public static final String KEY_QUALITY = "quality_var";
    public static final String KEY_AUDIO_SOURCE = "audio_var";
    public static final String KEY_NAME_TAG = "name_tag";
    public static final String KEY_ECHO = "echo_var";
    public static final String KEY_NOISE = "noice_var";
    public static final String KEY_AUTO_GAIN = "auto_again_var";
    public static final String KEY_ASK = "ask_var";
    public static final String KEY_CALL_PAUSE = "call_var";
    public static final String KEY_KEEP_SCREEN_ON = "keep_screen_on";
    public static final String KEY_NOTIFICATIONS = "notification_var";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_LANGUAGE_NAME = "languageSelectedName";
    public static final String KEY_LANGUAGE_DONE = "languageDone";
    public static final String KEY_PASS_PROTECTED = "is_pass_protected";
    public static final String KEY_DEFAULT_FLAGS_ADDED = "default_flags_added";
    public static final String KEY_RATED = "is_rated";
    /**
     * Stored under "has_rate" although it records a saved recording, so it is a separate flag from
     * KEY_RATED ("is_rated").
     */
    public static final String KEY_RECORDING_SAVED = "has_rate";
    public static final String KEY_RUNNING = "isRunning";
    public static final String KEY_SAVE_PATH = "save_path";
    public static final String KEY_CURRENT_FILE = "current_file";
    public static final String KEY_BACKUP_ENABLED = "backup_enabled";
    public static final String KEY_BACKUP_MODE = "back_up_mode";
    public static final String KEY_NETWORK_MODE = "wifi_or";
    public static final String KEY_BACKUP_DIALOG_SHOWN = "backup_dialog_shown";
    public static final String KEY_FOLDERS = "folders";
    public static final String KEY_FOLDERS2 = "folders2";
    public static final String KEY_PERMISSION_COUNT = "permission_count";
    public static final String KEY_SCREEN_CAST = "screen_cast";
    public static final String KEY_KEEP_LAST_MODIFIED = "keep_last_modified";
    public static final String KEY_SORTING = "sorting_var";
    public static final String KEY_VIEW_AS = "view_as_var";
    /**
     * The playback speed is kept as display text such as "1.0x", not as a number.
     */
    public static final String KEY_PLAYBACK_SPEED = "time";
    public static final String KEY_RECYCLE_BIN = "use_recycle_bin";
    public static final String KEY_DEFAULT_THEME = "is_default_theme";
    public static final String KEY_YOU_THEME = "is_you_theme";
    public static final String KEY_NAVIGATION_BAR_COLOR = "navigation_bar_color";
    public static final String KEY_OVERLAY = "overlay_var";

    public final Context context;
    public final SharedPreferences prefs;
    /** The same SharedPreferences as {@link #prefs}, under the names other callers use. */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public PreferenceHolder(Context context) {
        this.context = context;
        // getDefaultSharedPreferences hands back the app's shared default instance, so separate
        // PreferenceHolder objects see each other's writes at once.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Both alias fields point at this same object, not a copy, so a write through any of the
        // three is seen through the others.
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    /**
     * Each call opens a fresh editor and applies it alone: readers see the value at once, the disk
     * write happens asynchronously, and a failure there is not reported back.
     */
    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // ---- audio: sample rate ----
    public int getSampleRate() {
        // 44100 Hz is returned until a rate is stored; a stored value is handed back as it is,
        // with no range check.
        return prefs.getInt(KEY_SAMPLE_RATE, 44100);
    }

    public int getSamplingRate() {
        return getSampleRate();
    }

    public void setSampleRate(int sampleRate) {
        putInt(KEY_SAMPLE_RATE, sampleRate);
    }

    // ---- audio: bitrate ----
    public int getBitrate() {
        // Bits per second; the default 128000 is 128 kbps.
        return prefs.getInt(KEY_BITRATE, 128000);
    }

    public int getBitRate() {
        return getBitrate();
    }

    public void setBitrate(int bitrate) {
        putInt(KEY_BITRATE, bitrate);
    }

    public void setBitRate(int bitrate) {
        setBitrate(bitrate);
    }

    // ---- audio: channel configuration (AudioFormat.CHANNEL_IN_MONO 16 / CHANNEL_IN_STEREO 12) ----
    public int getChannelConfig() {
        // The default 16 is the mono input mask noted above; the setters store whatever mask they
        // are given, so callers pass 16 or 12.
        return prefs.getInt(KEY_CHANNELS, 16);
    }

    public int getChannels() {
        return getChannelConfig();
    }

    public int getChannelCount() {
        return getChannelConfig();
    }

    public void setChannelConfig(int channelConfig) {
        putInt(KEY_CHANNELS, channelConfig);
    }

    public void setChannelMode(int channelConfig) {
        setChannelConfig(channelConfig);
    }

    public void setChannels(int channelConfig) {
        setChannelConfig(channelConfig);
    }


    // ---- audio: output format index (the settings sheet writes 0 wav, 1 mp3, 2 m4a) ----
    public int getOutputFormat() {
        // Index 0 (wav in the settings sheet's numbering) is returned while nothing is stored.
        return prefs.getInt(KEY_EXTENSION, 0);
    }

    public int getRecordingFormat() {
        return getOutputFormat();
    }

    public int getExtensionIndex() {
        return getOutputFormat();
    }

    public int getEncoding() {
        return getOutputFormat();
    }

    /**
     * setFormat and setEncoding forward here, so all three write the one index key that the format
     * getters read.
     */
    public void setRecordingFormat(int format) {
        putInt(KEY_EXTENSION, format);
    }

    public void setFormat(int format) {
        setRecordingFormat(format);
    }

    public void setEncoding(int format) {
        setRecordingFormat(format);
    }

    /** The extension the audio trimmer names its cut with, without the dot. */
    public String getExtension() {
        switch (getOutputFormat()) {
            case 0:
                return "m4a";
            case 2:
                return "m4a";
            default:
                return "mp3";
        }
    }

    /** The file extension of a recording in the stored output format, without the dot: 0 wav, 1 mp3, 2 m4a. */
    public String getFormat() {
        // Index 1 and any other value, for example 5 or -1, fall to the default branch and give
        // "mp3".
        switch (getOutputFormat()) {
            case 0:
                return "wav";
            case 2:
                return "m4a";
            default:
                return "mp3";
        }
    }

    public String getFileFormat() {
        return getFormat();
    }

    // ---- audio: other recording options ----
    public void setQuality(int quality) {
        putInt(KEY_QUALITY, quality);
    }

    public void setInputSource(int source) {
        putInt(KEY_AUDIO_SOURCE, source);
    }

    public void setSource(int source) {
        setInputSource(source);
    }

    public void setAudioSource(int source) {
        setInputSource(source);
    }

    public void setFileNameFormat(int format) {
        putInt(KEY_NAME_TAG, format);
    }

    /**
     * setSwitchEnabled and setFlagFour below both forward here, so all three names write
     * "auto_again_var".
     */
    public void setAutoGain(boolean enabled) {
        putBoolean(KEY_AUTO_GAIN, enabled);
    }

    public void setSwitchEnabled(boolean enabled) {
        setAutoGain(enabled);
    }

    public void setFlagFour(boolean enabled) {
        setAutoGain(enabled);
    }

    /**
     * setPrimaryToggle forwards here, so both names write the echo key.
     */
    public void setOptionEnabled(boolean enabled) {
        putBoolean(KEY_ECHO, enabled);
    }

    public void setPrimaryToggle(boolean enabled) {
        setOptionEnabled(enabled);
    }

    /**
     * Writes the noise key; setToggleEnabled and setSecondaryToggle forward to this same write.
     */
    public void setFlagOne(boolean enabled) {
        putBoolean(KEY_NOISE, enabled);
    }

    public void setToggleEnabled(boolean enabled) {
        setFlagOne(enabled);
    }

    public void setSecondaryToggle(boolean enabled) {
        setFlagOne(enabled);
    }

    /**
     * Writes "ask_var"; setDemoOptionEnabled and setStereoEnabled are other names for the same
     * write.
     */
    public void setFlagTwo(boolean enabled) {
        putBoolean(KEY_ASK, enabled);
    }

    public void setDemoOptionEnabled(boolean enabled) {
        setFlagTwo(enabled);
    }

    public void setStereoEnabled(boolean enabled) {
        setFlagTwo(enabled);
    }

    /**
     * setPhonePermissionGranted and setFlagThree forward here, so a permission result and a toggle
     * share one stored boolean under "call_var".
     */
    public void setCallPauseEnabled(boolean enabled) {
        putBoolean(KEY_CALL_PAUSE, enabled);
    }

    public void setPhonePermissionGranted(boolean granted) {
        setCallPauseEnabled(granted);
    }

    public void setFlagThree(boolean enabled) {
        setCallPauseEnabled(enabled);
    }

    /**
     * Writes "notification_var"; setNotificationEnabled and setFlag reach the same key.
     */
    public void setNotificationsEnabled(boolean enabled) {
        putBoolean(KEY_NOTIFICATIONS, enabled);
    }

    public void setNotificationEnabled(boolean enabled) {
        setNotificationsEnabled(enabled);
    }

    public void setFlag(boolean enabled) {
        setNotificationsEnabled(enabled);
    }

    public boolean getKeepScreenOn() {
        // False by default, until the option is stored as on.
        return prefs.getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public boolean keepScreenOn() {
        return getKeepScreenOn();
    }

    public boolean isKeepScreenOn() {
        return getKeepScreenOn();
    }

    /**
     * setCheckboxOption and setFiveMinuteEnabled both land here, so toggling either changes the
     * value the three keep-screen-on getters return.
     */
    public void setKeepScreenOn(boolean enabled) {
        putBoolean(KEY_KEEP_SCREEN_ON, enabled);
    }

    public void setCheckboxOption(boolean enabled) {
        setKeepScreenOn(enabled);
    }

    public void setFiveMinuteEnabled(boolean enabled) {
        setKeepScreenOn(enabled);
    }

    public void setOverlayEnabled(boolean enabled) {
        putBoolean(KEY_OVERLAY, enabled);
    }


    // ---- language ----
    public String getLanguage() {
        // "en" until a code is stored; the four alias getters below all return this same value.
        return prefs.getString(KEY_LANGUAGE, "en");
    }

    public String languageCode() {
        return getLanguage();
    }

    public String language() {
        return getLanguage();
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public String getSelectedLanguage() {
        return getLanguage();
    }

    public void setLanguage(String languageCode) {
        putString(KEY_LANGUAGE, languageCode);
    }

    public String getSelectedLanguageName() {
        // The display name defaults to "English" and is stored under its own key, so setLanguage
        // alone leaves it unchanged.
        return prefs.getString(KEY_LANGUAGE_NAME, "English");
    }

    public String getLanguageName() {
        return getSelectedLanguageName();
    }

    public boolean isLanguageSelected() {
        // False until "languageDone" is stored as true; no method in this class writes that key.
        return prefs.getBoolean(KEY_LANGUAGE_DONE, false);
    }

    // ---- app lock, default flags, rating ----
    public boolean isLockEnabled() {
        // The lock is off by default; isPasswordProtected performs the same read.
        return prefs.getBoolean(KEY_PASS_PROTECTED, false);
    }

    public boolean isPasswordProtected() {
        return isLockEnabled();
    }

    public void setPassProtected(boolean enabled) {
        putBoolean(KEY_PASS_PROTECTED, enabled);
    }

    public boolean isDefaultFlagsAdded() {
        // False on a fresh install, until setDefaultFlagsAdded(true) has been stored.
        return prefs.getBoolean(KEY_DEFAULT_FLAGS_ADDED, false);
    }

    public void setDefaultFlagsAdded(boolean added) {
        putBoolean(KEY_DEFAULT_FLAGS_ADDED, added);
    }

    /** Whether the user has already answered the rate-us sheet. */
    public boolean isRated() {
        // isAppRated, isPremium, isRateDisabled and isConfigured all forward here, so each returns
        // the same "is_rated" flag.
        return prefs.getBoolean(KEY_RATED, false);
    }

    public boolean isAppRated() {
        return isRated();
    }

    public boolean isPremium() {
        return isRated();
    }

    public boolean isRateDisabled() {
        return isRated();
    }

    public boolean isConfigured() {
        return isRated();
    }

    /** Stores that the rate-us sheet was answered. */
    public void save() {
        // Only ever writes true; no method in this class clears the flag again.
        putBoolean(KEY_RATED, true);
    }

    // ---- recording state ----
    /** Set when a recording has been finished and saved; read back as "has_rate". */
    public void setRecordingSaved(boolean saved) {
        putBoolean(KEY_RECORDING_SAVED, saved);
    }

    public void setSaved(boolean saved) {
        setRecordingSaved(saved);
    }

    public void setRecordingFinished(boolean saved) {
        setRecordingSaved(saved);
    }

    public void setRecordingStopped(boolean saved) {
        setRecordingSaved(saved);
    }

    /** Whether a recording is running ("isRunning", read by MainActivity to reopen it). */
    public void setRecording(boolean running) {
        // setRecordingInProgress, setPendingRecording and setActive are further names for this
        // write, so whichever caller writes last decides the stored value.
        putBoolean(KEY_RUNNING, running);
    }

    public void setRecordingInProgress(boolean running) {
        setRecording(running);
    }

    public void setPendingRecording(boolean running) {
        setRecording(running);
    }

    public void setActive(boolean running) {
        setRecording(running);
    }

    public void setCurrentFile(String path) {
        // The path is stored as given; getCurrentFileName returns "" while no path has been
        // stored.
        putString(KEY_CURRENT_FILE, path);
    }

    public String getCurrentFileName() {
        return prefs.getString(KEY_CURRENT_FILE, "");
    }

    public void setRecordingPath(String path) {
        setCurrentFile(path);
    }

    public void setLastFilePath(String path) {
        setCurrentFile(path);
    }

    public void setPendingRecordingPath(String path) {
        setCurrentFile(path);
    }

    // ---- folders ----
    /** The folder recordings are saved in ("save_path"); Music/Recordings unless the user chose one. */
    public String getRecordingFolder() {
        // The default is rebuilt on every call from the public Music directory plus "Recordings",
        // and is used only while "save_path" is absent.
        String defaultPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Recordings").getAbsolutePath();
        // For a stored relative value such as "Music/Rec", the check below prefixes the external
        // storage root, giving root + "/Music/Rec"; a value beginning with "/" is returned
        // unchanged.
        String savePath = prefs.getString(KEY_SAVE_PATH, defaultPath);
        // The folder picker (ResultDispatcher 4) stores the path under primary storage, e.g. "Music/Rec".
        return savePath.startsWith("/") ? savePath : new File(Environment.getExternalStorageDirectory(), savePath).getAbsolutePath();
    }

    public String getRecordingDir() {
        return getRecordingFolder();
    }

    public String recordingsDirectory() {
        return getRecordingFolder();
    }

    public String getSavePath() {
        return getRecordingFolder();
    }

    public String getSaveFolder() {
        return getRecordingFolder();
    }

    public String getStorageLocation() {
        return getRecordingFolder();
    }

    public String customFolderName() {
        // The last path element of the resolved folder: a folder ending in "/Music/Recordings"
        // gives "Recordings".
        return new File(getRecordingFolder()).getName();
    }

    /** The "folders" string set (the media-store folders recordings are listed from). */
    public Set<String> under() {
        // A missing key gives a new empty set; the set SharedPreferences returns must not be
        // changed in place, so callers copy it before adding folders and write the copy back.
        Set<String> folders = prefs.getStringSet(KEY_FOLDERS, new LinkedHashSet<>());
        // The null guard means callers receive a set and never null.
        return folders == null ? new LinkedHashSet<>() : folders;
    }

    public Set<String> getFolders() {
        return under();
    }

    /** The "folders2" string set: folder paths relative to the storage root (e.g. "Music/Recordings"). */
    public Set<String> keys() {
        // Same defaulting and null guard as under(), but for the separate "folders2" key; the two
        // sets are not merged here.
        Set<String> folders = prefs.getStringSet(KEY_FOLDERS2, new LinkedHashSet<>());
        return folders == null ? new LinkedHashSet<>() : folders;
    }

    public boolean isTimestampKept() {
        // True until "keep_last_modified" is stored as false; the three names below return this
        // same value.
        return prefs.getBoolean(KEY_KEEP_LAST_MODIFIED, true);
    }

    public boolean keepLastModified() {
        return isTimestampKept();
    }

    public boolean getKeepLastModified() {
        return isTimestampKept();
    }

    public boolean isPreserveDates() {
        return isTimestampKept();
    }

    /** Whether deleted recordings go to the recycle bin ("use_recycle_bin"). */
    public boolean getExecutor() {
        return prefs.getBoolean(KEY_RECYCLE_BIN, true);
    }

    // ---- backup ----
    public boolean isBackupEnabled() {
        // Off by default; isAutoBackupEnabled, isWifiEnabled, shouldShowBackupDialog and
        // isSignedIn all return this same flag.
        return prefs.getBoolean(KEY_BACKUP_ENABLED, false);
    }

    public boolean isAutoBackupEnabled() {
        return isBackupEnabled();
    }

    public void setBackupEnabled(boolean enabled) {
        putBoolean(KEY_BACKUP_ENABLED, enabled);
    }

    public void setAutoBackup(boolean enabled) {
        setBackupEnabled(enabled);
    }

    /** The network a single upload may use: 0 Wi-Fi only, 1 Wi-Fi or mobile ("wifi_or"). */
    public int getUploadMode() {
        return backupNetworkMode();
    }

    /** The network a backup may use: 0 Wi-Fi only, 1 Wi-Fi or mobile ("wifi_or"). */
    public int backupNetworkMode() {
        // 0 (Wi-Fi only) until a mode is stored; backupMode, getSyncMode, getWifiMode and
        // getUploadMode all read this key, so single uploads and backups share one setting.
        return prefs.getInt(KEY_NETWORK_MODE, 0);
    }

    public int backupMode() {
        return backupNetworkMode();
    }

    public int getSyncMode() {
        return backupNetworkMode();
    }

    public int getWifiMode() {
        return backupNetworkMode();
    }

    public boolean isWifiEnabled() {
        return isBackupEnabled();
    }

    public boolean shouldShowBackupDialog() {
        return isBackupEnabled();
    }

    // ---- permission requests and the battery / screen-cast prompt ----
    public int getCount() {
        // Starts at 0 and is stored as given, so a caller counting requests reads getCount, adds
        // one, and writes the sum back with setCount.
        return prefs.getInt(KEY_PERMISSION_COUNT, 0);
    }

    public int getPermissionRequestCount() {
        return getCount();
    }

    public int getLaunchCount() {
        return getCount();
    }

    public void setCount(int count) {
        putInt(KEY_PERMISSION_COUNT, count);
    }

    public void setLaunchCount(int count) {
        setCount(count);
    }

    /** Whether the screen-cast / battery prompt was accepted ("screen_cast"). */
    public boolean isScreenCastAllowed() {
        // False by default; isEnabled, isAllowed, isStandardEnabled and isSetupComplete all
        // perform this same "screen_cast" read.
        return prefs.getBoolean(KEY_SCREEN_CAST, false);
    }

    public boolean isEnabled() {
        return isScreenCastAllowed();
    }

    public boolean isAllowed() {
        return isScreenCastAllowed();
    }

    public boolean isStandardEnabled() {
        return isScreenCastAllowed();
    }

    public boolean isSetupComplete() {
        return isScreenCastAllowed();
    }

    // ---- player list ----
    public void setSortType(int sortType) {
        // This class has no matching getter; readers fetch the sort code straight from prefs under
        // "sorting_var".
        putInt(KEY_SORTING, sortType);
    }

    public void setSortOrder(int order) {
        // The order code is stored under "view_as_var", so any reader of that key gets this order
        // value.
        putInt(KEY_VIEW_AS, order);
    }

    public String getPlaybackSpeed() {
        // Returns the stored label, "1.0x" by default; value and getTheme are other names for this
        // read.
        return prefs.getString(KEY_PLAYBACK_SPEED, "1.0x");
    }

    public String value() {
        return getPlaybackSpeed();
    }

    public String getTheme() {
        return getPlaybackSpeed();
    }

    /** Writes any pending edits to disk now. */
    public boolean commit() {
        return prefs.edit().commit();
    }

    // ---- theme ----
    public boolean isDefaultTheme() {
        // True until stored otherwise; while it is true, ThemeHelper.applyTheme paints the
        // navigation bar white and ignores the stored colour.
        return prefs.getBoolean(KEY_DEFAULT_THEME, true);
    }

    public boolean isYouTheme() {
        return prefs.getBoolean(KEY_YOU_THEME, false);
    }

    public int navigationBarColor() {
        // 0xFFFFFFFF is opaque white in ARGB; as a Java int literal it is -1, which getInt stores
        // and returns unchanged.
        return prefs.getInt(KEY_NAVIGATION_BAR_COLOR, 0xFFFFFFFF);
    }

    // ---- Drive backup (drive) ----
    /** Signed in to Drive for backup: the backup flag that sign-in sets ("backup_enabled"). */
    public boolean isSignedIn() {
        return isBackupEnabled();
    }

    /** Signed in to Drive: the app holds the account that sign-in gave and sign-out forgets. */
    public boolean isLoggedIn() {
        return DriveProvider2.companion.getInstance().isSignedIn();
    }

    /** A single recording's upload was asked for from its menu ("uploading"). */
    public void setUploading(boolean uploading) {
        // Writes the literal key "uploading", which has no KEY_ constant, through its own editor
        // and apply.
        prefs.edit().putBoolean("uploading", uploading).apply();
    }
}
