/*
 * Holds a single shared function that takes no arguments; each time it is invoked, it passes false
 * to InterDelayTimer.isDelaySpent and returns Unit.
 */
package com.elreza.timer;

import extra.blue.line.adsmanager.InterDelayTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckDelaySpent extends Lambda<Unit> implements Function0<Unit> {
    public static final CheckDelaySpent INSTANCE = new CheckDelaySpent();

    public CheckDelaySpent() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        InterDelayTimer.INSTANCE.isDelaySpent(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
