/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged forwards each new
 * value to the function and drops its result. Equality and hash code follow the wrapped function,
 * so two wrappers around the same function compare equal. TrashActivity builds its LiveData
 * observers this way.
 */
package com.elreza.timer.activities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Object otherFunction = ((FunctionAdapter)other).getFunctionDelegate();
         same = Intrinsics.areEqual(this.function, otherFunction);
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
