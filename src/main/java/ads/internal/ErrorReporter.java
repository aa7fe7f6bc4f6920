/*
 * Contract for reporting errors: a throwable with a label and percentage, or a labelled exception.
 */
package ads.internal;

public interface ErrorReporter {
    void reportError(Throwable e, String label, float percentage);

    void reportException(String labelSuffix, Exception e);
}
