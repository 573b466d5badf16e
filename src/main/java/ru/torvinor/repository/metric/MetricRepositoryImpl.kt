/*
 * Forwards events to YandexMetrica but sends nothing while isMetricCollectActive is false. The
 * flag is read on every call, so it can change between events.
 */
package ru.torvinor.repository.metric

import com.yandex.metrica.YandexMetrica

import ru.torvinor.config.MetricKeys
import ru.torvinor.config.isMetricCollectActive

class MetricRepositoryImpl() : MetricRepository {

    private val TAG by lazy { MetricRepositoryImpl::class.simpleName }

    override suspend fun onRegisterComplete() {
        if (isMetricCollectActive)
            YandexMetrica.reportEvent(MetricKeys.REGISTER_COMPLETE.key)
    }

    override suspend fun onCommonEvent(key: String) {
        if (isMetricCollectActive) YandexMetrica.reportEvent(key)
    }
}
