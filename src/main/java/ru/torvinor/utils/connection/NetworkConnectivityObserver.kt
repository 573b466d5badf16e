/*
 * Turns ConnectivityManager callbacks into a cold Flow of ConnectionStatus. Each collection first
 * sends a status read from the active network, then registers its own callback and network set for
 * Wi-Fi or cellular networks with internet capability. It unregisters that callback when the
 * collector cancels. distinctUntilChanged drops repeated values, such as a second Available when
 * another network appears.
 */
package ru.torvinor.utils.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkConnectivityObserver(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Emits the current status first, then every change reported by the system
    fun observe() = callbackFlow {
        // trySend does not suspend, so it can run on the system callback thread; a value sent
        // after the channel closes is dropped.
        val callback = networkCallback { connectionState ->
            trySend(connectionState)
        }

        val nwRequest = connectivityManager.activeNetwork
        val nwCap = connectivityManager.getNetworkCapabilities(nwRequest)
        // Having no active network counts as Lost, and so does an active network without internet
        // capability.
        when {
            nwCap == null -> trySend(ConnectionStatus.Lost)
            nwCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ->
                trySend(ConnectionStatus.Available)
            else -> trySend(ConnectionStatus.Lost)
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, callback)

        // The producer waits here until cancellation, and callbackFlow requires this call. The
        // callback is released only when the collector goes away.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()

    private fun networkCallback(callback: (ConnectionStatus) -> Unit): ConnectivityManager.NetworkCallback {
        // Each matching network is reported on its own, so the device is offline only once the
        // last of them is lost (Wi-Fi may go while cellular stays).
        val networks = mutableSetOf<Network>()
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks.add(network)
                // Sent on each onAvailable, even when the set already held other networks.
                callback(ConnectionStatus.Available)
            }

            // Removing a network that was never added changes nothing, but if the set is empty
            // Lost is still sent.
            override fun onLost(network: Network) {
                networks.remove(network)
                if (networks.isEmpty()) callback(ConnectionStatus.Lost)
            }
        }
    }
}
