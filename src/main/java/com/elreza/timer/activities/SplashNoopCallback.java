/*
 * Zero-argument callback whose one effect is calling navigateNext on the held splash activity and
 * then returning Unit; it writes no log line.
 */
package com.elreza.timer.activities;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SplashNoopCallback extends Lambda<Unit> implements Function0<Unit> {
   public final SplashActivity activity;

   public SplashNoopCallback(SplashActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      this.activity.navigateNext();
      return Unit.INSTANCE;
   }
}
