/*
 * Retrofit endpoint that resolves a link hash into a deep link, wrapped in DataDto.
 */
package ru.torvinor.source.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.torvinor.source.remote.dto.DataDto
import ru.torvinor.source.remote.dto.DeepLinkDto

interface DeepLinkApi {

    /**
     * Retrofit leaves a null hash out of the query string.
     */
    @GET("api/link/get")
    suspend fun getDeepLinkByHash(
        @Query("hash") hash: String?
    ): Response<DataDto<DeepLinkDto>>

}
