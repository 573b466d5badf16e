/*
 * Starts the Hilt application. On create, it turns on the Yandex metrics SDK only when both the
 * server flag and the metric flag are true. It then always plants a Crashlytics Timber tree,
 * whatever those flags are.
 */
package ru.torvinor

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import ru.torvinor.config.isMetricCollectActive
import ru.torvinor.config.isProdServer
import ru.torvinor.utils.CrashlyticsTree
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {
    private val TAG by lazy { App::class.simpleName }
    override fun onCreate() {
        super.onCreate()
        if (isProdServer && isMetricCollectActive) {
            val config =
                YandexMetricaConfig.newConfigBuilder(BuildConfig.APP_METRICA_API_KEY)
                    .withCrashReporting(false).build()
            YandexMetrica.activate(applicationContext, config)
            // Auto tracking is enabled only after activate, inside the same branch, so it is
            // skipped whenever the flags leave metrics off.
            YandexMetrica.enableActivityAutoTracking(this)
        }
        setUpCrashlytics()
    }

    private fun setUpCrashlytics() {
        Timber.plant(CrashlyticsTree())
    }
}
