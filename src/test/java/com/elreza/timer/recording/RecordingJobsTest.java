package com.elreza.timer.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.config.ConfigFlags;
import app.recording.SettingsStore;
import events.AmplitudeEvent;

@RunWith(RobolectricTestRunner.class)
public class RecordingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Presses the record/pause button (it ignores presses within a second of the last). */
    private static void click(RecodingActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.getBinding().toggleButton.performClick();
    }

    /** Opens the recording screen as the preset cards do and presses record; returns the started service. */
    private RecorderService startRecording(RecodingActivity[] screen) {
        RecodingActivity activity = Robolectric.buildActivity(RecodingActivity.class, new Intent(app, RecodingActivity.class)).setup().get();
        screen[0] = activity;
        click(activity);
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), sent.getComponent().getClassName());
        RecorderService service = Robolectric.buildService(RecorderService.class, sent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void startRecordsInForegroundToNamedFile() {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        assertEquals(0, service.recordState);
        assertEquals(0, screen[0].recordingState);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        File file = new File(service.currFilePath);
        assertTrue(file.exists());
        assertEquals(new File(SettingsStore.getViewState(app).getRecordingFolder()), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("robolectric_\\d{4}(_\\d\\d){5}\\.m4a"));
        ConfigFlags.amplitudeLive.setValue(new AmplitudeEvent(24000, 3200));
        assertEquals("00:03.2", screen[0].getBinding().timerText.getText().toString());
    }
}
