package com.elreza.timer.activities;

import kotlin.jvm.functions.Function0;

import mc.Lambda;

import zb.Unit;

/**
 * Only calls navigateNext; no other state changes here.
 */
public final class SplashProceedCallback extends Lambda implements Function0 {
   public final SplashActivity activity;

   public SplashProceedCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.navigateNext();
      return Unit.INSTANCE;
   }
}
