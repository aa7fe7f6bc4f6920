package events;

/** One live amplitude sample of the running recording and the recorded time so far (ms). */
public final class AmplitudeEvent {
    public final int amplitude;
    public final long elapsedMillis;

    public AmplitudeEvent(int amplitude, long elapsedMillis) {
        this.amplitude = amplitude;
        this.elapsedMillis = elapsedMillis;
    }
}
