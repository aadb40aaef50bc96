package com.branovex.utils;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocaleUtil {

    /**
     * Null input returns null. Only the text before the first "-" is mapped. For example, "ger-DE"
     * becomes language "deu", country "DE", and "fre" becomes "fra". Input with three or more
     * parts keeps only the language.
     */
    public static Locale toLocale(String language) {
        if (language == null) {
            return null;
        }
        String[] split = language.split("-");
        String mainPart = toIso3Language(split[0]);
        if (split.length == 2) {
            return new Locale(mainPart, split[1]);
        } else {
            return new Locale(mainPart);
        }
    }

    /**
     * Converts an ISO 639-2/B (eng, alb, ...) code to a ISO 639-2/T (eng, sqi, ...).
     *
     * @param language The iso 639-2 language (either Bibliographic code (B) or Terminologic code (T))
     * @return The ISO 639-2/T code.
     */
    @NonNull
    public static String toIso3Language(@NonNull String language) {
        if (language.length() <= 2) {
            // Codes of up to 2 letters are returned unchanged
            return language;
        }
        // Matching is case-sensitive, so "GER" is returned unchanged.
        switch (language) {
            case "alb":
                return "sqi";
            case "arm":
                return "hye";
            case "baq":
                return "eus";
            case "bur":
                return "mya";
            case "chi":
                return "zho";
            case "cze":
                return "ces";
            case "dut":
                return "nld";
            case "fre":
                return "fra";
            case "geo":
                return "kat";
            case "ger":
                return "deu";
            case "gre":
                return "ell";
            case "ice":
                return "isl";
            case "mac":
                return "mkd";
            case "mao":
                return "mri";
            case "may":
                return "msa";
            case "per":
                return "fas";
            case "rum":
                return "ron";
            case "slo":
                return "slk";
            case "tib":
                return "bod";
            case "wel":
                return "cym";
            default:
                // Any other code is returned unchanged
                return language;
        }
    }
}
