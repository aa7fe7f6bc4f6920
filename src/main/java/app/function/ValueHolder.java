/*
 * Source of V that declares no members of its own.
 */
package app.function;

public interface ValueHolder<V> extends Source<V> {
}
