package config

import app.http.getOrCreateService
import com.squareup.moshi.Moshi
import json.JsonParsers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import translation.ConfigTranslationApi
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.data.config.generic.service.ConfigApi
import java.util.concurrent.atomic.AtomicReference

/**
 * Retrofit services of the config back end: the config file with its version info, and the
 * translations. Every request names its full URL, so the base URL is never used on its own.
 */
class ConfigService2 : Component {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(DEFAULT_BASE_URL)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(createJsonConverter()))
        .build()

    private val configApi = AtomicReference<ConfigApi>()
    private val translationApi = AtomicReference<ConfigTranslationApi>()

    fun configs(): ConfigApi = configApi.getOrCreateService(ConfigApi::class.java, retrofit)

    fun translations(): ConfigTranslationApi =
        translationApi.getOrCreateService(ConfigTranslationApi::class.java, retrofit)

    companion object {
        private const val DEFAULT_BASE_URL = "https://tv-config.example/"

        /**
         * System property naming another back end (scheme, host and port, e.g.
         * http://127.0.0.1:8080) for the config and translation URLs; unset, the URLs stay as
         * given.
         */
        const val BACKEND_URL_PROPERTY = "backend.url"

        /** The same for the MQTT broker (e.g. ws://127.0.0.1:1884), read by AOneConfig.mqttServer. */
        const val MQTT_URL_PROPERTY = "mqtt.url"

        @JvmStatic
        fun createJsonConverter(): Moshi = JsonParsers.configParser()

        /** Returns [url] with its scheme, host and port replaced by the [property] (backend.url), if set. */
        @JvmStatic
        @JvmOverloads
        fun backendUrl(url: String, property: String = BACKEND_URL_PROPERTY): String {
            val base = System.getProperty(property)
            if (base.isNullOrEmpty()) {
                return url
            }
            val path = url.replaceFirst(Regex("^[a-zA-Z]+://[^/]*"), "")
            return base.trimEnd('/') + path
        }
    }
}
