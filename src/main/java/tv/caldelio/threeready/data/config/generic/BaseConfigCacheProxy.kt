package tv.caldelio.threeready.data.config.generic

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.util.Log

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import json.JsonParsers

import app.text.CursorUtils

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigCacheProxy
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.config.model.generic.ApiConfig
import tv.caldelio.threeready.api.config.model.generic.FontStyle
import tv.caldelio.threeready.api.config.model.local.FontConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.BulkOperations
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils
import tv.caldelio.threeready.api.generic.helper.EnumUriMatcher
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.config.generic.model.CcConfig
import tv.caldelio.threeready.data.config.generic.model.CcConfigResponse
import tv.caldelio.threeready.data.config.local.CcFontConfig

/**
 * Base provider implementation for config data read/writes.
 *
 */
abstract class BaseConfigCacheProxy(protected val app: Application) : ConfigCacheProxy {

    /**
     * Build the name of the cached config files.
     * The application version name is part of the file name.
     */
    private fun buildCachedFileName(configLanguage: String): String {
        // For "en", this gives "cached_config-en-<version name>.json". Because the name includes
        // the app version, a cache written by another app version is not found after an update.
        return cachedConfigFileFormat.format(
            configLanguage,
            DeviceInfoUtils.getAppVersionName(app)
        )
    }

    /**
     * Build the name of local versioned client config.
     *
     * @param configLanguage The language of the config that needs to be loaded.
     * @return The name of the local config file.
     */
    private fun buildConfigFileName(configLanguage: String): String {
        // For "en", this gives "config-en.json".
        return configFileFormat.format(configLanguage)
    }

    /**
     * Remove all cached configuration files.
     */
    private fun clearCachedConfigs() {
        try {
            // Matching is by prefix only, so cached files for every language and app version are
            // removed. A null listing is skipped.
            val cachedFiles = app.filesDir.listFiles { _, fileName -> isCachedConfigFile(fileName) }
            if (cachedFiles != null) {
                for (file in cachedFiles) {
                    val name = file?.name
                    val result = file?.delete()
                    Log.d(TAG, "Remove cached config file. $name, removed : $result")
                }
            }
        } catch (e: Exception) {
            // A failure is only logged; storeFile still goes on to write the new file.
            Log.e(TAG, "Could not clear the config cache.")
        }
    }


    /**
     * Read the local font configurations.
     *
     * @return The font configurations, or an empty array if they could not be loaded.
     */
    override fun getFontConfigs(): Array<FontConfig> {
        val local = Components.get(FontStyle::class.java)
        val customFontsConfigFile = local.fileName
        Log.d(TAG, "Load font configs config from : $customFontsConfigFile")
        // When readFileOrNull returns null, callers get an empty array, never null.
        return CursorUtils.readFileOrNull(
            app,
            customFontsConfigFile,
            Array<CcFontConfig>::class.java,
            JsonParsers.configParser()
        ) as Array<FontConfig>? ?: run {
            Log.e(TAG, "Failed to load font configs.")
            arrayOf()
        }
    }

    /**
     * Save the Backend endpoints from the client-config.
     *
     * @param apiConfig The loaded api config
     */
    override fun saveApiConfig(apiConfig: ApiConfig) {
        val updateTime = System.currentTimeMillis()
        val configs = mutableListOf<ContentValues>()

        // Only keys routed by the endpoints matcher are saved; others are logged and dropped. The
        // group name is not part of the stored key, so the same key in two groups gives two
        // entries.
        apiConfig.endpoints?.let { endpointGroups ->
            endpointGroups.keys.forEach { group ->
                endpointGroups[group]?.let { groupEndpoints ->
                    groupEndpoints.keys.forEach { key ->
                        endpoints.getEnumForUriOrDefault(endpoints.buildUri(key), null)?.let {
                            val url = groupEndpoints[key]
                            // One trailing slash is removed, so "host/api/" is stored as
                            // "host/api". A lone "/" is kept because the length must exceed 1.
                            // Null URLs are stored unchanged.
                            if (url != null && url.length > 1 && url[url.length - 1] == '/')
                                configs.add(it.toContentValues(updateTime, url.substring(0, url.length - 1)))
                            else configs.add(it.toContentValues(updateTime, url))
                        } ?: Log.d(TAG, "Unused backend endpoint from app: $key")
                    }
                }
            }
        }
        // All endpoint rows share one updateTime and are written in a single bulk update.
        BulkOperations.bulkUpdate(app.contentResolver, ConfigContract.Session.CONTENT_URI, configs)
    }

    /**
     * Load the application configuration from the cache.
     *
     * @param configLanguage The language of the config that needs to be loaded.
     * @return The loaded cached config. Or null if failed to load the config file.
     */
    override fun loadCachedConfig(configLanguage: String): CcConfigResponse? {
        return try {
            val cachedConfigFile = buildCachedFileName(configLanguage)
            val ccCachedConfig = CursorUtils.readFile(app, cachedConfigFile, CcConfigResponse::class.java, JsonParsers.configParser())
            Log.d(TAG, "Cached config loaded. $cachedConfigFile")
            ccCachedConfig
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "No cached configuration found: ${e.message}")
            null
        } catch (e: Exception) {
            Log.e(TAG, "Could not load config from cache.", e)
            null
        }
    }

    /**
     * Load the application configuration from the local file.
     *
     * @param configLanguage The language of the config that needs to be loaded.
     * @return The loaded local config. Or null if failed to load the config file.
     */
    override fun loadConfig(configLanguage: String): CcConfigResponse? {
        lateinit var configFile: String
        // Declared outside the try so the catch can still return a config that parsed before a
        // later step failed.
        var localConfig: CcConfigResponse? = null
        return try {
            configFile = buildConfigFileName(configLanguage)
            localConfig = CursorUtils.readFileOrNull(app, configFile, CcConfig::class.java, JsonParsers.configParser())
                ?.let {
                    CcConfigResponse(
                        isSuccess = true,
                        config = it,
                        serverTime = System.currentTimeMillis()
                    )
                }
            // Endpoints are saved as part of loading. A missing config or missing apiConfig
            // throws, and the catch logs it. The method returns null only when the file itself
            // gave no config.
            localConfig?.config?.apiConfig?.let { saveApiConfig(it) }
                ?: throw IOException("Local config is null")
            Log.d(TAG, "Local config loaded. $configFile")
            localConfig
        } catch (e: Exception) {
            Log.e(TAG, "Could not load local config.", e)
            localConfig
        }
    }

    /**
     * Write to the known location of app config file in the internal file system.
     * Previously cached config files are removed before the new one is written.
     *
     * @param configStream The stream which contains the new config.
     * @param configLanguage The language of the config that needs to be loaded.
     */
    override fun storeFile(configStream: InputStream, configLanguage: String) {
        try {
            // Old caches are deleted before writing, so at most one cached config exists. If the
            // write then fails, no cache is left and loadCachedConfig returns null.
            clearCachedConfigs()
            val cachedConfigFile = buildCachedFileName(configLanguage)
            CursorUtils.writeFile(configStream, cachedConfigFile, app)
            Log.d(TAG, "Cached client config was updated. $cachedConfigFile")
        } catch (e: Exception) {
            Log.e(TAG, "Could not update the cached configuration file.", e)
        } finally {
            // The stream is closed on every path, including failure, so callers must not reuse it.
            CursorUtils.close(configStream)
        }
    }

    /**
     * Enable a flag for a hint which was already viewed before.
     *
     * @param hintId The ID of the hint which was seen.
     * @param isShown If the hint was already seen.
     */
    override fun setHintEnabled(hintId: String, isShown: Boolean) {
        val values = ContentValues()
        values.put("hint_id", hintId)
        // Stored as 1 or 0; isHintShown treats any non-zero value as shown.
        values.put("viewed", if (isShown) 1 else 0)
        app.contentResolver.insert(
            ConfigContract.Hints.CONTENT_URI,
            values
        )
    }

    /**
     * Check if a hint was already viewed by the user.
     *
     * @param hintId The Id of the hint which needs to be checked.
     * @return If the hint was already seen.
     */
    override fun isHintShown(hintId: String): Boolean {
        var cursor: Cursor? = null
        return try {
            cursor = app.contentResolver.query(
                ConfigContract.Hints.CONTENT_URI,
                arrayOf("viewed"),
                "hint_id=?",
                arrayOf(hintId),
                null
            )
            // A null cursor or no matching row counts as not shown. Only the first row is read.
            cursor != null && cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            CursorUtils.close(cursor)
        }
    }

    /**
     * Save the translations in the ContentProvider which will replace any
     * existing translation.
     */
    override fun saveTranslations(translations: Map<String, Map<String, String>>) {
        val updateTime = System.currentTimeMillis()
        val values: MutableList<ContentValues> = mutableListOf()
        for (language in translations.keys) {
            translations[language]?.keys?.forEach { key ->
                val value = ContentValues(3)
                // Keys are upper-cased without the language, so "title" and "TITLE" in one
                // language share an _id, and every language uses the same _id for a key.
                value.put("_id", key.uppercase())
                // A missing value is stored as an empty string, never null.
                value.put("value", translations[language]?.get(key) ?: "")
                value.put("language", language)
                value.put("last_updated", updateTime)
                values.add(value)
            }
        }
        // Every row is stamped with the same updateTime passed here.
        BulkOperations.bulkReplaceById(
            app.contentResolver,
            ConfigContract.Translations.CONTENT_URI,
            updateTime,
            values
        )
    }

    /**
     * The endpoints matcher below decides which config endpoint keys saveApiConfig keeps.
     */
    companion object {
        /**
         * Log tag for the class.
         */
        private val TAG = LogTag.tagFor(BaseConfigCacheProxy::class.java)


        /**
         * Prefix of the cached config file names.
         */
        private const val cachedConfigPrefix = "cached_config"


        /**
         * File name format of the cached config file.
         * First is the language the second the application version
         */
        private const val cachedConfigFileFormat = "$cachedConfigPrefix-%1\$s-%2\$s.json"

        /**
         * File name format of the local config file.
         * First is the language.
         */
        private const val configFileFormat = "config-%1\$s.json"

        /**
         * Endpoint key matcher.
         */
        private val endpoints =
            EnumUriMatcher("endpoints", SessionKey::class.java)
                .addEnumPathRoute(SessionKey.endpointGraphQL, SessionKey.endpointGraphQL.getKey())
                .addEnumPathRoute(SessionKey.endpointLogin, SessionKey.endpointLogin.getKey())
                .addEnumPathRoute(SessionKey.endpointLogout, SessionKey.endpointLogout.getKey())
                .addEnumPathRoute(SessionKey.endpointCheckToken, SessionKey.endpointCheckToken.getKey())
                .addEnumPathRoute(SessionKey.endpointCloneToken, SessionKey.endpointCloneToken.getKey())
                .addEnumPathRoute(SessionKey.endpointSessionHB, SessionKey.endpointSessionHB.getKey())
                .addEnumPathRoute(SessionKey.endpointGetToken, SessionKey.endpointGetToken.getKey())
                .addEnumPathRoute(SessionKey.licenseServerPlayready, SessionKey.licenseServerPlayready.getKey())
                .addEnumPathRoute(SessionKey.licenseServerWidevine, SessionKey.licenseServerWidevine.getKey())


        /**
         * @return True if the file name matches the versioned cached config file.
         */
        private fun isCachedConfigFile(fileName: String): Boolean {
            // A prefix match covers every language and version produced by cachedConfigFileFormat.
            return fileName.startsWith(cachedConfigPrefix)
        }
    }
}
