/*
 * Gson fills this registration reply by serialized name; every field is nullable, so any absent
 * key arrives as null.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class RegisterDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("partnerId")
    val partnerId: Long?,
    @SerializedName("verification")
    val verificationDto: VerificationDto?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("errors")
    val errors: Map<String, String>?,
)
