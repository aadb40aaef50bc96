package com.branovex.android.downloader;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * A null result, rather than an empty array, is what marks a target as a plain single-file
 * download.
 */
public interface DownloadParser {
    /**
     * Parses the download target and returns a list of the underlying download files if supported.
     * If this method returns null, then the target is not a container, but a regular download.
     *
     * @param mediaId    Media ID
     * @param targetFile Target file in the case of non-container delivery.
     * @param mediaExtra Extra information about the stream.
     * @return List of download targets.
     */
    @Nullable
    public DownloadTarget[] parse(String mediaId, File targetFile, Bundle mediaExtra);
}
