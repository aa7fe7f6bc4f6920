/*
 * Home screen fragment that shows the current recording settings and starts a recording with a
 * standard preset. The constructor registers every activity-result launcher. onCreateView builds
 * the binding, onViewCreated wires four cards to click listeners, and onResume copies the saved
 * output format, bitrate, sample rate and channel count into the labels. startRecording resets
 * shared static recording state and then opens RecodingActivity through recordingLauncher. The
 * small action classes that follow set needsPermission and fire the permission and settings
 * launchers held here, so those launchers and getBinding are the state they share with this
 * fragment.
 */
package app.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.recording.SettingsStore;
import app.ads.ActionClickListener;
import app.callbacks.DispatchCallback;
import app.content.ActionDispatcher;
import app.dispatch.WindowUtils;
import app.dispatch.ResultDispatcher;
import app.ui.ClickListener;
import app.ui2.ClickHandler;
import ui.clicks.SwitchClickListener;
import app.helpers.ActivityHelper;
import app.prefs.PreferenceHolder;
import app.config.ConfigFlags;
import app.databinding.HomeBinding;

import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment {
    /**
     * Set only in onCreateView and read through getBinding, which throws until it is set.
     */
    public HomeBinding binding;
    /**
     * Starts true, and startRecording and each permission action assign true again before
     * launching anything.
     */
    public boolean needsPermission;
    /**
     * Lower-cased Build.MANUFACTURER, computed once per instance, e.g. a value ABC is stored as
     * abc.
     */
    public final String manufacturer;

    public final ActivityResultLauncher<String> recordAudioPermissionLauncher;
    public final ActivityResultLauncher<String> storagePermissionLauncher;
    public final ActivityResultLauncher<Intent> recordingLauncher;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<String> recordAudioRetryLauncher;

    /**
     * Used by requestIgnoreBatteryOptimization, and its results go to ActivityResultHandler kind
     * 0.
     */
    public final ActivityResultLauncher<Intent> batteryOptimizationLauncher;

    /**
     * Used by the open-app-details actions. Its results go to the app.ui.compat
     * ActivityResultHandler kind 5 registered below.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public static final int DEFAULT_FLAG;
    public String selectedText;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Every launcher is registered here because androidx requires registration before the fragment
     * reaches the CREATED state. Calling registerForActivityResult later throws
     * IllegalStateException, so new launchers must be added in this constructor too.
     */
    public HomeFragment() {

        this.needsPermission = true;
        this.selectedText = "";

        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");

        // The no-argument toLowerCase follows the default locale's case rules.
        String manufacturerLowerCase = manufacturer.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(manufacturerLowerCase, "this as java.lang.String).toLowerCase()");
        this.manufacturer = manufacturerLowerCase;

        // Registered without keeping the returned launcher
        ActivityResultContracts.StartActivityForResult startOneActivity = new ActivityResultContracts.StartActivityForResult();
        registerForActivityResult(startOneActivity, new RecordLaunchCallback(this, 0));

        // Battery optimization exemption launcher
        ActivityResultContracts.StartActivityForResult startOneActivity_ip = new ActivityResultContracts.StartActivityForResult();
        this.batteryOptimizationLauncher = registerForActivityResult(startOneActivity_ip, new ActivityResultHandler(this, 0));

        ActivityResultContracts.StartActivityForResult startOneActivity_it = new ActivityResultContracts.StartActivityForResult();
        this.settingsLauncher = registerForActivityResult(startOneActivity_it, new app.ui.compat.ActivityResultHandler(5, this));

        ActivityResultContracts.StartActivityForResult startRecordingActivity = new ActivityResultContracts.StartActivityForResult();
        // startRecording launches this one, and the RecodingActivity result is delivered to
        // DispatchCallback kind 6.
        this.recordingLauncher = registerForActivityResult(startRecordingActivity, new DispatchCallback(6, this));

        // Registered without keeping the returned launcher
        ActivityResultContracts.RequestMultiplePermissions requestMultiplePermission = new ActivityResultContracts.RequestMultiplePermissions();
        // Never launched, so its callback never runs (DispatchCallback takes ActivityResults).
        registerForActivityResult(requestMultiplePermission, (ActivityResultCallback) new DispatchCallback(7, this));

        ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();
        // RequestAudioPermissionAction launches this with RECORD_AUDIO, and the granted or denied
        // answer reaches ActionDispatcher kind 8.
        this.recordAudioPermissionLauncher = registerForActivityResult(requestPermission, new ActionDispatcher(8, this));

        ActivityResultContracts.RequestPermission requestPermission_s = new ActivityResultContracts.RequestPermission();
        // RequestStoragePermissionAction launches this with WRITE_EXTERNAL_STORAGE, and
        // ResultDispatcher kind 5 receives the answer.
        this.storagePermissionLauncher = registerForActivityResult(requestPermission_s, new ResultDispatcher(5, this));

        ActivityResultContracts.RequestPermission requestPermission_t = new ActivityResultContracts.RequestPermission();
        // Bound to RecordLaunchCallback kind 1, the same class as the first registration above but
        // with a different kind.
        this.permissionLauncher = registerForActivityResult(requestPermission_t, new RecordLaunchCallback(this, 1));

        ActivityResultContracts.RequestPermission requestPermission_r = new ActivityResultContracts.RequestPermission();
        // RequestRecordAudioRetryAction launches this. The answer goes to ActivityResultHandler
        // kind 1, while kind 0 of that class serves the battery optimization launcher.
        this.recordAudioRetryLauncher = registerForActivityResult(requestPermission_r, new ActivityResultHandler(this, 1));
    }

    // Requests exemption from battery optimization for this app
    public final static void requestIgnoreBatteryOptimization(HomeFragment this$0) {
        Intent intent;
        Context c;
        String name;
        intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");

        c = this$0.getContext();
        name = null;
        if (c != null) {
            name = c.getPackageName();
        }
        // The data URI names this app's package, e.g. package:com.example.app. While the fragment
        // is detached, getContext() is null and the string reads package:null.
        intent.setData(Uri.parse("package:" + name));

        // The system dialog's outcome is not returned here. It arrives later in the callback bound
        // to batteryOptimizationLauncher.
        this$0.batteryOptimizationLauncher.launch(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the fragment manager adds the returned root to
        // the container itself.
        View view = getLayoutInflater().inflate(ac.voicenote.voicerecorder.audio.R.layout.fragment_home, null, false);
        // Holds the id reported when a required child view is missing
        int missingId = ac.voicenote.voicerecorder.audio.R.id.IVcustom;
        // The image views and the l1 to l3, m1 to m3 and s1 to s3 text views are only checked for
        // presence and are not kept in the binding.
        if ((ImageView) view.findViewById(ac.voicenote.voicerecorder.audio.R.id.IVcustom) != null) {
            missingId = ac.voicenote.voicerecorder.audio.R.id.IVmeeting;
            if ((ImageView) view.findViewById(ac.voicenote.voicerecorder.audio.R.id.IVmeeting) != null) {
                missingId = ac.voicenote.voicerecorder.audio.R.id.IVmusic;
                if ((ImageView) view.findViewById(ac.voicenote.voicerecorder.audio.R.id.IVmusic) != null) {
                    missingId = ac.voicenote.voicerecorder.audio.R.id.IVstander;
                    if ((ImageView) view.findViewById(ac.voicenote.voicerecorder.audio.R.id.IVstander) != null) {
                        missingId = ac.voicenote.voicerecorder.audio.R.id.custom_audio_track;
                        TextView customAudioTrack = (TextView) view.findViewById(
                                ac.voicenote.voicerecorder.audio.R.id.custom_audio_track);
                        if (customAudioTrack != null) {
                            missingId = ac.voicenote.voicerecorder.audio.R.id.custom_biterate;
                            TextView customBiterate = (TextView) view.findViewById(
                                    ac.voicenote.voicerecorder.audio.R.id.custom_biterate);
                            if (customBiterate != null) {
                                missingId = ac.voicenote.voicerecorder.audio.R.id.custom_formate;
                                TextView customFormate = (TextView) view.findViewById(
                                        ac.voicenote.voicerecorder.audio.R.id.custom_formate);
                                if (customFormate != null) {
                                    missingId = ac.voicenote.voicerecorder.audio.R.id.custom_sample_rate;
                                    TextView customSampleRate = (TextView) view.findViewById(
                                            ac.voicenote.voicerecorder.audio.R.id.custom_sample_rate);
                                    if (customSampleRate != null) {
                                        missingId = ac.voicenote.voicerecorder.audio.R.id.l1;
                                        if ((TextView) view.findViewById(
                                                ac.voicenote.voicerecorder.audio.R.id.l1) != null) {
                                            missingId = ac.voicenote.voicerecorder.audio.R.id.l2;
                                            if ((TextView) view.findViewById(
                                                    ac.voicenote.voicerecorder.audio.R.id.l2) != null) {
                                                missingId = ac.voicenote.voicerecorder.audio.R.id.l3;
                                                if ((TextView) view.findViewById(
                                                        ac.voicenote.voicerecorder.audio.R.id.l3) != null) {
                                                    missingId = ac.voicenote.voicerecorder.audio.R.id.m1;
                                                    if ((TextView) view.findViewById(
                                                            ac.voicenote.voicerecorder.audio.R.id.m1) != null) {
                                                        missingId = ac.voicenote.voicerecorder.audio.R.id.m2;
                                                        if ((TextView) view.findViewById(
                                                                ac.voicenote.voicerecorder.audio.R.id.m2) != null) {
                                                            missingId = ac.voicenote.voicerecorder.audio.R.id.m3;
                                                            if ((TextView) view.findViewById(
                                                                    ac.voicenote.voicerecorder.audio.R.id.m3) != null) {
                                                                missingId = ac.voicenote.voicerecorder.audio.R.id.meetingCV;
                                                                ConstraintLayout meetingCV = (ConstraintLayout) view.findViewById(
                                                                        ac.voicenote.voicerecorder.audio.R.id.meetingCV);
                                                                if (meetingCV != null) {
                                                                    missingId = ac.voicenote.voicerecorder.audio.R.id.meetingCustom;
                                                                    ConstraintLayout meetingCustom = (ConstraintLayout) view.findViewById(
                                                                            ac.voicenote.voicerecorder.audio.R.id.meetingCustom);
                                                                    if (meetingCustom != null) {
                                                                        missingId = ac.voicenote.voicerecorder.audio.R.id.musicCV;
                                                                        ConstraintLayout musicCV = (ConstraintLayout) view.findViewById(
                                                                                ac.voicenote.voicerecorder.audio.R.id.musicCV);
                                                                        if (musicCV != null) {
                                                                            missingId = ac.voicenote.voicerecorder.audio.R.id.s1;
                                                                            if ((TextView) view.findViewById(
                                                                                    ac.voicenote.voicerecorder.audio.R.id.s1) != null) {
                                                                                missingId = ac.voicenote.voicerecorder.audio.R.id.s2;
                                                                                if ((TextView) view.findViewById(
                                                                                        ac.voicenote.voicerecorder.audio.R.id.s2) != null) {
                                                                                    missingId = ac.voicenote.voicerecorder.audio.R.id.s3;
                                                                                    if ((TextView) view.findViewById(
                                                                                            ac.voicenote.voicerecorder.audio.R.id.s3) != null) {
                                                                                        missingId = ac.voicenote.voicerecorder.audio.R.id.standardCV;
                                                                                        ConstraintLayout standardCV = (ConstraintLayout) view.findViewById(
                                                                                                ac.voicenote.voicerecorder.audio.R.id.standardCV);
                                                                                        if (standardCV != null) {
                                                                                            // Reached only when all 21 lookups succeed. The
                                                                                            // inflated root is cast to ConstraintLayout, so the
                                                                                            // layout's root element must be one or this cast
                                                                                            // throws ClassCastException.
                                                                                            this.binding = new HomeBinding((ConstraintLayout) view,
                                                                                                    customAudioTrack, customBiterate, customFormate,
                                                                                                    customSampleRate, meetingCV, meetingCustom,
                                                                                                    musicCV, standardCV);
                                                                                            // Returning the binding's root keeps the returned
                                                                                            // view and the binding pointing at the same tree.
                                                                                            ConstraintLayout constraintLayout = getBinding().rootView;
                                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                            return constraintLayout;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, e.g. a name ending in
        // id/IVstander, and that name is appended to the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        Activity activity;
        PreferenceHolder activityHelper;
        super.onResume();
        activity = getActivity();
        // Nothing to refresh when detached or finishing
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Each of the four sections below looks the activity up again and calls
        // SettingsStore.settingsOf separately before updating its own label.
        HomeBinding binding2 = this.getBinding();
        FragmentActivity formatActivity = getActivity();
        String format;
        if (formatActivity != null) {
            activityHelper = SettingsStore.settingsOf(formatActivity);
            int outputFormat = activityHelper.getOutputFormat();
            int formatRes;
            // 0 shows pcm and 2 shows m4a. Every other value, 1 included, shows mp3.
            if (outputFormat == 0) {
                formatRes = ac.voicenote.voicerecorder.audio.R.string.pcm;
            } else if (outputFormat != 2) {
                formatRes = ac.voicenote.voicerecorder.audio.R.string.mp3;
            } else {
                formatRes = ac.voicenote.voicerecorder.audio.R.string.m4a;
            }
            // The label text is resolved through the PreferenceHolder's own context rather than
            // through the fragment.
            format = activityHelper.context.getString(formatRes);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        } else {
            // With no activity the label is given null, which shows it empty.
            format = null;
        }
        binding2.customFormate.setText(format);

        HomeBinding binding3 = this.getBinding();
        FragmentActivity bitrateActivity = getActivity();
        String bitrate;
        if (bitrateActivity != null) {
            int bitrateValue = SettingsStore.settingsOf(bitrateActivity).getBitrate();
            String pattern = getString(ac.voicenote.voicerecorder.audio.R.string.bitrate_value);
            Intrinsics.checkNotNullExpressionValue(pattern, "getString(...)");
            // Integer division turns bits per second into kilobits: 96000 gives 96 and 127999
            // gives 127. The quotient is then placed into the bitrate_value pattern.
            bitrate = String.format(pattern, Arrays.copyOf(new Object[]{Integer.valueOf(bitrateValue / 1000)}, 1));
            Intrinsics.checkNotNullExpressionValue(bitrate, "format(this, *args)");
        } else {
            // Same rule as the format label: with no activity the text is cleared.
            bitrate = null;
        }
        binding3.customBiterate.setText(bitrate);

        // A nullable Integer lets a missing activity fall through every comparison below.
        Integer tmpInteger = null;
        if (getActivity() != null) {
            activityHelper = SettingsStore.settingsOf(getActivity());
            tmpInteger = activityHelper.getSampleRate();
        }
        String sampleRate;
        // The null test must come first, because the != comparison unboxes tmpInteger and would
        // throw NullPointerException on null. Only the exact values 48000, 44100, 32000, 22000,
        // 16000, 11000 and 8000 get a label. Any other rate, e.g. 22050, never reaches setText, so
        // customSampleRate keeps whatever text it showed before.
        if (tmpInteger == null || tmpInteger != 48000) {
            if (tmpInteger == null || tmpInteger != 44100) {
                if (tmpInteger == null || tmpInteger != 32000) {
                    if (tmpInteger == null || tmpInteger != 22000) {
                        if (tmpInteger == null || tmpInteger != 16000) {
                            if (tmpInteger == null || tmpInteger != 11000) {
                                if (tmpInteger == null || tmpInteger != 8000) {
                                    sampleRate = null;
                                } else {
                                    HomeBinding binding4 = this.getBinding();
                                    sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a8k);
                                    binding4.customSampleRate.setText(sampleRate);
                                }
                            } else {
                                HomeBinding binding4 = this.getBinding();
                                sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a11k);
                                binding4.customSampleRate.setText(sampleRate);
                            }
                        } else {
                            HomeBinding binding4 = this.getBinding();
                            sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a16k);
                            binding4.customSampleRate.setText(sampleRate);
                        }
                    } else {
                        HomeBinding binding4 = this.getBinding();
                        sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a22k);
                        binding4.customSampleRate.setText(sampleRate);
                    }
                } else {
                    HomeBinding binding4 = this.getBinding();
                    sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a32k);
                    binding4.customSampleRate.setText(sampleRate);
                }
            } else {
                HomeBinding binding4 = this.getBinding();
                sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a44k);
                binding4.customSampleRate.setText(sampleRate);
            }
        } else {
            HomeBinding binding4 = this.getBinding();
            sampleRate = getString(ac.voicenote.voicerecorder.audio.R.string.a48k);
            binding4.customSampleRate.setText(sampleRate);
        }

        // The same variable now holds the channel count, with the same null-first checks.
        tmpInteger = null;
        if (getActivity() != null) {
            activityHelper = SettingsStore.settingsOf(getActivity());
            tmpInteger = activityHelper.getChannels();
        }
        String q_s;
        // Only 16 and 12 update customAudioTrack, with the tmono and tstereo strings. Any other
        // count returns early, and since this is the last step that only skips this label and
        // leaves its previous text.
        if (tmpInteger == null || tmpInteger != 16) {
            if (tmpInteger == null || tmpInteger != 12) {
                return;
            }
            HomeBinding binding5 = this.getBinding();
            q_s = getString(ac.voicenote.voicerecorder.audio.R.string.tstereo);
            binding5.customAudioTrack.setText(q_s);
        } else {
            HomeBinding binding5 = this.getBinding();
            q_s = getString(ac.voicenote.voicerecorder.audio.R.string.tmono);
            binding5.customAudioTrack.setText(q_s);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after onCreateView, so binding is already set. Each card receives a listener built
        // from a numeric kind and this fragment, and the handlers live in those listener classes.
        HomeBinding binding = this.getBinding();
        ActionClickListener listener = new ActionClickListener(3, this);
        binding.standardCV.setOnClickListener(listener);

        binding = this.getBinding();
        ClickListener listener_s = new ClickListener(6, this);
        binding.musicCV.setOnClickListener(listener_s);

        binding = this.getBinding();
        SwitchClickListener listener_t = new SwitchClickListener(4, this);
        binding.meetingCV.setOnClickListener(listener_t);

        binding = this.getBinding();
        ClickHandler listener_ip = new ClickHandler(6, this);
        // meetingCustom is a separate view from meetingCV and gets its own ClickHandler.
        binding.meetingCustom.setOnClickListener(listener_ip);
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming binding when
     * called before onCreateView has set it, including from the action classes that read the root
     * view.
     */
    public final HomeBinding getBinding() {
        HomeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Not reached: the call above always throws, and this line only ends the method without a
        // return value.
        throw null;
    }

    /**
     * Returns true when today's two-digit day of month, e.g. 05 for the fifth day, differs from
     * the string saved under the day preference. Only the day number is compared, so a stored 05
     * gives false on the fifth day of any month. The default 0 never equals a two-digit day, so
     * the result is true while nothing is stored. With no activity storedDay stays null and the
     * result is also true.
     */
    public final boolean isNewDay() {
        boolean tmp_s;
        long timeMillis = System.currentTimeMillis();
        String format = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");

        String storedDay = null;
        if (getActivity() != null) {
            storedDay = SettingsStore.settingsOf(getActivity()).prefs.getString("day", "0");
            Intrinsics.checkNotNull(storedDay);
        }
        // XOR with true negates the equality result.
        tmp_s = Intrinsics.areEqual(storedDay, format) ^ true;
        return tmp_s;
    }

    /**
     * Prepares shared state for a recording with the standard preset and then opens
     * RecodingActivity. Every reset happens before recordingLauncher.launch, so the new values are
     * already in place when that activity starts.
     */
    public final void startRecording() {

        Intent intent;
        App app;
        PreferenceHolder preferenceHolder = null;

        Activity activity = getActivity();
        Application application;
        PreferenceHolder screenCastPreferences;
        // A missing activity or a null application skips the screen_cast write.
        if (activity != null && (application = activity.getApplication()) != null) {
            screenCastPreferences = ActivityHelper.preferencesOf(application);
        } else {
            screenCastPreferences = null;
        }
        if (screenCastPreferences != null) {
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            screenCastPreferences.prefs.edit().putBoolean("screen_cast", true).apply();
        }

        intent = new Intent(getContext(), RecodingActivity.class);
        app = null;
        activity = getActivity();
        Application currentApplication = activity != null ? activity.getApplication() : null;
        if (currentApplication instanceof App) {
            app = (App) currentApplication;
        }
        // Clears App.remoteConfigHolder so no earlier recording's data is left there. This is skipped
        // when the application is not an App.
        if (app != null) {
            app.remoteConfigHolder = null;
        }

        // Reset the recording configuration to the standard preset
        ConfigFlags.sampleRate = 44100;
        // These are static and process-wide. With 128000 bps, onResume would show 128, and channels 16 is
        // the value onResume labels mono.
        ConfigFlags.bitRate = 128000;
        // The next recording starts with index 0 and with empty segment and marker collections.
        SettingsStore.recordingIndex = 0;
        SettingsStore.segments.clear();
        SettingsStore.markers.clear();
        ConfigFlags.channelConfig = 16;
        // Here the format is the string m4a, while onResume's preference mapping represents m4a by
        // the number 2.
        ConfigFlags.format = "m4a";

        // Every new recording sets needsPermission back to true.
        needsPermission = true;

        // isStopped stays false from here until some other code sets it.
        RecorderService.isStopped = false;

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            preferenceHolder = ActivityHelper.preferencesOf(fragmentActivity);
        }
        if (preferenceHolder != null) {
            // Skipped when no PreferenceHolder could be obtained for the activity.
            WindowUtils.storeTitle(this, ac.voicenote.voicerecorder.audio.R.string.standard, "getString(...)", preferenceHolder);
        }
        // Launching is asynchronous: this method returns before RecodingActivity starts, and its
        // result comes back through the callback registered for recordingLauncher.
        recordingLauncher.launch(intent);
    }

    /** The host activity (getActivity()), null while detached; the multi-kind listeners call it. */
    public final FragmentActivity h() {
        return getActivity();
    }

    /** The context (getContext()), null while detached. */
    public final Context j() {
        return getContext();
    }
}
