/*
 * Error body with a name, message, code, status, type and resend. Every field is nullable, so a
 * key that is absent reads as null.
 */
package ru.torvinor.source.remote.dto

import com.google.gson.annotations.SerializedName

data class ExceptionDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("resend")
    val resend: Int?
)
