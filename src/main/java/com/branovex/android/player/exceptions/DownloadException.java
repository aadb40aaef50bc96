/*
 * Wraps a failed download as an IOException that also records the track type, the request URI and
 * the HTTP status when these can be found. create uses ObjectUtils.findCause to look up HTTP data
 * source exceptions that supply the URI and the status code. fromRendererException first works out
 * the track type from a renderer ExoPlaybackException and then calls create. getMessage prefers a
 * status-and-URI message, which is built only when both are known.
 */
package com.branovex.android.player.exceptions;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.ObjectUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;

public class DownloadException extends IOException {
    private final int trackType;
    private final Uri uri;
    private final int httpCode;
    private final String errorMessage;

    /**
     * Takes the wrapped throwable's message and copies its stack trace, so logs show where the
     * first failure happened and not where it was wrapped.
     */
    private DownloadException(int trackType, String errorMessage, Uri uri, int httpCode, @NonNull Throwable throwable) {
        super(throwable.getMessage(), throwable);
        this.setStackTrace(throwable.getStackTrace());
        this.trackType = trackType;
        this.errorMessage = errorMessage;
        this.uri = uri;
        this.httpCode = httpCode;
    }

    @NonNull
    public static DownloadException create(int trackType, @NonNull Throwable throwable) {

        // whenever possible extract data from Http exception
        HttpDataSource.HttpDataSourceException httpDataSourceException = ObjectUtils.findCause(throwable, HttpDataSource.HttpDataSourceException.class);
        Uri uri = null;

        if (httpDataSourceException != null) {
            uri = httpDataSourceException.dataSpec.uri;
        }

        // check if it was an http response code
        HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = ObjectUtils.findCause(throwable, HttpDataSource.InvalidResponseCodeException.class);
        // -1 marks an unknown status, and getHttpCode returns it unchanged in that case.
        int responseCode = -1;
        if (invalidResponseCodeException != null) {
            responseCode = invalidResponseCodeException.responseCode;
        }

        String errorMessage = null;
        // Example: a 404 with a known URI gives "Response code 404 for uri " followed by the URI.
        // If either piece is missing, errorMessage stays null and getMessage falls back to the
        // wrapped message.
        if (uri != null && responseCode != -1) {
            errorMessage = "Response code " + responseCode + " for uri " + uri;
        }

        return new DownloadException(trackType, errorMessage, uri, responseCode, throwable);
    }

    @NonNull
    public static DownloadException fromRendererException(@NonNull Throwable throwable) {
        // Exoplayer is reporting a renderer error (audio, video, text) fill the trackType
        ExoPlaybackException rae = ObjectUtils.findCause(throwable, ExoPlaybackException.class);
        // Only renderer errors with a known format yield a track type, taken from the format's
        // sample MIME type; every other case, including no ExoPlaybackException at all, uses -1.
        if(rae != null && rae.type == ExoPlaybackException.TYPE_RENDERER && rae.rendererFormat != null) {
            int trackType = MimeTypes.getTrackType(rae.rendererFormat.sampleMimeType);
            return create(trackType, throwable);
        }

        return create(-1, throwable);
    }

    public int getHttpCode() {
        return httpCode;
    }

    public int getTrackType() {
        return trackType;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getMessage() {
        if (this.errorMessage != null) {
            return this.errorMessage;
        } else {
            return super.getMessage();
        }
    }
}
