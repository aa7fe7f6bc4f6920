package appopen

/** Marker for screens on which the app-open ad is not shown when the app comes back to the foreground. */
interface AppConfigHolder
