package com.elreza.timer.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.NotificationButtonReceiver;
import com.elreza.timer.services.RecorderService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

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
        controller = Robolectric.buildService(RecorderService.class, sent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private ServiceController<RecorderService> controller;

    /** The recording ends with each test, as the service's end reports it (state 1). */
    @After
    public void stopService() {
        if (controller != null) {
            controller.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands the service the intents sent to it since the last call (Robolectric records them). */
    private void deliver() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent sent; (sent = shadowOf(app).getNextStartedService()) != null; ) {
            controller.withIntent(sent).startCommand(0, 2);
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void pauseAndResumeFromScreenAndNotification() {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        click(screen[0]);
        deliver();
        assertEquals(2, service.recordState);
        assertEquals(2, ConfigFlags.recordingState);
        assertEquals(2, screen[0].recordingState);
        Intent button = new Intent(app, NotificationButtonReceiver.class).setAction("action_button");
        app.sendBroadcast(button);
        deliver();
        assertEquals(0, service.recordState);
        assertEquals(0, screen[0].recordingState);
        app.sendBroadcast(button);
        deliver();
        assertEquals(2, service.recordState);
    }

    @Test
    public void phoneCallPausesAndResumesWhenCallPauseIsOn() {
        RecorderService service = startRecording(new RecodingActivity[1]);
        SettingsStore.getConfig(app).setCallPauseEnabled(true);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        deliver();
        assertEquals(2, service.recordState);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
        deliver();
        assertEquals(0, service.recordState);
    }
}
