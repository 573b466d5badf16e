/*
 * A single partner entry read from the JSON keys partnerId and partnerName, both nullable.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PartnerDto(
    @SerializedName("partnerId") val partnerId: Int?,
    @SerializedName("partnerName") val partnerName: String?
)
