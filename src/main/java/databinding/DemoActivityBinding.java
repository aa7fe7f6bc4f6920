package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elreza.timer.extensions.extension.MyTextView;

/** View binding of layout activity_demo (the class Android's view-binding generator writes). */
public final class DemoActivityBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToggleButton askloop;

    @NonNull
    public final RelativeLayout asklooptoch;

    @NonNull
    public final ToggleButton autogainloop;

    @NonNull
    public final ConstraintLayout autogainlooptoch;

    @NonNull
    public final ConstraintLayout backupContent;

    @NonNull
    public final ToggleButton echoloop;

    @NonNull
    public final RelativeLayout echolooptoch;

    @NonNull
    public final ImageView idBack;

    @NonNull
    public final ImageView idPro;

    @NonNull
    public final RelativeLayout looptoch;

    @NonNull
    public final ToggleButton noiseloop;

    @NonNull
    public final RelativeLayout noiselooptoch;

    @NonNull
    public final ToggleButton notificationloop;

    @NonNull
    public final ToggleButton pauseloop;

    @NonNull
    public final RelativeLayout pauselooptoch;

    @NonNull
    public final ToggleButton screenloop;

    @NonNull
    public final MyTextView settingsAudioSource;

    @NonNull
    public final ConstraintLayout settingsAudioSourceHolder;

    @NonNull
    public final MyTextView settingsBitrate;

    @NonNull
    public final ConstraintLayout settingsBitrateHolder;

    @NonNull
    public final ConstraintLayout settingsDefaultHolder;

    @NonNull
    public final TextView settingsDefaultLabelSelected;

    @NonNull
    public final MyTextView settingsExtension;

    @NonNull
    public final ConstraintLayout settingsExtensionHolder;

    @NonNull
    public final RelativeLayout settingsFeedbackHolder;

    @NonNull
    public final ConstraintLayout settingsLanguageHolder;

    @NonNull
    public final RelativeLayout settingsPrivacyHolder;

    @NonNull
    public final RelativeLayout settingsRateHolder;

    @NonNull
    public final ConstraintLayout settingsRecodingQualityHolder;

    @NonNull
    public final MyTextView settingsRecodingQualityText;

    @NonNull
    public final ConstraintLayout settingsSamplingHolder;

    @NonNull
    public final MyTextView settingsSamplingText;

    @NonNull
    public final RelativeLayout settingsShareHolder;

    @NonNull
    public final RelativeLayout settingsTermsHolder;

    @NonNull
    public final ConstraintLayout settingsTrackHolder;

    @NonNull
    public final MyTextView settingsTrackText;

    @NonNull
    public final MyTextView settingsVersionLabel;

    @NonNull
    public final RelativeLayout toch;

    /** Same view as settingsRecodingQualityText. */
    @NonNull
    public final MyTextView qualityText;

    /** Same view as settingsRecodingQualityText. */
    @NonNull
    public final MyTextView qualityLabel;

    /** Same view as settingsTrackText. */
    @NonNull
    public final MyTextView channelsText;

    /** Same view as settingsTrackText. */
    @NonNull
    public final MyTextView channelText;

    /** Same view as settingsSamplingText. */
    @NonNull
    public final MyTextView sampleRateLabel;

    /** Same view as settingsSamplingText. */
    @NonNull
    public final MyTextView sampleRateText;

    /** Same view as settingsExtension. */
    @NonNull
    public final MyTextView formatLabel;

    /** Same view as settingsBitrate. */
    @NonNull
    public final MyTextView bitrateText;

    /** Same view as settingsBitrate. */
    @NonNull
    public final MyTextView bitRateLabel;

    /** Same view as notificationloop. */
    @NonNull
    public final ToggleButton recordToggle;

    /** Same view as askloop. */
    @NonNull
    public final ToggleButton stereoCheck;

    /** Same view as autogainloop. */
    @NonNull
    public final ToggleButton checkBox;

    /** Same view as pauseloop. */
    @NonNull
    public final ToggleButton autoGainCheck;

    public DemoActivityBinding(@NonNull ConstraintLayout root, @NonNull ToggleButton askloop, @NonNull RelativeLayout asklooptoch, @NonNull ToggleButton autogainloop, @NonNull ConstraintLayout autogainlooptoch, @NonNull ConstraintLayout backupContent, @NonNull ToggleButton echoloop, @NonNull RelativeLayout echolooptoch, @NonNull ImageView idBack, @NonNull ImageView idPro, @NonNull RelativeLayout looptoch, @NonNull ToggleButton noiseloop, @NonNull RelativeLayout noiselooptoch, @NonNull ToggleButton notificationloop, @NonNull ToggleButton pauseloop, @NonNull RelativeLayout pauselooptoch, @NonNull ToggleButton screenloop, @NonNull MyTextView settingsAudioSource, @NonNull ConstraintLayout settingsAudioSourceHolder, @NonNull MyTextView settingsBitrate, @NonNull ConstraintLayout settingsBitrateHolder, @NonNull ConstraintLayout settingsDefaultHolder, @NonNull TextView settingsDefaultLabelSelected, @NonNull MyTextView settingsExtension, @NonNull ConstraintLayout settingsExtensionHolder, @NonNull RelativeLayout settingsFeedbackHolder, @NonNull ConstraintLayout settingsLanguageHolder, @NonNull RelativeLayout settingsPrivacyHolder, @NonNull RelativeLayout settingsRateHolder, @NonNull ConstraintLayout settingsRecodingQualityHolder, @NonNull MyTextView settingsRecodingQualityText, @NonNull ConstraintLayout settingsSamplingHolder, @NonNull MyTextView settingsSamplingText, @NonNull RelativeLayout settingsShareHolder, @NonNull RelativeLayout settingsTermsHolder, @NonNull ConstraintLayout settingsTrackHolder, @NonNull MyTextView settingsTrackText, @NonNull MyTextView settingsVersionLabel, @NonNull RelativeLayout toch) {
        this.root = root;
        this.askloop = askloop;
        this.asklooptoch = asklooptoch;
        this.autogainloop = autogainloop;
        this.autogainlooptoch = autogainlooptoch;
        this.backupContent = backupContent;
        this.echoloop = echoloop;
        this.echolooptoch = echolooptoch;
        this.idBack = idBack;
        this.idPro = idPro;
        this.looptoch = looptoch;
        this.noiseloop = noiseloop;
        this.noiselooptoch = noiselooptoch;
        this.notificationloop = notificationloop;
        this.pauseloop = pauseloop;
        this.pauselooptoch = pauselooptoch;
        this.screenloop = screenloop;
        this.settingsAudioSource = settingsAudioSource;
        this.settingsAudioSourceHolder = settingsAudioSourceHolder;
        this.settingsBitrate = settingsBitrate;
        this.settingsBitrateHolder = settingsBitrateHolder;
        this.settingsDefaultHolder = settingsDefaultHolder;
        this.settingsDefaultLabelSelected = settingsDefaultLabelSelected;
        this.settingsExtension = settingsExtension;
        this.settingsExtensionHolder = settingsExtensionHolder;
        this.settingsFeedbackHolder = settingsFeedbackHolder;
        this.settingsLanguageHolder = settingsLanguageHolder;
        this.settingsPrivacyHolder = settingsPrivacyHolder;
        this.settingsRateHolder = settingsRateHolder;
        this.settingsRecodingQualityHolder = settingsRecodingQualityHolder;
        this.settingsRecodingQualityText = settingsRecodingQualityText;
        this.settingsSamplingHolder = settingsSamplingHolder;
        this.settingsSamplingText = settingsSamplingText;
        this.settingsShareHolder = settingsShareHolder;
        this.settingsTermsHolder = settingsTermsHolder;
        this.settingsTrackHolder = settingsTrackHolder;
        this.settingsTrackText = settingsTrackText;
        this.settingsVersionLabel = settingsVersionLabel;
        this.toch = toch;
        this.qualityText = settingsRecodingQualityText;
        this.qualityLabel = settingsRecodingQualityText;
        this.channelsText = settingsTrackText;
        this.channelText = settingsTrackText;
        this.sampleRateLabel = settingsSamplingText;
        this.sampleRateText = settingsSamplingText;
        this.formatLabel = settingsExtension;
        this.bitrateText = settingsBitrate;
        this.bitRateLabel = settingsBitrate;
        this.recordToggle = notificationloop;
        this.stereoCheck = askloop;
        this.checkBox = autogainloop;
        this.autoGainCheck = pauseloop;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_demo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DemoActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.askloop;
            ToggleButton askloop = rootView.findViewById(id);
            if (askloop == null) {
                break missingId;
            }
            id = R.id.asklooptoch;
            RelativeLayout asklooptoch = rootView.findViewById(id);
            if (asklooptoch == null) {
                break missingId;
            }
            id = R.id.autogainloop;
            ToggleButton autogainloop = rootView.findViewById(id);
            if (autogainloop == null) {
                break missingId;
            }
            id = R.id.autogainlooptoch;
            ConstraintLayout autogainlooptoch = rootView.findViewById(id);
            if (autogainlooptoch == null) {
                break missingId;
            }
            id = R.id.backupContent;
            ConstraintLayout backupContent = rootView.findViewById(id);
            if (backupContent == null) {
                break missingId;
            }
            id = R.id.echoloop;
            ToggleButton echoloop = rootView.findViewById(id);
            if (echoloop == null) {
                break missingId;
            }
            id = R.id.echolooptoch;
            RelativeLayout echolooptoch = rootView.findViewById(id);
            if (echolooptoch == null) {
                break missingId;
            }
            id = R.id.idBack;
            ImageView idBack = rootView.findViewById(id);
            if (idBack == null) {
                break missingId;
            }
            id = R.id.idPro;
            ImageView idPro = rootView.findViewById(id);
            if (idPro == null) {
                break missingId;
            }
            id = R.id.looptoch;
            RelativeLayout looptoch = rootView.findViewById(id);
            if (looptoch == null) {
                break missingId;
            }
            id = R.id.noiseloop;
            ToggleButton noiseloop = rootView.findViewById(id);
            if (noiseloop == null) {
                break missingId;
            }
            id = R.id.noiselooptoch;
            RelativeLayout noiselooptoch = rootView.findViewById(id);
            if (noiselooptoch == null) {
                break missingId;
            }
            id = R.id.notificationloop;
            ToggleButton notificationloop = rootView.findViewById(id);
            if (notificationloop == null) {
                break missingId;
            }
            id = R.id.pauseloop;
            ToggleButton pauseloop = rootView.findViewById(id);
            if (pauseloop == null) {
                break missingId;
            }
            id = R.id.pauselooptoch;
            RelativeLayout pauselooptoch = rootView.findViewById(id);
            if (pauselooptoch == null) {
                break missingId;
            }
            id = R.id.screenloop;
            ToggleButton screenloop = rootView.findViewById(id);
            if (screenloop == null) {
                break missingId;
            }
            id = R.id.settings_audio_source;
            MyTextView settingsAudioSource = rootView.findViewById(id);
            if (settingsAudioSource == null) {
                break missingId;
            }
            id = R.id.settings_audio_source_holder;
            ConstraintLayout settingsAudioSourceHolder = rootView.findViewById(id);
            if (settingsAudioSourceHolder == null) {
                break missingId;
            }
            id = R.id.settings_bitrate;
            MyTextView settingsBitrate = rootView.findViewById(id);
            if (settingsBitrate == null) {
                break missingId;
            }
            id = R.id.settings_bitrate_holder;
            ConstraintLayout settingsBitrateHolder = rootView.findViewById(id);
            if (settingsBitrateHolder == null) {
                break missingId;
            }
            id = R.id.settings_default_holder;
            ConstraintLayout settingsDefaultHolder = rootView.findViewById(id);
            if (settingsDefaultHolder == null) {
                break missingId;
            }
            id = R.id.settings_default_label_selected;
            TextView settingsDefaultLabelSelected = rootView.findViewById(id);
            if (settingsDefaultLabelSelected == null) {
                break missingId;
            }
            id = R.id.settings_extension;
            MyTextView settingsExtension = rootView.findViewById(id);
            if (settingsExtension == null) {
                break missingId;
            }
            id = R.id.settings_extension_holder;
            ConstraintLayout settingsExtensionHolder = rootView.findViewById(id);
            if (settingsExtensionHolder == null) {
                break missingId;
            }
            id = R.id.settings_feedback_holder;
            RelativeLayout settingsFeedbackHolder = rootView.findViewById(id);
            if (settingsFeedbackHolder == null) {
                break missingId;
            }
            id = R.id.settings_language_holder;
            ConstraintLayout settingsLanguageHolder = rootView.findViewById(id);
            if (settingsLanguageHolder == null) {
                break missingId;
            }
            id = R.id.settings_Privacy_holder;
            RelativeLayout settingsPrivacyHolder = rootView.findViewById(id);
            if (settingsPrivacyHolder == null) {
                break missingId;
            }
            id = R.id.settings_Rate_holder;
            RelativeLayout settingsRateHolder = rootView.findViewById(id);
            if (settingsRateHolder == null) {
                break missingId;
            }
            id = R.id.settings_recoding_quality_holder;
            ConstraintLayout settingsRecodingQualityHolder = rootView.findViewById(id);
            if (settingsRecodingQualityHolder == null) {
                break missingId;
            }
            id = R.id.settings_recoding_quality_text;
            MyTextView settingsRecodingQualityText = rootView.findViewById(id);
            if (settingsRecodingQualityText == null) {
                break missingId;
            }
            id = R.id.settings_sampling_holder;
            ConstraintLayout settingsSamplingHolder = rootView.findViewById(id);
            if (settingsSamplingHolder == null) {
                break missingId;
            }
            id = R.id.settings_sampling_text;
            MyTextView settingsSamplingText = rootView.findViewById(id);
            if (settingsSamplingText == null) {
                break missingId;
            }
            id = R.id.settings_share_holder;
            RelativeLayout settingsShareHolder = rootView.findViewById(id);
            if (settingsShareHolder == null) {
                break missingId;
            }
            id = R.id.settings_Terms_holder;
            RelativeLayout settingsTermsHolder = rootView.findViewById(id);
            if (settingsTermsHolder == null) {
                break missingId;
            }
            id = R.id.settings_track_holder;
            ConstraintLayout settingsTrackHolder = rootView.findViewById(id);
            if (settingsTrackHolder == null) {
                break missingId;
            }
            id = R.id.settings_track_text;
            MyTextView settingsTrackText = rootView.findViewById(id);
            if (settingsTrackText == null) {
                break missingId;
            }
            id = R.id.settings_Version_label;
            MyTextView settingsVersionLabel = rootView.findViewById(id);
            if (settingsVersionLabel == null) {
                break missingId;
            }
            id = R.id.toch;
            RelativeLayout toch = rootView.findViewById(id);
            if (toch == null) {
                break missingId;
            }
            return new DemoActivityBinding((ConstraintLayout) rootView, askloop, asklooptoch, autogainloop, autogainlooptoch, backupContent, echoloop, echolooptoch, idBack, idPro, looptoch, noiseloop, noiselooptoch, notificationloop, pauseloop, pauselooptoch, screenloop, settingsAudioSource, settingsAudioSourceHolder, settingsBitrate, settingsBitrateHolder, settingsDefaultHolder, settingsDefaultLabelSelected, settingsExtension, settingsExtensionHolder, settingsFeedbackHolder, settingsLanguageHolder, settingsPrivacyHolder, settingsRateHolder, settingsRecodingQualityHolder, settingsRecodingQualityText, settingsSamplingHolder, settingsSamplingText, settingsShareHolder, settingsTermsHolder, settingsTrackHolder, settingsTrackText, settingsVersionLabel, toch);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
