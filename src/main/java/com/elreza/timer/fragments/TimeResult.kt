/*
 * Returns database().findTimeResult for the timer's id, run on the IO dispatcher.
 */
package com.elreza.timer.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TimerItem

internal suspend fun TestPlayerFragment.timeResult(timer: TimerItem) =
        withContext(Dispatchers.IO) {
            database().findTimeResult(timer.id)
        }
