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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.recording.SettingsStore;
import app.ads.ActionClickListener;
import app.callbacks.ActivityCallback;
import app.callbacks.DispatchCallback;
import app.content.ActionDispatcher;
import app.dispatch.PresetWriter;
import app.dispatch.ResultDispatcher;
import app.ui.ClickListener;
import app.ui.compat.CompatResultHandler;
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

/**
 * Home screen that shows the current recording settings and four preset cards. Its fields are
 * public because the action classes in this package set needsPermission and launch through its
 * launchers directly.
 */
public final class HomeFragment extends Fragment {
    public HomeBinding binding;
    /**
     * Starts true. It is set true again in startRecording and by every permission action before it
     * launches. Nothing in this file sets it false.
     */
    public boolean needsPermission;
    public final String manufacturer;

    public final androidx.fragment.app.o recordAudioPermissionLauncher;
    public final androidx.fragment.app.o storagePermissionLauncher;
    public final androidx.fragment.app.o recordingLauncher;
    public final androidx.fragment.app.o permissionLauncher;
    public final androidx.fragment.app.o recordAudioRetryLauncher;

    public final androidx.fragment.app.o batteryOptimizationLauncher;

    public final androidx.fragment.app.o settingsLauncher;

    public static final int DEFAULT_FLAG;
    /**
     * Starts as an empty string, never null.
     */
    public String selectedText;

    static {
        DEFAULT_FLAG = 0;
    }

    public HomeFragment() {

        this.needsPermission = true;
        this.selectedText = "";

        String manufacturer = Build.MANUFACTURER;
        mc.Intrinsics.d(manufacturer, "MANUFACTURER");

        // toLowerCase() with no Locale uses the device's default locale. In a Turkish locale an
        // upper-case "I" becomes a dotless "ı", so the stored name would not match an ASCII
        // lower-case name.
        String manufacturerLowerCase = manufacturer.toLowerCase();
        mc.Intrinsics.d(manufacturerLowerCase, "this as java.lang.String).toLowerCase()");
        this.manufacturer = manufacturerLowerCase;

        // Registered without keeping the returned launcher
        e.d_2 startOneActivity = new e.d_2();
        V(new RecordLaunchCallback(this, 0), startOneActivity);

        // Battery optimization exemption launcher
        e.d_2 startOneActivity_ip = new e.d_2();
        // Launched only from requestIgnoreBatteryOptimization.
        this.batteryOptimizationLauncher = (androidx.fragment.app.o) V(new ActivityResultHandler(this, 0), startOneActivity_ip);

        e.d_2 startOneActivity_it = new e.d_2();
        // All five OpenAppDetailsSettings actions launch through this one launcher, so they all
        // reach the same result callback.
        this.settingsLauncher = (androidx.fragment.app.o) V(new CompatResultHandler(5, this), startOneActivity_it);

        e.d_2 startRecordingActivity = new e.d_2();
        // Launched only at the end of startRecording, after the preset has been reset.
        this.recordingLauncher = (androidx.fragment.app.o) V(new ActivityCallback(6, this), startRecordingActivity);

        // Registered without keeping the returned launcher
        e.b_2 requestMultiplePermission = new e.b_2();
        V(new DispatchCallback(7, this), requestMultiplePermission);

        e.c_2 requestPermission = new e.c_2();
        // Launched by RequestAudioPermissionAction.
        this.recordAudioPermissionLauncher = (androidx.fragment.app.o) V(new ActionDispatcher(8, this), requestPermission);

        e.c_2 requestPermission_s = new e.c_2();
        // Both storage request actions launch through this launcher, so they share one result
        // callback.
        this.storagePermissionLauncher = (androidx.fragment.app.o) V(new ResultDispatcher(5, this), requestPermission_s);

        e.c_2 requestPermission_t = new e.c_2();
        this.permissionLauncher = (androidx.fragment.app.o) V(new RecordLaunchCallback(this, 1), requestPermission_t);

        e.c_2 requestPermission_r = new e.c_2();
        // Kept apart from recordAudioPermissionLauncher so that RequestRecordAudioRetryAction's
        // request reaches its own callback.
        this.recordAudioRetryLauncher = (androidx.fragment.app.o) V(new ActivityResultHandler(this, 1), requestPermission_r);
    }

    // Requests exemption from battery optimization for this app
    public final static void requestIgnoreBatteryOptimization(HomeFragment this$0) {
        Intent intent;
        Context c;
        String name;
        // The settings screen is pointed at this app through a "package:" URI.
        intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");

        c = this$0.j();
        // With no context, name stays null and the data becomes the literal "package:null".
        name = null;
        if (c != null) {
            name = c.getPackageName();
        }
        intent.setData(Uri.parse("package:" + name));

        this$0.batteryOptimizationLauncher.a(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mc.Intrinsics.e(inflater, "inflater");
        // Inflated with no parent and not attached. The returned root is what onCreateView hands
        // back.
        View view = k().inflate(ac.voicenote.voicerecorder.audio.R.layout.fragment_home, null, false);
        // Holds the id reported when a required child view is missing
        int missingId = ac.voicenote.voicerecorder.audio.R.id.IVcustom;
        // Each step stores the next id before looking it up. If a view is absent, the exception at
        // the end names the first one missing. The IV images and l1–l3, m1–m3 and s1–s3 are only
        // checked for presence. Only eight child views and the root go into the binding.
        if ((ImageView) androidx.activity.z_2.j(view, ac.voicenote.voicerecorder.audio.R.id.IVcustom) != null) {
            missingId = ac.voicenote.voicerecorder.audio.R.id.IVmeeting;
            if ((ImageView) androidx.activity.z_2.j(view, ac.voicenote.voicerecorder.audio.R.id.IVmeeting) != null) {
                missingId = ac.voicenote.voicerecorder.audio.R.id.IVmusic;
                if ((ImageView) androidx.activity.z_2.j(view, ac.voicenote.voicerecorder.audio.R.id.IVmusic) != null) {
                    missingId = ac.voicenote.voicerecorder.audio.R.id.IVstander;
                    if ((ImageView) androidx.activity.z_2.j(view, ac.voicenote.voicerecorder.audio.R.id.IVstander) != null) {
                        missingId = ac.voicenote.voicerecorder.audio.R.id.custom_audio_track;
                        TextView customAudioTrack = (TextView) androidx.activity.z_2.j(view,
                                ac.voicenote.voicerecorder.audio.R.id.custom_audio_track);
                        if (customAudioTrack != null) {
                            missingId = ac.voicenote.voicerecorder.audio.R.id.custom_biterate;
                            TextView customBiterate = (TextView) androidx.activity.z_2.j(view,
                                    ac.voicenote.voicerecorder.audio.R.id.custom_biterate);
                            if (customBiterate != null) {
                                missingId = ac.voicenote.voicerecorder.audio.R.id.custom_formate;
                                TextView customFormate = (TextView) androidx.activity.z_2.j(view,
                                        ac.voicenote.voicerecorder.audio.R.id.custom_formate);
                                if (customFormate != null) {
                                    missingId = ac.voicenote.voicerecorder.audio.R.id.custom_sample_rate;
                                    TextView customSampleRate = (TextView) androidx.activity.z_2.j(view,
                                            ac.voicenote.voicerecorder.audio.R.id.custom_sample_rate);
                                    if (customSampleRate != null) {
                                        missingId = ac.voicenote.voicerecorder.audio.R.id.l1;
                                        if ((TextView) androidx.activity.z_2.j(view,
                                                ac.voicenote.voicerecorder.audio.R.id.l1) != null) {
                                            missingId = ac.voicenote.voicerecorder.audio.R.id.l2;
                                            if ((TextView) androidx.activity.z_2.j(view,
                                                    ac.voicenote.voicerecorder.audio.R.id.l2) != null) {
                                                missingId = ac.voicenote.voicerecorder.audio.R.id.l3;
                                                if ((TextView) androidx.activity.z_2.j(view,
                                                        ac.voicenote.voicerecorder.audio.R.id.l3) != null) {
                                                    missingId = ac.voicenote.voicerecorder.audio.R.id.m1;
                                                    if ((TextView) androidx.activity.z_2.j(view,
                                                            ac.voicenote.voicerecorder.audio.R.id.m1) != null) {
                                                        missingId = ac.voicenote.voicerecorder.audio.R.id.m2;
                                                        if ((TextView) androidx.activity.z_2.j(view,
                                                                ac.voicenote.voicerecorder.audio.R.id.m2) != null) {
                                                            missingId = ac.voicenote.voicerecorder.audio.R.id.m3;
                                                            if ((TextView) androidx.activity.z_2.j(view,
                                                                    ac.voicenote.voicerecorder.audio.R.id.m3) != null) {
                                                                missingId = ac.voicenote.voicerecorder.audio.R.id.meetingCV;
                                                                ConstraintLayout meetingCV = (ConstraintLayout) androidx.activity.z_2.j(view,
                                                                        ac.voicenote.voicerecorder.audio.R.id.meetingCV);
                                                                if (meetingCV != null) {
                                                                    missingId = ac.voicenote.voicerecorder.audio.R.id.meetingCustom;
                                                                    ConstraintLayout meetingCustom = (ConstraintLayout) androidx.activity.z_2.j(view,
                                                                            ac.voicenote.voicerecorder.audio.R.id.meetingCustom);
                                                                    if (meetingCustom != null) {
                                                                        missingId = ac.voicenote.voicerecorder.audio.R.id.musicCV;
                                                                        ConstraintLayout musicCV = (ConstraintLayout) androidx.activity.z_2.j(view,
                                                                                ac.voicenote.voicerecorder.audio.R.id.musicCV);
                                                                        if (musicCV != null) {
                                                                            missingId = ac.voicenote.voicerecorder.audio.R.id.s1;
                                                                            if ((TextView) androidx.activity.z_2.j(view,
                                                                                    ac.voicenote.voicerecorder.audio.R.id.s1) != null) {
                                                                                missingId = ac.voicenote.voicerecorder.audio.R.id.s2;
                                                                                if ((TextView) androidx.activity.z_2.j(view,
                                                                                        ac.voicenote.voicerecorder.audio.R.id.s2) != null) {
                                                                                    missingId = ac.voicenote.voicerecorder.audio.R.id.s3;
                                                                                    if ((TextView) androidx.activity.z_2.j(view,
                                                                                            ac.voicenote.voicerecorder.audio.R.id.s3) != null) {
                                                                                        missingId = ac.voicenote.voicerecorder.audio.R.id.standardCV;
                                                                                        ConstraintLayout standardCV = (ConstraintLayout) androidx.activity.z_2.j(view,
                                                                                                ac.voicenote.voicerecorder.audio.R.id.standardCV);
                                                                                        if (standardCV != null) {
                                                                                            // The layout's root must itself be a
                                                                                            // ConstraintLayout, or this cast fails.
                                                                                            this.binding = new HomeBinding((ConstraintLayout) view,
                                                                                                    customAudioTrack, customBiterate, customFormate,
                                                                                                    customSampleRate, meetingCV, meetingCustom,
                                                                                                    musicCV, standardCV);
                                                                                            ConstraintLayout constraintLayout = getBinding().rootView;
                                                                                            mc.Intrinsics.d(constraintLayout, "getRoot(...)");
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
        // Reached only when some lookup returned null. missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void N() {
        Activity activity;
        PreferenceHolder activityHelper;
        this.T = true;
        activity = h();
        // Nothing to refresh when detached or finishing
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Each block fetches the activity again. If it is gone by then, format and bitrate are set
        // to null, while sample rate and channels keep their old text.
        HomeBinding binding2 = this.getBinding();
        FragmentActivity formatActivity = h();
        String format;
        if (formatActivity != null) {
            activityHelper = SettingsStore.settingsOf(formatActivity);
            int outputFormat = activityHelper.getOutputFormat();
            int formatRes;
            // 0 shows m4a and 2 shows ogg_opus. Every other value, 1 included, shows mp3.
            if (outputFormat == 0) {
                formatRes = ac.voicenote.voicerecorder.audio.R.string.m4a;
            } else if (outputFormat != 2) {
                formatRes = ac.voicenote.voicerecorder.audio.R.string.mp3;
            } else {
                formatRes = ac.voicenote.voicerecorder.audio.R.string.ogg_opus;
            }
            format = activityHelper.context.getString(formatRes);
            mc.Intrinsics.d(format, "getString(...)");
        } else {
            format = null;
        }
        binding2.customFormate.setText(format);

        HomeBinding binding3 = this.getBinding();
        FragmentActivity bitrateActivity = h();
        String bitrate;
        if (bitrateActivity != null) {
            int bitrateValue = SettingsStore.settingsOf(bitrateActivity).getBitrate();
            String pattern = q(ac.voicenote.voicerecorder.audio.R.string.bitrate_value);
            mc.Intrinsics.d(pattern, "getString(...)");
            // Bitrate is stored in bits per second and shown in thousands by integer division:
            // 128000 gives 128, and 127999 gives 127. String.format uses the default locale.
            bitrate = String.format(pattern, Arrays.copyOf(new Object[]{Integer.valueOf(bitrateValue / 1000)}, 1));
            mc.Intrinsics.d(bitrate, "format(this, *args)");
        } else {
            bitrate = null;
        }
        binding3.customBiterate.setText(bitrate);

        Integer tmpInteger = null;
        if (h() != null) {
            activityHelper = SettingsStore.settingsOf(h());
            tmpInteger = activityHelper.getSampleRate();
        }
        String sampleRate;
        // Only these seven exact rates get a label, with 22000 and 11000 matched as written. Any
        // other value, or a missing activity, leaves the sample-rate text unchanged.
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
                                    sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a8k);
                                    binding4.customSampleRate.setText(sampleRate);
                                }
                            } else {
                                HomeBinding binding4 = this.getBinding();
                                sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a11k);
                                binding4.customSampleRate.setText(sampleRate);
                            }
                        } else {
                            HomeBinding binding4 = this.getBinding();
                            sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a16k);
                            binding4.customSampleRate.setText(sampleRate);
                        }
                    } else {
                        HomeBinding binding4 = this.getBinding();
                        sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a22k);
                        binding4.customSampleRate.setText(sampleRate);
                    }
                } else {
                    HomeBinding binding4 = this.getBinding();
                    sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a32k);
                    binding4.customSampleRate.setText(sampleRate);
                }
            } else {
                HomeBinding binding4 = this.getBinding();
                sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a44k);
                binding4.customSampleRate.setText(sampleRate);
            }
        } else {
            HomeBinding binding4 = this.getBinding();
            sampleRate = q(ac.voicenote.voicerecorder.audio.R.string.a48k);
            binding4.customSampleRate.setText(sampleRate);
        }

        tmpInteger = null;
        if (h() != null) {
            activityHelper = SettingsStore.settingsOf(h());
            tmpInteger = activityHelper.getChannels();
        }
        String q_s;
        // 16 is shown as mono and 12 as stereo. Any other value, or no activity, returns early and
        // leaves the track text unchanged. This is the last step, so the early return skips
        // nothing else.
        if (tmpInteger == null || tmpInteger != 16) {
            if (tmpInteger == null || tmpInteger != 12) {
                return;
            }
            HomeBinding binding5 = this.getBinding();
            q_s = q(ac.voicenote.voicerecorder.audio.R.string.tstereo);
            binding5.customAudioTrack.setText(q_s);
        } else {
            HomeBinding binding5 = this.getBinding();
            q_s = q(ac.voicenote.voicerecorder.audio.R.string.tmono);
            binding5.customAudioTrack.setText(q_s);
        }
    }

    @Override
    public final void R(View view) {
        mc.Intrinsics.e(view, "view");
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
        binding.meetingCustom.setOnClickListener(listener_ip);
    }

    /**
     * Never returns null. When binding has not been set yet, this throws instead.
     */
    public final HomeBinding getBinding() {
        HomeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        mc.Intrinsics.g("binding");
        throw null;
    }

    /**
     * Only the day of the month is formatted ("dd", for example "07"), so the value carries no
     * month or year. The same day number in the next month is not a new day. The stored default
     * "0" has one digit and can never equal a two-digit day, so a first run counts as new.
     */
    public final boolean isNewDay() {
        boolean tmp_s;
        long timeMillis = System.currentTimeMillis();
        String format = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(timeMillis));
        mc.Intrinsics.d(format, "format(...)");

        String storedDay = null;
        if (h() != null) {
            storedDay = SettingsStore.settingsOf(h()).prefs.getString("day", "0");
            mc.Intrinsics.b(storedDay);
        }
        // With no activity, storedDay stays null while format never is, so the result is then
        // true.
        tmp_s = mc.Intrinsics.a(storedDay, format) ^ true;
        return tmp_s;
    }

    /**
     * Resets the shared recording settings to the standard preset and opens RecodingActivity.
     * Every reset below happens before the launch on the last line.
     */
    public final void startRecording() {

        Intent intent;
        App app;
        PreferenceHolder preferenceHolder = null;

        Activity activity = h();
        Application application;
        PreferenceHolder screenCastPreferences;
        if (activity != null && (application = activity.getApplication()) != null) {
            screenCastPreferences = ActivityHelper.preferencesOf(application);
        } else {
            screenCastPreferences = null;
        }
        // screen_cast is touched only when the application's preferences could be obtained.
        // Without an activity the step is skipped.
        if (screenCastPreferences != null) {
            android.support.v4.media.a_2.j(screenCastPreferences.prefs, "screen_cast", true);
        }

        intent = new Intent(j(), RecodingActivity.class);
        app = null;
        activity = h();
        Application currentApplication = activity != null ? activity.getApplication() : null;
        if (currentApplication instanceof App) {
            app = (App) currentApplication;
        }
        // Clears App.recordingData so no earlier recording's data is left there. This is skipped
        // when the application is not an App.
        if (app != null) {
            app.recordingData = null;
        }

        // Reset the recording configuration to the standard preset
        ConfigFlags.sampleRate = 44100;
        // These are static and process-wide. With 128000 bps, N would show 128, and channels 16 is
        // the value N labels mono.
        ConfigFlags.bitRate = 128000;
        // The counter and both collections are emptied together so the count matches the contents.
        SettingsStore.sessionCount = 0;
        SettingsStore.sessionData.clear();
        SettingsStore.sessionMarks.clear();
        ConfigFlags.channels = 16;
        ConfigFlags.format = "m4a";

        needsPermission = true;

        // isRecording stays false from here until some other code sets it.
        RecorderService.isRecording = false;

        FragmentActivity fragmentActivity = h();
        if (fragmentActivity != null) {
            preferenceHolder = ActivityHelper.preferencesOf(fragmentActivity);
        }
        if (preferenceHolder != null) {
            // The standard preset name is written only when preferences could be obtained.
            PresetWriter.write(this, ac.voicenote.voicerecorder.audio.R.string.standard, "getString(...)", preferenceHolder);
        }
        recordingLauncher.a(intent);
    }
}
