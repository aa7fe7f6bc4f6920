/*
 * Redraws the current recordings, without update or save, only while the fragment is added.
 */
package com.elreza.timer.fragments

internal fun TestPlayerFragment.refreshWhenAdded() {
    if (isAdded)
        showRecordings(recordings, update = false, save = false)
}
