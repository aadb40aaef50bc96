/*
 * Builds a map from language code to a map of string key to text. It starts from JSON string files
 * bundled in the app assets and then merges rows from the translations content provider on top.
 * getTranslations is the entry point. It calls loadLocalTranslations, which reads up to three
 * asset files through readTranslationsFile. Cached rows add keys to a language's map, or create
 * the map when the assets have none for that language. A cached row replaces an asset entry when
 * both have the same key.
 */
package tv.caldelio.threeready.data.config

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import columns.TranslationColumns
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okio.buffer
import okio.source
import translations.TranslationsMap
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.DefaultLanguage
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.data.config.generic.BaseConfigCacheProxy
import tv.caldelio.threeready.data.config.translation.model.PoeTranslationsAdapter
import app.text.CursorUtils
import java.util.HashMap
import java.util.Locale

/**
 * Config cache proxy which merges the local translation assets with the cached translations.
 */
class CcConfigCacheProxy(
    app: Application
) : BaseConfigCacheProxy(app) {

    /**
     * Load local translation files from the application assets directory.
     *
     * @return Map of local translations.
     */
    private fun loadLocalTranslations(): HashMap<String, MutableMap<String?, String?>> {
        // The device language code picks the asset name, e.g. "de" gives "strings-de.json".
        val currentCountryCode = LocaleUtils.getLanguageCode();
        val fileName = String.format(PAGE_FILE_PATTERN, currentCountryCode);

        Log.d(TAG, "Loading local translations from $fileName");
        val translations = HashMap<String, MutableMap<String?, String?>>(2);

        // readTranslationsFile turns a missing or unreadable file into an empty map, so the
        // current language usually still gets an entry.
        val current = readTranslationsFile(fileName, app);
        if (current != null) {
            translations[LocaleUtils.getLanguageCode()] = current;
        }

        // Load english translations.
        if (!LocaleUtils.DEFAULT_LANGUAGE_CODE.equals(currentCountryCode, ignoreCase = true)) {
            Log.d(TAG, "Loading local translations for ENGLISH");
            val path = String.format(PAGE_FILE_PATTERN, LocaleUtils.DEFAULT_LANGUAGE_CODE);
            val english = readTranslationsFile(path, app);
            if (english != null) {
                translations[LocaleUtils.DEFAULT_LANGUAGE_CODE] = english;
            }
        }

        // Load default language translations.
        if (!DefaultLanguage.getLanguage().iso639dash1code.equals(currentCountryCode, ignoreCase = true)) {
            Log.d(TAG, "Loading local translations for ${DefaultLanguage.getLanguage()}");
            val path = String.format(PAGE_FILE_PATTERN, DefaultLanguage.getLanguage().iso639dash1code);
            val default = readTranslationsFile(path, app);
            if (default != null) {
                translations[DefaultLanguage.getLanguage().iso639dash1code] = default;
            }
        }

        return translations;
    }

    /**
     * Read the content of a translations file from the application assets folder.
     *
     * @param path Path to the translations file.
     * @param context Context to read the file from.
     * @return Map of translations for the given file.
     */
    private fun readTranslationsFile(path: String, context: Context): MutableMap<String?, String?>? {
        // A new Moshi instance with PoeTranslationsAdapter registered for TranslationsMap is built
        // on every call. reader.use closes the reader, and with it the asset stream, after
        // parsing.
        try {
            val input = context.getAssets().open(path);
            val reader: JsonReader = JsonReader.of(input.source().buffer());

            val moshiBuilder: Moshi.Builder = Moshi.Builder();
            val moshi: Moshi = moshiBuilder
                .add(TranslationsMap::class.java, PoeTranslationsAdapter())
                .build();

            val jsonAdapter: JsonAdapter<TranslationsMap> = moshi.adapter(TranslationsMap::class.java);
            return reader.use { jsonAdapter.fromJson(it) } as MutableMap<String?, String?>?
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read local translations from [$path]", e);
            return HashMap();
        }
    }

    /**
     * @param currentLanguage The current language code.
     *
     * @return The translations map.
     */
    override fun getTranslations(currentLanguage: String): Map<String, Map<String, String>> {
        // Used only to log how long the asset step took.
        val start: Long = System.nanoTime();
        Log.d(TAG, "Loading merged translations for [" + currentLanguage + "]");

        // The asset maps are copied into a map with nullable types so that cursor rows can add new
        // language entries.
        val translations: HashMap<String?, MutableMap<String?, String?>?> = HashMap<String?, MutableMap<String?, String?>?>(loadLocalTranslations());

        Log.d(TAG, "Loaded local translations in " + DateTimeUtils.getElapsedMillis(start) + " ms");
        val cacheStart: Long = System.nanoTime();

        // Nothing to add if the locale code is not yet set.
        if (TextUtils.isEmpty(currentLanguage)) {
            return translations as Map<String, Map<String, String>>;
        }

        val resolver = app.getContentResolver();
        var cursor: Cursor? = null;
        try {
            // The query has no selection, so every cached row, for every language, is merged, not
            // only rows for currentLanguage.
            cursor = resolver.query(ConfigContract.Translations.CONTENT_URI, TranslationColumns.PROJECTION, null,  null, null);
            while (cursor != null && cursor.moveToNext()) {
                val key = cursor.getString(TranslationColumns.KEY.ordinal);
                val value = cursor.getString(TranslationColumns.VALUE.ordinal);
                val language = cursor.getString(TranslationColumns.LANGUAGE.ordinal);

                // Create the language key if it doesn't exists from the local files.
                if (!translations.containsKey(language.lowercase(Locale.ROOT))) {
                    translations.put(language.lowercase(Locale.ROOT), HashMap<String?, String?>());
                }

                // Add the cached string to the translations of its language.
                val translationMap = translations.get(language.lowercase(Locale.ROOT)) ?: continue;
                translationMap.put(key.uppercase(Locale.ROOT), value);
            }
        } finally {
            // Runs even if the query or a row read throws, so the cursor is not left open. The
            // cursor may still be null here.
            CursorUtils.close(cursor);
        }

        Log.d(TAG, "Loaded and merged cached translations in " + DateTimeUtils.getElapsedMillis(cacheStart) + " ms");
        return translations as Map<String, Map<String, String>>;
    }

    companion object {
        val TAG = tagFor(CcConfigCacheProxy::class.java);

        /**
         * The %s is filled with a language code.
         */
        private const val PAGE_FILE_PATTERN = "strings-%s.json";
    }
}
