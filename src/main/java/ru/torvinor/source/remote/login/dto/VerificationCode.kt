/*
 * Gson serializes this phone payload; isWh defaults to true unless the caller passes otherwise.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class VerificationCode(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("isWH")
    val isWh: Boolean = true
)
