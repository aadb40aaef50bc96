/*
 * Static helpers for display strings: strike tags, capitalizing, localized durations and language
 * names, two-decimal numbers, digit extraction, blank checks and joining. Locale-sensitive output
 * uses LocaleUtils.getCurrentLocale(), and duration labels come from the passed Translator.
 */
package app.text;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.caldelio.threeready.api.generic.LocaleUtils;
import tv.caldelio.threeready.ui.generic.utils.Translator;

public class StringUtils {

    private static final String TWO_DECIMALS_FORMAT = "%.2f";

    public static final String COMMA = ",";
    public static final String COMMA_SPACE = ", ";
    public static final String DASH_SEPARATOR = " - ";
    public static final String PIPE_SEPARATOR = " | ";
    public static final String SLASH = "/";
    public static final String EMPTY = "";
    public static final String SPACE = " ";
    public static final String OPEN_PAREN_SPACE = " (";
    public static final String CLOSE_PAREN_SPACE = ") ";
    public static final String DIGITS_REGEX = "\\d+";
    public static final String COLON_SPACE = ": ";
    public static final String NEWLINE = "\n";

    public static String strikeThrough(String input) {
        return "<strike>" + input + "</strike>";
    }

    public static String capitalize(String input) {
        if (input == null || input.length() == 0)
            return input;
        // Only the first char is uppercased, in the default locale, so "hello" becomes "Hello";
        // null and "" come back unchanged.
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    public static String formatSkipDuration(int skipDurationSeconds, Translator translator) {
        long minutes = TimeUnit.SECONDS.toMinutes(skipDurationSeconds);
        // E.g. 125 gives 2 minutes and 5 seconds, hence "2 <minutes> 5 <seconds>"; 0 or a negative
        // count gives "", since toMinutes truncates toward zero and seconds is then not above
        // zero.
        long seconds = skipDurationSeconds - TimeUnit.MINUTES.toSeconds(minutes);
        String minutesText = translator.get("SCREEN_PLAYER_SKIP_MINUTES");
        String secondsText = translator.get("SCREEN_PLAYER_SKIP_SECONDS");
        return minutes > 0 ? String.format(LocaleUtils.getCurrentLocale(), "%d %s %d %s", minutes, minutesText, seconds, secondsText) : seconds > 0 ? String.format(LocaleUtils.getCurrentLocale(), "%d %s", seconds, secondsText) : "";
    }

    public static String formatTwoDecimals(double input) {
        // 3.14159 gives "3.14", or "3,14" where the current locale uses a decimal comma.
        return String.format(LocaleUtils.getCurrentLocale(), TWO_DECIMALS_FORMAT, input);
    }

    public static String localizeLanguageName(String input) {
        return capitalize(getDisplayLanguage2(input));
    }

    public static String getSimpleClassName(String fullQualifiedName, String fallback) {
        // "a.b.Widget" gives "Widget", a name without a dot gives the fallback, and a trailing dot
        // gives ""; a null name throws NullPointerException.
        int dotIndex = fullQualifiedName.lastIndexOf('.');
        if (dotIndex < 0) {
            return fallback;
        } else {
            return fullQualifiedName.substring(dotIndex + 1);
        }
    }

    public static String getDisplayLanguage2(String abbreviation) {
        return new Locale(abbreviation).getDisplayLanguage(LocaleUtils.getCurrentLocale());
    }

    public static List<Integer> extractNumbers(String input) {
        Pattern p = Pattern.compile(DIGITS_REGEX);
        Matcher m = p.matcher(input);
        List<Integer> array = new ArrayList<>();
        while (m.find()) {
            try {
                // Without flags \d matches only ASCII digits, so a run fails only past int range
                // and is skipped: "ep 3 of 99999999999" gives [3].
                array.add(Integer.valueOf(m.group()));
            } catch (NumberFormatException ignored) {
            }
        }
        return array;
    }

    public static boolean isBlank(String input) {
        if (TextUtils.isEmpty(input)) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            // Character.isWhitespace does not count a non-breaking space, so a string of only
            // those is not blank.
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String join(CharSequence delimiter, String wrapWithQuotes, Collection<?> elements) {
        StringBuilder builder = new StringBuilder();
        boolean firstItem = true;
        for (Object item : elements) {
            if (firstItem) {
                firstItem = false;
            } else {
                builder.append(delimiter);
            }
            if (wrapWithQuotes != null) {
                // The wrapper goes on both sides: ", " with "'" over [a, b] gives "'a', 'b'"; an
                // empty collection gives "" and a null item prints as "null".
                builder.append(wrapWithQuotes).append(item).append(wrapWithQuotes);
            } else {
                builder.append(item);
            }
        }
        return builder.toString();
    }

    public static String join(CharSequence delimiter, String wrapWithQuotes, Object[] elements) {
        return join(delimiter, wrapWithQuotes, Arrays.asList(elements));
    }

    public static boolean startsWithIgnoreCase(String string, String prefix) {
        if (string == null || prefix == null) {
            return false;
        }
        // regionMatches gives false when the prefix is longer than the string, and an empty prefix
        // matches any non-null string.
        return string.regionMatches(true, 0, prefix, 0, prefix.length());
    }

}
