/*
 * Response shape with success, notifyBy and loginUrl; its list key is notifyBy, not notifiedBy as
 * in PhonePasswordRecoveryDto, and only that list is declared non-nullable.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PhonePasswordRecoveryVerificationDto(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("notifyBy") val notifyBy: List<String>,
    @SerializedName("loginUrl") val loginUrl: String?
)
