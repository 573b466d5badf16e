/*
 * Maps each metric event constant to its key string; there is one.
 */
package ru.torvinor.config

enum class MetricKeys(val key: String) {
    REGISTER_COMPLETE("EmployerRegistration"),
}
