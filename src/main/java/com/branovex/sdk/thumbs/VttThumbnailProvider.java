/*
 * Loads a WebVTT thumbnail index and fills the provider's frame index with one entry per usable
 * cue. loadIndex reads the whole file through the shared source while holding that source's lock,
 * then hands the bytes to VttParser. The parser clears the index, checks the header and reads each
 * cue as a timing line followed by a target line. Each entry keeps the cue's start time and the
 * resolved image URI, plus the tile rectangle inside that image when the target carries an xywh
 * fragment.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerController;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VttThumbnailProvider extends AbstractThumbnailProvider {
    public VttThumbnailProvider(@NonNull ThumbDataSource source, @NonNull PlayerController player, @NonNull ThumbnailSchedule loadingStrategy, @NonNull Uri thumbnailData) {
        super(source, player, loadingStrategy, thumbnailData);
    }

    @Override
    protected void loadIndex() throws Exception {
        // Locking on the source object makes this read wait for, and block, other code that
        // synchronises on the same source.
        synchronized(this.source) {
            byte[] content = this.source.readBytes(this.thumbnailUri);
            VttParser parser = new VttParser(this.frames, this.thumbnailUri);
            parser.parse(content);
        }
    }

    private static class VttParser {
        /**
         * The fragment must be exactly four unsigned integers. Any other fragment leaves the tile
         * fields unset, but the cue is still kept with the part before '#' as its image.
         */
        static final Pattern XYWH_PATTERN = Pattern.compile("^xywh=(\\d+),(\\d+),(\\d+),(\\d+)$");
        /**
         * The end time and any cue settings are matched but ignored; only the start timestamp is
         * stored.
         */
        static final Pattern TIMING_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
        private final ThumbIndex cueSink;
        private final Uri baseUri;

        private VttParser(ThumbIndex cueSink, Uri baseUri) {
            this.cueSink = cueSink;
            this.baseUri = baseUri;
        }

        /**
         * A path without an http or https prefix is appended to the VTT URI with its last segment
         * removed. For example, a base of ".../thumbs/index.vtt" with "sprite.jpg" gives
         * ".../thumbs/sprite.jpg". appendEncodedPath keeps the escapes already in the path.
         */
        @NonNull
        private Uri resolveUri(String path) {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                // Relative paths are resolved against the directory of the VTT file
                String baseStr = this.baseUri.toString();
                baseStr = baseStr.substring(0, baseStr.lastIndexOf('/'));
                return Uri.parse(baseStr).buildUpon().appendEncodedPath(path).build();
            } else {
                return Uri.parse(path);
            }
        }

        /**
         * A fragment is split off only when the '#' is not the first character, and more than one
         * '#' drops the cue. For example, "sprite.jpg#xywh=0,90,160,90" sets tile 0,90 with size
         * 160x90 and resolves "sprite.jpg". Digits too large for an int also drop the cue.
         */
        @Nullable
        private ThumbEntry parseCueTarget(String line, ThumbEntry entry) {
            String target = line.trim();
            if (target.indexOf("#") > 0) {
                String[] parts = target.split("#");
                if (parts.length != 2) {
                    Logger.warn("MediaCodecInfo", "Multiple anchors found, skipping " + line);
                    return null;
                }

                target = parts[0];
                Matcher xywhMatcher = XYWH_PATTERN.matcher(parts[1]);
                if (xywhMatcher.matches()) {
                    try {
                        entry.tileX = Integer.parseInt(xywhMatcher.group(1));
                        entry.tileY = Integer.parseInt(xywhMatcher.group(2));
                        entry.tileWidth = Integer.parseInt(xywhMatcher.group(3));
                        entry.tileHeight = Integer.parseInt(xywhMatcher.group(4));
                    } catch (NumberFormatException e) {
                        Logger.warn("MediaCodecInfo", "Unable to parse grid coordinates, skipping " + line);
                        return null;
                    }
                }
            }

            entry.uri = this.resolveUri(target);
            return entry;
        }

        private void readHeader(BufferedReader reader) throws IOException {
            String line = reader.readLine();
            if (line != null && line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            // After an optional byte-order mark, the first line must be exactly "WEBVTT". Trailing header text is rejected.
            if (line == null || !line.equals("WEBVTT")) {
                throw new IOException("Expected WEBVTT header. Got " + line);
            }
        }

        /**
         * Returns null for a line that is not a timing line, or whose start timestamp
         * WebvttParserUtil rejects, so the caller keeps searching for a timing line.
         */
        @Nullable
        private ThumbEntry parseCueTiming(String line) {
            ThumbEntry entry = null;
            Matcher timingMatcher = TIMING_PATTERN.matcher(line);
            if (timingMatcher.matches()) {
                try {
                    long start = WebvttParserUtil.parseTimestampUs(timingMatcher.group(1));
                    entry = new ThumbEntry();
                    entry.timestamp = start;
                } catch (NumberFormatException e) {
                    Logger.warn("MediaCodecInfo", "Skipping cue with bad header: " + timingMatcher.group());
                    return null;
                }
            }
            return entry;
        }

        void parseStream(InputStream is) throws IOException {
            // Clearing first makes a reload replace the index instead of appending to it; a bad
            // header leaves the index empty.
            this.cueSink.clear();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is));
                this.readHeader(reader);

                // Blank lines are skipped. After a valid timing line, the next non-blank line is
                // always treated as its target, whether or not it parses, and the search for the
                // next timing line then starts afresh. End of input at any point stops parsing and
                // keeps the entries collected so far.
                while (true) {
                    // A cue is a timing line followed by its target line
                    ThumbEntry current = null;
                    while (true) {
                        String line;
                        do {
                            line = reader.readLine();
                            if (line == null) {
                                return;
                            }
                        } while (line.trim().isEmpty());

                        if (current != null) {
                            ThumbEntry entry = this.parseCueTarget(line, current);
                            if (entry != null) {
                                this.cueSink.add(entry);
                            }
                            break;
                        }

                        current = this.parseCueTiming(line);
                    }
                }
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }

        void parse(byte[] bytes) throws IOException {
            this.parseStream(new ByteArrayInputStream(bytes));
        }
    }
}
