package events;

/** Posted when the recorder service has stopped the recording. */
public final class StopEvent {
}
