/*
 * Maps ISO 639-1 codes, ISO 639-2 codes and an optional alternative 639-2 code to a fixed set of
 * languages, each with a translation key. Code lookup lowercases the input and falls back to
 * UNDETERMINED, which matchesLanguage never treats as a match. The two filters pick languages from
 * a list by translation key and order them by the declaration order of a LanguageSettings enum.
 * Titles come from a Translator found in Components, falling back to the key itself.
 */
package tv.caldelio.threeready.api.generic

import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LanguageSettings
import tv.caldelio.threeready.ui.generic.utils.Translator

@Parcelize
enum class IsoLanguage(override val iso639dash1code: String, override val iso639dash2code: String,
                       val alternativeIso639dash2code: String? = null,
                       val translationKey: String) : Language {
    NONE("off", "none", null, "SCREEN_SUBTITLE_OFF"),
    ORIGINAL("ola", "ola", null, "SETTINGS_ORIGINAL"),
    MULTILINGUAL("mt", "mlt", "mlt", "SETTINGS_MULTILINGUAL"),

    ARMENIAN("hy", "hye",null, "SETTINGS_HY"),
    ARABIC("ar", "ara", null, "SETTINGS_AR"),
    POLISH("pl", "pol", null, "SETTINGS_PL"),
    BOSNIAN("bs", "bos", null, "SETTINGS_BS"),
    CZECH("cs", "ces", null, "SETTINGS_CS"),
    CHINESE_TW("zh", "zho", null, "SETTINGS_ZH_TW"),
    HUNGARIAN("hu", "hun", null, "SETTINGS_HU"),
    SLOVAK("sk", "slk", null, "SETTINGS_SK"),
    TURKISH("tr", "tur", null, "SETTINGS_TR"),
    DUTCH("nl", "nld", null, "SETTINGS_NL"),
    ROMANIAN("ro", "ron", null, "SETTINGS_RO"),
    SERBIAN("sr", "srp", null, "SETTINGS_SR"),

    FRENCH("fr", "fra", null, "SETTINGS_FR"),
    ITALIAN("it", "ita", null, "SETTINGS_IT"),
    RUSSIAN("ru", "rus", null, "SETTINGS_RU"),
    SPANISH("es", "spa", null, "SETTINGS_ES"),
    PORTUGUESE("pt", "por", null, "SETTINGS_PT"),
    ENGLISH("en", "eng", null, "SETTINGS_EN"),
    GERMAN("de", "deu", "ger", "SETTINGS_DE"),

    BULGARIAN("bg", "bul", null, "SETTINGS_BG"),
    CROATIAN("hr", "hrv", null, "SETTINGS_HR"),
    SLOVENIAN("sl", "slv", null, "SETTINGS_SL"),
    MACEDONIAN("mk", "mkd", "mac", "SETTINGS_MK"),
    ALBANIAN("sq", "sqi", "alb", "SETTINGS_SQ"),
    FINNISH("fi", "fin", null, "SETTINGS_FI"),
    KASHMIRI("ks", "kas", null, "SETTINGS_KS"),

    UNDETERMINED("und", "und", null, "UNKNOWN_LANGUAGE");

    companion object {
        /**
         * Returns UNDETERMINED for a null or unknown code; only the input is lowercased, so "DE",
         * "deu" and "ger" all give GERMAN.
         */
        fun fromCode(langCode: String?): IsoLanguage {
            if (langCode == null) {
                return UNDETERMINED
            }

            val langLowerCase = langCode.lowercase()
            // The first constant in declaration order that matches wins, so "ola" gives ORIGINAL,
            // "off" gives NONE and "und" gives UNDETERMINED.
            return values().find {
                langLowerCase == it.iso639dash1code
                        || langLowerCase == it.iso639dash2code
                        || langLowerCase == it.alternativeIso639dash2code
            } ?: UNDETERMINED
        }

        /**
         * Keeps only languages whose translation key names a LanguageSettings.SettingsOption
         * constant, ordered by that enum's declaration order rather than by input order; a
         * language listed twice is added once.
         */
        fun filterByFirstGroup(list: List<IsoLanguage>): List<IsoLanguage> {
            val answer = ArrayList<IsoLanguage>(list.size)
            val langKeys = list.map( IsoLanguage::translationKey )

            val firstGroup = LanguageSettings.SettingsOption
                    .values()
                    .filter{ it.name in langKeys } // grab languages for first group matching keyset
            for( setting in firstGroup ) {
                list.firstOrNull { it.translationKey == setting.name }?.let(answer::add)
            }
            return answer;
        }

        /**
         * Same selection and ordering as filterByFirstGroup, but against the names of
         * LanguageSettings.SettingsChoice.
         */
        fun filterBySecondGroup(list: List<IsoLanguage>): List<IsoLanguage> {
            val answer = ArrayList<IsoLanguage>(list.size)
            val langKeys = list.map( IsoLanguage::translationKey )
            val secondGroup = LanguageSettings.SettingsChoice
                    .values()
                    .filter{ it.name in langKeys } // grab languages for second group matching keyset
            for( setting in secondGroup ) {
                list.firstOrNull { it.translationKey == setting.name }?.let(answer::add)
            }
            return answer
        }
    }

    override val title: String
        get() {
            // Falls back to the raw key, such as "SETTINGS_DE", when no Translator is registered
            // or it returns null.
            return Components.getOrNull(Translator::class.java)?.translate(translationKey) ?: translationKey
        }
}

/**
 * False whenever either side is UNDETERMINED, so UNDETERMINED.matchesLanguage("und") and any
 * unknown code never match; otherwise GERMAN matches "de", "deu" and "ger".
 */
fun IsoLanguage.matchesLanguage(targetLang: String?): Boolean {
    if (this == IsoLanguage.UNDETERMINED) {
        return false
    }

    val language = IsoLanguage.fromCode(targetLang)
    if (language == IsoLanguage.UNDETERMINED) {
        return false
    }
    return this == language
}
