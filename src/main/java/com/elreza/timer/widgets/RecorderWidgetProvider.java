package com.elreza.timer.widgets;

import ac.voicenote.voicerecorder.audio.R;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The home-screen widget WightActivity asks the launcher to pin (layout recorder_widget, declared in
 * the manifest with xml/recorder_widget_info). A tap opens the app at its launcher screen.
 */
public final class RecorderWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent open = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.recorder_widget);
        views.setOnClickPendingIntent(R.id.widget_root, open);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
