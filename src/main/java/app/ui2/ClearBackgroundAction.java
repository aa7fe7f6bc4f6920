/*
 * Clears the main screen's background view when invoked, returning the shared unit value as its
 * result.
 */
package app.ui2;

import app.functional.ResultSupplier;
import com.elreza.timer.activities.MainActivity;
import core.UnitValue;
import runtime.FunctionBase;

public final class ClearBackgroundAction extends FunctionBase implements ResultSupplier {
    public final MainActivity activity;

    public ClearBackgroundAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object get() {
        this.activity.getBinding().backgroundView.setBackground(null);
        return UnitValue.INSTANCE;
    }
}
