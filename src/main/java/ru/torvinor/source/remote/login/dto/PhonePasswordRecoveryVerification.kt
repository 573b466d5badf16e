/*
 * Request body that sends a code together with a phone; partner_id and login default to null and
 * can be left out.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PhonePasswordRecoveryVerification(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("partner_id") val partnerId: Int? = null,
    @SerializedName("login") val login: String? = null

)
