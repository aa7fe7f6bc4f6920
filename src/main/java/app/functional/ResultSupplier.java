/*
 * No-argument function type whose get method produces a result of type R.
 */
package app.functional;

public interface ResultSupplier<R> extends kotlin.Function<R> {
   R get();
}
