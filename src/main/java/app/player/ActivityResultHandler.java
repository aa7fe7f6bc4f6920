/*
 * Handles the results of two launchers owned by a HomeFragment: one returns an ActivityResult, the
 * other a permission grant as a Boolean. After a launch result, it stores the "ask_once"
 * preference and logs whether the result was allowed or denied. Whether after a launch result or a
 * granted permission, it then writes recording settings for the mode in the fragment's
 * selectedText into the static fields of ConfigFlags, SettingsStore and RecorderService, and opens
 * RecodingActivity through the fragment's recordingLauncher. A denied permission instead sets the
 * "openonece" preference or may show a PermissionFragment sheet, depending on the rationale flag
 * and a stored count.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dispatch.WindowUtils;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.PermissionFragment;
import app.analytics2.AnalyticsLogger;
import app.recording.SettingsStore;
import app.helpers.ActivityHelper;
import app.config.ConfigFlags;
import app.prefs.PreferenceHolder;

// Callback for the home screen's launchers: kind 0 receives an activity result, any other kind a permission grant.
public final class ActivityResultHandler implements ActivityResultCallback {

    /**
     * Chooses the handler: 0 means the callback object is cast to ActivityResult, any other value
     * to Boolean, so the launcher this is registered with must produce the matching type or the
     * cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Fragment whose selectedText, recordingLauncher and needsPermission are read and written by
     * both handlers.
     */
    public final HomeFragment owner;

    public ActivityResultHandler(HomeFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        if (this.kind == 0) {
            ActivityResultHandler.onLaunchResult((ActivityResult) obj, this.owner);
        } else {
            ActivityResultHandler.onPermissionResult((Boolean) obj, this.owner);
        }
    }

    /**
     * The "ask_once" preference is set to true on both outcomes, so only the logged event differs;
     * the mode setup below runs whatever the result code was.
     */
    private static void onLaunchResult(final ActivityResult activityResult, HomeFragment owner) {
        boolean canStart;
        ActivityResultLauncher<Intent> recordingLauncher;
        App app;
        Activity act;
        Application appCtx;
        Application hostApp;
        int activityRes;
        int intentFlags;

        // -1 is Activity.RESULT_OK; any other code, such as RESULT_CANCELED (0), takes the denied
        // branch.
        if (activityResult.getResultCode() == -1) {
            FragmentActivity hostActivity = owner.getActivity();
            // When the fragment is detached, getActivity returns null, so no holder is found and
            // the preference write is skipped without error.
            PreferenceHolder holder = hostActivity != null ? ActivityHelper.holderFor(hostActivity) : null;
            if (holder != null) {
                holder.prefs.edit().putBoolean("ask_once", true).apply();
            }
            FragmentActivity hostActivityDup = owner.getActivity();
            if (hostActivityDup != null) {
                AnalyticsLogger.logEvent(hostActivityDup, "bgallowed");
            }
        } else {
            FragmentActivity hostActivity = owner.getActivity();
            if (hostActivity != null) {
                AnalyticsLogger.logEvent(hostActivity, "bgdenied");
            }
            FragmentActivity hostActivityDup = owner.getActivity();
            PreferenceHolder holder = hostActivityDup != null ? ActivityHelper.holderFor(hostActivityDup) : null;
            if (holder != null) {
                holder.prefs.edit().putBoolean("ask_once", true).apply();
            }
        }
        // Read once here and reused by whichever mode case launches below.
        recordingLauncher = owner.recordingLauncher;

        // Modes match exactly and case-sensitively. Text matching no case leaves the method
        // without changing any settings, and a null selectedText makes the String switch throw
        // NullPointerException.
        switch (owner.selectedText) {
            case "standardCV":
                Activity act4 = owner.getActivity();
                // canStart is true only when the fragment has an activity, that activity has an
                // application, and the application's holder reports isAllowed(); any missing link
                // means false.
                if (act4 == null || (appCtx = act4.getApplication()) == null || !ActivityHelper.holderFor(appCtx).isAllowed()) {
                    canStart = false;
                } else {
                    canStart = true;
                }
                // Only the allowed path resets the shared settings and launches the activity;
                // otherwise the owner's startRecording takes over.
                if (canStart) {
                    Intent intent = new Intent(owner.getContext(), RecodingActivity.class);
                    act = owner.getActivity();
                    hostApp = act != null ? act.getApplication() : null;
                    // The remote config holder is cleared only when the application really is an
                    // App; any other Application type skips that step.
                    app = hostApp instanceof App ? (App) hostApp : null;
                    if (app != null) {
                        app.remoteConfigHolder = null;
                    }
                    // Standard preset: 44100 sample rate, 128000 bit rate, m4a output. Its
                    // channelConfig of 16 is the only value that differs from the music preset.
                    ConfigFlags.sampleRate = 44100;
                    ConfigFlags.bitRate = 128000;
                    // Index and both file lists are reset before launching, so the new session
                    // starts at index 0 with empty lists.
                    SettingsStore.recordingIndex = 0;
                    SettingsStore.recordedFiles.clear();
                    SettingsStore.pendingFiles.clear();
                    ConfigFlags.channelConfig = 16;
                    ConfigFlags.format = "m4a";
                    // needsPermission is raised before the launch, as in every mode that reaches
                    // launch.
                    owner.needsPermission = true;
                    RecorderService.isStopped = false;
                    activityRes = R.string.standard;
                    FragmentActivity errVH = owner.getActivity();
                    PreferenceHolder errHolder = errVH != null ? ActivityHelper.holderFor(errVH) : null;
                    // The dispatch with the mode's string resource runs only when a holder could
                    // be obtained, but the launch below happens either way.
                    if (errHolder != null) {
                        WindowUtils.dispatch(owner, activityRes, "getString(...)", errHolder);
                    }
                    recordingLauncher.launch(intent);
                } else {
                    // This path changes no static settings and launches nothing from here; the
                    // "standard" event below is still logged.
                    owner.startRecording();
                }
                // Logging runs for both the launch and the fallback path, and is skipped only when
                // the fragment has no context.
                Context ctx4 = owner.getContext();
                if (ctx4 != null) {
                    AnalyticsLogger.logEvent(ctx4, "standard");
                }
                return;
            // Meeting preset: 44100 sample rate, 256000 bit rate, channelConfig 12, m4a. It
            // differs from the music preset only in doubling the bit rate. Unlike standard, it
            // launches with no isAllowed check.
            case "meetingCV":
                Intent meetIntent = new Intent(owner.getContext(), RecodingActivity.class);
                act = owner.getActivity();
                hostApp = act != null ? act.getApplication() : null;
                app = hostApp instanceof App ? (App) hostApp : null;
                if (app != null) {
                    app.remoteConfigHolder = null;
                }
                ConfigFlags.sampleRate = 44100;
                ConfigFlags.bitRate = 256000;
                ConfigFlags.format = "m4a";
                ConfigFlags.channelConfig = 12;
                RecorderService.isStopped = false;
                SettingsStore.recordingIndex = 0;
                SettingsStore.recordedFiles.clear();
                SettingsStore.pendingFiles.clear();
                owner.needsPermission = true;
                intentFlags = R.string.meeting_lectures;
                FragmentActivity actMeet = owner.getActivity();
                PreferenceHolder holderMeet = actMeet != null ? ActivityHelper.holderFor(actMeet) : null;
                if (holderMeet != null) {
                    WindowUtils.dispatch(owner, intentFlags, "getString(...)", holderMeet);
                }
                recordingLauncher.launch(meetIntent);
                Context ctxMeet = owner.getContext();
                if (ctxMeet != null) {
                    AnalyticsLogger.logEvent(ctxMeet, "meeting");
                }
                return;
            // Custom mode reads each value from SettingsStore.settingsFor, calling getActivity
            // again for every field instead of reusing one activity.
            case "meetingCustom":
                Intent customIntent = new Intent(owner.getContext(), RecodingActivity.class);
                act = owner.getActivity();
                hostApp = act != null ? act.getApplication() : null;
                app = hostApp instanceof App ? (App) hostApp : null;
                if (app != null) {
                    app.remoteConfigHolder = null;
                }
                FragmentActivity actSR = owner.getActivity();
                Integer nullSR = actSR != null ? SettingsStore.settingsFor(actSR).getSampleRate() : null;
                // If the fragment is detached, the value is null and checkNotNull throws
                // NullPointerException, so nothing further runs, including the launch.
                Intrinsics.checkNotNull(nullSR);
                // Auto-unboxing stores the Integer into the numeric field.
                ConfigFlags.sampleRate = nullSR;
                FragmentActivity actBR = owner.getActivity();
                Integer nullBR = actBR != null ? SettingsStore.settingsFor(actBR).getBitRate() : null;
                Intrinsics.checkNotNull(nullBR);
                // Fields are assigned one at a time, so a throw at a later check, such as
                // channels, leaves the earlier sample rate and bit rate already changed.
                ConfigFlags.bitRate = nullBR;

                FragmentActivity actCH = owner.getActivity();
                Integer nullChannel = actCH != null ? SettingsStore.settingsFor(actCH).getChannels() : null;
                Intrinsics.checkNotNull(nullChannel);
                ConfigFlags.channelConfig = nullChannel;

                // The session reset comes after all three numeric reads, so a failed read leaves
                // the index and file lists untouched.
                RecorderService.isStopped = false;
                SettingsStore.recordingIndex = 0;
                SettingsStore.recordedFiles.clear();
                SettingsStore.pendingFiles.clear();
                owner.needsPermission = true;

                FragmentActivity actFMT = owner.getActivity();
                // Unlike the numeric fields, format gets no null check; whatever is obtained is
                // turned into text with String.valueOf.
                ConfigFlags.format = String.valueOf(actFMT != null ? SettingsStore.settingsFor(actFMT).getFormat() : null);
                intentFlags = R.string.custom;
                FragmentActivity actCustom = owner.getActivity();
                PreferenceHolder holderCustom = actCustom != null ? ActivityHelper.holderFor(actCustom) : null;
                if (holderCustom != null) {
                    WindowUtils.dispatch(owner, intentFlags, "getString(...)", holderCustom);
                }
                // The custom intent carries no extras; the chosen settings travel only through the
                // static fields set above.
                recordingLauncher.launch(customIntent);
                Context ctxCustom = owner.getContext();
                if (ctxCustom != null) {
                    AnalyticsLogger.logEvent(ctxCustom, "Custom");
                }
                return;
            // Music preset: 44100 sample rate, 128000 bit rate, channelConfig 12, m4a.
            case "musicCV":
                Intent musicIntent = new Intent(owner.getContext(), RecodingActivity.class);
                act = owner.getActivity();
                hostApp = act != null ? act.getApplication() : null;
                app = hostApp instanceof App ? (App) hostApp : null;
                if (app != null) {
                    app.remoteConfigHolder = null;
                }
                ConfigFlags.sampleRate = 44100;
                ConfigFlags.bitRate = 128000;
                ConfigFlags.channelConfig = 12;
                ConfigFlags.format = "m4a";
                RecorderService.isStopped = false;
                SettingsStore.recordingIndex = 0;
                SettingsStore.recordedFiles.clear();
                SettingsStore.pendingFiles.clear();
                owner.needsPermission = true;

                int intentFlags2 = R.string.music_Raw;
                FragmentActivity actMusic = owner.getActivity();

                PreferenceHolder holderMusic = actMusic != null ? ActivityHelper.holderFor(actMusic) : null;
                if (holderMusic != null) {
                    WindowUtils.dispatch(owner, intentFlags2, "getString(...)", holderMusic);
                }
                // Music is the last case, so the method ends after its logging without an explicit
                // return.
                recordingLauncher.launch(musicIntent);
                Context musicCtx = owner.getContext();
                if (musicCtx != null) {
                    AnalyticsLogger.logEvent(musicCtx, "music");
                }
        }
    }

    /**
     * Only a grant configures and launches. Each granted case returns, so the final
     * needsPermission assignment is reached only on denial.
     */
    private static void onPermissionResult(final Boolean hasPermission, HomeFragment source) {
        ActivityResultLauncher<Intent> recordingLauncher;
        Activity activity;
        Application hostApp;
        App app;
        PreferenceHolder holder;
        boolean canStart;
        // Unboxing the Boolean throws NullPointerException if the launcher delivered null.
        if (hasPermission.booleanValue()) {
            recordingLauncher = source.recordingLauncher;
            // Same mode table and presets as onLaunchResult, with the same isAllowed gate for
            // standard.
            switch (source.selectedText) {
                case "standardCV":
                    Activity activity2 = source.getActivity();
                    Application application2;
                    if (activity2 == null || (application2 = activity2.getApplication()) == null || !ActivityHelper.holderFor(application2).isAllowed()) {
                        canStart = false;
                    } else {
                        canStart = true;
                    }
                    if (canStart) {
                        Intent intent = new Intent(source.getContext(), RecodingActivity.class);
                        activity = source.getActivity();
                        hostApp = activity != null ? activity.getApplication() : null;
                        app = hostApp instanceof App ? (App) hostApp : null;
                        if (app != null) {
                            app.remoteConfigHolder = null;
                        }
                        ConfigFlags.sampleRate = 44100;
                        ConfigFlags.bitRate = 128000;
                        SettingsStore.recordingIndex = 0;
                        SettingsStore.recordedFiles.clear();
                        SettingsStore.pendingFiles.clear();
                        ConfigFlags.channelConfig = 16;
                        ConfigFlags.format = "m4a";
                        source.needsPermission = true;
                        RecorderService.isStopped = false;
                        FragmentActivity standardActivity = source.getActivity();
                        holder = standardActivity != null ? ActivityHelper.holderFor(standardActivity) : null;
                        if (holder != null) {
                            WindowUtils.dispatch(source, R.string.standard, "getString(...)", holder);
                        }
                        // Launches only after every static setting above is written, matching the
                        // order used in onLaunchResult.
                        recordingLauncher.launch(intent);
                    } else {
                        // If the standard gate fails, control passes to the owner, and "standard"
                        // is still logged below.
                        source.startRecording();
                    }
                    Context ctx4 = source.getContext();
                    if (ctx4 != null) {
                        AnalyticsLogger.logEvent(ctx4, "standard");
                    }
                    return;
                case "meetingCV":
                    Intent meetIntent = new Intent(source.getContext(), RecodingActivity.class);
                    activity = source.getActivity();
                    hostApp = activity != null ? activity.getApplication() : null;
                    app = hostApp instanceof App ? (App) hostApp : null;
                    if (app != null) {
                        app.remoteConfigHolder = null;
                    }
                    ConfigFlags.sampleRate = 44100;
                    ConfigFlags.bitRate = 256000;
                    ConfigFlags.format = "m4a";
                    ConfigFlags.channelConfig = 12;
                    RecorderService.isStopped = false;
                    SettingsStore.recordingIndex = 0;
                    SettingsStore.recordedFiles.clear();
                    SettingsStore.pendingFiles.clear();
                    source.needsPermission = true;
                    FragmentActivity meetActivity = source.getActivity();
                    holder = meetActivity != null ? ActivityHelper.holderFor(meetActivity) : null;
                    if (holder != null) {
                        WindowUtils.dispatch(source, R.string.meeting_lectures, "getString(...)", holder);
                    }
                    recordingLauncher.launch(meetIntent);
                    Context ctxMeet = source.getContext();
                    if (ctxMeet != null) {
                        AnalyticsLogger.logEvent(ctxMeet, "meeting");
                    }
                    return;
                case "meetingCustom":
                    Intent customIntent = new Intent(source.getContext(), RecodingActivity.class);
                    activity = source.getActivity();
                    hostApp = activity != null ? activity.getApplication() : null;
                    app = hostApp instanceof App ? (App) hostApp : null;
                    if (app != null) {
                        app.remoteConfigHolder = null;
                    }
                    FragmentActivity activity1 = source.getActivity();
                    Integer num = activity1 != null ? SettingsStore.settingsFor(activity1).getSampleRate() : null;
                    Intrinsics.checkNotNull(num);
                    ConfigFlags.sampleRate = num;
                    FragmentActivity activity3 = source.getActivity();
                    Integer num2 = activity3 != null ? SettingsStore.settingsFor(activity3).getBitRate() : null;
                    Intrinsics.checkNotNull(num2);
                    ConfigFlags.bitRate = num2;
                    FragmentActivity activity4 = source.getActivity();
                    Integer num3 = activity4 != null ? SettingsStore.settingsFor(activity4).getChannels() : null;
                    Intrinsics.checkNotNull(num3);
                    ConfigFlags.channelConfig = num3;
                    RecorderService.isStopped = false;
                    SettingsStore.recordingIndex = 0;
                    SettingsStore.recordedFiles.clear();
                    SettingsStore.pendingFiles.clear();
                    source.needsPermission = true;
                    FragmentActivity activity5 = source.getActivity();
                    // As in the launch-result path, the custom format takes no null check and is
                    // converted with String.valueOf.
                    ConfigFlags.format = String.valueOf(activity5 != null ? SettingsStore.settingsFor(activity5).getFormat() : null);
                    int intentFlags3 = R.string.custom;
                    FragmentActivity act = source.getActivity();
                    PreferenceHolder holderCust = act != null ? ActivityHelper.holderFor(act) : null;
                    if (holderCust != null) {
                        WindowUtils.dispatch(source, intentFlags3, "getString(...)", holderCust);
                    }
                    recordingLauncher.launch(customIntent);
                    Context ctxCust = source.getContext();
                    if (ctxCust != null) {
                        AnalyticsLogger.logEvent(ctxCust, "Custom");
                    }
                    return;
                case "musicCV":
                    Intent musicIntent = new Intent(source.getContext(), RecodingActivity.class);
                    activity = source.getActivity();
                    hostApp = activity != null ? activity.getApplication() : null;
                    app = hostApp instanceof App ? (App) hostApp : null;
                    if (app != null) {
                        app.remoteConfigHolder = null;
                    }
                    ConfigFlags.sampleRate = 44100;
                    ConfigFlags.bitRate = 128000;
                    ConfigFlags.channelConfig = 12;
                    ConfigFlags.format = "m4a";
                    RecorderService.isStopped = false;
                    SettingsStore.recordingIndex = 0;
                    SettingsStore.recordedFiles.clear();
                    SettingsStore.pendingFiles.clear();
                    source.needsPermission = true;
                    FragmentActivity musicActivity = source.getActivity();
                    holder = musicActivity != null ? ActivityHelper.holderFor(musicActivity) : null;

                    if (holder != null) {
                        WindowUtils.dispatch(source, R.string.music_Raw, "getString(...)", holder);
                    }
                    recordingLauncher.launch(musicIntent);
                    Context musicCtx = source.getContext();
                    if (musicCtx != null) {
                        AnalyticsLogger.logEvent(musicCtx, "music");
                    }
                    return;
                // Unknown mode text returns here, so needsPermission is not changed and none of
                // the denial handling runs.
                default:
                    return;
            }
        }


        // Android returns true when RECORD_AUDIO was denied before but can still be asked for
        // again. That case only records "openonece" and then falls through to set needsPermission.
        if (source.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
            FragmentActivity rec = source.getActivity();
            holder = rec != null ? ActivityHelper.holderFor(rec) : null;

            if (holder != null) {
                holder.prefs.edit().putBoolean("openonece", true).apply();
            }
        } else {
            Activity actPerm = source.getActivity();
            Application appCtx;
            Integer storedCount;
            // The count comes from the application's holder, not the activity's. It defaults to 0
            // when "storage" was never written, and is null only when there is no activity or
            // application.
            if (actPerm != null && (appCtx = actPerm.getApplication()) != null) {
                storedCount = ActivityHelper.holderFor(appCtx).prefs.getInt("storage", 0);
            } else {
                storedCount = null;
            }
            // A detached fragment makes storedCount null, and checkNotNull throws before any
            // branch is taken.
            Intrinsics.checkNotNull(storedCount);
            // With a count of 0, this branch is skipped and only needsPermission is set below.
            // With a count of 2, the sheet is shown when a fragment manager is available.
            if (storedCount.intValue() >= 1) {
                FragmentActivity attachedActivity = source.getActivity();
                if (attachedActivity != null) {
                    FragmentManager manager = attachedActivity.getSupportFragmentManager();
                    if (manager != null) {
                        // needsPermission is raised before the sheet is shown, because the return
                        // below skips the shared assignment at the end.
                        source.needsPermission = true;
                        // The sheet gets an OpenAppDetailsSettingsAltAction bound to this fragment
                        // and is shown under the tag "RateUsBottomSheet".
                        PermissionFragment permFrag = new PermissionFragment(new OpenAppDetailsSettingsAltAction(source));
                        permFrag.show(manager, "RateUsBottomSheet");
                        return;
                    }
                }
                // If there is no activity or fragment manager, the method returns without showing
                // the sheet and without changing needsPermission.
                return;
            }
        }
        // Reached after a denial with rationale, or after a denial whose stored count is below 1.
        source.needsPermission = true;
    }


}
