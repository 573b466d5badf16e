/*
 * Lists two verification code errors, and each slogan equals its constant's name.
 */
package ru.torvinor.config

enum class AppNetExceptions(val slogan: String) {
    VerificationCodeFrequencyException("VerificationCodeFrequencyException"),
    VerificationCodeAttemptsException("VerificationCodeAttemptsException");
}
