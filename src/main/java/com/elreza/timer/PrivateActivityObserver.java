/*
 * Tracks activities for the app lock. Per-activity callbacks record a "current" activity when the
 * lock is enabled and the activity implements Callback and leaves a0_2.q false after onComplete. A
 * created activity that does not qualify is kept as pending. When the process lifecycle starts, a
 * delayed task is posted if there is a current activity, the lock is still enabled and nothing is
 * pending. Pausing or destroying any activity clears current. onActivityStarted resets a0_2.q
 * after reading it.
 */
package com.elreza.timer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.a0_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.Callback;

import app.recording.SettingsStore;

public final class PrivateActivityObserver implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    /**
     * While this is set, onStart posts nothing. It is cleared only when that same activity is
     * destroyed.
     */
    public Activity pendingActivity;

    public PrivateActivityObserver(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (SettingsStore.get(activity).isLockEnabled()) {
            boolean z3;
            if (activity instanceof Callback) {
                ((Callback) activity).onComplete();
                // onComplete runs before a0_2.q is read. An activity counts as a candidate only
                // if it implements Callback and the flag is false afterwards.
                z3 = !a0_2.q;
            } else {
                z3 = false;
            }
            this.currentActivity = z3 ? activity : null;
            if (this.currentActivity == null) {
                // This is the only place pendingActivity is set. A later activity that qualifies
                // does not clear it.
                this.pendingActivity = activity;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity.equals(this.pendingActivity)) {
            this.pendingActivity = null;
        }
        // Any destroyed activity clears currentActivity, not only the one stored there.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (SettingsStore.get(activity).isLockEnabled()) {
            boolean z;
            if (activity instanceof Callback) {
                ((Callback) activity).onComplete();
                z = !a0_2.q;
            } else {
                z = false;
            }
            this.currentActivity = z ? activity : null;
            // The flag is reset after each read, so a true value holds back only this one start.
            a0_2.q = false;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity current = this.currentActivity;
        if (current != null) {
            // The lock setting is read again through the current activity, since it may have
            // changed since that activity started.
            final boolean isAppLockProtected = SettingsStore.get(current).isLockEnabled();
            if (isAppLockProtected && this.pendingActivity == null) {

                // The no-argument Handler binds to the calling thread's looper, and process
                // lifecycle events arrive on the main thread.
                Handler mainHandler = new Handler();
                // The task runs 100 ms after the process start event, not at once.
                mainHandler.postDelayed(new androidx.activity.n_2(9, this), 100);
            }
        }
    }
}
