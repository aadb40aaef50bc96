package com.branovex.android.subtitles;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 *  Defines a renderer for a basic text captions.
 */
public interface CaptionRenderer extends StyleTarget {
    /**
     * May be called before createView; SubtitlesView calls it right after createView.
     */
    void setText(@NonNull String text);

    @NonNull
    View createView(@NonNull Context context);
}
