/*
 * Downloads a Smooth Streaming manifest, passes it through the optional transformer and turns its
 * protection element into DRM init data. fetchManifest reads the URL through a data source created
 * by the network factory, and getDrmInfo builds one video and one audio SchemeData from the same
 * UUID and payload. When the manifest has no protection element, both values in the result are
 * null.
 */
package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.ManifestDrmInfo;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmInitData.SchemeData;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;

/**
 * A class that extracts DRM header information from a Smooth Streaming manifest.
 */
class SmoothStreamingDrmLoader extends PlayerPlugin.DrmInitDataProvider<SsManifest> {


    public SmoothStreamingDrmLoader(@Nullable DownloadRequestTransformer<SsManifest> transformer) {
        super(transformer);
    }

    @NonNull
    private SsManifest fetchManifest(@NonNull String url, @NonNull DataSource dataSource) throws IOException {
        DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, new DataSpec(Uri.parse(url)));
        try {
            inputStream.open();
            // The stream is opened before parsing and closed in the finally block, so the source
            // is released even when parsing throws. The parser is given dataSource.getUri(), the
            // URI reported after opening, rather than the requested url.
            return new SsManifestParser().parse(dataSource.getUri(), inputStream);
        } finally {
            inputStream.close();
        }
    }

    @NonNull
    @Override
    public ManifestDrmInfo getDrmInfo(@NonNull String url,
                                       boolean isProxyToken,
                                       @NonNull NetworkDataSourceFactory networkDataSourceFactory,
                                       @NonNull com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory policy) throws Exception {
        SsManifest manifest = fetchManifest(url, networkDataSourceFactory.createDataSource());
        // DRM data is read from the transformed manifest, so a transformer can change or remove
        // the protection element seen below.
        SsManifest processedManifest = applyTransformer(manifest);

        // The manifest has common default drm information
        DrmInitData videoDrmInitData = null;
        DrmInitData audioDrmInitData = null;
        if (processedManifest.protectionElement != null) {
            // The two SchemeData objects differ only in MIME type, which marks the track type each
            // one belongs to.
            videoDrmInitData = new DrmInitData(new SchemeData(processedManifest.protectionElement.uuid,
                    MimeTypes.VIDEO_MP4, processedManifest.protectionElement.data));
            audioDrmInitData = new DrmInitData(new SchemeData(processedManifest.protectionElement.uuid,
                    MimeTypes.AUDIO_MP4, processedManifest.protectionElement.data));
        }

        return new ManifestDrmInfo(videoDrmInitData, audioDrmInitData);
    }

}
