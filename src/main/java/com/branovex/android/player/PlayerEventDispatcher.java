/*
 * Fans player, loading, DRM, ad, track and network events out to sixteen typed listener lists,
 * each a CopyOnWriteArrayList, so a listener can add or remove listeners from inside a callback
 * without disturbing the loop that is running. Callers register through the add methods, which
 * reject null and skip duplicates, and the player calls the notify methods, most of which return
 * at once when the matching list is empty. Most notify methods deliver on the handler's looper
 * thread: they run the loop inline when already on that thread and post a Runnable otherwise. Some
 * methods always post, and a few run on the caller's thread: errors, data source transfers, video
 * size, stream start, bandwidth progress and seek. The connectivity flag, the last recorded error
 * and the playlist items are further shared state, and notifyDestroy must be called before
 * release, which empties every list and the playlist state.
 */
package com.branovex.android.player;

import android.os.Handler;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.analytics.Analytics;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdController;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.drm.DrmListener;
import com.branovex.android.network.RedirectListener;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Timeline;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The constructor is package-private, so only code in this package creates instances. Most methods
 * are package-private too; the error, DRM, connectivity and ad-listener methods are public.
 */
public class PlayerEventDispatcher {
    private static final String TAG = "PlayerListeners";
    /**
     * Connectivity state flag. Prevents the connectivity lost and gained events from being
     * dispatched more than once in a row.
     */
    private boolean noConnectivity;

    /**
     * Receives the core playback callbacks: state, errors, fatal errors, position, buffered
     * position, volume, video size, seek, progress, start and onTrackSelected. It also receives
     * the onPrepared, onCompleted and onPaused calls made by notifyFirstFrameRendered,
     * notifyPrepared and notifyPlaybackEnded. Both connectivity methods check this list before
     * doing anything.
     */
    @NonNull
    private final List<PlaybackEventListener2> playerListeners;
    /**
     * Gets bandwidth samples from notifyChunkLoaded, and the segment start, complete, cancel and
     * error callbacks from the segment load methods further down.
     */
    @NonNull
    private final List<DownloadEventListener> loadListeners;
    /**
     * Gets onTimelineUpdated from notifyTimelineChanged and onPeriodTransition from
     * notifySourceInfoRefreshed.
     */
    private final List<TimelineListener> sourceInfoListeners;
    /**
     * Gets the key callbacks from the three DRM notify methods, which always post rather than run
     * inline.
     */
    private final List<DrmListener> drmListeners;
    private final List<MetadataListener> metadataListeners;
    /**
     * Gets onPlayerAttached from the PlayerController overload of notifyStateChanged, and
     * onPlayerDetached from notifyBufferingStarted and notifyDestroy.
     */
    private final List<PlayerStateListener> bufferListeners;
    /**
     * Gets ad start (onPrepared), progress, ready, error and completion callbacks from the
     * notifyAd methods.
     */
    private final List<AdController.AdControllerListener> adListeners;
    /**
     * Gets subtitle, audio track, adaptive track (onEvent) and video quality changes.
     */
    private final List<PlaybackEventListener> qualityListeners;
    /**
     * Gets enabled, disabled and selected format callbacks. notifyAudioFormatChanged also delivers
     * here, through onVideoFormatEnabled.
     */
    private final List<VideoFormatListener> formatListeners;
    /**
     * Holds ExoPlayer TransferListeners. The three data source methods call them synchronously on
     * the caller's thread.
     */
    private final List<TransferListener> dataSourceListeners;
    /**
     * Gets the video decoder lifecycle, input format, frames dropped and first frame callbacks.
     */
    private final List<VideoEventListener> rendererListeners;
    private final List<AudioEventListener> audioListeners;
    /**
     * Gets ready, catchup and speed callbacks, including the speed changes made by the trickplay
     * helpers.
     */
    private final List<PlayerEventListener> playbackListeners;
    private final List<RedirectListener> networkListeners;
    /**
     * Holds ManifestListeners, which get onManifestLoaded from notifyPlaybackEvent.
     */
    private final List<ManifestListener> playerEventListeners;
    /**
     * Gets onQualityChanged from notifyTrackSelected.
     */
    private final List<PlayerQualityListener> trackListeners;
    /**
     * The thread of this handler's looper is the delivery thread. Each dispatching notify method
     * compares that thread with Thread.currentThread() to decide between running the loop inline
     * and posting it.
     */
    private final Handler handler;
    /**
     * Written only by recordError and read by getLastError. release does not reset it, so it can
     * outlive the listener lists.
     */
    @Nullable
    private BranovexPlayerException lastError;
    /**
     * Its iterators see a snapshot, so the list can be walked while another thread changes it.
     * getItems hands out this list itself, and release empties it in place.
     */
    @NonNull
    private final List<PlayerConfig> items = new CopyOnWriteArrayList<>();
    /**
     * currentItem and nextItem are set by their setters without any check against items, and
     * release nulls both.
     */
    @Nullable
    private PlayerConfig currentItem;
    @Nullable
    private PlayerConfig nextItem;

    /**
     * The handler must be non-null. Every notify method that dispatches through the looper calls
     * handler.getLooper() or handler.post once the matching list is not empty.
     */
    PlayerEventDispatcher(Handler handler) {
        this.handler = handler;
        // Listeners
        this.playerListeners = new CopyOnWriteArrayList<>();
        this.loadListeners = new CopyOnWriteArrayList<>();
        this.sourceInfoListeners = new CopyOnWriteArrayList<>();
        this.drmListeners = new CopyOnWriteArrayList<>();
        this.metadataListeners = new CopyOnWriteArrayList<>();
        this.bufferListeners = new CopyOnWriteArrayList<>();
        this.adListeners = new CopyOnWriteArrayList<>();
        this.qualityListeners = new CopyOnWriteArrayList<>();
        this.formatListeners = new CopyOnWriteArrayList<>();
        this.dataSourceListeners = new CopyOnWriteArrayList<>();
        this.rendererListeners = new CopyOnWriteArrayList<>();
        this.audioListeners = new CopyOnWriteArrayList<>();
        this.playbackListeners = new CopyOnWriteArrayList<>();
        this.networkListeners = new CopyOnWriteArrayList<>();
        this.playerEventListeners = new CopyOnWriteArrayList<>();
        this.trackListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Adds a manifest listener.
     *
     * @param listener listener to be added
     */
    void addPlayerEventListener(@NonNull ManifestListener listener) {
        // Null is rejected with a NullPointerException, a pattern every add and remove method here
        // follows. This keeps a null out of the lists that the notify loops dereference.
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        // contains compares by equals, so a listener that is already present, or one equal to it,
        // is not added a second time and hears each event once. Registration order is delivery
        // order.
        if (!playerEventListeners.contains(listener)) {
            playerEventListeners.add(listener);
        }
    }

    /**
     * Dispatches new state for the player.
     *
     * @param state new player state
     */
    void notifyStateChanged(@NonNull final PlayerController.State state) {
        // The emptiness check runs on the caller's thread before anything is posted, so with no
        // listeners nothing is queued. A listener added after this check but before a posted run
        // still receives the event, because the Runnable reads the live list when it runs.
        if (this.playerListeners.isEmpty()) {
            return;
        }
        // Off the looper thread the loop is posted; on it, the loop runs at once, ahead of any
        // Runnables this class posted earlier that are still queued. Example:
        // notifyPositionChanged always posts, so a position posted just before a state change made
        // on the looper thread reaches listeners after that state.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The state value is captured when the method is called, so listeners get that
                    // value even if the player has moved on by the time the post runs. The
                    // iterator of a CopyOnWriteArrayList walks a snapshot, so a listener that
                    // removes itself inside onStateChanged does not affect this loop.
                    for (PlaybackEventListener2 playerListener : playerListeners) {
                        playerListener.onStateChanged(state);
                    }
                }
            });
        } else {
            for (PlaybackEventListener2 playerListener : playerListeners) {
                playerListener.onStateChanged(state);
            }
        }
    }

    /**
     * Adds a new source info listener
     *
     * @param listener listener to be added
     * @see com.branovex.android.player.models.Timeline
     */
    void addSourceInfoListener(@NonNull TimelineListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!sourceInfoListeners.contains(listener)) {
            sourceInfoListeners.add(listener);
        }
    }

    /**
     * Notifies the format listeners about a disabled video format.
     *
     * @param format                 disabled format
     * @param trackSelectionReason   reason for disabling the format
     * @param mediaTimeMs            the time in the media disabled at
     */
    void notifySubtitleFormatChanged(@NonNull final Format format, final int trackSelectionReason, final long mediaTimeMs) {
        if (this.formatListeners.isEmpty()) {
            return;
        }
        // This always posts, even when already on the looper thread, so delivery waits for a later
        // turn of the looper. Each format listener gets onVideoFormatDisabled with the format,
        // reason and media time exactly as passed in.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (VideoFormatListener formatListener : formatListeners) {
                    formatListener.onVideoFormatDisabled(format, trackSelectionReason, mediaTimeMs);
                }
            }
        });
    }

    /**
     * Adds a quality listener
     *
     * @param listener listener to be added
     */
    void addQualityListener(@NonNull PlaybackEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!qualityListeners.contains(listener)) {
            this.qualityListeners.add(listener);
        }
    }

    /**
     * Notifies the listeners about a switch of the subtitle track.
     *
     * @param cue track which is used
     */
    void notifySubtitleTrackChanged(@Nullable final SubtitleTrack cue) {
        if (this.qualityListeners.isEmpty()) {
            return;
        }
        // A null cue is forwarded unchanged to onSubtitleChanged; nothing is filtered here.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    for (PlaybackEventListener listener : qualityListeners) {
                        listener.onSubtitleChanged(cue);
                    }
                }
            });
        } else {
            for (PlaybackEventListener listener : qualityListeners) {
                listener.onSubtitleChanged(cue);
            }
        }
    }

    /**
     * Adds a new renderer listener to the player.
     *
     * @param listener the listener
     */
    void addRendererListener(@NonNull VideoEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!rendererListeners.contains(listener)) {
            rendererListeners.add(listener);
        }
    }

    /**
     * Notifies the manifest listeners about a loaded manifest.
     *
     * @param timeline the loaded timeline
     */
    void notifyPlaybackEvent(final Timeline timeline) {
        if (playerEventListeners.isEmpty()) {
            return;
        }

        // The loop is built once as a Runnable, so the same code serves both the posted path and
        // the inline path. The timeline is captured by reference, so changes made to that object
        // before a posted run are what listeners see.
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (ManifestListener listener : playerEventListeners) {
                    listener.onManifestLoaded(timeline);
                }
            }
        };
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(change);
        } else {
            change.run();
        }
    }

    /**
     * Adds a new data source listener
     *
     * @param listener the listener
     */
    void addDataSourceListener(@NonNull TransferListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!dataSourceListeners.contains(listener)) {
            dataSourceListeners.add(listener);
        }
    }

    /**
     * Notifies a timeline change
     *
     * @param timeline new Timeline
     * @param manifest new player source manifest
     */
    void notifyTimelineChanged(final com.branovex.android.player.models.Timeline timeline, @Nullable final Object manifest) {
        // The nullable manifest is forwarded untouched, together with the timeline, to
        // onTimelineUpdated.
        if (this.sourceInfoListeners.isEmpty()) {
            return;
        }
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (TimelineListener listener : sourceInfoListeners) {
                    listener.onTimelineUpdated(timeline, manifest);
                }
            }
        };
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(change);
        } else {
            change.run();
        }
    }

    /**
     * Clears all listeners
     */
    void clearListeners() {
        // Empties all sixteen lists but leaves the connectivity flag, lastError and the playlist
        // state alone. Runnables already posted by the notify methods read the live lists when
        // they run, so after this call they deliver to no one. notifyDestroy avoids this by
        // copying its list first.
        playerListeners.clear();
        loadListeners.clear();
        sourceInfoListeners.clear();
        drmListeners.clear();
        metadataListeners.clear();
        bufferListeners.clear();
        adListeners.clear();
        qualityListeners.clear();
        formatListeners.clear();
        dataSourceListeners.clear();
        rendererListeners.clear();
        audioListeners.clear();
        playbackListeners.clear();
        networkListeners.clear();
        playerEventListeners.clear();
        trackListeners.clear();
    }

    /**
     * Dispatches on prepared event.
     */
    void notifyPrepared() {
        if (!playerListeners.isEmpty()) {
            // Always posted. Each player listener gets onCompleted; if the list has been emptied
            // before the Runnable runs, the loop does nothing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (final PlaybackEventListener2 playerListener : playerListeners) {
                        playerListener.onCompleted();
                    }
                }
            });
        }
    }

    /**
     * Notifies the listeners about audio renderer initialization.
     *
     * @param decoderName          decoder name
     * @param elapsedRealtimeMs    timestamp in ms
     * @param initializationTimeMs initialization time in ms
     */
    void notifyDecoderInitialized(final String decoderName, final long elapsedRealtimeMs, final long initializationTimeMs) {
        if (audioListeners.isEmpty()) {
            return;
        }
        // The three values are forwarded unchanged, and no timing is computed here. Audio decoder
        // events go only to audioListeners; rendererListeners get the matching video event from
        // notifyVideoDecoderInitialized.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AudioEventListener audioListener : audioListeners) {
                        audioListener.onDecoderInitialized(decoderName, elapsedRealtimeMs, initializationTimeMs);
                    }
                }
            });
        } else {
            for (AudioEventListener audioListener : audioListeners) {
                audioListener.onDecoderInitialized(decoderName, elapsedRealtimeMs, initializationTimeMs);
            }
        }

    }

    /**
     * Notifies the listeners about a bandwidth sample being obtained from the player.
     *
     * @param elapsedMs       time bytes have been loaded in ms
     * @param bitsTransferred bits transferred
     * @param durMs           load duration
     */
    void notifyChunkLoaded(final int elapsedMs, final long bitsTransferred, final long durMs) {
        if (loadListeners.isEmpty()) {
            return;
        }
        // elapsedMs is an int while the other two values are longs. All three reach
        // onBandwidthSample in the order they were passed, with no unit conversion here.
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener loadListener : loadListeners) {
                    loadListener.onBandwidthSample(elapsedMs, bitsTransferred, durMs);
                }
            }
        };
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(change);
        } else {
            change.run();
        }
    }

    /**
     * Notifies the listeners about audio decoder counters when the audio decoder is enabled.
     *
     * @param counters decoding counters
     */
    void notifyAudioDecoderEnabled(final DecoderCounters counters) {
        if (audioListeners.isEmpty()) {
            return;
        }
        // The same DecoderCounters object is handed to every listener. A listener that needs a
        // fixed set of counts has to read or copy them itself.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AudioEventListener audioListener : audioListeners) {
                        audioListener.onAudioEnabled(counters);
                    }
                }
            });
        } else {
            for (AudioEventListener audioListener : audioListeners) {
                audioListener.onAudioEnabled(counters);
            }
        }
    }

    /**
     * Notifies the listeners about video decoder initialization.
     *
     * @param decoderName         decoder name
     * @param initializedTimestampMs timestamp in ms
     * @param initializationTimeMs   initialization time in ms
     */
    void notifyVideoDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationTimeMs) {
        if (rendererListeners.isEmpty()) {
            return;
        }
        // The video decoder lifecycle methods (initialized, enabled, disabled) all share this
        // choice between running inline and posting. Their relative order is kept while every call
        // comes from one thread, because posts run first in, first out. A call made on the looper
        // thread can overtake calls posted earlier from another thread.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoEventListener listener : rendererListeners) {
                        listener.onDecoderInitialized(decoderName, initializedTimestampMs, initializationTimeMs);
                    }
                }
            });
        } else {
            for (VideoEventListener listener : rendererListeners) {
                listener.onDecoderInitialized(decoderName, initializedTimestampMs, initializationTimeMs);
            }
        }
    }

    /**
     * Notifies the listeners about audio decoder counters when the audio decoder is disabled.
     *
     * @param counters decoding counters
     */
    void notifyAudioDecoderDisabled(final DecoderCounters counters) {
        if (audioListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AudioEventListener audioListener : audioListeners) {
                        audioListener.onAudioDisabled(counters);
                    }
                }
            });
        } else {
            for (AudioEventListener audioListener : audioListeners) {
                audioListener.onAudioDisabled(counters);
            }
        }
    }

    /**
     * Notifies the listeners about video decoder counters when the video decoder is disabled.
     *
     * @param counters decoding counters
     */
    void notifyVideoDecoderDisabled(final DecoderCounters counters) {
        if (rendererListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoEventListener listener : rendererListeners) {
                        listener.onDecoderDisabled(counters);
                    }
                }
            });
        } else {
            for (VideoEventListener listener : rendererListeners) {
                listener.onDecoderDisabled(counters);
            }
        }
    }

    /**
     * Notifies the listeners about audio bitrate change
     *
     * @param format               enabled format
     * @param trackSelectionReason reason for enabling the format
     * @param mediaTimeMs          the time in the media enabled at
     */
    void notifyAudioFormatChanged(@NonNull final Format format,
                                   final int trackSelectionReason, final long mediaTimeMs) {
        // The audio bitrate goes to analytics before the listener check, so it is recorded even
        // with no format listeners. When ExoPlayer does not know the bitrate, Format.bitrate is
        // Format.NO_VALUE (-1), and that value is what gets stored.
        Analytics.setInt("CL-Playback-Audio-Bitrate", format.bitrate);
        if (formatListeners.isEmpty()) {
            return;
        }

        // Audio format changes reach format listeners through onVideoFormatEnabled, the same
        // callback used for video, with no separate flag saying the format is audio. Always
        // posted.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                for (VideoFormatListener formatListener : formatListeners) {
                    formatListener.onVideoFormatEnabled(format, trackSelectionReason, mediaTimeMs);
                }
            }
        });
    }

    /**
     * Notifies the listeners about video decoder counters when the video decoder is enabled.
     *
     * @param counters decoding counters
     */
    void notifyVideoDecoderEnabled(final DecoderCounters counters) {
        if (rendererListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoEventListener listener : rendererListeners) {
                        listener.onDecoderEnabled(counters);
                    }
                }
            });
        } else {
            for (VideoEventListener listener : rendererListeners) {
                listener.onDecoderEnabled(counters);
            }
        }
    }

    /**
     * Notifies the listeners about the audio session ID.
     *
     * @param audioSessionId session id
     */
    void notifyAudioSessionId(final int audioSessionId) {
        if (audioListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AudioEventListener audioListener : audioListeners) {
                        audioListener.onAudioSessionId(audioSessionId);
                    }
                }
            });
        } else {
            for (AudioEventListener audioListener : audioListeners) {
                audioListener.onAudioSessionId(audioSessionId);
            }
        }
    }

    /**
     * Notifies the listeners about video bitrate change
     *
     * @param format               enabled format
     * @param trackSelectionReason reason for enabling the format
     * @param mediaTimeMs          the time in the media enabled at
     * @param flavor               requested flavor if any
     */
    void notifyVideoFormatChanged(@NonNull final Format format,
                                   final int trackSelectionReason,
                                   final long mediaTimeMs, @Nullable final VideoTrackQuality flavor) {
        // As with audio, the video bitrate is written to analytics on every call, under its own
        // key, before the listener check.
        Analytics.setInt("CL-Playback-Video-Bitrate", format.bitrate);
        if (formatListeners.isEmpty()) {
            return;
        }

        // The nullable flavor is forwarded as given to onVideoTrackSelected. Always posted.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                for (VideoFormatListener l : formatListeners) {
                    l.onVideoTrackSelected(format, trackSelectionReason, mediaTimeMs, flavor);
                }
            }
        });
    }

    /**
     * Notifies the listeners about audio underruns.
     *
     * @param bufferSize          size of the internal audio buffer, in bytes.
     * @param bufferSizeMs        size of the internal audio buffer, in milliseconds.
     * @param elapsedSinceLastFeedMs elapsed time since the last feed of buffer into the renderer.
     */
    void notifyAudioUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
        if (audioListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AudioEventListener audioListener : audioListeners) {
                        audioListener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                    }
                }
            });
        } else {
            for (AudioEventListener audioListener : audioListeners) {
                audioListener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
            }
        }
    }

    /**
     * Notifies the listeners about video track quality change
     *
     * @param player        player instance
     * @param rendererIndex index of the video track quality
     */
    void notifyTrackQualityChanged(@NonNull PlayerController player, final int rendererIndex,
                                   final int type, @Nullable final String trackId, final long bitrate,
                                   final long durationMs) {
        // Ignore if no listeners registered or playing Ad
        if (qualityListeners.isEmpty() || player.getAdsManager().isPlaying()) {
            // While the ads manager reports an ad playing, the change is dropped rather than kept
            // for after the ad, so listeners never hear of a quality switch made during an ad.
            return;
        }
        // The quality list is read from the player on the caller's thread, and the index is
        // checked against it before use. Example: with three qualities, index 1 delivers the
        // second one, while 3 or -1 are logged and dropped.
        final List<VideoTrackQuality> videoQualities = player.getVideoTrackQualities();
        if (rendererIndex < 0 || rendererIndex >= videoQualities.size()) {
            Logger.debug(TAG, "Unable to find the quality by index");
            return;
        }
        // The quality is looked up now, not inside the Runnable. A posted delivery therefore
        // carries the quality that matched rendererIndex when the method was called, even if the
        // player's list changes before the Runnable runs.
        final VideoTrackQuality quality = videoQualities.get(rendererIndex);
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlaybackEventListener listener : qualityListeners) {
                        listener.onVideoQualityChanged(quality, type, trackId, bitrate, durationMs);
                    }
                }
            });
        } else {
            for (PlaybackEventListener listener : qualityListeners) {
                listener.onVideoQualityChanged(quality, type, trackId, bitrate, durationMs);
            }
        }
    }

    /**
     * Notifies the listeners about a switch of the audio track.
     *
     * @param cue track which is used
     */
    void notifyAudioTrackChanged(@Nullable final AudioTrack cue) {
        if (this.qualityListeners.isEmpty()) {
            return;
        }
        // Same pattern as notifySubtitleTrackChanged, on the same qualityListeners, through
        // onAudioTrackChanged. A null track is forwarded as is.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    for (PlaybackEventListener listener : qualityListeners) {
                        listener.onAudioTrackChanged(cue);
                    }
                }
            });
        } else {
            for (PlaybackEventListener listener : qualityListeners) {
                listener.onAudioTrackChanged(cue);
            }
        }
    }

    /**
     * @param width                 the video width in pixels.
     * @param height                the video height in pixels.
     * @param pixelWidthHeightRatio the width to height ratio of each pixel. For the normal case
     *                              of square pixels this will be equal to 1.0. Different values are indicative of
     *                              anamorphic content.
     */
    void notifyVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        // The size is sent to analytics as a header string before the listener check, so it is set
        // even with no listeners. Example: 1920 and 1080 give "1920x1080"; pixelWidthHeightRatio
        // is not part of the string.
        Analytics.setHeader("CL-Playback-Video", width + "x" + height);
        if (playerListeners.isEmpty()) {
            return;
        }
        // This loop runs directly on the caller's thread with no handler check, so listeners get
        // onVideoSizeChanged on whatever thread reported the size.
        for (PlaybackEventListener2 playerListener : playerListeners) {
            playerListener.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
        }
    }

    /**
     * Notifies about the playback start.
     */
    void notifyPlaybackStarted() {
        if (playbackListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerEventListener listener : playbackListeners) {
                        listener.onPlayerReady();
                    }
                }
            });
        } else {
            for (PlayerEventListener listener : playbackListeners) {
                listener.onPlayerReady();
            }
        }
    }

    /**
     * Delivers the adaptive track info to each quality listener's onEvent callback; null is
     * forwarded too.
     */
    void notifyVideoTrackChanged(@Nullable final AdaptiveTrackInfo playbackInfo) {
        if (this.qualityListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlaybackEventListener listener : qualityListeners) {
                        listener.onEvent(playbackInfo);
                    }
                }
            });
        } else {
            for (PlaybackEventListener listener : qualityListeners) {
                listener.onEvent(playbackInfo);
            }
        }
    }

    /**
     * Notifies about catchup config has changed.
     *
     * @param config new catchup config.
     */
    void notifyCatchupConfigChanged(@NonNull final CatchupConfiguration.CatchupType config) {
        if (playbackListeners.isEmpty()) {
            return;
        }
        // Delivered inline or posted like the other playback listener events; the catchup type is
        // forwarded unchanged.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerEventListener listener : playbackListeners) {
                        listener.onCatchupChanged(config);
                    }
                }
            });
        } else {
            for (PlayerEventListener listener : playbackListeners) {
                listener.onCatchupChanged(config);
            }
        }
    }

    /**
     * Returns a read-only view over the live list, not a copy. Later adds and removes show through
     * the view, and mutating calls on it throw UnsupportedOperationException. The other
     * get...Listeners methods below work the same way.
     */
    List<AdController.AdControllerListener> getAdListeners() {
        return Collections.unmodifiableList(adListeners);
    }

    /**
     * Notifies about playback speed changed.
     *
     * @param playbackSpeed new speed of the associated playback.
     */
    void notifyPlaybackSpeedChanged(final float playbackSpeed) {
        if (playbackListeners.isEmpty()) {
            return;
        }
        // The trickplay helpers at the end of this class also reach listeners through this method,
        // so every speed change uses the same delivery path.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerEventListener listener : playbackListeners) {
                        listener.onPlaybackSpeedChanged(playbackSpeed);
                    }
                }
            });
        } else {
            for (PlayerEventListener listener : playbackListeners) {
                listener.onPlaybackSpeedChanged(playbackSpeed);
            }
        }
    }

    List<PlayerEventListener> getPlaybackListeners() {
        return Collections.unmodifiableList(playbackListeners);
    }

    void notifyPlayWhenReady(final DisplayInfo displayPeriodInfo, final boolean playWhenReady) {
        if (playerListeners.isEmpty()) {
            return;
        }
        // Always posted. Each player listener gets onTrackSelected with the display info and the
        // playWhenReady flag, both captured when the method is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlaybackEventListener2 listener : playerListeners) {
                    listener.onTrackSelected(displayPeriodInfo, playWhenReady);
                }
            }
        });
    }

    List<DrmListener> getDrmListeners() {
        return Collections.unmodifiableList(drmListeners);
    }

    /**
     * Forwards a segment load start to the load listeners. The listener call takes its arguments
     * in a different order from this method's: dataType is passed before trackType, and
     * startTrimFactor moves to sit just before endTrimFactor. A change to either signature must
     * keep this mapping.
     */
    void notifySegmentLoadStarted(final DataSpec dataSpec, final int trackType,
                                  final int dataType, final long startTrimFactor,
                                  final int trackSelectionReason,
                                  final Format trackFormat, final long mediaStartTimeMs,
                                  final long mediaEndTimeMs,
                                  final long elapsedRealtimeMs,
                                  final long endTrimFactor, final int bandwidthBitrate,
                                  final int perceptualBitrate) {
        if (loadListeners.isEmpty()) {
            return;
        }
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener listener : loadListeners) {
                    listener.onSegmentLoadStarted(dataSpec, dataType, trackType, trackSelectionReason,
                            trackFormat, mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs,
                            startTrimFactor, endTrimFactor, bandwidthBitrate, perceptualBitrate);
                }
            }
        };
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(change);
        } else {
            change.run();
        }
    }

    List<VideoFormatListener> getFormatListeners() {
        return Collections.unmodifiableList(formatListeners);
    }

    void notifyLoadCompleted(final DataSpec dataSpec, final int trackType, final int dataType,
                             final long trackStartTimeMs, final int trackSelectionReason,
                             final Format trackFormat,
                             final long startFactor, final long endFactor,
                             final long trimPadding, final long mediaStartTimeUs,
                             final int trackEncoding, final int seconds) {
        if (loadListeners.isEmpty()) {
            return;
        }
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener listener : loadListeners) {
                    // Each load listener gets onSegmentLoadCanceled from this method. Arguments
                    // are reordered for that call: dataType comes before trackType, and
                    // trackStartTimeMs moves from fourth place to follow trimPadding.
                    listener.onSegmentLoadCanceled(dataSpec, dataType, trackType, trackSelectionReason,
                            trackFormat, startFactor, endFactor, trimPadding, trackStartTimeMs,
                            mediaStartTimeUs, trackEncoding, seconds);
                }
            }
        };
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(change);
        } else {
            change.run();
        }
    }

    List<RedirectListener> getNetworkListeners() {
        return Collections.unmodifiableList(networkListeners);
    }

    void notifyLoadError(final DataSpec dataSpec, final int trackType, final int dataType,
                         final long trackStartTimeMs, final int trackSelectionReason,
                         final Format trackFormat, final long startFactor, final long endFactor,
                         final long trimPadding, final long mediaStartTimeUs,
                         final int trackEncoding, final int seconds,
                         @Nullable final DownloadException exception) {
        if (loadListeners.isEmpty()) {
            return;
        }
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener listener : loadListeners) {
                    // The same reordering as in notifyLoadCompleted applies here. The nullable
                    // exception goes last, unchanged, to onSegmentLoadError.
                    listener.onSegmentLoadError(dataSpec, dataType, trackType, trackSelectionReason,
                            trackFormat, startFactor, endFactor, trimPadding, trackStartTimeMs,
                            mediaStartTimeUs, trackEncoding, seconds, exception);
                }
            }
        };
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(change);
        } else {
            change.run();
        }
    }

    List<MetadataListener> getMetadataListeners() {
        return Collections.unmodifiableList(metadataListeners);
    }

    void notifyDownstreamFormatChanged(final DataSpec manifest, final int trackType, final int factor,
                                       final int trackSelectionReason, final Format trackFormat,
                                       final long manifestEndTimeMs, final long startFactor,
                                       final int durationPerManifest, final int level) {
        if (loadListeners.isEmpty()) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener loadListener : loadListeners) {
                    // Each load listener gets onSegmentLoadCompleted from this method, with factor
                    // passed before trackType, the reverse of this method's parameter order. The
                    // remaining values keep their order.
                    loadListener.onSegmentLoadCompleted(manifest, factor, trackType, trackSelectionReason,
                            trackFormat, manifestEndTimeMs, startFactor, durationPerManifest, level);
                }
            }
        };
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    List<PlayerQualityListener> getTrackListeners() {
        return Collections.unmodifiableList(trackListeners);
    }

    void notifyRendererReady(final int elapsedMs, final long startFactor) {
        if (rendererListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Renderer listeners get this event as onFramesDropped, with elapsedMs and
                    // startFactor in the same order as this method's parameters.
                    for (VideoEventListener listener : rendererListeners) {
                        listener.onFramesDropped(elapsedMs, startFactor);
                    }
                }
            });
        } else {
            for (VideoEventListener listener : rendererListeners) {
                listener.onFramesDropped(elapsedMs, startFactor);
            }
        }
    }

    List<PlayerStateListener> getBufferListeners() {
        return Collections.unmodifiableList(bufferListeners);
    }

    void notifyBufferedPosition(final long mediaTimeMs) {
        if (playerListeners.isEmpty()) {
            return;
        }
        // Always posted. The buffered position is captured when the method is called, so several
        // quick calls queue several deliveries, one value each, in call order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlaybackEventListener2 listener : playerListeners) {
                    listener.onBufferedPositionChanged(mediaTimeMs);
                }
            }
        });
    }

    @NonNull
    List<PlaybackEventListener2> getPlayerListeners() {
        return Collections.unmodifiableList(playerListeners);
    }

    /**
     * Notifies the registered listeners about a non-fatal error that occurred while processing of
     * the stream.
     *
     * @param exception any exception or error that occurs
     */
    public void notifyError(@NonNull BranovexPlayerException exception) {
        // Every non-null error is logged and considered for analytics, whether or not any listener
        // is registered.
        if (exception != null) {
            // Always log the error
            exception.log();
            // Based on the config decide to use it or omit it
            int minBufferLevel = PlayerSDK.minBufferLevel;
            // PlayerSDK.minBufferLevel is read on each call and used as a severity cutoff. A
            // negative value turns reporting off; otherwise, errors whose severity is at or below
            // the cutoff are reported. Example: with a cutoff of 2, severities 0 to 2 are reported
            // and 3 is not; with -1, none are.
            if (minBufferLevel >= 0 && minBufferLevel >= exception.getSeverity()) {
                Analytics.reportError(exception);
            }
        } else if (playerListeners.isEmpty()) {
            // Only a null error with no listeners returns here. A non-null error with no listeners
            // is still logged and reported above, and then loops over an empty list.
            return;
        }
        // Delivery is synchronous on the caller's thread with no handler check. onError therefore
        // runs on whichever thread reported the error, which is the looper thread when the
        // connectivity methods call this.
        if (exception != null) {
            for (PlaybackEventListener2 playerListener : playerListeners) {
                playerListener.onError(exception);
            }
        } else {
            Logger.warn(TAG, "Unable to delegate NULL error");
        }
    }

    @NonNull
    List<DownloadEventListener> getLoadListeners() {
        return Collections.unmodifiableList(loadListeners);
    }

    /**
     * Notifies the registered listeners about an fatal error that occurred while processing of
     * the stream
     *
     * @param exception any exception or error that occurs
     */
    public void notifyFatalError(@NonNull BranovexPlayerException exception) {
        // Unlike notifyError, nothing is logged or reported to analytics here, and the empty-list
        // return comes first. A null error with no listeners therefore passes silently; with
        // listeners present, a null error is only warned about.
        if (playerListeners.isEmpty()) {
            return;
        }
        if (exception != null) {
            // Synchronous on the caller's thread, like notifyError, so onFatalError runs on the
            // thread that reported the error.
            for (PlaybackEventListener2 playerListener : playerListeners) {
                playerListener.onFatalError(exception);
            }
        } else {
            Logger.warn(TAG, "Unable to delegate NULL error");
        }
    }

    List<ManifestListener> getPlayerEventListeners() {
        return Collections.unmodifiableList(playerEventListeners);
    }

    /**
     * Notifies that drm keys were successfully de-crypted and user can play the video.
     */
    public void notifyDrmKeysLoaded() {
        if (drmListeners.isEmpty()) {
            return;
        }
        // The DRM events are always posted, even from the looper thread, so they reach listeners
        // on a later turn of the looper, after Runnables that are already queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DrmListener drmListener : drmListeners) {
                    drmListener.onKeysChanged();
                }
            }
        });
    }

    @NonNull
    List<TimelineListener> getSourceInfoListeners() {
        return Collections.unmodifiableList(sourceInfoListeners);
    }

    /**
     * Notifies that a drm session was acquired.
     */
    public void notifyDrmSessionAcquired() {
        if (drmListeners.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A session acquisition reaches DRM listeners as onKeysRequested.
                for (DrmListener drmListener : drmListeners) {
                    drmListener.onKeysRequested();
                }
            }
        });
    }

    List<PlaybackEventListener> getQualityListeners() {
        return Collections.unmodifiableList(qualityListeners);
    }

    /**
     * Notifies about an issue occurred during the Drm session.
     *
     * @param severity     severity of the error
     * @param type         type of error
     * @param throwable error description
     */
    public void notifyDrmError(final int severity, final int type,
                               @Nullable final DownloadException throwable) {
        if (drmListeners.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DrmListener drmListener : drmListeners) {
                    // severity, type and the nullable exception are captured when the method is
                    // called and forwarded in that order.
                    drmListener.onKeysError(severity, type, throwable);
                }
            }
        });
    }

    List<TransferListener> getDataSourceListeners() {
        return Collections.unmodifiableList(dataSourceListeners);
    }

    /**
     * Notifies the listeners about new metadata events.
     *
     * @param metadata metadata entries
     */
    void notifyMetadata(@NonNull final List<Metadata.Entry> metadata) {
        if (metadataListeners.isEmpty()) {
            return;
        }
        // The metadata list is passed by reference to every listener. Changes the caller makes to
        // it before a posted delivery runs are what listeners will see.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (MetadataListener metadataListener : metadataListeners) {
                        metadataListener.onMetadata(metadata);
                    }
                }
            });
        } else {
            for (MetadataListener metadataListener : metadataListeners) {
                metadataListener.onMetadata(metadata);
            }
        }
    }

    List<VideoEventListener> getRendererListeners() {
        return Collections.unmodifiableList(rendererListeners);
    }

    void notifyAdsCompleted() {
        if (this.adListeners.isEmpty()) {
            return;
        }
        // Ad completion reaches ad listeners as onComplete, inline or posted by the same thread
        // check.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    for (AdController.AdControllerListener listener : adListeners) {
                        listener.onComplete();
                    }
                }
            });
        } else {
            for (AdController.AdControllerListener listener : adListeners) {
                listener.onComplete();
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    public void removeAdListener(@NonNull AdController.AdControllerListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        // remove deletes the first element equal to the listener and does nothing if none matches,
        // so removing the same listener twice does no harm. Every remove method here behaves this
        // way.
        adListeners.remove(listener);
    }

    void notifyAdError(final BranovexPlayerException exception) {
        if (this.adListeners.isEmpty()) {
            return;
        }
        // The exception may be null; it is forwarded unchanged to each ad listener's onError, with
        // no logging or analytics, unlike notifyError.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AdController.AdControllerListener listener : adListeners) {
                        listener.onError(exception);
                    }
                }
            });
        } else {
            for (AdController.AdControllerListener listener : adListeners) {
                listener.onError(exception);
            }

        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeDrmListener(@NonNull DrmListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.drmListeners.remove(listener);
    }

    void notifyAdProgress(final long positionMs) {
        if (this.adListeners.isEmpty()) {
            return;
        }
        // The ad position is captured when the method is called, so posted progress updates keep
        // their own values and their call order.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AdController.AdControllerListener listener : adListeners) {
                        listener.onPositionChanged(positionMs);
                    }
                }
            });
        } else {
            for (AdController.AdControllerListener listener : adListeners) {
                listener.onPositionChanged(positionMs);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeNetworkListener(@NonNull RedirectListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        networkListeners.remove(listener);
    }

    void notifyAdStarted() {
        if (this.adListeners.isEmpty()) {
            return;
        }
        // The start of an ad reaches ad listeners as onPrepared.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    for (AdController.AdControllerListener listener : adListeners) {
                        listener.onPrepared();
                    }
                }
            });
        } else {
            for (AdController.AdControllerListener listener : adListeners) {
                listener.onPrepared();
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeAudioListener(@NonNull AudioEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        audioListeners.remove(listener);
    }

    void notifyAdEvent(@NonNull final AdMetadata event) {
        if (this.adListeners.isEmpty()) {
            return;
        }
        // The AdMetadata object is forwarded by reference to onAdReady.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AdController.AdControllerListener listener : adListeners) {
                        listener.onAdReady(event);
                    }
                }
            });
        } else {
            for (AdController.AdControllerListener listener : adListeners) {
                listener.onAdReady(event);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removePlaybackListener(@NonNull PlayerEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.playbackListeners.remove(listener);
    }

    void notifyAudioInputFormat(final Format format) {
        if (audioListeners.isEmpty()) {
            return;
        }
        // Audio input format changes go only to audioListeners; the video equivalent is
        // notifyVideoInputFormat.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AudioEventListener listener : audioListeners) {
                        listener.onAudioInputFormatChanged(format);
                    }
                }
            });
        } else {
            for (AudioEventListener listener : audioListeners) {
                listener.onAudioInputFormatChanged(format);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeFormatListener(@NonNull VideoFormatListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.formatListeners.remove(listener);
    }

    void notifyDataSourceOpened(@NonNull DataSource source, @NonNull DataSpec dataSpec,
                                boolean isNetwork, final int bytesRemaining) {
        // The transfer callbacks run directly on the caller's thread, with no empty check and no
        // post; an empty list just skips the loop. Each listener gets onBytesTransferred, with
        // bytesRemaining filling that callback's byte-count argument.
        for (TransferListener listener : dataSourceListeners) {
            listener.onBytesTransferred(source, dataSpec, isNetwork, bytesRemaining);
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeMetadataListener(@NonNull MetadataListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        metadataListeners.remove(listener);
    }

    void notifyStateChanged(@NonNull final PlayerController player) {
        if (bufferListeners.isEmpty()) {
            return;
        }
        // This overload differs from the state one only by its parameter type. It tells the state
        // listeners that the player is attached, through onPlayerAttached.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerStateListener listener : bufferListeners) {
                        listener.onPlayerAttached(player);
                    }
                }
            });
        } else {
            for (PlayerStateListener listener : bufferListeners) {
                listener.onPlayerAttached(player);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeTrackListener(@NonNull PlayerQualityListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        trackListeners.remove(listener);
    }

    void notifyPlaybackEnded() {
        if (playerListeners.isEmpty()) {
            return;
        }
        // Always posted. Each player listener gets onPaused.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlaybackEventListener2 listener : playerListeners) {
                    listener.onPaused();
                }
            }
        });
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeBufferListener(@NonNull PlayerStateListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        bufferListeners.remove(listener);
    }

    void notifyNetworkRequest(final int status, final int errorCode,
                              @NonNull final URL primaryUrl, @NonNull final URL newUrl) {
        if (networkListeners.isEmpty()) {
            return;
        }
        // The status, error code and both URLs are forwarded unchanged to onRedirect, inline or
        // posted by the thread check.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (RedirectListener networkListener : networkListeners) {
                        networkListener.onRedirect(status, errorCode, primaryUrl, newUrl);
                    }
                }
            });
        } else {
            for (RedirectListener networkListener : networkListeners) {
                networkListener.onRedirect(status, errorCode, primaryUrl, newUrl);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removePlayerListener(@NonNull PlaybackEventListener2 listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        playerListeners.remove(listener);
    }

    void notifyBufferingStarted(@NonNull final PlayerController player) {
        if (bufferListeners.isEmpty()) {
            return;
        }
        // Like notifyDestroy, this tells the state listeners that the player is detached. Unlike
        // it, a posted Runnable here reads the live list, so a release made in between leaves it
        // with no one to tell.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayerStateListener bufferListener : bufferListeners) {
                        bufferListener.onPlayerDetached(player);
                    }
                }
            });
        } else {
            for (PlayerStateListener bufferListener : bufferListeners) {
                bufferListener.onPlayerDetached(player);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeLoadListener(@NonNull DownloadEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        loadListeners.remove(listener);
    }

    void notifyDataSourceRead(@NonNull DataSource source, @NonNull DataSpec dataSpec,
                              boolean isNetwork) {
        // Synchronous on the caller's thread, like notifyDataSourceOpened. Each listener gets
        // onTransferEnd.
        for (TransferListener listener : dataSourceListeners) {
            listener.onTransferEnd(source, dataSpec, isNetwork);
        }
    }

    /**
     * Removes a listener
     *
     * @param playerListener to be removed
     */
    void removePlayerEventListener(@NonNull ManifestListener playerListener) {
        if (playerListener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        playerEventListeners.remove(playerListener);
    }

    /**
     * Adds a listener
     *
     * @param listener to be added
     */
    public void addAdListener(@NonNull AdController.AdControllerListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!adListeners.contains(listener)) {
            adListeners.add(listener);
        }
    }

    void notifyDataSourceClosed(@NonNull DataSource source, @NonNull DataSpec dataSpec,
                                boolean isNetwork) {
        // Synchronous on the caller's thread. Each listener gets onTransferStart.
        for (TransferListener listener : dataSourceListeners) {
            listener.onTransferStart(source, dataSpec, isNetwork);
        }
    }

    /**
     * Removes period listener
     *
     * @param listener to be removed
     */
    void removeSourceInfoListener(@NonNull TimelineListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        sourceInfoListeners.remove(listener);
    }

    /**
     * Adds a listener
     *
     * @param listener to be added
     */
    void addDrmListener(@NonNull DrmListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!drmListeners.contains(listener)) {
            drmListeners.add(listener);
        }
    }

    void notifyVideoInputFormat(final Format format) {
        if (rendererListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoEventListener listener : rendererListeners) {
                        listener.onInputFormatChanged(format);
                    }
                }
            });
        } else {
            for (VideoEventListener listener : rendererListeners) {
                listener.onInputFormatChanged(format);
            }
        }
    }

    /**
     * Removes a listener
     *
     * @param listener to be removed
     */
    void removeQualityListener(@NonNull PlaybackEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.qualityListeners.remove(listener);
    }

    /**
     * Adds a listener
     *
     * @param listener to be added
     */
    void addNetworkListener(@NonNull RedirectListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    void notifyTrackSelected(@Nullable final Timeline.Period period) {
        if (trackListeners.isEmpty()) {
            return;
        }
        // A null period is forwarded as is to each track listener's onQualityChanged.
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (PlayerQualityListener listener : trackListeners) {
                    listener.onQualityChanged(period);
                }
            }
        };
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(change);
        } else {
            change.run();
        }
    }

    /**
     * Removes a renderer listener from the player.
     *
     * @param listener the listener
     */
    void removeRendererListener(@NonNull VideoEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.rendererListeners.remove(listener);
    }

    /**
     * Adds a listener
     *
     * @param listener to be added
     */
    void addAudioListener(@NonNull AudioEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!audioListeners.contains(listener)) {
            audioListeners.add(listener);
        }
    }

    void notifySourceInfoRefreshed(@Nullable final com.branovex.android.player.models.Timeline.Period period) {
        if (sourceInfoListeners.isEmpty()) {
            return;
        }
        // The nullable period reaches the timeline listeners as onPeriodTransition, the same list
        // that notifyTimelineChanged uses.
        Runnable change = new Runnable() {
            @Override
            public void run() {
                for (TimelineListener listener : sourceInfoListeners) {
                    listener.onPeriodTransition(period);
                }
            }
        };
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            handler.post(change);
        } else {
            change.run();
        }
    }

    /**
     * Removes a data source listener
     *
     * @param listener listener to be removed
     */
    void removeDataSourceListener(@NonNull TransferListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.dataSourceListeners.remove(listener);
    }

    /**
     * Adds a playback listener
     *
     * @param listener to be added
     */
    void addPlaybackListener(@NonNull PlayerEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!playbackListeners.contains(listener)) {
            playbackListeners.add(listener);
        }
    }

    void notifyPositionChanged(final long playbackPositionMs) {
        // The position goes to analytics as a double on every call, before the listener check. The
        // conversion from long to double is exact for any value up to 2^53 ms.
        Analytics.setDouble("CL-Playback-PositionMS", playbackPositionMs);

        if (playerListeners.isEmpty()) {
            return;
        }

        // Always posted, so position updates reach listeners on a later turn of the looper even
        // when they are reported on the looper thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlaybackEventListener2 listener : playerListeners) {
                    listener.onPositionChanged(playbackPositionMs);
                }
            }
        });
    }

    /**
     * Notifies all the listeners that the connectivity in the network is gained.
     */
    public void notifyConnectivityGained() {
        // Make sure that we are on the handler thread
        if (playerListeners.isEmpty()) {
            // With no player listeners the method returns before reading or writing
            // noConnectivity, so the flag only follows changes seen while someone is listening.
            // Example: a loss reported with no listeners, then a gain after one registers: the
            // flag is still false, so the gain is dropped.
            return;
        }

        // Off the looper thread the method posts a call to itself rather than a loop. The
        // emptiness check then runs again on the looper thread, and these two methods read and
        // write the flag only there.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyConnectivityGained();
                }
            });
        } else {
            // Only a change from lost to gained is reported; repeated gains, or a gain with no
            // earlier loss, return here.
            if (!noConnectivity) {
                return;
            }
            noConnectivity = false;
            // The gain is reported as a BranovexPlayerException through notifyError. It is
            // therefore logged, may go to analytics depending on its severity, and reaches the
            // listeners' onError synchronously on the looper thread.
            notifyError(new BranovexPlayerException(
                    0,
                    21,
                    "Connectivity gained",
                    null));
        }
    }

    /**
     * Adds a format listener
     *
     * @param listener to be added
     */
    void addFormatListener(@NonNull VideoFormatListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!formatListeners.contains(listener)) {
            formatListeners.add(listener);
        }
    }

    void notifyFirstFrameRendered() {
        if (playerListeners.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlaybackEventListener2 listener : playerListeners) {
                    listener.onPrepared();
                }
            }
        });
    }

    /**
     * Notifies all the listeners that the connectivity in the network is lost.
     */
    public void notifyConnectivityLost() {
        // Make sure that we are on the handler thread
        if (playerListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Same self-post as in notifyConnectivityGained, so the loss is checked and
                    // recorded on the looper thread.
                    notifyConnectivityLost();
                }
            });
        } else {
            // Repeated losses return here. Example: lost, lost, gained, gained produces one loss
            // error followed by one gain error.
            if (noConnectivity) {
                return;
            }
            // The flag is set before notifyError runs. A listener that reports another loss from
            // inside onError re-enters on the looper thread, sees the flag already set and
            // returns, so there is no second error.
            noConnectivity = true;
            // if connectivity is lost log an error
            notifyError(new BranovexPlayerException(
                    1,
                    20,
                    "No Internet connectivity available",
                    null));
        }

    }

    /**
     * Adds a new metadata listener
     *
     * @param listener the listener
     */
    void addMetadataListener(@NonNull MetadataListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!metadataListeners.contains(listener)) {
            metadataListeners.add(listener);
        }
    }

    void notifyVideoSurfaceChanged(final Surface surface) {
        if (rendererListeners.isEmpty()) {
            return;
        }
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (VideoEventListener listener : rendererListeners) {
                        // A surface change reaches renderer listeners as onFirstFrameRendered with
                        // that surface.
                        listener.onFirstFrameRendered(surface);
                    }
                }
            });
        } else {
            for (VideoEventListener listener : rendererListeners) {
                listener.onFirstFrameRendered(surface);
            }
        }
    }

    /**
     * Reset a connectivity state to defaults (set it to <strong>connected</strong>)
     */
    public void resetConnectivityState() {
        // Writes the flag directly on the calling thread, with no post. After this call, the next
        // notifyConnectivityLost reports a loss, and gains are ignored until that happens.
        noConnectivity = false;
    }

    void addTrackListener(@NonNull PlayerQualityListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!trackListeners.contains(listener)) {
            trackListeners.add(listener);
        }
    }

    void notifyStreamStarted() {
        if (playerListeners.isEmpty()) {
            return;
        }
        // Synchronous on the caller's thread. Each player listener gets onStarted.
        for (PlaybackEventListener2 listener : playerListeners) {
            listener.onStarted();
        }
    }

    void addBufferListener(@NonNull PlayerStateListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!bufferListeners.contains(listener)) {
            bufferListeners.add(listener);
        }
    }

    void notifyBandwidthSample(final long bandwidth, final long duration) {
        if (playerListeners.isEmpty()) {
            return;
        }
        // Synchronous on the caller's thread. The bandwidth and duration go to onProgress
        // unchanged.
        for (PlaybackEventListener2 listener : playerListeners) {
            listener.onProgress(bandwidth, duration);
        }
    }

    void addPlayerListener(@NonNull PlaybackEventListener2 listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!playerListeners.contains(listener)) {
            playerListeners.add(listener);
        }
    }

    void notifySeekTo(final long duration) {
        if (playerListeners.isEmpty()) {
            return;
        }
        // Synchronous on the caller's thread. The value goes to onSeekTo unchanged.
        for (PlaybackEventListener2 listener : playerListeners) {
            listener.onSeekTo(duration);
        }
    }

    void addLoadListener(@NonNull DownloadEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!loadListeners.contains(listener)) {
            loadListeners.add(listener);
        }
    }

    void notifyVolumeChanged(final float volume) {
        if (this.playerListeners.isEmpty()) {
            return;
        }
        // Always posted. The volume is captured when the method is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PlaybackEventListener2 listener : playerListeners) {
                    listener.onVolumeChanged(volume);
                }
            }
        });
    }

    /**
     * Keeps the error that ended playback, so it can still be read while the player is being
     * released and before listeners hear of it through notifyError.
     */
    void recordError(@NonNull BranovexPlayerException exception) {
        // Overwrites any earlier error, so only the latest one is kept. Nothing is dispatched to
        // listeners from here.
        this.lastError = exception;
    }

    @Nullable
    BranovexPlayerException getLastError() {
        return lastError;
    }

    /**
     * Playlist items known to this player, and the current and next of them. A finished playlist
     * clears both.
     */
    @NonNull
    List<PlayerConfig> getItems() {
        // Returns the list itself, not a read-only view, so callers can add and remove items
        // directly. release clears this same object.
        return items;
    }

    void setCurrentItem(@Nullable PlayerConfig item) {
        this.currentItem = item;
    }

    void setNextItem(@Nullable PlayerConfig item) {
        this.nextItem = item;
    }

    /**
     * The player model (tracks of the current period) was replaced. No listener type takes the
     * model itself; the track listeners hear of the selected tracks separately.
     */
    void notifyModelChanged() {
        // Only writes a debug log; no listener is called.
        Logger.debug(TAG, "Player model changed");
    }

    /**
     * The player is destroyed: state listeners are told it is detached. Listeners stay registered
     * until {@link #release()}.
     */
    void notifyDestroy(@NonNull final PlayerController player) {
        // The listeners are taken at call time, so a release that follows does not drop a posted
        // delivery.
        final List<PlayerStateListener> listeners = new ArrayList<>(bufferListeners);
        // The copy is taken before this check. If nobody is registered when the method is called,
        // nothing is posted, even if listeners register before release.
        if (listeners.isEmpty()) {
            return;
        }
        // The Runnable iterates the copy, not bufferListeners. A release that runs between the
        // post and the run therefore still lets every listener present at call time get
        // onPlayerDetached.
        Runnable detach = new Runnable() {
            @Override
            public void run() {
                for (PlayerStateListener bufferListener : listeners) {
                    bufferListener.onPlayerDetached(player);
                }
            }
        };
        // Called on the looper thread, the detach runs inline and has finished before this method
        // returns.
        if (this.handler.getLooper().getThread() != Thread.currentThread()) {
            this.handler.post(detach);
        } else {
            detach.run();
        }
    }

    /**
     * Drops every listener. Runs after notifyDestroy, once its deliveries have been posted.
     */
    void release() {
        // Must run after notifyDestroy. If it ran first, bufferListeners would be empty and
        // notifyDestroy would find no one to tell. lastError and noConnectivity are not reset
        // here.
        clearListeners();
        // The list is cleared in place, so a reference obtained earlier from getItems now sees an
        // empty list.
        items.clear();
        currentItem = null;
        nextItem = null;
    }

    /**
     * A new period of the player's timeline is playing. Listeners get it as a model period through
     * notifySourceInfoRefreshed; this only logs it.
     */
    void notifyPeriodChanged(@NonNull com.google.android.exoplayer2.Timeline.Period period) {
        // Logs the ExoPlayer period's id and its position in the window. String concatenation
        // prints "null" when the period has no id.
        Logger.debug(TAG, "Period changed: " + period.id + " at " + period.getPositionInWindowMs() + " ms");
    }

    /**
     * A trickplay override now plays at the given speed.
     */
    void notifyTrickplayApplied(float speed) {
        // The trickplay speed goes to playbackListeners as an ordinary onPlaybackSpeedChanged.
        // Through this path, listeners cannot tell it apart from a direct call to
        // notifyPlaybackSpeedChanged.
        notifyPlaybackSpeedChanged(speed);
    }

    /**
     * The trickplay override was removed, so playback is back at normal speed.
     */
    void notifyTrickplayCleared() {
        // Clearing is reported as a change to speed 1.0, so listeners see
        // onPlaybackSpeedChanged(1.0) delivered inline or posted by the same thread check.
        notifyPlaybackSpeedChanged(1.0F);
    }

}
