/*
 * Shows a settings-style screen with three tappable rows and can ask the launcher to pin a
 * home-screen widget. onCreate applies the language from SettingsStore, then inflates and checks
 * the layout, then builds the binding and hands each click to a listener object. The listeners
 * receive this activity together with an integer. pinWidget does nothing but show a toast when a
 * widget of the given provider class is already placed or the launcher cannot pin; otherwise it
 * sends the pin request with a MainActivity callback.
 */
package com.elreza.timer.activities;

import ac.voicenote.voicerecorder.audio.R;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BackClickListener;
import app.listeners.BaseActivity;
import base.PinClickListener;
import base.WidgetClickListener;

import callbacks.EventCallback;

import databinding.ActivityWightBinding;

import listeners.OptionClickListener;
import listeners.ResultListener;
import listeners.StateListener;

import java.util.Locale;

import app.recording.SettingsStore;

import app.helpers.ThemeHelper;

public final class WightActivity extends BaseActivity implements EventCallback, StateListener, ResultListener {
    public static final int defaultCode = 0;
    public ActivityWightBinding binding;

    /**
     * These three interface callbacks have empty bodies, so any event delivered to them has no
     * effect on this screen.
     */
    @Override
    public final void onStarted() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default locale and resource configuration are updated before inflation, so the
        // strings resolved while inflating the layout already use the stored language.
        String lan = SettingsStore.getInstance(this).getLanguage();
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // The layout is inflated without a parent; it only becomes the window content through
        // setContentView once every lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_wight, null, false);
        // Every required view must be present; the first missing one is reported by its resource name
        int missingId = R.id.idBack;
        ImageView idBack = (ImageView) view.findViewById(R.id.idBack);
        if (idBack != null) {
            missingId = R.id.idToolbarname;
            // The toolbar title, holders, scroll view, toolbar and text are only checked for
            // presence, because the binding constructor keeps just the root, the back button and
            // the three rows.
            if (view.findViewById(R.id.idToolbarname) != null) {
                missingId = R.id.s1;
                RelativeLayout s1 = (RelativeLayout) view.findViewById(R.id.s1);
                if (s1 != null) {
                    missingId = R.id.s2;
                    RelativeLayout s2 = (RelativeLayout) view.findViewById(R.id.s2);
                    if (s2 != null) {
                        missingId = R.id.s3;
                        RelativeLayout s3 = (RelativeLayout) view.findViewById(R.id.s3);
                        if (s3 != null) {
                            missingId = R.id.settings_holder;
                            if (view.findViewById(R.id.settings_holder) != null) {
                                missingId = R.id.settings_nested_scrollview;
                                if (view.findViewById(R.id.settings_nested_scrollview) != null) {
                                    missingId = R.id.toolbar;
                                    if (view.findViewById(R.id.toolbar) != null) {
                                        missingId = R.id.youmaytext;
                                        if (view.findViewById(R.id.youmaytext) != null) {
                                            // The inflated root is cast to ConstraintLayout, so a
                                            // layout with any other root type fails here with a
                                            // ClassCastException.
                                            binding = new ActivityWightBinding((ConstraintLayout) view, idBack, s1, s2, s3);
                                            setContentView(binding.rootView);
                                            ThemeHelper.applyWindowInsets(this, binding.rootView);
                                            binding.idBack.setOnClickListener(new BackClickListener(this, 2));
                                            binding.s1.setOnClickListener(new WidgetClickListener(this, 1));
                                            binding.s2.setOnClickListener(new PinClickListener(this, 1));
                                            binding.s3.setOnClickListener(new OptionClickListener(this, 2));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // package:type/name text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void pinWidget(WightActivity context, Class widgetClass) {
        // The count of placed instances decides the case: with one widget already on the home
        // screen, the array length is 1 and only the already-added toast is shown.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, widgetClass));
        if (!(appWidgetIds.length == 0)) {
            Toast.makeText(this, R.string.already_added, Toast.LENGTH_SHORT).show();
            return;
        }

        AppWidgetManager appWidgetManager2 = getSystemService(AppWidgetManager.class);
        ComponentName componentName = new ComponentName(context, widgetClass);
        // When no manager is available or the launcher cannot pin widgets, the user is told to add
        // the widget by hand instead.
        if (appWidgetManager2 == null || !appWidgetManager2.isRequestPinAppWidgetSupported()) {
            Toast.makeText(this, getString(R.string.add_manually), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent pinnedWidgetCallbackIntent = new Intent(context, MainActivity.class);
        Log.e("devtrace", "pinWidget  i was her: ");


        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and
        // FLAG_UPDATE_CURRENT reuses a matching pending intent under request code 0.
        PendingIntent p = PendingIntent.getActivity(context, 0, pinnedWidgetCallbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The request only opens the launcher's confirmation; the callback intent fires after the
        // user accepts, and no extras bundle is passed.
        appWidgetManager2.requestPinAppWidget(componentName, null, p);
    }


}
