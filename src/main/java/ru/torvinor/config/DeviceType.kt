/*
 * Pairs the two device platforms with their lowercase name strings.
 */
package ru.torvinor.config

enum class DeviceType(val deviceName: String) {
    ANDROID("android"),
    HARMONY_OS("harmony_os"),
}
