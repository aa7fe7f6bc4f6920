/*
 * Interface with seven parameter types and a result type, declaring no methods itself.
 */
package app.functional;

public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends zb.a_2<R> {
}
