/*
 * One-argument function type whose single method, accept, maps a P1 to an R.
 */
package app.functional;

public interface Function1<P1, R> extends kotlin.Function<R> {
   R accept(P1 arg);
}
