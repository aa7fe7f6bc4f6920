/*
 * Three-argument function type whose apply method maps P1, P2 and P3 to an R.
 */
package app.functional;

public interface Function3<P1, P2, P3, R> extends zb.a_2<R> {
   R apply(P1 first, P2 second, P3 third);
}
