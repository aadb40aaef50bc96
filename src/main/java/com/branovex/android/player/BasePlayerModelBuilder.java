/*
 * Chooses a renderer factory for a track type from the factories that registered renderer plugins
 * supply, then asks it for a CAS-aware renderer, a DRM-aware renderer or a bare capabilities
 * renderer. Both find methods scan the same cached list: among factories that support the track
 * type and protection setting, the last available one wins, and otherwise the last unavailable one
 * is used. The two build methods turn every failure into one BranovexPlayerException whose message
 * names the track type and configuration. Those failures are no matching factory, a null result,
 * or a BranovexPlayerException thrown by the factory. createTrackStream returns null instead.
 */
package com.branovex.android.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.cas.CasConfiguration;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A base implementation of the player model builder.
 */
public class BasePlayerModelBuilder {

    private static final String TAG = "BasePlayerModelBuilder";

    /**
     * Filled once by getBuilders() from PlayerSDK.getRendererPlugins(), one factory per plugin in
     * plugin order; null means the list is not built yet.
     */
    @Nullable
    private List<RendererFactoryProvider.RendererFactory> builders;

    public BasePlayerModelBuilder() {
    }

    /**
     * Creates a RenderersHolder
     *
     * @param trackType The type of track for which to create a track renderer
     * @throws BranovexPlayerException In case no track renderer could be created
     */
    public RendererFactoryProvider.RendererHolder buildRenderer(@NonNull PlayerController controller, @Nullable CasConfiguration configuration, @NonNull RendererFactoryProvider.TrackType trackType) throws BranovexPlayerException {
        // Result stays null when no factory matches, or when the chosen one returns null or
        // throws; each of those cases ends in the exception below. Only one factory is tried, so a
        // failing factory does not fall through to another matching one.
        RendererFactoryProvider.RendererHolder result = null;
        RendererFactoryProvider.RendererFactory builder = findBuilderWithCas(trackType, configuration);
        if (builder != null) {
            try {
                // A BranovexPlayerException from the factory is logged, then replaced by the
                // generic exception below. The original survives only in the log.
                result = builder.createCasRenderer(trackType, controller, configuration);
            } catch (BranovexPlayerException e) {
                Logger.warn(TAG, "Unable to create track renderer for builder " + builder + " with cas configuration " + configuration + ": " + e.getMessage(), e);
            }
        }
        // A null configuration gets the shorter message; otherwise the configuration's string form
        // is added to it.
        if (result == null) {
            String errorMessage;
            if (configuration == null) {
                errorMessage = "No builder to playback type " + trackType + " was found!";
            } else {
                errorMessage = "No builder to playback type " + trackType + " with CAS configuration " + configuration + " was found!";
            }
            throw new BranovexPlayerException(2, 9, errorMessage, null);
        }
        return result;
    }


    @NonNull
    protected RendererFactoryProvider.RendererHolder buildRendererWithDrm(@NonNull PlayerController controller, @Nullable DrmConfiguration drmConfiguration, RendererFactoryProvider.TrackType trackType) throws BranovexPlayerException {
        // Same flow as buildRenderer but matched and created through DRM support; it never returns
        // null, because a null result becomes the exception.
        RendererFactoryProvider.RendererHolder result = null;
        RendererFactoryProvider.RendererFactory builder = findBuilderWithDrm(trackType, drmConfiguration);
        if (builder != null) {
            try {
                result = builder.createDrmRenderer(trackType, controller, drmConfiguration);
            } catch (BranovexPlayerException e) {
                Logger.warn(TAG, "Unable to create track renderer for builder " + builder + " with drm configuration " + drmConfiguration + ": " + e.getMessage(), e);
            }
        }
        if (result == null) {
            String errorMessage;
            if (drmConfiguration == null) {
                errorMessage = "No builder to playback type " + trackType + " was found!";
            } else {
                errorMessage = "No builder to playback type " + trackType + " with DRM configuration " + drmConfiguration + " was found!";
            }
            throw new BranovexPlayerException(2, 9, errorMessage, null);
        }
        return result;

    }

    /**
     * Creates a renderer with the builder that supports the track type and DRM configuration, or returns null if
     * no such builder exists
     */
    @Nullable
    public com.google.android.exoplayer2.RendererCapabilities createTrackStream(@NonNull Context context, RendererFactoryProvider.TrackType trackType, @Nullable DrmConfiguration drmConfiguration) {
        com.google.android.exoplayer2.RendererCapabilities result = null;
        // Uses the DRM lookup, so the factory is chosen by track type and DRM configuration alone;
        // nothing is thrown here when no factory matches.
        RendererFactoryProvider.RendererFactory builder = findBuilderWithDrm(trackType, drmConfiguration);
        if (builder != null) {
            result = builder.createRenderer(context, trackType, drmConfiguration);
        }
        return result;
    }

    @Nullable
    protected RendererFactoryProvider.RendererFactory findBuilderWithCas(RendererFactoryProvider.TrackType trackType, @Nullable CasConfiguration cas) {
        RendererFactoryProvider.RendererFactory prioritizedBuilder = null;
        RendererFactoryProvider.RendererFactory fallbackBuilder = null;
        // Later entries overwrite earlier ones. With A available, B unavailable and C available,
        // all supporting the track, C is returned; with only B matching, B is returned as the
        // fallback.
        for (RendererFactoryProvider.RendererFactory builder : getBuilders()) {
            if (builder.supportsCas(trackType, cas)) {
                if (builder.isAvailable()) {
                    prioritizedBuilder = builder;
                } else {
                    fallbackBuilder = builder;
                }
            }
        }
        return prioritizedBuilder != null ? prioritizedBuilder : fallbackBuilder;
    }

    @Nullable
    protected RendererFactoryProvider.RendererFactory findBuilderWithDrm(RendererFactoryProvider.TrackType trackType, @Nullable DrmConfiguration drmConfiguration) {
        RendererFactoryProvider.RendererFactory prioritizedBuilder = null;
        RendererFactoryProvider.RendererFactory fallbackBuilder = null;
        // Same selection rule as findBuilderWithCas, keyed on supportsDrm instead.
        for (RendererFactoryProvider.RendererFactory builder : getBuilders()) {
            if (builder.supportsDrm(trackType, drmConfiguration)) {
                if (builder.isAvailable()) {
                    prioritizedBuilder = builder;
                } else {
                    fallbackBuilder = builder;
                }
            }
        }
        return prioritizedBuilder != null ? prioritizedBuilder : fallbackBuilder;
    }

    @NonNull
    protected List<RendererFactoryProvider.RendererFactory> getBuilders() {
        // Built on first use only, so renderer plugins registered after the first lookup never
        // join the list.
        if (builders == null) {
            builders = new ArrayList<>();
            for (RendererFactoryProvider p : PlayerSDK.getRendererPlugins()) {
                builders.add(p.getRendererFactory());
            }
        }
        return builders;
    }

}
