/*
 * Listener with two no-argument callbacks, onAccept and onDismiss, for a two-way outcome.
 */
package app.ads;

public interface ConfirmListener {
    void onAccept();
    void onDismiss();
}
