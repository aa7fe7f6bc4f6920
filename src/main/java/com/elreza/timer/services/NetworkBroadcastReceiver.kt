/*
 * Turns connectivity-change broadcasts into one boolean callback, reporting whether the active
 * network is connected.
 */
package com.elreza.timer.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkBroadcastReceiver : BroadcastReceiver() {

    /**
     * Left null, broadcasts are still handled but the result is dropped.
     */
    var connectivityListener : ((connectivity: Boolean) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if(context == null) {
            return
        }

        // Any other action, or a null intent, is ignored.
        if(intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Stays false both when there is no active network and when it exists but is not
            // connected.
            var connect = false
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                connect = true
            }
            connectivityListener?.invoke(connect)
        }
    }
}
