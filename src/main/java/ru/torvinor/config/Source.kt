/*
 * Pairs the two sources with their lowercase name strings.
 */
package ru.torvinor.config

enum class Source(val sourceName: String) {
    HMS("hms"),
    FIREBASE("firebase")
}
