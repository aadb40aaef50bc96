/*
 * Declares a thumbnail producer: generate returns download targets for a manifest and an output
 * directory, or null, and requestThumbnail delivers a Bitmap, possibly null, through a listener.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.branovex.android.downloader.DownloadTarget;

import java.io.File;

public interface ThumbGenerator {

    interface ThumbnailListener {

        void onThumbnail(long timeUS, long timestampUs, @Nullable Bitmap bitmap);

    }

    void destroy();

    @Nullable DownloadTarget[] generate(String manifestUri, File outputDir, Bundle bundle);

    void requestThumbnail(long timeUs, ThumbnailListener listener, int flag);
}
