/*
 * Adapts an ExoPlayer DataSource to ThumbDataSource. Each openStream wraps a request for the whole
 * URI in a DataSourceInputStream, and readBytes reads that stream fully. close() does nothing, and
 * isAvailable always returns true.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.branovex.utils.IoUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.InputStream;

public class ExoPlayerThumbnailSource implements ThumbDataSource {

    private final DataSource dataSource;

    public ExoPlayerThumbnailSource(@NonNull DataSource dataSource){
        this.dataSource = dataSource;
    }

    @Override
    public void close() {

    }

    @Override
    public byte[] readBytes(Uri uri) throws Exception {
        return IoUtils.readBytes(openStream(uri));
    }

    @Override
    public InputStream openStream(Uri uri) throws Exception {
        // A DataSpec built from the URI alone asks for all bytes from position 0.
        DataSpec dataSpec = new DataSpec(uri);
        return new DataSourceInputStream(dataSource,dataSpec);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
