package ru.torvinor.config

// A server URL containing "test" marks a non-production build
val isProdServer: Boolean = !"https://api.crm.example/".contains("test")

/**
 * Same value as isProdServer, so App's combined check reduces to isProdServer alone.
 */
val isMetricCollectActive: Boolean = isProdServer
