/*
 * Hilt module for the app-wide component. It builds one shared Retrofit aimed at the configured
 * server URL, backed by an OkHttp client that adds JSON and device/app identification headers to
 * every request and limits calls to 30 seconds. The API providers are unscoped, so each injection
 * makes a new proxy, but all of them share that single client and interceptor.
 */
package ru.torvinor.di

import android.content.Context
import android.os.Build
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.torvinor.BuildConfig
import ru.torvinor.source.remote.DeepLinkApi
import ru.torvinor.source.remote.UserApi
import ru.torvinor.source.remote.login.AuthApi
import ru.torvinor.utils.connection.NetworkConnectivityObserver

@Module
@InstallIn(SingletonComponent::class)
object Network {

    @Provides
    @Singleton
    fun provideRetrofitInstance(@ApplicationContext context: Context): Retrofit {
        // run lets the builder calls chain without naming the receiver, and the final build()
        // becomes the return value.
        return Retrofit.Builder().run {
            baseUrl(BuildConfig.CFG_SERVER_URL)

            val client = OkHttpClient.Builder().run {

                addInterceptor { chain ->
                    val request = chain.request()
                    // header() replaces any existing value with the same name, so these values
                    // override matching headers that an API method sets itself.
                    val newRequest = request.newBuilder().run {
                        header("Content-Type", "application/json")
                        header("Accept", "application/json")
                        header("App-Platform", "android")
                        header("Os-Version", Build.VERSION.RELEASE)
                        header("App-Version", BuildConfig.VERSION_NAME)
                        header("Device-Name", Build.MODEL)

                        build()
                    }

                    // Only the rebuilt request is sent; the original is discarded.
                    chain.proceed(newRequest)
                }

                // callTimeout bounds the whole call end to end, while the read and write timeouts
                // bound each individual I/O wait.
                callTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                build()

            }

            client(client)
            // Gson maps JSON bodies to and from the API model classes.
            addConverterFactory(GsonConverterFactory.create())
            build()

        }
    }



    /**
     * Unscoped, so every injection calls create again on the singleton Retrofit.
     */
    @Provides
    fun provideLoginApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    fun provideUpdateUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    fun provideDeepLinkApi(retrofit: Retrofit): DeepLinkApi = retrofit.create(DeepLinkApi::class.java)

    @Provides
    fun provideNetworkObserver(@ApplicationContext context: Context): NetworkConnectivityObserver =
        NetworkConnectivityObserver(context)
}
