/*
 * Robolectric tests of DriveActivity. setUp starts LocalDriveServer with set storage figures,
 * registers a Google-type account, runs the androidx startup provider, signs in through
 * TestSupport and turns backup on, all before any screen opens. open() polls until the storage
 * text stops starting with "0 B", which is what it shows before the server's reply arrives. The
 * tests then click holders, pick radio buttons in the activity's dialog field, and check
 * SettingsStore and the visible text.
 */
package com.elreza.timer.activities.overloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.signInToDrive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ac.voicenote.voicerecorder.audio.R;
import app.drive.DriveProvider2;
import app.recording.SettingsStore;
import driveserver.LocalDriveServer;

/** The Drive screen: account and storage shown, backup mode and network, sign out. */
@RunWith(RobolectricTestRunner.class)
public class DriveActivityTest {
    private static final String EMAIL = "user@example.com";

    @Before
    public void setUp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        LocalDriveServer drive = LocalDriveServer.start();
        // Both figures are whole multiples of 1024×1024 bytes, which the screen shows as "250.0
        // MB/1000.0 MB".
        drive.storageLimit = 1000L * 1024 * 1024;
        drive.baseUsage = 250L * 1024 * 1024;
        // An account of type "com.google" is what the Drive sign-in looks for on the device.
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        // The authority must match the startup provider's manifest entry. Setting it up runs the
        // app's androidx startup initializers.
        Robolectric.setupContentProvider(InitializationProvider.class, "ac.voicenote.voicerecorder.audio.androidx-startup");
        signInToDrive(app);
        SettingsStore.get(app).setBackupEnabled(true);
        // Drains work posted by the sign-in and the backup switch before a screen is built.
        ShadowLooper.idleMainLooper();
    }

    private DriveActivity open() throws InterruptedException {
        ActivityController<DriveActivity> c = Robolectric.buildActivity(DriveActivity.class).setup();
        DriveActivity a = c.get();
        // Waits at most 100 rounds of 50 ms, about 5 s. The real sleep gives time to work done off
        // the main looper, and the idle delivers what that work posts back.
        for (int i = 0; i < 100 && ((TextView) a.findViewById(R.id.storageTv)).getText().toString().startsWith("0 B"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return a;
    }

    @Test
    public void signedInShowsEmailAndStorageUsed() throws Exception {
        DriveActivity a = open();
        assertEquals(EMAIL, ((TextView) a.findViewById(R.id.emailTv)).getText().toString());
        assertEquals("250.0 MB/1000.0 MB", ((TextView) a.findViewById(R.id.storageTv)).getText().toString());
    }

    @Test
    public void backupModeAndNetworkAreChosenInTheirSheets() throws Exception {
        DriveActivity a = open();
        a.findViewById(R.id.settings_method_holder).performClick();
        // Choosing this option stores back_up_mode 1, and in that mode the sync holder is hidden.
        a.dialog.findViewById(R.id.radio_btn_name_order).performClick();
        assertEquals(1, SettingsStore.get(a).prefs.getInt("back_up_mode", 0));
        assertEquals(View.GONE, a.findViewById(R.id.settings_sync_holder).getVisibility());
        a.findViewById(R.id.settings_Over_holder).performClick();
        // The network sheet stores 1 for this option and 0 for Wi-Fi only, and the label under the
        // holder follows the choice.
        a.dialog.findViewById(R.id.radio_btn_or).performClick();
        assertEquals(1, SettingsStore.get(a).getSyncMode());
        assertEquals(a.getString(R.string.wifi_or), ((TextView) a.findViewById(R.id.settings_Over_text)).getText().toString());
        a.findViewById(R.id.settings_Over_holder).performClick();
        a.dialog.findViewById(R.id.radio_btn_wifi).performClick();
        assertEquals(0, SettingsStore.get(a).getSyncMode());
    }

    @Test
    public void signOutForgetsTheAccountAndClosesTheScreen() throws Exception {
        DriveActivity a = open();
        a.findViewById(R.id.logoutBtn).performClick();
        // AllowBT confirms the sign-out. The idle then lets the posted sign-out work finish before
        // the checks.
        a.dialog.findViewById(R.id.AllowBT).performClick();
        ShadowLooper.idleMainLooper();
        // Both the account flow and isSignedIn are checked, since either could lag behind the
        // other.
        assertNull(DriveProvider2.companion.getInstance().accountFlow.getValue());
        assertFalse(DriveProvider2.companion.getInstance().isSignedIn());
        assertTrue(a.isFinishing());
    }
}
