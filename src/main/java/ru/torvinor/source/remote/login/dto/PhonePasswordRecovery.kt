/*
 * Request body that starts a password recovery by phone; partner_id and login default to null and
 * can be left out.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PhonePasswordRecovery(
    @SerializedName("phone") val phone: String,
    @SerializedName("partner_id") val partnerId: Int? = null,
    @SerializedName("login") val login: String? = null,
)
