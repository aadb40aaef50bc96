package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.RequestSpec;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.VideoQuality;
import com.branovex.analytics.AnalyticsListener;
import com.branovex.utils.Logger;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class PlayerController {
    /**
     * The current playback state.
     */
    @NonNull
    private PlaybackState2 state = PlaybackState2.Idle;
    private Boolean playWhenReady;
    private boolean playbackPending;

    // State
    private boolean initialized;
    private boolean sourceReady;
    private boolean prepared;

    private com.google.android.exoplayer2.e_2 audioFocusManager;
    protected com.google.android.exoplayer2.source.u_2 mediaSource;
    @Nullable
    private VideoQuality activeVideoFormat;
    @Nullable
    private VideoQuality activeMedia;
    @Nullable
    private PlayerComponent.Listener componentListener;

    private int hdContentFilter = PlayerSDK.maxConcurrentDownloads;
    private float volume = 1f;

    @Nullable
    private Bundle savedState;

    private int defaultSelection = 0;

    @NonNull
    private final Context context;
    @NonNull
    protected final PlayerEventDispatcher eventDispatcher2;

    @NonNull
    private AtomicReference<ExtendedTrackSelector> trackSelectorRef;
    @NonNull
    private AtomicReference<AnalyticsListener> analyticsRef;
    @NonNull
    private AtomicReference<com.google.android.exoplayer2.o_2> exoPlayerRef;

    @NonNull
    private final Handler mainHandler;

    @NonNull
    private final PlayerEventListener playerListener = new PlayerEventListener();

    private class ControlHandler implements ControlListener {

        @Override
        public void restoreState(Bundle bundle) {
        }

        @Override
        public void attach(@NonNull PlayerController player) {
            applyPendingVideoQuality();
        }

        @Override
        public void detach(@NonNull PlayerController player, boolean current) {
            // Keeps the format that was active at detach time.
            activeMedia = activeVideoFormat;
        }

        @Override
        public void applyTrickplay(@NonNull TrickplayConfiguration trickplayConfiguration) {
            // Trickplay always resets speed to 1, both on the player and through setPlaybackSpeed,
            // so the two stay in step.
            com.google.android.exoplayer2.t0_2 sink = exoPlayerRef.get();
            if (sink != null) {
                sink.d(createPlaybackParameters(1));
            }
            setPlaybackSpeed(1);
        }

        @Override
        public void pause() {
            // The flags are cleared before the player check, so they hold even when no player
            // exists yet.
            playWhenReady = false;
            // Clears any deferred start so a later prepare does not resume playback.
            playbackPending = false;
            com.google.android.exoplayer2.t0_2 sink = exoPlayerRef.get();
            if (sink == null) {
                return;
            }
            Logger.info("PlayerController", "Pause");
            audioFocusManager.d(playWhenReady, sink.J());
            sink.h3(playWhenReady);
        }

        @Override
        public void release() {
            playWhenReady = true;
            playbackPending = false;
            if (defaultSelection == 1) {
                defaultSelection = 0;
                reportAnalyticsSession();
            }
            com.google.android.exoplayer2.t0_2 sink = exoPlayerRef.get();
            if (sink == null) {
                return;
            }
            Logger.info("PlayerController", "Play");
            audioFocusManager.d(playWhenReady, sink.J());
            sink.h3(playWhenReady);
        }

        @Override
        public void setPosition(long positionMs) {
            com.google.android.exoplayer2.t0_2 sink = exoPlayerRef.get();
            if (sink != null) {
                sink.L(positionMs / 1000);
            }
        }
    }

    private interface ControlListener {
        void release();

        void applyTrickplay(@NonNull TrickplayConfiguration trickplayConfiguration);

        void detach(@NonNull PlayerController player, boolean current);

        void attach(@NonNull PlayerController player);

        void restoreState(Bundle bundle);

        void pause();

        void setPosition(long positionMs);
    }

    private final class AdTracker {

        @Nullable
        private AdMetadata ad;

        private long lastAdPosition = -1;

        private void startAd(@Nullable AdMetadata metadata) {
            // A second start while an ad is active is ignored, so the first ad's metadata is kept.
            // Null metadata leaves no ad active and sends no events.
            if (hasAd()) {
                return;
            }
            ad = metadata;
            // Resets the last position so the new ad's first position is always dispatched.
            lastAdPosition = -1;
            if (ad != null) {
                AnalyticsListener analyticsListener = analyticsRef.get();
                if (analyticsListener != null) {
                    analyticsListener.onAdvert(metadata);
                }
                eventDispatcher2.notifyAdEvent(metadata);
                updateProgress();
            }
        }

        private void completeAd() {
            if (!hasAd()) {
                return;
            }
            AnalyticsListener analyticsListener = analyticsRef.get();
            if (analyticsListener != null) {
                analyticsListener.onPrepare();
            }
            eventDispatcher2.notifyAdStarted();
        }

        private void failAd(BranovexPlayerException e) {
            AnalyticsListener analyticsListener = analyticsRef.get();
            if (analyticsListener != null) {
                analyticsListener.onError(e);
            }
            eventDispatcher2.notifyAdError(e);
        }

        private void endAd() {
            if (!hasAd()) {
                return;
            }
            // Stops the progress loop first. The updateProgress call below posts the task once
            // more, but that run returns at once because ad is null by then.
            mainHandler.removeCallbacks(updateTask);
            AnalyticsListener analyticsListener = analyticsRef.get();
            if (analyticsListener != null) {
                analyticsListener.onResume();
            }
            boolean post = false;
            if (ad != null) {
                // Sequence 2 skips the position update for the playback state once the ad has
                // ended.
                post = ad.sequence == 2;
                updateProgress();
                ad = null;
            }
            lastAdPosition = -1;
            eventDispatcher2.notifyAdsCompleted();
            if (!post) {
                updatePositionForState(getPlaybackState());
            }
        }

        private boolean hasAd() {
            return ad != null;
        }

        // Reports the position inside the current ad and reschedules itself every second
        private void updateProgress() {
            if (ad == null) {
                return;
            }
            // -1 means no position is known. It is never reported, and it stops the one-second
            // rescheduling until something calls this again.
            long pos = -1L;
            com.google.android.exoplayer2.t0_2 sink = exoPlayerRef.get();
            if (sink != null) {
                if (ad.width == 1) {
                    if (sink.X2()) {
                        pos = sink.W2();
                    }
                } else if (ad.width == 0 && ad.durationUs != -9223372036854775807L) {
                    // Guards against subtracting the unset-duration marker (Long.MIN_VALUE + 1),
                    // which would overflow. For example, W2() of 12000 and durationUs of 10000
                    // report 2000.
                    pos = sink.W2() - ad.durationUs;
                }
            }
            if (pos != -1) {
                // Only changed positions are dispatched, so a stalled player sends no repeated
                // progress events.
                if (pos != lastAdPosition) {
                    lastAdPosition = pos;
                    eventDispatcher2.notifyAdProgress(pos);
                }
                mainHandler.postDelayed(updateTask, 1000L);
            }
        }

        @NonNull
        private final Runnable updateTask = new Runnable() {

            @Override
            public void run() {
                updateProgress();
            }
        };
    }

    /**
     * Immutable carrier for a single flag set at construction.
     */
    protected final static class BooleanHolder {
        protected final boolean hdmiConnected;

        protected BooleanHolder(boolean hdmiConnected) {
            this.hdmiConnected = hdmiConnected;
        }
    }

    private enum ConnectionState {
        Unknown,
        Connected,
        Disconnected
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {

    }

    public enum PlaybackState2 {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished
    }

    /**
     * Adds the configured headers and query parameters to content and segment requests.
     */
    private static final class RequestDecorator implements RequestModifier {

        @NonNull
        private final PlayerConfig config;

        RequestDecorator(@NonNull PlayerConfig config) {
            this.config = config;
        }

        @Override
        @NonNull
        public RequestSpec modifyRequest(@NonNull RequestSpec requestSpec) {
            // Type 0 takes the content settings and type 1 the segment settings. Any other type
            // returns the request unchanged.
            int i = requestSpec.type;
            android.os.BaseBundle headers = null;
            android.os.BaseBundle parameters = null;
            if (i == 0) {
                headers = config.contentParameters;
                parameters = config.contentQueryParameters;
            } else if (i == 1) {
                headers = config.segmentParameters;
                parameters = config.segmentQueryParameters;
            }
            if (headers != null) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    // Bundle.getString returns null for a key whose value is not a string.
                    requestSpec.headers.put(key, headers.getString(key));
                }
            }
            if (parameters != null) {
                // appendQueryParameter adds to existing parameters rather than replacing them, so
                // a key already in the URI ends up present twice.
                final Uri.Builder builder = requestSpec.getUri().buildUpon();
                Set<String> keys = parameters.keySet();
                for (String key : keys) {
                    builder.appendQueryParameter(key, parameters.getString(key));
                }
                // The URI is rebuilt once, after all parameters are added.
                requestSpec.setUri(builder.build());
            }
            return requestSpec;
        }
    }
}
