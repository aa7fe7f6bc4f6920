package base;

import android.view.View;

import com.elreza.timer.activities.WightActivity;
import com.elreza.timer.widgets.RecorderWidgetProvider;

/** A row of the widget screen: asks the launcher to pin the app's home-screen widget. */
public class WidgetClickListener implements View.OnClickListener {
    public final WightActivity activity;
    public final int kind;

    public WidgetClickListener(WightActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.pinWidget(activity, RecorderWidgetProvider.class);
    }
}
