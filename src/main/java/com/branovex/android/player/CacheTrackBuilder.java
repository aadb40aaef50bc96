/*
 * Serves one stream url through a disk cache and supplies the renderers that play it.
 * createMediaSource puts a network data source factory under a CacheDataSource.Factory. The cache
 * it reads is created on first use, in a downloads folder under app storage, and kept for the
 * builder's lifetime. createTracks chooses renderers by the live flag fixed at construction: CAS
 * renderers when not live, DRM renderers plus a metadata renderer when live. The timeout and
 * analytics listener are read inside createMediaSource, so their setters only affect sources
 * created afterwards.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.RendererFactoryProvider.RendererHolder;
import com.branovex.android.player.RendererFactoryProvider.TrackType;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheTrackBuilder implements PlayerPlugin {

    /**
     * Passed with BUFFER_SIZE_BYTES to the network data source factory; the buffer is 4 × 1024 ×
     * 1024 bytes.
     */
    private static final int PACKET_SIZE = 1480;
    private static final int BUFFER_SIZE_BYTES = 4194304;
    private static final String DOWNLOADS_DIR = "downloads";

    /**
     * Resolved once by getDownloadDir and then reused, so the cache location does not move if
     * storage availability changes later.
     */
    private File storageDir;
    /**
     * Created by getCache under its lock; every media source this builder creates shares this one
     * instance.
     */
    private Cache cache;
    private com.google.android.exoplayer2.database.ExoDatabaseProvider databaseProvider;
    private CasConfiguration casConfiguration;
    private com.google.android.exoplayer2.cas.f_2 casManager;
    private int timeoutMs = 2000;
    /**
     * Only the boolean constructor sets this; the other two constructors leave it false, which
     * selects the CAS branch of createTracks.
     */
    private boolean isLiveMode = false;
    private com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener = null;


    public CacheTrackBuilder(boolean isLive) {
        super();
        isLiveMode = isLive;
    }

    public CacheTrackBuilder() {
        this(null);
    }

    public CacheTrackBuilder(com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener) {
        super();
        this.analyticsListener = analyticsListener;
    }


    /**
     * Reached only from getCache, so it runs under that method's lock; the provider is built once
     * and reused.
     */
    private com.google.android.exoplayer2.database.DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new com.google.android.exoplayer2.database.ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two SimpleCache instances over the
     * same folder. The NoOpCacheEvictor never removes entries, so cached data stays until it is
     * deleted some other way.
     */
    private synchronized Cache getCache(Context context) {
        if (cache == null) {
            File folder = new File(getDownloadDir(context), DOWNLOADS_DIR);
            cache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(folder,
                    new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor(),
                    getDatabaseProvider(context));
        }
        return cache;
    }

    /**
     * Prefers the app's external files directory; getExternalFilesDir returns null when shared
     * storage is not available, and the internal files directory is then used instead.
     */
    private File getDownloadDir(Context context) {
        if (storageDir == null) {
            this.storageDir = context.getExternalFilesDir(null);
            if (storageDir == null) {
                this.storageDir = context.getFilesDir();
            }
        }
        return storageDir;
    }

    /**
     * Creates an IPTV media source for the configured url that reads through the download cache.
     */
    @Override
    @NonNull
    @RequiresApi(api = 19)
    public com.google.android.exoplayer2.source.MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerController controller) {
        casConfiguration = config.casConfiguration;
        Context context = controller.getContext();

        // The user agent is built from the context and UserAgent. timeoutMs is read here, so a
        // later setTimeout does not change this factory. The retry configuration is requested with
        // the argument 6.
        com.google.android.exoplayer2.source.iptv.d_2 networkDataSourceFactory = new com.google.android.exoplayer2.source.iptv.d_2(
                context, com.google.android.exoplayer2.util.Util.getUserAgent(context,
                new UserAgent().toString()), null,
                analyticsListener, timeoutMs, PACKET_SIZE, BUFFER_SIZE_BYTES,
                config.networkConfiguration.getRetryConfiguration(6));

        // Reads try getCache first, with the network factory as upstream and a FileDataSource
        // factory for reading cached files; getCache creates the cache on demand, so it always
        // exists by this point.
        com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory dataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory(
                getCache(context), networkDataSourceFactory,
                new FileDataSource.a_2(), null,
                2, null);

        // The factory receives config.useEth0 and then the whole config before it is asked for a
        // source for the parsed url.
        com.google.android.exoplayer2.source.iptv.f_2.a_2 mediaSourceFactory =
                new com.google.android.exoplayer2.source.iptv.f_2.a_2(dataSourceFactory)
                        .n(config.useEth0)
                        .o(false);
        mediaSourceFactory.m(config);

        Uri parsedUri = Uri.parse(config.url);
        return mediaSourceFactory.d(parsedUri);
    }

    /**
     * Returns three holders when not live (video, audio, subtitle) and four when live, the fourth
     * being a metadata renderer. Only the live branch uses the drmConfiguration argument; the
     * other reads its CAS configuration from a fresh controller.buildPlayerConfig().
     */
    @Override
    @NonNull
    public List<RendererHolder> createTracks(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder modelBuilder = new BasePlayerModelBuilder();

        List<RendererHolder> rendererHolders = new ArrayList<>();
        if (!isLiveMode) {
            PlayerConfig playerConfig = controller.buildPlayerConfig();
            CasConfiguration casConfig = playerConfig.casConfiguration;

            // build the video renderer
            rendererHolders.add(modelBuilder.buildCasRendererHolder(controller, casConfig, TrackType.Video));
            // build the audio renderer
            rendererHolders.add(modelBuilder.buildCasRendererHolder(controller, casConfig, TrackType.Audio));
            // build the subtitle renderer
            rendererHolders.add(modelBuilder.buildDrmRendererHolder(controller, null, TrackType.Subtitle));
        } else {
            // build the video renderer
            RendererHolder rendererHolder = modelBuilder.buildDrmRendererHolder(controller, drmConfiguration, TrackType.Video);
            rendererHolders.add(rendererHolder);
            // build the audio renderer
            rendererHolder = modelBuilder.buildDrmRendererHolder(controller, drmConfiguration, TrackType.Audio);
            rendererHolders.add(rendererHolder);
            // build the subtitle renderer
            rendererHolder = modelBuilder.buildCasRendererHolder(controller, null, TrackType.Subtitle);
            rendererHolders.add(rendererHolder);

            // Metadata output is delivered on the controller's main looper, so its listener runs
            // on the main thread.
            com.google.android.exoplayer2.metadata.MetadataRenderer renderer = new com.google.android.exoplayer2.metadata.MetadataRenderer(
                    new WeakMetadataListener(controller), controller.getMainHandler().getLooper());
            rendererHolder = new RendererHolder(renderer, null);
            rendererHolders.add(rendererHolder);
        }

        return rendererHolders;
    }

    @Override
    @Nullable
    public com.google.android.exoplayer2.RendererCapabilities[] createRenderers(@NonNull Context context,
                                  @Nullable DrmConfiguration drmConfiguration) {
        return new com.google.android.exoplayer2.RendererCapabilities[0];
    }

    @Override
    public boolean supportsTrackType(int trackType, @Nullable DrmConfiguration drmConfiguration) {
        return trackType == 4;
    }


    @Nullable
    @Override
    public DrmInitDataProvider createSessionFactory(DownloadRequestTransformer transformer) {
        return null;
    }

    /**
     * Does nothing while casSessionManager is null or the id is the empty string; a null id passes
     * this check and reaches the manager.
     */
    public void releaseCasSession(String sessionId) {
        if (casSessionManager != null && !"".equals(sessionId)) {
            casSessionManager.r(sessionId);
        }
    }

    public void setAnalyticsListener(com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }


    com.google.android.exoplayer2.cas.k_2<com.google.android.exoplayer2.cas.g_2> casSessionManager = null;
}
