/*
 * Fixes BaseCallback's second type argument to CallbackResult for callbacks over T.
 */
package app.callback;

public interface Callback<T> extends BaseCallback<T, CallbackResult> {
}
