/*
 * One field-level error naming the failed field, the message and the rejected value.
 */
package ru.torvinor.source.remote.dto

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("field")
    val field: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("value")
    val value: String?
)
