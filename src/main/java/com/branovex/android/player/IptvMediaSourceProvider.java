/*
 * Supplies an IPTV media source to the player. createMediaSource takes the CAS configuration from
 * the player config and wraps an iptv d_2 upstream in a CacheDataSource backed by a lazily created
 * SimpleCache under the app storage directory. It then attaches the object from createCasLicense
 * to the source factory before building the source from the config URL. The CAS session and
 * license stay in fields, so setCasSessionKey can reach the license later and the next license
 * creation closes the previous session first. getTracks lists video, audio and subtitle renderers,
 * while getRenderers adds none. The analytics listener and timeout take effect on the next
 * createMediaSource call.
 */
package com.branovex.android.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.cas.UnsupportedCasException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IptvMediaSourceProvider implements PlayerPlugin {
    /**
     * System id used when the player config carries no CAS configuration.
     */
    private static final int CAS_SYSTEM_ID = 19156;
    private static final String DOWNLOADS_DIR = "downloads";
    /**
     * Passed to the d_2 upstream at source creation, so setTimeoutMs only affects sources created
     * afterwards.
     */
    private int timeoutMs = 2000;
    /**
     * Result of the latest successful createCasLicense call, kept so setCasSessionKey can reach
     * it; it stays null until createMediaSource first succeeds.
     */
    com.google.android.exoplayer2.cas.k_2<com.google.android.exoplayer2.cas.g_2> casLicense = null;
    private File storageDir;

    private com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener;

    private com.google.android.exoplayer2.database.ExoDatabaseProvider databaseProvider;
    private Cache downloadCache;
    /**
     * The one session opened by the latest createCasLicense call; each new license closes it
     * before opening another.
     */
    private com.google.android.exoplayer2.cas.f_2 casSession;
    private CasConfiguration casConfiguration;

    public IptvMediaSourceProvider() {
        this(null);
    }

    public IptvMediaSourceProvider(com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    /**
     * Builds an h_2 from the URL and a DefaultHttpDataSource factory, and hands it each request
     * property through c. It then closes any earlier session and opens a new one for uuid, and
     * passes both into the k_2 constructor. Only string values are read from the Bundle; getString
     * yields null for a key holding another type.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private com.google.android.exoplayer2.cas.k_2<com.google.android.exoplayer2.cas.g_2> createCasLicense(
        int uuid, String url, String customData,
        Bundle requestProperties, byte[] rawResponse, int responseCode,
        int contentType) throws UnsupportedCasException {
        com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory manifestDataSourceFactory
            = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory("ExoCasLicenseRequest");
        com.google.android.exoplayer2.cas.h_2 callback = new com.google.android.exoplayer2.cas.h_2(url, manifestDataSourceFactory);
        if (requestProperties != null) {
            for (String key : requestProperties.keySet()) {
                callback.c(key, requestProperties.getString(key));
            }
        }
        // Closing first keeps the earlier session from being dropped without close() when the
        // field is overwritten on the next line.
        releaseCasSession();
        this.casSession = com.google.android.exoplayer2.cas.f_2.k(uuid);
        return new com.google.android.exoplayer2.cas.k_2<>(uuid, casSession, callback, customData, rawResponse,
            0, 1, responseCode, contentType);
    }

    /**
     * Created on first use and reused afterwards; its only caller is getDownloadCache, which runs
     * under the object lock.
     */
    private com.google.android.exoplayer2.database.DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new com.google.android.exoplayer2.database.ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /**
     * Synchronized so concurrent callers get the same SimpleCache instance. The NoOpCacheEvictor
     * never removes entries from the downloads directory.
     */
    private synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(context), DOWNLOADS_DIR);
            downloadCache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(
                downloadContentDirectory, new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /**
     * Prefers app-specific external storage and falls back to internal storage when
     * getExternalFilesDir returns null; the choice is cached for later calls.
     */
    private File getStorageDir(Context context) {
        if (storageDir == null) {
            storageDir = context.getExternalFilesDir(null);
            if (storageDir == null) {
                storageDir = context.getFilesDir();
            }
        }
        return storageDir;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void releaseCasSession() {
        if (casSession == null) return;
        casSession.close();
        casSession = null;
    }

    /**
     * Returns an empty array rather than null, so this plugin adds no renderers here.
     */
    @Nullable
    @Override
    public com.google.android.exoplayer2.RendererCapabilities[] getRenderers(@NonNull Context context, @Nullable DrmConfiguration drmConfiguration) {
        return new com.google.android.exoplayer2.RendererCapabilities[0];
    }

    @Override
    public boolean supportsDrmType(int type, @Nullable DrmConfiguration drmConfiguration) {
        // Only type 4 is accepted; the DRM configuration plays no part in the answer.
        return type == 4;
    }

    @Nullable
    @Override
    public DrmInitDataProvider createDrmSessionProvider(DownloadRequestTransformer downloadRequestTransformer) {
        return null;
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public com.google.android.exoplayer2.source.MediaSource createMediaSource(@NonNull PlayerConfig playerConfig, @NonNull PlayerController playerController) {
        // Stored in a field before use; when it is null, the else branch below creates a license
        // with the default system id instead.
        casConfiguration = playerConfig.casConfiguration;

        Context context = playerController.getContext();
        // The user agent comes from the SDK UserAgent via Util.getUserAgent, and timeoutMs is read
        // at this point.
        com.google.android.exoplayer2.source.iptv.d_2
            cache = new com.google.android.exoplayer2.source.iptv.d_2(context,
            com.google.android.exoplayer2.util.Util.getUserAgent(context, new UserAgent().toString()),
            null,
            analyticsListener,
            timeoutMs,
            1480,
            2*1024*1024,
            8000
        );

        // Reads try the download cache first, with FileDataSource serving cached data and the d_2
        // upstream serving misses. With no write sink, data fetched from the upstream is not
        // written back into the cache.
        com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory cacheDataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory(
            getDownloadCache(context),
            cache,
            new FileDataSource.a_2(),
            /* cacheWriteDataSink= */ null,
            2,
            /* eventListener= */ null);

        com.google.android.exoplayer2.source.iptv.f_2.a_2 factory = new com.google.android.exoplayer2.source.iptv.f_2.a_2(cacheDataSourceFactory)
            .n(playerConfig.useEth0)
            .o(true);
        factory.m(playerConfig);

        // An UnsupportedCasException from either branch is reported to the analytics listener when
        // one is set, printed, and ends the call with null, so no source is built.
        try {
            if (null != casConfiguration) {
                casLicense = createCasLicense(
                    casConfiguration.systemId, casConfiguration.licenseUrl, casConfiguration.customData,
                    casConfiguration.requestProperties, casConfiguration.rawResponse,
                    casConfiguration.responseCode, casConfiguration.contentType);
            } else {
                // Even without a CAS configuration a license is created, using CAS_SYSTEM_ID, an
                // empty URL and custom data, and no request properties or raw response.
                casLicense = createCasLicense(
                    CAS_SYSTEM_ID, "", "", null, null, 0, 0);
            }
        } catch (UnsupportedCasException e) {
            if (analyticsListener != null)
                analyticsListener.onCasError(e.getMessage());
            e.printStackTrace();
            return null;
        }

        // Runs only after license creation succeeded; the listener passed to v may be null when
        // none was set.
        casLicense.v(analyticsListener);
        factory.g(casLicense);

        return factory.d(Uri.parse(playerConfig.url));
    }

    /**
     * Builds video and audio renderers with the CAS configuration from a freshly built player
     * config, plus a subtitle renderer through the DRM variant with null. The list order is video,
     * audio, subtitle, and the drmConfiguration argument is not used.
     */
    @NonNull
    @Override
    public List<TrackRendererProvider.RendererHolder> getTracks(@NonNull PlayerController playerController, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException {
        BasePlayerModelBuilder basePlayerModelBuilder = new BasePlayerModelBuilder();

        List<TrackRendererProvider.RendererHolder> holders = new ArrayList<>();
        PlayerConfig playerConfig = playerController.buildPlayerConfig();
        CasConfiguration casConfig = playerConfig.casConfiguration;

        holders.add(basePlayerModelBuilder.buildRenderer(playerController, casConfig, TrackRendererProvider.TrackType.Video));
        holders.add(basePlayerModelBuilder.buildRenderer(playerController, casConfig, TrackRendererProvider.TrackType.Audio));

        holders.add(basePlayerModelBuilder.buildRendererWithDrm(playerController, null, TrackRendererProvider.TrackType.Subtitle));

        return holders;
    }

    /**
     * Set the key needed for IPTV playback
     *
     * @param data the key to send
     */
    public void setCasSessionKey(String data) {
        // Skips empty strings, and does nothing until a license exists; a null data passes this
        // check and reaches r.
        if (casLicense != null && !"".equals(data)) {
            casLicense.r(data);
        }
    }

    /**
     * Set the listeners to allow anayltics of IPTV player
     *
     * @param analyticsListener the listener to set
     */
    public void setAnalyticsListener(com.google.android.exoplayer2.analytics.IptvAnalyticsListener analyticsListener) {
        // Only licenses and error reports from later createMediaSource calls see the new listener.
        this.analyticsListener = analyticsListener;
    }

    /**
     * Set the timeouts for IPTV urls
     * @param timeoutMs the timeout in milliseconds
     */
    public void setTimeoutMs(int timeoutMs) {
        // No range check is made; the value reaches the next d_2 unchanged.
        this.timeoutMs = timeoutMs;
    }
}
