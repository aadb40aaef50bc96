/*
 * Declares how a RendererFactory is obtained. The factory builds renderers for DRM- or
 * CAS-protected tracks of a given TrackType, reports whether it is available and what it supports,
 * and returns each built renderer in a RendererHolder that may carry a track index.
 */
package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.BaseRenderer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides a {@link RendererFactory}.
 */
public interface RendererFactoryProvider {

    /**
     * Holder for holding the created renderer
     */
    final class RendererHolder {
        public final @NonNull BaseRenderer renderer;
        /**
         * Null when the renderer is not tied to a specific track index.
         */
        public final @Nullable
        Integer trackIndex;

        public RendererHolder(@NonNull BaseRenderer renderer, @Nullable Integer trackIndex) {
            this.renderer = renderer;
            this.trackIndex = trackIndex;
        }
    }

    /**
     * DTS audio has its own constant, apart from Audio, so a factory can support one without the
     * other.
     */
    enum TrackType {
        Video,

        /**
         * Non DTS audio
         */
        Audio,

        Subtitle,

        DtsAudio,

        /**
         * Any other track type that the renderer might know how to handle.
         */
        Other
    }

    /**
     * Provides renderers required for DRM and CAS
     */
    interface RendererFactory {

        /**
         * May return null when no renderer is produced for this track type and configuration.
         */
        @Nullable
        RendererHolder createDrmRenderer(@NonNull TrackType trackType, @NonNull PlayerController playerController, @Nullable DrmConfiguration drmConfiguration) throws BranovexPlayerException;

        @Nullable
        RendererHolder createCasRenderer(@NonNull TrackType trackType, @NonNull PlayerController playerController, @Nullable CasConfiguration casConfiguration) throws BranovexPlayerException;

        boolean isAvailable();

        boolean supportsDrm(@NonNull TrackType trackType, @Nullable DrmConfiguration drmConfiguration);

        /**
         * Returns the renderer as its capabilities view, or null when none can be made for the
         * type and configuration.
         */
        @Nullable
        com.google.android.exoplayer2.RendererCapabilities createRenderer(@NonNull Context context, @NonNull TrackType trackType, @Nullable DrmConfiguration drmConfiguration);

        boolean supportsCas(@NonNull TrackType trackType, @Nullable CasConfiguration casConfiguration);
    }

    /**
     * Never null.
     */
    @NonNull
    RendererFactory getRendererFactory();
}
