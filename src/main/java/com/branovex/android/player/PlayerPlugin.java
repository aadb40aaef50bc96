/*
 * Defines what a playback plugin supplies to a controller: renderer capabilities, a support check,
 * a media source built from a config, renderer holders and an optional DRM init data provider. The
 * nested provider base class reads DRM information for a media id. It can also pass download
 * requests through an optional transformer.
 */
package com.branovex.android.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.ManifestDrmInfo;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import java.util.List;

/**
 * Provides renderers, media sources and DRM init data for a {@link PlayerController}.
 */
public interface PlayerPlugin {

    /**
     * Create the renderers that would be used to play the source.
     *
     * @param context the context
     * @param drm     the configuration, if it's a DrmConfiguration.
     * @return the renderers
     */
    @Nullable
    com.google.android.exoplayer2.RendererCapabilities[] createRenderers(@NonNull Context context, @Nullable DrmConfiguration drm);

    boolean isSupported(int disabledRendererFlags, @Nullable DrmConfiguration drm);

    /**
     * The result is nullable, so callers must handle a plugin that returns no provider; the
     * transformer is passed without a type argument.
     */
    @Nullable
    DrmInitDataProvider createDrmInitDataProvider(DownloadRequestTransformer transformer);

    @NonNull
    com.google.android.exoplayer2.source.MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerController controller);

    @NonNull
    List<RendererFactoryProvider.RendererHolder> createRendererHolders(@NonNull final PlayerController p, @Nullable final DrmConfiguration drm) throws BranovexPlayerException;

    abstract class DrmInitDataProvider<T extends com.google.android.exoplayer2.offline.FilterableManifest> {

        @Nullable
        private final DownloadRequestTransformer<T> transformer;

        public DrmInitDataProvider() {
            this.transformer = null;
        }

        public DrmInitDataProvider(@Nullable DownloadRequestTransformer<T> transformer) {
            this.transformer = transformer;
        }

        /**
         * This method is package-private and abstract, so only subclasses in this package can
         * supply it; implementations must return non-null info and may throw any exception while
         * reading.
         */
        @NonNull
        abstract ManifestDrmInfo getDrmInfo(@NonNull String mediaId, boolean experimentalDashAutoselectDrm, @NonNull NetworkDataSourceFactory dataSourceFactory, @NonNull com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory policy) throws Exception;

        /**
         * Without a transformer the same request object comes back; with one, whatever the
         * transformer returns is used, which may be a different object.
         */
        protected T applyTransformer(final T request) {
            if (transformer != null) {
                return transformer.transformRequest(request);
            }
            return request;
        }


    }
}
