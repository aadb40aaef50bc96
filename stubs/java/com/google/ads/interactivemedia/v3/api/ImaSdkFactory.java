// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the factory of the SDK's
// objects, with the members the player SDK's IMA stream loader calls. The objects hold what they are given; there is no
// ad server here, so a stream request is answered with an AdError to the loader's error listeners.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings are empty and stream requests keep only their format.
 */
public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
        };
    }

    public StreamDisplayContainer createStreamDisplayContainer() {
        return new StreamDisplayContainer() {
            private VideoStreamPlayer player;
            private ViewGroup adContainer;

            @Override
            public void setVideoStreamPlayer(VideoStreamPlayer player) {
                this.player = player;
            }

            @Override
            public void setAdContainer(ViewGroup container) {
                this.adContainer = container;
            }

            @Override
            public ViewGroup getAdContainer() {
                return adContainer;
            }

            @Override
            public void destroy() {
                player = null;
                adContainer = null;
            }
        };
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, StreamDisplayContainer container) {
        return new AdsLoader() {
            private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
            private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

            @Override
            public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
                errorListeners.add(listener);
            }

            @Override
            public void addAdsLoadedListener(AdsLoadedListener listener) {
                loadedListeners.add(listener);
            }

            @Override
            public String requestStream(StreamRequest request) {
                final AdError error = new AdError("No ad server: the IMA SDK is a stand-in in this build");
                // Error listeners run at once on the calling thread, before requestStream returns,
                // and loaded listeners never run; the IMA SDK answers later, after it contacts the
                // ad server.
                for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                    listener.onAdError(() -> error);
                }
                // The IMA SDK returns a request id here; this stub gives null.
                return null;
            }
        };
    }

    /**
     * The asset and API keys are ignored here.
     */
    public StreamRequest createLiveStreamRequest(String assetKey, String apiKey) {
        return new Request();
    }

    public StreamRequest createVodStreamRequest(String contentSourceId, String videoId, String apiKey) {
        return new Request();
    }

    private static final class Request implements StreamRequest {
        private StreamFormat format = StreamFormat.HLS;

        @Override
        public void setFormat(StreamFormat format) {
            this.format = format;
        }
    }
}
