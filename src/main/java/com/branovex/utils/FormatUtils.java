package com.branovex.utils;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

/**
 * Formatting helpers. Bitrate and file-size output is pinned to Locale.US, so the decimal
 * separator is always '.'.
 */
public class FormatUtils {
    private static final String TAG = "StringUtils";

    /**
     * Formats the given duration to a nice short readable string.
     *
     * @param iso8601Duration The duration in the ISO8601 format.
     * @return Returns a short string of the duration.
     */
    public static String formatDurationShort(String iso8601Duration) throws Exception {
        DatatypeFactory factory = DatatypeFactory.newInstance();
        // An invalid duration string throws here. That is why the method declares Exception.
        Duration d = factory.newDuration(iso8601Duration);

        // calc time nice
        long sec = d.getSeconds();
        long min = d.getMinutes();
        long hours = d.getHours() + d.getDays() * 24L;
        // The overflow is carried upward. For example, "PT90S" becomes 1 min 30 s.
        if (sec >= 60) {
            min += sec / 60;
            sec = sec % 60;
        }
        if (min >= 60) {
            hours += min / 60;
            min = min % 60;
        }

        String res = "";
        // From one minute up, seconds are dropped and hours are folded back into minutes. "PT1H5M"
        // gives "65 min" and "PT45S" gives "45 sec".
        if (hours > 0 || min > 0) {
            min += (hours * 60);
            res = min + " min";
        } else {
            res = sec + " sec";
        }
        return res;
    }

    /**
     * Formats the given duration to clock format.
     *
     * @param iso8601Duration The duration in the ISO8601 format.
     * @return Returns a clock format e.g. 1:23:45
     */
    public static String formatDurationClock(String iso8601Duration) throws Exception {
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Duration d = factory.newDuration(iso8601Duration);

        // calc time nice
        long sec = d.getSeconds();
        long min = d.getMinutes();
        long hours = d.getHours() + d.getDays() * 24L;
        if (sec >= 60) {
            min += sec / 60;
            sec = sec % 60;
        }
        if (min >= 60) {
            hours += min / 60;
            min = min % 60;
        }

        String res = "";
        // Hours are not padded and minutes and seconds are. For example, "PT3725S" gives
        // "1:02:05".
        res += hours + ":";
        if (min <= 9) {
            res += "0" + min + ":";
        } else {
            res += min + ":";
        }
        if (sec <= 9) {
            res += "0" + sec;
        } else {
            res += sec;
        }
        return res;
    }

    /**
     * Formats the given args based on the given template pattern with the given locale.
     * It's like using {@link String#format(String, Object...)} but with a specific locale.
     * If formatting with the given locale fails, the default locale is used.
     * <p>
     * The pattern should look like this:
     * <pre>
     * String pattern = "This is some text (%d)";
     * Object[] args = {12345}
     * </pre>
     *
     * @param locale The locale to use for formatting and determining the display name if needed.
     * @param format The template to format with the following arguments.
     * @param args   The format arguments as defined by {@link String#format(String, Object...)}.
     */
    @Nullable
    public static String formatLocalized(Locale locale, String format, Object... args) {
        // A null locale skips straight to the default locale. Null is returned only if both
        // attempts throw.
        if (locale != null) {
            try {
                return String.format(locale, format, args);
            } catch (Exception e) {
                Logger.warn(TAG, "Error formatting string with locale: " + locale.getDisplayName() + ", " + e.getMessage());
            }
        }
        Locale defaultLocale = Locale.getDefault();
        if (defaultLocale != null) {
            try {
                return String.format(defaultLocale, format, args);
            } catch (Exception e) {
                Logger.warn(TAG, "Error formatting string with locale: " +
                        defaultLocale.getDisplayName() + ", " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Joins all strings of a collection with the given delimiter. No trailing or leading delimiter
     * will be added to the end result.
     *
     * @param strings   The strings to join.
     * @param separator The delimiter to use between the strings.
     * @return The joined string.
     */
    public static String join(Collection<String> strings, String separator) {
        // No separator after the last item. ["a","b","c"] with ", " gives "a, b, c". An empty
        // collection gives "".
        StringBuilder result = new StringBuilder();
        int size = strings.size();
        int idx = 0;
        for (String s : strings) {
            result.append(s);
            ++idx;
            if (idx < size) {
                result.append(separator);
            }
        }
        return result.toString();
    }

    /**
     * Converts the given bitrate to a readable format. Uses kMbit/s (1000 based) to format the value.
     *
     * @param bitRate The bit rate to convert to a readable format.
     * @return The formatted bit rate.
     */
    public static String formatBitrate(int bitRate) {
        return formatBitrate((long)bitRate);
    }

    /**
     * Converts the given bitrate to a readable format. Uses kMbit/s (1000 based) to format the value.
     *
     * @param bitRate The bit rate to convert to a readable format.
     * @return The formatted bit rate.
     */
    public static String formatBitrate(long bitRate) {
        // The thresholds are decimal: 999 gives "999 bps", 1500 gives "1.5 Kbps", and 2500000
        // gives "2.5 Mbps".
        if (bitRate >= 1000) {
            float kbps = bitRate / 1000f;
            if (kbps < 1000) {
                return String.format(Locale.US, "%.1f Kbps", kbps);
            } else {
                return String.format(Locale.US, "%.1f Mbps", kbps / 1000);
            }
        }
        return bitRate + " bps";
    }

    /**
     * Converts the given file length to a nice and readable format.
     *
     * @param fileLength The length of the file in bytes.
     */
    public static String formatFileSize(long fileLength) {
        // "#.##" keeps at most two decimals and drops trailing zeros. 1536 gives "1.5 KB" and
        // 1048576 gives "1 MB".
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        NumberFormat formatter = new DecimalFormat("#.##", symbols);
        String fileLengthFormated;
        // The units are 1024-based. Values below 1024, including negative values, are printed as
        // whole bytes.
        if (fileLength >= 1024) {
            float fileLengthKb = fileLength / 1024f;
            // A KB value of at least 1024*1024 means at least 1 GiB in bytes.
            if (fileLengthKb >= 1024 * 1024) {
                float fileLengthMb = fileLengthKb / 1024;
                fileLengthFormated = formatter.format(fileLengthMb / 1024) + " GB";
            } else if (fileLengthKb >= 1024) {
                fileLengthFormated = formatter.format(fileLengthKb / 1024) + " MB";
            } else {
                fileLengthFormated = formatter.format(fileLengthKb) + " KB";
            }
        } else {
            fileLengthFormated = new DecimalFormat("#", symbols).format(fileLength) + " bytes";
        }
        return fileLengthFormated;
    }

    /**
     * A byte count in readable form, as {@link #formatFileSize(long)}.
     */
    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    public static String formatTime(long positionInSec) {
        return formatTime(positionInSec, false);
    }

    public static String formatTime(long value, TimeUnit unit) {
        // Conversion truncates, so 1999 milliseconds becomes 1 second.
        value = TimeUnit.SECONDS.convert(value, unit);
        return formatTime(value, false);
    }

    public static String formatTime(long positionInSec, boolean alwaysDisplayHours) {
        // Seconds are scaled to milliseconds for the full overload.
        return formatTime(positionInSec * 1000L, alwaysDisplayHours, false);
    }

    public static String formatTime(long positionInMillis, boolean alwaysDisplayHours, boolean displayMilliseconds) {
        StringBuilder sFormatBuilder = new StringBuilder();
        // The Formatter uses the default locale, so the digits it prints follow that locale.
        Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());

        // Negative values get a leading "-" and are formatted by magnitude. -65000 gives "-01:05".
        if (positionInMillis < 0) {
            sFormatBuilder.append("-");
            positionInMillis = Math.abs(positionInMillis);
        }
        long positionInSec = positionInMillis / 1000;
        long milliseconds = positionInMillis % 1000;
        long sec = positionInSec % 60;
        long min = (positionInSec / 60) % 60;
        // Hours are not wrapped at 24. 3725000 ms gives "01:02:05" and 65000 gives "01:05".
        long hour = positionInSec / 3600;
        if (!displayMilliseconds) {
            if (alwaysDisplayHours || hour > 0) {
                sFormatter.format("%02d:%02d:%02d", hour, min, sec);
            } else {
                sFormatter.format("%02d:%02d", min, sec);
            }
        } else {
            // With milliseconds, 65123 ms gives "01:05.123".
            if (alwaysDisplayHours || hour > 0) {
                sFormatter.format("%02d:%02d:%02d.%03d", hour, min, sec, milliseconds);
            } else {
                sFormatter.format("%02d:%02d.%03d", min, sec, milliseconds);
            }
        }
        return sFormatBuilder.toString();
    }
}
