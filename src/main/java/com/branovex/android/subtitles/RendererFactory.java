package com.branovex.android.subtitles;

import androidx.annotation.NonNull;

/**
 * Creates a renderer used by Subtitles to display custom subtitles.
 */
public interface RendererFactory {
    /**
     * SubtitlesView calls this once per view, so renderers are not shared between views.
     */
    @NonNull CaptionRenderer build();
}
