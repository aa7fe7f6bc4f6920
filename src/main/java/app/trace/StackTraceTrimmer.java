/*
 * Declares one method that takes and returns a StackTraceElement array.
 */
package app.trace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
