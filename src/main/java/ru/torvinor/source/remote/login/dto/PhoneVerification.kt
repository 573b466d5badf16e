/*
 * Request body carrying a phone, a code and a url, all three required strings.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class PhoneVerification(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("url") val url: String
)
