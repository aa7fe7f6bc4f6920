package listeners;

import base.WidgetClickListener;
import com.elreza.timer.activities.WightActivity;

/** The widget screen's third row: pins the widget as the first row does. */
public final class OptionClickListener extends WidgetClickListener {
    public OptionClickListener(WightActivity activity, int kind) {
        super(activity, kind);
    }
}
