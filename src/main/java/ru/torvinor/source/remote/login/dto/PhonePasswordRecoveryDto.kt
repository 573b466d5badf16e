/*
 * Response shape with a success flag, the notifiedBy strings and a list of PartnerDto entries;
 * every field is nullable, so a missing key reads as null.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PhonePasswordRecoveryDto(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("notifiedBy") val notifiedBy: List<String>?,
    @SerializedName("availablePartners") val availablePartners: List<PartnerDto>?
)
