/*
 * Single-method interface whose no-argument onComplete lets callers signal completion.
 */
package app.ads;

public interface Callback {
    void onComplete();
}
