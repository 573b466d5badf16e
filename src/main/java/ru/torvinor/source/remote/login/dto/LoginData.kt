/*
 * Session data nested in login, checkToken and checkStatus results. Gson fills these non-null
 * fields reflectively, so a key missing from the JSON leaves token null and numbers zero.
 */
package ru.torvinor.source.remote.login.dto

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("partner_id") val partner_id: Long,
    @SerializedName("macron_uid") val macron_uid: Long,
    @SerializedName("token") val token: String,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("expired_at") val expiredAt: Long,
    @SerializedName("session_id") val sessionId: Int,
    @SerializedName("needWrongLoginReason") val needWrongLoginReason: Boolean
)
