/*
 * Joins Source and a_2 for the same result type without adding members.
 */
package app.function;

import zb.a_2;

public interface Outcome<R> extends Source<R>, a_2<R> {
}
