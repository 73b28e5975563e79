package com.si.AlAujairy.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; calls onNetworkAvailable whenever a
 * connectivity broadcast arrives while the device is connected.
 */
class NetworkChangeReceiver(private val onNetworkAvailable: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isConnected == true) {
            onNetworkAvailable()
        }
    }
}
