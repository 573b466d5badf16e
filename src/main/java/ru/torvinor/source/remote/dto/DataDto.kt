/*
 * Generic response envelope holding a success flag and a typed payload.
 */
package ru.torvinor.source.remote.dto

import com.google.gson.annotations.SerializedName

data class DataDto<out T>(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: T
)
