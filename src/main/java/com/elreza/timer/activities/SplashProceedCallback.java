/*
 * Zero-argument callback that calls navigateNext on the held splash activity and returns Unit;
 * unlike the loaded and failed callbacks, it logs nothing.
 */
package com.elreza.timer.activities;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SplashProceedCallback extends Lambda<Unit> implements Function0<Unit> {
   public final SplashActivity activity;

   public SplashProceedCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      this.activity.navigateNext();
      return Unit.INSTANCE;
   }
}
