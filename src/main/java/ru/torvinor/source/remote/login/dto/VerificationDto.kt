/*
 * Nested verification block used by RegisterDto; Gson does not enforce Kotlin nullability, so
 * absent success or type may still arrive null.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class VerificationDto(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("errors")
    val errors: Map<String, String>?,
    @SerializedName("resend")
    val resend: Int
)
