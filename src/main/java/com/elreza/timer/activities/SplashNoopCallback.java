package com.elreza.timer.activities;

import kotlin.jvm.functions.Function0;

import mc.Lambda;

import zb.Unit;

/**
 * Despite its name, this calls navigateNext like the other splash callbacks.
 */
public final class SplashNoopCallback extends Lambda implements Function0 {
   public final SplashActivity activity;

   public SplashNoopCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.navigateNext();
      return Unit.INSTANCE;
   }
}
