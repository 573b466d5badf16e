/*
 * Contract for reporting analytics events, either registration completion or an arbitrary key.
 */
package ru.torvinor.repository.metric

interface MetricRepository {

    suspend fun onRegisterComplete()
    suspend fun onCommonEvent(key: String)
}
