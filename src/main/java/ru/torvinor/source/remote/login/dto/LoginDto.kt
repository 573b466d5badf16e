/*
 * Payload of login and checkToken; every field may be null, and the JSON key availablePartners
 * maps onto partners.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class LoginDto(
    @SerializedName("availableUsers") val availableUsers: List<AvailableUser>?,
    @SerializedName("loginUrl") val loginUrl: String?,
    @SerializedName("availablePartners") val partners: List<PartnerDto>?,
    @SerializedName("loginData") val loginData: LoginData?
)
