/*
 * Checks one video Format against one of two VideoFilterConfiguration objects and records failures
 * as TrackFormatState flags, picking the alternate configuration for a selected state and the
 * default one otherwise. Frame rate, bitrate, width, height and pixel count are tested in that
 * order, with bits 32, 64, 128, 256 and 512, and a value of -1 skips its test. Both configurations
 * can be swapped at any time through the setters.
 */
package player.filter;

import androidx.annotation.NonNull;

import com.branovex.android.player.VideoFilterConfiguration;
import com.google.android.exoplayer2.Format;

public class VideoFilterManager implements FormatFilter {
    private VideoFilterConfiguration defaultConfig;
    private VideoFilterConfiguration alternateConfig;

    public VideoFilterManager(final VideoFilterConfiguration defaultConfig, final VideoFilterConfiguration alternateConfig) {
        this.defaultConfig = defaultConfig;
        this.alternateConfig = alternateConfig;
    }

    // Only index 0 is checked; the first failing check sets its flag bit and stops.
    @Override
    public void filterFormat(@NonNull final TrackFormatState trackFormatState) {
        if (trackFormatState.getIndex() != 0) {
            return;
        }
        VideoFilterConfiguration videoFilterConfiguration = null;
        // Unlike getConfiguration there is no fallback here: a selected state with no alternate
        // configuration is left unflagged by the null check below.
        if (trackFormatState.isSelected()) {
            videoFilterConfiguration = this.alternateConfig;
        }
        else {
            videoFilterConfiguration = this.defaultConfig;
        }
        if (videoFilterConfiguration == null) {
            return;
        }
        final Format format = trackFormatState.getFormat();
        final float frameRate = format.frameRate;
        // A rate passes only when maxFrameRate <= rate <= minFrameRate. With maxFrameRate 24 and
        // minFrameRate 60, 30 passes and 20 sets bit 32.
        if (frameRate != -1.0f && (frameRate < videoFilterConfiguration.maxFrameRate || frameRate > videoFilterConfiguration.minFrameRate)) {
            trackFormatState.addFlags(32);
            return;
        }
        final int bitrate = format.bitrate;
        // Bitrate passes only when it lies between maxTimestampUs and minTimestampUs inclusive,
        // checked in that order.
        if (bitrate != -1 && (bitrate < videoFilterConfiguration.maxTimestampUs || bitrate > videoFilterConfiguration.minTimestampUs)) {
            trackFormatState.addFlags(64);
            return;
        }
        final int width = format.width;
        // The lower bound maxWidth always applies, but minWidth bounds the top only when enabled
        // is false. With maxWidth 640, minWidth 1920 and enabled true, 3840 passes and 320 sets
        // bit 128.
        if (width != -1 && (width < videoFilterConfiguration.maxWidth || (!videoFilterConfiguration.enabled && width > videoFilterConfiguration.minWidth))) {
            trackFormatState.addFlags(128);
            return;
        }
        final int height = format.height;
        // Same rule as width, using maxHeight, minHeight and bit 256.
        if (height != -1 && (height < videoFilterConfiguration.maxHeight || (!videoFilterConfiguration.enabled && height > videoFilterConfiguration.minHeight))) {
            trackFormatState.addFlags(256);
            return;
        }
        final int pixelCount = format.getPixelCount();
        if (pixelCount != -1) {
            // The count is widened to long before comparing with maxDurationUs and minDurationUs;
            // as the last test it needs no return after flagging, and earlier flags are never
            // cleared here.
            final long count = pixelCount;
            if (count < videoFilterConfiguration.maxDurationUs || count > videoFilterConfiguration.minDurationUs) {
                trackFormatState.addFlags(512);
            }
        }
    }

    public VideoFilterConfiguration getAlternateConfig() {
        return this.alternateConfig;
    }

    // Falls back to the default configuration when no alternate one is set.
    public VideoFilterConfiguration getConfiguration(final boolean preferAlternate) {
        if (preferAlternate) {
            final VideoFilterConfiguration alternateConfig = this.alternateConfig;
            if (alternateConfig != null) {
                return alternateConfig;
            }
        }
        return this.defaultConfig;
    }

    public VideoFilterConfiguration getDefaultConfig() {
        return this.defaultConfig;
    }

    public void setAlternateConfig(final VideoFilterConfiguration alternateConfig) {
        this.alternateConfig = alternateConfig;
    }

    public void setDefaultConfig(final VideoFilterConfiguration defaultConfig) {
        this.defaultConfig = defaultConfig;
    }
}
