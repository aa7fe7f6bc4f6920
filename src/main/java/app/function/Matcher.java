/*
 * Single-method check of whether a value matches; it takes an Object rather than T, so any value
 * can be passed.
 */
package app.function;

public interface Matcher<T> {
    boolean matches(Object value);
}
