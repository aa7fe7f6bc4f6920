/*
 * Shared singleton action whose get() has no side effect and only returns the unit value.
 */
package app.ui2;

import app.functional.ResultSupplier;
import core.UnitValue;
import runtime.FunctionBase;

public final class NoOpAction2 extends FunctionBase implements ResultSupplier {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object get() {
        return UnitValue.INSTANCE;
    }
}
