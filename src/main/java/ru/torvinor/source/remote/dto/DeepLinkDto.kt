/*
 * Payload of the deep-link lookup, in which deepLink may be null.
 */
package ru.torvinor.source.remote.dto

import com.google.gson.annotations.SerializedName

data class DeepLinkDto(
    @SerializedName("deepLink")
    val deepLink: String?
)
