/*
 * Wraps a CharSequence as a TextSequence by passing it straight to the superclass.
 */
package ads.internal;

public final class CharSequenceWrapper extends TextSequence {

    public CharSequenceWrapper(CharSequence charSequence) {
        super(charSequence);
    }
}
