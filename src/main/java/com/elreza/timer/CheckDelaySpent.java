package com.elreza.timer;

import extra.blue.line.adsmanager.InterDelayTimer;

import app.functional.ResultSupplier;

import lang.UnitValue;

import runtime.FunctionBase;

/**
 * Stateless callback that passes FALSE to InterDelayTimer.isDelaySpent, so the shared INSTANCE is
 * enough.
 */
public final class CheckDelaySpent extends FunctionBase implements ResultSupplier {
    public static final CheckDelaySpent INSTANCE = new CheckDelaySpent();

    public CheckDelaySpent() {
        super(0);
    }

    @Override
    public final Object get() {
        InterDelayTimer.INSTANCE.isDelaySpent(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
