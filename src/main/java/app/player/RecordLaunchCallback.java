/*
 * Handles the two results HomeFragment receives: an activity result when kind is 0, and a
 * record-audio permission answer for any other kind. When either is positive, it resets the static
 * recording settings in ConfigFlags, SettingsStore and RecorderService to a preset, stores a title
 * through WindowUtils and launches RecodingActivity through the fragment's recordingLauncher. On
 * the permission path the preset comes from the fragment's selectedText. A denied permission
 * instead opens AllowPermissionSheet or PermissionFragment, chosen by
 * shouldShowRequestPermissionRationale and by a counter kept in shared preferences under
 * "storage". Preferences, the application and the context are looked up again from the fragment at
 * each step, so a fragment with no activity skips or fails those steps one by one.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.analytics2.AnalyticsLogger;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;
import app.dialog.AllowPermissionSheet;
import app.dialog.PermissionFragment;
import app.helpers.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.WindowUtils;
import app.prefs.PreferenceHolder;
import app.config.ConfigFlags;
import app.recording.SettingsStore;

// Shared callback: kind 0 handles an activity result, any other kind a permission result.
public final class RecordLaunchCallback implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult. With 0 the result is cast to ActivityResult; with any
     * other value it is cast to Boolean. A result of the wrong type throws ClassCastException at
     * the cast.
     */
    public final int kind;
    /**
     * The fragment that every branch acts on: its activity, context, recordingLauncher,
     * selectedText, needsPermission flag and dialogs.
     */
    public final HomeFragment owner;

    /**
     * Stores both values without checking them, so any kind other than 0 is treated as a
     * permission callback.
     */
    public RecordLaunchCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
    }

    /**
     * Runs the branch chosen by kind and returns without a value. All work happens through side
     * effects on static settings, shared preferences, the owner fragment and launched screens or
     * dialogs.
     */
    @Override
    public final void onActivityResult(Object result) {
        // Shared by several branches. It stays null unless a branch fills it from the current
        // activity, so storeTitle is skipped when the fragment has no activity.
        PreferenceHolder prefs = null;
        Application application;

        switch (this.kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int unused = HomeFragment.DEFAULT_FLAG;

                HomeFragment fragment = owner;
                // Whether or not ConfigFlags reports scoped storage, an OK result runs the same
                // standard-preset launch. Any other result code drops past this block to the end
                // of case 0.
                if (ConfigFlags.isScopedStorage()) {
                    // -1 is the value of Activity.RESULT_OK. A cancelled result, which is 0, skips
                    // the launch.
                    if (activityResult.getResultCode() == -1) {
                        Activity activity = fragment.getActivity();
                        // Preferences are reached through the Application. A detached fragment (no
                        // activity) or a null application gives null, and then the "screen_cast"
                        // flag is simply not written.
                        PreferenceHolder prefs1 = (activity == null || (application = activity.getApplication()) == null) ? null : ActivityHelper.getPrefs(application);
                        if (prefs1 != null) {
                            // apply() commits the "screen_cast" flag asynchronously; the code does
                            // not wait for the write before launching.
                            prefs1.sharedPreferences.edit().putBoolean("screen_cast", true).apply();
                        }
                        Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                        Activity activity2 = fragment.getActivity();
                        Application app = null;

                        if (activity2 != null) {
                            app = activity2.getApplication();
                        }
                        // remoteConfigHolder is cleared only when the application is an App
                        // instance; otherwise this step does nothing.
                        App appInstance = app instanceof App ? (App) app : null;
                        if (appInstance != null) {
                            appInstance.remoteConfigHolder = null;
                        }
                        // Standard preset: sample rate 44100, bit rate 128000, channel value 16,
                        // format "m4a". recordingIndex goes back to 0 and both entry lists are
                        // emptied, so no entries from an earlier session remain in this static
                        // state.
                        ConfigFlags.sampleRate = 44100;
                        ConfigFlags.bitRate = 128000;
                        SettingsStore.recordingIndex = 0;
                        SettingsStore.recordedEntries.clear();
                        SettingsStore.pendingEntries.clear();
                        ConfigFlags.channelConfig = 16;
                        ConfigFlags.format = "m4a";
                        // Marks the owner as having handled this result before the launch happens.
                        fragment.needsPermission = true;
                        RecorderService.isStopped = false;
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        if (fragmentActivity != null) {
                            prefs = ActivityHelper.getPrefs(fragmentActivity);
                        }
                        if (prefs != null) {
                            // Stores the R.string.standard title with the preferences. It is
                            // skipped when no activity was available to supply them.
                            WindowUtils.storeTitle(fragment, R.string.standard, "getString(...)", prefs);
                        }

                        // The launch is the last step and the method returns here. The
                        // needsPermission line after this block therefore runs only for a result
                        // that is not OK.
                        fragment.recordingLauncher.launch(intent);
                        return;
                    }
                } else if (activityResult.getResultCode() == -1) {
                    Activity activity = fragment.getActivity();
                    PreferenceHolder prefs1 = (activity == null || (application = activity.getApplication()) == null) ? null : ActivityHelper.getPrefs(application);
                    if (prefs1 != null) {
                        prefs1.sharedPreferences.edit().putBoolean("screen_cast", true).apply();
                    }
                    Intent intent2 = new Intent(fragment.getContext(), RecodingActivity.class);
                    Activity activity3 = fragment.getActivity();
                    Application application1;
                    if (activity3 != null) {
                        application1 = activity3.getApplication();
                    } else {
                        application1 = null;
                    }
                    App appInstance2 = application1 instanceof App ? (App) application1 : null;
                    if (appInstance2 != null)
                        appInstance2.remoteConfigHolder=null;

                    ConfigFlags.sampleRate = 44100;
                    ConfigFlags.bitRate = 128000;
                    SettingsStore.recordingIndex = 0;
                    SettingsStore.recordedEntries.clear();
                    SettingsStore.pendingEntries.clear();
                    ConfigFlags.channelConfig = 16;
                    ConfigFlags.format = "m4a";
                    fragment.needsPermission = true;
                    RecorderService.isStopped = false;
                    FragmentActivity fragmentActivity2 = fragment.getActivity();
                    PreferenceHolder prefs2;
                    if (fragmentActivity2 != null) {
                        prefs2 = ActivityHelper.getPrefs(fragmentActivity2);
                    } else {
                        prefs2 = null;
                    }
                    if (prefs2 != null) {
                        WindowUtils.storeTitle(fragment, R.string.standard, "getString(...)", prefs2);
                    }
                    fragment.recordingLauncher.launch(intent2);
                    return;
                }
                // Reached only when the result code is not -1, on either storage path. The
                // fragment is marked handled and nothing is launched.
                fragment.needsPermission = true;
                return;
            }
            default: {
                // Unboxing through booleanValue below throws NullPointerException if a null result
                // arrives.
                Boolean isGranted = (Boolean) result;
                int unused2 = HomeFragment.DEFAULT_FLAG;

                HomeFragment fragment = owner;
                if (isGranted.booleanValue()) {
                    Activity grantedActivity = fragment.getActivity();
                    PreferenceHolder prefs3;
                    if (grantedActivity != null) {
                        Application application2 = grantedActivity.getApplication();
                        if (application2 != null) {
                            prefs3 = ActivityHelper.getPrefs(application2);
                        } else {
                            prefs3 = null;
                        }
                    } else {
                        prefs3 = null;
                    }
                    if (prefs3 != null) {
                        Activity countActivity = fragment.getActivity();
                        // The counter is read through a fresh activity and application lookup and
                        // raised by one. A missing key reads as 0, so the first grant stores 1,
                        // and a stored 2 becomes 3. checkNotNull fails if the activity disappeared
                        // between the two lookups.
                        Integer nextCount = (countActivity == null || (application = countActivity.getApplication()) == null) ? null : Integer.valueOf(ActivityHelper.getPrefs(application).sharedPreferences.getInt("storage", 0) + 1);
                        Intrinsics.checkNotNull(nextCount);
                        prefs3.sharedPreferences.edit().putInt("storage", nextCount.intValue()).apply();
                    }
                    // selectedText is matched by hashCode, and equals then confirms each case. A
                    // null selectedText throws at hashCode. A value that matches no case launches
                    // nothing, logs nothing and leaves needsPermission unchanged.
                    String selectedText = fragment.selectedText;
                    switch (selectedText.hashCode()) {
                        case -1284477968:
                            if (selectedText.equals("standardCV")) {
                                Activity standardActivity = fragment.getActivity();
                                // The standard preset launches RecodingActivity only when the
                                // stored preferences allow screen cast. Otherwise
                                // fragment.startRecording takes over. A missing activity or
                                // application counts as not allowed.
                                if ((standardActivity == null || (application = standardActivity.getApplication()) == null) ? false : ActivityHelper.getPrefs(application).isScreenCastAllowed()) {
                                    Intent standardIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                    Activity standardAppActivity = fragment.getActivity();
                                    Application application3;
                                    if (standardAppActivity != null) {
                                        application3 = standardAppActivity.getApplication();
                                    } else {
                                        application3 = null;
                                    }
                                    App standardApp = application3 instanceof App ? (App) application3 : null;
                                    if (standardApp != null)
                                        standardApp.remoteConfigHolder=null;

                                    // Same standard values and resets as in case 0.
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.recordedEntries.clear();
                                    SettingsStore.pendingEntries.clear();
                                    ConfigFlags.channelConfig = 16;
                                    ConfigFlags.format = "m4a";
                                    fragment.needsPermission = true;
                                    RecorderService.isStopped = false;
                                    FragmentActivity standardFragmentActivity = fragment.getActivity();
                                    if (standardFragmentActivity != null) {
                                        prefs = ActivityHelper.getPrefs(standardFragmentActivity);
                                    }
                                    if (prefs != null) {
                                        WindowUtils.storeTitle(fragment, R.string.standard, "getString(...)", prefs);
                                    }
                                    // prefs may have been filled just above from the current
                                    // activity; if there was none, the title step was skipped and
                                    // the launch still happens.
                                    fragment.recordingLauncher.launch(standardIntent);
                                } else {
                                    fragment.startRecording();
                                }
                                // The "standard" event is logged on both paths, after the launch
                                // or after startRecording. It is skipped only when the fragment
                                // has no context.
                                Context standardContext = fragment.getContext();
                                if (standardContext != null) {
                                    AnalyticsLogger.logEvent(standardContext, "standard");
                                }
                                break;
                            }
                            // Reached when the hash matched but equals did not; nothing runs.
                            break;
                        case -943935506:
                            if (selectedText.equals("meetingCV")) {
                                // The meeting preset always launches RecodingActivity, with no
                                // screen-cast check, unlike the standard preset.
                                Intent meetingIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity meetingActivity = fragment.getActivity();
                                Application meetingApplication;
                                if (meetingActivity != null) {
                                    meetingApplication = meetingActivity.getApplication();
                                } else {
                                    meetingApplication = null;
                                }
                                App meetingApp = meetingApplication instanceof App ? (App) meetingApplication : null;
                                if (meetingApp != null)
                                    meetingApp.remoteConfigHolder=null;

                                // Meeting preset: the same sample rate and format as standard, but
                                // bit rate 256000 and channel value 12. The statics are set before
                                // the lists are cleared; this order has no effect on the result.
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 256000;
                                ConfigFlags.format = "m4a";
                                ConfigFlags.channelConfig = 12;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.recordedEntries.clear();
                                SettingsStore.pendingEntries.clear();
                                fragment.needsPermission = true;
                                FragmentActivity meetingFragmentActivity = fragment.getActivity();
                                if (meetingFragmentActivity != null) {
                                    prefs = ActivityHelper.getPrefs(meetingFragmentActivity);
                                }
                                if (prefs != null) {
                                    // Stores the R.string.meeting_lectures title, so the launched
                                    // screen's stored title differs per preset.
                                    WindowUtils.storeTitle(fragment, R.string.meeting_lectures, "getString(...)", prefs);
                                }
                                fragment.recordingLauncher.launch(meetingIntent);
                                Context meetingContext = fragment.getContext();
                                if (meetingContext != null) {
                                    // Logged after the launch, only when a context is available.
                                    AnalyticsLogger.logEvent(meetingContext, "meeting");
                                }
                                break;
                            }
                            break;
                        case 986835340:
                            if (selectedText.equals("meetingCustom")) {
                                Intent customIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity customActivity = fragment.getActivity();
                                Application customApplication;
                                if (customActivity != null) {
                                    customApplication = customActivity.getApplication();
                                } else {
                                    customApplication = null;
                                }
                                App customApp = customApplication instanceof App ? (App) customApplication : null;
                                if (customApp != null)
                                    customApp.remoteConfigHolder=null;

                                // The custom preset reads sample rate, bit rate and channel value
                                // from SettingsStore.getConfig of the current activity, looking
                                // each one up again. If the fragment is detached, the checkNotNull
                                // calls fail before these static settings are written.
                                FragmentActivity sampleRateActivity = fragment.getActivity();
                                Integer customSampleRate = sampleRateActivity != null ? Integer.valueOf(SettingsStore.getConfig(sampleRateActivity).getSampleRate()) : null;
                                Intrinsics.checkNotNull(customSampleRate);
                                ConfigFlags.sampleRate = customSampleRate.intValue();
                                FragmentActivity bitRateActivity = fragment.getActivity();
                                Integer customBitRate = bitRateActivity != null ? Integer.valueOf(SettingsStore.getConfig(bitRateActivity).getBitRate()) : null;
                                Intrinsics.checkNotNull(customBitRate);
                                ConfigFlags.bitRate = customBitRate.intValue();
                                FragmentActivity channelActivity = fragment.getActivity();
                                Integer customChannelConfig = channelActivity != null ? Integer.valueOf(SettingsStore.getConfig(channelActivity).getChannelConfig()) : null;
                                Intrinsics.checkNotNull(customChannelConfig);
                                ConfigFlags.channelConfig = customChannelConfig.intValue();
                                RecorderService.isStopped = false;
                                // The index reset and list clearing happen after the custom values
                                // are copied, matching the other presets' end state.
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.recordedEntries.clear();
                                SettingsStore.pendingEntries.clear();
                                fragment.needsPermission = true;
                                FragmentActivity formatActivity = fragment.getActivity();
                                // The file format also comes from the saved config and is read
                                // last among the settings. String.valueOf turns it into the String
                                // that ConfigFlags.format holds.
                                ConfigFlags.format = String.valueOf(formatActivity != null ? SettingsStore.getConfig(formatActivity).getFileFormat() : null);
                                FragmentActivity customFragmentActivity = fragment.getActivity();
                                if (customFragmentActivity != null) {
                                    prefs = ActivityHelper.getPrefs(customFragmentActivity);
                                }
                                if (prefs != null) {
                                    // Stores the R.string.custom title when preferences are
                                    // available.
                                    WindowUtils.storeTitle(fragment, R.string.custom, "getString(...)", prefs);
                                }
                                fragment.recordingLauncher.launch(customIntent);
                                Context customContext = fragment.getContext();
                                if (customContext != null) {
                                    // Logs the event name "Custom", capitalised unlike the other
                                    // preset events.
                                    AnalyticsLogger.logEvent(customContext, "Custom");
                                }
                                break;
                            }
                            break;
                        case 1412694360:
                            // The music preset always launches RecodingActivity, like the meeting
                            // preset.
                            if (selectedText.equals("musicCV")) {
                                Intent musicIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity musicActivity = fragment.getActivity();
                                Application musicApplication;
                                if (musicActivity != null) {
                                    musicApplication = musicActivity.getApplication();
                                } else {
                                    musicApplication = null;
                                }
                                App musicApp = musicApplication instanceof App ? (App) musicApplication : null;
                                if (musicApp != null)
                                    musicApp.remoteConfigHolder=null;
                                // Music preset: the same as standard except channel value 12.
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = 12;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.recordedEntries.clear();
                                SettingsStore.pendingEntries.clear();
                                fragment.needsPermission = true;
                                FragmentActivity musicFragmentActivity = fragment.getActivity();
                                if (musicFragmentActivity != null) {
                                    prefs = ActivityHelper.getPrefs(musicFragmentActivity);
                                }
                                if (prefs != null) {
                                    // Stores the R.string.music_Raw title when preferences are
                                    // available.
                                    WindowUtils.storeTitle(fragment, R.string.music_Raw, "getString(...)", prefs);
                                }
                                fragment.recordingLauncher.launch(musicIntent);
                                Context musicContext = fragment.getContext();
                                if (musicContext != null) {
                                    AnalyticsLogger.logEvent(musicContext, "music");
                                    // This break and the one after the if have the same effect;
                                    // with no context, only the logging is skipped.
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // When a rationale should be shown, the counter is raised and
                    // AllowPermissionSheet is offered. Otherwise the stored counter decides
                    // between only logging and opening PermissionFragment.
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                        FragmentActivity rationaleActivity = fragment.getActivity();
                        PreferenceHolder prefs5;
                        if (rationaleActivity != null) {
                            Application application5 = rationaleActivity.getApplication();
                            if (application5 != null) {
                                prefs5 = ActivityHelper.getPrefs(application5);
                            } else {
                                prefs5 = null;
                            }
                        } else {
                            prefs5 = null;
                        }
                        if (prefs5 != null) {
                            Activity countActivity = fragment.getActivity();
                            // Same increment as in the granted path, for example 0 to 1. It also
                            // fails at checkNotNull if the activity disappeared between lookups.
                            Integer nextCount = (countActivity == null || (application = countActivity.getApplication()) == null) ? null : Integer.valueOf(ActivityHelper.getPrefs(application).sharedPreferences.getInt("storage", 0) + 1);
                            Intrinsics.checkNotNull(nextCount);
                            prefs5.sharedPreferences.edit().putInt("storage", nextCount.intValue()).apply();
                        }
                        FragmentActivity sheetActivity = fragment.getActivity();
                        // With no activity or fragment manager the method returns before
                        // needsPermission is set, so the fragment sees the result as unhandled.
                        if (sheetActivity == null) {
                            return;
                        }
                        FragmentManager fragmentManager = sheetActivity.getSupportFragmentManager();
                        if (fragmentManager == null) {
                            return;
                        }
                        fragment.needsPermission = true;
                        // The sheet receives a RequestRecordAudioRetryAction bound to the
                        // fragment. It is shown with the tag "RateUsBottomSheet", the same tag
                        // used for PermissionFragment below.
                        DialogFragment allowPermissionSheet = new AllowPermissionSheet(new RequestRecordAudioRetryAction(fragment));
                        allowPermissionSheet.show(fragmentManager, "RateUsBottomSheet");
                    } else {
                        // shouldShowRequestPermissionRationale returns false both before any
                        // rationale and after the user blocks further prompts. Here the counter is
                        // only read, not raised, and checkNotNull fails if the fragment is
                        // detached.
                        FragmentActivity countActivity = fragment.getActivity();
                        Integer storageCount = (countActivity == null || (application = countActivity.getApplication()) == null) ? null : Integer.valueOf(ActivityHelper.getPrefs(application).sharedPreferences.getInt("storage", 0));
                        Intrinsics.checkNotNull(storageCount);
                        // A counter of 0 means no earlier grant or rationale was counted, so the
                        // method only logs and marks the result handled. With 1 or more it opens
                        // PermissionFragment. For example, after one rationale the counter is 1,
                        // so a later silent denial reaches the dialog.
                        if (storageCount.intValue() < 1) {
                            Object loggedCount = null;
                            Activity logActivity = fragment.getActivity();
                            if (logActivity != null && (application = logActivity.getApplication()) != null) {
                                loggedCount = Integer.valueOf(ActivityHelper.getPrefs(application).sharedPreferences.getInt("storage", 0));
                            }
                            // Logs the counter under the tag "devtag". loggedCount stays null if
                            // the second lookup finds no activity or application.
                            Log.e("devtag", "===========================: " + loggedCount + " ");
                            fragment.needsPermission = true;
                            return;
                        }
                        FragmentActivity dialogActivity = fragment.getActivity();
                        if (dialogActivity == null) {
                            return;
                        }
                        FragmentManager dialogFragmentManager = dialogActivity.getSupportFragmentManager();
                        // As in the rationale branch, a missing manager returns without setting
                        // needsPermission.
                        if (dialogFragmentManager == null) {
                            return;
                        }
                        fragment.needsPermission = true;
                        // PermissionFragment receives an OpenAppDetailsSettingsMarkShownAction
                        // bound to the fragment as its action.
                        PermissionFragment permissionFragment = new PermissionFragment(new OpenAppDetailsSettingsMarkShownAction(fragment));
                        permissionFragment.show(dialogFragmentManager, "RateUsBottomSheet");
                    }
                }
                // The permission branch always returns here, whatever case ran above.
                return;
            }
        }
    }
}
