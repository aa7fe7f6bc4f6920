package events;

/** The recorder's tick count (two ticks a second). */
public final class DurationEvent {
    public final int ticks;

    public DurationEvent(int ticks) {
        this.ticks = ticks;
    }
}
