/*
 * A single Robolectric test of WightActivity. The shadow AppWidgetManager reports that pinning is
 * supported, so the first row click pins a RecorderWidgetProvider widget. Later clicks on other
 * rows find it already present and only show a toast. The provider's widget count is checked after
 * each click, and the back view is checked to finish the screen.
 */
package com.elreza.timer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.elreza.timer.widgets.RecorderWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The widget screen: its rows ask the launcher to pin the home-screen widget, once; back leaves. */
@RunWith(RobolectricTestRunner.class)
public class WightActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowPinsTheWidgetOnceAndBackLeaves() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The shadow reports pinning as unsupported unless told otherwise, so this must come
        // before any row is clicked.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        ComponentName provider = new ComponentName(app, RecorderWidgetProvider.class);
        WightActivity screen = Robolectric.buildActivity(WightActivity.class).setup().get();

        screen.binding.s1.performClick();
        // The shadow adds the widget straight away, so the count can be read right after the
        // click.
        assertEquals(1, widgets.getAppWidgetIds(provider).length);
        // A successful pin shows no toast at all.
        assertNull(ShadowToast.getLatestToast());

        screen.binding.s2.performClick();
        screen.binding.s3.performClick();
        // s2 and s3 target the same provider, so the count stays at 1 and the later clicks only
        // toast.
        assertEquals(1, widgets.getAppWidgetIds(provider).length);
        assertEquals(app.getString(ac.voicenote.voicerecorder.audio.R.string.already_added), ShadowToast.getTextOfLatestToast());

        screen.binding.idBack.performClick();
        assertTrue(screen.isFinishing());
    }
}
