/*
 * Hilt module that binds the repository interfaces to their implementations in the app-wide
 * component. Most bindings are singletons, but the auth and download repositories are unscoped, so
 * each injection site gets a fresh instance. Remote-backed repositories receive API interfaces
 * from the network module. Repositories that need a Context get the application context, which
 * outlives any activity.
 */
package ru.torvinor.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Singleton
import ru.torvinor.BuildConfig
import ru.torvinor.repository.animation.AnimationRepository
import ru.torvinor.repository.animation.AnimationRepositoryImpl
import ru.torvinor.repository.auth.AuthRepository
import ru.torvinor.repository.auth.AuthRepositoryImpl
import ru.torvinor.repository.deeplink.DeepLinkRepository
import ru.torvinor.repository.deeplink.DeepLinkRepositoryImpl
import ru.torvinor.repository.download.DownloadRepository
import ru.torvinor.repository.download.DownloadRepositoryImpl
import ru.torvinor.repository.metric.MetricRepository
import ru.torvinor.repository.metric.MetricRepositoryImpl
import ru.torvinor.repository.net_monitor.NetMonitorRepository
import ru.torvinor.repository.net_monitor.NetMonitorRepositoryImpl
import ru.torvinor.repository.resources.ResourcesRepository
import ru.torvinor.repository.resources.ResourcesRepositoryImpl
import ru.torvinor.repository.timer.TimerRepository
import ru.torvinor.repository.timer.TimerRepositoryImpl
import ru.torvinor.repository.user.UpdateUserRepository
import ru.torvinor.repository.user.UpdateUserRepositoryImpl
import ru.torvinor.repository.user.UserRepository
import ru.torvinor.repository.user.UserRepositoryImpl
import ru.torvinor.source.remote.DeepLinkApi
import ru.torvinor.source.remote.UserApi
import ru.torvinor.source.remote.login.AuthApi

@Module
@InstallIn(SingletonComponent::class)
object Repository {

    /**
     * The preferences file is named after the application id, and MODE_PRIVATE limits access to
     * this app; as a singleton, every consumer shares the same instance.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences = context
        .getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE)

    /**
     * The application context lets resources be read without holding a reference to an activity.
     */
    @Provides
    @Singleton
    fun provideResourcesRepository(@ApplicationContext context: Context): ResourcesRepository =
        ResourcesRepositoryImpl(context)

    /**
     * No scope: each injection creates a new AuthRepositoryImpl over the shared API proxies.
     */
    @Provides
    fun provideSignInRepository(
        authApi: AuthApi,
        userApi: UserApi
    ): AuthRepository {
        return AuthRepositoryImpl(authApi, userApi)
    }

    /**
     * Singleton, so the phone number utility is created once and shared by every caller.
     */
    @Provides
    @Singleton
    fun providePhoneNumberUtil(@ApplicationContext context: Context): PhoneNumberUtil =
        PhoneNumberUtil.createInstance(context)

    /**
     * Reads and writes go through the single shared SharedPreferences from
     * provideSharedPreferences.
     */
    @Provides
    @Singleton
    fun provideUserRepository(sharedPreferences: SharedPreferences): UserRepository =
        UserRepositoryImpl(sharedPreferences)

    @Provides
    @Singleton
    fun provideMetricRepository(): MetricRepository =
        MetricRepositoryImpl()

    /**
     * Receives the application context, so the monitor does not tie itself to an activity
     * lifetime.
     */
    @Provides
    @Singleton
    fun providesNetMonitorRepository(@ApplicationContext context: Context): NetMonitorRepository =
        NetMonitorRepositoryImpl(context)

    /**
     * Combines the application context with the user API to perform user updates.
     */
    @Provides
    @Singleton
    fun provideUpdateUserRepository(
        @ApplicationContext context: Context,
        userApi: UserApi
    ): UpdateUserRepository =
        UpdateUserRepositoryImpl(context, userApi)

    /**
     * Unscoped, unlike most providers here, so each injection gets its own DownloadRepositoryImpl.
     */
    @Provides
    fun provideDownloadRepository(@ApplicationContext context: Context) : DownloadRepository =
        DownloadRepositoryImpl(context)

    @Provides
    @Singleton
    fun provideAnimationRepository() : AnimationRepository =
        AnimationRepositoryImpl()

    /**
     * Wraps the deep link API proxy built from the shared Retrofit.
     */
    @Provides
    @Singleton
    fun provideDeepLinkRepository(deepLinkApi: DeepLinkApi) : DeepLinkRepository =
        DeepLinkRepositoryImpl(deepLinkApi)

    /**
     * One shared timer repository for the whole app.
     */
    @Provides
    @Singleton
    fun provideTimerRepository(): TimerRepository =
        TimerRepositoryImpl()
}
