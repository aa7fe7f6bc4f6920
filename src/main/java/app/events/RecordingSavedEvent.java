package app.events;

/** A recording was saved while the recording screen was not on top. */
public final class RecordingSavedEvent {
}
