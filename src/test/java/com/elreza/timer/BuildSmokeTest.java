package com.elreza.timer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appNameComesFromResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Voice Recorder", app.getString(ac.voicenote.voicerecorder.audio.R.string.app_name));
    }
}
