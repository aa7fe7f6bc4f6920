/*
 * Zero-argument callback that sends the splash activity on through navigateNext and then writes an
 * error-level log line under the tag mytage, returning Unit.
 */
package com.elreza.timer.activities;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SplashFailedCallback extends Lambda<Unit> implements Function0<Unit> {
   public final SplashActivity activity;

   public SplashFailedCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      this.activity.navigateNext();
      Log.e("mytage", "onCreate11: faild  : ");
      return Unit.INSTANCE;
   }
}
