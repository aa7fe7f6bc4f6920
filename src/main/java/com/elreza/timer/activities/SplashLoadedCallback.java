package com.elreza.timer.activities;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import mc.Lambda;

import zb.Unit;

/**
 * Success path: moves on to the next screen first, then logs.
 */
public final class SplashLoadedCallback extends Lambda implements Function0 {
   public final SplashActivity activity;

   public SplashLoadedCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.navigateNext();
      Log.e("mytage", "onCreate00: loed  : ");
      return Unit.INSTANCE;
   }
}
