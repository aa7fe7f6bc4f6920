/*
 * Checks under Robolectric that the ringtone item in a row's menu makes that recording the default
 * ringtone, with the recording's bytes. A TestPlayerFragment is hosted in a bare BaseActivity, and
 * a 10-byte Tone.m4a is written to the recordings folder. onRecordingClick opens the row's dialog,
 * and the idset_ring item in it is tapped.
 */
package com.elreza.timer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;

import ac.voicenote.voicerecorder.audio.R;
import app.model.Recording;
import app.recording.SettingsStore;
import app.ui2.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Set as ringtone" from a row's menu (write-settings granted): the file becomes the ringtone, its
 * audio copied into the new media row.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    @Test
    public void ringtoneRowSetsTheFile() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TestPlayerFragment fragment = new TestPlayerFragment();
        // commitNow attaches the fragment at once, so onRecordingClick can be called on it on the
        // next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        File dir = new File(SettingsStore.getRecordingsPath(host));
        dir.mkdirs();
        File file = new File(dir, "Tone.m4a");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        // The Recording points at the file just written, and its last argument, 10, equals the
        // number of bytes written.
        Recording recording = new Recording(1, "Tone.m4a", file.getPath(), 0, 0, 10);

        fragment.onRecordingClick(recording, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.idset_ring).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the system's default ringtone URI must be set. Reading it back through the
        // content resolver must give the 10 bytes written above.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(host, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        try (InputStream in = host.getContentResolver().openInputStream(ringtone)) {
            assertEquals(10, in.readAllBytes().length);
        }
    }
}
