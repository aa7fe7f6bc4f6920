package com.norvanex.google_drive.startup;

import collections.EmptyList;

import android.content.Context;

import java.util.List;

import app.drive.DriveProvider;

import jvm.Intrinsics;

import startup.Initializer;

/**
 * Creates the shared DriveProvider once and returns it on every later call.
 */
public final class DriveProviderInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.e(context, "context");
        DriveProvider instance;
        // Every call takes the lock, so creation is serialised and the stored instance is reused
        // afterwards.
        synchronized (DriveProvider.companion) {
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
        // No other initializer has to run first.
        return EmptyList.INSTANCE;
    }
}
