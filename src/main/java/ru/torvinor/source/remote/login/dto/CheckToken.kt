/*
 * Body for checkToken; with default Gson settings a null deepLink is left out.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class CheckToken(
    @SerializedName("token") val token: String,
    @SerializedName("deepLink") val deepLink: String? = null,
)
