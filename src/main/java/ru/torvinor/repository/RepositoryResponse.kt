/*
 * Models the states of a repository call: success, in progress, error with a required payload, or
 * Dummy.
 */
package ru.torvinor.repository

sealed class RepositoryResponse {
    data class Success(
        val payload: Any? = null
    ) : RepositoryResponse()

    object InProgress : RepositoryResponse()
    data class Error(
        val payload: Any
    ) : RepositoryResponse()

    object Dummy : RepositoryResponse()
}
