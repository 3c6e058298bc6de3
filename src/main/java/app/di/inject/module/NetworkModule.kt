/*
 * Builds the HTTP stack. provideMoshi registers NullSafeAdapter ahead of the built-in adapters,
 * provideOkHttpClient chains three interceptors, and provideRetrofit joins a given client and
 * Moshi. Each call creates a new instance.
 */
package app.di.inject.module

import app.config.env.AppEnvConfig
import app.net.interceptor.BizCodeInterceptor
import app.net.interceptor.HeaderInterceptor
import app.net.interceptor.LogInterceptor
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.http.NullSafeAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's one Moshi, OkHttp client and Retrofit, aimed at the base URL of the chosen server
 * environment.
 */
class NetworkModule {

    fun provideMoshi(): Moshi = Moshi.Builder().add(NullSafeAdapter()).build()

    /**
     * Interceptors run in the order they are added, so LogInterceptor sees requests after the
     * headers are set and sees responses first.
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(GlanceApp.instance))
        .addInterceptor(BizCodeInterceptor(GlanceApp.instance))
        .addInterceptor(LogInterceptor("Glance-HTTP", true))
        .build()

    /**
     * The base URL is read once per call, so a Retrofit built earlier keeps its server after the
     * environment changes. Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    fun provideRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(AppEnvConfig.defaultConfig.baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
