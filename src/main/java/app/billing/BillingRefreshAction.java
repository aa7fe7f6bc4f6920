/*
 * Zero-argument callback that BillingController registers with BillingManager. Each invocation
 * forwards to the controller's listener's onBillingUpdated and does nothing when no listener was
 * given.
 */
package app.billing;

import billinghelpers.BillingListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BillingRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillingController controller;

    public BillingRefreshAction(BillingController billingController) {
        super(0);
        this.controller = billingController;
    }

    @Override
    public final Unit invoke() {
        // The listener is read on each invocation rather than captured at construction.
        BillingListener listener = this.controller.purchaseListener;
        if (listener != null) {
            listener.onBillingUpdated();
        }
        return Unit.INSTANCE;
    }
}
