package com.branovex.android.drm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A DRM configuration for the DRMtoday licence service: the base configuration plus the merchant,
 * user, session, token and asset that identify the licence request, and a DRM type for audio that
 * may differ from the video one.
 */
public class DrmTodayConfiguration extends DrmConfiguration {

    public final String merchant;
    public final String userId;
    public final String sessionId;
    public final String authToken;
    public final String assetId;
    public final String variantId;
    public final String requestId;
    public final String configurationProviderId;
    public final boolean bypassProxy;
    @Nullable
    private final DrmSystem audioDrmType;

    DrmTodayConfiguration(@NonNull Builder builder) {
        super(builder.base.url, builder.base.persistent, builder.videoDrm, builder.base.fallbackDrmType,
                builder.base.licenseUrl, builder.base.properties, builder.base.allowMultiSession,
                builder.base.allowSecureStop, builder.base.renewalThresholdMs, builder.base.optionalParams);
        this.merchant = builder.base.merchant;
        this.userId = builder.base.userId;
        this.sessionId = builder.base.sessionId;
        this.authToken = builder.base.authToken;
        this.assetId = builder.base.assetId;
        this.variantId = builder.base.variantId;
        this.requestId = builder.base.requestId;
        this.configurationProviderId = builder.base.configurationProviderId;
        this.bypassProxy = builder.base.bypassProxy;
        this.audioDrmType = builder.audioDrm;
    }

    /** The DRM type for audio tracks; the video type when none was set. */
    @Nullable
    public DrmSystem getAudioDrmType() {
        return audioDrmType != null ? audioDrmType : getResolvedDrmType();
    }

    @Nullable
    @Override
    public DrmSystem getAudioDrm() {
        return getAudioDrmType();
    }

    /** Copies a configuration so that its video and audio DRM types can be replaced. */
    public static class Builder {
        private final DrmTodayConfiguration base;
        private DrmSystem videoDrm;
        private DrmSystem audioDrm;

        public Builder(@NonNull DrmTodayConfiguration base) {
            this.base = base;
            this.videoDrm = base.drmType;
            this.audioDrm = base.audioDrmType;
        }

        public Builder videoDrm(@Nullable DrmSystem drm) {
            this.videoDrm = drm;
            return this;
        }

        public Builder audioDrm(@Nullable DrmSystem drm) {
            this.audioDrm = drm;
            return this;
        }

        public DrmTodayConfiguration build() {
            return new DrmTodayConfiguration(this);
        }
    }
}
