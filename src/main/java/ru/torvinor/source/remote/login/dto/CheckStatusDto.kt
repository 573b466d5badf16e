/*
 * Result of checkStatus. Every field is nullable, so Gson leaves absent keys null, and loginData
 * nests the session fields.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class CheckStatusDto(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("percent") val percent: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("loginUrl") val loginUrl: String?,
    @SerializedName("loginData") val loginData: LoginData?
)
