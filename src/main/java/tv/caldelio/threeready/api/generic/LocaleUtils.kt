package tv.caldelio.threeready.api.generic

import android.content.Context
import android.util.Log
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.helper.DefaultLanguage
import tv.caldelio.threeready.api.generic.helper.defaultTag
import java.util.Locale

/**
 * Utility class to access the current country locale.
 */
object LocaleUtils  {
    private val TAG = defaultTag<LocaleUtils>()

    /**
     * Languages available for the current customer
     */
    private var languagePairs: List<Pair<IsoLanguage, String>>? = null

    /**
     * list of enabled languages
     */
    private var enabledLanguages: List<Pair<IsoLanguage, Boolean>>? = null

    /**
     * Language of the device.
     */
    private var deviceLanguage: IsoLanguage? = null

    /**
     * Resolved again on every read. The order is: the device language unless it is UNDETERMINED,
     * then the system language if it is enabled, then the first enabled entry flagged true, then
     * the first enabled entry, then DefaultLanguage. An empty enabled list skips straight to
     * DefaultLanguage.
     */
    private fun resolveLanguage(): IsoLanguage {
        // try to return device language
        if (deviceLanguage != null && deviceLanguage != IsoLanguage.UNDETERMINED) {
            return deviceLanguage!!
        }
        // if language is not set, get currently active language
        if (enabledLanguages != null) {
            // use system language if it is present in the active languages
            val systemLanguage = IsoLanguage.fromCode(Locale.getDefault().language)
            // Only the language part of the default locale is compared, so the region is ignored.
            if (enabledLanguages!!.any { it.first == systemLanguage }) {
                return systemLanguage
            }

            // otherwise use any language that is currently relevant for the customer
            return enabledLanguages!!.firstOrNull { it.second }?.first
                ?: enabledLanguages!!.firstOrNull()?.first ?: DefaultLanguage.getLanguage()
        }
        // Reached only when no usable device language is set and setEnabledLanguages was never
        // called.
        return DefaultLanguage.getLanguage()
    }

    /**
     * The current ISO-639 language code used by the app.
     * Example: The language "en" is returned to for English even when the base language is UK English.
     * @return The language code as string value.
     */
    @JvmStatic
    fun getLanguageCode(): String = resolveLanguage().iso639dash1code

    /**
     * Get the current locale used by the app.
     *
     * @return The current locale.
     */
    @JvmStatic
    fun getCurrentLocale(): Locale = Locale(resolveLanguage().iso639dash1code)

    /**
     * Returns a list of supported subtitle languages
     *
     * @return List of languages
     */
    @JvmStatic
    fun getSubtitleLanguages(): List<IsoLanguage> {
        val languages = ArrayList<IsoLanguage>()
        // Config is looked up on every call, so config changes show up without any reset.
        val audioSubtitles = Components.get(AppConfig::class.java).audioSubtitles
        audioSubtitles?.getSubtitleLabels()?.values?.let { it ->
            for (code in it) {
                val language = IsoLanguage.fromCode(code)

                // fromCode may return a different entry for an unknown code, so only exact ISO
                // 639-2 or alternative-code matches are kept. Config order is kept and duplicates
                // are not removed.
                if (language.iso639dash2code == code || language.alternativeIso639dash2code == code) {
                    languages.add(language)
                } else {
                    Log.d(TAG, "AppConfig contains missed IsoLanguage definition. Found " + language.iso639dash2code + ", but required " + code)
                }
            }
        }
        // Empty when the config has no audioSubtitles or no subtitle labels.
        return languages
    }

    /**
     * In case where the system provides the language title only, the title
     * of the language is provided by this function.
     *
     * @param code The language code, for which the title string is provided
     *
     * @return Title representation of the language for UI.
     */
    @JvmStatic
    fun getLanguageTitle(code: String?): String? {
        if (code == null) {
            return null
        }

        //If our language list supports this language - use it
        val name = IsoLanguage.fromCode(code)
        // Identity comparison is enough because enum entries are singletons.
        if (name !== IsoLanguage.UNDETERMINED) {
            return name.title
        }

        //If the code is not in our language list - get the display name from the locale
        val lang = Locale(code).displayLanguage
        // Codes outside IsoLanguage fall back to the JVM's display name, in the default locale's
        // language.
        return if (lang != null) {
            lang
        } else null
    }

    /**
     * Returns a list of supported audio languages
     *
     * @return List of languages
     */
    val audioLanguages: List<IsoLanguage>
        /**
         * Exposes a static getter to Java. The filtering is the same as getSubtitleLanguages, but
         * over audioTracks.
         */
        @JvmStatic
        get() {
            val languages = ArrayList<IsoLanguage>()
            val audioSubtitles =
                Components.get(AppConfig::class.java).audioSubtitles
            audioSubtitles?.getAudioTracks()?.values?.let { it ->
                for (code in it) {
                    val language = IsoLanguage.fromCode(code)

                    if (language.iso639dash2code == code || language.alternativeIso639dash2code == code) {
                        languages.add(language)
                    } else {
                        Log.d(TAG, "AppConfig contains missed IsoLanguage definition. Found " + language.iso639dash2code + ", but required " + code)
                    }
                }
            }
            return languages
        }

    /**
     * Returns the list of language pairs available for the user.
     * Each contains the language enum and the name for displaying.
     */
    fun getLanguagePairs(): List<Pair<IsoLanguage, String?>>? {
        // Null until setDeviceUiLanguage runs, and again after clearDeviceUiLanguage.
        return languagePairs
    }

    /**
     * Get the currently active language in the app.
     */
    val language: IsoLanguage get() = resolveLanguage()

    /**
     * Set the list of enabled languages
     *
     * @param langPairList List of language codes and "default" status.
     */
    @JvmStatic
    fun setEnabledLanguages(langPairList: List<Pair<IsoLanguage, Boolean>>) {
        // Order matters: resolveLanguage picks the first entry flagged true, else the first entry.
        // This list is only used while no device language is set.
        enabledLanguages = langPairList
    }

    /**
     * For devices that get the language through setting only instead of via receiver, there is a need
     * to force the device language to UI language without system notification receiver.
     * Forced language will override the enabled languages and is cached.
     */
    @JvmStatic
    fun setDeviceUiLanguage(context: Context, langPairList: List<Pair<IsoLanguage, String>>, deviceLanguage: IsoLanguage?) {
        // Only the language code is persisted below, so these pairs are lost on restart unless set
        // again.
        languagePairs = langPairList
        LocaleUtils.deviceLanguage = deviceLanguage
        Log.i(TAG, "Set by device UI language: $deviceLanguage")
        // Caching lets restoreDeviceUiLanguage recover the language later. A null language stores
        // null.
        SettingKey.cachedDeviceUiLanguage.setStringValue(context, deviceLanguage?.iso639dash1code)
    }

    /**
     * Clears device UI language data, including the cached one.
     */
    @JvmStatic
    fun clearDeviceUiLanguage(context: Context) {
        languagePairs = null
        deviceLanguage = null
        SettingKey.cachedDeviceUiLanguage.setStringValue(context, null)
    }

    /**
     * Restore language data which was manually set.
     */
    @JvmStatic
    fun restoreDeviceUiLanguage(context: Context) {
        // Only the language is restored, and languagePairs is left as it is.
        deviceLanguage = IsoLanguage.fromCode(SettingKey.cachedDeviceUiLanguage.getStringValue(context, null))
        Log.i(TAG, "Restored UI language: $deviceLanguage")
    }

    /**
     * Should be called by the implementations with system or application language.
     * Stores the language as device language and caches its code.
     */
    fun setDeviceLanguage(context: Context, newDeviceLanguage: IsoLanguage) {
        // Unlike setDeviceUiLanguage, this leaves languagePairs untouched.
        deviceLanguage = newDeviceLanguage
        SettingKey.cachedDeviceUiLanguage.setStringValue(context, newDeviceLanguage.iso639dash1code)
    }

    @JvmField
    val DEFAULT_LANGUAGE_CODE = IsoLanguage.ENGLISH.iso639dash1code
}
