package com.elreza.timer.activities;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import mc.Lambda;

import zb.Unit;

/**
 * Failure takes the same navigateNext as success, so the splash screen is still left.
 */
public final class SplashFailedCallback extends Lambda implements Function0 {
   public final SplashActivity activity;

   public SplashFailedCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.navigateNext();
      Log.e("mytage", "onCreate11: faild  : ");
      return Unit.INSTANCE;
   }
}
