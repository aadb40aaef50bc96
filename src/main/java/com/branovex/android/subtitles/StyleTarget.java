package com.branovex.android.subtitles;

import androidx.annotation.Nullable;

/**
 * Applies a subtitle style configuration to an underlying element which can be either a view or
 * a native renderer.
 */
public interface StyleTarget {
    /**
     * The provided style is ready to be applied.
     *
     * @param style the style or null if the style needs to be reset
     */
    void applyStyle(@Nullable SubtitlesStyle style);
}
