/*
 * Zero-argument function returning the held activity's ViewModelStore, which TrashActivity's
 * ViewModelLazy for TagViewModel reads on first access to keep that model per activity.
 */
package com.elreza.timer.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TagViewModelStoreProducer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public TagViewModelStoreProducer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      return store;
   }
}
