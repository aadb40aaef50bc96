package app.session;

import tv.caldelio.threeready.api.playback.model.info.PlaybackInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A playable session which carries a {@link PlaybackInfo}.
 */
public interface PlaybackSession extends Playable {

    /**
     * Name of the playback session.
     */
    @NonNull
    String getSessionName();

    /**
     * Optional url of the session.
     */
    @Nullable
    String getSessionUrl();

    /**
     * Duration of the playback session in milliseconds.
     */
    @Nullable
    Long getDurationMillis();

    /**
     * Id of the session.
     */
    @Nullable
    String getId();

    /**
     * {@link PlaybackInfo} of the session.
     */
    @NonNull
    PlaybackInfo getPlaybackInfo();

}
