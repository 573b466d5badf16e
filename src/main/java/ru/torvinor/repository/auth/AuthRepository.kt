/*
 * Declares the authentication contract: login, code verification, token and partner-status checks,
 * registration, and phone password recovery in request, resend and verify steps. Each operation
 * suspends and returns a Flow of RepositoryResponse for the caller to collect.
 */
package ru.torvinor.repository.auth

import kotlinx.coroutines.flow.Flow
import ru.torvinor.repository.RepositoryResponse

interface AuthRepository {

    suspend fun login(
        login: String,
        password: String,
        partnerId: Int? = null,
        user: String? = null,
    ): Flow<RepositoryResponse>

    suspend fun verification(
        phone: String,
        code: String,
        url: String,
    ): Flow<RepositoryResponse>

    suspend fun checkToken(token: String, deepLink: String? = null): Flow<RepositoryResponse>

    suspend fun checkStatus(partnerId: Long): Flow<RepositoryResponse>

    suspend fun codeResend(phone: String): Flow<RepositoryResponse>

    suspend fun register(phone: String, title: String, email: String): Flow<RepositoryResponse>

    /**
     * The recovery methods share phone plus optional partnerId and login; only the verification
     * step adds a code.
     */
    suspend fun phonePasswordRecovery(
        phone: String,
        partnerId: Int? = null,
        login: String? = null,
    ): Flow<RepositoryResponse>

    suspend fun phonePasswordRecoveryResend(
        phone: String,
        partnerId: Int? = null,
        login: String? = null,
    ): Flow<RepositoryResponse>

    suspend fun phonePasswordRecoveryVerification(
        phone: String,
        code: String,
        partnerId: Int? = null,
        login: String? = null,
    ): Flow<RepositoryResponse>
}
