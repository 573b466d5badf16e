/*
 * Body for create; isWH is sent as true unless the caller passes another value.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class CreateDto(
    @SerializedName("phone") val phone: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("isWH") val isWH: Boolean = true
)
