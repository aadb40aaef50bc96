package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

/**
 * Live-stream settings passed between processes as a Parcelable. Fields are public and mutable. A
 * new field has to be added to both constructors, copyFrom, equals, hashCode, toString,
 * writeToParcel and the builder together.
 */
public class LiveConfiguration implements Parcelable {

    /**
     * Null by default, so no element is supplied to override or back up the manifest's own timing
     * element.
     */
    private static final CustomUtcTimingElement DEFAULT_CUSTOM_UTC_TIMING_ELEMENT = null;

    /**
     * If set the latency is not dynamically determined anymore but set to this static value.
     *
     */
    private static final int DEFAULT_LIVE_EDGE_LATENCY_MS = -1;

    /**
     * Specifies the index of the segment that should be considered as live edge in HLS manifests.
     * <p>
     * If 0 the last segment is used as start.
     * If 1 the second last is used.
     */
    private static final int DEFAULT_HLS_LIVE_TAIL_SEGMENT_INDEX = 2;
    /**
     * Multiplied with the playlist target duration: with a 6 s target duration, 0.5 schedules a
     * reload 3 s later.
     */
    private static final float DEFAULT_HLS_PLAYLIST_UPDATE_COEFFICIENT = 0.5f;
    private static final boolean DEFAULT_HLS_FORCE_PLAYLIST_UPDATE = false;
    // Same value as ExoPlayer's C.TIME_UNSET
    private static final long DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS = C.TIME_UNSET;
    private static final boolean DEFAULT_SNAP_TO_SEGMENT_START = true;
    /**
     * Same value as DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS, the C.TIME_UNSET value, used here as
     * the default for the offset overwrite.
     */
    public static final long DEFAULT_AVAILABILITY_START_TIME_OFFSET_MS = C.TIME_UNSET;
    public static final long DEFAULT_TIMESYNC_SAFETY_MS = 0;
    /**
     * Captured once when this class initializes. The static it reads is not final, so a later
     * reassignment there does not reach this default or new builders.
     */
    private static final CatchupConfiguration DEFAULT_CATCHUP_CONFIGURATION = CatchupConfiguration.DEFAULT_CATCHUP_CONFIGURATION;
    private static final int DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS = -1;

    /**
     * Specifies an UTC Timing that shall be used, overriding the element in the manifest.
     * Depending on the use case this can be a https time source that returns xml or any other supported element.
     * <p>
     * Supported are ExoPlayer supported schemeIdUri:
     urn:mpeg:dash:utc:direct:2012(force=false),
     urn:mpeg:dash:utc:direct:2014(force=false),
     urn:mpeg:dash:utc:ntp:2014(force=false),
     urn:mpeg:dash:utc:http-head:2014(force=false),
     urn:mpeg:dash:utc:http-xsdate:2012(force=false),
     urn:mpeg:dash:utc:http-iso:2014(force=false)
     * <p>
     * If the force parameter is set to true, the element in the manifest is ignored and only the provider element is used.
     * Otherwise, the element in the manifest is used as primary source and only if no element is provided in the manifest the provided element is used.
     *
     */
    public CustomUtcTimingElement customUtcTimingElement = DEFAULT_CUSTOM_UTC_TIMING_ELEMENT;

    /**
     * If set the latency is not dynamically determined anymore but set to this static value.
     */
    public int liveEdgeLatencyMs = DEFAULT_LIVE_EDGE_LATENCY_MS;

    /**
     * Specifies the index of the segment that should be considered as live edge in HLS manifests.
     * <p>
     * If 0 the last segment is used as start.
     * If 1 the second last is used.
     */
    public int hlsLiveTailSegmentIndex = DEFAULT_HLS_LIVE_TAIL_SEGMENT_INDEX;

    /**
     * The interval coefficient after which the next manifest update is performed.
     * Will be multiplied with the targetDuration and gives the next manifest reload.
     */
    public float hlsPlaylistUpdateTargetDurationCoefficient = DEFAULT_HLS_PLAYLIST_UPDATE_COEFFICIENT;

    /**
     * If set to true the manifest is forced to be updated targetInterval after it was last downloaded if the manifest had no changes.
     * If set false the manifest is updated targetInterval after modification.
     */
    public boolean hlsForcePlaylistUpdateTargetDuration = DEFAULT_HLS_FORCE_PLAYLIST_UPDATE;

    /**
     * Minimum period in ms no manifest update happens.
     * Use this to avoid hammering servers for too frequent manifest requests.
     */
    public long minManifestUpdatePeriodMs = DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS;

    /**
     * If set to true the target live offset (e.g window size) will automatically be aligned with the segment start.
     *
     * e.g. <------- Buffer/Window Size -------><-- Live Edge latency -->LiveNow-
     *
     * If set to false the target live offset will match the desired live edge details assuming live now without aligning with segments.
     */
    public boolean snapToSegmentStart = DEFAULT_SNAP_TO_SEGMENT_START;

    /**
     * This can be used if the manifest has a huge 'timeshiftBufferDepth' while the manifests initial segment still exists and segments are available starting from an
     * arbitrary number >= 0 in milliseconds.
     *
     * This parameter allows such manifests to still be dynamic as updates for new segments continue.
     */
    public long availabilityStartTimeOffsetOverwriteMs = DEFAULT_AVAILABILITY_START_TIME_OFFSET_MS;

    /**
     * How much the clock might be off when doing time sync with the server.
     */
    public long timesyncSafetyMs = DEFAULT_TIMESYNC_SAFETY_MS;

    /**
     * The catchup configuration. May be null.
     */
    @Nullable
    public CatchupConfiguration catchupConfiguration = DEFAULT_CATCHUP_CONFIGURATION;

    /**
     * Minimum interval after which a notifyLiveManifestChange will be triggered in case a new manifest was downloaded.
     */
    public int notifyManifestIntervalMs = DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS;


    /**
     * @see LiveConfiguration#LiveConfiguration(CustomUtcTimingElement, int, int, float, boolean, CatchupConfiguration, long,  boolean, long, long, int)
     */
    public LiveConfiguration() {
        // Every default goes through the full constructor, which overwrites all field
        // initializers.
        this(DEFAULT_CUSTOM_UTC_TIMING_ELEMENT,
                DEFAULT_LIVE_EDGE_LATENCY_MS,
                DEFAULT_HLS_LIVE_TAIL_SEGMENT_INDEX,
                DEFAULT_HLS_PLAYLIST_UPDATE_COEFFICIENT,
                DEFAULT_HLS_FORCE_PLAYLIST_UPDATE,
                DEFAULT_CATCHUP_CONFIGURATION,
                DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS,
                DEFAULT_SNAP_TO_SEGMENT_START,
                DEFAULT_AVAILABILITY_START_TIME_OFFSET_MS,
                DEFAULT_TIMESYNC_SAFETY_MS,
                DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS);
    }

    /**
     * @param customUtcTimingElement            see {@link LiveConfiguration#customUtcTimingElement}
     * @param liveEdgeLatencyMs                 see {@link LiveConfiguration#liveEdgeLatencyMs} Default: {@link #DEFAULT_LIVE_EDGE_LATENCY_MS}
     * @param hlsLiveTailSegmentIndex           see {@link LiveConfiguration#hlsLiveTailSegmentIndex} Default: {@link #DEFAULT_HLS_LIVE_TAIL_SEGMENT_INDEX}
     * @param hlsPlaylistUpdateIntervalCoefficient  see {@link LiveConfiguration#hlsPlaylistUpdateTargetDurationCoefficient} Default: {@link #DEFAULT_HLS_PLAYLIST_UPDATE_COEFFICIENT}
     * @param hlsForceManifestUpdateEveryInterval see {@link LiveConfiguration#hlsForcePlaylistUpdateTargetDuration} Default: {@link #DEFAULT_HLS_FORCE_PLAYLIST_UPDATE}
     * @param catchupConfiguration              see {@link LiveConfiguration#catchupConfiguration} Default: {@link CatchupConfiguration#DEFAULT_CATCHUP_CONFIGURATION}
     * @param minManifestUpdatePeriodMs         see {@link LiveConfiguration#minManifestUpdatePeriodMs} Default: {@link #DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS}
     * @param snapToSegmentStart                see {@link LiveConfiguration#snapToSegmentStart} Default: {@link #DEFAULT_SNAP_TO_SEGMENT_START}
     * @param availabilityStartTimeOffsetOverwriteMs
     *                                          see {@link LiveConfiguration#availabilityStartTimeOffsetOverwriteMs} Default: {@link #DEFAULT_AVAILABILITY_START_TIME_OFFSET_MS}
     * @param timesyncSafetyMs                  see {@link LiveConfiguration#timesyncSafetyMs} Default: {@link #DEFAULT_TIMESYNC_SAFETY_MS}
     * @param notifyManifestIntervalMs          see {@link LiveConfiguration#notifyManifestIntervalMs} Default: {@link #DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS}
     */
    public LiveConfiguration(CustomUtcTimingElement customUtcTimingElement,
                             int liveEdgeLatencyMs,
                             int hlsLiveTailSegmentIndex,
                             float hlsPlaylistUpdateIntervalCoefficient,
                             boolean hlsForceManifestUpdateEveryInterval,
                             @Nullable CatchupConfiguration catchupConfiguration,
                             long minManifestUpdatePeriodMs,
                             boolean snapToSegmentStart,
                             long availabilityStartTimeOffsetOverwriteMs,
                             long timesyncSafetyMs,
                             int notifyManifestIntervalMs) {
        // Values are stored as given, without range checks; catchupConfiguration may be null.
        this.customUtcTimingElement = customUtcTimingElement;
        this.liveEdgeLatencyMs = liveEdgeLatencyMs;
        this.hlsLiveTailSegmentIndex = hlsLiveTailSegmentIndex;
        this.hlsPlaylistUpdateTargetDurationCoefficient = hlsPlaylistUpdateIntervalCoefficient;
        this.hlsForcePlaylistUpdateTargetDuration = hlsForceManifestUpdateEveryInterval;
        this.catchupConfiguration = catchupConfiguration;
        this.minManifestUpdatePeriodMs = minManifestUpdatePeriodMs;
        this.snapToSegmentStart = snapToSegmentStart;
        this.availabilityStartTimeOffsetOverwriteMs = availabilityStartTimeOffsetOverwriteMs;
        this.timesyncSafetyMs = timesyncSafetyMs;
        this.notifyManifestIntervalMs = notifyManifestIntervalMs;
    }

    /**
     * Reads in writeToParcel's order. Unlike in BufferConfiguration, booleans here travel as a
     * full int. The two nested objects go through readParcelable, which restores null when null
     * was written.
     */
    protected LiveConfiguration(Parcel in) {
        // Each nested type's own class loader is passed so that its CREATOR can be found.
        customUtcTimingElement = in.readParcelable(CustomUtcTimingElement.class.getClassLoader());
        liveEdgeLatencyMs = in.readInt();
        hlsLiveTailSegmentIndex = in.readInt();
        hlsPlaylistUpdateTargetDurationCoefficient = in.readFloat();
        // Any nonzero int reads as true.
        hlsForcePlaylistUpdateTargetDuration = in.readInt() != 0;
        catchupConfiguration = in.readParcelable(CatchupConfiguration.class.getClassLoader());
        minManifestUpdatePeriodMs = in.readLong();
        snapToSegmentStart = in.readInt() != 0;
        availabilityStartTimeOffsetOverwriteMs = in.readLong();
        timesyncSafetyMs = in.readLong();
        notifyManifestIntervalMs = in.readInt();
    }

    /**
     * A null argument is ignored. The two nested objects are shared by reference, not copied. Both
     * have only final fields, so neither holder can change them through the shared instance.
     */
    public synchronized void copyFrom(LiveConfiguration lc) {
        if (lc != null) {
            this.customUtcTimingElement = lc.customUtcTimingElement;
            this.liveEdgeLatencyMs = lc.liveEdgeLatencyMs;
            this.hlsLiveTailSegmentIndex = lc.hlsLiveTailSegmentIndex;
            this.hlsPlaylistUpdateTargetDurationCoefficient = lc.hlsPlaylistUpdateTargetDurationCoefficient;
            this.hlsForcePlaylistUpdateTargetDuration = lc.hlsForcePlaylistUpdateTargetDuration;
            this.catchupConfiguration = lc.catchupConfiguration;
            this.minManifestUpdatePeriodMs = lc.minManifestUpdatePeriodMs;
            this.snapToSegmentStart = lc.snapToSegmentStart;
            this.availabilityStartTimeOffsetOverwriteMs = lc.availabilityStartTimeOffsetOverwriteMs;
            this.timesyncSafetyMs = lc.timesyncSafetyMs;
            this.notifyManifestIntervalMs = lc.notifyManifestIntervalMs;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass never equals a plain LiveConfiguration.
        if (o == null || getClass() != o.getClass()) return false;

        LiveConfiguration that = (LiveConfiguration) o;

        // Util.areEqual accepts null on either side, so two configurations without a timing
        // element compare equal.
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.customUtcTimingElement, that.customUtcTimingElement))
            return false;
        if (liveEdgeLatencyMs != that.liveEdgeLatencyMs) return false;
        if (hlsLiveTailSegmentIndex != that.hlsLiveTailSegmentIndex) return false;
        // The coefficient is compared as an exact float.
        if (hlsPlaylistUpdateTargetDurationCoefficient != that.hlsPlaylistUpdateTargetDurationCoefficient)
            return false;
        if (hlsForcePlaylistUpdateTargetDuration != that.hlsForcePlaylistUpdateTargetDuration) return false;
        // Also null-tolerant, matching the @Nullable catchupConfiguration field.
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.catchupConfiguration, that.catchupConfiguration))
            return false;
        if (minManifestUpdatePeriodMs != that.minManifestUpdatePeriodMs) return false;
        if (snapToSegmentStart != that.snapToSegmentStart) return false;
        if (availabilityStartTimeOffsetOverwriteMs != that.availabilityStartTimeOffsetOverwriteMs) return false;
        if (timesyncSafetyMs != that.timesyncSafetyMs) return false;
        return (notifyManifestIntervalMs == that.notifyManifestIntervalMs);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null nested object contributes 0, in step with the null-tolerant checks in equals.
        result = 31 * result + (customUtcTimingElement != null ? customUtcTimingElement.hashCode() : 0);
        result = 31 * result + Integer.valueOf(liveEdgeLatencyMs).hashCode();
        result = 31 * result + Integer.valueOf(hlsLiveTailSegmentIndex).hashCode();
        result = 31 * result + Float.valueOf(hlsPlaylistUpdateTargetDurationCoefficient).hashCode();
        result = 31 * result + Boolean.valueOf(hlsForcePlaylistUpdateTargetDuration).hashCode();
        result = 31 * result + (catchupConfiguration != null ? catchupConfiguration.hashCode() : 0);
        result = 31 * result + Long.valueOf(minManifestUpdatePeriodMs).hashCode();
        result = 31 * result + Boolean.valueOf(snapToSegmentStart).hashCode();
        result = 31 * result + Long.valueOf(availabilityStartTimeOffsetOverwriteMs).hashCode();
        result = 31 * result + Long.valueOf(timesyncSafetyMs).hashCode();
        result = 31 * result + Integer.valueOf(notifyManifestIntervalMs).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LiveConfiguration " +
                "customUtcTimingElement=" + customUtcTimingElement +
                ", liveEdgeLatencyMs=" + liveEdgeLatencyMs +
                ", hlsLiveTailSegmentIndex=" + hlsLiveTailSegmentIndex +
                ", hlsPlaylistUpdateTargetDurationCoefficient=" + hlsPlaylistUpdateTargetDurationCoefficient +
                ", hlsForcePlaylistUpdateTargetDuration=" + hlsForcePlaylistUpdateTargetDuration +
                ", minManifestUpdatePeriodMs=" + minManifestUpdatePeriodMs +
                ", snapToSegmentStart=" + snapToSegmentStart +
                ", availabilityStartTimeOffsetOverwriteMs=" + availabilityStartTimeOffsetOverwriteMs +
                ", timesyncSafetyMs=" + timesyncSafetyMs +
                ", catchup configuration=" + catchupConfiguration +
                ", notifyManifestIntervalMs=" + notifyManifestIntervalMs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested object is written as a null marker, which readParcelable turns back into
        // null.
        dest.writeParcelable(customUtcTimingElement, flags);
        dest.writeInt(liveEdgeLatencyMs);
        dest.writeInt(hlsLiveTailSegmentIndex);
        dest.writeFloat(hlsPlaylistUpdateTargetDurationCoefficient);
        // Booleans are written as 1 or 0 in an int, matching readInt() != 0 in the Parcel
        // constructor.
        dest.writeInt(hlsForcePlaylistUpdateTargetDuration ? 1 : 0);
        dest.writeParcelable(catchupConfiguration, flags);
        dest.writeLong(minManifestUpdatePeriodMs);
        dest.writeInt(snapToSegmentStart ? 1 : 0);
        dest.writeLong(availabilityStartTimeOffsetOverwriteMs);
        dest.writeLong(timesyncSafetyMs);
        dest.writeInt(notifyManifestIntervalMs);
    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LiveConfiguration> CREATOR = new Creator<LiveConfiguration>() {
        @Override
        public LiveConfiguration createFromParcel(Parcel in) {
            return new LiveConfiguration(in);
        }

        @Override
        public LiveConfiguration[] newArray(int size) {
            return new LiveConfiguration[size];
        }
    };

    /**
     * Helper to create a LiveConfiguration
     */
    public static class LiveConfigurationBuilder {
        /**
         * Starts from the same defaults as the no-argument constructor, including the same shared
         * catchup instance, so an untouched builder builds an instance equal to new
         * LiveConfiguration().
         */
        private CustomUtcTimingElement customUtcTimingElement = LiveConfiguration.DEFAULT_CUSTOM_UTC_TIMING_ELEMENT;
        private int liveEdgeLatencyMs = LiveConfiguration.DEFAULT_LIVE_EDGE_LATENCY_MS;
        private int hlsLiveTailSegmentIndex = LiveConfiguration.DEFAULT_HLS_LIVE_TAIL_SEGMENT_INDEX;
        private float hlsPlaylistUpdateTargetDurationCoefficient = LiveConfiguration.DEFAULT_HLS_PLAYLIST_UPDATE_COEFFICIENT;
        private boolean hlsForcePlaylistUpdateTargetDuration = LiveConfiguration.DEFAULT_HLS_FORCE_PLAYLIST_UPDATE;
        @Nullable
        private  CatchupConfiguration catchupConfiguration = LiveConfiguration.DEFAULT_CATCHUP_CONFIGURATION;
        private long minManifestUpdatePeriodMs = LiveConfiguration.DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS;
        private boolean snapToSegmentStart = LiveConfiguration.DEFAULT_SNAP_TO_SEGMENT_START;
        private long availabilityStartTimeOffsetOverwriteMs = LiveConfiguration.DEFAULT_AVAILABILITY_START_TIME_OFFSET_MS;
        private long timesyncSafetyMs = LiveConfiguration.DEFAULT_TIMESYNC_SAFETY_MS;
        private int notifyManifestIntervalMs = LiveConfiguration.DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS;

        public LiveConfigurationBuilder() {
        }

        /**
         * lc must not be null. Its nested objects are taken by reference.
         */
        public LiveConfigurationBuilder(LiveConfiguration lc) {
            this.customUtcTimingElement = lc.customUtcTimingElement;
            this.liveEdgeLatencyMs = lc.liveEdgeLatencyMs;
            this.hlsLiveTailSegmentIndex = lc.hlsLiveTailSegmentIndex;
            this.hlsPlaylistUpdateTargetDurationCoefficient = lc.hlsPlaylistUpdateTargetDurationCoefficient;
            this.hlsForcePlaylistUpdateTargetDuration = lc.hlsForcePlaylistUpdateTargetDuration;
            this.catchupConfiguration = lc.catchupConfiguration;
            this.minManifestUpdatePeriodMs = lc.minManifestUpdatePeriodMs;
            this.snapToSegmentStart = lc.snapToSegmentStart;
            this.availabilityStartTimeOffsetOverwriteMs = lc.availabilityStartTimeOffsetOverwriteMs;
            this.timesyncSafetyMs = lc.timesyncSafetyMs;
            this.notifyManifestIntervalMs = lc.notifyManifestIntervalMs;
        }

        /**
         * Depending on the use case this can be a https time source that returns xml or any other supported element.
         * <p>
         * Supported are ExoPlayer supported schemeIdUri:
         * urn:mpeg:dash:utc:direct:2012(force=false),
         * urn:mpeg:dash:utc:direct:2014(force=false),
         * urn:mpeg:dash:utc:ntp:2014(force=false),
         * urn:mpeg:dash:utc:http-head:2014(force=false),
         * urn:mpeg:dash:utc:http-xsdate:2012(force=false),
         * urn:mpeg:dash:utc:http-iso:2014(force=false)
         * <p>
         * If the force parameter is set to true, the element in the manifest is ignored and only the provider element is used.
         * Otherwise, the element in the manifest is used as primary source and only if no element is provided in the manifest the provided element is used.
         *
         * @param customUtcTimingElement see {@link LiveConfiguration#customUtcTimingElement}
         * @return the builder
         */
        public LiveConfigurationBuilder setCustomUtcTimingElement(CustomUtcTimingElement customUtcTimingElement) {
            this.customUtcTimingElement = customUtcTimingElement;
            return this;
        }


        /**
         * @param hlsLiveTailSegmentIndex Default: {@link LiveConfiguration#DEFAULT_HLS_LIVE_TAIL_SEGMENT_INDEX}
         *                                See {@link LiveConfiguration#hlsLiveTailSegmentIndex}.
         * @return this
         */
        public LiveConfigurationBuilder setHlsLiveTailSegmentIndex(int hlsLiveTailSegmentIndex) {
            // No setter in this builder checks its argument; a negative index, for example, is
            // stored as given.
            this.hlsLiveTailSegmentIndex = hlsLiveTailSegmentIndex;
            return this;
        }

        /**
         * @param minManifestUpdatePeriodMs Default: {@link LiveConfiguration#DEFAULT_MIN_MANIFEST_UPDATE_PERIOD_MS}
         *                                  See {@link LiveConfiguration#minManifestUpdatePeriodMs}.
         * @return this
         */
        public LiveConfigurationBuilder setMinManifestUpdatePeriodMs(long minManifestUpdatePeriodMs) {
            this.minManifestUpdatePeriodMs = minManifestUpdatePeriodMs;
            return this;
        }

        /**
         * @param liveEdgeLatencyMs Default: {@link LiveConfiguration#DEFAULT_LIVE_EDGE_LATENCY_MS}
         *                          See {@link LiveConfiguration#liveEdgeLatencyMs}.
         * @return this
         */
        public LiveConfigurationBuilder setLiveEdgeLatencyMs(int liveEdgeLatencyMs) {
            this.liveEdgeLatencyMs = liveEdgeLatencyMs;
            return this;
        }

        /**
         * @param hlsPlaylistUpdateTargetDurationCoefficient Default: {@link LiveConfiguration#DEFAULT_HLS_PLAYLIST_UPDATE_COEFFICIENT}
         * @param hlsForcePlaylistUpdateTargetDuration       Default: {@link LiveConfiguration#DEFAULT_HLS_FORCE_PLAYLIST_UPDATE}
         * @return this
         */
        public LiveConfigurationBuilder setHlsPlaylistUpdate(float hlsPlaylistUpdateTargetDurationCoefficient, boolean hlsForcePlaylistUpdateTargetDuration) {
            // The coefficient and the force flag are set together, since no setter takes only one
            // of them.
            this.hlsPlaylistUpdateTargetDurationCoefficient = hlsPlaylistUpdateTargetDurationCoefficient;
            this.hlsForcePlaylistUpdateTargetDuration = hlsForcePlaylistUpdateTargetDuration;
            return this;
        }

        /**
         * The minimum interval in ms between two subsequent notifications about manifest updates.
         *
         * Default: {@link LiveConfiguration#DEFAULT_NOTIFY_MANIFEST_INTERVAL_MS}
         * @param notifyManifestIntervalMs the interval in ms
         * @return this
         */
        public LiveConfigurationBuilder setNotifyManifestIntervalMs(int notifyManifestIntervalMs) {
            this.notifyManifestIntervalMs = notifyManifestIntervalMs;
            return this;
        }

        /**
         * @param snapToSegmentStart Default: {@link LiveConfiguration#DEFAULT_SNAP_TO_SEGMENT_START}
         *                           See {@link LiveConfiguration#snapToSegmentStart}.
         * @return this
         */
        public LiveConfigurationBuilder setSnapToSegmentStart(boolean snapToSegmentStart) {
            this.snapToSegmentStart = snapToSegmentStart;
            return this;
        }

        /**
         * @param availabilityStartTimeOffsetOverwriteMs Default: {@link LiveConfiguration#DEFAULT_AVAILABILITY_START_TIME_OFFSET_MS}
         *                                               See {@link LiveConfiguration#availabilityStartTimeOffsetOverwriteMs}.
         * @return this
         */
        public LiveConfigurationBuilder setAvailabilityStartTimeOffsetOverwriteMs(long availabilityStartTimeOffsetOverwriteMs) {
            this.availabilityStartTimeOffsetOverwriteMs = availabilityStartTimeOffsetOverwriteMs;
            return this;
        }

        /**
         * @param timesyncSafetyMs Default: {@value LiveConfiguration#DEFAULT_TIMESYNC_SAFETY_MS}
         *                         See {@link LiveConfiguration#timesyncSafetyMs}
         * @return this
         */
        public LiveConfigurationBuilder setTimesyncSafetyMs(long timesyncSafetyMs) {
            this.timesyncSafetyMs = timesyncSafetyMs;
            return this;
        }

        /**
         * @param catchupConfiguration Default: {@link LiveConfiguration#DEFAULT_CATCHUP_CONFIGURATION}
         *                             See {@link LiveConfiguration#catchupConfiguration}.
         * @return this
         */
        public LiveConfigurationBuilder setCatchupConfiguration(@Nullable CatchupConfiguration catchupConfiguration) {
            // null is accepted and carried unchanged through build() and through parcels.
            this.catchupConfiguration = catchupConfiguration;
            return this;
        }

        /**
         * @return the created configuration
         */
        public LiveConfiguration build() {
            // Goes through the full constructor, so every field, including a null
            // catchupConfiguration, comes from the builder. Each call returns a new instance.
            LiveConfiguration lc = new LiveConfiguration(
                    customUtcTimingElement,
                    liveEdgeLatencyMs,
                    hlsLiveTailSegmentIndex,
                    hlsPlaylistUpdateTargetDurationCoefficient,
                    hlsForcePlaylistUpdateTargetDuration,
                    catchupConfiguration,
                    minManifestUpdatePeriodMs,
                    snapToSegmentStart,
                    availabilityStartTimeOffsetOverwriteMs,
                    timesyncSafetyMs,
                    notifyManifestIntervalMs);
            return lc;
        }
    }
}
