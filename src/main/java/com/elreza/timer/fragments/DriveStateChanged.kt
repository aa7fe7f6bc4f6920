/*
 * Handles a Drive state change: with sync enabled and the network connected, it schedules show()
 * on binding.handler one second later.
 */
package com.elreza.timer.fragments

import com.elreza.timer.drive.DriveState
import settings.DriveSettings
import sync.TransferType

internal fun TestPlayerFragment.onDriveStateChanged(state: DriveState) {
    activity?.let {
        if (DriveSettings.get(it).isSyncEnabled()) {
            // In-progress uploads stop here; other states, including in-progress downloads, go on
            // to the network check.
            if (state is DriveState.InProgress && state.transferType == TransferType.UPLOAD) return
            if (networkChecker.isConnected()) {
                binding.handler.postDelayed({
                    show()
                }, 1000L)
            }
            println(" process....")
        }
    }
}
