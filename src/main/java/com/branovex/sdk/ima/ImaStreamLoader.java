/*
 * Connects an IMA dynamic ad insertion stream to the player: the constructor builds the stream
 * display container and ads loader, and initialize sends a live or VoD stream request built from
 * ImaAdParams. IMA answers through onAdsManagerLoaded or onAdError, then hands the stitched stream
 * URL to the VideoStreamPlayer's loadUrl, which wraps it in a MediaSource for the
 * AdPlayerListener. ID3 TXXX metadata from the player goes back to IMA's callbacks, while ad break
 * and ad events report ads to the player controller's ads manager. adjustPosition redirects seeks
 * that jump past an unplayed cue point to the ad's start and records where to snap back once the
 * break ends. A MediaSource can only be built after both initialize and setPlayerController have
 * supplied their objects.
 */
package com.branovex.sdk.ima;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.AdStateListener;
import com.branovex.android.player.MetadataListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ImaStreamLoader implements AdPlayer, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener,
        AdsLoader.AdsLoadedListener, MetadataListener {

    private static final String LOG_TAG = "ImaStreamLoader";
    @NonNull
    private List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks = new ArrayList<>();
    @NonNull
    private ImaSdkFactory sdkFactory;
    @NonNull
    private AdsLoader adsLoader;
    @Nullable
    private StreamManager streamManager;
    @Nullable
    private PlayerConfig playerConfig;
    @Nullable
    private PlayerPlugin dataSourceFactory;
    @Nullable
    private AdPlayerListener listener;
    @NonNull
    private ImaAdParams params;

    /**
     * Set when IMA starts an ad break and cleared once onAdEvent has reported the current ad or
     * the break ends, so each break's ad is reported at most once.
     */
    private boolean inAdBreak;
    @Nullable
    private PlayerController playerController;
    @Nullable
    private StreamDisplayContainer displayContainer;
    /**
     * snapBackPending blocks further seek adjustment until the ad break ends; snapBackPosition
     * holds the requested seek target, or C.TIME_UNSET when playback should simply continue after
     * the ad.
     */
    private boolean snapBackPending;
    private long snapBackPosition = C.TIME_UNSET;

    @Nullable
    private MediaSource createMediaSource(@NonNull String url) {
        // Returns null until initialize and setPlayerController have both run; callers turn that
        // null into a listener failure.
        if (playerConfig != null && playerController != null && dataSourceFactory != null) {
            // Copies the stored player config and replaces only its URL, so the ad stream or
            // fallback keeps all other playback settings.
            final PlayerConfig config = new PlayerConfig.Builder(playerConfig)
                    .setUrl(url)
                    .build();
            return playerController.createMediaSource(config, dataSourceFactory);
        }
        return null;
    }

    ImaStreamLoader(@NonNull ImaAdParams params, @Nullable ImaSdkSettings imaSdkSettings) {
        Logger.debug(LOG_TAG, "Create");

        sdkFactory = ImaSdkFactory.getInstance();

        displayContainer = sdkFactory.createStreamDisplayContainer();
        displayContainer.setVideoStreamPlayer(createVideoStreamPlayer());
        displayContainer.setAdContainer(AdHelper.createAdContainer());
        // A null settings argument falls back to default IMA settings.
        if(imaSdkSettings == null) {
            Logger.info(LOG_TAG, "Using default IMA settings");
            imaSdkSettings = sdkFactory.createImaSdkSettings();
        }
        adsLoader = sdkFactory.createAdsLoader(PlayerSDK.getContext(), imaSdkSettings, displayContainer);
        // Registers this instance before any stream request, so load results and load errors are
        // received.
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
        this.params = params;
    }

    @NonNull
    private StreamRequest createStreamRequest(@NonNull PlayerConfig config, @NonNull ImaAdParams params) {
        final StreamRequest request;
        // Live requests need only the asset key and API key; VoD requests use content source id,
        // video id and API key.
        if (params.isLive) {
            request = sdkFactory.createLiveStreamRequest(params.assetKey, params.apiKey);
        } else {
            request = sdkFactory.createVodStreamRequest(params.contentSourceId, params.videoId, params.apiKey);
        }

        // Content type 0 maps to DASH and 1 to HLS; any other value throws here, which propagates
        // out of initialize before the stream is requested.
        switch (config.contentType) {
            case 0:
                request.setFormat(StreamRequest.StreamFormat.DASH);
                break;
            case 1:
                request.setFormat(StreamRequest.StreamFormat.HLS);
                break;
            default:
                throw new IllegalArgumentException("Unknown content type : " + config.contentType);
        }
        return request;
    }

    @NonNull
    private VideoStreamPlayer createVideoStreamPlayer() {
        return new VideoStreamPlayer() {

            @Override
            public void onAdPeriodStarted() {
                Logger.debug(LOG_TAG, "onAdPeriodStarted");
            }

            @Override
            public void onAdPeriodEnded() {
                Logger.debug(LOG_TAG, "onAdPeriodEnded");
            }

            @Override
            public void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                // IMA registers its callbacks here; they receive the ID3 user text forwarded by
                // onMetadata.
                callbacks.add(videoStreamPlayerCallback);
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                if (playerController == null) {
                    // Without a controller IMA is told progress is not ready rather than given a
                    // zero position.
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(TimeUtils.microsToMillis(playerController.getCurrentPosition()), TimeUtils.microsToMillis(playerController.getDuration()));
            }

            @Override
            public int getVolume() {
                final float volume = playerController != null ? playerController.getVolume() : 0;
                // Scales the controller's volume fraction to a 0 to 100 integer, e.g. 0.5 becomes
                // 50; with no controller it reports 0.
                return Math.round(volume * 100);
            }

            @Override
            public void loadUrl(String s, List<HashMap<String, String>> list) {
                if (listener != null) {
                    final MediaSource mediaSource = createMediaSource(s);
                    if (mediaSource != null) {
                        listener.onSourceReady(mediaSource);
                    } else {
                        listener.onFailure(new Exception("Error loading url: " + s));
                    }
                }
            }

            @Override
            public void pause() {
                // ignored from ima bridge
            }

            @Override
            public void resume() {
                // ignored from ima bridge
            }

            @Override
            public void seek(long positionMs) {
                Logger.debug(LOG_TAG, "Content seek to ms " + positionMs);
                if (playerController != null) {
                    // IMA positions are milliseconds, while the controller takes the microsecond
                    // value produced by TimeUtils.millisToMicros.
                    playerController.seekTo(TimeUtils.millisToMicros(positionMs));
                }
            }

            @Override
            public void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                callbacks.remove(videoStreamPlayerCallback);
            }

            @Override
            public void onAdBreakStarted() {
                Logger.debug(LOG_TAG, "onAdBreakStarted");
                ImaStreamLoader.this.inAdBreak = true;
            }

            @Override
            public void onAdBreakEnded() {
                Logger.debug(LOG_TAG, "onAdBreakEnded");
                ImaStreamLoader.this.inAdBreak = false;
                if (playerController != null) {
                    Logger.debug(LOG_TAG, "Ad completed");
                    // Tells the player's ads manager that the current ad finished whenever a break
                    // ends.
                    playerController.getAdsManager().complete();
                }

                // Completes a seek deferred by adjustPosition; both fields are reset even when
                // there is no controller or no target, so the next seek can be adjusted again.
                if (snapBackPending) {
                    if (playerController != null && snapBackPosition != C.TIME_UNSET) {
                        Logger.debug(LOG_TAG, "Snap back to content at " + snapBackPosition);
                        playerController.seekTo(snapBackPosition);
                    }
                    snapBackPosition = C.TIME_UNSET;
                    snapBackPending = false;
                }
            }
        };
    }

    @Override
    public void onMetadata(List<Metadata.Entry> metadata) {
        for (Metadata.Entry entry : metadata) {
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                // Only ID3 user-defined text frames are passed to IMA; other metadata entries are
                // ignored.
                if ("TXXX".equals(textInformationFrame.id)) {
                    Logger.debug(LOG_TAG, "Metadata: " + textInformationFrame.value);
                    for (VideoStreamPlayer.VideoStreamPlayerCallback callback : callbacks) {
                        callback.onUserTextReceived(textInformationFrame.value);
                    }
                }
            }
        }
    }

    @Override
    public void load(@NonNull AdRequest request) {
        // Ads come from the stitched stream itself, so manual ad requests are rejected.
        throw new UnsupportedOperationException("Can't manually schedule ads with IMA DAI");
    }

    @Override
    public void setVolume(int volume) {
        // do nothing
    }

    @Override
    public void setMuted(boolean muted) {
        if (displayContainer != null) {
            displayContainer.getAdContainer().setVisibility(muted ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public ViewGroup getAdContainer() {
        return displayContainer != null ? displayContainer.getAdContainer() : null;
    }

    @Nullable
    @Override
    public AdMetadata getCurrentAd() {
        // Needs both the stream manager and a controller; the buffered position is converted to
        // milliseconds before building the ad info.
        if (streamManager != null && playerController != null) {
            return AdHelper.createAdInfo(
                    streamManager.getCurrentAd(), null, null, 0, TimeUtils.microsToMillis(playerController.getBufferedPosition()));
        }
        return null;
    }

    @Override
    public AdStateListener getAdListener() {
        // No ad state listener is provided.
        return null;
    }

    @Override
    public void initialize(@NonNull PlayerConfig playerConfig, @NonNull PlayerPlugin source, @NonNull AdPlayerListener listener) {
        this.playerConfig = playerConfig;
        this.dataSourceFactory = source;
        this.listener = listener;
        // Stores the config, source and listener before requesting the stream, because the
        // loader's callbacks use them to build media sources.
        final StreamRequest request = createStreamRequest(playerConfig, params);
        adsLoader.requestStream(request);
    }


    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Without a fallback URL the IMA error goes to the listener; with one, playback continues
        // from that URL, and failure to build its source is reported instead.
        if (params.fallbackUrl == null) {
            if (listener != null) {
                listener.onFailure(adErrorEvent.getError());
            }
        } else {
            if (listener != null) {
                final MediaSource mediaSource = createMediaSource(params.fallbackUrl);
                if (mediaSource != null) {
                    listener.onSourceReady(mediaSource);
                } else {
                    listener.onFailure(new Exception("Error using fallback url: " + params.fallbackUrl));
                }
            }
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // The first event that arrives during a break with available ad info reports that ad as
        // loaded; clearing inAdBreak keeps later events in the same break from reporting it again.
        if (inAdBreak && playerController != null) {
            final AdMetadata adInfo = getCurrentAd();
            if (adInfo != null) {
                Logger.debug(LOG_TAG, "Ad started: id = " + adInfo.title + ", type = " + adInfo.sequence + ", duration ms = " + adInfo.startTimeUs);
                playerController.getAdsManager().onAdLoaded(adInfo);
                inAdBreak = false;
            }
        }
        // A skipped ad stops the player's ads manager.
        if (adEvent.getType() == AdEvent.AdEventType.SKIPPED && playerController != null) {
            playerController.getAdsManager().stop();
        }
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        streamManager = adsManagerLoadedEvent.getStreamManager();
        // Registers this instance for stream errors and events before init, so no early event is
        // missed.
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);
        streamManager.init();
    }

    @Override
    public void onPlaybackChanged(boolean isBuffered, int bufferedPercent) {
        // not used
    }

    private static double microsToSeconds(long value) {
        // Converts microseconds to seconds for IMA's cue point lookup, e.g. 90,000,000 becomes
        // 90.0.
        return value / 1000000.0;
    }

    @Override
    public long adjustPosition(long positionUs) {
        // No adjustment when snapback is off, a snapback is already pending, or the stream or
        // controller is missing.
        if (!params.adSnapback || snapBackPending || streamManager == null || playerController == null) {
            return positionUs;
        }
        // Finds the cue point before the target; only an unplayed one redirects the seek. For
        // example, seeking to 90 s past an unplayed 60 to 75 s break records 90 s as the snapback
        // target and returns 60 s, while seeking to 70 s returns 60 s with no target.
        final CuePoint cuePoint = streamManager.getPreviousCuePointForStreamTime(microsToSeconds(positionUs));
        if (cuePoint != null && !cuePoint.isPlayed()) {
            Logger.debug(LOG_TAG, "Skipped ad from " + cuePoint.getStartTime() + " to " + cuePoint.getEndTime() + ", seek position " + positionUs);
            if (positionUs > TimeUtils.secondsDoubleToMicros(cuePoint.getEndTime())) {
                // the user action would've ended up at a location later in the stream (past the ad)
                // snap back to where the user wanted to go after the ad break has ended
                snapBackPosition = positionUs;
            } else {
                // just play the ad
                snapBackPosition = C.TIME_UNSET;
            }
            snapBackPending = true;
            positionUs = TimeUtils.secondsDoubleToMicros(cuePoint.getStartTime());
            Logger.debug(LOG_TAG, "Playback skipped ads at time us " + positionUs);
        }
        return positionUs;
    }

    @Override
    public void release() {
        Logger.debug(LOG_TAG, "Release");
        // Destroys the stream manager and display container and nulls them, so getAdContainer and
        // getCurrentAd return null afterwards.
        if (streamManager != null) {
            streamManager.destroy();
            streamManager = null;
        }
        if (displayContainer != null) {
            displayContainer.destroy();
            displayContainer = null;
        }
        inAdBreak = false;
    }

    @Override
    public void setPlayerController(@Nullable PlayerController playerController) {
        // Passing the current controller again changes nothing, which avoids double listener
        // registration.
        if (this.playerController == playerController) {
            return;
        }

        if (this.playerController != null) {
            // This runs while the field still holds the old controller, so an ad in progress is
            // completed on the controller being detached.
            if (getCurrentAd() != null) {
                this.playerController.getAdsManager().complete();
            }
            this.playerController.removeEventListener(this);
        }
        this.playerController = playerController;

        if (playerController != null) {
            playerController.addEventListener(this);

            // After the swap the current ad, if any, is reported to the new controller's ads
            // manager, so an attach in the middle of a break keeps its ad state.
            final AdMetadata info = getCurrentAd();
            if (info != null) {
                this.playerController.getAdsManager().onAdLoaded(info);
            }
        }
    }
}
