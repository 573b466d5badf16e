/*
 * Turns ConnectivityManager callbacks into a Flow of ConnectionStatus for networks with internet
 * capability over Wi-Fi or cellular. Each collection registers its own callback and first emits a
 * snapshot of the current networks. It then emits Available or Lost as networks come and go, and
 * unregisters the callback when the collector stops. Equal consecutive statuses are dropped, so
 * collectors see only changes.
 */
package ru.torvinor.repository.net_monitor

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.torvinor.utils.connection.ConnectionStatus

class NetMonitorRepositoryImpl(
    private val context: Context
) : NetMonitorRepository {

    private val TAG by lazy { NetMonitorRepositoryImpl::class.simpleName }
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Built once, but callbackFlow is cold, so every collector runs the block again and gets its
     * own callback and network set.
     */
    private val isNetworkConnectedFlow: Flow<ConnectionStatus> = getConnectionStatus()


    @SuppressLint("MissingPermission")
    private fun getConnectionStatus(): Flow<ConnectionStatus> {
        return callbackFlow {
            val callback = networkCallback { connectionState -> trySend(connectionState) }
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
            // The callback is registered before the snapshot is sent, so later changes still
            // arrive. trySend doesn't suspend, which lets the system callback call it as well.
            trySend(getCurrentConnectivityState(connectivityManager))
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentConnectivityState(
        connectivityManager: ConnectivityManager
    ): ConnectionStatus {
        // Unlike the request, this scan accepts a network of any transport as long as it reports
        // internet capability.
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager
                .getNetworkCapabilities(network)

            if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                return ConnectionStatus.Available
            }
        }
        return ConnectionStatus.Lost
    }

    private fun networkCallback(callback: (ConnectionStatus) -> Unit) : ConnectivityManager.NetworkCallback {
        // Tracks the networks that are currently up for this callback. For example, with Wi-Fi and
        // cellular both up, losing Wi-Fi leaves cellular in the set and emits nothing.
        val networks = mutableSetOf<Network>()
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks.add(network)
                callback(ConnectionStatus.Available)
            }
            /**
             * Sent once the last matching network drops; while another is still connected, the
             * loss of one is not reported.
             */
            override fun onLost(network: Network) {
                networks.remove(network)
                if (networks.isEmpty()) callback(ConnectionStatus.Lost)
            }
        }
    }

    override fun isNetworkConnectedFlow(): Flow<ConnectionStatus> {
        return isNetworkConnectedFlow
    }
}
