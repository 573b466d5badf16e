/*
 * Pairs a deep link kind with its reference type string.
 */
package ru.torvinor.config

enum class DeepLinkConfig(val refType: String) {
    CompleteRegistrationPartner("complete_registration_partner")
}
