/*
 * Request body for registering a push-messaging token.
 */
package ru.torvinor.source.remote.dto

import com.google.gson.annotations.SerializedName
import ru.torvinor.config.DeviceType
import ru.torvinor.config.Source

/**
 * Only messageToken must be given, because device type and source default to the ANDROID and
 * FIREBASE config names.
 */
data class PushToken(
    @SerializedName("token")
    val messageToken: String,
    @SerializedName("device_type")
    val deviceType: String = DeviceType.ANDROID.deviceName,
    @SerializedName("source")
    val source: String = Source.FIREBASE.sourceName
)
