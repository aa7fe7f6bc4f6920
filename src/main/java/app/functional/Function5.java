/*
 * Interface with five parameter types and a result type, declaring no methods itself.
 */
package app.functional;

public interface Function5<P1, P2, P3, P4, P5, R> extends zb.a_2<R> {
}
