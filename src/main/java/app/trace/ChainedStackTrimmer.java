package app.trace;

/**
 * Passes a trace through each trimmer in turn, then through the fallback if the result still has
 * more than 1024 frames.
 */
public final class ChainedStackTrimmer implements StackTraceTrimmer {
    public final StackTraceTrimmer[] trimmers;
    public final a.a_2 fallbackTrimmer;

    public ChainedStackTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallbackTrimmer = new a.a_2();
    }

    @Override 
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Traces of up to 1024 frames are returned untouched
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] ee = stackTrace;
        StackTraceTrimmer[] trimmers = this.trimmers;

        // Each trimmer works on the original trace until one gets it short enough
        for (StackTraceTrimmer trimmer : trimmers) {
            if (ee.length <= 1024) {
                break;
            }

            // Every trimmer receives the untouched input, not the previous result, so only the
            // last trimmer's output is kept.
            ee = trimmer.trim(stackTrace);
        }

        // Also reached with an empty trimmer array; the original trace then goes to the fallback.
        if (ee.length > 1024) {
            a.a_2 trimmer = this.fallbackTrimmer;
            ee = trimmer.e(ee);
        }

        return ee;
    }
}
