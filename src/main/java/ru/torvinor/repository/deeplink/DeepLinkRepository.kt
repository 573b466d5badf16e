/*
 * Declares a non-suspending deep-link lookup by hash, returning a RepositoryResponse Flow.
 */
package ru.torvinor.repository.deeplink

import kotlinx.coroutines.flow.Flow
import ru.torvinor.repository.RepositoryResponse

interface DeepLinkRepository {
    fun getDeepLinkByHash(hash: String): Flow<RepositoryResponse>
}
