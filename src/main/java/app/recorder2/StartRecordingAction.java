/*
 * Starts a recording for the given RecorderService: marks the view state active, shows the
 * recording notification, builds the output path, creates and wires a recorder, prepares and
 * starts it, then sets recordState to 0 and starts the duration job, the amplitude timer and a 500
 * ms NotificationUpdater. When recordState is already 0 the setup is skipped, so the call only
 * resets the tick counter, marks the view state active and refreshes the notification. A failure
 * while creating, wiring or starting the recorder is logged and clears the active flag; invoke
 * returns Unit in every case.
 */
package app.recorder2;

import ac.voicenote.voicerecorder.audio.R;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.elreza.timer.services.RecorderService;

import java.io.File;
import java.io.FileDescriptor;
import java.util.Timer;

import recorder.AltFormatRecorder;
import app.recorder.Recorder;
import app.recorder.MediaRecorderWrapper;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import app.config.ConfigFlags;
import app.prefs.PreferenceHolder;
import app.helpers.ActivityHelper;
import app.storage.DirectoryUtils;
import app.helpers.FileNameUtils;
import app.storage.FileNameUtils2;
import app.storage.FileOpsUtils;

import androidx.documentfile.provider.DocumentFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StartRecordingAction extends Lambda implements Function0 {
    public final RecorderService service;

    public StartRecordingAction(RecorderService recorderService) {
        super(0);
        this.service = recorderService;
    }

    @Override
    public final Object invoke() {
        File file;
        StringBuilder sb;
        String extension;
        // The tick counter used by NotificationUpdater and DurationBroadcastJob is reset even when
        // the rest of the setup is skipped.
        RecorderService.unusedCounter = 0;
        RecorderService recorderService = this.service;
        PreferenceHolder viewState = SettingsStore.getViewState(recorderService);
        boolean useAltFormat = true;
        viewState.setActive(true);
        RecorderService.isStopped = false;
        try {
            // The last flag passes the stored isRunning preference, which defaults to false; a
            // notification failure is ignored and the start goes on.
            NotificationHelper.INSTANCE.showRecordingNotification(recorderService, String.valueOf(recorderService.getResources().getString(R.string.Recoding)), FileNameUtils.formatTime(recorderService.recordedDuration), SettingsStore.getViewState(recorderService).prefs.getBoolean("isRunning", false), recorderService);
        } catch (Exception unused) {
        }
        // Only a service that is not already recording builds a new file and recorder.
        if (recorderService.recordState != 0) {
            file = new File(SettingsStore.getViewState(recorderService).getRecordingFolder());
            if (!file.exists()) {
                file.mkdir();
            }
            // Amplitude samples from the previous recording are dropped before the new one begins.
            SettingsStore.amplitudeSamples.clear();
            // On scoped storage, fall back to the cache directory when the folder is not writable
            Object absolutePath = ConfigFlags.isScopedStorage() ? FileOpsUtils.isWritable(recorderService, file.getAbsolutePath()) ? file.getAbsolutePath() : recorderService.getCacheDir() : file.getAbsolutePath();
            // Timestamp naming runs when name_tag is 0 or ask_var is false, and numbered naming
            // runs otherwise. Both branches replace an empty ConfigFlags.format with m4a and write
            // it back.
            if (SettingsStore.getViewState(recorderService).prefs.getInt("name_tag", 0) == 0 || !SettingsStore.getViewState(recorderService).prefs.getBoolean("ask_var", true)) {
                String currentExtension = ConfigFlags.format;
                if (Intrinsics.areEqual(currentExtension, "")) {
                    currentExtension = "m4a";
                }
                ConfigFlags.format = currentExtension;
                String localName = NetworkUtils.getLocalName(recorderService);
                if (localName != null) {
                    localName = localName.toLowerCase();
                }
                String timestamp = ActivityHelper.getTimestamp(recorderService);
                extension = ConfigFlags.format;
                StringBuilder timestampBuilder = new StringBuilder();
                timestampBuilder.append(absolutePath);
                timestampBuilder.append("/");
                timestampBuilder.append(localName);
                timestampBuilder.append("_");
                timestampBuilder.append(timestamp);
                // Folder /x, local name ab, timestamp T and format m4a give /x/ab_T.m4a.
                sb = timestampBuilder;
            } else {
                String currentExtension = ConfigFlags.format;
                if (Intrinsics.areEqual(currentExtension, "")) {
                    currentExtension = "m4a";
                }
                ConfigFlags.format = currentExtension;
                SharedPreferences sharedPreferences = SettingsStore.getViewState(recorderService).prefs;
                int nextNumber = sharedPreferences.getInt("number", 0) + 1;
                // The stored number is raised and saved before use, so the first numbered file
                // gets 1. apply writes asynchronously, but the getInt below reads the new value
                // from memory.
                sharedPreferences.edit().putInt("number", nextNumber).apply();
                String localName = NetworkUtils.getLocalName(recorderService);
                if (localName != null) {
                    localName = localName.toLowerCase();
                }
                int number = SettingsStore.getViewState(recorderService).prefs.getInt("number", 0);
                extension = ConfigFlags.format;
                StringBuilder numberedBuilder = new StringBuilder();
                numberedBuilder.append(absolutePath);
                numberedBuilder.append("/");
                numberedBuilder.append(localName);
                numberedBuilder.append(" ");
                numberedBuilder.append(number);
                // Folder /x, local name ab, number 3 and format wav give /x/ab 3.wav, with a space
                // before the number.
                sb = numberedBuilder;
            }
            sb.append(".");
            sb.append(extension);
            // currFilePath is the path that output selection, setCurrentFile and
            // CancelNotificationAction read later.
            recorderService.currFilePath = sb.toString();
            Object outcome;
            try {
                Object created;
                try {
                    // The file's format (its extension) picks the engine: mp3 and wav select
                    // AltFormatRecorder, any other (m4a) selects MediaRecorderWrapper.
                    if (!ConfigFlags.format.equals("mp3") && !ConfigFlags.format.equals("wav")) {
                        useAltFormat = false;
                    }
                    recorderService.recorder = useAltFormat ? new AltFormatRecorder(recorderService) : new MediaRecorderWrapper(recorderService);
                    created = Unit.INSTANCE;
                } catch (Throwable error) {
                    throw error;
                }
                // This branch opens a write descriptor on the URI that FileOpsUtils gives for the
                // path. The next branch passes the plain path when scoped storage is on or
                // DirectoryUtils reports the path inaccessible, and the last branch, reached only
                // without scoped storage and with an accessible path, writes through a
                // DocumentFile.
                if (ConfigFlags.isScopedStorage() && FileOpsUtils.isWritable(recorderService, recorderService.currFilePath)) {
                    Uri uriForPath = FileOpsUtils.getUriForPath(recorderService, recorderService.currFilePath);
                    FileOpsUtils.grantAccess(recorderService, recorderService.currFilePath);
                    ParcelFileDescriptor openFileDescriptor = recorderService.getContentResolver().openFileDescriptor(uriForPath, "w");
                    // A null descriptor makes checkNotNull throw, and the outer catch logs it as a
                    // failed start.
                    Intrinsics.checkNotNull(openFileDescriptor);
                    FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                    Log.e("alfatage", "addFileInNewMediaStore: " + fileDescriptor);
                    Recorder recorder = recorderService.recorder;
                    if (recorder != null) {
                        Intrinsics.checkNotNull(fileDescriptor);
                        recorder.setOutputDescriptor(fileDescriptor);
                    }
                } else if (ConfigFlags.isScopedStorage() || !DirectoryUtils.isFileAccessible(recorderService, recorderService.currFilePath)) {
                    Log.e("alfatage", "addFileInNewMediaStore: " + recorderService.currFilePath);
                    Recorder recorder = recorderService.recorder;
                    if (recorder != null) {
                        recorder.setOutputPath(recorderService.currFilePath);
                    }
                } else {
                    DocumentFile parentDocument = DirectoryUtils.getDocumentFile(recorderService, FileNameUtils2.getParentPath(recorderService.currFilePath));
                    DocumentFile document;
                    if (parentDocument != null) {
                        // createFile gets an empty MIME type and the bare file name. A missing
                        // parent leaves document null, and checkNotNull then sends the failure to
                        // the outer catch.
                        document = parentDocument.createFile("", FileNameUtils2.getFileName(recorderService.currFilePath));
                    } else {
                        document = null;
                    }
                    ContentResolver contentResolver = recorderService.getContentResolver();
                    Intrinsics.checkNotNull(document);
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(document.getUri(), "w");
                    Intrinsics.checkNotNull(openFileDescriptor);
                    FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                    Recorder recorder = recorderService.recorder;
                    if (recorder != null) {
                        Intrinsics.checkNotNull(fileDescriptor);
                        recorder.setOutputDescriptor(fileDescriptor);
                    }
                }
                Object started;
                try {
                    Recorder preparedRecorder = recorderService.recorder;
                    if (preparedRecorder != null) {
                        // prepare must come before start; both are skipped when no recorder was
                        // set.
                        preparedRecorder.prepare();
                    }
                    SettingsStore.getViewState(recorderService).setCurrentFile(recorderService.currFilePath);
                    Log.e("notification2", "onCreate:  ".concat(SettingsStore.getViewState(recorderService).getCurrentFileName()));
                    Recorder startedRecorder = recorderService.recorder;
                    if (startedRecorder != null) {
                        startedRecorder.start();
                        started = Unit.INSTANCE;
                    } else {
                        started = null;
                    }
                } catch (Throwable error) {
                    throw error;
                }
                // recordState becomes 0 only after prepare and start succeed; a failure there goes
                // to the outer catch.
                recorderService.recordState = 0;
                // ConfigFlags.recordingState copies the service's state for readers outside the
                // service.
                ConfigFlags.recordingState = 0;
                // Failures in this block are swallowed, so the timer setup below still runs.
                try {
                    DurationBroadcastJob durationBroadcastJob = new DurationBroadcastJob(recorderService, null);
                    BuildersKt.launch(recorderService.coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, durationBroadcastJob);
                    recorderService.broadcastStatus();
                    recorderService.startAmplitudeTimer();
                    // If ConfigFlags.execute runs this new action, recordState is already 0, so it
                    // only resets the counter and refreshes the notification.
                    ConfigFlags.execute(new StartRecordingAction(recorderService));
                } catch (Exception unused) {
                }
                // The old timer is replaced because a cancelled Timer rejects new tasks; the
                // updater runs at once and then every 500 ms.
                recorderService.recordTimer.cancel();
                recorderService.recordTimer = new Timer();
                Timer timer = recorderService.recordTimer;
                NotificationUpdater notificationUpdater = new NotificationUpdater(recorderService);
                long delay = 0;
                timer.schedule(notificationUpdater, delay, 500L);
                // startAmplitudeTimer runs again here, outside the block that swallows failures.
                recorderService.startAmplitudeTimer();
                outcome = Unit.INSTANCE;
            } catch (Throwable error) {
                // Any throwable from recorder creation through timer setup ends here; recordState
                // keeps its previous value when the failure comes before the state change.
                Log.e("alfatage", "startRecording failed", error);
                viewState.setActive(false);
                outcome = ResultKt.createFailure(error);
            }
        }
        return Unit.INSTANCE;
    }
}
