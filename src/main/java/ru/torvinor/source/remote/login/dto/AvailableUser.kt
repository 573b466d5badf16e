/*
 * Entry of LoginDto.availableUsers; JSON key macron_login maps onto nullable login.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class AvailableUser(
    @SerializedName("macron_login") val login: String?,
    @SerializedName("name") val name: String
)
