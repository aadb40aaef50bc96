package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * A PlaybackEventListener is used to get informed about various events during the playback
 * of a stream.
 *
 */
public interface PlaybackEventListener2 {

    /**
     * Will be called if the current playback volume changes.
     *
     * @param volume The new volume
     */
    void onVolumeChanged(float volume);

    /**
     * Will be called once the {@link PlayerController} state changes.
     *
     * @param newState The new state
     */
    void onStateChanged(@NonNull PlayerController.State newState);

    /**
     * This method is called when the content is prepared.
     */
    void onPrepared();

    /**
     * This method is called once the playback of the content has started.
     */
    void onStarted();

    /**
     * This method is called once the playback of the content is paused.
     */
    void onPaused();

    /**
     * This method is called once the playback has completed.
     */
    void onCompleted();

    /**
     * Will be called if the player has started seeking to the given position.
     *
     * @param seekPosition The start position of the seek
     */
    void onSeekTo(long seekPosition);

    /**
     * Will be called if a new position has been reached during playback.
     *
     * @param position The new position that has been reached
     */
    void onPositionChanged(long position);

    /**
     * Will be called if the maximum buffered media timestamp has changed.
     *
     * @param bufferedTimestamp The new buffered timestamp
     */
    void onBufferedPositionChanged(long bufferedTimestamp);


    /**
     * Will be called with the playback position and playback duration of the current item.
     *
     * @param position  the current playback position in ms
     * @param duration  the duration of the current item in ms.
     */
    void onProgress(long position, long duration);

    /**
     * Will be called if the player encountered an <b>recoverable</b> error during playback.
     *
     * @param error The reported error
     */
    void onError(@NonNull BranovexPlayerException error);

    /**
     * Will be called if the player has encountered a <b>fatal</b> error during playback.
     *
     * @param error The reported error
     */
    void onFatalError(@NonNull BranovexPlayerException error);

    /**
     * Will be called if some tracks have been selected for the playback
     *
     * @param trackInfo  object that contains the selected track information
     * @param rebuffered true if the track change involves a rebuffering
     */
    void onTrackSelected(DisplayInfo trackInfo, boolean rebuffered);

    /**
     * Will be called if the video size has been updated for the stream.
     *
     * @param width             The real width of the video stream
     * @param height            The real height of the video stream
     * @param pixelProportion   The pixel proportion. 1.0 means square pixel.
     */
    void onVideoSizeChanged(int width, int height, float pixelProportion);
}
