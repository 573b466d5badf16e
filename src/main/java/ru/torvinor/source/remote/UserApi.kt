/*
 * Retrofit endpoints that send the push-messaging token and upload an avatar image.
 */
package ru.torvinor.source.remote

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.torvinor.source.remote.dto.PushToken

interface UserApi {

    /**
     * Here the access token travels as a query parameter, while updateAvatar sends its token in
     * the Authorization header.
     */
    @POST("/api/user/set-push-token")
    suspend fun setMessageServiceToken(
        @Query("access-token") token: String?,
        @Body body: PushToken?
    ): Response<ResponseBody>

    /**
     * Multipart request in which the caller builds the avatar part.
     */
    @Multipart
    @POST("/api/user/update")
    suspend fun updateAvatar(
        @Header("Authorization") token: String?,
        @Part avatar: MultipartBody.Part?
    ): Response<Any>

}
