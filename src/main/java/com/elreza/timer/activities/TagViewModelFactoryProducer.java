package com.elreza.timer.activities;

import androidx.lifecycle.ViewModelStoreOwner;

import b2.ViewModelResolver;

import app.tags.TagViewModel;

import kotlin.jvm.functions.Function0;

import mc.KClass;
import mc.Lambda;
import mc.Reflection;

import sd.InitializerScope;

/**
 * Called by ViewModelLazy on first getValue(). It resolves TagViewModel from the owner's store,
 * using the scope given at construction.
 */
public final class TagViewModelFactoryProducer extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public final InitializerScope scope;

   public TagViewModelFactoryProducer(ViewModelStoreOwner owner, InitializerScope scope) {
      super(0);
      this.owner = owner;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(TagViewModel.class);
      return ViewModelResolver.resolveViewModel(this.owner, viewModelClass, null, null, this.scope);
   }
}
