package com.branovex.android.player;

import com.branovex.android.player.exceptions.BranovexPlayerException;

import androidx.annotation.NonNull;

/**
 * Allows to simplify listener implementations by only overriding the methods you're interested in.
 * <p>
 * Implementations of this class may override the following methods:
 * <ul>
 * <li>{@link AbstractPlayerListener#onError(BranovexPlayerException)}</li>
 * <li>{@link AbstractPlayerListener#onFatalError(BranovexPlayerException)}</li>
 * </ul>
 * These methods specify exceptional conditions which will need immediate
 * attention and treatment.
 * </p>
 */
public abstract class AbstractPlayerListener implements PlaybackEventListener2 {

    /**
     * Every callback is empty, including onError and onFatalError, so errors go unhandled unless a
     * subclass overrides them.
     */
    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onStateChanged(@NonNull PlayerController.State newState) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onSeekTo(long toMs) {
    }

    /**
     * Non-fatal errors are ignored by default.
     */
    @Override
    public void onError(@NonNull BranovexPlayerException ex) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onPositionChanged(long currentMs) {
    }

    @Override
    public void onBufferedPositionChanged(long currentMs) {
    }

    @Override
    public void onProgress(long currentMs, long durationMs) {
    }

    @Override
    public void onPaused() {
    }

    /**
     * Fatal errors are ignored by default; override to react to them.
     */
    @Override
    public void onFatalError(@NonNull BranovexPlayerException ex) {
    }

    @Override
    public void onTrackSelected(DisplayInfo displayInfo, boolean isSelectable) {
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, float pixelWidthHeightRatio) {
    }

    @Override
    public void onStarted() {
    }
}
