/*
 * Holds the views of the activity_settings layout: a ConstraintLayout root and a long list of
 * required children made of ToggleButtons, RelativeLayouts, ConstraintLayouts, TextViews,
 * MyTextViews and ImageViews. inflate creates the tree and optionally attaches it to a parent.
 * bind then looks up every child in one fixed order and throws a NullPointerException naming the
 * first absent id, or else passes them all to the constructor. The constructor stores each view
 * under its own field, then copies some references into alias fields, so several views can be
 * reached under two or three names that point at one object.
 */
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

/** View binding of layout activity_settings (the class Android's view-binding generator writes). */
public final class SettingsBinding {
    /**
     * Filled by casting the view handed to bind, so bind requires a ConstraintLayout root;
     * rootView holds the same reference.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * First id bind searches; its absence fails the call before any other child is examined.
     */
    @NonNull
    public final RelativeLayout addclick;

    /**
     * Also stored as biometricSwitch; toggling either changes the one button.
     */
    @NonNull
    public final ToggleButton applockloop;

    /**
     * askloop, echoloop, noiseloop and screenloop have no alias, unlike applockloop, autogainloop,
     * notificationloop and pauseloop.
     */
    @NonNull
    public final ToggleButton askloop;

    @NonNull
    public final ConstraintLayout asklooptoch;

    /**
     * Also stored as flagFourSwitch.
     */
    @NonNull
    public final ToggleButton autogainloop;

    /**
     * R.id.autogainlooptoch is also searched in the activity_setting binding; each bind searches
     * only the tree it is given, so the two bindings hold separate objects.
     */
    @NonNull
    public final ConstraintLayout autogainlooptoch;

    @NonNull
    public final ConstraintLayout backupContent;

    @NonNull
    public final TextView backupHeadline;

    @NonNull
    public final ImageView backupIcon;

    @NonNull
    public final TextView backupLabel;

    @NonNull
    public final ConstraintLayout drvie;

    @NonNull
    public final ToggleButton echoloop;

    @NonNull
    public final RelativeLayout echolooptoch;

    /**
     * R.id.idBack is likewise shared with the activity_setting binding, and here too only this
     * tree is searched.
     */
    @NonNull
    public final ImageView idBack;

    @NonNull
    public final ImageView idPro;

    @NonNull
    public final TextView lastmodifayed;

    @NonNull
    public final RelativeLayout looptoch;

    @NonNull
    public final RelativeLayout moreApps;

    @NonNull
    public final ToggleButton noiseloop;

    @NonNull
    public final RelativeLayout noiselooptoch;

    /**
     * Also stored as notificationSwitch.
     */
    @NonNull
    public final ToggleButton notificationloop;

    /**
     * Also stored as callSwitch.
     */
    @NonNull
    public final ToggleButton pauseloop;

    @NonNull
    public final RelativeLayout pauselooptoch;

    @NonNull
    public final ToggleButton screenloop;

    @NonNull
    public final ConstraintLayout settingsApplockHolder;

    /**
     * Also stored as audioSourceText and inputSourceText: three fields, one MyTextView.
     */
    @NonNull
    public final MyTextView settingsAudioSource;

    @NonNull
    public final ConstraintLayout settingsAudioSourceHolder;

    /**
     * Also stored as bitrateText and bitRateText, names that differ only in the case of one
     * letter; both point at this view.
     */
    @NonNull
    public final MyTextView settingsBitrate;

    @NonNull
    public final ConstraintLayout settingsBitrateHolder;

    @NonNull
    public final ConstraintLayout settingsDefaultHolder;

    /**
     * Also stored as fileNameText and countText, so text set through any of the three replaces
     * what the others show.
     */
    @NonNull
    public final TextView settingsDefaultLabelSelected;

    /**
     * Also stored as formatText and encodingText.
     */
    @NonNull
    public final MyTextView settingsExtension;

    @NonNull
    public final ConstraintLayout settingsExtensionHolder;

    /**
     * The feedback, privacy, rate and share holders are RelativeLayouts, unlike the other settings
     * holders here, which are ConstraintLayouts; a layout change of class must be matched in the
     * field type.
     */
    @NonNull
    public final RelativeLayout settingsFeedbackHolder;

    @NonNull
    public final ConstraintLayout settingsLanguageHolder;

    @NonNull
    public final TextView settingsLanguageLabelSelected;

    @NonNull
    public final RelativeLayout settingsPrivacyHolder;

    @NonNull
    public final RelativeLayout settingsRateHolder;

    @NonNull
    public final ConstraintLayout settingsRecodingQualityHolder;

    /**
     * Also stored as qualityText.
     */
    @NonNull
    public final MyTextView settingsRecodingQualityText;

    @NonNull
    public final ConstraintLayout settingsSamplingHolder;

    /**
     * Also stored as sampleRateText.
     */
    @NonNull
    public final MyTextView settingsSamplingText;

    /**
     * Also stored as shareView.
     */
    @NonNull
    public final RelativeLayout settingsShareHolder;

    @NonNull
    public final ConstraintLayout settingsStorageHolder;

    @NonNull
    public final TextView settingsStorageLabelSelected;

    @NonNull
    public final ConstraintLayout settingsTrackHolder;

    /**
     * Also stored as channelText.
     */
    @NonNull
    public final MyTextView settingsTrackText;

    /**
     * Found under R.id.settings_Version_label; has no alias field.
     */
    @NonNull
    public final MyTextView settingsVersionLabel;

    @NonNull
    public final RelativeLayout toch;

    @NonNull
    public final RelativeLayout trashApp;

    /**
     * Found under R.id.used_data, the last id bind searches; has no alias.
     */
    @NonNull
    public final TextView usedData;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    /** Same view as applockloop. */
    @NonNull
    public final ToggleButton biometricSwitch;

    /** Same view as autogainloop. */
    @NonNull
    public final ToggleButton flagFourSwitch;

    /** Same view as notificationloop. */
    @NonNull
    public final ToggleButton notificationSwitch;

    /** Same view as pauseloop. */
    @NonNull
    public final ToggleButton callSwitch;

    /** Same view as settingsAudioSource. */
    @NonNull
    public final MyTextView audioSourceText;

    /** Same view as settingsAudioSource. */
    @NonNull
    public final MyTextView inputSourceText;

    /** Same view as settingsBitrate. */
    @NonNull
    public final MyTextView bitrateText;

    /** Same view as settingsBitrate. */
    @NonNull
    public final MyTextView bitRateText;

    /** Same view as settingsDefaultLabelSelected. */
    @NonNull
    public final TextView fileNameText;

    /** Same view as settingsDefaultLabelSelected. */
    @NonNull
    public final TextView countText;

    /** Same view as settingsExtension. */
    @NonNull
    public final MyTextView formatText;

    /** Same view as settingsExtension. */
    @NonNull
    public final MyTextView encodingText;

    /** Same view as settingsRecodingQualityText. */
    @NonNull
    public final MyTextView qualityText;

    /** Same view as settingsSamplingText. */
    @NonNull
    public final MyTextView sampleRateText;

    /** Same view as settingsShareHolder. */
    @NonNull
    public final RelativeLayout shareView;

    /** Same view as settingsTrackText. */
    @NonNull
    public final MyTextView channelText;

    /**
     * Parameters follow the order of bind's lookups, which is the order of the id names ignoring
     * case, with the root first. Many neighbouring parameters share a type, so a swapped pair
     * compiles; only the single call in bind keeps them matched. No null checks are made here.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout addclick, @NonNull ToggleButton applockloop, @NonNull ToggleButton askloop, @NonNull ConstraintLayout asklooptoch, @NonNull ToggleButton autogainloop, @NonNull ConstraintLayout autogainlooptoch, @NonNull ConstraintLayout backupContent, @NonNull TextView backupHeadline, @NonNull ImageView backupIcon, @NonNull TextView backupLabel, @NonNull ConstraintLayout drvie, @NonNull ToggleButton echoloop, @NonNull RelativeLayout echolooptoch, @NonNull ImageView idBack, @NonNull ImageView idPro, @NonNull TextView lastmodifayed, @NonNull RelativeLayout looptoch, @NonNull RelativeLayout moreApps, @NonNull ToggleButton noiseloop, @NonNull RelativeLayout noiselooptoch, @NonNull ToggleButton notificationloop, @NonNull ToggleButton pauseloop, @NonNull RelativeLayout pauselooptoch, @NonNull ToggleButton screenloop, @NonNull ConstraintLayout settingsApplockHolder, @NonNull MyTextView settingsAudioSource, @NonNull ConstraintLayout settingsAudioSourceHolder, @NonNull MyTextView settingsBitrate, @NonNull ConstraintLayout settingsBitrateHolder, @NonNull ConstraintLayout settingsDefaultHolder, @NonNull TextView settingsDefaultLabelSelected, @NonNull MyTextView settingsExtension, @NonNull ConstraintLayout settingsExtensionHolder, @NonNull RelativeLayout settingsFeedbackHolder, @NonNull ConstraintLayout settingsLanguageHolder, @NonNull TextView settingsLanguageLabelSelected, @NonNull RelativeLayout settingsPrivacyHolder, @NonNull RelativeLayout settingsRateHolder, @NonNull ConstraintLayout settingsRecodingQualityHolder, @NonNull MyTextView settingsRecodingQualityText, @NonNull ConstraintLayout settingsSamplingHolder, @NonNull MyTextView settingsSamplingText, @NonNull RelativeLayout settingsShareHolder, @NonNull ConstraintLayout settingsStorageHolder, @NonNull TextView settingsStorageLabelSelected, @NonNull ConstraintLayout settingsTrackHolder, @NonNull MyTextView settingsTrackText, @NonNull MyTextView settingsVersionLabel, @NonNull RelativeLayout toch, @NonNull RelativeLayout trashApp, @NonNull TextView usedData) {
        this.root = root;
        this.addclick = addclick;
        this.applockloop = applockloop;
        this.askloop = askloop;
        this.asklooptoch = asklooptoch;
        this.autogainloop = autogainloop;
        this.autogainlooptoch = autogainlooptoch;
        this.backupContent = backupContent;
        this.backupHeadline = backupHeadline;
        this.backupIcon = backupIcon;
        this.backupLabel = backupLabel;
        this.drvie = drvie;
        this.echoloop = echoloop;
        this.echolooptoch = echolooptoch;
        this.idBack = idBack;
        this.idPro = idPro;
        this.lastmodifayed = lastmodifayed;
        this.looptoch = looptoch;
        this.moreApps = moreApps;
        this.noiseloop = noiseloop;
        this.noiselooptoch = noiselooptoch;
        this.notificationloop = notificationloop;
        this.pauseloop = pauseloop;
        this.pauselooptoch = pauselooptoch;
        this.screenloop = screenloop;
        this.settingsApplockHolder = settingsApplockHolder;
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
        this.settingsLanguageLabelSelected = settingsLanguageLabelSelected;
        this.settingsPrivacyHolder = settingsPrivacyHolder;
        this.settingsRateHolder = settingsRateHolder;
        this.settingsRecodingQualityHolder = settingsRecodingQualityHolder;
        this.settingsRecodingQualityText = settingsRecodingQualityText;
        this.settingsSamplingHolder = settingsSamplingHolder;
        this.settingsSamplingText = settingsSamplingText;
        this.settingsShareHolder = settingsShareHolder;
        this.settingsStorageHolder = settingsStorageHolder;
        this.settingsStorageLabelSelected = settingsStorageLabelSelected;
        this.settingsTrackHolder = settingsTrackHolder;
        this.settingsTrackText = settingsTrackText;
        this.settingsVersionLabel = settingsVersionLabel;
        this.toch = toch;
        this.trashApp = trashApp;
        this.usedData = usedData;
        // Aliases are set after all primary fields and reuse the parameters. None has a lookup of
        // its own, so adding or removing an alias needs no change to bind.
        this.rootView = root;
        this.biometricSwitch = applockloop;
        this.flagFourSwitch = autogainloop;
        this.notificationSwitch = notificationloop;
        this.callSwitch = pauseloop;
        this.audioSourceText = settingsAudioSource;
        this.inputSourceText = settingsAudioSource;
        this.bitrateText = settingsBitrate;
        this.bitRateText = settingsBitrate;
        this.fileNameText = settingsDefaultLabelSelected;
        this.countText = settingsDefaultLabelSelected;
        this.formatText = settingsExtension;
        this.encodingText = settingsExtension;
        this.qualityText = settingsRecodingQualityText;
        this.sampleRateText = settingsSamplingText;
        this.shareView = settingsShareHolder;
        this.channelText = settingsTrackText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; addView below attaches
        // the tree and needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every lookup follows one pattern: set id, search the tree, break on null. Because id
            // is overwritten just before each search, the value left after a break is the first id
            // whose view was absent.
            id = R.id.addclick;
            RelativeLayout addclick = rootView.findViewById(id);
            if (addclick == null) {
                break missingId;
            }
            id = R.id.applockloop;
            // A view of another class under this id makes the implicit cast throw
            // ClassCastException before the null check runs; the same holds for every lookup
            // below.
            ToggleButton applockloop = rootView.findViewById(id);
            if (applockloop == null) {
                break missingId;
            }
            id = R.id.askloop;
            ToggleButton askloop = rootView.findViewById(id);
            if (askloop == null) {
                break missingId;
            }
            id = R.id.asklooptoch;
            ConstraintLayout asklooptoch = rootView.findViewById(id);
            if (asklooptoch == null) {
                break missingId;
            }
            id = R.id.autogainloop;
            ToggleButton autogainloop = rootView.findViewById(id);
            if (autogainloop == null) {
                break missingId;
            }
            // Example: if autogainlooptoch is absent, the five views before it were already found,
            // none after it is searched, and the error names autogainlooptoch.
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
            id = R.id.backupHeadline;
            TextView backupHeadline = rootView.findViewById(id);
            if (backupHeadline == null) {
                break missingId;
            }
            id = R.id.backupIcon;
            ImageView backupIcon = rootView.findViewById(id);
            if (backupIcon == null) {
                break missingId;
            }
            id = R.id.backupLabel;
            TextView backupLabel = rootView.findViewById(id);
            if (backupLabel == null) {
                break missingId;
            }
            id = R.id.drvie;
            ConstraintLayout drvie = rootView.findViewById(id);
            if (drvie == null) {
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
            id = R.id.lastmodifayed;
            TextView lastmodifayed = rootView.findViewById(id);
            if (lastmodifayed == null) {
                break missingId;
            }
            id = R.id.looptoch;
            RelativeLayout looptoch = rootView.findViewById(id);
            if (looptoch == null) {
                break missingId;
            }
            id = R.id.moreApps;
            RelativeLayout moreApps = rootView.findViewById(id);
            if (moreApps == null) {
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
            // From here on most ids start with settings_; the text fields and the holder fields
            // are separate lookups, each of which must succeed.
            id = R.id.settings_applock_holder;
            ConstraintLayout settingsApplockHolder = rootView.findViewById(id);
            if (settingsApplockHolder == null) {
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
            // R.id names are case-sensitive, so settings_Language_label_selected and
            // settings_language_holder are distinct ids, and the capital must match the layout
            // exactly.
            id = R.id.settings_Language_label_selected;
            TextView settingsLanguageLabelSelected = rootView.findViewById(id);
            if (settingsLanguageLabelSelected == null) {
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
            // Like the Language id, this one and settings_Storage_label_selected keep a capital S
            // that the field names drop.
            id = R.id.settings_Storage_holder;
            ConstraintLayout settingsStorageHolder = rootView.findViewById(id);
            if (settingsStorageHolder == null) {
                break missingId;
            }
            id = R.id.settings_Storage_label_selected;
            TextView settingsStorageLabelSelected = rootView.findViewById(id);
            if (settingsStorageLabelSelected == null) {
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
            id = R.id.trashApp;
            RelativeLayout trashApp = rootView.findViewById(id);
            if (trashApp == null) {
                break missingId;
            }
            // Last lookup: reaching the return below means every id above resolved to a non-null
            // view of the expected class.
            id = R.id.used_data;
            TextView usedData = rootView.findViewById(id);
            if (usedData == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the bound view is a ConstraintLayout,
            // even when every child was found.
            return new SettingsBinding((ConstraintLayout) rootView, addclick, applockloop, askloop, asklooptoch, autogainloop, autogainlooptoch, backupContent, backupHeadline, backupIcon, backupLabel, drvie, echoloop, echolooptoch, idBack, idPro, lastmodifayed, looptoch, moreApps, noiseloop, noiselooptoch, notificationloop, pauseloop, pauselooptoch, screenloop, settingsApplockHolder, settingsAudioSource, settingsAudioSourceHolder, settingsBitrate, settingsBitrateHolder, settingsDefaultHolder, settingsDefaultLabelSelected, settingsExtension, settingsExtensionHolder, settingsFeedbackHolder, settingsLanguageHolder, settingsLanguageLabelSelected, settingsPrivacyHolder, settingsRateHolder, settingsRecodingQualityHolder, settingsRecodingQualityText, settingsSamplingHolder, settingsSamplingText, settingsShareHolder, settingsStorageHolder, settingsStorageLabelSelected, settingsTrackHolder, settingsTrackText, settingsVersionLabel, toch, trashApp, usedData);
        }
        // Reached only by a break. getResourceName turns the int id into a full name of the form
        // package:id/entry. For a missing used_data, every earlier search ran first, and the
        // message ends with that name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
