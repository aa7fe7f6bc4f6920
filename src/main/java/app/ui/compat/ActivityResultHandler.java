/*
 * Routes activity results and Google Play Services task completions to one of several owners. For
 * kind 5 it re-checks permissions through ActivityHelper. It then maps the fragment's selectedText
 * preset onto static recorder settings in ConfigFlags, SettingsStore and RecorderService, launches
 * RecodingActivity through the fragment's own launcher and logs an analytics event. Kind 4 resets
 * SettingsStore for a settings screen. Other kinds may show a one-time rate dialog and then stop
 * the music service on an IO coroutine. The recorder settings are static, so each launch
 * overwrites what a previous preset wrote, and then ignores kind and only releases a latch.
 */
package app.ui.compat;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.ReviewHelper;
import app.analytics2.AnalyticsLogger;
import app.audio.SamplePlayer;
import app.config.ConfigFlags;
import app.dialog.RateUsDialogFragment;
import app.dispatch.WindowUtils;
import app.player.HomeFragment;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;
import app.helpers.ActivityHelper;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.services.RecorderService;

import java.util.concurrent.CountDownLatch;

/**
 * Behaviour is picked by kind, and owner is cast without a check to the type that kind expects.
 * Kind 4 expects a SettingsActivity, 5 a HomeFragment, and any other value a TestPlayerFragment.
 * then (a Task continuation) always expects a CountDownLatch, whatever the kind.
 */
public final class ActivityResultHandler implements com.google.android.gms.tasks.Continuation, SamplePlayer.TrimmerHost, ActivityResultCallback {
    /**
     * Selects the onActivityResult branch: 4, 5, or any other value. It is final, so one handler
     * instance always follows the same branch.
     */
    public final int kind;
    /**
     * The fragment, activity or latch that the callbacks act on; each callback reads it again, and
     * it is never reassigned.
     */
    public final Object owner;

    /**
     * Stores both values as given with no validation; for example (5, someSettingsActivity)
     * constructs fine and only throws ClassCastException at the HomeFragment cast when
     * onActivityResult runs.
     */
    public ActivityResultHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.owner;
        switch (i) {
            case 4: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // Hands the activity to SettingsStore.reset and returns without writing any other
                // shared state.
                SettingsStore.reset(settingsActivity);
                return;
            }
            case 5: {
                HomeFragment homeFragment = (HomeFragment) target;
                Log.e("recdebug", "--------------  i was her : ");
                // Sets how many permissions gate the launch: with scoped storage only permission 4
                // is checked, otherwise both 4 and 2 must pass. For instance, a non-scoped device
                // with 4 granted but 2 refused gets no launch, no status and no analytics event.
                if (ConfigFlags.isScopedStorage()) {
                    FragmentActivity hostActivity = homeFragment.getActivity();
                    // A detached fragment returns a null activity, which counts as missing
                    // permission, so none of the preset code runs without a host.
                    boolean hasPermission = hostActivity != null && ActivityHelper.hasPermission(hostActivity, 4);
                    // The launcher is read once here and reused by whichever preset case runs
                    // below.
                    androidx.activity.result.ActivityResultLauncher<Intent> launcher = homeFragment.recordingLauncher;
                    // selectedText must be non-null, because a String switch on null throws
                    // NullPointerException. A value that matches none of the four presets falls to
                    // default and does nothing.
                    if (hasPermission) {
                        // Configure the recorder for the chosen preset and open the recording screen.
                        switch (homeFragment.selectedText) {
                            // Only this preset consults the preferences flag. When isEnabled is
                            // true it writes the statics and launches; otherwise it calls
                            // homeFragment.startRecording and writes none of them. Either way the
                            // "standard" event is logged.
                            case "standardCV": {
                                Activity activity = homeFragment.getActivity();
                                Application application;
                                // Evaluates left to right, so a null activity or application takes
                                // the startRecording path without reading preferences.
                                if (activity != null && (application = activity.getApplication()) != null && ActivityHelper.getPreferences(application).isEnabled()) {
                                    Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                    Activity currentActivity = homeFragment.getActivity();
                                    Application currentApplication = currentActivity != null ? currentActivity.getApplication() : null;
                                    // Clears remoteConfigHolder only when the application is an
                                    // App; any other Application class leaves it untouched.
                                    App app = currentApplication instanceof App ? (App) currentApplication : null;
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    // Standard preset: 44100 Hz, 128000 bit rate, channel config
                                    // 16 and m4a. It is the only preset here that uses 16 rather
                                    // than 12.
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    // Sets the shared session index back to 0 and empties segments
                                    // and markers, so the launched screen starts from a zero index
                                    // with empty lists.
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.segments.clear();
                                    SettingsStore.markers.clear();
                                    ConfigFlags.channelConfig = 16;
                                    ConfigFlags.format = "m4a";
                                    // Flags the fragment and clears isStopped before launching;
                                    // both are written whether or not preferences load next.
                                    homeFragment.needsPermission = true;
                                    RecorderService.isStopped = false;
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                    if (preferences != null) {
                                        // The status is shown only when preferences resolve; a
                                        // missing activity skips it, but the launch below still
                                        // happens.
                                        WindowUtils.showStatus(homeFragment, R.string.standard, "getString(...)", preferences);
                                    }
                                    // Every static setting above is written before this call, so
                                    // the values are in place when the intent is handed to the
                                    // launcher.
                                    launcher.launch(intent);
                                } else {
                                    // Fallback when preferences are off or unavailable; the
                                    // recorder statics keep whatever values they already held.
                                    homeFragment.startRecording();
                                }
                                // Logged after either path; a null context skips only the event.
                                Context context = homeFragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "standard");
                                }
                                break;
                            }
                            // Music preset: 44100 Hz, 128000 bit rate, channel config 12 and m4a.
                            // Unlike standardCV, it launches without any preference check once
                            // permission has passed.
                            case "musicCV": {
                                Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                Activity activity = homeFragment.getActivity();
                                Application application = activity != null ? activity.getApplication() : null;
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = 12;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.segments.clear();
                                SettingsStore.markers.clear();
                                homeFragment.needsPermission = true;
                                FragmentActivity prefsActivity = homeFragment.getActivity();
                                PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                if (preferences != null) {
                                    WindowUtils.showStatus(homeFragment, R.string.music_Raw, "getString(...)", preferences);
                                }
                                launcher.launch(intent);
                                Context context = homeFragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "music");
                                }
                                break;
                            }
                            // Meeting preset: the same as music except that the bit rate is
                            // doubled to 256000.
                            case "meetingCV": {
                                Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                Activity activity = homeFragment.getActivity();
                                Application application = activity != null ? activity.getApplication() : null;
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 256000;
                                ConfigFlags.format = "m4a";
                                ConfigFlags.channelConfig = 12;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.segments.clear();
                                SettingsStore.markers.clear();
                                homeFragment.needsPermission = true;
                                FragmentActivity prefsActivity = homeFragment.getActivity();
                                PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                if (preferences != null) {
                                    WindowUtils.showStatus(homeFragment, R.string.meeting_lectures, "getString(...)", preferences);
                                }
                                launcher.launch(intent);
                                Context context = homeFragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "meeting");
                                }
                                break;
                            }
                            // The custom preset copies sample rate, bit rate, channel count and
                            // format from SettingsStore.getConfig instead of fixed values, and it
                            // fetches the activity again before each read.
                            case "meetingCustom": {
                                Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                Activity activity = homeFragment.getActivity();
                                Application application = activity != null ? activity.getApplication() : null;
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                FragmentActivity sampleRateActivity = homeFragment.getActivity();
                                ConfigFlags.sampleRate = sampleRateActivity != null ? SettingsStore.getConfig(sampleRateActivity).getSampleRate() : null;
                                FragmentActivity bitRateActivity = homeFragment.getActivity();
                                ConfigFlags.bitRate = bitRateActivity != null ? SettingsStore.getConfig(bitRateActivity).getBitRate() : null;
                                FragmentActivity channelActivity = homeFragment.getActivity();
                                ConfigFlags.channelConfig = channelActivity != null ? SettingsStore.getConfig(channelActivity).getChannelCount() : null;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.segments.clear();
                                SettingsStore.markers.clear();
                                homeFragment.needsPermission = true;
                                FragmentActivity formatActivity = homeFragment.getActivity();
                                // When the activity is null, String.valueOf receives null and the
                                // format becomes the text "null".
                                ConfigFlags.format = String.valueOf(formatActivity != null ? SettingsStore.getConfig(formatActivity).getFormat() : null);
                                FragmentActivity prefsActivity = homeFragment.getActivity();
                                PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                if (preferences != null) {
                                    WindowUtils.showStatus(homeFragment, R.string.custom, "getString(...)", preferences);
                                }
                                launcher.launch(intent);
                                Context context = homeFragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "Custom");
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } else {
                    // Non-scoped path: permissions 4 and 2 are both required, and the four preset
                    // cases below match the scoped ones value for value. Any change to a preset
                    // must be made in both places.
                    FragmentActivity hostActivity = homeFragment.getActivity();
                    boolean hasPermission = hostActivity != null && ActivityHelper.hasPermission(hostActivity, 4);
                    androidx.activity.result.ActivityResultLauncher<Intent> launcher = homeFragment.recordingLauncher;
                    if (hasPermission) {
                        FragmentActivity permissionActivity = homeFragment.getActivity();
                        // Second gate; a null activity here also counts as not granted.
                        if (permissionActivity != null && ActivityHelper.hasPermission(permissionActivity, 2)) {
                            Log.e("recdebug", "--------------  i was her  2: ");
                            switch (homeFragment.selectedText) {
                                // Same rule as scoped standardCV: isEnabled decides between
                                // launching RecodingActivity and calling startRecording.
                                case "standardCV": {
                                    Activity activity = homeFragment.getActivity();
                                    Application application;
                                    if (activity != null && (application = activity.getApplication()) != null && ActivityHelper.getPreferences(application).isEnabled()) {
                                        Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                        Activity currentActivity = homeFragment.getActivity();
                                        Application currentApplication = currentActivity != null ? currentActivity.getApplication() : null;
                                        App app = currentApplication instanceof App ? (App) currentApplication : null;
                                        if (app != null) {
                                            app.remoteConfigHolder = null;
                                        }
                                        ConfigFlags.sampleRate = 44100;
                                        ConfigFlags.bitRate = 128000;
                                        SettingsStore.recordingIndex = 0;
                                        SettingsStore.segments.clear();
                                        SettingsStore.markers.clear();
                                        ConfigFlags.channelConfig = 16;
                                        ConfigFlags.format = "m4a";
                                        homeFragment.needsPermission = true;
                                        RecorderService.isStopped = false;
                                        FragmentActivity prefsActivity = homeFragment.getActivity();
                                        PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                        if (preferences != null) {
                                            WindowUtils.showStatus(homeFragment, R.string.standard, "getString(...)", preferences);
                                        }
                                        launcher.launch(intent);
                                    } else {
                                        homeFragment.startRecording();
                                    }
                                    Context context = homeFragment.getContext();
                                    if (context != null) {
                                        AnalyticsLogger.logEvent(context, "standard");
                                    }
                                    break;
                                }
                                // Matches scoped musicCV: channel config 12 and 128000 bit rate.
                                case "musicCV": {
                                    Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                    Activity activity = homeFragment.getActivity();
                                    Application application = activity != null ? activity.getApplication() : null;
                                    App app = application instanceof App ? (App) application : null;
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    ConfigFlags.channelConfig = 12;
                                    ConfigFlags.format = "m4a";
                                    RecorderService.isStopped = false;
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.segments.clear();
                                    SettingsStore.markers.clear();
                                    homeFragment.needsPermission = true;
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                    if (preferences != null) {
                                        WindowUtils.showStatus(homeFragment, R.string.music_Raw, "getString(...)", preferences);
                                    }
                                    launcher.launch(intent);
                                    Context context = homeFragment.getContext();
                                    if (context != null) {
                                        AnalyticsLogger.logEvent(context, "music");
                                    }
                                    break;
                                }
                                // Matches scoped meetingCV: 256000 bit rate with channel config
                                // 12.
                                case "meetingCV": {
                                    Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                    Activity activity = homeFragment.getActivity();
                                    Application application = activity != null ? activity.getApplication() : null;
                                    App app = application instanceof App ? (App) application : null;
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 256000;
                                    ConfigFlags.format = "m4a";
                                    ConfigFlags.channelConfig = 12;
                                    RecorderService.isStopped = false;
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.segments.clear();
                                    SettingsStore.markers.clear();
                                    homeFragment.needsPermission = true;
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                    if (preferences != null) {
                                        WindowUtils.showStatus(homeFragment, R.string.meeting_lectures, "getString(...)", preferences);
                                    }
                                    launcher.launch(intent);
                                    Context context = homeFragment.getContext();
                                    if (context != null) {
                                        AnalyticsLogger.logEvent(context, "meeting");
                                    }
                                    break;
                                }
                                // Matches scoped meetingCustom, including the "null" format when
                                // the activity is gone.
                                case "meetingCustom": {
                                    Intent intent = new Intent(homeFragment.getContext(), (Class<?>) RecodingActivity.class);
                                    Activity activity = homeFragment.getActivity();
                                    Application application = activity != null ? activity.getApplication() : null;
                                    App app = application instanceof App ? (App) application : null;
                                    if (app != null) {
                                        app.remoteConfigHolder = null;
                                    }
                                    FragmentActivity sampleRateActivity = homeFragment.getActivity();
                                    ConfigFlags.sampleRate = sampleRateActivity != null ? SettingsStore.getConfig(sampleRateActivity).getSampleRate() : null;
                                    FragmentActivity bitRateActivity = homeFragment.getActivity();
                                    ConfigFlags.bitRate = bitRateActivity != null ? SettingsStore.getConfig(bitRateActivity).getBitRate() : null;
                                    FragmentActivity channelActivity = homeFragment.getActivity();
                                    ConfigFlags.channelConfig = channelActivity != null ? SettingsStore.getConfig(channelActivity).getChannelCount() : null;
                                    RecorderService.isStopped = false;
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.segments.clear();
                                    SettingsStore.markers.clear();
                                    homeFragment.needsPermission = true;
                                    FragmentActivity formatActivity = homeFragment.getActivity();
                                    ConfigFlags.format = String.valueOf(formatActivity != null ? SettingsStore.getConfig(formatActivity).getFormat() : null);
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    PreferenceHolder preferences = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                    if (preferences != null) {
                                        WindowUtils.showStatus(homeFragment, R.string.custom, "getString(...)", preferences);
                                    }
                                    launcher.launch(intent);
                                    Context context = homeFragment.getContext();
                                    if (context != null) {
                                        AnalyticsLogger.logEvent(context, "Custom");
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Reached when permission fails, when the preset is unknown or after a case
                // completes; no value is returned to the caller.
                return;
            }
            default: {
                // Any kind other than 4 or 5, including 0 or a negative value, lands here and
                // requires a TestPlayerFragment.
                TestPlayerFragment testPlayerFragment = (TestPlayerFragment) target;
                // The rate dialog needs four conditions: RecorderService.unusedFlag is false,
                // ReviewHelper.reviewRequested is false, the context is non-null, and the config's
                // isConfigured returns false.
                if (!RecorderService.unusedFlag) {
                    if (!ReviewHelper.reviewRequested) {
                        Context context = testPlayerFragment.getContext();
                        if (context != null && !SettingsStore.getConfig(context).isConfigured()) {
                            FragmentActivity activity = testPlayerFragment.getActivity();
                            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                            if (fragmentManager != null) {
                                // Shown with the tag "RateUsBottomSheet". Without a fragment
                                // manager the dialog is skipped, but the flag below is still set.
                                new RateUsDialogFragment(null, 2).show(fragmentManager, "RateUsBottomSheet");
                            }
                            // This is a static flag, so while it stays true every handler skips
                            // the dialog branch.
                            ReviewHelper.reviewRequested = true;
                        }
                    }
                }
                // Runs on every default-kind result, whether or not the dialog appeared.
                // stopService runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it is cancelled with that scope if the fragment is destroyed first.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(testPlayerFragment), dispatcher,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                            // Stops the music service; a detached fragment has no context and stops nothing.
                            Context appContext = testPlayerFragment.getContext();
                            if (appContext != null) {
                                appContext.stopService(new Intent(appContext, com.elreza.timer.services.MusicService.class));
                            }
                            // The suspend lambda must return Unit to match the type that launch
                            // expects.
                            return kotlin.Unit.INSTANCE;
                        });
                return;
            }
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        countDownLatch.countDown();
        return null;
    }
}
