/*
 * Supplies the factory a ViewModelLazy uses to build AudioViewModel. Each invoke asks Koin's
 * getViewModelFactory for one bound to the held Koin scope and store owner. TrashActivity uses it,
 * together with AudioViewModelStoreProducer, behind its trashViewModel field.
 */
package com.elreza.timer.activities;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.scope.Scope;

import drasatro.AudioViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AudioViewModelFactoryProducer extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public final Scope scope;

   public AudioViewModelFactoryProducer(ViewModelStoreOwner owner, Scope scope) {
      super(0);
      this.owner = owner;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(AudioViewModel.class);
      return GetViewModelFactoryKt.getViewModelFactory(() -> ViewModelOwner.Companion.from(this.owner), viewModelClass, null, null, null, this.scope);
   }
}
