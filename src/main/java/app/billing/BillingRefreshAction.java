package app.billing;

import billinghelpers.BillingListener;

import app.functional.a_2;

import mc.k_2;

/**
 * Registered as BillingManager's purchase callback. It forwards updates to the controller's
 * listener and does nothing when no listener is set.
 */
public final class BillingRefreshAction extends k_2 implements a_2 {
    public final BillingController controller;

    public BillingRefreshAction(BillingController billingController) {
        super(0);
        this.controller = billingController;
    }

    @Override
    public final Object b() {
        BillingListener listener = this.controller.purchaseListener;
        if (listener != null) {
            listener.onBillingUpdated();
        }
        return zb.k_2.a;
    }
}
