/*
 * Exposes internet connectivity as a stream of ConnectionStatus values.
 */
package ru.torvinor.repository.net_monitor

import kotlinx.coroutines.flow.Flow

import ru.torvinor.utils.connection.ConnectionStatus

interface NetMonitorRepository {

    fun isNetworkConnectedFlow(): Flow<ConnectionStatus>
}
