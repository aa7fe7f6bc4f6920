/*
 * Two-argument function type whose method apply2 combines a P1 and a P2 into an R.
 */
package app.functional;

public interface Function2<P1, P2, R> extends kotlin.Function<R> {
   R apply2(P1 first, P2 second);
}
