/*
 * Holds a set of low-latency live playback settings and writes them over an existing player
 * configuration. Values come from the public constructor, from the builder (which starts from the
 * DEFAULT_ constants) or from a Parcel. applyToBundle copies the given bundle, merges the live and
 * buffer settings into copies of its live and buffer configurations, and replaces its network
 * configuration with a fixed retry policy. applyToPlayerConfig sends a PlayerConfig through a
 * Bundle to reuse that logic. The fields are public and mutable, so a change made after
 * construction affects later apply calls.
 */
package com.branovex.android.player;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.RetryConfiguration;

public class LowLatencyProfile {

    public static final int DEFAULT_LIVE_EDGE_LATENCY_MS = 0;
    public static final int DEFAULT_TAIL_SEGMENT_INDEX = 0;
    /**
     * Passed unchanged into LiveConfiguration together with DEFAULT_FORCE_PLAYLIST_UPDATE; the
     * builder sets both at once through setHlsPlaylistUpdateTargetDuration.
     */
    public static final float DEFAULT_PLAYLIST_UPDATE_COEFFICIENT = 0.5f;
    public static final boolean DEFAULT_FORCE_PLAYLIST_UPDATE = false;
    public static final int DEFAULT_MIN_PLAYBACK_START_MS = 100;
    public static final int DEFAULT_MIN_REBUFFER_START_MS = 100;
    /**
     * A single shared instance: every profile built without an explicit element refers to this
     * same object, and applyToBundle hands it to each LiveConfiguration it fills.
     */
    public static final CustomUtcTimingElement DEFAULT_UTC_TIMING_ELEMENT =
        new CustomUtcTimingElement("urn:mpeg:dash:utc:ntp:2014", "time.google.com", true);


    public int hlsLiveTailSegmentIndex;
    public float hlsPlaylistUpdateTargetDurationCoefficient;
    public boolean hlsForcePlaylistUpdateTargetDuration;
    public int minPlaybackStartMs;
    public int minRebufferStartMs;
    public CustomUtcTimingElement customUtcTimingElement;
    public int liveEdgeLatencyMs;

    /**
     * Gives the same values as a builder with no setters called.
     */
    public LowLatencyProfile() {
        this(DEFAULT_UTC_TIMING_ELEMENT, DEFAULT_LIVE_EDGE_LATENCY_MS, DEFAULT_TAIL_SEGMENT_INDEX, DEFAULT_PLAYLIST_UPDATE_COEFFICIENT, DEFAULT_FORCE_PLAYLIST_UPDATE, DEFAULT_MIN_PLAYBACK_START_MS, DEFAULT_MIN_REBUFFER_START_MS);
    }

    /**
     * Reads the fields in a fixed order: timing element, live edge latency, playback start,
     * rebuffer start, tail index, coefficient, and last the flag, stored as an int where any
     * nonzero value means true. The writer must use exactly this order, or values land in the
     * wrong fields.
     */
    protected LowLatencyProfile(Parcel parcel) {
        this.customUtcTimingElement = parcel.readParcelable(CustomUtcTimingElement.class.getClassLoader());
        this.liveEdgeLatencyMs = parcel.readInt();
        this.minPlaybackStartMs = parcel.readInt();
        this.minRebufferStartMs = parcel.readInt();
        this.hlsLiveTailSegmentIndex = parcel.readInt();
        this.hlsPlaylistUpdateTargetDurationCoefficient = parcel.readFloat();
        this.hlsForcePlaylistUpdateTargetDuration = parcel.readInt() != 0;
    }

    /**
     * The parameter order differs from the Parcel order above and from the field declaration
     * order: latency comes before the HLS values, and the two buffer thresholds come last.
     */
    public LowLatencyProfile(CustomUtcTimingElement customUtcTimingElement, int liveEdgeLatencyMs, int hlsLiveTailSegmentIndex, float hlsPlaylistUpdateTargetDurationCoefficient, boolean hlsForcePlaylistUpdateTargetDuration, int minPlaybackStartMs, int minRebufferStartMs) {
        this.customUtcTimingElement = customUtcTimingElement;
        this.liveEdgeLatencyMs = liveEdgeLatencyMs;
        this.hlsLiveTailSegmentIndex = hlsLiveTailSegmentIndex;
        this.hlsPlaylistUpdateTargetDurationCoefficient = hlsPlaylistUpdateTargetDurationCoefficient;
        this.hlsForcePlaylistUpdateTargetDuration = hlsForcePlaylistUpdateTargetDuration;
        this.minPlaybackStartMs = minPlaybackStartMs;
        this.minRebufferStartMs = minRebufferStartMs;
    }

    public Bundle applyToBundle(@NonNull Bundle bundle) {
        // Works on a copy, so the caller's bundle keeps its original entries and the method
        // returns a different Bundle object.
        bundle = new Bundle(bundle);
        LiveConfiguration liveConfiguration = new LiveConfiguration();
        // Starting from the existing live configuration keeps any of its settings that this
        // profile does not set.
        liveConfiguration.copyFrom(bundle.getParcelable("INTENT_LIVE_CONFIGURATION"));
        liveConfiguration.customUtcTimingElement = this.customUtcTimingElement;
        liveConfiguration.liveEdgeLatencyMs = this.liveEdgeLatencyMs;
        liveConfiguration.hlsLiveTailSegmentIndex = this.hlsLiveTailSegmentIndex;
        liveConfiguration.hlsPlaylistUpdateTargetDurationCoefficient = this.hlsPlaylistUpdateTargetDurationCoefficient;
        liveConfiguration.hlsForcePlaylistUpdateTargetDuration = this.hlsForcePlaylistUpdateTargetDuration;
        // Always forced off, whatever the incoming configuration had.
        liveConfiguration.snapToSegmentStart = false;
        bundle.putParcelable("INTENT_LIVE_CONFIGURATION", liveConfiguration);

        BufferConfiguration bufferConfiguration = new BufferConfiguration();
        // Only the two start thresholds change; all other buffer settings carry over from the
        // incoming configuration.
        bufferConfiguration.copyFrom(bundle.getParcelable("INTENT_BUFFER_CONFIGURATION"));
        bufferConfiguration.minPlaybackStartMs = minPlaybackStartMs;
        bufferConfiguration.minRebufferStartMs = minRebufferStartMs;
        bundle.putParcelable("INTENT_BUFFER_CONFIGURATION", bufferConfiguration);

        // Built from scratch instead of merged, so any network configuration already in the bundle
        // is replaced whole. Its segment and manifest retry policy uses up to 10 attempts, a 100
        // ms initial delay, a backoff multiplier of 2.0 and a jitter ratio of 0.10.
        NetworkConfiguration networkConfiguration = new NetworkConfiguration.NetworkConfigurationBuilder()
            .setSegmentsAndManifestRetryConfiguration(new RetryConfiguration.RetryConfigurationBuilder()
                .setMaxAttempts(10)
                .setBackoffMultiplier(2.0f)
                .setJitterRatio(0.10f)
                .setInitialDelayMs(100)
                .build()
            )
            .build();

        bundle.putParcelable("INTENT_NETWORK_CONFIGURATION", networkConfiguration);
        return bundle;
    }

    /**
     * Writes config into an empty Bundle, applies this profile to it and builds a new PlayerConfig
     * from the result.
     */
    public PlayerConfig applyToPlayerConfig(@NonNull PlayerConfig config) {
        Bundle bundle = new Bundle();
        config.writeToBundle(bundle);
        bundle = applyToBundle(bundle);
        return new PlayerConfig.Builder(bundle).build();
    }

    /**
     * Fluent builder whose fields start at the DEFAULT_ constants. Each setter returns this for
     * chaining, and build copies the current values into a new profile, so one builder can produce
     * several profiles.
     */
    public static final class LowLatencyProfileBuilder {
        private CustomUtcTimingElement customUtcTimingElement = DEFAULT_UTC_TIMING_ELEMENT;
        private int liveEdgeLatencyMs = DEFAULT_LIVE_EDGE_LATENCY_MS;
        private int hlsLiveTailSegmentIndex = DEFAULT_TAIL_SEGMENT_INDEX;
        private float hlsPlaylistUpdateTargetDurationCoefficient = DEFAULT_PLAYLIST_UPDATE_COEFFICIENT;
        private boolean hlsForcePlaylistUpdateTargetDuration = DEFAULT_FORCE_PLAYLIST_UPDATE;
        private int minPlaybackStartMs = DEFAULT_MIN_PLAYBACK_START_MS;
        private int minRebufferStartMs = DEFAULT_MIN_REBUFFER_START_MS;

        public LowLatencyProfileBuilder() {
        }

        /**
         * Seeds the builder from an existing profile, so a caller can change one setting and keep
         * the rest.
         */
        public LowLatencyProfileBuilder(LowLatencyProfile profile) {
            this.customUtcTimingElement = profile.customUtcTimingElement;
            this.liveEdgeLatencyMs = profile.liveEdgeLatencyMs;
            this.hlsLiveTailSegmentIndex = profile.hlsLiveTailSegmentIndex;
            this.hlsPlaylistUpdateTargetDurationCoefficient = profile.hlsPlaylistUpdateTargetDurationCoefficient;
            this.hlsForcePlaylistUpdateTargetDuration = profile.hlsForcePlaylistUpdateTargetDuration;
            this.minPlaybackStartMs = profile.minPlaybackStartMs;
            this.minRebufferStartMs = profile.minRebufferStartMs;
        }

        public LowLatencyProfileBuilder setCustomUtcTimingElement(CustomUtcTimingElement customUtcTimingElement) {
            this.customUtcTimingElement = customUtcTimingElement;
            return this;
        }

        public LowLatencyProfile build() {
            return new LowLatencyProfile(customUtcTimingElement, liveEdgeLatencyMs, hlsLiveTailSegmentIndex, hlsPlaylistUpdateTargetDurationCoefficient, hlsForcePlaylistUpdateTargetDuration, minPlaybackStartMs, minRebufferStartMs);
        }

        public LowLatencyProfileBuilder setHlsLiveTailSegmentIndex(int hlsLiveTailSegmentIndex) {
            this.hlsLiveTailSegmentIndex = hlsLiveTailSegmentIndex;
            return this;
        }

        /**
         * The coefficient and the force flag are set together; no setter changes either one alone.
         */
        public LowLatencyProfileBuilder setHlsPlaylistUpdateTargetDuration(float hlsPlaylistUpdateTargetDurationCoefficient, boolean hlsForcePlaylistUpdateTargetDuration) {
            this.hlsPlaylistUpdateTargetDurationCoefficient = hlsPlaylistUpdateTargetDurationCoefficient;
            this.hlsForcePlaylistUpdateTargetDuration = hlsForcePlaylistUpdateTargetDuration;
            return this;
        }

        public LowLatencyProfileBuilder setLiveEdgeLatencyMs(int liveEdgeLatencyMs) {
            this.liveEdgeLatencyMs = liveEdgeLatencyMs;
            return this;
        }

        public LowLatencyProfileBuilder setMinPlaybackStartMs(int minPlaybackStartMs) {
            this.minPlaybackStartMs = minPlaybackStartMs;
            return this;
        }

        public LowLatencyProfileBuilder setMinRebufferStartMs(int minRebufferStartMs) {
            this.minRebufferStartMs = minRebufferStartMs;
            return this;
        }
    }

    @Override
    public String toString() {
        // Lists all seven settings on one line, printing the timing element through its own
        // toString.
        return "LowLatencyProfile " +
            "customUtcTimingElement=" + this.customUtcTimingElement +
            ", liveEdgeLatencyMs=" + this.liveEdgeLatencyMs +
            ", hlsLiveTailSegmentIndex=" + this.hlsLiveTailSegmentIndex +
            ", hlsPlaylistUpdateTargetDurationCoefficient=" + this.hlsPlaylistUpdateTargetDurationCoefficient +
            ", hlsForcePlaylistUpdateTargetDuration=" + this.hlsForcePlaylistUpdateTargetDuration +
            ", minPlaybackStartMs=" + this.minPlaybackStartMs +
            ", minRebufferStartMs=" + this.minRebufferStartMs;
    }
}
