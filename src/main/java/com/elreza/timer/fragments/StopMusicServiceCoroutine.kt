package com.elreza.timer.fragments

import android.content.Intent
import com.elreza.timer.services.MusicService
import helpers.PlayerHolder

/**
 * Stops MusicService and clears PlayerHolder.instance; does nothing without a context.
 */
fun TestPlayerFragment.stopMusicService() {
    val appContext = context ?: return
    val stopIntent = Intent(appContext, MusicService::class.java)

    // Failures while stopping the service are ignored
    runCatching {
        appContext.stopService(stopIntent)
        // Not reached if stopService throws, since both calls share one runCatching.
        PlayerHolder.instance = null
    }
}
