package com.branovex.android.player.exceptions;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Player error with a severity, a type and extra details.
 */
@SuppressWarnings("WeakerAccess")
public class BranovexPlayerException extends Exception {
    private final int severity;

    /**
     * Unspecified error type
     */
    public static final int TYPE_UNKNOWN = 0;
    /**
     * Error while initializing audio track
     */
    public static final int AUDIO_TRACK_INIT = 1;
    /**
     * Error while initializing audio decoder
     */
    public static final int AUDIO_DECODER_INIT = 2;
    /**
     * Error while writing audio samples to AudioTrack
     */
    public static final int AUDIO_WRITE = 3;
    /**
     * Error while decrypting audio samples
     */
    public static final int AUDIO_DECRYPTION = 4;
    /**
     * Error while initializing video decoder
     */
    public static final int VIDEO_DECODER_INIT = 5;
    /**
     * Error while decrypting video samples
     */
    public static final int VIDEO_DECRYPTION = 6;
    /**
     * Error while loading manifest
     */
    public static final int MANIFEST_LOADING_FAILED = 7;
    /**
     * Internal player initialization error
     */
    public static final int INIT_ERROR = 8;
    /**
     * Raised when the app requests to play content but no renderer was found
     */
    public static final int NO_RENDERER = 9;
    /**
     * Raised when the app requests to play a manifest that does not contain any playable content
     */
    public static final int NO_PLAYABLE_CONTENT = 10;
    /**
     * General player error occur
     */
    public static final int PLAYER_ERROR = 11;
    /**
     * Some functionality was used with mismatch API
     */
    public static final int API_MISMATCH = 12;
    /**
     * Unsupported DRM was used
     */
    public static final int UNSUPPORTED_DRM = 13;
    /**
     * Some functionality was used but player wasn't initialized yet
     */
    public static final int NOT_INITIALIZED = 14;
    /**
     * DRM service error
     */
    public static final int DRMTODAY_ERROR = 15;
    /**
     * Error while downloading content
     */
    public static final int DOWNLOAD_ERROR = 16;
    /**
     * Error related to the display
     */
    public static final int DISPLAY_ERROR = 17;
    /*
     * Raised when the lease period on the license has expired
     */
    public static final int KEY_EXPIRED = 18;
    /*
     * Raised when there was an error while downloading the key
     */
    public static final int TYPE_DRM_KEY_DOWNLOAD_ERROR = 19;
    /*
     * Raised when network connectivity is lost
     */
    public static final int CONNECTIVITY_LOST = 20;
    /*
     * Raised when network connectivity is regained
     */
    public static final int CONNECTIVITY_GAINED = 21;
    /*
     * Raised when playback fell behind the live window
     */
    public static final int BEHIND_LIVE_WINDOW = 22;
    /*
     * Invalid or expired license
     */
    public static final int INVALID_LICENSE = 23;
    /*
     * Error while downloading data
     */
    public static final int TYPE_DATA_DOWNLOAD_ERROR = 24;
    /*
     * Generic DRM error
     */
    public static final int DRM_ERROR = 25;

    /**
     * Raised when an audio track is not supported.
     */
    public static final int TYPE_AUDIO_UNSUPPORTED = 26;
    /**
     * Raised when a video track is not supported.
     */
    public static final int TYPE_VIDEO_UNSUPPORTED = 27;
    /**
     * Raised when a text track is not supported.
     */
    public static final int TYPE_TEXT_UNSUPPORTED = 28;
    /**
     * Raised when no user id was provided.
     */
    public static final int TYPE_USER_ID_NOT_PROVIDED = 29;
    /**
     * Raised when manifest parsing fails.
     */
    public static final int TYPE_MANIFEST_PARSING_FAILED = 30;
    /*
     * Having AdRequest for unsupported content.
     */
    public static final int TYPE_AD_REQUEST_UNSUPPORTED = 31;

    /*
     * Raised when provisioning the DRM plugin fails.
     */
    public static final int TYPE_DRM_PROVISION_ERROR = 32;

    /**
     * Raised when CSL limit reached.
     */
    public static final int TYPE_CSL_LIMIT_REACHED = 33;

    /**
     * Raised when an network error retrieving CSL information.
     */
    public static final int TYPE_CSL_NETWORK_ERROR = 34;

    /**
     * Something wrong with HDCP level.
     */
    public static final int TYPE_HDCP_CONNECTION_WARNING = 35;

    public static final int TYPE_AD_ERROR = 36;

    public static final int TYPE_DNS_SERVER_ERROR = 37;

    public static final int TYPE_TIME_OUT_ERROR = 38;
    public static final String MESSAGE_MANIFEST_LOAD_ERROR = "Error while loading the manifest";
    public static final String MESSAGE_DECODER_INIT_ERROR = "Error while initializing the video decoder";
    private static final String TAG = "BranovexPlayerException";


    /**
     * Used to access HTTP error code
     */
    @SuppressWarnings("WeakerAccess")
    public static final String KEY_HTTP_CODE = "httpCode";
    /**
     * Used to access the error type
     */
    @SuppressWarnings("WeakerAccess")
    public static final String KEY_CODE = "code";
    /**
     * Used to access request URL
     */
    public static final String KEY_URL = "url";
    /**
     * Used to access the severity name
     */
    public static final String KEY_SEVERITY = "severity";
    /**
     * Used to access the track type
     */
    @SuppressWarnings("WeakerAccess")
    public static final String KEY_TRACK_TYPE = "trackType";

    /**
     * Informational only
     */
    public static final int SEVERITY_INFO = 0;
    /**
     * Something unexpected happened, but the playback can continue
     */
    public static final int SEVERITY_WARNING = 1;
    /**
     * Something unrecoverable happened, the playback must be reinitialized
     */
    public static final int SEVERITY_ERROR = 2;


    private final int type;
    @Nullable
    private final String customMessage;
    @NonNull
    private final Bundle extras;

    /**
     * @param severity the severity of the error
     * @param type     the type of error
     * @param message  the detail message if any
     */
    public BranovexPlayerException(@SeverityAnnotation int severity, @ErrorTypeAnnotation int type, @Nullable String message) {
        this(severity, type, message, null, null);
    }

    /**
     * @param severity the severity of the error
     * @param type     the type of error
     * @param message  the detail message if any
     * @param cause    cause if any
     */
    public BranovexPlayerException(@SeverityAnnotation int severity, @ErrorTypeAnnotation int type, @Nullable String message, @Nullable Throwable cause) {
        this(severity, type, message, cause, null);
    }

    /**
     * @param severity      the severity of the error
     * @param type          the type of error
     * @param message       the detail message if any
     * @param cause         cause
     * @param customMessage a custom human readable message if any. It is returned by
     *                      getErrorMessage().
     */
    public BranovexPlayerException(@SeverityAnnotation int severity, @ErrorTypeAnnotation int type, @Nullable String message, @Nullable Throwable cause, @Nullable String customMessage) {
        this(severity, type, message, cause, customMessage, null);
    }

    /**
     * @param severity      the severity of the error
     * @param type          the type of error
     * @param message       the detail message if any
     * @param cause         cause
     * @param customMessage a custom human readable message if any. It is returned by
     *                      getErrorMessage().
     * @param extras        a special bundle with extra details.
     */
    private BranovexPlayerException(@SeverityAnnotation int severity, @ErrorTypeAnnotation int type, @Nullable String message, @Nullable Throwable cause, @Nullable String customMessage, @Nullable Bundle extras) {
        super(message, cause);
        this.severity = severity;
        this.type = type;
        this.customMessage = customMessage;

        // prepare bundle with all information
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(KEY_SEVERITY, severityName(severity));
        extras.putInt(KEY_CODE, type);
        this.extras = extras;
    }


    public static BranovexPlayerException fromHttpDataSourceException(@SeverityAnnotation int severity, String message, HttpDataSource.HttpDataSourceException exception) {
        Bundle bundle = new Bundle();
        Uri uri = exception.dataSpec.uri;
        bundle.putString(KEY_URL, uri != null ? uri.toString() : null);
        return new BranovexPlayerException(severity, TYPE_DATA_DOWNLOAD_ERROR, message, exception, null, bundle);
    }

    public static BranovexPlayerException fromInvalidResponseCode(@SeverityAnnotation int severity, String message, HttpDataSource.InvalidResponseCodeException exception) {
        Bundle bundle = new Bundle();
        Uri uri = exception.dataSpec.uri;
        bundle.putInt(KEY_HTTP_CODE, exception.responseCode);
        bundle.putString(KEY_URL, uri != null ? uri.toString() : null);
        return new BranovexPlayerException(severity, TYPE_DATA_DOWNLOAD_ERROR, message, exception, null, bundle);
    }

    public static BranovexPlayerException fromDownloadException(@NonNull DownloadException exception) {
        Bundle bundle = new Bundle();
        Uri uri = exception.getUri();
        bundle.putInt(KEY_HTTP_CODE, exception.getHttpCode());
        bundle.putString(KEY_URL, uri != null ? uri.toString() : null);
        bundle.putInt(KEY_TRACK_TYPE, exception.getTrackType());
        return new BranovexPlayerException(SEVERITY_ERROR, DOWNLOAD_ERROR, "Download error", exception, null, bundle);
    }

    public static BranovexPlayerException fromHttpDataSourceExceptionWithType(@NonNull HttpDataSource.HttpDataSourceException exception, int type) {
        Bundle bundle = new Bundle();
        Uri uri = exception.dataSpec.uri;
        bundle.putString(KEY_URL, uri != null ? uri.toString() : null);
        return new BranovexPlayerException(SEVERITY_ERROR, type, exception.getMessage(), exception, null, bundle);
    }

    private static String severityName(@SeverityAnnotation int severity) {
        switch (severity) {
            case BranovexPlayerException.SEVERITY_INFO:
                return "INFO";
            case BranovexPlayerException.SEVERITY_WARNING:
                return "WARNING";
            case BranovexPlayerException.SEVERITY_ERROR:
                return "ERROR";
            default:
                return "UNKNOWN";
        }
    }

    public static String typeName(@ErrorTypeAnnotation int type) {
        switch (type) {
            case BranovexPlayerException.AUDIO_TRACK_INIT:
                return "AUDIO_TRACK_INIT";
            case BranovexPlayerException.AUDIO_DECODER_INIT:
                return "AUDIO_DECODER_INIT";
            case BranovexPlayerException.AUDIO_WRITE:
                return "AUDIO_WRITE";
            case BranovexPlayerException.AUDIO_DECRYPTION:
                return "AUDIO_DECRYPTION";
            case BranovexPlayerException.VIDEO_DECODER_INIT:
                return "VIDEO_DECODER_INIT";
            case BranovexPlayerException.VIDEO_DECRYPTION:
                return "VIDEO_DECRYPTION";
            case BranovexPlayerException.MANIFEST_LOADING_FAILED:
                return "MANIFEST_LOADING_FAILED";
            case BranovexPlayerException.INIT_ERROR:
                return "INIT_ERROR";
            case BranovexPlayerException.NO_RENDERER:
                return "NO_RENDERER";
            case BranovexPlayerException.NO_PLAYABLE_CONTENT:
                return "NO_PLAYABLE_CONTENT";
            case BranovexPlayerException.PLAYER_ERROR:
                return "PLAYER_ERROR";
            case BranovexPlayerException.API_MISMATCH:
                return "API_MISPATCH";
            case BranovexPlayerException.UNSUPPORTED_DRM:
                return "UNSUPPORTED_DRM";
            case BranovexPlayerException.NOT_INITIALIZED:
                return "NOT_INITIALIZED";
            case BranovexPlayerException.DRMTODAY_ERROR:
                return "DRMTODAY_ERROR";
            case BranovexPlayerException.DOWNLOAD_ERROR:
                return "DOWNLOAD_ERROR";
            case BranovexPlayerException.DISPLAY_ERROR:
                return "DISPLAY_ERROR";
            case BranovexPlayerException.KEY_EXPIRED:
                return "KEY_EXPIRED";
            case BranovexPlayerException.TYPE_DRM_KEY_DOWNLOAD_ERROR:
                return "TYPE_DRM_KEY_DOWNLOAD_ERROR";
            case BranovexPlayerException.CONNECTIVITY_LOST:
                return "CONNECTIVITY_LOST";
            case BranovexPlayerException.CONNECTIVITY_GAINED:
                return "CONNECTIVITY_GAINED";
            case BranovexPlayerException.BEHIND_LIVE_WINDOW:
                return "BEHIND_LIVE_WINDOW";
            case BranovexPlayerException.INVALID_LICENSE:
                return "INVALID_LICENSE";
            case BranovexPlayerException.TYPE_DATA_DOWNLOAD_ERROR:
                return "TYPE_DATA_DOWLOAD_ERROR";
            case BranovexPlayerException.DRM_ERROR:
                return "DRM_ERROR";
            case BranovexPlayerException.TYPE_AUDIO_UNSUPPORTED:
                return "TYPE_AUDIO_UNSUPPORTED";
            case BranovexPlayerException.TYPE_VIDEO_UNSUPPORTED:
                return "TYPE_VIDEO_UNSUPPORTED";
            case BranovexPlayerException.TYPE_TEXT_UNSUPPORTED:
                return "TYPE_TEXT_UNSUPPORTED";
            case BranovexPlayerException.TYPE_USER_ID_NOT_PROVIDED:
                return "TYPE_USER_ID_NOT_PROVIDED";
            case BranovexPlayerException.TYPE_MANIFEST_PARSING_FAILED:
                return "TYPE_MANIFEST_PARSING_FAILED";
            case BranovexPlayerException.TYPE_AD_REQUEST_UNSUPPORTED:
                return "TYPE_AD_REQUEST_UNSUPPORTED";
            case BranovexPlayerException.TYPE_DRM_PROVISION_ERROR:
                return "TYPE_DRM_PROVISION_ERROR";
            case BranovexPlayerException.TYPE_CSL_LIMIT_REACHED:
                return "TYPE_CSL_LIMIT_REACHED";
            case BranovexPlayerException.TYPE_CSL_NETWORK_ERROR:
                return "TYPE_CSL_NETWORK_ERROR";
            case BranovexPlayerException.TYPE_HDCP_CONNECTION_WARNING:
                return "TYPE_HDCP_CONNECTION_WARNING";
            case BranovexPlayerException.TYPE_AD_ERROR:
                return "TYPE_AD_ERROR";
            case BranovexPlayerException.TYPE_DNS_SERVER_ERROR:
                return "TYPE_DNS_SERVER_ERROR";
            case BranovexPlayerException.TYPE_TIME_OUT_ERROR:
                return "TYPE_TIME_OUT_ERROR";
        }

        return "UNKNOWN";
    }

    public String getErrorMessage() {
        if (customMessage != null) {
            return customMessage;
        }

        Throwable throwable = this;
        while (throwable != null) {
            if (throwable.getCause() == null) {
                String message = throwable.getMessage();
                if (message != null) {
                    return message;
                }
            }
            throwable = throwable.getCause();
        }

        return getMessage();
    }

    @NonNull
    public Bundle getExtras() {
        // always return a copy to make sure the caller can't modify our extras values
        return new Bundle(this.extras);
    }

    @Nullable
    public Integer getIntExtra(String key) {
        if (extras.containsKey(key)) {
            Object value = extras.get(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            } else if (value instanceof String) {
                try {
                    return Integer.parseInt((String) value);
                } catch (NumberFormatException e) {
                    Logger.warn(TAG, "Couldn't parse Integer: " + value);
                }
            }
        }
        return null;
    }

    public int getSeverity() {
        return severity;
    }

    @Nullable
    public String getStringExtra(String key) {
        if (extras.containsKey(key)) {
            Object value = extras.get(key);
            if (value != null) {
                return value.toString();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public int getType() {
        return type;
    }

    public void log() {
        switch (severity) {
            case SEVERITY_INFO:
                Logger.info(TAG, toString());
                break;
            case SEVERITY_WARNING:
                Logger.warn(TAG, toString());
                break;
            case SEVERITY_ERROR:
            default:
                Logger.error(TAG, toString(), getCause());
                break;
        }
    }

    @Override
    public String toString() {
        String message = getMessage();
        String customMessage = getErrorMessage();
        if (message != null && customMessage != null && message.equals(customMessage)) {
            customMessage = null;
        }
        return "[" + severityName(severity) + "] " + "[" + typeName(type) + "] "
            + (message != null ? message : "")
            + (customMessage != null ? (message != null ? ": " : "") + customMessage : "")
            + " " + extras;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SeverityAnnotation {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorTypeAnnotation {
    }
}
