package app.model

/** Posted on ConfigFlags.playbackCompleted when a recording has played to its end. */
class PlaybackCompletedEvent
