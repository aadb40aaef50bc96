package com.branovex.android.player;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.abr.gen.BitrateInfo;
import com.branovex.abr.gen.CommonAbr;
import com.branovex.abr.gen.Configuration;
import com.branovex.abr.gen.State;
import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

class VideoTrackSelection extends com.google.android.exoplayer2.trackselection.BaseTrackSelection {

    private static final String TAG = "VideoTrackSelection";
    @NonNull
    private final SelectionContext context;
    @NonNull
    private final SelectionAlgorithm algorithm;

    /**
     * Contains the disabled state of the tracks.
     * <p>
     * This array has the same size as the selected tracks and tracks
     * that are disabled will be {@code true} in this array.
     */
    @NonNull
    private final boolean[] trackDisabled;
    /**
     * The result of the last activation of the {@link #algorithm}.
     */
    @NonNull
    private SelectionDecision selection = new SelectionDecision(-1,
            C.SELECTION_REASON_UNKNOWN,
            "",
            -1L);
    private int enabledCount;
    /**
     * This flag is set to true when the algorithm was invoked in the queue evaluation method.
     */
    private boolean selectedInQueue = false;

    /**
     * Construct a new selection algorithm for the given context.
     *
     * @param bandwidthMeter The optional bandwidth meter.
     */
    private VideoTrackSelection(TrackGroup group, int[] tracks, @NonNull SelectionContext context, @Nullable com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter) {
        super(group, tracks);
        this.context = context;
        // Every track starts enabled. setTrackEnabled keeps trackDisabled and enabledCount in
        // step.
        this.trackDisabled = new boolean[tracks.length];
        this.enabledCount = tracks.length;
        AbrConfiguration abrConfig = context.getAbrConfig();
        SelectionAlgorithm baseAlgorithm;
        switch (abrConfig.method) {
            case 2:
                baseAlgorithm = new IteratingAlgorithm(this);
                break;
            case 3:
                baseAlgorithm = new FlipAlgorithm(this);
                break;
            case 4:
                baseAlgorithm = new CommonAbrAlgorithm(this, bandwidthMeter);
                break;
            default:
                baseAlgorithm = new BandwidthAlgorithm(this, bandwidthMeter);
                break;
        }

        TrickplayConfiguration trickplayConfiguration = context.getTrickplayConfig();
        // Trickplay returns early, so the manual initial selection and keep-initial steps below
        // never apply while trickplay is active.
        if (trickplayConfiguration != null) {
            //There is a trickplay config, override the base selection algorithm completely
            TrickplayAlgorithm trickplayAlgorithm = new TrickplayAlgorithm(this, trickplayConfiguration, baseAlgorithm);
            this.algorithm = trickplayAlgorithm;
            this.selection = trickplayAlgorithm.buildTrickplaySelection();
            return;
        } else {
            this.algorithm = baseAlgorithm;
        }

        // 1. initial manual selection
        if (abrConfig.manualSelection != null) {
            // An unmatched format yields -1, which lets step 2 run the ABR.
            int requestedItagIndex = findManualFormatIndex(abrConfig);
            selection = new SelectionDecision(requestedItagIndex, C.SELECTION_REASON_MANUAL, "", -1L);
        }

        // 2. initial ABR selection
        if (selection.index < 0) {
            // Null iterators make CommonAbrAlgorithm reset its evaluation counter for this first
            // decision.
            selection = baseAlgorithm.evaluate(0, 0, Long.MIN_VALUE, null);
        }

        // 3. check keep initial
        if (abrConfig.keepInitialSelection) {
            selection = selection.withReason(C.SELECTION_REASON_MANUAL, "Keep-Initial");
        }

    }

    /**
     * A negative bitrate means no measurement was used, so the configured initial bandwidth is
     * shown.
     */
    private static String describeInitialBitrate(long bitrate, @NonNull AbrConfiguration abrConfig) {
        if (bitrate < 0) {
            return FormatUtils.formatBitrate(abrConfig.maxInitialBitrate) + " (Initial)";
        }
        String text = FormatUtils.formatLocalized(Locale.ENGLISH,
                "%s (Effective: %s Fraction: %.2f)",
                FormatUtils.formatBitrate((long) (bitrate / abrConfig.bandwidthFraction)),
                FormatUtils.formatBitrate(bitrate),
                abrConfig.bandwidthFraction
        );
        // A null result from FormatUtils.format is replaced with UNKNOWN.
        return text != null ? text : "UNKNOWN";
    }

    /**
     * Log capacity.
     *
     * @return The capacity as text.
     */
    @NonNull
    private static String describeCapacity(long localCapacity, @Nullable PlaybackBuffer forwardBuffer) {
        if (forwardBuffer != null) {
            return String.format("C:%s|Min:%s|Max:%s",
                    FormatUtils.formatTime(localCapacity, TimeUnit.MICROSECONDS),
                    FormatUtils.formatTime(forwardBuffer.getLowWatermarkUs(), TimeUnit.MICROSECONDS),
                    FormatUtils.formatTime(forwardBuffer.getHighWatermarkUs(), TimeUnit.MICROSECONDS));
        }
        return String.format("C:%s", FormatUtils.formatTime(localCapacity, TimeUnit.MICROSECONDS));
    }

    /**
     * This method tries to find the {@link Format} that is locked to the manually requested
     * initial format.
     *
     * @return The index of the format or {@code -1} if no format can be found.
     */
    private int findManualFormatIndex(@NonNull AbrConfiguration abrConfig) {
        Format format = abrConfig.manualSelection;
        if (format == null) {
            return -1;
        }
        for (int i = 0; i < length; i++) {
            Format other = getFormat(i);
            if (isSameFormat(format, other)) {
                return i;
            }
        }
        Logger.warn(TAG, "No format matches manual format selection: " + describeFormat(format));
        return -1;
    }

    /**
     * Builds a short textual representation.
     */
    @NonNull
    private static String describeFormat(@Nullable Format format) {
        if (format == null) {
            return "Format{null}";
        }
        String text = FormatUtils.formatLocalized(Locale.ENGLISH,
                "%dx%d @ %s %s %.2f fps",
                format.width,
                format.height,
                FormatUtils.formatBitrate(format.bitrate),
                format.codecs,
                format.frameRate
        );
        return (text != null) ? text : "";
    }

    @Nullable
    private com.google.android.exoplayer2.upstream.BandwidthMeter getDataSource() {
        return algorithm.getDataSource();
    }

    @NonNull
    private static String describeBufferFill(@Nullable PlaybackBuffer buffer) {
        String description = null;
        if (buffer != null && buffer.getAllocator() != null) {
            int capacity = buffer.getBufferSizeBytes();
            int usage = buffer.getAllocator().getTotalBytesAllocated();
            // With a capacity of 0, the double division gives NaN or infinity rather than
            // throwing.
            double fill = (double) usage / (double) capacity * 100;
            description = FormatUtils.formatLocalized(Locale.ENGLISH, "%.2f%% C:%s|T:%s",
                    fill,
                    FormatUtils.formatSize(buffer.getAllocator().getTotalBytesAllocated()),
                    FormatUtils.formatSize(capacity));
        }
        return description == null ? "" : description;
    }

    /**
     * Logs the internal state of this selection algorithm.
     */
    private void logSelectionState(long bufferedDuration) {
        AbrConfiguration abrConfig = context.getAbrConfig();
        PlaybackBuffer buffer = context.getBuffer();
        String message = FormatUtils.formatLocalized(Locale.ENGLISH,
                "Track selection [T: %s (%s)] [BT: %s] [BM: %s] [BE: %s] [SB: %s/%s] [I: %d/%d] [F: %s]",
                PlayerConstants.describeAdaptationReason(selection.reason),
                selection.label,
                describeCapacity(bufferedDuration, buffer),
                describeBufferFill(buffer),
                describeInitialBitrate(selection.bandwidth, abrConfig),
                FormatUtils.formatTime(abrConfig.minDurationForQualityIncreaseUs, TimeUnit.MICROSECONDS),
                FormatUtils.formatTime(abrConfig.maxDurationForQualityDecreaseUs, TimeUnit.MICROSECONDS),
                selection.index, tracks.length,
                describeFormat(getSelectedFormat()));
        Logger.info(TAG, message);
    }

    /**
     * Returns {@code true} if the given formats are the same. Only formats that match on the
     * following attributes will be recognized as the same:
     * <ul>
     * <li>{@link Format#width width}</li>
     * <li>{@link Format#height height}</li>
     * <li>{@link Format#bitrate bitrate}</li>
     * <li>{@link Format#codecs mime type}</li>
     * <li>{@link Format#frameRate frame rate}</li>
     * </ul>
     */
    static boolean isSameFormat(Format x, Format y) {
        return (x.width == y.width)
                && (x.height == y.height)
                && (x.bitrate == y.bitrate)
                && (com.google.android.exoplayer2.util.Util.areEqual(x.codecs, y.codecs))
                && (x.frameRate == y.frameRate);
    }

    /**
     * This method marks a track as disabled. In addition, the correct values
     * for {@link #enabledCount} are updated.
     *
     * @param index   The index in the track group.
     * @param enabled Whether the track is disabled.
     */
    synchronized void setTrackEnabled(int index, boolean enabled) {
        // Passing true marks the index disabled and decrements enabledCount. Repeating the current
        // value or giving an out-of-range index changes nothing, so the counter stays in step with
        // the array.
        if (index >= 0 && index < trackDisabled.length && trackDisabled[index] != enabled) {
            trackDisabled[index] = enabled;
            if (enabled) {
                enabledCount--;
            } else {
                enabledCount++;
            }
        }
    }

    /**
     * Returns the disabled flag: true for a track marked disabled, and also true for any
     * out-of-range index.
     */
    boolean isTrackEnabled(int index) {
        if (index >= 0 && index < trackDisabled.length) {
            return trackDisabled[index];
        } else {
            return true;
        }
    }

    /**
     * Check if it is allowed to switch quality.
     *
     * @param sourceRuntime The target format.
     * @param reason        The adaptation reason.
     */
    boolean canSwitchTo(@Nullable Format sourceRuntime, int reason) {
        // Returns false whenever the current reason is not 2. With reason 2, a null target or
        // another reason is allowed; otherwise only a target that differs from getSelectedFormat() is allowed.
        if (getSelectionReason() == C.SELECTION_REASON_MANUAL) {
            if (sourceRuntime == null || reason != C.SELECTION_REASON_MANUAL) {
                return true;
            } else {
                return !com.google.android.exoplayer2.util.Util.areEqual(sourceRuntime, getSelectedFormat());
            }
        }
        return false;
    }

    /**
     * ExoPlayer keeps the running selection while a new selection result is equal to it. For
     * video, a new selection over the same tracks is equal only while it may not switch to the
     * running selection's format (see canSwitchTo), so a manual selection replaces the running one.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VideoTrackSelection other = (VideoTrackSelection) obj;
        return !canSwitchTo(other.getSelectedFormat(), other.getSelectionReason());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /*
     * Abstract methods to implement.
     */

    @Override
    public int getSelectedIndex() {
        return selection.index;
    }

    @Override
    public void disable() {
        super.disable();
        // Pairs with enable(): the algorithm's listener is attached there and detached here.
        algorithm.detachListener();
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public void onDiscontinuity() {
    }

    @Override
    public void enable() {
        super.enable();
        algorithm.attachListener();
    }

    /**
     * Evaluates the queue and allows to discard queued chunks of disabled tracks
     * or of SD quality below the current selection.
     *
     * @see #updateSelectedTrack(long, long, long, List, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[])
     */
    @Override
    public synchronized int evaluateQueueSize(final long positionUs, final List<? extends com.google.android.exoplayer2.source.chunk.MediaChunk> queue) {
        // Reason 2 freezes the choice. Keep every queued chunk and let updateSelectedTrack() evaluate on its own.
        if (queue.isEmpty() || selection.reason == C.SELECTION_REASON_MANUAL) {
            selectedInQueue = false;
            return queue.size();
        }
        AbrConfiguration abrConfig = context.getAbrConfig();
        float speed = context.getSpeed();
        int queueSize = queue.size();
        long bufferSize = obtainBuffered(queueSize, queue, positionUs, speed);
        boolean canEval = bufferSize >= abrConfig.minDurationToRetainAfterDiscardUs;
        // Discarding for disabled tracks only applies when some, but not all, tracks are disabled.
        boolean canDiscard = (enabledCount != 0) && (enabledCount != tracks.length);
        if (!canEval && !canDiscard) {
            selectedInQueue = false;
            return queueSize;
        }
        this.selection = algorithm.evaluate(positionUs, bufferSize, SystemClock.elapsedRealtime(), null);
        // The decision made here is reused by the next updateSelectedTrack() call instead of evaluating twice.
        selectedInQueue = true;
        Format format = getFormat(selection.index);

        // In case of manual initial selection skip queue evaluation.
        if (selection.reason != C.SELECTION_REASON_MANUAL) {
            for (int i = 0; i < queueSize; i++) {
                com.google.android.exoplayer2.source.chunk.MediaChunk chunk = queue.get(i);
                Format chunkFormat = chunk.trackFormat;
                long timeToLoadChunkSec = obtainTimeToLoad(i, chunk, positionUs, speed);
                // Only chunks that have not started playing can be dropped. Returning i keeps
                // chunks 0 to i - 1.
                if (positionUs < chunk.startTimeUs) {
                    // Remove chunks for disabled quality
                    if (canDiscard) {
                        int trackIndex = indexOf(chunkFormat);
                        if (trackIndex != -1) {
                            // isTrackEnabled returns true for a track marked disabled. The queue
                            // is cut only if some track j is both not disabled and passes !isBlacklisted(j,
                            // nowMs), so there is something to load instead.
                            if (isTrackEnabled(trackIndex)) {
                                long nowMs = SystemClock.elapsedRealtime();
                                for (int j = 0; j < trackDisabled.length; j++) {
                                    if (!trackDisabled[j] && !isBlacklisted(j, nowMs)) {
                                        String message = "Disabled track: reduced queue size from " + queueSize + " to " + i;
                                        Logger.debug(TAG, message);
                                        return i;
                                    }
                                }
                            }
                        }
                    }

                    // Discard SD chunks below the selected quality
                    if (canEval && enabledCount > 1) {
                        // Only chunks that start at least minDurationForQueueEvaluationUs ahead,
                        // after speed weighting, are dropped; nearer chunks stay.
                        if (timeToLoadChunkSec >= abrConfig.minDurationToRetainAfterDiscardUs) {
                            if (chunkFormat.bitrate < format.bitrate) {
                                // A chunk counts as SD only when height and width are both known (not Format.NO_VALUE),
                                // height is below 720 and width is below 1280. For example, height 480 with width
                                // 854 qualifies, while height 720 does not.
                                boolean sdQuality = (chunkFormat.height != Format.NO_VALUE) &&
                                        (chunkFormat.height < 720) &&
                                        (chunkFormat.width != Format.NO_VALUE) &&
                                        (chunkFormat.width < 1280);
                                if (sdQuality && chunkFormat.height < format.height) {
                                    String message = "SD track: reduced queue size from " + queueSize + " to " + i;
                                    Logger.debug(TAG, message);
                                    return i;
                                }
                            }
                        }
                    }
                }
            }
        }
        return queueSize;
    }

    /**
     * Compute the buffered duration of the queue, weighted by the playback speed.
     *
     * @param queueSize The size of the queue.
     * @param queue     The queue describing all buffered chunks.
     * @param time      The current time.
     * @param speed     The playback speed.
     * @return The buffered duration.
     */
    private long obtainBuffered(int queueSize, List<? extends com.google.android.exoplayer2.source.chunk.MediaChunk> queue, long time, float speed) {
        // Precondition: the queue is not empty, which evaluateQueueSize() checks before calling.
        long last = queue.get(queueSize - 1).endTimeUs;
        return com.google.android.exoplayer2.util.Util.getMediaDurationForPlayoutDuration(last - time, speed);
    }

    /**
     * Returns the time to load in microseconds weighted by speed.
     *
     * @param index The chunk index.
     * @param chunk The chunk.
     * @param time  The current time.
     * @param speed The playback speed.
     * @return The time until the chunk starts.
     */
    private long obtainTimeToLoad(final int index, final com.google.android.exoplayer2.source.chunk.MediaChunk chunk, final long time, final float speed) {
        long began = chunk.startTimeUs;
        return com.google.android.exoplayer2.util.Util.getMediaDurationForPlayoutDuration(began - time, speed);
    }

    /**
     * Evaluates the selection algorithm and reports the selected track.
     *
     * @see #evaluateQueueSize(long, List)
     */
    @Override
    public void updateSelectedTrack(long positionUs, long bufferedDurationUs, long availableDurationUs, List<? extends com.google.android.exoplayer2.source.chunk.MediaChunk> queue, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators) {
        AbrConfiguration abrConfig = context.getAbrConfig();
        // A frozen selection is reported as is and the algorithm is not run.
        if (selection.reason == C.SELECTION_REASON_MANUAL && (abrConfig.manualSelection != null || abrConfig.keepInitialSelection)) {
            logSelectionState(bufferedDurationUs);
            PlayerController playerController = context.player;
            if (playerController != null) {
                long applicationMediaClock = context.player.getPlaybackClock().getBitrateEstimate();
                playerController.getEventDispatcher().notifyTrackQualityChanged(playerController, selection.index, 2, "Manual Selection", bufferedDurationUs, applicationMediaClock);
            }
            return;
        }

        long nowMs = SystemClock.elapsedRealtime();
        // Skip evaluation when evaluateQueueSize() already evaluated. Only evaluateQueueSize() clears selectedInQueue.
        if (!selectedInQueue) {
            this.selection = algorithm.evaluate(positionUs, bufferedDurationUs, nowMs, chunkIterators);
        }
        // When the chosen index fails isBlacklisted() or is marked disabled, lower indices are searched first,
        // then higher ones. If none qualify, the selection is left unchanged.
        if (isBlacklisted(selection.index, nowMs) || isTrackEnabled(selection.index)) {
            // Find next closest enabled track - first step downwards
            int i = selection.index;
            while (i >= 0) {
                if (!isBlacklisted(i, nowMs) && !isTrackEnabled(i)) {
                    break;
                }
                i--;
            }
            if (i < 0) {
                // Find next closest enabled track - second step upwards
                i = selection.index;
                while (i < (length())) {
                    if (!isBlacklisted(i, nowMs) && !isTrackEnabled(i)) {
                        break;
                    }
                    i++;
                }
            }
            if (i >= 0 && i < length()) {
                // Only the index and label change; reason and bandwidth are kept from the
                // decision.
                this.selection = this.selection.withIndex(i, "Current selection blacklisted switch from " + selection.index + " to " + i);
            }
        }
        logSelectionState(bufferedDurationUs);
        PlayerController playerController = context.player;
        if (playerController != null) {
            PlayerEventDispatcher playerEventDispatcher = playerController.getEventDispatcher();
            // A negative bandwidth means no measurement, so the configured initial bandwidth is
            // reported instead.
            playerEventDispatcher.notifyTrackQualityChanged(playerController, selection.index, selection.reason, selection.label, bufferedDurationUs, selection.bandwidth < 0 ? abrConfig.maxInitialBitrate : selection.bandwidth);
        }
    }

    @Override
    public int getSelectionReason() {
        return selection.reason;
    }

    /*
     * Implement different adaptation algorithms.
     */

    private static class SelectionDecision {

        final int index;
        final int reason;
        final String label;
        final long bandwidth;

        private SelectionDecision(int index, int reason, String label, long bandwidth) {
            this.index = index;
            this.reason = reason;
            this.label = label;
            this.bandwidth = bandwidth;
        }

        /**
         * Decisions are immutable. withIndex and withReason copy the other fields but always
         * replace the label.
         */
        SelectionDecision withIndex(int index, String message) {
            return new SelectionDecision(index, this.reason, message, this.bandwidth);
        }

        SelectionDecision withReason(int reason, String message) {
            return new SelectionDecision(this.index, reason, message, this.bandwidth);
        }

    }

    private abstract class SelectionAlgorithm {

        @NonNull
        VideoTrackSelection owner;

        SelectionAlgorithm(@NonNull VideoTrackSelection owner) {
            this.owner = owner;
        }

        /**
         * This algorithm can be used to abort an ongoing download. The decision logic can be
         * based on capacity changes, current samples or the local state of the algorithm.
         *
         * @return Whether we should cancel an ongoing download.
         */
        abstract boolean shouldAbort(long positionSec, long forwardCapacity, long nowMillis);

        /**
         * Invoked when the track selection is disabled.
         * This is invoked in {@link VideoTrackSelection#disable()}.
         */
        void detachListener() {
            // Can be used by sub classes if there is an actual listener to attach.
        }

        /**
         * Invoked when the track selection is enabled.
         * This is invoked in {@link VideoTrackSelection#enable()}.
         */
        void attachListener() {
            // Can be used by sub classes if there is an actual listener to attach.
        }

        /**
         * This method might return the bandwidth meter that measures the download speed.
         *
         * @return An instance of the internally used bandwidth meter.
         */
        com.google.android.exoplayer2.upstream.BandwidthMeter getDataSource() {
            return null;
        }

        /**
         * Evaluate the reported context and decide for a quality.
         *
         * @return The {@link SelectionDecision decision} the algorithm made.
         */
        abstract SelectionDecision evaluate(long positionSec, long forwardCapacity, long nowMillis, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators);

    }

    private class BandwidthAlgorithm extends SelectionAlgorithm {

        @NonNull
        private final com.google.android.exoplayer2.upstream.BandwidthMeter dataSource;

        /**
         * Constructs the {@link BandwidthAlgorithm}.
         * <p>
         * The {@link #dataSource} is determined in the following order:
         * <ol>
         *     <li>Use the bandwidth meter of {@link PlayerController#getPlaybackClock()}</li>
         *     <li>Use the given {@code bandwidthMeter} if it has the default meter type.</li>
         *     <li>Construct a new bandwidth meter</li>
         * </ol>
         */
        BandwidthAlgorithm(@NonNull VideoTrackSelection owner, @Nullable com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter) {
            super(owner);
            // A meter already on the player's playback clock takes priority over the given one.
            if (context.player != null && context.player.getPlaybackClock().getDelegate() != null) {
                dataSource = context.player.getPlaybackClock().getDelegate();
            } else if (bandwidthMeter instanceof com.google.android.exoplayer2.upstream.DefaultBandwidthMeter) {
                dataSource = bandwidthMeter;
            } else {
                dataSource = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(PlayerSDK.getContext())
                        .setSlidingWindowMaxWeight(context.getAbrConfig().percentileWeight)
                        .setInitialBitrateEstimate(context.getAbrConfig().maxInitialBitrate)
                        .build();
            }
        }

        @Override
        public boolean shouldAbort(long positionSec, long forwardCapacity, long nowMillis) {
            // This plain bandwidth based algorithm is currently unable to abort.
            return false;
        }

        @Override
        void detachListener() {
            // A BandwidthMeterWrapper is never installed on or removed from the playback clock by
            // this algorithm.
            if (!(dataSource instanceof BandwidthMeterWrapper) && context.player != null) {
                context.player.getPlaybackClock().setDelegate(null);
            }
        }

        @Override
        void attachListener() {
            if (!(dataSource instanceof BandwidthMeterWrapper) && context.player != null) {
                context.player.getPlaybackClock().setDelegate(dataSource);
            }
        }

        @Nullable
        @Override
        com.google.android.exoplayer2.upstream.BandwidthMeter getDataSource() {
            return dataSource;
        }

        @Override
        public SelectionDecision evaluate(long positionSec, long forwardCapacity, long nowMillis, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators) {
            int currentIdx = selection.index;
            AbrConfiguration abrConfig = owner.context.getAbrConfig();
            long estimatedBitrate = dataSource.getBitrateEstimate();
            // An estimate exactly equal to initialBandwidth is taken as no measurement yet. In
            // that case the fraction is not applied and the manual initial choices below apply.
            boolean isUnknown = estimatedBitrate == abrConfig.maxInitialBitrate;
            if (!isUnknown) {
                // We apply a given fraction to the estimated bandwidth
                estimatedBitrate = (long) (estimatedBitrate * abrConfig.bandwidthFraction);
            }
            // 1. manual initial selection
            if (isUnknown || abrConfig.keepInitialSelection) {
                // Negative values other than -1000 and -2000 fall through to the bandwidth search.
                int requestedIndex = abrConfig.initialTrackSelection;
                if (requestedIndex == -1000) {
                    return new SelectionDecision(owner.tracks.length - 1, C.SELECTION_REASON_INITIAL, "Manual initial Lowest Quality", -1L);
                } else if (requestedIndex == -2000) {
                    return new SelectionDecision(0, C.SELECTION_REASON_INITIAL, "Manual initial Highest Quality", -1L);
                } else if (requestedIndex >= 0) {
                    return new SelectionDecision(requestedIndex, C.SELECTION_REASON_INITIAL, "Manual initial Index " + abrConfig.initialTrackSelection, -1L);
                }
            }
            // 2. evaluate best match, falling back to the last format
            float speed = context.getSpeed();
            int selected = -1;
            for (int i = 0; i < owner.length; i++) {
                // The required bitrate is scaled by playback speed. At speed 2, a value of
                // 3,000,000 needs an estimate of at least 6,000,000. The first index that fits is
                // taken.
                int bitrate = Math.round(owner.getFormat(i).bitrate * speed);
                if (bitrate <= estimatedBitrate) {
                    selected = i;
                    break;
                }
            }
            if (selected < 0) {
                // If no index fits, the last one is used. Math.max keeps the result at 0 when
                // owner.length is 0.
                selected = Math.max(owner.length - 1, 0);
            }
            // 3. check if the buffer allows to switch quality
            if (currentIdx >= 0) {
                Format format = getFormat(currentIdx);
                int nextBitrate = getFormat(selected).bitrate;
                int currentBitrate = format.bitrate;
                // Stay on the current index in two cases. One is raising the bitrate with less
                // than minDurationQualityIncreaseUs buffered. The other is lowering it with at
                // least maxDurationQualityDecreaseUs buffered.
                if (nextBitrate > currentBitrate && forwardCapacity < abrConfig.minDurationForQualityIncreaseUs) {
                    return new SelectionDecision(currentIdx, C.SELECTION_REASON_ADAPTIVE, "Unchanged because Buffer < Min-Duration-For-Quality-Increase", estimatedBitrate);
                } else if (nextBitrate < currentBitrate && forwardCapacity >= abrConfig.maxDurationForQualityDecreaseUs) {
                    return new SelectionDecision(currentIdx, C.SELECTION_REASON_ADAPTIVE, "Unchanged because Buffer >= Max-Duration-For-Quality-Decrease", estimatedBitrate);
                }
            }
            // 4. bandwidth based selection
            return new SelectionDecision(selected, isUnknown ? C.SELECTION_REASON_INITIAL : C.SELECTION_REASON_ADAPTIVE, "Bandwidth Based", isUnknown ? -1L : estimatedBitrate);
        }

    }

    private class CommonAbrAlgorithm extends SelectionAlgorithm {

        /**
         * This is the common ABR implementation.
         */
        @Nullable
        private CommonAbr commonAbr;

        /**
         * This is the state object that is constantly updated over time.
         */
        @NonNull
        private State state;

        @NonNull
        private final SlidingBandwidthMeter estimator;

        /**
         * The length of the current chunk in milliseconds. This value is continuously updated based on the
         * evaluated queue chunks. This is used in {@link #evaluate} and {@link #shouldAbort(long, long, long)}.
         */
        long chunkDurationSec = 0;

        /**
         * The abort decision if the last call to {@link #shouldAbort(long, long, long)} indicated a possible
         * abort. It is consumed by the next call to {@link #evaluate}.
         */
        private long pendingAbortIndex = -1;

        CommonAbrAlgorithm(@NonNull VideoTrackSelection owner, @Nullable com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter) {
            super(owner);
            state = new State();
            // Formats are added from the last index down to 0, so the library's index 0 is this
            // selection's last index and its order is the reverse of the reported one.
            // translateIndex and the manual branches in evaluate rely on this.
            for (int i = owner.length - 1; i >= 0; i--) {
                state.addFormat(toAbrFormat(owner.getFormat(i)));
            }
            if (bandwidthMeter instanceof SlidingBandwidthMeter) {
                estimator = (SlidingBandwidthMeter) bandwidthMeter;
            } else {
                estimator = new SlidingBandwidthMeter.BandwidthEstimatorBuilder()
                        .setDefaultBitrateEstimate(context.getAbrConfig().maxInitialBitrate)
                        .setEstimateFraction(context.getAbrConfig().bandwidthFraction)
                        .setPercentileWeight(context.getAbrConfig().percentileWeight)
                        .setPercentile(context.getAbrConfig().percentile)
                        .setByteThreshold(context.getAbrConfig().bytesThreshold)
                        .setTimeThreshold(context.getAbrConfig().timeThresholdMs)
                        .setMinSampledBytes(context.getAbrConfig().minSampledBytes)
                        .setPlayerController(context.player)
                        .setEstimatorListener(new SlidingBandwidthMeter.BandwidthEstimatorListener() {
                            @Override
                            public void onEstimate(long countBytes, long elapsedTimeMs, long bitrateEstimate) {
                                AbrConfiguration abrConfig = context.getAbrConfig();
                                if (selection.reason == C.SELECTION_REASON_MANUAL && abrConfig != null && abrConfig.manualSelection != null) {
                                    // Skip abort evaluation for a manual selection
                                    return;
                                }
                                // This goes through the owner's algorithm field. Under trickplay
                                // the TrickplayAlgorithm decides, and without a delegate it never
                                // aborts.
                                if (algorithm.shouldAbort(bitrateEstimate, elapsedTimeMs, countBytes)) {
                                    if (context.playbackSource != null) {
                                        // ExoPlayer 2.14 cancels the running chunk load through the
                                        // track selection (shouldCancelChunkLoad below).
                                        context.cancelChunkLoad = true;
                                    }
                                }
                            }
                        })
                        .build();
            }
            commonAbr = new CommonAbr();
            Configuration configuration = new Configuration();
            // The library takes milliseconds, so microsecond settings are converted. The remaining
            // entries are fixed values.
            configuration.put("minDurationQualityIncreaseMs", String.valueOf(TimeUtils.microsToMillis(context.getAbrConfig().minDurationForQualityIncreaseUs)));
            configuration.put("maxDurationQualityDecreaseMs", String.valueOf(TimeUtils.microsToMillis(context.getAbrConfig().maxDurationForQualityDecreaseUs)));
            configuration.put("abortedDownloadPenalty", "0.2");
            configuration.put("abortedDownloadRecovery", "0.05");
            configuration.put("bufferDegradationPenalty", String.valueOf(context.getAbrConfig().degradationPenalty));
            configuration.put("bufferDegradationRecovery", String.valueOf(context.getAbrConfig().degradationRecovery));
            configuration.put("bufferDegradationSampleSize", String.valueOf(context.getAbrConfig().minDegradationSamples));
            configuration.put("bufferDegregationSlope", "-0.05");
            configuration.put("bandwidthFractionWhenBelowMinDuration", "1.0");
            configuration.put("permitMultipleAborts", "false");

            // On failure commonAbr is set to null. evaluate then returns index 0 with reason 0,
            // and shouldAbort keeps the current index, so no abort happens.
            if (!commonAbr.create("NBA", configuration)) {
                Logger.error(TAG, "Can't create common NBA algorithm, the ABR will not work");
                commonAbr = null;
            }
        }

        /**
         * Translate an internal common ABR selection index to a reported ExoPlayer track index.
         * <p>
         * The internal common ABR indices are the inverse order from the reported ExoPlayer selection.
         */
        private int translateIndex(long index) {
            // Out-of-range library indices are clamped rather than rejected. Negatives map to
            // owner.length - 1, and anything at or past owner.length maps to 0.
            if (index < 0) {
                Logger.warn(TAG, "Can not translate index " + index + " to format. Using highest quality index " + (owner.length - 1));
                return owner.length - 1;
            }
            if (index >= owner.length) {
                Logger.warn(TAG, "Can not translate index " + index + " to format. Using lowest quality index 0");
                return 0;
            }
            // Mirror the library index into the reported order. With owner.length of 5, library index 1
            // becomes 3 and library index 4 becomes 0.
            return owner.length - 1 - (int) index;
        }

        @NonNull
        private com.branovex.abr.gen.Format toAbrFormat(@NonNull com.google.android.exoplayer2.Format format) {
            com.branovex.abr.gen.Format result = new com.branovex.abr.gen.Format();
            result.setBitrate(format.bitrate);
            result.setHeight(format.height);
            result.setWidth(format.width);
            return result;
        }

        @Override
        public boolean shouldAbort(long bandwidth, long positionSec, long forwardCapacity) {
            PlayerController playerController = context.player;
            long streamPositionSec = 0L;
            if (playerController != null) {
                streamPositionSec = playerController.getBufferedDuration();
                if (streamPositionSec < 0) {
                    // No segment downloaded yet: do nothing.
                    return false;
                }
            }

            synchronized (this) {
                boolean seeking = false;
                long windowDurationSec = 0;
                if (context.player != null) {
                    seeking = playerController.isSeeking();
                    windowDurationSec = playerController.getWindowDuration() / 1000L;
                }

                state.setSeeking(seeking);
                state.setPlaybackSpeed(context.getSpeed());
                state.setMaxBufferSizeMs(context.getBufferConfig().highMediaTimeMs);
                state.setSeekRangeEndMs(windowDurationSec);
                state.setSafeBufferSizeMs(TimeUtils.microsToMillis(context.getAbrConfig().safeBufferSizeUs));
                state.setChunkLengthMs(chunkDurationSec);
                state.setDownloadTimeFactor(context.getAbrConfig().downloadTimeFactor);

                long nowMs = SystemClock.elapsedRealtime();
                state.setNowMs(nowMs);

                // Save the previous buffer size before overwriting it, so the library sees both
                // the old and the new value.
                state.setLastBufferSizeMs(state.getCurrentBufferSizeMs());
                if (playerController != null) {
                    state.setPlayheadMs(TimeUtils.microsToMillis(playerController.getPlaybackPosition()));
                    state.setCurrentBufferSizeMs(TimeUtils.microsToMillis(streamPositionSec));
                }

                state.setLastSegmentDownloadMs(estimator.getLastTransferMs());

                int currentBitrateIdx = state.getCurrentBitrateIdx();
                long bitrateIdx = currentBitrateIdx;
                if (commonAbr != null) {
                    bitrateIdx = commonAbr.abortDownload(state, estimator, bandwidth, positionSec, forwardCapacity);
                }

                String trigger = state.getTriggerReason();
                // An abort is acted on only when the library gives a trigger reason. The new index
                // is stored and applied by the next evaluate.
                if (bitrateIdx != currentBitrateIdx && trigger != null) {
                    Logger.warn(TAG, "Abort download with trigger " + trigger + " buffer " + state.getCurrentBufferSizeMs() + " local " + streamPositionSec + " Estimate: " + FormatUtils.formatBitrate(estimator.getEstimateBps()));
                    pendingAbortIndex = bitrateIdx;
                    return true;
                } else if (bitrateIdx != currentBitrateIdx && trigger == null) {
                    Logger.warn(TAG, "Ignoring abort request without a trigger reason. The abort wanted to switch from " + currentBitrateIdx + " to " + bitrateIdx);
                }
            }

            // Reached whenever no abort is accepted. It also clears an index from an earlier
            // accepted abort that evaluate has not consumed yet.
            pendingAbortIndex = -1;

            return false;
        }

        @Override
        void detachListener() {
            if (context.player != null) {
                context.player.getPlaybackClock().setDelegate(null);
            }
        }

        @Override
        void attachListener() {
            if (context.player != null) {
                context.player.getPlaybackClock().setDelegate(estimator);
            }
        }

        @Nullable
        @Override
        com.google.android.exoplayer2.upstream.BandwidthMeter getDataSource() {
            return estimator;
        }

        @Override
        public SelectionDecision evaluate(long bandwidth, long positionSec, long forwardCapacity, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators) {
            if (commonAbr == null) {
                // Without the library, index 0 is always returned, with reason 0.
                return new SelectionDecision(0, C.SELECTION_REASON_UNKNOWN, "No C-ABR library loaded", -1L);
            }

            BitrateInfo info = estimator.getEstimateBitrateInfo();
            boolean isUnknown = info.isDefault();

            // 1. check manual selection
            if (isUnknown || context.getAbrConfig().keepInitialSelection) {
                synchronized (this) {
                    int requestedIndex = context.getAbrConfig().initialTrackSelection;
                    // per convention we use the reverse sorted format list
                    if (requestedIndex == -1000) {
                        state.setCurrentBitrateIdx(0);
                        return new SelectionDecision(owner.tracks.length - 1, C.SELECTION_REASON_INITIAL, "Manual initial Lowest Quality", -1L);
                    } else if (requestedIndex == -2000) {
                        state.setCurrentBitrateIdx(owner.tracks.length - 1);
                        return new SelectionDecision(0, C.SELECTION_REASON_INITIAL, "Manual initial Highest Quality", -1L);
                    } else if (requestedIndex >= 0) {
                        if (requestedIndex < owner.tracks.length) {
                            // per convention we use the reverse sorted format list
                            state.setCurrentBitrateIdx(owner.tracks.length - 1 - requestedIndex);
                        } else {
                            Logger.warn(TAG, "Can not translate initial track selection " + requestedIndex + " to valid format. Using index 0 for internal selection");
                            state.setCurrentBitrateIdx(0);
                            requestedIndex = owner.tracks.length - 1;
                        }
                        return new SelectionDecision(requestedIndex, C.SELECTION_REASON_INITIAL, "Manual initial Index " + requestedIndex, -1L);
                    }
                }
            }

            long estimatedBitrate = info.getBitrate();

            // A pending abort takes precedence over a regular evaluation and is consumed exactly
            // once, reported with reason 10100. Chunk duration and the rest of the state are not
            // refreshed on this path.
            if (pendingAbortIndex >= 0) {
                synchronized (this) {
                    long selectedQualityIndex = pendingAbortIndex;
                    if (selectedQualityIndex != state.getCurrentBitrateIdx()) {
                        state.setQualitySwitchCount(state.getQualitySwitchCount() + 1);
                    }
                    state.setPreviousBitrateIdx(state.getCurrentBitrateIdx());
                    state.setCurrentBitrateIdx((int) selectedQualityIndex);
                    pendingAbortIndex = -1;
                    return new SelectionDecision(translateIndex(selectedQualityIndex), 10100, "C-ABR " + state.getTriggerReason(), estimatedBitrate);
                }
            }

            // Sync the chunk duration.
            if (chunkIterators != null) {
                // Find the first iterator that is next
                for (com.google.android.exoplayer2.source.chunk.MediaChunkIterator chunkIterator : chunkIterators) {
                    // Only the first iterator with a next chunk and valid bounds is used. For
                    // bounds 0 and 4,000,000 the stored value is 4000, which is what
                    // setChunkLengthMs receives.
                    if (chunkIterator != null && chunkIterator.next()) {
                        long startUs = chunkIterator.getChunkStartTimeUs();
                        long endUs = chunkIterator.getChunkEndTimeUs();
                        // If both are valid calculate the duration
                        if (startUs >= 0 && endUs >= 0) {
                            long duration = endUs - startUs;
                            chunkDurationSec = duration / 1000L;
                            break;
                        }
                    }
                }
            }

            synchronized (this) {
                boolean seeking = false;
                long windowDurationSec = 0;
                boolean isBufferingState = false;
                boolean isPlaying = true; // always run before we get an initial state
                if (context.player != null) {
                    seeking = context.player.isSeeking();
                    windowDurationSec = context.player.getWindowDuration() / 1000L;
                    isBufferingState = context.player.getPlaybackState() == PlayerController.State.Buffering;
                    isPlaying = context.player.getPlaybackState() == PlayerController.State.Pausing || context.player.getPlaybackState() == PlayerController.State.Playing;
                }

                state.setSeeking(seeking);
                state.setPlaybackSpeed(context.getSpeed());
                state.setMaxBufferSizeMs(context.getBufferConfig().highMediaTimeMs);
                state.setSeekRangeEndMs(windowDurationSec);
                state.setSafeBufferSizeMs(TimeUtils.microsToMillis(context.getAbrConfig().safeBufferSizeUs));
                state.setChunkLengthMs(chunkDurationSec);
                state.setDownloadTimeFactor(context.getAbrConfig().downloadTimeFactor);

                // forwardCapacity holds the elapsed-realtime milliseconds passed by the caller.
                state.setNowMs(forwardCapacity);
                // bandwidth holds the playback position in microseconds, converted here.
                state.setPlayheadMs(TimeUtils.microsToMillis(bandwidth));

                state.setLastBufferSizeMs(state.getCurrentBufferSizeMs());

                state.setPlaying(isPlaying);
                // While buffering, the library is told the buffer is empty, whatever is queued.
                if (isBufferingState) {
                    state.setCurrentBufferSizeMs(0L);
                } else {
                    // positionSec holds the buffered duration in microseconds.
                    state.setCurrentBufferSizeMs(TimeUtils.microsToMillis(positionSec));
                }

                state.setLastSegmentDownloadMs(estimator.getLastTransferMs());

                long selectedQualityIndex = commonAbr.evaluate(state, estimator);

                // In case we were invoked asynchronously we want to count the download starts differently
                if (chunkIterators == null) {
                    state.setEvaluationCounter(0L);
                }
                state.setAbortedDownloadCount(0);

                // Note that we need to do this *after* we reset the abort download count because the C-ABR does this on the next evaluate after abort
                if (selectedQualityIndex != state.getCurrentBitrateIdx()) {
                    state.setQualitySwitchCount(state.getQualitySwitchCount() + 1);
                }

                state.setPreviousBitrateIdx(state.getCurrentBitrateIdx());
                state.setCurrentBitrateIdx((int) selectedQualityIndex);
                // Reason 1 and bandwidth -1 while the estimator still reports its default, as in
                // BandwidthAlgorithm.
                return new SelectionDecision(translateIndex(selectedQualityIndex), info.isDefault() ? C.SELECTION_REASON_INITIAL : C.SELECTION_REASON_ADAPTIVE, "C-ABR " + state.getTriggerReason(), info.isDefault() ? -1L : estimatedBitrate);
            }
        }

    }

    /**
     * This algorithm iterates all formats.
     */
    private class IteratingAlgorithm extends SelectionAlgorithm {

        int index = -1;

        IteratingAlgorithm(@NonNull VideoTrackSelection owner) {
            super(owner);
        }

        @Override
        public boolean shouldAbort(long t, long positionSec, long forwardCapacity) {
            return false;
        }

        @Override
        SelectionDecision evaluate(long bandwidth, long positionSec, long forwardCapacity, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators) {
            // Counts down and wraps. For 3 tracks the indices are 2, 1, 0, 2, 1, and so on.
            index--;
            if (index < 0) {
                index = owner.tracks.length - 1;
            }
            return new SelectionDecision(index, C.SELECTION_REASON_ADAPTIVE, "Iterating", 0L);
        }

    }

    /**
     * This algorithm alternates between the first and the last format.
     */
    private class FlipAlgorithm extends SelectionAlgorithm {

        int lastIndex = -1;

        FlipAlgorithm(@NonNull VideoTrackSelection owner) {
            super(owner);
        }

        @Override
        public boolean shouldAbort(long t, long positionSec, long forwardCapacity) {
            return false;
        }

        @Override
        SelectionDecision evaluate(long bandwidth, long positionSec, long forwardCapacity, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators) {
            // Alternates, starting with owner.length - 1. With owner.length of 4 it gives 3, 0, 3, 0; with
            // owner.length of 1 it stays at 0.
            lastIndex = (lastIndex == -1 || lastIndex == 0) ? owner.length - 1 : 0;
            return new SelectionDecision(lastIndex, C.SELECTION_REASON_ADAPTIVE, "Flip", 0L);
        }

    }

    /**
     * This class gives access to the configurations and the state of the player.
     */
    /**
     * Cancels the chunk being loaded once after the ABR asked for an abort.
     */
    @Override
    public boolean shouldCancelChunkLoad(long playbackPositionUs, com.google.android.exoplayer2.source.chunk.Chunk loadingChunk, List<? extends com.google.android.exoplayer2.source.chunk.MediaChunk> queue) {
        boolean cancel = context.cancelChunkLoad;
        context.cancelChunkLoad = false;
        return cancel;
    }

    private static class SelectionContext {

        @Nullable
        private final PlayerController player;

        /**
         * Set when the ABR aborts a download; the next shouldCancelChunkLoad consumes it.
         */
        volatile boolean cancelChunkLoad;

        @Nullable
        private final com.google.android.exoplayer2.Renderer playbackSource;

        @Nullable
        private final PlaybackBuffer fallbackBuffer;

        @Nullable
        private final AbrConfiguration fallbackAbrConfig;

        @Nullable
        private final BufferConfiguration fallbackBufferConfig;

        /**
         * @param player The optional {@link PlayerController}.
         */
        private SelectionContext(@Nullable PlayerController player, @Nullable com.google.android.exoplayer2.Renderer playbackSource) {
            this.player = player;
            this.playbackSource = playbackSource;
            // Without a player, default configurations and a buffer are built once. With a player,
            // every getter reads it live, so changes apply on the next call.
            if (player == null) {
                fallbackBuffer = new PlaybackBuffer(new BufferConfiguration());
                fallbackAbrConfig = new AbrConfiguration.Builder().build();
                fallbackBufferConfig = new BufferConfiguration.BufferConfigurationBuilder().build();
            } else {
                fallbackBuffer = null;
                fallbackAbrConfig = null;
                fallbackBufferConfig = null;
            }
        }

        /**
         * Get the {@link AbrConfiguration} from {@link #player}.
         */
        AbrConfiguration getAbrConfig() {
            return (player != null) ? player.getAbrConfiguration() : fallbackAbrConfig;
        }

        /**
         * Get the {@link BufferConfiguration} from {@link #player}.
         */
        BufferConfiguration getBufferConfig() {
            return (player != null) ? player.getBufferConfiguration() : fallbackBufferConfig;
        }

        /**
         * Get the buffer from the {@link SelectionContext#player}.
         */
        PlaybackBuffer getBuffer() {
            return player != null ? player.getPlaybackBuffer() : fallbackBuffer;
        }

        /**
         * Read the playback speed from the {@link SelectionContext#player}.
         */
        float getSpeed() {
            // Speed 1 when there is no player.
            return (player != null) ? player.getPlaybackRate() : 1f;
        }

        /**
         * Returns the trickplay configuration while trickplay is active, otherwise {@code null}.
         */
        TrickplayConfiguration getTrickplayConfig() {
            if (player == null) {
                return null;
            } else if (player.isPlaybackSuspended()) {
                return player.getTrickplayConfiguration();
            } else {
                return null;
            }
        }

    }

    public final static class VideoTrackSelectionFactory implements com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory {

        @NonNull
        private final SelectionContext context;
        @Nullable
        private com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter;

        /**
         * Create a factory without {@link PlayerController}.
         */
        VideoTrackSelectionFactory() {
            this(null, null);
        }

        /**
         * This method initializes the factory.
         *
         * @param player The {@link PlayerController} to use during the selection phase.
         */
        VideoTrackSelectionFactory(@Nullable PlayerController player, @Nullable com.google.android.exoplayer2.Renderer playbackSource) {
            context = new SelectionContext(player, playbackSource);
        }

        private com.google.android.exoplayer2.trackselection.ExoTrackSelection createTrack(TrackGroup group, @Nullable com.google.android.exoplayer2.upstream.BandwidthMeter meter, int... tracks) {
            // A meter given by the caller wins; otherwise the one left by the previous track is
            // reused.
            bandwidthMeter = (meter != null) ? meter : bandwidthMeter;
            VideoTrackSelection track = new VideoTrackSelection(group, tracks, context, bandwidthMeter);
            // Keep the algorithm's data source for the next track this factory creates. This way a
            // CommonAbrAlgorithm's SlidingBandwidthMeter is passed on and reused rather than
            // rebuilt. Algorithms without a data source leave null here.
            bandwidthMeter = track.getDataSource();
            return track;
        }

        @Override
        public com.google.android.exoplayer2.trackselection.ExoTrackSelection[] createTrackSelections(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[] definitions, final com.google.android.exoplayer2.upstream.BandwidthMeter meter, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId, com.google.android.exoplayer2.Timeline timeline) {
            return com.google.android.exoplayer2.trackselection.TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, new com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory() {
                @Override
                public com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition) {
                    return createTrack(definition.group, meter, definition.tracks);
                }
            });
        }

        public com.google.android.exoplayer2.trackselection.ExoTrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            return createTrack(group, null, tracks);
        }

    }

    /**
     * This algorithm selects the track that is used during trickplay.
     */
    private class TrickplayAlgorithm extends SelectionAlgorithm {

        /**
         * The base algorithm. This is only set if the trickplay configuration limits the
         * track bitrate without requesting a fixed track.
         */
        private SelectionAlgorithm delegate;

        private final TrickplayConfiguration trickplayConfig;

        @NonNull
        private final com.google.android.exoplayer2.upstream.BandwidthMeter dataSource;

        /**
         * Caches the trick play selection that is computed in {@link #buildTrickplaySelection()}.
         */
        private SelectionDecision cachedSelection;

        TrickplayAlgorithm(@NonNull VideoTrackSelection owner, @NonNull TrickplayConfiguration trickplayConfig, @NonNull SelectionAlgorithm baseAlgorithm) {
            super(owner);
            this.trickplayConfig = trickplayConfig;
            // The base algorithm is kept only when trickplay sets a real bitrate cap (neither 0
            // nor Integer.MAX_VALUE) and no fixed track. Otherwise the selection is fixed.
            if (trickplayConfig.maxTrackBitrate != 0 &&
                    trickplayConfig.maxTrackBitrate != Integer.MAX_VALUE &&
                    trickplayConfig.trickplayTrack == null) {
                delegate = baseAlgorithm;
            } else {
                delegate = null;
            }
            // The data source always comes from the base algorithm, so the factory passes it on
            // even when no delegate is used.
            dataSource = baseAlgorithm.getDataSource();
        }

        @Override
        boolean shouldAbort(long positionSec, long forwardCapacity, long nowMillis) {
            return (delegate != null) ?
                    delegate.shouldAbort(positionSec, forwardCapacity, nowMillis) :
                    // Trickplay does not allow to abort downloads
                    false;
        }

        @Override
        void detachListener() {
            if (delegate != null) {
                delegate.detachListener();
            }
        }

        @Override
        void attachListener() {
            if (delegate != null) {
                delegate.attachListener();
            }
        }

        @Override
        com.google.android.exoplayer2.upstream.BandwidthMeter getDataSource() {
            return dataSource;
        }

        @Override
        SelectionDecision evaluate(long positionSec, long forwardCapacity, long nowMillis, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators) {
            if (delegate == null) {
                //There is a trickplay config, override the base selection algorithm completely
                if (cachedSelection == null) {
                    cachedSelection = buildTrickplaySelection();
                }
                return cachedSelection;
            } else {
                return delegate.evaluate(positionSec, forwardCapacity, nowMillis, chunkIterators);
            }
        }

        /**
         * Constructs a selection decision for trickplay.
         *
         * @return The {@link SelectionDecision}.
         */
        SelectionDecision buildTrickplaySelection() {
            int trickPlayIdx = -1;
            int length = length();
            VideoTrackQuality trickplayTrack = trickplayConfig.trickplayTrack;
            if (trickplayTrack != null) {
                //Search for the index of the given track format
                Format format = trickplayTrack.toFormat();
                for (int i = 0; i < length; i++) {
                    if (isSameFormat(format, getFormat(i))) {
                        trickPlayIdx = i;
                        break;
                    }
                }
            }
            // Fallback when no fixed track is set or it matched nothing. Cap 0 takes the last
            // index, Integer.MAX_VALUE takes the first, and any other cap takes the first index
            // whose e is at or below it, or else the last.
            if (trickPlayIdx == -1) {
                int maxTrackBitrate = this.trickplayConfig.maxTrackBitrate;
                if (maxTrackBitrate == 0) {
                    trickPlayIdx = length - 1;
                } else if (maxTrackBitrate != Integer.MAX_VALUE) {
                    //Find the first track within this bitrate, else the last track
                    trickPlayIdx = length - 1;
                    for (int i = 0; i < length; i++) {
                        Format format = getFormat(i);
                        if (format.bitrate <= trickplayConfig.maxTrackBitrate) {
                            trickPlayIdx = i;
                            break;
                        }
                    }
                } else {
                    trickPlayIdx = 0;
                }
            }
            // This is also stored as cachedSelection, so the constructor's call fills the cache
            // that evaluate returns.
            return cachedSelection = new SelectionDecision(trickPlayIdx,
                    C.SELECTION_REASON_TRICK_PLAY,
                    "Trickplay selection",
                    -1L);
        }
    }

}
