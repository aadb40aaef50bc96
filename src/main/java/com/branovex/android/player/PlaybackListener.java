/*
 * Reads the start of a fragmented MP4 stream only far enough to learn a track format, then returns
 * the DRM init data carried by that format. The class acts as its own track output: every track
 * the extractor asks for is routed back to this object, sample metadata and payloads are dropped,
 * and only the last reported format is kept. getDrmInfo opens the media id as a URI through the
 * given data source factory and drives the extractor until a format appears or input ends. It then
 * closes the source.
 */
package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.ManifestDrmInfo;
import com.branovex.android.network.NetworkDataSourceFactory;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

class PlaybackListener extends PlayerPlugin.DrmInitDataProvider implements com.google.android.exoplayer2.source.chunk.ChunkExtractor.TrackOutputProvider, com.google.android.exoplayer2.extractor.TrackOutput {

    @Nullable
    private Format format;

    @Override
    public com.google.android.exoplayer2.extractor.TrackOutput track(int id, int type) {
        // Every id and type share this one output, so the first format of any track ends the read
        // loop.
        return this;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, com.google.android.exoplayer2.extractor.TrackOutput.CryptoData cryptoData) {

    }

    @Override
    public void sampleData(com.google.android.exoplayer2.util.ParsableByteArray data, int length, int sampleDataPart) {

    }

    @Override
    public void format(Format format) {
        this.format = format;
    }

    @Override
    public int sampleData(com.google.android.exoplayer2.upstream.DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        // Reports the whole length as handled without reading from the input, so sample payloads
        // are discarded.
        return length;
    }

    @NonNull
    @Override
    public ManifestDrmInfo getDrmInfo(@NonNull String mediaId,
                                      boolean experimentalDashAutoselectDrm,
                                      @NonNull NetworkDataSourceFactory dataSourceFactory,
                                      @NonNull com.google.android.exoplayer2.upstream.BaseUrlPolicy.Factory policy) throws Exception {
        com.google.android.exoplayer2.upstream.DataSource dataSource = dataSourceFactory.createDataSource();
        DataSpec dataSpec = new DataSpec(Uri.parse(mediaId), 0);
        int result = 0;
        // video track, reads until the first format is known
        com.google.android.exoplayer2.source.chunk.BundledChunkExtractor extractor = new com.google.android.exoplayer2.source.chunk.BundledChunkExtractor(
                new com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor(), C.TRACK_TYPE_VIDEO, Format.createContainerFormat(null, null, "video/mp4", null, null, Format.NO_VALUE, C.SELECTION_FLAG_DEFAULT, C.ROLE_FLAG_MAIN, null)
        );
        // The format is cleared so one left from an earlier call cannot end the loop before any
        // reading.
        this.format = null;
        try {
            com.google.android.exoplayer2.extractor.DefaultExtractorInput input = new com.google.android.exoplayer2.extractor.DefaultExtractorInput(dataSource, dataSpec.absoluteStreamPosition, dataSource.open(dataSpec));
            extractor.init(this, C.TIME_UNSET, C.TIME_UNSET);
            // read returning false marks the end of input and sets result to -1; a stream that
            // ends before any format yields null init data.
            while (result == 0 && format == null) {
                result = extractor.read(input) ? 0 : -1;
            }
        } finally {
            // The source is closed even when opening or extraction throws, and the exception still
            // reaches the caller.
            com.google.android.exoplayer2.util.Util.closeQuietly(dataSource);
        }
        DrmInitData initData = this.format != null ? this.format.drmInitData : null;
        return new ManifestDrmInfo(initData, null);
    }
}
