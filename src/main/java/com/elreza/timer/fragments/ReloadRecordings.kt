/*
 * Redraws the current recordings without update or save, then clears the isRefreshing flag.
 */
package com.elreza.timer.fragments

internal fun TestPlayerFragment.reloadRecordings() {
    showRecordings(recordings, update = false, save = false)
    isRefreshing = false
}
