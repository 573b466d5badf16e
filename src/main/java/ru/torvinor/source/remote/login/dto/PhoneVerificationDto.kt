/*
 * Response shape with error messages keyed by string, a success flag and a partnerId typed as
 * Long, while request bodies carry partner_id as Int.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PhoneVerificationDto(
    @SerializedName("errors") val errors: Map<String, String>?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("partnerId") val partnerId: Long?
)
