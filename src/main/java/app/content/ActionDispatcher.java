/*
 * Routes results from Android callbacks to one of several screens and writes the shared recording
 * settings that a recording screen is launched with. onActivityResult handles Google sign-in
 * results and the notification toggle for SettingsActivity. For HomeFragment it either shows a
 * permission sheet or, once permissions are in place, fills the static fields of ConfigFlags,
 * SettingsStore and RecorderService from a preset before launching RecodingActivity.
 * onConsentFormLoadFailure reports a consent form failure to a ConsentLoader and then runs its
 * fallback.
 */
package app.content;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.ConsentLoader;
import app.ads.FailedResult;
import app.analytics2.AnalyticsLogger;
import app.config.ConfigFlags;
import databinding.SettingsBinding;
import app.dialog.AllowPermissionSheet;
import app.dialog.PermissionFragment;
import app.player.HomeFragment;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;
import app.helpers.ActivityHelper;

import app.player.OpenAppDetailsSettingsAltAction;
import app.player.RequestAudioPermissionAction;
import app.dispatch.WindowUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.overloads.DriveActivity;
import com.elreza.timer.services.RecorderService;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One object serves several callback interfaces, and actionId picks the behaviour. Each behaviour
 * casts owner to its own type, so a mismatched actionId/owner pair fails with ClassCastException.
 * apply, b and c (SDK internals) now sit in ActionDispatcherSdkParts, out of the build; d is the
 * UMP listener's onConsentFormLoadFailure.
 */
public final class ActionDispatcher
implements UserMessagingPlatform.OnConsentFormLoadFailureListener,
ActivityResultCallback {
    /**
     * Picks the branch inside onActivityResult; any value other than 6 or 7 takes the HomeFragment
     * path.
     */
    public final int actionId;
    /**
     * Receiver of each behaviour; it must have the type the chosen actionId expects, because every
     * branch casts it without checking.
     */
    public final Object owner;

    public ActionDispatcher(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    /**
     * actionId 6 expects a SettingsActivity owner and actionId 7 a SettingsActivity (its notification toggle). Every other id
     * expects a HomeFragment.
     */
    @Override
    public void onActivityResult(Object result) {
        // Copies the fields into locals; prefs starts as null and at most one mode case assigns it
        // per call.
        int actionId = this.actionId;
        PreferenceHolder prefs = null;
        boolean enabled = false;
        Object owner = this.owner;
        switch (actionId) {
            case 6: {
                SettingsActivity activity = (SettingsActivity)owner;
                Object value = result;
                // The result is either a kotlin.Result.Failure or the signed-in
                // GoogleSignInAccount itself, so the instanceof test separates failure from
                // success.
                if (!(value instanceof kotlin.Result.Failure)) {
                    GoogleSignInAccount account = (GoogleSignInAccount)value;
                    activity.accountManager.onSignedIn(account);
                    // Backup is enabled only after the account is handed to the account manager,
                    // so DriveActivity opens with both already in place.
                    SettingsStore.from(activity).setBackupEnabled(true);
                    activity.startActivity(new Intent(activity, DriveActivity.class));
                    Toast.makeText(activity.getApplicationContext(),
                            String.valueOf(activity.getApplicationContext().getString(R.string.singin)), 0).show();
                }
                // On failure nothing else happens; the exception is only logged, and no state or
                // toast changes.
                Throwable failure = value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
                if (failure != null) {
                    Log.e("ActionDispatcher", "Google sign-in failed", failure);
                }
                return;
            }
            case 7: {
                SettingsActivity activity = (SettingsActivity)owner;
                ToggleButton toggleButton;
                // The toggle and the stored setting follow the permission check: if it is granted
                // both become true, otherwise enabled keeps its initial false.
                if (ActivityHelper.isGranted(activity, 17)) {
                    SettingsBinding binding = activity.binding;
                    if (binding == null) {
                        // The Kotlin helper always throws UninitializedPropertyAccessException, so
                        // the throw null that follows never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    toggleButton = binding.notificationloop;
                    enabled = true;
                } else {
                    SettingsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    toggleButton = binding.notificationloop;
                }
                // The view and SettingsStore always receive the same value, which keeps the switch
                // and the saved setting in step.
                toggleButton.setChecked(enabled);
                SettingsStore.from(activity).setNotificationEnabled(enabled);
                return;
            }
            default: {
                // HomeFragment branch: a failed check for permission 4 shows an explanation sheet;
                // otherwise it goes on to check permission 2 and pick a recording mode.
                HomeFragment fragment = (HomeFragment)owner;
                FragmentActivity activity = fragment.getActivity();
                // Only a non-null activity whose check returns false takes this branch. With no
                // activity the comparison is null against FALSE and is not equal, so control goes
                // to the else branch, and from there to the storage permission request.
                if (Intrinsics.areEqual(activity != null ? Boolean.valueOf(ActivityHelper.isGranted(activity, 4)) : null, Boolean.FALSE)) {
                    FragmentManager manager;
                    DialogFragment sheet;
                    // When the system says a rationale should be shown, the sheet can ask again.
                    // Otherwise a different sheet sends the user to the app details settings.
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                        FragmentActivity host = fragment.getActivity();
                        if (host == null) {
                            return;
                        }
                        manager = host.getSupportFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        // needsPermission is set before the sheet is shown; a missing host or
                        // fragment manager returns early without setting it.
                        fragment.needsPermission = true;
                        sheet = new AllowPermissionSheet(new RequestAudioPermissionAction(fragment));
                    } else {
                        FragmentActivity host = fragment.getActivity();
                        if (host == null) {
                            return;
                        }
                        manager = host.getSupportFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        fragment.needsPermission = true;
                        sheet = new PermissionFragment(new OpenAppDetailsSettingsAltAction(fragment));
                    }
                    // Both sheets are shown under the same tag on the host activity's fragment
                    // manager.
                    sheet.show(manager, "RateUsBottomSheet");
                } else {
                    FragmentActivity host = fragment.getActivity();
                    if (host != null && ActivityHelper.isGranted(host, 2)) {
                        String mode = fragment.selectedText;
                        ActivityResultLauncher<Intent> launcher = fragment.recordingLauncher;
                        // Switching on a String throws NullPointerException when selectedText is
                        // null, so the fragment must have a mode set. An unknown mode does
                        // nothing.
                        switch (mode) {
                            case "standardCV": {
                                Activity hostActivity = fragment.getActivity();
                                Application application;
                                boolean standardEnabled;
                                // Standard mode launches RecodingActivity only if the preference
                                // is on and the fragment is attached; otherwise it records in
                                // place with startRecording.
                                if (hostActivity != null && (application = hostActivity.getApplication()) != null
                                        && ActivityHelper.preferencesOf(application).isStandardEnabled()) {
                                    standardEnabled = true;
                                } else {
                                    standardEnabled = false;
                                }
                                if (standardEnabled) {
                                    Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                    Activity current = fragment.getActivity();
                                    Application currentApplication;
                                    if (current != null) {
                                        currentApplication = current.getApplication();
                                    } else {
                                        currentApplication = null;
                                    }
                                    App app;
                                    // remoteConfigHolder is cleared only when the Application is
                                    // the App subclass; any other Application type is left alone.
                                    if (currentApplication instanceof App) {
                                        app = (App)currentApplication;
                                    } else {
                                        app = null;
                                    }
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    // Standard preset: 44100 Hz, 128000 bit/s, channel config 16,
                                    // m4a. The meeting and music presets differ only in bit rate
                                    // and channel config.
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    SettingsStore.recordingIndex = 0;
                                    // The recording index and both file lists are reset here,
                                    // before the launch, in every mode that launches
                                    // RecodingActivity.
                                    SettingsStore.fileBackupArray.clear();
                                    SettingsStore.fileRestoreArray.clear();
                                    ConfigFlags.channelConfig = 16;
                                    ConfigFlags.format = "m4a";
                                    fragment.needsPermission = true;
                                    // All static flags are written before launcher.launch, so they
                                    // already hold the chosen preset when RecodingActivity is
                                    // started.
                                    RecorderService.isStopped = false;
                                    FragmentActivity prefsHost = fragment.getActivity();
                                    if (prefsHost != null) {
                                        prefs = ActivityHelper.preferencesOf(prefsHost);
                                    }
                                    if (prefs != null) {
                                        // The title is stored only when the fragment is still
                                        // attached and preferences could be read; the launch goes
                                        // ahead either way.
                                        WindowUtils.storeTitle(fragment, R.string.standard, "getString(...)", prefs);
                                    }
                                    launcher.launch(intent);
                                } else {
                                    // In this path no static flags are touched, but the analytics
                                    // event below is logged in both cases.
                                    fragment.startRecording();
                                }
                                // The analytics event is skipped when the fragment has no context.
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "standard");
                                }
                                break;
                            }
                            case "meetingCV": {
                                Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity current = fragment.getActivity();
                                Application currentApplication;
                                if (current != null) {
                                    currentApplication = current.getApplication();
                                } else {
                                    currentApplication = null;
                                }
                                App app;
                                if (currentApplication instanceof App) {
                                    app = (App)currentApplication;
                                } else {
                                    app = null;
                                }
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                // Meeting preset: 44100 Hz with the highest bit rate of the
                                // presets, 256000 bit/s, channel config 12, m4a.
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 256000;
                                ConfigFlags.format = "m4a";
                                ConfigFlags.channelConfig = 12;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.fileBackupArray.clear();
                                SettingsStore.fileRestoreArray.clear();
                                fragment.needsPermission = true;
                                FragmentActivity prefsHost = fragment.getActivity();
                                if (prefsHost != null) {
                                    prefs = ActivityHelper.preferencesOf(prefsHost);
                                }
                                if (prefs != null) {
                                    WindowUtils.storeTitle(fragment, R.string.meeting_lectures, "getString(...)", prefs);
                                }
                                launcher.launch(intent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "meeting");
                                }
                                break;
                            }
                            case "meetingCustom": {
                                Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity current = fragment.getActivity();
                                Application currentApplication;
                                if (current != null) {
                                    currentApplication = current.getApplication();
                                } else {
                                    currentApplication = null;
                                }
                                App app;
                                if (currentApplication instanceof App) {
                                    app = (App)currentApplication;
                                } else {
                                    app = null;
                                }
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                // Custom mode reads sample rate, bit rate, channels and format
                                // from SettingsStore instead of fixed values.
                                FragmentActivity sampleRateHost = fragment.getActivity();
                                Integer sampleRate;
                                if (sampleRateHost != null) {
                                    sampleRate = SettingsStore.from(sampleRateHost).getSampleRate();
                                } else {
                                    sampleRate = null;
                                }
                                // If the fragment is detached, the value is null and checkNotNull
                                // throws a NullPointerException before any flag is changed.
                                Intrinsics.checkNotNull(sampleRate);
                                ConfigFlags.sampleRate = sampleRate;
                                FragmentActivity bitRateHost = fragment.getActivity();
                                Integer bitRate;
                                if (bitRateHost != null) {
                                    bitRate = SettingsStore.from(bitRateHost).getBitRate();
                                } else {
                                    bitRate = null;
                                }
                                Intrinsics.checkNotNull(bitRate);
                                ConfigFlags.bitRate = bitRate;
                                FragmentActivity channelHost = fragment.getActivity();
                                Integer channels;
                                if (channelHost != null) {
                                    channels = SettingsStore.from(channelHost).getChannels();
                                } else {
                                    channels = null;
                                }
                                Intrinsics.checkNotNull(channels);
                                ConfigFlags.channelConfig = channels;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.fileBackupArray.clear();
                                SettingsStore.fileRestoreArray.clear();
                                fragment.needsPermission = true;
                                FragmentActivity formatHost = fragment.getActivity();
                                // The file format is read last. By this point the statics have
                                // already been reset, so this read comes after the reset.
                                ConfigFlags.format = String.valueOf(formatHost != null ? SettingsStore.from(formatHost).getFileFormat() : null);
                                FragmentActivity prefsHost = fragment.getActivity();
                                if (prefsHost != null) {
                                    prefs = ActivityHelper.preferencesOf(prefsHost);
                                }
                                if (prefs != null) {
                                    WindowUtils.storeTitle(fragment, R.string.custom, "getString(...)", prefs);
                                }
                                launcher.launch(intent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "Custom");
                                }
                                break;
                            }
                            case "musicCV": {
                                Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity current = fragment.getActivity();
                                Application currentApplication;
                                if (current != null) {
                                    currentApplication = current.getApplication();
                                } else {
                                    currentApplication = null;
                                }
                                App app;
                                if (currentApplication instanceof App) {
                                    app = (App)currentApplication;
                                } else {
                                    app = null;
                                }
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                // Music preset: the same values as standard except channel config
                                // 12, which is also the meeting preset's channel config.
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = 12;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.fileBackupArray.clear();
                                SettingsStore.fileRestoreArray.clear();
                                fragment.needsPermission = true;
                                FragmentActivity prefsHost = fragment.getActivity();
                                if (prefsHost != null) {
                                    prefs = ActivityHelper.preferencesOf(prefsHost);
                                }
                                if (prefs != null) {
                                    WindowUtils.storeTitle(fragment, R.string.music_Raw, "getString(...)", prefs);
                                }
                                launcher.launch(intent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "music");
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        // Runs when permission 2 is not granted or there is no host activity. The
                        // mode is not applied, and only the storage permission request starts.
                        fragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                return;
            }
        }
    }



    /**
     * The owner must be a ConsentLoader. The failure is published to its consentState before the
     * fallback runs, so an observer sees it first.
     */
    public final void onConsentFormLoadFailure(FormError error) {
        ConsentLoader consentLoader = (ConsentLoader)this.owner;
        FailedResult failedResult = new FailedResult(error);
        consentLoader.consentState.setValue(failedResult);
        Log.e("mytage ", error + " : ");
        // The fallback is optional; when it is null, only the state update and the log take place.
        Function0<Unit> callback = consentLoader.fallbackCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

}
