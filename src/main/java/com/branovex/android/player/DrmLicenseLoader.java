package com.branovex.android.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.BaseKeyStore;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.ManifestDrmInfo;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.DrmInitData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Semaphore;

/**
 * Downloads or removes a license for a certain content.
 * <p>
 * The downloading of the license happens in a background thread.
 */
public class DrmLicenseLoader {
    private static final String TAG = "DrmLicenseLoader";

    private static final int MSG_RELEASE = 0;
    private static final int MSG_FETCH_LICENSE = 1;
    private static final int MSG_REMOVE_LICENSE = 2;

    private final boolean persistent;

    @NonNull private final PlayerPlugin drmPlugin;
    @NonNull private final PlayerController drmSession;
    @Nullable private final String contentUrl;
    @NonNull private final DrmConfiguration drmConfiguration;
    @NonNull private final com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory dataSourceFactory;

    private HandlerThread licenseThread;

    private final Handler handler;
    private final LicenseCallback callback;
    private final DownloadRequestTransformer eventListener;

    /**
     * Called after license download.
     * Either onLicenseFetched(), onError() or onLicenseRemoved() is called. Not more
     */
    public interface LicenseCallback {
        /**
         * Called, if the download is completed in a background thread.
         */
        void onLicenseFetched();

        /**
         * Called, if the license was successfully removed.
         */
        void onLicenseRemoved();

        void onError(BranovexPlayerException e);
    }

    /**
     * The license thread is quit when fetching or removing the license is finished.
     */
    private DrmLicenseLoader(@NonNull PlayerPlugin playerPlugin,
                             @NonNull PlayerController drmSession,
                             @Nullable String contentUrl,
                             boolean persistent,
                             @NonNull DrmConfiguration drmConfiguration,
                             @NonNull LicenseCallback callback,
                             @Nullable DownloadRequestTransformer eventListener,
                             @Nullable com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory dataSourceFactory) {
        this.drmPlugin = playerPlugin;
        this.contentUrl = contentUrl;
        this.persistent = persistent;
        this.drmConfiguration = drmConfiguration;
        this.callback = callback;
        this.drmSession = drmSession;

        // Each loader owns its own thread. All fetch, remove and release work runs on it in the
        // order the messages were posted.
        licenseThread = new HandlerThread("license-loader");
        licenseThread.start();
        handler = new Handler(licenseThread.getLooper(), new LoaderMessageHandler());

        this.eventListener = eventListener;
        if (dataSourceFactory != null) {
            this.dataSourceFactory = dataSourceFactory;
        } else {
            this.dataSourceFactory = PlayerSDK.defaultDataSourceFactory;
        }

        // Errors reported by the session also reach the callback and end the thread, not only
        // exceptions thrown inside fetch or remove.
        drmSession.addPlayerListener(new AbstractPlayerListener() {
            @Override
            public void onError(@NonNull BranovexPlayerException error) {
                callback.onError(error);
                postFinishedMessage();
            }
        });

    }

    private void postFinishedMessage() {
        // This is posted rather than handled directly, so the thread quits only after the current
        // message has finished.
        handler.obtainMessage(MSG_RELEASE).sendToTarget();
    }

    /**
     * The session is destroyed and the thread is released whether removal succeeds or throws.
     */
    private void removeLicense() {
        try {
            drmSession.removeLicenses();
            callback.onLicenseRemoved();
        } catch (Exception e) {
            callback.onError(new BranovexPlayerException(2, 19, "Error while removing license", e));
        } finally {
            drmSession.destroy();
            postFinishedMessage();
        }
    }

    private void fetchLicense() {
        try {
            // Without a provider, both init data values stay null and are passed to the session as
            // null.
            PlayerPlugin.DrmInitDataProvider drmInitDataProvider = drmPlugin.createDrmInitDataProvider(eventListener);
            DrmInitData defaultInitData = null;
            DrmInitData mdatDefaultInitData = null;
            if (drmInitDataProvider != null) {
                ManifestDrmInfo drmInfo = drmInitDataProvider.getDrmInfo(contentUrl, persistent, drmSession.getNetworkClient(), dataSourceFactory);
                defaultInitData = drmInfo.defaultInitData;
                mdatDefaultInitData = drmInfo.mdatInitData;
            }

            drmSession.fetchLicenses(defaultInitData, mdatDefaultInitData);
            callback.onLicenseFetched();
        } catch (BranovexPlayerException e) {
            callback.onError(e);
        } catch (Exception e) {
            callback.onError(new BranovexPlayerException(2, 19, "Error while fetching license", e));
        } finally {
            drmSession.destroy();
            postFinishedMessage();
        }
    }

    /**
     * Finds out if there is a license available for the playback configuration based on any DRM modules available in the SDK.
     * <p>
     * Please do not call this method on the UI thread. It might take a while to perform.
     */
    public static boolean hasOfflineLicense(@NonNull Bundle playerConfig, @NonNull BaseKeyStore keyStore) {
        // A missing or wrongly typed configuration, or one without a license URL, counts as having
        // no license.
        Object drmConfigObj = playerConfig.getParcelable("INTENT_DRM_CONFIGURATION");
        if (!(drmConfigObj instanceof DrmConfiguration)) {
            return false;

        }
        DrmConfiguration drmConfiguration = (DrmConfiguration) drmConfigObj;
        if (drmConfiguration.licenseUrl == null) {
            return false;
        }
        PlayerConfig config = new PlayerConfig.Builder(playerConfig).build();
        // The semaphore starts at zero. The calling thread blocks until the fetch succeeds or
        // fails. onLicenseRemoved does not release it, because only a fetch is started here.
        final Semaphore waitFinished = new Semaphore(0);
        // Using our special util loader module to check
        DrmLicenseLoader loader = new DrmLicenseLoader.Builder(PlayerSDK.getContext(), config, new LicenseCallback() {
            @Override
            public void onLicenseFetched() {
                waitFinished.release();
            }

            @Override
            public void onLicenseRemoved() {
            }

            @Override
            public void onError(BranovexPlayerException e) {
                waitFinished.release();
            }
        }).build();

        // Setting the key store we are fetching information from
        PlayerSDK.storage = keyStore;
        loader.prepare();
        // Wait for a result
        try {
            waitFinished.acquire();
        } catch (InterruptedException e) {
            // An interrupt while waiting is reported as having no license.
            return false;
        }
        // The answer comes from the key store, not from the fetch outcome. A failed fetch can
        // still return true if the key was already stored.
        return keyStore.getKey(drmConfiguration.licenseUrl) != null;
    }

    public static class Builder {
        private final DrmConfiguration drmConfiguration;
        @Nullable private final String contentUrl;
        private final LicenseCallback callback;
        private boolean persistent;
        private DownloadRequestTransformer eventListener;
        private @Nullable com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory dataSourceFactory;
        private int contentType;

        private final PlayerController drmSession;

        /**
         * Sets up a license loader.
         *
         * @param context for the playback
         * @param config  a complete DRM configuration
         * @param callback the result callback for receiving the successful event or error notifications
         */
        public Builder(@NonNull Context context, @NonNull PlayerConfig config, @NonNull LicenseCallback callback) {
            this.callback = callback;
            contentUrl = config.url;
            this.drmConfiguration = config.drmConfiguration;
            // This constructor rejects a null configuration immediately. The other constructor
            // defers that check to build().
            if (this.drmConfiguration == null) {
                throw new NullPointerException("DrmConfiguration cannot be null.");
            }
            contentType = config.contentType;
            this.persistent = config.mergeVideoTracks;
            // The session is created here, so header, parameter and network settings applied
            // before build() end up on the loader's session.
            drmSession = new PlayerController(context);
            drmSession.updateConfigRequestModifier(config);
        }

        /**
         * Sets up a license loader.
         *
         * @param context for the playback
         * @param contentUrl  the content URL, may be null
         * @param confori  a complete DRM configuration
         * @param callback the result callback for receiving the successful event or error notifications
         */
        public Builder(@NonNull Context context, @Nullable String contentUrl, @NonNull DrmConfiguration confori, @NonNull LicenseCallback callback) {
            this.callback = callback;
            this.contentUrl = contentUrl;
            this.drmConfiguration = confori;
            // Content type, -1 detects it from the content URL
            contentType = -1;
            this.persistent = PlayerSDK.defaultPersistentLicense;
            drmSession = new PlayerController(context);
        }

        /**
         * Content type.
         * @param contentType the content type, or -1 to guess it from the content URL.
         */
        @NonNull
        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * This will set a especial data source factory for the license request itself.
         */
        @NonNull
        public Builder setNetworkListener(@Nullable NetworkDataSourceFactory networkDataSourceFactory) {
            drmSession.setNetworkLayer(networkDataSourceFactory);
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        @NonNull
        public DrmLicenseLoader build() throws IllegalArgumentException, NullPointerException {
            if (drmConfiguration == null) {
                throw new NullPointerException("No DRM configuration specified");
            }
            if (drmConfiguration.licenseUrl == null) {
                throw new IllegalArgumentException("No offline ID specified in DRM configuration");
            }

            // With a null content URL, the guessed type depends on how guessFormat treats null.
            if (contentType == -1) {
                contentType = PlayerConfig.guessFormat(contentUrl);
            }

            // The first registered plugin that supports the type and configuration is used, so
            // registration order decides ties.
            PlayerPlugin plugin = findPlugin(contentType, drmConfiguration);
            if (plugin == null) {
                throw new IllegalArgumentException("No plugin found for  DRM configuration = " + drmConfiguration + ", URL content = " + contentUrl + ", content type = " + contentType);
            }

            return new DrmLicenseLoader(plugin, drmSession, contentUrl, persistent, drmConfiguration, callback, eventListener, dataSourceFactory);
        }

        /**
         * Adds a special header to the license request.
         *
         * @param name  HTTP header name
         * @param value Content
         * @return this for chaining
         */
        @NonNull
        public Builder addLicenseHeader(@NonNull String name, @NonNull String value) {
            drmSession.getNetworkClient().setDefaultRequestProperty(name, value);
            return this;
        }

        /**
         * Sets the listener that is passed to the plugin when the DRM information is loaded.
         */
        @NonNull
        public Builder setEventListener(@Nullable DownloadRequestTransformer eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        /**
         * Sets the persistent flag that is passed to the plugin when the DRM information is loaded.
         */
        @NonNull
        public Builder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        /**
         * Adds a special parameter to the license request.
         *
         * @param field    field name
         * @param newValue value
         * @return this for chaining
         */
        @NonNull
        public Builder addLicenseParameter(@NonNull String field, @NonNull String newValue) {
            drmSession.getNetworkClient().setRequestProperty(field, newValue);
            return this;
        }

        /**
         * This will set a especial data source factory for the manifest requests.
         * Optional parameter, when not set the SDK default factory is used.
         */
        @NonNull
        public Builder setDataSourceFactory(@Nullable com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            return this;
        }
    }

    /**
     * Removes the offline license.
     */
    public void release() {
        try {
            drmPlugin.createRendererHolders(drmSession, drmConfiguration);
        } catch (BranovexPlayerException e) {
            Logger.debug(TAG, "Error while creating renderers: " + e.getMessage());
        }
        handler.obtainMessage(MSG_REMOVE_LICENSE).sendToTarget();
    }

    /**
     * Starts fetching the license in the background thread.
     */
    public void prepare() {
        // This is checked on the calling thread before any work is queued. Removal through
        // release() does not need a URL.
        if (contentUrl == null) {
            throw new NullPointerException("No URL to content specified");
        }
        try {
            drmPlugin.createRendererHolders(drmSession, drmConfiguration);
        } catch (BranovexPlayerException e) {
            Logger.debug(TAG, "Error while creating renderers: " + e.getMessage());
        }
        handler.obtainMessage(MSG_FETCH_LICENSE).sendToTarget();

    }

    @Nullable
    private static PlayerPlugin findPlugin(int contentType, @Nullable DrmConfiguration drmConfiguration) {
        for (PlayerPlugin plugin : PlayerSDK.getPlayerPlugins()) {
            if (plugin.isSupported(contentType, drmConfiguration)) {
                return plugin;
            }
        }
        return null;
    }


    private class LoaderMessageHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RELEASE: {
                    // Quitting the looper drops any messages still queued behind this one.
                    licenseThread.quit();
                    return true;
                }
                case MSG_FETCH_LICENSE:
                    fetchLicense();
                    return true;
                case MSG_REMOVE_LICENSE:
                    removeLicense();
                    return true;
                default:
                    // Unknown message codes are left unhandled.
                    return false;
            }
        }
    }

}
