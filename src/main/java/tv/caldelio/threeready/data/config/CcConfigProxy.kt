/*
 * Implements ConfigProxy against a remote config backend through ConfigService2. Each call is a
 * blocking execute(), so callers have to run off the main thread. Requests carry headers from
 * buildHeaders, plus environment and opco query values built from a saved setting and a fixed
 * country code. openConfigStream returns the raw config body. getVersionMetadata parses the
 * version JSON into CcVersionMetadata. buildTranslations fetches translations for the current
 * language and for the first enabled language.
 */
package tv.caldelio.threeready.data.config

import android.app.Application
import android.util.Log
import config.ConfigService2
import config.Environment2
import app.http.requireBody
import org.json.JSONArray
import org.json.JSONObject
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigProxy
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.TranslationLanguage
import tv.caldelio.threeready.api.config.model.generic.VersionMetadata
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.data.config.ccinfo.model.CcVersionMetadata
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

class CcConfigProxy(val app: Application) : ConfigProxy {

    /**
     * Reports the fixed file name. The actual requests use getConfigUrl() from the companion
     * object instead.
     */
    override val configUrl: String
        get() = EVENT_CONFIG_FILE

    private interface CountryConstants {
        companion object {
            /**
             * Used both as the opco query value and in the isCountryExcluded comparison.
             */
            const val COUNTRY_CODE = "bulgaria"
        }
    }

    private interface DeviceConstants {
        companion object {
            const val DEVICE_TYPE = "smart_tv"
            const val OPERATING_SYSTEM = "android"
        }
    }

    /**
     * Returns an empty map when the country is excluded. Otherwise it adds five headers, e.g.
     * x-device-type "smart_tv" and x-operating-system-version "9". The OS version is fixed and not
     * read from the device.
     */
    private fun buildHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        if (isCountryExcluded()) {
            return headers
        }
        val appVersion = DeviceInfoUtils.getAppVersionName(app)

        headers["Accept-Language"] = "en-GB, en"
        headers[HEADER_DEVICE_TYPE] = DeviceConstants.DEVICE_TYPE
        headers[HEADER_OPERATING_SYSTEM] = DeviceConstants.OPERATING_SYSTEM
        headers[HEADER_OPERATING_SYSTEM_VERSION] = ANDROID_VERSION
        headers[HEADER_CLIENT_APP_VERSION] =  appVersion

        return headers
    }

    private fun getEnvironmentQuery(): String? {
        if (isCountryExcluded()) {
            return null
        }
        // Produces "environment[<type>]" from resolveEnvironment, or null when the country is
        // excluded.
        return "$ENVIRONMENT_PARAM[${resolveEnvironment()}]"
    }

    private fun getOpcoQuery(): String? {
        if (isCountryExcluded()) {
            return null
        }
        // With the current constant this gives "opco[bulgaria]".
        return "$OPCO_PARAM[${CountryConstants.COUNTRY_CODE}]"
    }

    /**
     * A code missing from languages returns an empty map without any network call. Every exception
     * is caught, so callers always get a map and never an exception.
     */
    private fun fetchTranslations(code: String, languages: Map<String, TranslationLanguage>
    ): Map<String, String> {
        val language =
            languages[code] ?: run {
                Log.w(TAG, "Translations not configured for language[$code]")
                return emptyMap()
            }

        try {
            Log.d(TAG, "Fetching translations for language[$code]")

            // Fetch translations.
            val service = Components.get(ConfigService2::class.java)
            val response = service.translations().fetchTranslations(language.getCode(), buildHeaders()).execute()
            response.requireBody()

            val data = response.body()
            val translations = data?.translations

            // No translation or error received.
            if (data == null || translations == null) {
                Log.w(TAG, "Translations for language[$code] could not be fetched")
                return emptyMap()
            } else if (!data.isSuccessful) {
                // This BackendException is caught by the catch below, so it only ends up in the
                // log, followed by an empty result.
                val msg = data.error?.message ?: "Internal error"
                throw BackendException("500", msg)
            }

            return translations
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch translation for language [$code].", e)
        }

        return emptyMap()
    }

    private fun getDefaultEnvironment(): String {
        return  Environment2.PRODUCTION.getType()
    }

    /**
     * An unset value, which reads as UNDEFINED, or an unrecognised saved value is replaced by
     * PRODUCTION and written back. Later calls then match directly.
     */
    private fun resolveEnvironment(): String {
        val key = SettingKey.environmentType
        val saved = key.getStringValue(app, Environment2.UNDEFINED.getType())

        return when (saved) {
            Environment2.PRODUCTION.getType() -> Environment2.PRODUCTION.getType()
            Environment2.INTEGRATION.getType() -> Environment2.INTEGRATION.getType()
            Environment2.DEVELOPMENT.getType() -> Environment2.DEVELOPMENT.getType()
            else -> getDefaultEnvironment().also { key.setStringValue(app, it) }
        }
    }

    /**
     * The caller owns the returned stream and must close it. A null body becomes an IOException.
     */
    @Throws(IOException::class)
    override fun openConfigStream(): InputStream {
        val headers = buildHeaders()
        val service = Components.get(ConfigService2::class.java)
        val response = service.configs().getConfigFile(getConfigUrl(), headers, getEnvironmentQuery(), getOpcoQuery()).execute()
        response.requireBody()

        return response.body()?.byteStream()
            ?: throw IOException("Error during loading remote config, body is null.");
    }

    /**
     * An unsuccessful response returns fixed fallback metadata instead of throwing.
     */
    override fun getVersionMetadata(): VersionMetadata {

        val headers = buildHeaders()
        val service = Components.get(ConfigService2::class.java)
        val response = service.configs().getVersionInfo(getConfigUrl(), headers, getEnvironmentQuery(), getOpcoQuery()).execute()
        response.requireBody()

        if (!response.isSuccessful) {
            return  CcVersionMetadata("0", 0,true, true, 1, emptyList(), "me")
        }

        val str_response = response.body()?.string()
        Log.d(TAG,"str_response " + str_response)
        // The safe calls only cover a null body. JSONObject getters throw JSONException when data,
        // version_metadata or any read field is missing or has the wrong type.
        val json = if (str_response != null) JSONObject(str_response) else null
        val ver = json?.getJSONObject("data")?.getJSONObject("version_metadata")

        Log.d(TAG,"ver " + ver)

        val versionTitle: String? =  ver?.getString("version_title")
        val versionNumber : Int? = ver?.getInt("version_number")
        val active : Boolean? = ver?.getBoolean("active")
        val editing : Boolean? = ver?.getBoolean("editing")
        val createdAt: Long? = ver?.getLong("created_at")
        val notesList : JSONArray? = ver?.getJSONArray("notes")
        val notes : ArrayList<String> = ArrayList()

        // Copies the notes in order. If the JSON has no notes array, the list stays empty.
        if (notesList != null)
            for (i in 0..<notesList.length()) {
                val item = notesList.getString(i)
                notes.add(item)
            }

        val createdBy: String? = ver?.getString("created_by")

        // config_id comes from data.api_config, a sibling of version_metadata, and becomes the
        // first constructor argument.
        var configId : String? = json?.getJSONObject("data")?.getJSONObject("api_config")?.getString("config_id")

        var ccVersion = CcVersionMetadata(configId, versionNumber, active, editing,
            createdAt, notes, createdBy)

        Log.d(TAG,"versionNumber " + ccVersion.getVersionCode())

        return ccVersion
    }

    /**
     * Enabled languages are collected in a LinkedHashMap to keep their insertion order. The
     * default is the first enabled key, or "en" when none is enabled. Both fetches look codes up
     * in the full languages map, so the current language is fetched even if it is disabled. For
     * example, with bg and en enabled and the device on "de" with no "de" entry, the result
     * contains only "bg".
     */
    override fun buildTranslations(languages: Map<String, TranslationLanguage>
    ): Map<String, Map<String, String>> {
        if (languages.isEmpty()) {
            Log.w(TAG, "Cannot download translations without languages.")
            return emptyMap()
        }

        val enabledLanguages = LinkedHashMap<String, TranslationLanguage>()
        for ((key, language) in languages) {
            if (language.isEnabled == true) {
                enabledLanguages[key] = language
            }
        }

        val defaultLocale = enabledLanguages.keys.firstOrNull() ?: Locale.ENGLISH.language
        val currentLocale = LocaleUtils.getLanguageCode()

        val translations = HashMap<String, Map<String, String>>()

        // Load current locale translations.
        val current = fetchTranslations(currentLocale, languages)
        if (current.isNotEmpty()) {
            translations[currentLocale] = current
        } else {
            Log.w(TAG, "No translations loaded for current language[$currentLocale]")
        }

        // Load default locale translations.
        if (defaultLocale != currentLocale) {
            val default = fetchTranslations(defaultLocale, languages)
            if (default.isNotEmpty()) {
                translations[defaultLocale] = default
            } else {
                Log.w(TAG, "No translations loaded for default language[$defaultLocale]")
            }
        }

        return translations
    }

    /**
     * COUNTRY_CODE is "bulgaria", so this returns false, and headers and query values are always
     * sent.
     */
    private fun isCountryExcluded(): Boolean {
        return CountryConstants.COUNTRY_CODE.equals("austria", ignoreCase = true)
    }

    companion object {
        val TAG: String = tagFor(CcConfigProxy::class.java)
        private const val HEADER_DEVICE_TYPE = "x-device-type"
        private const val HEADER_OPERATING_SYSTEM = "x-operating-system"
        private const val HEADER_OPERATING_SYSTEM_VERSION = "x-operating-system-version"
        private const val HEADER_CLIENT_APP_VERSION = "x-client-app-version"
        private const val ANDROID_VERSION = "9"
        private const val EVENT_CONFIG_FILE = "event_config.json"
        private const val ENVIRONMENT_PARAM = "environment"
        private const val OPCO_PARAM = "opco"
        private const val DEBUG_SUFFIX = "_debug"
        private const val DEVICE_TYPE_STICK = "smart_tv_stick"

        /**
         * The fixed URL is passed through ConfigService2.backendUrl. The result serves both the
         * config file request and the version request.
         */
        private fun getConfigUrl() = ConfigService2.backendUrl("https://tv-config.example/configandroid/config.json")
    }
}
