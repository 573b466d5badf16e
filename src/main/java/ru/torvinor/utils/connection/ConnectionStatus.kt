/*
 * Two connectivity states, each carrying whether it counts as connected.
 */
package ru.torvinor.utils.connection

enum class ConnectionStatus(val isConnected: Boolean) {
    Available(true), Lost(false)
}
