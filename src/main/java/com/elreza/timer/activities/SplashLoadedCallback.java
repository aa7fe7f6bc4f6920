/*
 * Zero-argument callback that calls the splash activity's navigateNext and then writes an
 * error-level line under tag mytage, so the log follows the navigation request.
 */
package com.elreza.timer.activities;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SplashLoadedCallback extends Lambda<Unit> implements Function0<Unit> {
   public final SplashActivity activity;

   public SplashLoadedCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      this.activity.navigateNext();
      Log.e("mytage", "onCreate00: loed  : ");
      return Unit.INSTANCE;
   }
}
