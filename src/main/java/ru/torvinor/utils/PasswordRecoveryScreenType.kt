/*
 * Enumerates three password recovery screen kinds, carrying no data or behaviour.
 */
package ru.torvinor.utils

enum class PasswordRecoveryScreenType {
    DropPassword, SelectPartner, LoginInput
}
