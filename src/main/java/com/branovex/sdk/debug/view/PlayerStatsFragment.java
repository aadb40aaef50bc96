/*
 * Shows a live table of playback statistics and quality-of-experience scores for the player
 * supplied by the hosting activity. Three listeners registered in onStart feed it: decoder format
 * changes count rendition switches and open a new StatsSegment per distinct format, player state
 * changes time startup, buffering and seeking and move the newest segment between playing and
 * buffering time, and video quality changes are counted. After most events updateMetrics folds all
 * segments into averages and four scores, while a 500 ms main-thread poll reports the buffered
 * duration and size. Every value goes through setMetric, so the rows built by resetMetrics must
 * exist before any listener fires.
 */
package com.branovex.sdk.debug.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.AbstractVideoRendererListener;
import com.branovex.android.player.PlaybackEventListener;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerView2;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.sdk.debug.R;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Clock;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerStatsFragment extends BaseListFragment<PlayerStatsFragment.Metric> {
    public static final String qoeScoreLabel = "QoE Score";
    public static final String renditionSwitchesLabel = "Rendition Switches";
    public static final String currentBufferTimeLabel = "Current Buffer (Time)";
    public static final String currentBufferSizeLabel = "Current Buffer (Size)";
    public static final String lastBufferingTimeLabel = "Last Buffering Time";
    public static final String seekingTimeLabel = "Seeking Time";
    public static final String bufferingTimeLabel = "Buffering Time";
    public static final String stateLabel = "State";
    public static final String videoCodecLabel = "Video Codec";
    public static final String codecInitTimeLabel = "Codec Init Time";
    public static final String rebufferEventsLabel = "Rebuffer Events";
    public static final String startTimeLabel = "Start Time";
    public static final String rebufferPercentageLabel = "Rebuffer Percentage";
    public static final String avgBitrateLabel = "Avg Bitrate";
    public static final String avgSwitchMagnitudeLabel = "Avg Switch Magnitude";
    public static final String bitrateScoreLabel = "Bitrate Score";
    public static final String rebufferScoreLabel = "Rebuffer Score";
    public static final String switchScoreLabel = "Switch Score";
    public static final String magnitudeScoreLabel = "Magnitude Score";

    /**
     * Time source for segment bookkeeping and the first-format and first-state stamps; buffering
     * intervals in onStateChanged are timed with SystemClock instead.
     */
    private final Clock clock = Clock.DEFAULT;
    private PlayerView2 playerSession;
    private int renditionSwitchCount;
    /**
     * Starts at -1 so the first completed buffering that was not caused by a seek, normally the
     * startup load, brings the shown count to 0 rather than 1.
     */
    private int rebufferCount = -1;
    private int upSwitchCount;
    private int downSwitchCount;
    /**
     * Filled by resetMetrics; setMetric looks rows up here, and each Metric's index is its adapter
     * position.
     */
    private final Map<String, Metric> metricsByLabel = new HashMap<>();
    /**
     * Fills the codec rows and, on each distinct input format, counts the switch direction by
     * bitrate and starts a new StatsSegment.
     */
    private AbstractVideoRendererListener decoderListener = new AbstractVideoRendererListener() {
        @Override
        public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            setMetric(videoCodecLabel, decoderName);
            setMetric(codecInitTimeLabel, FormatUtils.formatTime(initializationDurationMs, false, true));
        }

        @Override
        public void onInputFormatChanged(Format format) {
            // Repeated delivery of the same format is ignored; a different format with an equal
            // bitrate is counted as a switch but neither up nor down.
            if (!format.equals(lastFormat)) {
                renditionSwitchCount++;
                if (lastFormat != null) {
                    if (format.bitrate > lastFormat.bitrate) {
                        upSwitchCount++;
                    } else if (format.bitrate < lastFormat.bitrate) {
                        downSwitchCount++;
                    }
                }
                lastFormat = format;
                // The first format is the initial rendition, not a switch, hence the minus one:
                // after three distinct formats the row reads "2 (...)".
                String renditionSwitchText = FormatUtils.formatLocalized(Locale.ENGLISH, "%d (%d up / %d down)", renditionSwitchCount-1, upSwitchCount, downSwitchCount);
                if (renditionSwitchText != null) {
                    setMetric(renditionSwitchesLabel, renditionSwitchText);
                }
                // Stamped once, so every segment receives the same start time.
                if (firstFormatTime == 0) {
                    firstFormatTime = clock.elapsedRealtime();
                }
                addSegment(new StatsSegment(format.bitrate, firstFormatTime));
            }
        }
    };
    private long lastBufferingMs = 0;
    private long seekTotalMs;
    private long bufferingTotalMs;
    private long startupTimeMs = 0;
    private long rebufferGapMs = 0;
    private long bufferingStartedAt = 0;
    private long timestampMark = 0;
    private long qualityChangeCount = 0;
    private final List<StatsSegment> segments = new CopyOnWriteArrayList<>();
    private long firstFormatTime = 0; // clock time of first format
    private long firstStateTime = 0; // clock time of first state
    private Format lastFormat;
    /**
     * Times buffering intervals, splits them into seek time and rebuffers, records startup time,
     * and drives the newest segment's playing/buffering state.
     */
    private PlaybackEventListener2 playerListener = new AbstractPlayerListener() {
        // SystemClock time at which the current Buffering or Preparing spell began, or -1 when
        // none is open.
        long bufferStart = -1L;
        boolean seeking = false;
        @Override
        public void onStateChanged(@NonNull PlayerController.State newState) {
            if (firstStateTime == 0) {
                firstStateTime = clock.elapsedRealtime();
            }
            setMetric(stateLabel, newState.toString());
            // The seek flag survives only into an immediately following Buffering state;
            // wasSeeking keeps its earlier value so the buffering that ends here can still be
            // charged to the seek.
            boolean wasSeeking = seeking;
            seeking &= (newState == PlayerController.State.Buffering);
            if (newState == PlayerController.State.Buffering ||
                    newState == PlayerController.State.Preparing) {
                // Re-entering Buffering or Preparing while already open restarts the interval from
                // now.
                bufferStart = SystemClock.elapsedRealtime();
                bufferingStartedAt = clock.elapsedRealtime();
                if (segments.size() >= 1) {
                    segments.get(segments.size() - 1).startBuffering();
                }
            } else if (bufferStart >= 0) {
                long bufferingTimeMs = SystemClock.elapsedRealtime() - bufferStart;
                bufferingTotalMs += bufferingTimeMs;
                if (wasSeeking) {
                    seekTotalMs += bufferingTimeMs;
                } else {
                    rebufferCount++;
                }
                if (lastBufferingMs != 0) {
                    rebufferGapMs = bufferingTimeMs;
                }
                // The first completed buffering interval is taken as startup time, e.g. Preparing
                // at 0 ms then Playing at 1200 ms shows a 1.2 s start time.
                if (startupTimeMs == 0) {
                    startupTimeMs = bufferingTimeMs;
                    setMetric(startTimeLabel, FormatUtils.formatTime(startupTimeMs, false, true));
                }
                setMetric(rebufferEventsLabel, Integer.toString(rebufferCount));
                lastBufferingMs = bufferingTimeMs;
                setMetric(lastBufferingTimeLabel, FormatUtils.formatTime(lastBufferingMs, false, true));
                setMetric(seekingTimeLabel, FormatUtils.formatTime(seekTotalMs, false, true));
                // Buffering time shown excludes seeking, e.g. 5000 ms total with 2000 ms of seek
                // buffering shows 3000 ms.
                setMetric(bufferingTimeLabel, FormatUtils.formatTime(bufferingTotalMs - seekTotalMs, false, true));
                bufferStart = -1;
                if (segments.size() >= 1) {
                    segments.get(segments.size() - 1).stopBuffering();
                }
            } else {
                // No buffering spell was open, so the newest segment's elapsed time is just
                // flushed into its current bucket.
                if (segments.size() >= 1) {
                    segments.get(segments.size() - 1).toggle();
                }
            }
            updateMetrics();
        }

        @Override
        public void onSeekTo(long positionMs) {
            super.onSeekTo(positionMs);
            seeking = true;
        }

        // Flushing the newest segment on each position update keeps the averages and scores
        // advancing during steady playback.
        @Override
        public void onPositionChanged(long newPositionMs) {
            if (segments.size() >= 1) {
                segments.get(segments.size() - 1).toggle();
            }
            updateMetrics();
        }
    };
    /**
     * Flushes the previous newest segment before appending, so its time stops accruing at the
     * switch; from the second segment on, the new one's mode follows the current playback state,
     * while the first keeps its default playing mode.
     */
    private void addSegment(StatsSegment segment) {
        if (segments.size() > 0) {
            segments.get(segments.size() - 1).toggle();
        }
        segments.add(segment);
        if (segments.size() > 1) {
            if (playerSession.getPlayerController().getPlaybackState() == PlayerController.State.Buffering) {
                segment.startBuffering();
            } else {
                segment.stopBuffering();
            }
        }
        updateMetrics();
    }

    /**
     * Recomputes rebuffer percentage, average bitrate, average switch magnitude and the four
     * component scores from all segments, then averages the scores into the QoE score.
     */
    private void updateMetrics() {
        long timeSpent = clock.elapsedRealtime() - firstStateTime;
        long totalBuffering = 0;
        long totalWeightedBitrate = 0;
        long totalPlaying = 0;
        long totalSwitchMagnitude = 0;
        int index = 0;
        for (StatsSegment segment : segments) {
            totalBuffering += segment.bufferingMs;
            // bufferedPlayingMs holds the bitrate given to the segment constructor, not a
            // duration.
            long segmentBitrate = segment.bufferedPlayingMs;// not changed while buffering
            long segmentPlaying = segment.playingMs;
            // Bitrate weighted by playing time: 2 Mbps for 3000 ms and 4 Mbps for 1000 ms give
            // (6e9 + 4e9) / 4000 = 2.5 Mbps.
            totalWeightedBitrate += segmentBitrate * segmentPlaying;
            totalPlaying += segmentPlaying;
            if (index >= 1) {
                long previousBitrate = segments.get(index - 1).bufferedPlayingMs;
                // Switch magnitude sums absolute bitrate differences between consecutive segments,
                // e.g. 2, 4, 3 Mbps give 2 + 1 = 3 Mbps.
                totalSwitchMagnitude += Math.abs(segmentBitrate - previousBitrate);
            }
            index++;
        }
        // Buffering share of the time since the first state change, e.g. 1000 ms of 10000 ms shows
        // "10.00%".
        double rebufferRatioPercentage = timeSpent > 0 ? totalBuffering / (double) timeSpent * 100.0 : 0.0;
        String rebufferRatioText = FormatUtils.formatLocalized(Locale.ENGLISH, "%.2f%%", rebufferRatioPercentage);
        if (rebufferRatioText != null) {
            setMetric(rebufferPercentageLabel, rebufferRatioText);
        }
        long avgBitrate = (long)(totalWeightedBitrate / (double)totalPlaying);
        String avgBitrateText = FormatUtils.formatLocalized(Locale.ENGLISH, "%s", FormatUtils.formatBitrate(avgBitrate));
        if (avgBitrateText != null) {
            setMetric(avgBitrateLabel, avgBitrateText);
        }
        long avgSwitchMagnitude = 0;
        // Needs at least one switch; with bitrates 2, 4, 3 Mbps the average is 3 / 2 = 1.5 Mbps.
        // With fewer segments the row keeps its earlier text and the magnitude score uses 0.
        if (segments.size() >= 2) {
            avgSwitchMagnitude = totalSwitchMagnitude / (segments.size() - 1);
            String avgSwitchText = FormatUtils.formatLocalized(Locale.ENGLISH, "%s", FormatUtils.formatBitrate(avgSwitchMagnitude));
            if (avgSwitchText != null) {
                setMetric(avgSwitchMagnitudeLabel, avgSwitchText);
            }
        }
        // Bitrate range across the available video qualities, used to normalise the bitrate and
        // magnitude scores.
        long minBitrate = Long.MAX_VALUE;
        long maxBitrate = Long.MIN_VALUE;
        for (VideoTrackQuality quality: playerSession.getPlayerController().getVideoTrackQualities()) {
            maxBitrate = Math.max(quality.getBitrate(), maxBitrate);
            minBitrate = Math.min(quality.getBitrate(), minBitrate);
        }
        // Average bitrate as a fraction of the top quality, e.g. 2.5 of 5 Mbps gives 0.500.
        double bitrateScore = (double)avgBitrate / (double)maxBitrate;
        // Falls to 0 when half the elapsed time was buffering, e.g. 1000 ms buffering in 10000 ms
        // gives 1 - 1000/5000 = 0.800.
        double rebufferScore = timeSpent > 0 ? 1 - totalBuffering / (timeSpent / 2.0) : 1.0;
        // Compares segment switches with reported quality changes, e.g. 4 segments and 6 quality
        // changes give 1 - 3/6 = 0.500.
        double switchScore = qualityChangeCount > 0 ? 1 - (double)(segments.size()-1) / (double)qualityChangeCount : 1.0;
        // Average switch size relative to the quality range, e.g. 1.5 Mbps over a 1 to 5 Mbps
        // ladder gives 1 - 1.5/4 = 0.625.
        double magnitudeScore = maxBitrate > minBitrate ? 1 - (double)(avgSwitchMagnitude) / (double)(maxBitrate-minBitrate) : 1.0;
        String bitrateScoreText = FormatUtils.formatLocalized(Locale.ENGLISH, "%.3f", bitrateScore);
        if (bitrateScoreText != null) {
            setMetric(bitrateScoreLabel, bitrateScoreText);
        }
        String rebufferScoreText = FormatUtils.formatLocalized(Locale.ENGLISH, "%.3f", rebufferScore);
        if (rebufferScoreText != null) {
            setMetric(rebufferScoreLabel, rebufferScoreText);
        }
        String switchScoreText = FormatUtils.formatLocalized(Locale.ENGLISH, "%.3f", switchScore);
        if (switchScoreText != null) {
            setMetric(switchScoreLabel, switchScoreText);
        }
        String magnitudeScoreText = FormatUtils.formatLocalized(Locale.ENGLISH, "%.3f", magnitudeScore);
        if (magnitudeScoreText != null) {
            setMetric(magnitudeScoreLabel, magnitudeScoreText);
        }
        // Equal-weight mean of the four scores, e.g. (0.5 + 0.8 + 0.5 + 0.625) / 4 shows "0.61".
        double totalQoe = (bitrateScore + rebufferScore + switchScore + magnitudeScore) / 4;
        String totalQoeText = FormatUtils.formatLocalized(Locale.ENGLISH, "%.2f", totalQoe);
        if (totalQoeText != null) {
            setMetric(qoeScoreLabel, totalQoeText);
        }
    }

    /**
     * Throws for any label not added by resetMetrics, so setMetric only accepts the label
     * constants listed there.
     */
    private Metric findMetric(String label) {
        Metric metric = metricsByLabel.get(label);
        if (metric == null) {
            throw new NullPointerException("Metric " + label + " not found!");
        }
        return metric;
    }

    /**
     * Rebuilds every row with "-" in display order and reindexes the lookup map; labels must be
     * distinct or a later row would replace an earlier one in the map while indexes keep counting.
     */
    private void resetMetrics() {
        items.clear();
        items.add(new Metric(renditionSwitchesLabel, "-"));
        items.add(new Metric(qoeScoreLabel, "-"));
        items.add(new Metric(rebufferEventsLabel, "-"));
        items.add(new Metric(rebufferPercentageLabel, "-"));
        items.add(new Metric(avgBitrateLabel, "-"));
        items.add(new Metric(avgSwitchMagnitudeLabel, "-"));
        items.add(new Metric(bitrateScoreLabel, "-"));
        items.add(new Metric(rebufferScoreLabel, "-"));
        items.add(new Metric(switchScoreLabel, "-"));
        items.add(new Metric(magnitudeScoreLabel, "-"));
        items.add(new Metric(startTimeLabel, "-"));
        items.add(new Metric(currentBufferTimeLabel, "-"));
        items.add(new Metric(currentBufferSizeLabel, "-"));
        items.add(new Metric(bufferingTimeLabel, "-"));
        items.add(new Metric(seekingTimeLabel, "-"));
        items.add(new Metric(lastBufferingTimeLabel, "-"));
        items.add(new Metric(stateLabel, "-"));
        items.add(new Metric(videoCodecLabel, "-"));
        items.add(new Metric(codecInitTimeLabel, "-"));
        metricsByLabel.clear();
        // Indexes are taken from the map size while filling, so with distinct labels each index
        // equals the row's position in items.
        for (Metric metric: items) {
            metric.index = metricsByLabel.size();
            metricsByLabel.put(metric.label, metric);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates the row in place and refreshes only that adapter position.
     */
    private void setMetric(String label, String value) {
        Metric metric = findMetric(label);
        metric.value = value;
        adapter.notifyItemChanged(metric.index);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows must exist before the listeners are added, because any callback goes straight to
        // setMetric.
        resetMetrics();
        FragmentActivity activity = getActivity();
        // The player comes from the hosting activity; any other host throws.
        if (activity instanceof PlayerViewHost) {
            PlayerViewHost host = (PlayerViewHost)activity;
            playerSession = host.getPlayer();
            playerSession.getPlayerController().addRendererListener(decoderListener);
            playerSession.getPlayerController().addPlayerListener(playerListener);
            playerSession.getPlayerController().addSessionListener(trackListener);
        } else {
            throw new RuntimeException("Hosting activity must implement PlayerViewActivity!");
        }
        // The buffer poll first runs 500 ms after start and reposts itself while polling stays
        // true.
        polling = true;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(pollRunnable, 500);
    }

    @Override
    public void onStop() {
        super.onStop();

        playerSession.getPlayerController().removeRendererListener(decoderListener);
        playerSession.getPlayerController().removePlayerListener(playerListener);
        playerSession.getPlayerController().removeSessionListener(trackListener);
        // Clearing the flag also stops a run already in progress from reposting itself.
        polling = false;
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    protected void clearItems() {
        super.clearItems();
        lastFormat = null;
        renditionSwitchCount = 0;
        upSwitchCount = 0;
        downSwitchCount = 0;
        // Counters return to their initial values, including -1 for rebuffers, so a new session
        // counts the same way a fresh fragment does.
        rebufferCount = -1;
        seekTotalMs = 0;
        bufferingTotalMs = 0;
        segments.clear();
        lastBufferingMs = 0;
        rebufferGapMs = 0;
        firstFormatTime = 0;
        firstStateTime = 0;
        qualityChangeCount = 0;
        startupTimeMs = 0;
        bufferingTotalMs = 0;
        resetMetrics();
    }

    @NonNull
    @Override
    ItemViewHolder<Metric> createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.L, parent, false);
        return new StatsViewHolder(view);
    }

    @Override
    String getTitle() {
        return "Stats";
    }

    /**
     * Binds a Metric's label and current value into the two text views of the row layout.
     */
    class StatsViewHolder extends ItemViewHolder<Metric> {
        private final TextView titleView;
        private final TextView valueView;

        StatsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.d1);
            this.valueView = itemView.findViewById(R.id.L3);
        }

        @Override
        void bind(Metric item) {
            titleView.setText(item.label);
            valueView.setText(item.value);
        }
    }

    static double totalQoe(List<StatsSegment> segments, double p, double r) {
        double result = 0;
        result += weightedBitrateSum(segments);
        result += switchPenalty(p, segments);
        result += rebufferPenalty(r, segments);
        return result;
    }

    /**
     * Tracks one rendition's time, split into playing and buffering; time is credited only when a
     * start, stop or toggle call arrives, covering the span since lastChangeTime.
     */
    class StatsSegment {
        long bufferingMs;
        long playingMs;
        long bufferedPlayingMs;
        long lastChangeTime;
        private boolean buffering = false;
        private final long startTime;
        StatsSegment(long videoBitrate, long segmentStart) {
            bufferedPlayingMs = videoBitrate;
            startTime = segmentStart;
            lastChangeTime = clock.elapsedRealtime();
        }
        /**
         * Entering buffering credits the elapsed span to playing time; if already buffering, the
         * span goes to buffering time, so repeated calls keep accumulating.
         */
        void startBuffering() {
            long now = clock.elapsedRealtime();
            if (!buffering) {
                playingMs += now - lastChangeTime;
                buffering = true;
            } else {
                bufferingMs += now - lastChangeTime;
            }
            lastChangeTime = now;
        }
        /**
         * Mirror of startBuffering: leaving buffering credits buffering time, otherwise the span
         * is added to playing time.
         */
        void stopBuffering() {
            long now = clock.elapsedRealtime();
            if (buffering) {
                bufferingMs += now - lastChangeTime;
                buffering = false;
            } else {
                playingMs += now - lastChangeTime;
            }
            lastChangeTime = now;
        }
        double rebufferRatio() {
            if (bufferingMs == 0) {
                return 0.0;
            }
            long timeSpent = clock.elapsedRealtime() - startTime;
            return -(bufferingMs / (double) timeSpent);
        }
        /**
         * Keeps the current mode and just flushes the elapsed span into it, e.g. buffering from
         * 4000 ms, toggle at 5000 ms adds 1000 ms of buffering.
         */
        void toggle() {
            if (buffering) {
                startBuffering();
            } else {
                stopBuffering();
            }
        }
        double weightedBitrate() {
            double bitrateMbits = bufferedPlayingMs / 1_000_000.0;
            long timeSpent = clock.elapsedRealtime() - startTime;
            return bitrateMbits * (playingMs / (double) timeSpent);
        }
    }

    static double weightedBitrateSum(List<StatsSegment> segments) {
        double result = 0.0;
        for (StatsSegment segment: segments) {
            result += segment.weightedBitrate();
        }
        return result;
    }

    static double switchPenalty(double p, List<StatsSegment> segments) {
        double result = 0.0;
        for (int i = 0; i < segments.size() - 1; i++) {
            result += Math.abs(segments.get(i).weightedBitrate() - segments.get(i + 1).weightedBitrate());
        }
        return -p * result;
    }

    static double rebufferPenalty(double r, List<StatsSegment> segments) {
        double result = 0.0;
        for (StatsSegment segment: segments) {
            result += segment.rebufferRatio();
        }
        return r * result;
    }

    class Metric {
        final String label;
        String value;
        /**
         * Adapter position of the row, set by resetMetrics and used for notifyItemChanged.
         */
        int index;

        Metric(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Skipped until onStart has attached a player; getBufferedDuration and getBufferSize
            // feed the two current-buffer rows.
            if (playerSession != null) {
                PlayerController playerController = playerSession.getPlayerController();
                long bufferedAheadUs = playerController.getBufferedDuration();

                long bufferedBytes = playerController.getBufferSize();
                // getBufferedDuration is in microseconds and is converted to milliseconds for
                // display.
                setMetric(currentBufferTimeLabel, FormatUtils.formatTime(TimeUtils.microsToMillis(bufferedAheadUs), false, true));
                setMetric(currentBufferSizeLabel, FormatUtils.formatFileSize(bufferedBytes));
            }
            // Reposts every 500 ms on the main looper until onStop clears polling.
            if (polling) {
                handler.postDelayed(this, 500);
            }
        }
    };

    private boolean polling;

    private Handler handler;
    /**
     * Only video quality changes matter here; the other callbacks are left empty.
     */
    private PlaybackEventListener trackListener = new PlaybackEventListener() {

        @Override
        public void onVideoQualityChanged(@NonNull VideoTrackQuality videoQuality, int trackIndex,
                                          @Nullable String cdnId, long posMs, long countDownMs) {
            // Counted as the denominator of the switch score in updateMetrics.
            qualityChangeCount++;
        }

        @Override
        public void onAudioTrackChanged(@Nullable AudioTrack currentTrack) {
            // nothing
        }

        @Override
        public void onSubtitleChanged(@Nullable SubtitleTrack textTrackInfo) {
            // Nothing
        }

        @Override
        public void onEvent(@Nullable AdaptiveTrackInfo adaptiveTrackInfo) {
            // Nothing
        }
    };
}
