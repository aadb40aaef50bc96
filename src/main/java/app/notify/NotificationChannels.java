/*
 * Holds three private @NonNull string constants naming alert, notification and playback-error
 * channels as fixed lowercase identifiers.
 */
package app.notify;

import androidx.annotation.NonNull;

/**
 * Names used for notifications.
 */
public final class NotificationChannels {

    @NonNull
    private static final String ALERT_CHANNEL = "alert";

    @NonNull
    private static final String NOTIFICATION_CHANNEL = "notification";

    @NonNull
    private static final String PLAYBACK_ERROR_CHANNEL = "playback_error";

}
