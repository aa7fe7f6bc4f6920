/*
 * App Startup initializer that yields the process-wide BillingManager, creating it on first use
 * with double-checked locking on its companion object.
 */
package com.norvanex.billing.initializer;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.startup.Initializer;

@Keep
public final class BillingInitializer implements Initializer<BillingManager> {
    @Override
    public BillingManager create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BillingManager.Companion companion = BillingManager.Companion;
        BillingManager instance = BillingManager.instance;
        // The unlocked read skips locking once the instance exists; the second read inside the
        // lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (companion) {
                instance = BillingManager.instance;
                if (instance == null) {
                    instance = new BillingManager(context);
                    BillingManager.instance = instance;
                }
            }
        }
        return instance;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so startup may run this first.
        return new ArrayList<>();
    }
}
