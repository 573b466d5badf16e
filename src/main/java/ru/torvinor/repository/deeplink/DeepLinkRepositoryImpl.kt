/*
 * Implements the deep-link lookup as a cold flow over DeepLinkApi, emitting InProgress first and
 * then the outcome.
 */
package ru.torvinor.repository.deeplink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.source.remote.DeepLinkApi

class DeepLinkRepositoryImpl(private val deepLinkApi: DeepLinkApi) : DeepLinkRepository {
    override fun getDeepLinkByHash(hash: String): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        // A successful response whose body lacks data or deepLink emits nothing after InProgress;
        // an unsuccessful one emits Error.
        deepLinkApi.getDeepLinkByHash(hash)
            .also { if (it.isSuccessful) it.body()?.data?.deepLink?.let { emit(RepositoryResponse.Success(it)) } else emit(RepositoryResponse.Error("")) }
    }
}
