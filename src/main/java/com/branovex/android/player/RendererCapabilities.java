/*
 * Abstract capability queries a renderer answers: a support level for a format, adaptive support
 * and support by group and track index, and a scale per renderer index; NONE is 0.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Format;

public abstract class RendererCapabilities {
    public static final int NONE = 0;

    public abstract int supportsFormat(@NonNull Format format);

    public abstract int getAdaptiveSupport(int groupIndex, int trackIndex);

    public abstract boolean isTrackSupported(int groupIndex, int trackIndex);

    public abstract float getScale(int rendererIndex);
}
