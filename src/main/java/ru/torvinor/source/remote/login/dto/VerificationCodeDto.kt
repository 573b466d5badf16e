/*
 * Gson-mapped verification code reply, whose three fields are all nullable, so callers must handle
 * missing values.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class VerificationCodeDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("resend")
    val resend: Int?
)
