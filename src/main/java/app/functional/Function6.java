/*
 * Interface with six parameter types and a result type, declaring no methods itself.
 */
package app.functional;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends zb.a_2<R> {
}
