/*
 * Request body for checkStatus; partnerId is sent under the JSON key id.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class CheckStatus(
    @SerializedName("id") val partnerId: Long
)
