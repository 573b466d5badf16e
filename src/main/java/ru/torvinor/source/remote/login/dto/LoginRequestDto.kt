/*
 * Request body for a phone-and-password login; user and partnerId default to null, so callers can
 * leave them out.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class LoginRequestDto(
    @SerializedName("user") val user: String? = null,
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("partner_id") val partnerId: Int? = null
)
