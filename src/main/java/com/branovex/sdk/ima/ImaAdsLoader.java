/*
 * Plays VAST ads through ExoPlayer's IMA extension and reports their lifecycle to the SDK's ads
 * manager. A request either builds the inner IMA loader at once from the tag URL, as the
 * constructor does, or first downloads the tag on a Loader thread. In that second path it checks
 * that the response starts with a VAST element and builds the inner loader from that text.
 * ImaAdsLoaderImpl is what AdsMediaSource talks to: it stores the player, listeners and ad types
 * it is given and replays them onto each newly built inner loader. The player controller must be
 * set through setPlayerController before initialize; playback callbacks then turn ExoPlayer ad
 * state into started, completed and content-resumed events.
 */
package com.branovex.sdk.ima;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.AdStateListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.ads.b_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.h0_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implementation of AdPlayer for standard VAST IMA ads.
 */
final class ImaAdsLoader implements AdPlayer, AdsLoader.AdsLoadedListener {
    private static final String TAG = "ImaAdsLoader";
    /**
     * Handed out by getAdListener; its callbacks act on adsManager, which stays null until IMA
     * reports a loaded AdsManager.
     */
    private final ImaAdControls adControls;
    /**
     * Built once around the container from AdHelper; that container is what getAdContainer
     * returns.
     */
    @NonNull private final ImaAdViewProvider adViewProvider;
    @NonNull private final ImaAdsLoaderImpl adsLoaderImpl;
    /**
     * Replaced by startAdsLoader with the config the current inner loader was built from;
     * getCurrentAd in the inner class reads this field.
     */
    @Nullable private ImaAdConfig adConfig;
    /**
     * Chooses which view group ImaAdViewProvider gives to IMA; true from construction and changed
     * only by setMuted.
     */
    private boolean adsEnabled;
    /**
     * Set in onAdsManagerLoaded; null until then, so skip calls before that do nothing.
     */
    private AdsManager adsManager;
    /**
     * Set only through setPlayerController; event reporting in setVolume and onPlaybackChanged
     * does nothing while it is null.
     */
    @Nullable private PlayerController playerController;

    /**
     * Downloads the ad tag response so it can be checked before it is handed to IMA.
     */
    private final static class AdTagFetcher implements Loader.e_2 {
        /**
         * The config whose adTagUrl is fetched; read back in the completion callback to build the
         * inner loader.
         */
        private final ImaAdConfig adConfig;
        /**
         * Set by c() and checked before each read, so it takes effect once the current read
         * returns.
         */
        private boolean cancelled;
        /**
         * Stays null unless the stream is read to its end without cancellation.
         */
        private String responseBody;

        AdTagFetcher(ImaAdConfig adConfig) {
            this.adConfig = adConfig;
            responseBody = null;
        }

        ImaAdConfig getAdConfig() {
            return adConfig;
        }

        @Override
        public void c() {
            cancelled = true;
        }

        String getResponseBody() {
            return responseBody;
        }

        @Override
        public void a() throws IOException, InterruptedException {
            // requestAds is only reached through updateAdsConfig, which skips configs without a
            // URL; a malformed URL throws MalformedURLException, an IOException.
            final URL url = new URL(adConfig.adTagUrl);
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            final byte[] readBuf = new byte[4096];
            InputStream ins = null;

            try {
                // The connection is wrapped by Firebase Performance instrumentation before its
                // stream is opened.
                ins = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream();
                int readSize;

                // Reads in 4096-byte chunks until read returns -1 at end of stream (or 0) or the
                // flag is set.
                while (!cancelled && (readSize = ins.read(readBuf)) > 0) {
                    buffer.write(readBuf, 0, readSize);
                }

                if (!cancelled) {
                    // ByteArrayOutputStream.toString decodes with the platform default charset.
                    responseBody = buffer.toString();
                }
            } finally {
                // Closes the stream on every path, including read errors, which still propagate to
                // the Loader.
                if (ins != null) {
                    ins.close();
                }
            }
        }
    }

    private final class ImaAdControls implements AdStateListener {
        @Override
        public void onEnd() {
            // Skips the current ad through IMA's AdsManager; ignored before one has been loaded.
            if (adsManager != null) {
                adsManager.skip();
            }
        }

        @Override
        public void onStart() {
            Logger.warn(TAG, "Unsupported clickthrough API call");
        }
    }

    /**
     * Sits between AdsMediaSource and the inner IMA loader, which is rebuilt for each ad request;
     * every value it receives is stored first so startAdsLoader can reapply it to the next inner
     * loader.
     */
    private final class ImaAdsLoaderImpl implements b_2, Loader.b_2<AdTagFetcher> {
        @Nullable private com.google.android.exoplayer2.ext.ima.d_2 imaAdsLoader;
        @Nullable private Player player;
        @Nullable private int[] supportedAdTypes;
        /**
         * Stored by c() together with the next field and cleared with it by stop().
         */
        @Nullable private b_2.b_3 adsEventListener;
        @Nullable private b_2.a_2 adViewProviderListener;
        @Nullable private AdsLoader.AdsLoadedListener adsLoadedListener;
        @Nullable private final ImaSdkSettings imaSdkSettings;
        @NonNull private final Loader loader;
        /**
         * Used only to report fetch and parse errors; set through attachPlayerController.
         */
        @Nullable private PlayerController playerController;
        /**
         * True only while an AdTagFetcher is in flight; holds back the idle notice so
         * AdsMediaSource is not told there are no ads before the fetch ends.
         */
        boolean loading = false;

        private ImaAdsLoaderImpl(@Nullable ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            // One Loader thread per instance runs every tag fetch.
            loader = new Loader("Loader:AdsLoaderImpl");
        }

        private void startAdsLoader(ImaAdConfig adConfig, String adResponse) {
            // Each request replaces the previous inner loader, which is stopped and released
            // first.
            if (imaAdsLoader != null) {
                imaAdsLoader.stop();
                imaAdsLoader.release();
            }

            final com.google.android.exoplayer2.ext.ima.d_2.c_2 imaAdLoaderBuilder =
                new com.google.android.exoplayer2.ext.ima.d_2.c_2(PlayerSDK.getContext());

            if (imaSdkSettings != null) {
                imaAdLoaderBuilder.h(imaSdkSettings);
            }

            // The TIME_UNSET value, equal to ImaPlugin.TIME_UNSET, leaves the builder's own
            // schedule delay in place; the stall timeout is always applied.
            if (adConfig.scheduleDelayMs != -9223372036854775807L) {
                imaAdLoaderBuilder.i(adConfig.scheduleDelayMs);
            }

            imaAdLoaderBuilder.m(adConfig.stallTimeoutMs);

            // A fetched response is passed as text through b; without one, the builder gets the
            // tag URL through a.
            if (adResponse != null) {
                imaAdsLoader = imaAdLoaderBuilder.b(adResponse);
            } else {
                imaAdsLoader = imaAdLoaderBuilder.a(Uri.parse(adConfig.adTagUrl));
            }

            // Recorded on the outer player so getCurrentAd builds metadata from this loader's tag
            // URL.
            ImaAdsLoader.this.adConfig = adConfig;

            // The queued listener is kept and attached to every new inner loader.
            if (adsLoadedListener != null) {
                imaAdsLoader.m0().addAdsLoadedListener(adsLoadedListener);
            }

            if (supportedAdTypes != null) {
                imaAdsLoader.d(supportedAdTypes);
            }

            // The stored player, possibly null, is applied before the replayed c(), which drops
            // the start when no player is set.
            imaAdsLoader.a(player);

            // Both listeners are present only if AdsMediaSource already called c() and stop() has
            // not cleared them; this repeats that call on the new loader.
            if (adsEventListener != null && adViewProviderListener != null) {
                c(adsEventListener, adViewProviderListener);
            }
        }

        @Nullable
        private AdMetadata getCurrentAd() {
            // Reads the outer adConfig, which is non-null whenever imaAdsLoader is set because
            // startAdsLoader assigns both together.
            if (imaAdsLoader == null) {
                return null;
            }

            final Uri adTagUrl = adConfig.adTagUrl != null ? Uri.parse(adConfig.adTagUrl) : null;

            // Passes index 1 and the TIME_UNSET value as skippable offset; if p0() gives null, the
            // result is null.
            return AdHelper.createAdInfo(imaAdsLoader.p0(), adTagUrl,
                imaAdsLoader.r0(), 1, -9223372036854775807L);
        }

        private void requestAds(ImaAdConfig adConfig, boolean immediately) {
            // The constructor asks for an immediate build from the tag URL; load() goes through
            // the fetch, whose callbacks k, u and x each clear loading.
            if (immediately) {
                startAdsLoader(adConfig, null);
            } else {
                loading = true;
                // Runs the fetcher's a() on the Loader thread with this object receiving the
                // callbacks.
                loader.m(new AdTagFetcher(adConfig), this, h0_2.p);
            }
        }

        private void notifyAdsLoaderIdle() {
            // Only sends the notice once no fetch is in flight and AdsMediaSource has registered
            // an event listener.
            if (!loading && adsEventListener != null) {
                adsEventListener.a(AdsMediaSource.t);
            }
        }

        private void attachPlayerController(@Nullable PlayerController playerController) {
            this.playerController = playerController;
        }

        /**
         * Stores the player for later inner loaders and forwards it to the current one;
         * setPlayerController passes null when detaching.
         */
        @Override
        public synchronized void a(@Nullable Player player) {
            this.player = player;

            if (imaAdsLoader != null) {
                imaAdsLoader.a(player);
            }
        }

        @Override
        public void b(int i, int i1, IOException e) {
            // Forwarded only when an inner loader exists; otherwise dropped.
            if (imaAdsLoader != null) {
                imaAdsLoader.b(i, i1, e);
            }
        }

        @Override
        public synchronized void c(b_2.b_3 eventListener, b_2.a_2 adViewProvider) {
            adsEventListener = eventListener;
            adViewProviderListener = adViewProvider;

            // Listeners stay stored even when dropped here, so a later startAdsLoader still
            // replays them once a player is set.
            if (player == null) {
                Logger.info(TAG, "Starting ImaAdsLoader without Player. Dropping request.");
                return;
            }

            if (imaAdsLoader != null) {
                imaAdsLoader.c(eventListener, adViewProvider);
            } else {
                // With no inner loader yet, the idle notice goes out only when no fetch is
                // running; otherwise the fetch callback sends it or startAdsLoader replays this
                // call.
                notifyAdsLoaderIdle();
            }
        }

        @Override
        public void d(int... supportedAdTypes) {
            // Kept so each rebuilt inner loader gets the same ad types.
            this.supportedAdTypes = supportedAdTypes;

            if (imaAdsLoader != null) {
                imaAdsLoader.d(supportedAdTypes);
            }
        }

        /**
         * Only one listener is queued, and a second call before any inner loader exists replaces
         * the first; the outer player registers itself from its constructor, before any inner
         * loader exists.
         */
        public void addAdsLoadedListener(@NonNull AdsLoader.AdsLoadedListener listener) {
            if (imaAdsLoader != null) {
                imaAdsLoader.m0().addAdsLoadedListener(listener);
            } else {
                adsLoadedListener = listener;
            }
        }

        @Override
        public void u(AdTagFetcher adTagFetcher, long ms, long loadDuration, boolean canceled, h0_2 loadInfo) {
            // A cancelled fetch loads no ads, so the idle notice is sent.
            Logger.info(TAG, "Ad load canceled");
            loading = false;
            notifyAdsLoaderIdle();
        }

        @Override
        public void k(AdTagFetcher adTagFetcher, long ms, long loadDuration, h0_2 loadInfo) {
            boolean started = false;
            try {
                // Make sure what we have resembles VAST
                final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(new StringReader(adTagFetcher.getResponseBody()));

                // Only a first start tag whose name, upper-cased, ends in VAST starts a loader:
                // "VAST" and "vast" pass, "VMAP" does not; any other first event is ignored.
                if (parser.next() == XmlPullParser.START_TAG) {
                    if (parser.getName().toUpperCase().endsWith("VAST")) {
                        Logger.debug(TAG, "Ad load completed, creating ads loader");
                        startAdsLoader(adTagFetcher.getAdConfig(), adTagFetcher.getResponseBody());
                        started = true;
                    } else {
                        Logger.debug(TAG, "Ad load completed, not a VAST. Ignoring ad response.");
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or building the loader is reported to the ads
                // manager when a controller is attached, and always logged.
                if (playerController != null) {
                    BranovexPlayerException playerException = new BranovexPlayerException(
                        2, 36, e.getMessage(), e);
                    playerController.getAdsManager().onAdError(playerException);
                }

                Logger.error(TAG, "Error while parsing ad: ", e);
            }

            loading = false;

            // When no loader started, AdsMediaSource is told there are no ads; when one started,
            // startAdsLoader has already replayed c() if listeners were set.
            if (!started) {
                notifyAdsLoaderIdle();
            }
        }

        @Override
        public Loader.c_2 x(AdTagFetcher adTagFetcher, long ms, long loadDuration, IOException e, h0_2 loadInfo) {
            // Load failures are reported like parse failures, then the fetch ends with
            // Loader.DONT_RETRY so it is not retried.
            if (playerController != null) {
                BranovexPlayerException playerException = new BranovexPlayerException(
                    2, 36, "Ad load error", e);
                playerController.getAdsManager().onAdError(playerException);
            }

            Logger.error(TAG, "Ad load error", e);
            loading = false;
            notifyAdsLoaderIdle();

            return Loader.DONT_RETRY;
        }

        @Override
        public void release() {
            if (imaAdsLoader != null) {
                imaAdsLoader.release();
            }
        }

        @Override
        public void stop() {
            // Clearing the listeners keeps startAdsLoader from replaying c() onto a later inner
            // loader.
            adsEventListener = null;
            adViewProviderListener = null;

            if (imaAdsLoader != null) {
                imaAdsLoader.stop();
            }
        }
    }

    /**
     * Supplies the view group IMA places ads into and no overlay views.
     */
    private final class ImaAdViewProvider implements b_2.a_2 {
        @NonNull
        final ViewGroup adViewGroup;
        private ViewGroup fallbackContainer;

        ImaAdViewProvider(@NonNull ViewGroup adViewGroup) {
            this.adViewGroup = adViewGroup;
        }

        @Override
        public View[] getAdOverlayViews() {
            return new View[0];
        }

        @Override
        public ViewGroup getAdViewGroup() {
            // While adsEnabled is false, IMA gets a separate FrameLayout that is created on first
            // use and never added to a parent here, so the container from getAdContainer is not
            // handed over.
            if (adsEnabled) {
                return this.adViewGroup;
            } else {
                if (fallbackContainer == null) {
                    fallbackContainer = new FrameLayout(this.adViewGroup.getContext());
                }

                return fallbackContainer;
            }
        }

        /**
         * Always the real container, whatever adsEnabled says.
         */
        private ViewGroup getContainer() {
            return this.adViewGroup;
        }
    }

    ImaAdsLoader(@Nullable ImaAdConfig adConfig, @Nullable ImaSdkSettings imaSdkSettings) {
        this.adConfig = adConfig;
        this.adsEnabled = true;
        this.adControls = new ImaAdControls();
        this.adsLoaderImpl = new ImaAdsLoaderImpl(imaSdkSettings);
        // Registered before the early request below so the queued listener is attached to the
        // first inner loader as well.
        this.adsLoaderImpl.addAdsLoadedListener(this);
        this.adViewProvider = new ImaAdViewProvider(AdHelper.createAdContainer());

        // We can request ads early
        updateAdsConfig(adConfig, true);
    }

    private void updateAdsConfig(ImaAdConfig adConfig, boolean immediately) {
        // Configs without a tag URL, such as one from a request with no extras, trigger no request
        // at all.
        if (adConfig != null && adConfig.adTagUrl != null) {
            adsLoaderImpl.requestAds(adConfig, immediately);
        }
    }

    @Override
    public void load(@NonNull AdRequest adRequest) {
        // Later requests go through the tag fetch and VAST check rather than the immediate build.
        updateAdsConfig(ImaAdConfig.fromAdRequest(adRequest), false);
    }

    @Override
    public void setMuted(boolean muted) {
        adsEnabled = muted;
    }

    @Override
    @Nullable
    public ViewGroup getAdContainer() {
        return adViewProvider.getContainer();
    }

    @Override
    @Nullable
    public AdMetadata getCurrentAd() {
        return adsLoaderImpl.getCurrentAd();
    }

    @Override
    @NonNull
    public AdStateListener getAdListener() {
        return adControls;
    }

    @Override
    public void setVolume(int volume) {
        // Acts only on the value 3; while the player is playing an ad it reports completion and
        // then a start for the current ad, otherwise it only reports completion.
        if (volume == 3) {
            if (playerController != null) {
                final Player player = playerController.getExoPlayer();

                if (player != null) {
                    if (player.isPlayingAd()) {
                        final AdMetadata ad = getCurrentAd();

                        if (ad != null) {
                            playerController.getAdsManager().onAdCompleted();
                            playerController.getAdsManager().onAdStarted(ad);
                            Logger.debug(TAG, "Ad Title:  " + ad.mimeType);
                        } else {
                            BranovexPlayerException playerException = new BranovexPlayerException(
                                2, 36, "Unexpected nulled ad, not sending ad started event");
                            playerController.getAdsManager().onAdError(playerException);
                            Logger.error(TAG, "Unexpected nulled ad, not sending ad started event");
                        }
                    } else {
                        playerController.getAdsManager().onAdCompleted();

                        final AdMetadata ad = getCurrentAd();
                        Logger.debug(TAG, "Ad Title:  " + (ad != null ? ad.mimeType : null));
                    }
                }
            }
        }
    }

    @Override
    public void onPlaybackChanged(boolean isAdPlaying, int playbackState) {
        // Decisions come from the player's isPlayingAd; a non-null player means playerController
        // is set, so the calls below can use it.
        Player exoPlayer = playerController != null ? playerController.getExoPlayer() : null;

        if (exoPlayer != null) {
            if (exoPlayer.isPlayingAd()) {
                // In an ad, state 3 reports a start (or an error when no metadata is available)
                // and state 4 a completion; outside an ad, states 3 and 2 report content resumed
                // and then ad completed.
                if (playbackState == 3) {
                    final AdMetadata ad = getCurrentAd();

                    if (ad != null) {
                        playerController.getAdsManager().onAdStarted(ad);
                    } else {
                        BranovexPlayerException playerException = new BranovexPlayerException(
                            2, 36, "Unexpected nulled ad, not sending ad started event");
                        playerController.getAdsManager().onAdError(playerException);
                        Logger.error(TAG, "Unexpected nulled ad, not sending ad started event");
                    }

                } else if (playbackState == 4) {
                    playerController.getAdsManager().onAdCompleted();
                }
            } else if (playbackState == 3 || playbackState == 2) {
                playerController.getAdsManager().onContentResumed();
                playerController.getAdsManager().onAdCompleted();
            }
        }
    }

    @Override
    public void initialize(@NonNull PlayerConfig playerConfig, @NonNull PlayerPlugin contentPlugin, @NonNull AdPlayerListener listener) {
        // setPlayerController must come first; without it the listener gets an
        // IllegalArgumentException and no source is built.
        if (this.playerController == null) {
            listener.onFailure(new IllegalArgumentException("PlayerController is null"));

            return;
        }

        // Wraps the content source in AdsMediaSource, with ad media built by
        // PlayerMediaSourceFactory, ad loading done by adsLoaderImpl and views from
        // adViewProvider.
        final AdsMediaSource mediaSource = new AdsMediaSource(playerController.createMediaSource(playerConfig, contentPlugin),
            new PlayerMediaSourceFactory(playerController), adsLoaderImpl, adViewProvider);

        if (playerConfig.adSchedule != null) {
            mediaSource.Z(true);
        }

        listener.onSourceReady(mediaSource);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // Arrives through the listener registered in the constructor; from then on ImaAdControls
        // can skip ads.
        adsManager = event.getAdsManager();
    }

    @Override
    public long adjustPosition(long position) {
        return position;
    }

    @Override
    public void release() {
        adsLoaderImpl.release();
    }

    @Override
    public void setPlayerController(@Nullable PlayerController playerController) {
        // Passing the same controller again, including null twice, does nothing.
        if (this.playerController == playerController) {
            return;
        }

        if (this.playerController != null) {
            // An ad still current on the old controller is reported completed there before
            // switching.
            if (getCurrentAd() != null)
                this.playerController.getAdsManager().onAdCompleted();
        }

        this.playerController = playerController;
        adsLoaderImpl.attachPlayerController(playerController);
        // Detaching passes a null player down, which the inner loader also forwards.
        adsLoaderImpl.a(playerController != null ? playerController.getExoPlayer() : null);
    }
}
