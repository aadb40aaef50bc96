/*
 * Keeps the app's cached configuration current. It downloads two translation files and stores them
 * by language, copies the client config stream into the cache and extracts its API endpoints, and
 * starts TvService to refresh channels and broadcasts. Translation JSON flows from downloadJson
 * through loadConfigMap and jsonToMap to loadTranslations, and the result goes to
 * ConfigCacheProxy. Collaborators are looked up through Components on each call rather than held
 * in fields.
 */
package tv.caldelio.threeready.data.config

import android.app.Application
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import config.ConfigService2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.URLConnection
import org.json.JSONArray
import org.json.JSONObject
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigCacheProxy
import tv.caldelio.threeready.api.config.ConfigProxy
import tv.caldelio.threeready.api.config.ConfigServiceHandler
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvService
import tv.caldelio.threeready.data.config.ccinfo.CcInfo
import tv.caldelio.threeready.data.config.generic.model.CcAppConfig
import tv.caldelio.threeready.reporting.log.Logger

class CcConfigServiceHandler(private val app: Application) : ConfigServiceHandler {

    companion object {
        val TAG = LogTag.tagFor(CcConfigServiceHandler::class.java)
    }

    /**
     * Reads the whole body line by line and joins the lines with no separator, so line breaks are
     * dropped. For JSON this removes only whitespace between tokens.
     */
    private fun downloadJson(urlString: String): String {
        val url = URL(urlString)
        // instrument wraps the connection so Firebase Performance can trace the request.
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection

        val reader = BufferedReader(InputStreamReader(connection.inputStream))
        val stringBuilder = StringBuilder()
        var line: String?
        try {
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } finally {
            // Closing in finally releases the stream even when a read throws. A failure opening
            // the stream happens before the try and propagates to the caller.
            reader.close()
        }

        return stringBuilder.toString()
    }

    /**
     * Expects a top-level object holding a "data" object, and returns only what is inside "data".
     * org.json throws JSONException if the body is not JSON or if "data" is missing or is not an
     * object.
     */
    private fun loadConfigMap(urlString: String): Map<String, *> {
        val jsonString: String = downloadJson(urlString)
        val myResponse = JSONObject(jsonString)
        val dataJsonObject = myResponse.getJSONObject("data")
        return jsonToMap(dataJsonObject)
    }

    private fun loadTranslations(bgUrl: String, enUrl: String): Map<String, Map<String, String>> {
        val translations: MutableMap<String, Map<String, String>> =
            HashMap();

        // The bg file is downloaded first. If either download fails, the exception escapes and
        // nothing is saved.
        val bgTranslations = loadConfigMap(bgUrl)
        val enTranslations = loadConfigMap(enUrl)

        // These casts are unchecked because of type erasure, so non-string values are not detected
        // here.
        translations["bg"] = bgTranslations as Map<String, String>
        translations["en"] = enTranslations as Map<String, String>

        return translations
    }

    private fun updateBgTranslations() {
        Logger.debug(
            TAG,
            "update bg translations from url"
        )

        val bgUrl = ConfigService2.backendUrl("https://translations.example/configandroid/bg.json")
        val enUrl = ConfigService2.backendUrl("https://translations.example/configandroid/en.json")

        val translations: Map<String, Map<String, String>> = loadTranslations(bgUrl, enUrl)

        val configCacheProxy = Components.get(
            ConfigCacheProxy::class.java
        )
        // The cache receives one map with the keys "bg" and "en".
        configCacheProxy.saveTranslations(translations)
    }

    override fun updateTranslations() {
        val config: CcAppConfig = Components.get(CcAppConfig::class.java)

        val configProxy = Components.get(
            ConfigProxy::class.java
        )

        val configCacheProxy = Components.get(
            ConfigCacheProxy::class.java
        )

        updateBgTranslations()
    }

    override fun performForceCaching() {
        Logger.debug(
            TAG,
            "Perform force caching"
        )

        // Channels are requested before broadcasts. These calls use the force-update intents,
        // unlike performCaching.
        app.startService(TvService.createForceUpdateChannelsIntent(app))
        app.startService(TvService.createForceUpdateBroadcastsIntent(app))
    }

    override fun getCurrentLanguage(): String {
        // The language is constant, so updateConfig stores and reloads the cache under the same
        // key.
        return LocaleUtils.DEFAULT_LANGUAGE_CODE
    }

    /**
     * Converts the object recursively. Nested objects become maps, and strings, numbers and
     * booleans pass through unchanged. Each key from json.keys() appears once.
     */
    fun jsonToMap(json: JSONObject): Map<String, *> {
        return json.keys().asSequence().associateBy(
            { it },
            {
                when (val value = json[it]) {
                    is JSONArray -> {
                        // The indices become the keys "0".."n-1", so the array is converted like
                        // an object. Only the value of the last key is kept: for [1, 2, 3] the
                        // result is 3. An empty array gives null.
                        val map: Map<String, *> = (0 until value.length()).associate {
                            Pair(it.toString(), value[it])
                        }
                        jsonToMap(JSONObject(map)).values.lastOrNull()
                    }
                    is JSONObject -> jsonToMap(value)
                    // For {"a":null,"b":{"c":1}}, the result is {a=null, b={c=1}}.
                    JSONObject.NULL -> null
                    else -> value
                }
            }
        )
    }

    @Throws(IOException::class)
    override fun updateConfig() {
        val configProxy = Components.get(
            ConfigProxy::class.java
        )

        val configCacheProxy = Components.get(
            ConfigCacheProxy::class.java
        )

        Logger.debug(
            TAG,
            "updateCachedClientConfig"
        )
        // The stream is stored before loadCachedConfig runs, so the read below sees what was just
        // downloaded.
        val inputStream = configProxy.openConfigStream()
        configCacheProxy.storeFile(
            inputStream,
            getCurrentLanguage()
        )

        Logger.debug(
            TAG,
            "updateEndpoints"
        )
        val cachedConfigMap =
            configCacheProxy.loadCachedConfig(getCurrentLanguage())

        // A null cached map, config or apiConfig all end in this IOException, and saveApiConfig is
        // then skipped.
        val endpoints = cachedConfigMap?.config?.apiConfig
            ?: throw IOException("Cached config is null")
        configCacheProxy.saveApiConfig(endpoints)

        // The returned string is ignored. CcInfo stores the version itself when its subscription
        // completes.
        CcInfo.fetchVersion()
    }

    override fun performCaching() {
        Logger.debug(
            TAG,
            "Perform caching"
        )

        app.startService(TvService.createUpdateChannelsIntent(app))
        app.startService(TvService.createUpdateBroadcastsIntent(app, false))
    }

}
