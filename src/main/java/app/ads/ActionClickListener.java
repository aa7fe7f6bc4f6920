/*
 * Routes a view click to one of four behaviours chosen by the type code, and each behaviour casts
 * target to the class it expects. Type 0 starts biometric authentication on the lock screen, 1
 * validates the trimmer's fields and launches a two-coroutine save, 2 finishes the trash screen,
 * and any other value runs the home screen's record-button flow. The creator must pair type and
 * target correctly, because a mismatch fails at the cast. The trimmer and record flows keep state
 * in flags on their targets, canSave and needsPermission, and the record flow also resets static
 * settings in ConfigFlags, SettingsStore and RecorderService.
 */
package app.ads;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.config.ConfigFlags;
import app.databinding.ActivityTrimmerBinding;
import app.dialog.PermissionDialogFragment;
import app.dispatch.WindowUtils;
import biometric.BiometricHelper;
import app.model.Recording;
import app.player.HomeFragment;
import app.player.ResumePlayerAction;
import app.prefs.PreferenceHolder;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import app.text.StringUtils;
import app.ui2.RingtoneSaveTask;
import app.ui2.SaveRingtoneJob;
import app.ui2.TrimmerStopAction;
import app.helpers.ActivityHelper;
import app.storage.FileNameUtils2;
import app.storage.FileOpsUtils;

import com.elreza.timer.App;
import com.elreza.timer.AppLockActivity;
import com.elreza.timer.activities.AudioTrimmerActivity2;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.TrashActivity;
import com.elreza.timer.services.RecorderService;

import java.io.File;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1 and 2 are explicit cases, and every other value, including
     * negatives, falls to the home-screen default.
     */
    public final int type;
    /**
     * Held as Object so that one listener class can serve all four screens; onClick casts it to
     * AppLockActivity, AudioTrimmerActivity2, TrashActivity or HomeFragment according to type.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only by the two rejection branches of case 1, to the trimmer binding whose
        // progress view is shown again at their shared tail.
        ActivityTrimmerBinding progressBinding;
        // Becomes 1 only when the trimmer's progress dialog exists and is showing; the two
        // rejection branches are exclusive, so one click sets it at most once.
        int dialogShowing = 0;
        Boolean canSaveFlag;
        switch (this.type) {
            case 0:
                AppLockActivity appLockActivity = (AppLockActivity) this.target;
                int lockRequestCode = AppLockActivity.requestCode;
                ((BiometricHelper) appLockActivity.biometricHelperLazy.getValue()).authenticate();
                return;
            case 1:
                AudioTrimmerActivity2 audioTrimmerActivity2 = (AudioTrimmerActivity2) this.target;
                int trimmerRequestCode = AudioTrimmerActivity2.requestCode;
                Log.e("alfatage", "click: " + audioTrimmerActivity2.canSave);
                // canSave gates saving: it is cleared at once so further taps are ignored, a
                // rejection below sets it back to true, and the save path returns with it still
                // false.
                canSaveFlag = Boolean.valueOf(audioTrimmerActivity2.canSave);
                if (canSaveFlag.booleanValue()) {
                    Log.e("alfatage", "click: " + canSaveFlag);
                    audioTrimmerActivity2.canSave = false;
                    audioTrimmerActivity2.stopPlayer();
                    // TrimmerStopAction is posted through ConfigFlags.post only when wasPlaying is
                    // set, after the player has already been stopped.
                    if (audioTrimmerActivity2.wasPlaying) {
                        ConfigFlags.post(new TrimmerStopAction(audioTrimmerActivity2));
                    }
                    ActivityTrimmerBinding trimBinding = audioTrimmerActivity2.binding;
                    // 8 is View.GONE: the save controls and the progress view are hidden while the
                    // request is checked, and a rejection shows them again with 0, View.VISIBLE.
                    trimBinding.saveLayout.setVisibility(8);
                    ActivityTrimmerBinding trimBinding2 = audioTrimmerActivity2.binding;
                    trimBinding2.progress.setVisibility(8);
                    ActivityTrimmerBinding trimBinding3 = audioTrimmerActivity2.binding;
                    // Start, end and duration are all parsed with parseTime; only the parsed
                    // duration is validated, while start and end go unchanged to the save job and
                    // task.
                    float parseTime = AudioTrimmerActivity2.parseTime(trimBinding3.startField.getText().toString());
                    ActivityTrimmerBinding trimBinding4 = audioTrimmerActivity2.binding;
                    float parseTime2 = AudioTrimmerActivity2.parseTime(trimBinding4.endField.getText().toString());
                    ActivityTrimmerBinding trimBinding5 = audioTrimmerActivity2.binding;
                    float parseTime3 = AudioTrimmerActivity2.parseTime(trimBinding5.durationField.getText().toString());
                    Recording recording = audioTrimmerActivity2.recording;
                    // The length limit uses the recording's stored duration, not the parsed
                    // duration field.
                    Integer duration = recording != null ? recording.duration : null;
                    Log.e("alfatage", "saveRingtone: " + duration.intValue());
                    Recording recording2 = audioTrimmerActivity2.recording;
                    Integer duration2 = recording2 != null ? recording2.duration : null;
                    // Recordings over the maximum length cannot be trimmed
                    if (duration2.intValue() > 31711) {
                        // A progress dialog is dismissed only while the activity is neither
                        // finishing nor destroyed and the dialog exists and is showing, so no
                        // dismiss is attempted on a dead window.
                        if (!audioTrimmerActivity2.isFinishing() && !audioTrimmerActivity2.isDestroyed()) {
                            Dialog dialog = audioTrimmerActivity2.progressDialog;
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialogShowing = 1;
                                }
                                if (dialogShowing == 0) {
                                } else {
                                    Dialog dialog2 = audioTrimmerActivity2.progressDialog;
                                    if (dialog2 != null) {
                                        dialog2.dismiss();
                                    }
                                }
                            }
                        }
                        // Example: a stored duration of 31712 is rejected here with the maxtrim
                        // message, while 31711 passes on to the duration-field check.
                        ActivityHelper.showToast(audioTrimmerActivity2, R.string.maxtrim);
                        ActivityTrimmerBinding trimBinding6 = audioTrimmerActivity2.binding;
                        trimBinding6.saveLayout.setVisibility(0);
                        progressBinding = audioTrimmerActivity2.binding;
                    } else if (parseTime3 <= 2.0d) {
                        if (!audioTrimmerActivity2.isFinishing() && !audioTrimmerActivity2.isDestroyed()) {
                            Dialog dialog3 = audioTrimmerActivity2.progressDialog;
                            if (dialog3 != null) {
                                if (dialog3.isShowing()) {
                                    dialogShowing = 1;
                                }
                                if (dialogShowing == 0) {
                                } else {
                                    Dialog dialog4 = audioTrimmerActivity2.progressDialog;
                                    if (dialog4 != null) {
                                        dialog4.dismiss();
                                    }
                                }
                            }
                        }
                        ActivityHelper.showToast(audioTrimmerActivity2, R.string.audio_should);
                        ActivityTrimmerBinding trimBinding8 = audioTrimmerActivity2.binding;
                        trimBinding8.saveLayout.setVisibility(0);
                        progressBinding = audioTrimmerActivity2.binding;
                    } else {
                        // mkdir creates only the last path element, so the recording directory's
                        // parent has to exist already for it to be created here.
                        File file = new File((SettingsStore.get(audioTrimmerActivity2).getRecordingDir()));
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // Falls back to the cache directory when the recording folder is not usable
                        Object outputDir = ConfigFlags.isScopedStorage() ? !FileOpsUtils.isWritable(audioTrimmerActivity2, file.getAbsolutePath()) ? audioTrimmerActivity2.getCacheDir() : file.getAbsolutePath() : file.getAbsolutePath();
                        String deviceName = NetworkUtils.getDeviceName(audioTrimmerActivity2);
                        String timestamp = ActivityHelper.getTimestamp(audioTrimmerActivity2);
                        String extension = SettingsStore.get(audioTrimmerActivity2).getExtension();
                        String deviceNameLower = deviceName != null ? deviceName.toLowerCase() : null;
                        // outputDir is a File in the cache case and a String otherwise, and
                        // concatenation uses the File's string form either way. Example: directory
                        // /rec, device name ABC, timestamp T and extension mp3 give
                        // /rec/abc_T.mp3.
                        String outputPath = outputDir + "/" + deviceNameLower + "_" + timestamp + "." + extension;
                        // A mutable box handed to RingtoneSaveTask. It first holds the bare file
                        // name from FileNameUtils2 and is then overwritten with the normalized,
                        // lower-cased form, which is the value the task receives.
                        Ref.ObjectRef<String> nameRef = new Ref.ObjectRef<>();
                        String fileName = FileNameUtils2.getFileName(outputPath);
                        nameRef.element = fileName;
                        String lowerCase2 = StringUtils.normalize(fileName).toLowerCase();
                        nameRef.element = lowerCase2;
                        File file2 = new File(outputPath);
                        // Starts true and is the single flag object given to both the IO-side
                        // SaveRingtoneJob and the main-thread RingtoneSaveTask, so a write by one
                        // is seen by the other through the same reference.
                        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                        booleanRef.element = true;
                        // The save job runs on the IO dispatcher in the activity's scope. Its Job
                        // handle is kept so the main-thread task can be given it along with the
                        // same path, times and flag.
                        Job saveJob = BuildersKt.launch(audioTrimmerActivity2.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveRingtoneJob(audioTrimmerActivity2, outputPath, parseTime, parseTime2, booleanRef, null));
                        RingtoneSaveTask saveTask = new RingtoneSaveTask(saveJob, booleanRef, outputPath, audioTrimmerActivity2, 0, file2, parseTime, parseTime2, nameRef);
                        // Both coroutines start with default scheduling in the same scope, so
                        // launch order alone does not order their work; any coordination goes
                        // through the Job and booleanRef passed to the task.
                        BuildersKt.launch(audioTrimmerActivity2.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> saveTask.run(continuation));
                        // Returns without touching the progress view or canSave, which stays false
                        // from the start of this click.
                        return;
                    }
                    // Shared tail of both rejections: the progress view is shown again and canSave
                    // is restored so the user can retry.
                    progressBinding.progress.setVisibility(0);
                    audioTrimmerActivity2.canSave = true;
                    return;
                }
                // canSave was false, so apart from the log line the click does nothing.
                return;
            case 2:
                TrashActivity trashActivity = (TrashActivity) this.target;
                int trashPosition = TrashActivity.DEFAULT_POSITION;
                // Finishes the trash screen directly, with no result set first.
                trashActivity.finish();
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeFlag = HomeFragment.DEFAULT_FLAG;
                // Set on every record click before the gate is tested, so it changes even when the
                // click is then ignored.
                homeFragment.selectedText = "standardCV";
                Boolean needsPermission = Boolean.valueOf(homeFragment.needsPermission);
                ActivityResultLauncher<String> launcher;
                // needsPermission is the record button's gate: when it is false the click only
                // logs. Several paths set it back to true, among them those opening the recording
                // screen or the permission dialog.
                if (needsPermission.booleanValue()) {
                    if (ConfigFlags.isScopedStorage()) {
                        // On scoped storage the gate is closed first. Paths ending in
                        // startRecording or a permission request leave it closed, so later clicks
                        // are ignored until it is set true again.
                        homeFragment.needsPermission = false;
                        // One manufacturer gets an extra flow driven by two stored preferences:
                        // open_once, read as an int with default 1, and ask_once, a flag with
                        // default false.
                        if ("samsung".equals(homeFragment.manufacturer)) {
                            FragmentActivity countActivity = homeFragment.h();
                            Integer openCount = countActivity != null ? Integer.valueOf(ActivityHelper.getPreferences(countActivity).prefs.getInt("open_once", 1)) : null;
                            // Example: with open_once at 1 or 2, or with permission check 4
                            // failing, control skips to the shared fallback below. At 3 or more
                            // with the check passing, ask_once picks between recording and the
                            // dialog.
                            if (openCount.intValue() >= 3) {
                                FragmentActivity audioCheckActivity = homeFragment.h();
                                if (audioCheckActivity != null && ActivityHelper.checkPermission(audioCheckActivity, 4)) {
                                    FragmentActivity askActivity = homeFragment.h();
                                    if (askActivity != null && ActivityHelper.getPreferences(askActivity).prefs.getBoolean("ask_once", false)) {
                                        FragmentActivity audioCheckActivity2 = homeFragment.h();
                                        // The same check is made again; if it fails here,
                                        // RECORD_AUDIO is requested through permissionLauncher.
                                        if (audioCheckActivity2 != null && ActivityHelper.checkPermission(audioCheckActivity2, 4)) {
                                            Activity premiumActivity = homeFragment.h();
                                            Application premiumApplication;
                                            // A null activity or application counts as not
                                            // premium.
                                            boolean isPremium = premiumActivity != null && (premiumApplication = premiumActivity.getApplication()) != null && ActivityHelper.getPreferences(premiumApplication).isPremium();
                                            if (isPremium) {
                                                // Premium users open RecodingActivity through
                                                // recordingLauncher after the shared recording state
                                                // is reset. The reset drops remoteConfigHolder on
                                                // the App, puts ConfigFlags back to a 44100 sample
                                                // rate, a 128000 bit rate, channel config 16 and
                                                // m4a, and empties SettingsStore's index and both
                                                // lists. The same block is repeated in every launch
                                                // path, so a change to these defaults has to be made
                                                // in each copy.
                                                Intent intent = new Intent(homeFragment.j(), RecodingActivity.class);
                                                Activity launchActivity = homeFragment.h();
                                                PreferenceHolder preferences = null;
                                                Application launchApplication = launchActivity != null ? launchActivity.getApplication() : null;
                                                App app = launchApplication instanceof App ? (App) launchApplication : null;
                                                if (app != null) {
                                                    app.remoteConfigHolder = null;
                                                }
                                                ConfigFlags.sampleRate = 44100;
                                                ConfigFlags.bitRate = 128000;
                                                SettingsStore.recordingIndex = 0;
                                                SettingsStore.recordings.clear();
                                                SettingsStore.selected.clear();
                                                ConfigFlags.channelConfig = 16;
                                                ConfigFlags.format = "m4a";
                                                // The gate is reopened before launch so the next
                                                // click is handled again, and the recorder's stopped
                                                // flag is cleared.
                                                homeFragment.needsPermission = true;
                                                RecorderService.isStopped = false;
                                                FragmentActivity prefsActivity = homeFragment.h();
                                                if (prefsActivity != null) {
                                                    preferences = ActivityHelper.getPreferences(prefsActivity);
                                                }
                                                // Without preferences the string-resource step is
                                                // skipped, but the recording screen is still
                                                // launched.
                                                if (preferences == null) {
                                                    homeFragment.recordingLauncher.launch(intent);
                                                    return;
                                                }
                                                WindowUtils.applyStringResource(homeFragment, R.string.standard, "getString(...)", preferences);
                                                homeFragment.recordingLauncher.launch(intent);
                                                return;
                                            }
                                            // Non-premium users record in place through
                                            // startRecording, and the gate stays closed.
                                            homeFragment.startRecording();
                                            return;
                                        }
                                        launcher = homeFragment.permissionLauncher;
                                        launcher.launch("android.permission.RECORD_AUDIO");
                                        return;
                                    } else {
                                        // With ask_once false the permission dialog is shown
                                        // instead. The gate reopens only when an activity and a
                                        // fragment manager are available; otherwise the click ends
                                        // with it closed.
                                        FragmentActivity sheetActivity = homeFragment.h();
                                        if (sheetActivity != null) {
                                            FragmentManager fragmentManager = sheetActivity.getSupportFragmentManager();
                                            if (fragmentManager != null) {
                                                homeFragment.needsPermission = true;
                                                // The dialog carries a ResumePlayerAction for this
                                                // fragment and is added under the tag
                                                // RateUsBottomSheet, the tag any lookup of it must
                                                // use.
                                                new PermissionDialogFragment(new ResumePlayerAction(homeFragment)).show(fragmentManager, "RateUsBottomSheet");
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                            // Fallback for this manufacturer when open_once is below 3 or the
                            // first check fails. If check 4 passes, the recording screen opens
                            // with no premium test; otherwise RECORD_AUDIO is requested at the
                            // end.
                            FragmentActivity fallbackActivity = homeFragment.h();
                            if (fallbackActivity != null && ActivityHelper.checkPermission(fallbackActivity, 4)) {
                                Intent intent = new Intent(homeFragment.j(), RecodingActivity.class);
                                Activity launchActivity = homeFragment.h();
                                PreferenceHolder preferences = null;
                                Application launchApplication = launchActivity != null ? launchActivity.getApplication() : null;
                                App app = launchApplication instanceof App ? (App) launchApplication : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.recordings.clear();
                                SettingsStore.selected.clear();
                                ConfigFlags.channelConfig = 16;
                                ConfigFlags.format = "m4a";
                                homeFragment.needsPermission = true;
                                RecorderService.isStopped = false;
                                FragmentActivity prefsActivity = homeFragment.h();
                                if (prefsActivity != null) {
                                    preferences = ActivityHelper.getPreferences(prefsActivity);
                                }
                                if (preferences != null) {
                                    WindowUtils.applyStringResource(homeFragment, R.string.standard, "getString(...)", preferences);
                                }
                                homeFragment.recordingLauncher.launch(intent);
                                return;
                            }
                            // launcher is only chosen here; the request itself is made once, at
                            // the end of the method.
                            launcher = homeFragment.permissionLauncher;
                        } else {
                            // Other manufacturers on scoped storage: check 4 alone decides between
                            // recording and a RECORD_AUDIO request. Recording opens the screen for
                            // premium users and calls startRecording otherwise.
                            FragmentActivity checkActivity = homeFragment.h();
                            if (checkActivity != null && ActivityHelper.checkPermission(checkActivity, 4)) {
                                Activity premiumActivity = homeFragment.h();
                                Application premiumApplication;
                                boolean isPremium = premiumActivity != null && (premiumApplication = premiumActivity.getApplication()) != null && ActivityHelper.getPreferences(premiumApplication).isPremium();
                                if (isPremium) {
                                    Intent intent = new Intent(homeFragment.j(), RecodingActivity.class);
                                    Activity launchActivity = homeFragment.h();
                                    PreferenceHolder preferences = null;
                                    Application launchApplication = launchActivity != null ? launchActivity.getApplication() : null;
                                    App app = launchApplication instanceof App ? (App) launchApplication : null;
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.recordings.clear();
                                    SettingsStore.selected.clear();
                                    ConfigFlags.channelConfig = 16;
                                    ConfigFlags.format = "m4a";
                                    homeFragment.needsPermission = true;
                                    RecorderService.isStopped = false;
                                    FragmentActivity prefsActivity = homeFragment.h();
                                    if (prefsActivity != null) {
                                        preferences = ActivityHelper.getPreferences(prefsActivity);
                                    }
                                    if (preferences != null) {
                                        WindowUtils.applyStringResource(homeFragment, R.string.standard, "getString(...)", preferences);
                                    }
                                    homeFragment.recordingLauncher.launch(intent);
                                    return;
                                }
                                homeFragment.startRecording();
                                return;
                            }
                            launcher = homeFragment.permissionLauncher;
                        }
                    } else {
                        // Before scoped storage, checks 4 and 2 must both pass to record. The gate
                        // was not closed on this path, so it stays open whichever way recording
                        // starts.
                        FragmentActivity audioActivity = homeFragment.h();
                        if (audioActivity != null && ActivityHelper.checkPermission(audioActivity, 4)) {
                            FragmentActivity storageActivity = homeFragment.h();
                            if (storageActivity != null && ActivityHelper.checkPermission(storageActivity, 2)) {
                                Activity premiumActivity = homeFragment.h();
                                Application premiumApplication;
                                boolean isPremium = premiumActivity != null && (premiumApplication = premiumActivity.getApplication()) != null && ActivityHelper.getPreferences(premiumApplication).isPremium();
                                if (isPremium) {
                                    Intent intent = new Intent(homeFragment.j(), RecodingActivity.class);
                                    Activity launchActivity = homeFragment.h();
                                    PreferenceHolder preferences = null;
                                    Application launchApplication = launchActivity != null ? launchActivity.getApplication() : null;
                                    App app = launchApplication instanceof App ? (App) launchApplication : null;
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.recordings.clear();
                                    SettingsStore.selected.clear();
                                    ConfigFlags.channelConfig = 16;
                                    ConfigFlags.format = "m4a";
                                    homeFragment.needsPermission = true;
                                    RecorderService.isStopped = false;
                                    FragmentActivity prefsActivity = homeFragment.h();
                                    if (prefsActivity != null) {
                                        preferences = ActivityHelper.getPreferences(prefsActivity);
                                    }
                                    if (preferences == null) {
                                        homeFragment.recordingLauncher.launch(intent);
                                        return;
                                    }
                                    WindowUtils.applyStringResource(homeFragment, R.string.standard, "getString(...)", preferences);
                                    homeFragment.recordingLauncher.launch(intent);
                                    return;
                                }
                                homeFragment.startRecording();
                                return;
                            }
                        }
                        // If either check failed, the gate is set open and one permission is
                        // requested. Example: with check 4 passing and 2 failing, or with no
                        // activity, WRITE_EXTERNAL_STORAGE is requested; with 4 failing,
                        // RECORD_AUDIO goes through recordAudioPermissionLauncher.
                        homeFragment.needsPermission = true;
                        FragmentActivity requestActivity = homeFragment.h();
                        if (requestActivity == null || ActivityHelper.checkPermission(requestActivity, 4)) {
                            homeFragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                            return;
                        }
                        launcher = homeFragment.recordAudioPermissionLauncher;
                    }
                } else {
                    // The gate is closed, so only a log line is written and nothing is launched.
                    Log.e("alfatage", "onViewCreated: " + needsPermission);
                    return;
                }
                // Single request point for the branches that picked a launcher: permissionLauncher
                // on scoped storage or recordAudioPermissionLauncher before it, both asking for
                // RECORD_AUDIO.
                launcher.launch("android.permission.RECORD_AUDIO");
                return;
        }
    }
}
