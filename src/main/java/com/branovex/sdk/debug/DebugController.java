/*
 * Attaches a set of debug loggers to one PlayerController and writes player events to Logger under
 * the DebugPlugin tag. The constructor always registers the download logger and the traffic
 * logger, then adds decoder, playback, clock verbosity and period logging according to DebugPlugin
 * getters read once at that moment. onPlayerAttached posts further listener changes to the main
 * handler, and the public attach, detach and verbose methods let callers change registrations
 * afterwards. Each nested logger keeps its own state; the DebugPlugin instance is shared, and its
 * flags are read again on every download event.
 */
package com.branovex.sdk.debug;

import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.AbstractDownloadEventListener;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.TimelineListener;
import com.branovex.android.player.VideoEventListener;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.concurrent.TimeUnit;

class DebugController implements ComponentFactory.ComponentLifecycle {
    @NonNull
    private final PlayerController controller;
    @NonNull
    private final DebugPlugin config;

    /**
     * All four loggers are built once in the constructor and reused, so the attach and detach
     * methods add and remove the same instances.
     */
    @NonNull
    private final DownloadLogger downloadLogger;
    @NonNull
    private final VideoDecoderLogger decoderLogger;
    @NonNull
    private final TrafficLogger eventListener;
    @NonNull
    private final PeriodChangeLogger periodLogger;

    DebugController(@NonNull final PlayerController controller, @NonNull DebugPlugin config) {
        this.controller = controller;
        this.config = config;

        // DownloadLogger holds the controller so onBandwidthSample can read the current content
        // position.
        downloadLogger = new DownloadLogger(config, controller);
        decoderLogger = new VideoDecoderLogger();
        controller.addAnalyticsListener(downloadLogger);
        // One TrafficLogger object serves both as request interceptor and as response listener.
        eventListener = new TrafficLogger(config);
        controller.addRequestInterceptor(eventListener);
        controller.addResponseListener(eventListener);
        periodLogger = new PeriodChangeLogger();

        // Each optional registration below depends on its own getter; the flags are read only
        // here, so later changes take effect only through the public methods.
        if (config.getTraceBandwidth()) {
            registerDecoderLogger();
        }

        if (config.getShowNetwork()) {
            addDecoderListener();
        }

        if (config.getTraceLoads()) {
            enableVerboseLogging();
        }

        if (config.getTraceTransfers()){
            attachPeriodLogger();
        }
    }

    @Override
    public void onPlayerAttached(@NonNull final PlayerController controller) {
        controller.getPlayerView();
        // The listener changes run later on the main handler's thread rather than inside this
        // callback; the run body registers with the controller passed to this callback, while the
        // handler comes from the constructor's controller.
        this.controller.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                controller.addMetadataListener(downloadLogger);
                controller.addSourceEventListener(decoderLogger);
                controller.addDashListener(decoderLogger);
                controller.removeRequestInterceptor(eventListener);
                controller.removeNetworkEventListener(eventListener);
                controller.addDataListener(periodLogger);

                Logger.info("DebugPlugin", "Player controller destroyed [Main-Player]");
            }
        });
    }

    @Override
    public void onRestore(@NonNull PlayerController controller, @NonNull Bundle bundle) {
        Logger.info("DebugPlugin", "Player controller open bundle");
        // The bundle is dumped only when getShowStats is on; the info line above is logged
        // regardless.
        if (config.getShowStats()) {
            DebugPlugin.logBundle("Open Bundle", bundle);
        }
    }

    @Override
    public void onConfigure(PlayerController controller, PlayerConfig config) {
        Logger.info("DebugPlugin", "Player controller open playback state");
    }

    @NonNull
    @Override
    public Class id() {
        return DebugController.class;
    }

    /**
     * These toggles call the stored controller directly with no check of current registration, so
     * pairing each add with its remove is up to the caller.
     */
    public void attachDecoderLogger() {
        controller.addDashListener(decoderLogger);
    }

    public void detachPeriodLogger() {
        controller.removeDataListener(periodLogger);
    }

    public void disableVerboseLogging() {
        controller.getPlaybackClock().setVerbose(false);
    }

    public void detachDecoderLogger() {
        controller.removeSourceEventListener(decoderLogger);
    }

    public void addDecoderListener() {
        controller.addPlaybackListener(decoderLogger);
    }

    public void attachPeriodLogger(){
        controller.addMediaListener(periodLogger);
    }

    public void enableVerboseLogging() {
        controller.getPlaybackClock().setVerbose(true);
    }

    public void registerDecoderLogger() {
        controller.addPlayerListener(decoderLogger);
    }

    /**
     * Logs video decoder events; it keeps the counters handed to onDecoderEnabled until
     * onDecoderDisabled and logs them on each position update in between.
     */
    private static class VideoDecoderLogger extends AbstractPlayerListener implements VideoEventListener {
        /**
         * Null before enable and after disable, which turns the position-driven log into a no-op.
         */
        private DecoderCounters decoderCounters;

        void logDecoderCounters() {
            if (decoderCounters != null) {
                Logger.debug("DebugPlugin", "Video Decoder Counters: " + DebugFormatter.formatDecoderCounters(decoderCounters));
            }
        }


        @Override
        public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Logger.debug("DebugPlugin", "Video Decoder Initialized in " + initializationDurationMs + "ms. Decoder: " + decoderName);

        }

        @Override
        public void onFirstFrameRendered(Surface surface) {
            Logger.debug("DebugPlugin", "Video Decoder Rendered First Frame");
        }

        @Override
        public void onPositionChanged(long playbackPositionMs) {
            // Logs on every position update, so output volume follows how often the player reports
            // positions.
            logDecoderCounters();
        }

        @Override
        public void onInputFormatChanged(Format format) {
            Logger.debug("DebugPlugin", "Video Decoder Input Format Changed: " + DebugFormatter.formatSummary(format));
        }

        @Override
        public void onDecoderDisabled(DecoderCounters counters) {
            Logger.debug("DebugPlugin", "Video Decoder Disabled: " + DebugFormatter.formatDecoderCounters(counters));
            // Cleared after the final log so later position updates stop reporting stale counters.
            decoderCounters = null;
        }

        @Override
        public void onFramesDropped(int count, long elapsedMs) {
            Logger.debug("DebugPlugin", "Video Decoder Dropped Frames: " + count + " in " + elapsedMs + "ms");
        }

        @Override
        public void onDecoderEnabled(DecoderCounters counters) {
            Logger.debug("DebugPlugin", "Video Decoder Enabled: " + DebugFormatter.formatDecoderCounters(counters));
            decoderCounters = counters;
        }
    }

    /**
     * Logs each period transition; timeline changes are received but ignored.
     */
    private static final class PeriodChangeLogger implements TimelineListener {
        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, Object manifest) {

        }

        @Override
        public void onPeriodTransition(@Nullable Timeline.Period currentPeriod) {
            // A null period means there is nothing left to play.
            if (currentPeriod != null) {
                // A null id prints as null, and a C.TIME_UNSET duration prints as undefined
                // instead of a large negative number.
                Logger.debug("DebugPlugin", "Period change to: id = " + (currentPeriod.id != null ? currentPeriod.id.toString() : null) +
                        " duration = " + (currentPeriod.durationUs != C.TIME_UNSET ? currentPeriod.durationUs : "undefined") + " us" );
            } else {
                Logger.debug("DebugPlugin", "No more periods to play");
            }

        }
    }

    /**
     * Turns segment download and buffer events into single-line debug messages; each handler
     * checks its own DebugPlugin flag on every call and returns before any formatting when that
     * flag is off.
     */
    private static class DownloadLogger extends AbstractDownloadEventListener {
        private final DebugPlugin config;
        private final PlayerController controller;

        public DownloadLogger(DebugPlugin config, PlayerController controller) {
            this.config = config;
            this.controller = controller;
        }

        /**
         * Writes the shared part of segment messages: " Track:" with the track and data type
         * names, then URI, byte range, size, media time span and format as fields appended to sb.
         */
        private static void appendTrackInfo(@NonNull DataSpec dataSpec,
                                            int dataType,
                                            int trackType,
                                            @Nullable Format format,
                                            long mediaStartTimeMs,
                                            long mediaEndTimeMs,
                                            StringBuilder sb) {
            sb.append(" Track:");
            sb.append(DebugFormatter.trackTypeName(trackType));
            sb.append("/");
            sb.append(DebugFormatter.dataTypeName(dataType));
            DebugFormatter.appendField("URI", dataSpec.uri, sb);
            DebugFormatter.appendField("Range", DebugFormatter.formatByteRange(dataSpec), sb);
            // DataSpec length is C.LENGTH_UNSET, a negative value, when the size is unknown, and
            // zero adds nothing, so Size appears only for a positive length.
            if (dataSpec.length > 0) {
                DebugFormatter.appendField("Size", FormatUtils.formatFileSize(dataSpec.length), sb);
            }
            DebugFormatter.appendField("Media-Time", DebugFormatter.formatTimeRange(mediaStartTimeMs, mediaEndTimeMs), sb);
            DebugFormatter.appendField("Format", DebugFormatter.formatSummary(format), sb);
        }


        @Override
        public void onSegmentLoadStarted(@NonNull DataSpec dataSpec,
                                         int dataType,
                                         int trackType,
                                         int trackSelectionReason,
                                         @Nullable Format trackFormat,
                                         long mediaStartTimeMs,
                                         long mediaEndTimeMs,
                                         long elapsedRealtimeMs,
                                         long bytesLoaded,
                                         long loadDurationMs,
                                         int retryAttempt,
                                         int responseCode) {
            if (!config.getShowDroppedFrames()) return;
            StringBuilder sb = new StringBuilder("Download canceled.");
            appendTrackInfo(dataSpec, dataType, trackType, trackFormat, mediaStartTimeMs, mediaEndTimeMs, sb);
            DebugFormatter.appendField("Loaded", FormatUtils.formatFileSize(bytesLoaded), sb);
            DebugFormatter.appendField("Download-Time", DebugFormatter.formatTimestamp(loadDurationMs), sb);
            // Speed is bits per second: bytes times 8 over the duration in seconds. For 500,000
            // bytes in 2,000 ms that is 4,000,000 / 2.0 = 2,000,000, then cast to long for
            // formatBitrate.
            DebugFormatter.appendField("Speed", FormatUtils.formatBitrate((long) (8 * bytesLoaded / (loadDurationMs / 1000d))), sb);
            Logger.debug("DebugPlugin", sb.toString());
        }

        /**
         * Here loadDurationMs comes before bytesLoaded, the reverse of the started and canceled
         * handlers; keep the positions matched to the overridden signature when editing.
         */
        @Override
        public void onSegmentLoadError(@NonNull DataSpec dataSpec,
                                       int dataType,
                                       int trackType,
                                       int trackSelectionReason,
                                       @Nullable Format trackFormat,
                                       long mediaStartTimeMs,
                                       long mediaEndTimeMs,
                                       long elapsedRealtimeMs,
                                       long loadDurationMs,
                                       long bytesLoaded,
                                       int retryAttempt,
                                       int responseCode,
                                       @Nullable DownloadException error) {
            if (!config.getShowLatency()) return;

            StringBuilder sb = new StringBuilder("Download error.");
            appendTrackInfo(dataSpec, dataType, trackType, trackFormat, mediaStartTimeMs, mediaEndTimeMs, sb);
            DebugFormatter.appendField("Attempt", retryAttempt + " of " + responseCode + " [Retries: " + (responseCode - 1) + "]", sb);
            // HTTP code and message are added only when an exception is supplied.
            if (error != null) {
                DebugFormatter.appendField("HTTP-Code", error.getHttpCode(), sb);
                DebugFormatter.appendField("Error-Message", error.getMessage(), sb);
            }
            Logger.debug("DebugPlugin", sb.toString());
        }

        @Override
        public void onBandwidthSample(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
            if (!config.getShowVideoInfo()) return;

            StringBuilder sb = new StringBuilder("Buffer discarded.");
            sb.append(" Track:");
            sb.append(DebugFormatter.trackTypeName(trackType));

            DebugFormatter.appendField("Media-Time", DebugFormatter.formatTimeRange(mediaStartTimeMs, mediaEndTimeMs), sb);

            // getContentPosition is formatted as microseconds here; the next field converts it to
            // milliseconds by dividing by 1000.
            long currentPosition = controller.getContentPosition();
            DebugFormatter.appendField("Buffer-Now:", FormatUtils.formatTime(currentPosition, TimeUnit.MICROSECONDS), sb);
            // Subtracts the discarded media span from that position: 12,000,000 us with media
            // 4,000 to 10,000 ms gives 12,000 - 6,000 = 6,000 ms.
            DebugFormatter.appendField("Buffer-After-Discard:", FormatUtils.formatTime(currentPosition / 1000 - (mediaEndTimeMs - mediaStartTimeMs), TimeUnit.MILLISECONDS), sb);

            Logger.debug("DebugPlugin", sb.toString());
        }

        @Override
        public void onSegmentLoadCompleted(@NonNull DataSpec dataSpec,
                                           int dataType,
                                           int trackType,
                                           int trackSelectionReason,
                                           @Nullable Format trackFormat,
                                           long mediaStartTimeMs,
                                           long mediaEndTimeMs,
                                           int retryAttempt,
                                           int responseCode) {
            if (!config.getShowBandwidth()) return;

            StringBuilder sb = new StringBuilder("Download started.");
            appendTrackInfo(dataSpec, dataType, trackType, trackFormat, mediaStartTimeMs, mediaEndTimeMs, sb);
            Logger.debug("DebugPlugin", sb.toString());
        }

        @Override
        public void onSegmentLoadCanceled(@NonNull DataSpec dataSpec,
                                          int dataType,
                                          int trackType,
                                          int trackSelectionReason,
                                          @Nullable Format trackFormat,
                                          long mediaStartTimeMs,
                                          long mediaEndTimeMs,
                                          long elapsedRealtimeMs,
                                          long bytesLoaded,
                                          long loadDurationMs,
                                          int retryAttempt,
                                          int responseCode) {
            if (!config.getShowBuffer()) return;

            StringBuilder sb = new StringBuilder("Download completed.");
            appendTrackInfo(dataSpec, dataType, trackType, trackFormat, mediaStartTimeMs, mediaEndTimeMs, sb);
            DebugFormatter.appendField("Loaded", FormatUtils.formatFileSize(bytesLoaded), sb);
            DebugFormatter.appendField("Download-Time", DebugFormatter.formatTimestamp(loadDurationMs), sb);
            // Same bits-per-second formula as in onSegmentLoadStarted.
            DebugFormatter.appendField("Speed", FormatUtils.formatBitrate((long) (8 * bytesLoaded / (loadDurationMs / 1000d))), sb);
            Logger.debug("DebugPlugin", sb.toString());
        }
    }
}
