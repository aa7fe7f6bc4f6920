/*
 * App Startup initializer returning the single DriveProvider, built with the first context passed
 * in; later calls get that same object regardless of context.
 */
package com.norvanex.google_drive.startup;

import android.content.Context;

import java.util.List;

import app.drive.DriveProvider;

import androidx.startup.Initializer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DriveProviderInitializer implements Initializer<DriveProvider> {
    @Override
    public final DriveProvider create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DriveProvider instance;
        // Every call takes the companion's lock, even after the instance exists, so creation
        // happens once across threads.
        synchronized (DriveProvider.Companion) {
            instance = DriveProvider.instance;
            if (instance == null) {
                instance = new DriveProvider(context);
                DriveProvider.instance = instance;
            }
        }
        return instance;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.emptyList();
    }
}
