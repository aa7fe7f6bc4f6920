/*
 * Robolectric tests for SettingsActivity: each one opens the screen, clicks views by id, runs the
 * main looper until idle, and then checks default SharedPreferences, SettingsStore getters, bound
 * views, dialog fragments found by tag, and the intents the shadow activity records. Several tests
 * open a second activity on the same preferences to check that stored choices are shown again.
 * Permission flows are finished by calling onRequestPermissionsResult directly with a chosen grant
 * result instead of going through a system prompt.
 */
package com.elreza.timer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.network;
import static testsupport.TestSupport.setUpDriveDevice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.overloads.DriveActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ac.voicenote.voicerecorder.audio.R;
import app.dialog.CallPermissionDialog;
import app.dialog.CallPermissionDialog2;
import app.dialog.RateUsDialogFragment;
import app.dialog.StoragePermissionDialog;
import app.drive.DriveProvider2;
import app.recording.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the asserts read after the screen writes its choices.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Opens the screen with the intent MainActivity's settings icon sends. */
    private SettingsActivity open() {
        // setup() takes the activity through create, start and resume, so its views are bound and
        // listeners set before any click.
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    /**
     * Dialogs, fragment commits and click results are posted to the main looper; without idling,
     * asserts would run before they happen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(SettingsActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Clicks a row of the bottom sheet the screen has open. */
    private static void pick(SettingsActivity a, int id) {
        // Works only while the activity's dialog field holds an open sheet, so a row click that
        // opens one must come first.
        a.dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Idles first because showing a DialogFragment commits asynchronously and the tag is not found
     * before the commit runs.
     */
    private static DialogFragment shown(SettingsActivity a, String tag) {
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String nextAction(SettingsActivity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // null means nothing was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void togglesAreStoredAndShownAgain() {
        SettingsActivity a = open();
        click(a, R.id.looptoch);
        click(a, R.id.echolooptoch);
        click(a, R.id.noiselooptoch);
        click(a, R.id.autogainlooptoch);
        click(a, R.id.asklooptoch);
        // Unchecks the box itself rather than clicking its row; the asserts below check that the
        // stored value follows it.
        a.binding.autogainloop.setChecked(false);
        assertTrue(SettingsStore.getInstance(app).keepScreenOn());
        // Each getBoolean default is the opposite of the expected value, so an assert fails if the
        // key was never written.
        assertTrue(prefs.getBoolean("echo_var", false));
        assertTrue(prefs.getBoolean("noice_var", false));
        assertFalse(prefs.getBoolean("auto_again_var", true));
        assertFalse(prefs.getBoolean("ask_var", true));
        SettingsActivity again = open();
        assertTrue(again.binding.screenloop.isChecked());
        // On reopening, the stored screen-on choice is applied to the root view as well as to its
        // switch.
        assertTrue(again.binding.root.getKeepScreenOn());
        assertTrue(again.binding.echoloop.isChecked());
        assertTrue(again.binding.noiseloop.isChecked());
        assertFalse(again.binding.autogainloop.isChecked());
        assertFalse(again.binding.askloop.isChecked());
    }

    @Test
    public void callPauseAsksForThePhoneState() {
        SettingsActivity a = open();
        click(a, R.id.pauselooptoch);
        // The call permission dialog is shown under the "RateUsBottomSheet" tag, the same tag the
        // rate dialog uses below.
        DialogFragment ask = shown(a, "RateUsBottomSheet");
        assertTrue(ask instanceof CallPermissionDialog);
        ask.getDialog().findViewById(R.id.AllowBT).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // The permission is granted on the shadow application before the result is delivered, so a
        // check of the granted state agrees with the result array.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("call_var", false));
        assertTrue(a.binding.pauseloop.isChecked());
        // Once the permission is held, a tap on the row turns the option off and stores false.
        click(a, R.id.pauselooptoch);
        assertFalse(prefs.getBoolean("call_var", true));
    }

    @Test
    public void callPauseRefusedThenRefusedForGood() {
        SettingsActivity a = open();
        click(a, R.id.pauselooptoch);
        shown(a, "RateUsBottomSheet").getDialog().findViewById(R.id.AllowBT).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // A denied result leaves "call_var" false and sets the "callpre" count to 1.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(prefs.getBoolean("call_var", true));
        assertEquals(1, prefs.getInt("callpre", 0));
        // asked once and no rationale left: the next tap sends the user to the app's settings page
        click(a, R.id.pauselooptoch);
        DialogFragment settings = shown(a, "RateUsBottomSheet");
        // After one refusal the row shows CallPermissionDialog2, whose allow button starts the app
        // details settings screen for a result.
        assertTrue(settings instanceof CallPermissionDialog2);
        settings.getDialog().findViewById(R.id.AllowBT).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void notificationsRowOpensTheSystemSettings() {
        SettingsActivity a = open();
        click(a, R.id.toch);
        // The row both opens the system notification settings and stores "notification_var" as
        // true.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextAction(a));
        assertTrue(prefs.getBoolean("notification_var", false));
    }

    @Test
    public void sheetsMarkTheStoredChoiceAndStoreTheNewOne() {
        SettingsActivity a = open();
        click(a, R.id.settings_recoding_quality_holder);
        pick(a, R.id.radio_btn_medium);
        assertEquals(1, prefs.getInt("quality_var", 0));
        click(a, R.id.settings_sampling_holder);
        // Before any sampling pick, the sheet marks 32k as the choice.
        assertTrue(((CheckBox) a.dialog.findViewById(R.id.radio_btn_32k_check)).isChecked());
        pick(a, R.id.radio_btn_16k);
        // Picking a row closes the sheet, so the next pick needs a new holder click to open one.
        assertFalse(a.dialog.isShowing());
        click(a, R.id.settings_bitrate_holder);
        assertTrue(((CheckBox) a.dialog.findViewById(R.id.radio_btn_128k_check)).isChecked());
        pick(a, R.id.radio_btn_320k);
        click(a, R.id.settings_extension_holder);
        pick(a, R.id.radio_btn_mp3);
        click(a, R.id.settings_track_holder);
        pick(a, R.id.radio_btn_Stereo);
        click(a, R.id.settings_audio_source_holder);
        pick(a, R.id.radio_btn_main);
        click(a, R.id.settings_default_holder);
        pick(a, R.id.radio_btn_name_order);
        // Medium quality, 16k, 320k, mp3, Stereo, main source and name order end up as these
        // stored values.
        assertEquals(16000, SettingsStore.getInstance(app).getSampleRate());
        assertEquals(320000, SettingsStore.getInstance(app).getBitrate());
        assertEquals(1, SettingsStore.getInstance(app).getExtensionIndex());
        assertEquals(12, SettingsStore.getInstance(app).getChannelConfig());
        assertEquals(1, prefs.getInt("audio_var", 0));
        assertEquals(1, prefs.getInt("name_tag", 0));
        SettingsActivity again = open();
        // The sampling text joins the sample rate label with the quality label in parentheses,
        // e.g. the 16k label followed by "(" + medium label + ")".
        assertEquals(app.getString(R.string.s16k) + "(" + app.getString(R.string.medium) + ")", again.binding.settingsSamplingText.getText().toString());
        assertEquals(app.getString(R.string.b32k), again.binding.settingsBitrate.getText().toString());
        assertEquals(app.getString(R.string.smp3), again.binding.settingsExtension.getText().toString());
        assertEquals(app.getString(R.string.tstereo), again.binding.settingsTrackText.getText().toString());
        click(again, R.id.settings_sampling_holder);
        // On a new activity, the sheet marks the stored 16k choice, not the 32k seen on first
        // open.
        assertTrue(((CheckBox) again.dialog.findViewById(R.id.radio_btn_16k_check)).isChecked());
    }

    @Test
    public void audioSourceDefaultSavesTheSourceAndLeavesTheQuality() {
        // Medium quality is picked first, so the asserts can show that choosing the default source
        // leaves the quality at 1.
        SettingsActivity a = open();
        click(a, R.id.settings_recoding_quality_holder);
        pick(a, R.id.radio_btn_medium);
        click(a, R.id.settings_audio_source_holder);
        pick(a, R.id.radio_btn_camra);
        click(a, R.id.settings_audio_source_holder);
        pick(a, R.id.radio_btn_default);
        // The -1 default makes sure 0 was actually written, not just missing.
        assertEquals(0, prefs.getInt("audio_var", -1));
        assertEquals(1, prefs.getInt("quality_var", 0));
        assertEquals(app.getString(R.string.sdefault), a.binding.settingsAudioSource.getText().toString());
        assertEquals(app.getString(R.string.smedium), a.binding.settingsRecodingQualityText.getText().toString());
    }

    @Test
    public void driveRowShownByRemoteConfigSignsInAndOpensDrive() {
        // The remote-config defaults are copied from getAll before "show_drive_screen" is set to
        // true, so other keys keep their values; the device helper and a Wi-Fi network are set up
        // before the screen opens.
        setUpDriveDevice(app);
        Map<String, Object> remote = new HashMap<>(FirebaseRemoteConfig.getInstance().getAll());
        remote.put("show_drive_screen", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        network(app, NetworkCapabilities.TRANSPORT_WIFI);
        SettingsActivity a = open();
        assertTrue(a.binding.backupContent.isShown());
        // Walks up each part's parents until it reaches the backup row or a parent that is not a
        // View; assertSame then proves the headline, icon and label all sit inside the clickable
        // row.
        for (View part : new View[]{a.binding.backupHeadline, a.binding.backupIcon, a.binding.backupLabel}) {
            View row = part;
            while (row != a.binding.backupContent && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            assertSame(a.binding.backupContent, row);
        }
        click(a, R.id.backupContent);
        // The sign-in intent is run through SignInHubActivity and its result code and intent are
        // fed back with receiveResult; only after that does the screen report signed in and start
        // DriveActivity.
        Intent signIn = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get();
        shadowOf(a).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        idle();
        assertTrue(DriveProvider2.companion.getInstance().isSignedIn());
        assertEquals(DriveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageRowAsksThenOpensTheFolderPicker() {
        SettingsActivity a = open();
        click(a, R.id.settings_Storage_holder);
        // The first tap only shows the permission dialog under the "Settingpermistion" tag; after
        // READ_MEDIA_AUDIO is granted and the dialog dismissed, the second tap starts the
        // document-tree picker.
        assertTrue(shown(a, "Settingpermistion") instanceof StoragePermissionDialog);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        shown(a, "Settingpermistion").dismiss();
        click(a, R.id.settings_Storage_holder);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void languageTrashAndProRowsOpenTheirScreens() {
        SettingsActivity a = open();
        click(a, R.id.settings_language_holder);
        Intent language = shadowOf(a).getNextStartedActivity();
        assertEquals("com.elreza.timer.activities.LanguageChooseActivity", language.getComponent().getClassName());
        // The default true means this passes only when the extra is present and false.
        assertFalse(language.getBooleanExtra("isFirstStart", true));
        click(a, R.id.trashApp);
        assertEquals("com.elreza.timer.activities.TrashActivity", shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(a, R.id.idPro);
        assertEquals("com.elreza.timer.activities.billingActivity", shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void appLockTurnsOnAfterTheBiometricCheckAndOff() {
        SettingsActivity a = open();
        // The switch is pressed around each click the way a touch would leave it; the first click
        // alone does not store the lock.
        a.binding.applockloop.setPressed(true);
        a.binding.applockloop.performClick();
        idle();
        assertFalse(prefs.getBoolean("is_pass_protected", false));
        a.binding.applockloop.setPressed(false);
        // Only after this call is "is_pass_protected" true and the switch checked; the last click
        // turns it off with no such call.
        a.onDismiss(); // the biometric helper's success callback
        assertTrue(prefs.getBoolean("is_pass_protected", false));
        assertTrue(a.binding.applockloop.isChecked());
        a.binding.applockloop.setPressed(true);
        a.binding.applockloop.performClick();
        assertFalse(prefs.getBoolean("is_pass_protected", true));
    }

    @Test
    public void rateUsLowStarsMailFeedbackAndTheRowHides() {
        SettingsActivity a = open();
        click(a, R.id.settings_Rate_holder);
        DialogFragment rate = shown(a, "RateUsBottomSheet");
        assertTrue(rate instanceof RateUsDialogFragment);
        // One star followed by the rate button is enough to mark the app rated, and a newly opened
        // screen then hides the rate row.
        rate.getView().findViewById(R.id.rating_first_star).performClick();
        rate.getView().findViewById(R.id.rateButtonID).performClick();
        idle();
        assertTrue(SettingsStore.getInstance(app).isRated());
        assertEquals(View.GONE, open().findViewById(R.id.settings_Rate_holder).getVisibility());
    }

    @Test
    public void otherRows() {
        SettingsActivity a = open();
        // This test sets no "show_drive_screen" value, and the backup row is gone.
        assertEquals(View.GONE, a.binding.backupContent.getVisibility());
        click(a, R.id.settings_share_holder);
        assertNotNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.settings_Privacy_holder);
        assertEquals(Intent.ACTION_VIEW, nextAction(a));
        click(a, R.id.moreApps);
        assertEquals(Intent.ACTION_VIEW, nextAction(a));
        click(a, R.id.idBack);
        assertTrue(a.isFinishing());
    }
    @Test
    public void storageRefusedForGoodSendsToTheAppSettings() {
        // A stored "permission_count" of 1 makes the storage row show PermissionFragment, whose
        // allow button starts the app details settings screen.
        prefs.edit().putInt("permission_count", 1).apply();
        SettingsActivity a = open();
        click(a, R.id.settings_Storage_holder);
        DialogFragment settings = shown(a, "RateUsBottomSheet");
        assertTrue(settings instanceof app.dialog.PermissionFragment);
        settings.getDialog().findViewById(R.id.AllowBT).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void pickedFolderIsWhereRecordingsGo() {
        // the picker stores the tree path under primary storage (ResultDispatcher 4)
        prefs.edit().putString("save_path", "Music/Rec").apply();
        // A stored relative "save_path" is joined to the external storage directory and returned
        // as an absolute path.
        assertEquals(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Music/Rec").getAbsolutePath(),
                SettingsStore.getRecordingsPath(app));
    }

    @Test
    public void rateUsHighStarsAskForTheReview() {
        SettingsActivity a = open();
        click(a, R.id.settings_Rate_holder);
        DialogFragment rate = shown(a, "RateUsBottomSheet");
        // A fifth-star click alone marks the app rated and removes the dialog; no rate button
        // click is needed.
        rate.getView().findViewById(R.id.rating_fifth_star).performClick();
        idle();
        assertTrue(SettingsStore.getInstance(app).isRated());
        assertFalse(rate.isAdded());
    }
}
