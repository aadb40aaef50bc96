/*
 * Bridges player and ad events to a Conviva video session and a Conviva ad session. onLoad builds
 * both sessions lazily, sends framework and content tags, attaches a state listener and a format
 * listener to the player, and sets a periodic reporter; later loads reuse the session and only
 * refresh the tags and listeners. The inner listeners turn state changes, buffered position, track
 * formats and fatal errors into Conviva metrics, while onAdvert and onResume open and close ad
 * breaks. A Finished state or release() ends the session: it releases both sessions, clears the
 * flags and detaches the player, so the next onLoad starts afresh. onLoad, endSession, stop and
 * the periodic update all hold this instance's lock while they touch the session.
 */
package com.branovex.sdk.conviva;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.analytics.AnalyticsListener;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.VideoFormatListener;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.conviva.sdk.ConvivaAdAnalytics;
import com.conviva.sdk.ConvivaExperienceAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;
import com.google.android.exoplayer2.Format;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConvivaAnalytics implements AnalyticsListener {
    /**
     * Key for the encoded frame rate
     */
    public static final String ENCODED_FRAME_RATE_KEY = "encodedFrameRate";

    /**
     * Key for the default resource
     */
    public static final String DEFAULT_RESOURCE_KEY = "defaultResource";

    /**
     * Key for the application name
     */
    public static final String APPLICATION_NAME_KEY = "applicationName";

    private static final String LOG_TAG = "ConvivaSession";

    /**
     * The player whose listeners are attached; set in onLoad and cleared by detachPlayer. The
     * inner listeners and the periodic reporter read it and treat null as nothing to report.
     */
    @Nullable
    private PlayerController player;

    @NonNull
    private final PlayerStateListener playerListener = new PlayerStateListener();
    @NonNull
    private final FormatListener trackListener = new FormatListener();
    /**
     * The Conviva video session, built on the first onLoad and cleared by endSession; most
     * callbacks return early while it is null.
     */
    @Nullable
    private ConvivaVideoAnalytics session;
    /**
     * The position of the ad break opened by onAdvert; onResume closes the break only when this is
     * non-null and then clears it.
     */
    @Nullable
    private com.conviva.api.Client.AdPosition adPosition;
    /**
     * Set when a postroll break ends, so Buffering, Playing and Pausing are no longer reported for
     * content; endSession resets it.
     */
    private boolean ignorePlaybackStates;
    /**
     * True between onPositionChanged (seek started) and the next onStart (seek ended), so one
     * seek-ended metric follows each seek start.
     */
    private boolean seeking;

    /**
     * Package-private; ConvivaAnalyticsFactory creates the instances.
     */
    ConvivaAnalytics() {
    }

    /**
     * Removes both listeners from the current player and forgets it; with no player attached it
     * returns at once, so repeated calls do nothing extra.
     */
    private void detachPlayer() {
        if (player == null) {
            return;
        }

        player.removePlayerListener(playerListener);
        player.removeVideoTrackListener(trackListener);
        player = null;
    }

    /**
     * Uses integer division by 1024, e.g. 2,500,000 gives 2441; both bitrate metrics are sent
     * through it.
     */
    private int toKbps(int time) {
        return time / 1024;
    }

    /**
     * The content tags last sent with setContentInfo, kept so the frame-rate and duration updates
     * can change one entry and resend the whole map; null outside a session.
     */
    @Nullable
    private Map<String, Object> sessionTags;

    /**
     * Ad analytics built from the video session once in onLoad, and released in endSession before
     * that session.
     */
    @Nullable
    private ConvivaAdAnalytics adSession;

    /**
     * Builds the map passed to setAdInfo when an ad starts; ads are always flagged as not live.
     */
    @NonNull
    private Map<String, Object> buildAdMetadata(@NonNull AdMetadata adMetadata) {
        Map<String, Object> metadata = new HashMap<String, Object>();
        metadata.put("Conviva.streamUrl", adMetadata.clickThroughUrl);
        metadata.put("Conviva.assetName", adMetadata.mimeType);
        metadata.put("Conviva.isLive", Boolean.FALSE);
        int duration = (int) TimeUtils.millisToSeconds(adMetadata.startTimeUs);
        metadata.put("Conviva.duration", duration);
        return metadata;
    }

    /**
     * Builds the content tags. Player and metadata fields are added only when non-null, and the
     * three known Conviva bundle keys are mapped to Conviva.* names. Every other non-null bundle
     * entry is copied as is, and custom tags go in last, so they replace any earlier entry with
     * the same key.
     */
    @NonNull
    private Map<String, Object> buildSessionTags(@NonNull PlayerController player, @NonNull AnalyticsMetaData metaData) {
        // Null when the metadata carries no Conviva token bundle; every later read checks for
        // that.
        Bundle convivaConfig = metaData.extras.getBundle(ConvivaPlugin.EXTRA_TOKEN_KEY);
        HashMap<String, Object> metadata = new HashMap<String, Object>();
        String url = player.getContentUrl();
        if (url != null) {
            metadata.put("Conviva.streamUrl", url);
        }
        String assetId = metaData.assetId;
        if (assetId != null) {
            metadata.put("Conviva.assetName", assetId);
        }

        // The enabled flag is sent as the live flag, as documented on
        // ConvivaPlugin.createMetadata.
        metadata.put("Conviva.isLive", metaData.enabled);

        String applicationName = convivaConfig != null ? convivaConfig.getString(APPLICATION_NAME_KEY, null) : null;
        if (applicationName != null) {
            metadata.put("Conviva.playerName", applicationName);
        }
        String userId = metaData.tag;
        if (userId != null) {
            metadata.put("Conviva.viewerId", userId);
        }
        String defaultResource = convivaConfig != null ? convivaConfig.getString(DEFAULT_RESOURCE_KEY, null) : null;
        if (defaultResource != null) {
            metadata.put("Conviva.defaultResource", defaultResource);
        }
        // A negative converted position falls back to metaData.flags; e.g. -1 gives flags, while 0
        // stays 0.
        int duration = (int) TimeUtils.microsToSeconds(player.getCurrentPosition());
        metadata.put("Conviva.duration", duration >= 0 ? duration : metaData.flags);

        // Update frame rate from player
        int frameRate = 0;
        // The frame rate is truncated to int, e.g. 29.97 becomes 29; a zero rate or no selected
        // quality falls back to the configured encodedFrameRate, else 0.
        VideoTrackQuality rendition = player.getSelectedVideoQuality();
        if (rendition != null) {
            frameRate = (int) rendition.getFrameRate();
        }

        metadata.put("Conviva.encodedFrameRate", frameRate > 0 ? frameRate : (convivaConfig != null ? convivaConfig.getInt(ENCODED_FRAME_RATE_KEY, 0) : 0));

        // Unknown keys
        if (convivaConfig != null) {
            Set<String> keys = convivaConfig.keySet();
            for (String key : keys) {
                // The three known keys were mapped above, so they are skipped here and not sent
                // again under their raw names.
                if (!key.equals(APPLICATION_NAME_KEY) &&
                        !key.equals(DEFAULT_RESOURCE_KEY) &&
                        !key.equals(ENCODED_FRAME_RATE_KEY)) {
                    Object value = convivaConfig.get(key);
                    if (value != null) {
                        metadata.put(key, value);
                    }
                }
            }
        }

        // Applied after the config keys, so a custom tag overrides any tag with the same name.
        Bundle customTags = metaData.extras.getBundle(ConvivaPlugin.EXTRA_CUSTOM_TAGS_KEY);
        if (customTags != null) {
            Set<String> keys = customTags.keySet();
            for (String key : keys) {
                Object value = customTags.get(key);
                if (value != null) {
                    metadata.put(key, value);
                }
            }
        }
        return metadata;
    }

    @NonNull
    private Map<String, Object> buildFrameworkTags() {
        HashMap<String, Object> metadata = new HashMap<String, Object>();
        metadata.put("Conviva.framework", "BranovexPlayer");
        metadata.put("Conviva.frameworkVersion", PlayerSDK.getVersion());
        return metadata;
    }

    /**
     * Reports playback ended, then releases the ad session before the video session it was built
     * from, clears the tags and flags, and detaches the player. It returns early when there is no
     * session, so a second call does nothing.
     */
    private synchronized void endSession() {
        if (session == null) {
            return;
        }

        session.reportPlaybackEnded();
        if (adSession != null) {
            adSession.release();
            adSession = null;
        }
        session.release();
        session = null;
        sessionTags = null;
        ignorePlaybackStates = false;
        seeking = false;
        detachPlayer();
    }

    /**
     * Null before the first successful onLoad and after endSession.
     */
    @Nullable
    public ConvivaAdAnalytics getAdSession() {
        return adSession;
    }

    @Nullable
    public ConvivaVideoAnalytics getSession() {
        return session;
    }

    /**
     * A new prepare while an ad session exists reports the current ad as skipped.
     */
    @Override
    public void onPrepare() {
        if (adSession != null) {
            adSession.reportAdSkipped();
        }
    }

    @Override
    public void onPlayerAttached(@NonNull PlayerController player) {

    }

    @Override
    public void onError(BranovexPlayerException exception) {
        // Exception severity 2 maps to FATAL and any other value to WARNING; only the ad session
        // receives it, and nothing is sent without one.
        ConvivaSdkConstants.ErrorSeverity severity = exception.getSeverity() == 2 ? ConvivaSdkConstants.ErrorSeverity.FATAL : ConvivaSdkConstants.ErrorSeverity.WARNING;
        if (adSession != null) {
            adSession.reportAdError(exception.getMessage(), severity);
        }
    }

    @Override
    public void onRestore(@NonNull PlayerController player, @NonNull Bundle state) {

    }

    @Override
    public void onAdvert(com.branovex.android.adverts.AdMetadata adMetadata) {
        if (session == null) {
            return;
        }

        // An ad width of 0 marks the ad as server-side and a height of 0 as played in the content
        // player; any other values give client-side and a separate player.
        ConvivaSdkConstants.AdType mode = adMetadata.width == 0 ? ConvivaSdkConstants.AdType.SERVER_SIDE : ConvivaSdkConstants.AdType.CLIENT_SIDE;
        ConvivaSdkConstants.AdPlayer rendering = adMetadata.height == 0 ? ConvivaSdkConstants.AdPlayer.CONTENT : ConvivaSdkConstants.AdPlayer.SEPARATE;

        adPosition = null;
        // Sequence 0, 1 and 2 map to preroll, midroll and postroll; any other value returns before
        // reporting anything, which leaves adPosition null, so onResume closes no break.
        switch (adMetadata.sequence) {
            case 0:
                adPosition = com.conviva.api.Client.AdPosition.PREROLL;
                break;
            case 1:
                adPosition = com.conviva.api.Client.AdPosition.MIDROLL;
                break;
            case 2:
                adPosition = com.conviva.api.Client.AdPosition.POSTROLL;

                break;
            default:
                return;
        }

        session.reportAdBreakStarted(rendering, mode);

        if (adSession != null) {
            adSession.setAdInfo(buildAdMetadata(adMetadata));
            adSession.reportAdStarted();
        }
    }

    @Override
    public void onConfigure(@NonNull PlayerController player, @NonNull PlayerConfig playerConfig) {

    }

    /**
     * Only severity 2 is reported, as a playback failure; other severities are just logged.
     */
    @Override
    public void onEvent(String eventType, String message, int severity) {
        if (session == null) {
            Logger.warn(LOG_TAG, "Video analytics is not initialized! Can not send error!");
            return;
        }
        // Joins the type and the message with a space when both exist, else uses whichever is
        // non-null, e.g. ("X", null) gives "X"; when both are null the result is null.
        String error = (eventType != null && message != null) ? (eventType + " " + message) : (message != null ? message : eventType);
        if (severity != 2) {
            Logger.warn(LOG_TAG, "Not sending non-fatal error: " + error);
            return;
        }
        session.reportPlaybackFailed(error);
    }

    @Override
    public synchronized void onLoad(@NonNull PlayerController player, @NonNull AnalyticsMetaData metadata) {
        // Captured before building, so the one-time steps below (player info, playback requested,
        // callback) run only on the load that creates the session.
        boolean newSession = session == null;
        if (session == null) {
            session = com.conviva.sdk.ConvivaAnalytics.buildVideoAnalytics(player.getContext());
        }
        // If the SDK returns no session, the load is dropped: no tags are sent and no listeners
        // are attached.
        if (session == null) {
            return;
        }

        if (adSession == null) {
            adSession = com.conviva.sdk.ConvivaAnalytics.buildAdAnalytics(player.getContext(), session);
        }

        if (newSession) {
            Map<String, Object> frameworkTags = buildFrameworkTags();
            session.setPlayerInfo(frameworkTags);
            if (adSession != null) {
                adSession.setAdPlayerInfo(frameworkTags);
            }
        }

        // Content tags are rebuilt and sent on every load, so a reused session picks up the new
        // metadata.
        sessionTags = buildSessionTags(player, metadata);
        session.setContentInfo(sessionTags);
        if (newSession) {
            session.reportPlaybackRequested();
        }

        // Detaching first removes the listeners from any previous player, so one instance listens
        // to only one player.
        detachPlayer();
        this.player = player;

        AudioTrack audioTrack = player.getSubtitleTrack();
        VideoTrackQuality videoTrack = player.getSelectedVideoQuality();
        if (audioTrack != null || videoTrack != null) {
            int bandwidth = (audioTrack != null ? audioTrack.getIndex() : 0) + (videoTrack != null ? videoTrack.getBitrate() : 0);
            if (bandwidth > 0) {
                session.reportPlaybackMetric("Conviva.playback_bitrate", toKbps(bandwidth));
            }
        }

        player.addPlayerListener(playerListener);
        player.addStateListener(trackListener);

        // The reporter is set once per session; it reads the current player field on each tick, so
        // it follows later player changes.
        if (newSession) {
            session.setCallback(new PeriodicReporter());
        }
    }

    /**
     * Closes a pending seek: sends seek-ended once and clears the flag; with no pending seek it
     * sends nothing.
     */
    @Override
    public void onStart() {
        if (session == null) {
            Logger.warn(LOG_TAG, "Video analytics is not initialized! Can not send seek end!");
            return;
        }
        if (seeking) {
            seeking = false;
            session.reportPlaybackMetric("Conviva.playback_seek_ended");
        }
    }

    /**
     * Returns the runtime class of this instance.
     */
    @NonNull
    @Override
    public Class id() {
        return getClass();
    }

    /**
     * Any position change counts as a seek start; it reports the converted position and sets
     * seeking so that onStart sends the matching end.
     */
    @Override
    public void onPositionChanged(long position) {
        if (session == null) {
            Logger.warn(LOG_TAG, "Video analytics is not initialized! Can not send seek start!");
            return;
        }

        seeking = true;
        int positionInSeconds = (int) TimeUtils.microsToSeconds(position);
        session.reportPlaybackMetric("Conviva.playback_seek_started", positionInSeconds);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    /**
     * Reports STOPPED and detaches the player but keeps the session; a later onLoad reuses it
     * without a new playback-requested report.
     */
    @Override
    public void onComplete() {
        if (player != null && session != null) {
            ConvivaSdkConstants.PlayerState state = ConvivaSdkConstants.PlayerState.STOPPED;
            session.reportPlaybackMetric("Conviva.playback_state", state);
        }
        detachPlayer();
    }

    @Override
    public void onResume() {
        if (session == null) {
            return;
        }
        if (adPosition != null) {
            session.reportAdBreakEnded();
            if (adSession != null) {
                adSession.reportAdEnded();
            }
            // Only the end of a postroll sets the flag and silences later content playback states;
            // the end of a preroll or midroll clears it.
            ignorePlaybackStates = adPosition == com.conviva.api.Client.AdPosition.POSTROLL;
            adPosition = null;
        }
    }

    @Override
    public void release() {
        endSession();
    }

    /**
     * Reports STOPPED while a player is attached but leaves the session and the listeners in
     * place; only endSession ends the session.
     */
    @Override
    public synchronized void stop() {
        if (session == null) {
            return;
        }
        if (player != null) {
            ConvivaSdkConstants.PlayerState state = ConvivaSdkConstants.PlayerState.STOPPED;
            Logger.debug(LOG_TAG, "Report state: " + state);
            session.reportPlaybackMetric("Conviva.playback_state", state);
        }
    }

    /**
     * Callback driven by the Conviva session that sends buffer length, playhead and frame rate,
     * each only when it differs from the last value sent.
     */
    private final class PeriodicReporter implements ConvivaExperienceAnalytics.ICallback {
        /**
         * These start at -1, the value the getters return without a player, so a missing player is
         * not reported on the first tick; after a real value has been sent, losing the player
         * sends -1 once.
         */
        private long lastHeadTime = -1;
        private int lastBufferLength = -1;
        private int lastFrameRate = -1;

        private int getBufferLength() {
            if (player != null) {
                return (int) TimeUtils.microsToMillis(player.getBufferedDuration());
            }

            return -1;
        }

        private long getHeadTime() {
            return player != null ? TimeUtils.microsToSeconds(player.getPlaybackPosition()) : -1;
        }

        private int getFrameRate() {
            if (player != null) {
                VideoTrackQuality quality = player.getSelectedVideoQuality();
                if (quality != null) {
                    return (int) quality.getFrameRate();
                }
            }
            return -1;
        }

        @Override
        public void update(String s) {

        }

        @Override
        public void update() {
            // Locks the outer instance because endSession may clear the session on another thread
            // between the null check and the reports.
            synchronized (ConvivaAnalytics.this) {
                if (session == null) {
                    return;
                }
                int bufferLength = getBufferLength();
                long headTime = getHeadTime();
                int frameRate = getFrameRate();

                // Example: buffer readings of 1500, 1500 and 1800 produce two reports, 1500 and
                // 1800.
                if (bufferLength != lastBufferLength) {
                    session.reportPlaybackMetric("Conviva.playback_buffer_length", bufferLength);
                    lastBufferLength = bufferLength;
                }
                if (headTime != lastHeadTime) {
                    session.reportPlaybackMetric("Conviva.playback_head_time", headTime);
                    lastHeadTime = headTime;
                }
                if (frameRate != lastFrameRate) {
                    session.reportPlaybackMetric("Conviva.playback_frame_rate", frameRate);
                    lastFrameRate = frameRate;
                }
            }
        }
    }

    /**
     * Keeps the latest bitrates and resolution from format events and reports bitrate, frame-rate
     * tag and resolution changes.
     */
    private class FormatListener implements VideoFormatListener {

        private int lastBitrate;
        private int videoBitrate;
        private int audioBitrate;
        private int lastWidth = -1;
        private int lastHeight = -1;

        private void updateBitrate() {
            if (player == null || session == null) {
                return;
            }
            AudioTrack audio = player.getSubtitleTrack();
            AdaptiveTrackInfo video = player.getVideoTracks();

            // Wait for all tracks to be selected
            boolean multiplexedContent = audio == null || video == null;
            // When both track lookups return a value, nothing is sent until both stored bitrates
            // are positive; when either is null, the positive bitrates present are summed. E.g.
            // 2,000,000 plus 128,000 gives 2,128,000, reported as 2078.
            if (!multiplexedContent && (videoBitrate <= 0 || audioBitrate <= 0)) {
                return;
            }

            int totalBitrate = 0;
            if (videoBitrate > 0) {
                totalBitrate += videoBitrate;
            }
            if (audioBitrate > 0) {
                totalBitrate += audioBitrate;
            }
            // Skips a zero total and a repeat of the last total sent.
            if (totalBitrate > 0 && lastBitrate != totalBitrate) {
                session.reportPlaybackMetric("Conviva.playback_bitrate", toKbps(totalBitrate));
                lastBitrate = totalBitrate;
            }
        }

        /**
         * Resends the content tags only when a known format frame rate differs from the stored
         * encodedFrameRate tag, and only while that tag holds an Integer.
         */
        private void updateFrameRate(@NonNull Format format) {
            if (session == null) {
                return;
            }
            if (format.frameRate != Format.NO_VALUE) {
                // Update the frame rate tag if it changed
                if (sessionTags != null) {
                    Object currentValue = sessionTags.get("Conviva.encodedFrameRate");
                    if (currentValue instanceof Integer) {
                        if (format.frameRate != (Integer) currentValue) {
                            sessionTags.put("Conviva.encodedFrameRate", format.frameRate);
                            session.setContentInfo(sessionTags);
                        }
                    }
                }
            }
        }

        /**
         * Reports only when both dimensions are known and the pair differs from the last one sent;
         * the -1 start makes the first known size always go out.
         */
        private void updateResolution(@NonNull Format format) {
            if (session == null) {
                return;
            }
            if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
                if (lastWidth != format.width || lastHeight != format.height) {
                    session.reportPlaybackMetric("Conviva.playback_resolution", format.width, format.height);
                    lastWidth = format.width;
                    lastHeight = format.height;
                }
            }
        }

        /**
         * Records the video bitrate, then refreshes bitrate, frame rate and resolution from the
         * same format.
         */
        @Override
        public void onVideoTrackSelected(@NonNull Format format, int reason, long time, @Nullable VideoTrackQuality quality) {
            this.videoBitrate = format.bitrate;
            updateBitrate();
            updateFrameRate(format);
            updateResolution(format);
        }

        @Override
        public void onVideoFormatEnabled(@NonNull Format format, int reason, long time) {
            this.audioBitrate = format.bitrate;
            updateBitrate();
        }

        @Override
        public void onVideoFormatDisabled(@NonNull Format format, int reason, long time) {

        }
    }

    /**
     * Maps player states to Conviva playback states and routes them to the ad session while an ad
     * plays; it also keeps the duration tag in step with the buffered position.
     */
    private class PlayerStateListener extends AbstractPlayerListener {

        /**
         * Only Buffering, Playing and Finished are reported for ads; other states are dropped.
         */
        private void reportAdState(@NonNull PlayerController.State state) {
            if (adSession == null) {
                return;
            }

            switch (state) {
                case Buffering: {
                    ConvivaSdkConstants.PlayerState convivaState = ConvivaSdkConstants.PlayerState.BUFFERING;
                    Logger.debug(LOG_TAG, "Report Ad state: " + convivaState);
                    adSession.reportAdMetric("Conviva.playback_state", convivaState);
                    break;
                }
                case Playing: {
                    ConvivaSdkConstants.PlayerState convivaState = ConvivaSdkConstants.PlayerState.PLAYING;
                    Logger.debug(LOG_TAG, "Report Ad state: " + convivaState);
                    adSession.reportAdMetric("Conviva.playback_state", convivaState);
                    break;
                }
                case Finished: {
                    ConvivaSdkConstants.PlayerState convivaState = ConvivaSdkConstants.PlayerState.STOPPED;
                    Logger.debug(LOG_TAG, "Report Ad state: " + convivaState);
                    adSession.reportAdMetric("Conviva.playback_state", convivaState);
                    break;
                }
            }
        }

        @Override
        public void onStateChanged(@NonNull PlayerController.State state) {
            if (session == null) {
                return;
            }
            // While the ads manager reports an ad playing, states go to the ad session and the
            // content session gets none of them.
            if (player != null && player.getAdsManager().isPlaying()) {
                reportAdState(state);
                return;
            }

            ConvivaSdkConstants.PlayerState convivaState;
            switch (state) {
                case Idle: {
                    convivaState = ConvivaSdkConstants.PlayerState.STOPPED;
                    Logger.debug(LOG_TAG, "Report state: " + convivaState);
                    session.reportPlaybackMetric("Conviva.playback_state", convivaState);
                    break;
                }
                case Buffering: {
                    if (!ignorePlaybackStates) {
                        convivaState = ConvivaSdkConstants.PlayerState.BUFFERING;
                        Logger.debug(LOG_TAG, "Report state: " + convivaState);
                        session.reportPlaybackMetric("Conviva.playback_state", convivaState);
                    }
                    break;
                }
                case Playing: {
                    if (!ignorePlaybackStates) {
                        convivaState = ConvivaSdkConstants.PlayerState.PLAYING;
                        Logger.debug(LOG_TAG, "Report state: " + convivaState);
                        session.reportPlaybackMetric("Conviva.playback_state", convivaState);
                    }
                    break;
                }
                case Pausing: {
                    if (!ignorePlaybackStates) {
                        convivaState = ConvivaSdkConstants.PlayerState.PAUSED;
                        Logger.debug(LOG_TAG, "Report state: " + convivaState);
                        session.reportPlaybackMetric("Conviva.playback_state", convivaState);
                    }
                    break;
                }
                // Runs onStart first to close any pending seek, then reports STOPPED, then ends
                // the whole session; ending the session first would leave no session for those
                // reports.
                case Finished: {
                    convivaState = ConvivaSdkConstants.PlayerState.STOPPED;
                    Logger.debug(LOG_TAG, "Report state: " + convivaState);
                    ConvivaAnalytics.this.onStart();
                    session.reportPlaybackMetric("Conviva.playback_state", convivaState);
                    endSession();
                    break;
                }
            }
        }

        /**
         * Replaces the duration tag with the converted buffered position and resends the tags when
         * the value changes, but only while the tag holds an Integer.
         */
        @Override
        public void onBufferedPositionChanged(long bufferedPositionUs) {
            if (session == null) {
                return;
            }

            if (sessionTags != null) {
                // Update duration tag
                int duration = (int) TimeUtils.microsToSeconds(bufferedPositionUs);
                Object currentValue = sessionTags.get("Conviva.duration");
                if (currentValue instanceof Integer) {
                    if (duration != (Integer) currentValue) {
                        sessionTags.put("Conviva.duration", duration);
                        session.setContentInfo(sessionTags);
                    }
                }
            }
        }

        @Override
        public void onFatalError(@NonNull BranovexPlayerException error) {
            // Type 31 errors also go to the ad session through onError; every fatal error then
            // goes to onEvent, which reports only severity 2.
            if (error.getType() == 31) {
                ConvivaAnalytics.this.onError(error);
            }
            ConvivaAnalytics.this.onEvent(BranovexPlayerException.typeName(error.getType()), error.toString(), error.getSeverity());
        }
    }
}
