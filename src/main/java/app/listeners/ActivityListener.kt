package app.listeners

/** Marks the screens (main, Drive) that host the recordings list's dialogs. */
interface ActivityListener
