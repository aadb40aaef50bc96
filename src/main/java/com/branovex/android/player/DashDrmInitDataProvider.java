/*
 * Finds the DRM init data for the video and audio tracks of a DASH stream. getDrmInfo downloads
 * and parses the manifest, passes it through the inherited transformer, and looks only at the
 * first period and the first representation of the first video and audio adaptation sets. It
 * prefers scheme data declared in the manifest; only when neither track has usable entries does it
 * download initialization segments and read the init data from their parsed sample format,
 * rotating base URLs through the supplied policy on failures. One DataSource, made at the start of
 * getDrmInfo, serves every request.
 */
package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.ManifestDrmInfo;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.io.IOException;

class DashDrmInitDataProvider extends PlayerPlugin.DrmInitDataProvider<com.google.android.exoplayer2.source.dash.manifest.DashManifest> {

    private static final String LOG_TAG = "DashDrmInitDataProvider";

    private final int trackIndex = 0;

    DashDrmInitDataProvider(DownloadRequestTransformer transformer) {
        super(transformer);
    }

    /**
     * Returns the DRM init data carried by the initialization segment of the first representation
     * for the given track type, or null when the period has no such adaptation set, the set has no
     * representations, or no format could be read. Network errors from the segment load propagate.
     */
    @Nullable
    private static DrmInitData fetchDrmInitData(
            @NonNull com.google.android.exoplayer2.upstream.DataSource dataSource, @NonNull com.google.android.exoplayer2.source.dash.manifest.Period period, int type, @NonNull com.google.android.exoplayer2.upstream.BaseUrlPolicy loadErrorHandlingPolicy) throws IOException, InterruptedException {
        int index = period.getAdaptationSetIndex(type);
        if (index != -1) {
            com.google.android.exoplayer2.source.dash.manifest.AdaptationSet set = period.adaptationSets.get(index);
            if (!set.representations.isEmpty()) {
                com.google.android.exoplayer2.source.dash.manifest.Representation representation = set.representations.get(0);
                @Nullable Format format = loadInitSegmentFormat(dataSource, type, representation, loadErrorHandlingPolicy);
                if (format != null) {
                    return format.drmInitData;
                }
            }
        }
        return null;
    }

    /**
     * Downloads the initialization segment of representation and returns the first sample format
     * its extractor reports, or null when the representation declares no initialization URI or no
     * formats come out.
     */
    @Nullable
    private static Format loadInitSegmentFormat(@NonNull com.google.android.exoplayer2.upstream.DataSource dataSource, int type, @NonNull com.google.android.exoplayer2.source.dash.manifest.Representation representation,
                                                @NonNull com.google.android.exoplayer2.upstream.BaseUrlPolicy loadErrorHandlingPolicy) throws IOException, InterruptedException {
        com.google.android.exoplayer2.source.dash.manifest.RangedUri initDataSpec = representation.getInitializationUri();
        if (initDataSpec != null) {
            Uri uri;
            com.google.android.exoplayer2.source.chunk.BundledChunkExtractor extractor = createSegmentExtractor(type, representation.format);
            String previousBaseUrl = null;
            IOException cause = null;
            boolean success = false;
            // Each attempt asks the policy for a base URL and reports the outcome back to it. A
            // failure the policy accepts (onLoadCompleted returns true) is logged and kept as
            // cause, then the loop asks again; a refused failure is rethrown at once. For example
            // with base URLs A then B, a failure on A followed by success on B returns B's format,
            // while a second offer of A rethrows A's failure.
            do {
                String baseUrl = loadErrorHandlingPolicy.selectBaseUrl(representation.baseUrl);
                // Give up when the policy offers the same base url again after a failure
                if (com.google.android.exoplayer2.util.Util.areEqual(baseUrl, previousBaseUrl) && cause != null) {
                    throw cause;
                }
                uri = initDataSpec.resolveUri(baseUrl);
                com.google.android.exoplayer2.upstream.DataSpec downloadDataSpec = new com.google.android.exoplayer2.upstream.DataSpec(uri, initDataSpec.start, initDataSpec.length,
                        representation.getCacheKey());
                com.google.android.exoplayer2.source.chunk.InitializationChunk initChunk = new com.google.android.exoplayer2.source.chunk.InitializationChunk(dataSource, downloadDataSpec, representation.format, 0, null,
                        extractor);
                try {
                    initChunk.load();
                    loadErrorHandlingPolicy.onLoadCompleted(downloadDataSpec.uri.toString(), com.google.android.exoplayer2.upstream.BaseUrlPolicy.LoadOutcome.Success);
                    success = true;
                } catch (IOException e) {
                    if (loadErrorHandlingPolicy.onLoadCompleted(downloadDataSpec.uri.toString(), com.google.android.exoplayer2.upstream.BaseUrlPolicy.LoadOutcome.Error)) {
                        cause = e;
                        Logger.warn(LOG_TAG, "Failed segment download, base url: " + baseUrl + " error: " + e.getMessage());
                    } else {
                        throw e;
                    }
                }
                previousBaseUrl = baseUrl;
            } while (!success);
            // The one extractor built before the loop was fed by the successful load, so its
            // formats are read only now.
            Format[] formats = extractor.getSampleFormats();
            if (formats != null && formats.length > 0) {
                return formats[0];
            }
        }
        return null;
    }

    /**
     * Fetches url through dataSource and parses it with DashMpdParser using the shared parser
     * config; the stream is closed whether parsing succeeds or throws. The URI handed to the
     * parser is read from the opened dataSource, so open must come before parse.
     */
    @NonNull
    private static com.google.android.exoplayer2.source.dash.manifest.DashManifest loadManifest(@NonNull String url, boolean isLive, @NonNull com.google.android.exoplayer2.upstream.DataSource dataSource) throws IOException {
        com.google.android.exoplayer2.upstream.DataSourceInputStream dataSpec = new com.google.android.exoplayer2.upstream.DataSourceInputStream(dataSource, new com.google.android.exoplayer2.upstream.DataSpec(Uri.parse(url)));
        try {
            dataSpec.open();
            DashMpdParser dashMpdParser = new DashMpdParser(PlayerSDK.dashParserConfig, isLive);
            return dashMpdParser.parse(dataSource.getUri(), dataSpec);
        } finally {
            dataSpec.close();
        }
    }

    /**
     * Reads init data straight from the manifest format of the first representation of the first
     * adaptation set of the given type, with no network access; null when the type is absent or
     * has no representations.
     */
    @Nullable
    private static DrmInitData readDrmInitDataFromPeriod(@NonNull com.google.android.exoplayer2.source.dash.manifest.Period p, int type) {
        int index = p.getAdaptationSetIndex(type);
        if (index != -1) {
            com.google.android.exoplayer2.source.dash.manifest.AdaptationSet set = p.adaptationSets.get(index);
            if (!set.representations.isEmpty()) {
                com.google.android.exoplayer2.source.dash.manifest.Representation representation = set.representations.get(0);
                return representation.format.drmInitData;
            }
        }
        return null;
    }

    /**
     * Picks the extractor from the container MIME type: a "video/webm" or "audio/webm" prefix
     * gives a Matroska extractor, anything else, for example "video/mp4", a fragmented MP4 one.
     */
    @NonNull
    private static com.google.android.exoplayer2.source.chunk.BundledChunkExtractor createSegmentExtractor(int type, @NonNull Format format) {
        String mimeType = format.containerMimeType;
        com.google.android.exoplayer2.extractor.Extractor extractor = mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm")
                ? new com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor()
                : new com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor();
        return new com.google.android.exoplayer2.source.chunk.BundledChunkExtractor(extractor, type, format
                );
    }

    @Override
    @NonNull
    public ManifestDrmInfo getDrmInfo(@NonNull String url, boolean isLive,
                                              @NonNull NetworkDataSourceFactory networkDataSourceFactory, @NonNull com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory loadErrorHandlingPolicyFactory) throws Exception {
        com.google.android.exoplayer2.upstream.DataSource dataSource = networkDataSourceFactory.createDataSource();
        com.google.android.exoplayer2.source.dash.manifest.DashManifest m = loadManifest(url, isLive, dataSource);
        com.google.android.exoplayer2.source.dash.manifest.DashManifest dashManifest = applyTransformer(m);
        int count = dashManifest.getPeriodCount();
        DrmInitData videoInitData = null;
        DrmInitData audioInitData = null;
        // With no periods both results stay null and nothing beyond the manifest is fetched.
        if (count > 0) {
            com.google.android.exoplayer2.source.dash.manifest.Period period = dashManifest.getPeriod(0);
            // track type 2 is video, 1 is audio
            @Nullable DrmInitData videoManifestInitData = readDrmInitDataFromPeriod(period, 2);
            @Nullable DrmInitData audioManifestInitData = readDrmInitDataFromPeriod(period, 1);
            if (videoManifestInitData != null) {
                boolean containsSchemeData = false;
                // The scan stops at the first counted entry; if none is found, the track's
                // manifest init data is dropped and only a warning is logged.
                for (int i = 0; i < videoManifestInitData.schemeDataCount && !containsSchemeData; i++) {
                    DrmInitData.SchemeData schemeData = videoManifestInitData.get(i);
                    // Entries matched by PlayerConstants.CENC_UUID, or whose data is null,
                    // are not counted.
                    if (!schemeData.matches(PlayerConstants.CENC_UUID) && schemeData.data != null) {
                        containsSchemeData = true;
                    }
                }
                if (containsSchemeData) {
                    videoInitData = videoManifestInitData;
                } else {
                    Logger.warn(LOG_TAG, "No scheme data found in manifest video DRM init data");
                }
            }
            if (audioManifestInitData != null) {
                boolean containsSchemeData = false;
                for (int i = 0; i < audioManifestInitData.schemeDataCount && !containsSchemeData; i++) {
                    DrmInitData.SchemeData schemeData = audioManifestInitData.get(i);
                    if (!schemeData.matches(PlayerConstants.CENC_UUID) && schemeData.data != null) {
                        containsSchemeData = true;
                    }
                }
                if (containsSchemeData) {
                    audioInitData = audioManifestInitData;
                } else {
                    Logger.warn(LOG_TAG, "No scheme data found in manifest audio DRM init data");
                }
            }
            // Segments are downloaded only when neither track has usable manifest data; if just
            // one has, the other stays null. Both fetches use one policy instance, video first.
            if (videoInitData == null && audioInitData == null) {
                com.google.android.exoplayer2.upstream.BaseUrlPolicy loadErrorHandlingPolicy = loadErrorHandlingPolicyFactory.createPolicy();
                videoInitData = fetchDrmInitData(dataSource, period, 2, loadErrorHandlingPolicy);
                audioInitData = fetchDrmInitData(dataSource, period, 1, loadErrorHandlingPolicy);
            }
        }
        // Either field may be null.
        return new ManifestDrmInfo(videoInitData, audioInitData);
    }
}
