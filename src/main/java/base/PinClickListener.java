package base;

import com.elreza.timer.activities.WightActivity;

/** The widget screen's second row: pins the widget as the first row does. */
public final class PinClickListener extends WidgetClickListener {
    public PinClickListener(WightActivity activity, int kind) {
        super(activity, kind);
    }
}
