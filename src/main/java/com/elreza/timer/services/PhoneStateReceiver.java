/*
 * Watches phone-call state broadcasts and stops the recorder service when a call interrupts it,
 * provided the call_var preference is on. A ringing call stops recording only while
 * ConfigFlags.recordingState is 0, and a return to idle stops it only while that state is 2. Each
 * stop also clears notification_shown in MyPrefs. Any throwable is caught and reduced to a log
 * line.
 */
package com.elreza.timer.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.helpers.ActivityHelper;

import kotlin.text.StringsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.config.ConfigFlags;

public final class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("onReceive2", "onReceive:  Ringing State Number is - ");
        Object result;
        try {
            String stringExtra;
            if (intent != null) {
                // A null intent leaves the state null, and StringsKt.equals with a null first
                // argument and a non-null constant is false, so no branch runs.
                stringExtra = intent.getStringExtra("state");
            } else {
                stringExtra = null;
            }
            if (intent != null) {
                intent.getStringExtra("incoming_number");
            }
            // Matching is case-sensitive because ignoreCase is false. The context null check
            // guards the preference read, which uses ActivityHelper's prefs rather than MyPrefs.
            if (StringsKt.equals(stringExtra, TelephonyManager.EXTRA_STATE_RINGING, false) && ConfigFlags.recordingState == 0 && context != null && ActivityHelper.from(context).prefs.getBoolean("call_var", false)) {
                Log.e("onReceive2", "onReceive:  RECORDING_RUNNING - ");
                Intent intent2 = new Intent(context, RecorderService.class);
                intent2.setAction("STOP_Recoinging");
                if (context != null) {
                    context.startService(intent2);
                }
                if (context != null) {
                    // Mode 0 is MODE_PRIVATE; apply() updates the in-memory preferences at once
                    // and saves to disk in the background.
                    SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", 0).edit();
                    edit.putBoolean("notification_shown", false);
                    edit.apply();
                }
            }
            if (StringsKt.equals(stringExtra, TelephonyManager.EXTRA_STATE_OFFHOOK, false)) {
                Log.e("onReceive2", "onReceive:  Received State - ");
                if (ConfigFlags.recordingState == 2 && context != null) {
                    ActivityHelper.from(context).prefs.getBoolean("call_var", false);
                }
            }
            if (StringsKt.equals(stringExtra, TelephonyManager.EXTRA_STATE_IDLE, false) && ConfigFlags.recordingState == 2) {
                Log.e("onReceive2", "onReceive:  RECORDING_PAUSED - ");
                if (context != null && ActivityHelper.from(context).prefs.getBoolean("call_var", false)) {
                    Intent intent3 = new Intent(context, RecorderService.class);
                    intent3.setAction("STOP_Recoinging");
                    if (context != null) {
                        context.startService(intent3);
                    }
                    if (context != null) {
                        SharedPreferences.Editor edit2 = context.getSharedPreferences("MyPrefs", 0).edit();
                        edit2.putBoolean("notification_shown", false);
                        edit2.apply();
                    }
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Failures are wrapped in a Kotlin Result failure instead of rethrown, so a failure
            // inside the try never propagates out of onReceive.
            result = ResultKt.createFailure(throwable);
        }
        if (result instanceof Result.Failure) {
            Log.e("onReceive", "onReceive: ");
        }
    }
}
