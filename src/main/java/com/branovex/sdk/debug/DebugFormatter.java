/*
 * Turns player and download values into short text for debug output, and picks a translucent color
 * for a format. appendField and appendText add space-prefixed pieces to a caller's StringBuilder
 * and skip null or empty values, so callers can chain them without stray separators. The other
 * methods return strings or a color that callers pass into those two. Numeric data and track type
 * codes map to fixed names, with a fallback for codes not listed.
 */
package com.branovex.sdk.debug;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.FormatUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DebugFormatter {
    /**
     * Appends " label:value" only when value is non-null and its toString is non-empty; label "br"
     * with value 500 gives " br:500".
     */
    static void appendField(String label, Object value, StringBuilder builder) {
        final String stringValue = value == null ? null : value.toString();
        if (value != null && !stringValue.isEmpty()) {
            builder.append(" ");
            builder.append(label);
            builder.append(":");
            builder.append(stringValue);
        }
    }

    static void appendText(String value, StringBuilder builder) {
        if (value != null && !value.isEmpty()) {
            builder.append(" ");
            builder.append(value);
        }
    }

    /**
     * Codes outside 0..5 give "unknown-" plus the code, so 7 gives "unknown-7".
     */
    static String dataTypeName(int dataType) {
        switch (dataType) {
            case 3:
                return "drm";
            case 4:
                return "manifest";
            case 1:
                return "media";
            case 2:
                return "media-init";
            case 0:
                return "unknown";
            case 5:
                return "time-sync";
            default:
                return "unknown-" + dataType;
        }
    }

    static String formatDecoderCounters(DecoderCounters c) {
        return "Init Count " + c.decoderInitCount + ", Release Count " + c.decoderReleaseCount + ", Dropped Out-Buffers " + c.droppedBufferCount + ", Dropped to i-Frames " +
                c.droppedToKeyframeCount + ", Dropped Max Consecutive Buffer " + c.maxConsecutiveDroppedBufferCount + ", Input Buffer " + c.inputBufferCount + ", Output Buffer " + c.renderedOutputBufferCount + ", Skipped Input Buffer " + c.skippedInputBufferCount + ", Skipped Output Buffer " + c.skippedOutputBufferCount;
    }

    /**
     * The hash of a "WxH@bitrate" string supplies the red, green and blue bytes, and alpha is
     * fixed at 0x80. Equal width, height and bitrate therefore always give the same
     * half-transparent color.
     */
    public static int formatColor(Format format) {
        final String formatName = FormatUtils.formatLocalized(Locale.ENGLISH, "%dx%d@%d", format.width, format.height, format.bitrate);
        final int colorIndex = formatName.hashCode();
        return Color.argb(0x80, Color.red(colorIndex), Color.green(colorIndex), Color.blue(colorIndex));
    }

    @NonNull
    static String formatTimeRange(long start, long end) {
        String time = "";
        if (start >= 0) {
            time = FormatUtils.formatTime(start, TimeUnit.MILLISECONDS);
            if (end > 0) {
                time += "-" + FormatUtils.formatTime(end, TimeUnit.MILLISECONDS);
            }
        }
        return time;
    }

    /**
     * Splits the value into hours, minutes, seconds and millis, and negative input gets a leading
     * "-" with its parts negated. Hours appear only when nonzero: 3725500 gives "01:02:05.500" and
     * 65500 gives "01:05.500". Digits follow the default locale.
     */
    static String formatTimestamp(long presentationTimeMs) {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        long seconds = presentationTimeMs / 1000;
        long millis = presentationTimeMs % 1000;
        if (presentationTimeMs < 0) {
            builder.append("-");
            seconds = -seconds;
            millis = -millis;
        }
        long secs = seconds % 60;
        long mins = (seconds / 60) % 60;
        long hours = seconds / 3600;
        if (hours > 0) {
            formatter.format("%02d:%02d:%02d.%03d", hours, mins, secs, millis);
        } else {
            formatter.format("%02d:%02d.%03d", mins, secs, millis);
        }
        return builder.toString();
    }

    @NonNull
    static String formatByteRange(@NonNull DataSpec dataSpec) {
        String range = "";
        if (dataSpec.position != 0 || dataSpec.length != -1) {
            range += dataSpec.position + "-";
            if (dataSpec.length != -1) {
                range += dataSpec.position + dataSpec.length - 1;
            }
        }
        return range;
    }

    /**
     * Every code outside 0..4 gives "unknown".
     */
    static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1:
                return "audio";
            case 4:
                return "audio-dts";
            case 3:
                return "meta-data";
            case 2:
                return "text";
            case 0:
                return "video";
            default:
                return "unknown";
        }
    }

    @NonNull
    static String formatSummary(@Nullable Format format) {
        String text = "";
        if (format != null) {
            if (format.width > 0 && format.height > 0) {
                text = format.width + "x" + format.height + " @ " + FormatUtils.formatBitrate(format.bitrate);
            }
        }
        return text;
    }

}
