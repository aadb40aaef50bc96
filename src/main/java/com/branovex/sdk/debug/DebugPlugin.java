package com.branovex.sdk.debug;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmUtils;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper plugin that provides debugging information about the playback session.
 * <p>
 * This plugin is configured via {@link Builder}.
 */
public class DebugPlugin extends PlayerPlugin {

    static final String TAG = "DebugPlugin";

    @IdRes
    public static final int DEFAULT_MODE = R.id.d2;
    public final boolean showMetrics;
    public final long rateLimit;
    // Logging
    public final List<Integer> requestCodes;
    public final List<Integer> responseCodes;
    @Nullable
    private ThrottledDataSourceFactory rateLimiter;
    /**
     * Created in onRegister, so the trace setters that use it may only be called after
     * registration.
     */
    private ControllerFactory pluginListener;
    /**
     * Created together with overlayInfo in onRegister, and only when showMetrics is set, so a null
     * overlay also means a null overlayInfo.
     */
    private OverlayPlugin overlay;
    private ChartPlugin overlayInfo;
    private boolean showStats;
    private boolean showBandwidth;
    private boolean showBuffer;
    private boolean showDroppedFrames;
    private boolean showVideoInfo;
    private boolean showLatency;
    private OverlayPosition overlayPosition;
    private boolean traceBandwidth;
    private boolean showNetwork;
    private boolean rateLimitEnabled;
    private boolean traceLoads;
    private boolean traceTransfers;
    private boolean logDrmLevels;

    private DebugPlugin(Builder builder) {
        this.showStats = builder.showStats;
        this.showBandwidth = builder.showBandwidth;
        this.showBuffer = builder.showBuffer;
        this.showDroppedFrames = builder.showDroppedFrames;
        this.showVideoInfo = builder.showVideoInfo;
        this.showMetrics = builder.showMetrics;
        this.showLatency = builder.showLatency;
        this.requestCodes = builder.requestCodes;
        this.responseCodes = builder.responseCodes;
        this.overlayPosition = builder.overlayPosition;
        this.traceBandwidth = builder.traceBandwidth;
        this.showNetwork = builder.showNetwork;
        this.rateLimitEnabled = builder.rateLimitEnabled;
        this.traceLoads = builder.traceLoads;
        this.traceTransfers = builder.traceTransfers;
        this.rateLimit = builder.rateLimit;
        this.logDrmLevels = builder.logDrmLevels;
    }

    /**
     * Logs each entry as "prefix: key -> value". Nested bundles are walked recursively with the
     * same prefix, so their keys show no nesting in the log.
     */
    static void logBundle(@NonNull String prefix, @NonNull Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                Logger.debug(TAG, prefix + ": " + key + " -> " + "Bundle");
                logBundle(prefix, (Bundle) value);
            } else {
                Logger.debug(TAG, prefix + ": " + key + " -> " + value);
            }
        }
    }

    // User API

    /**
     * Sets if the bandwidth information should be shown
     */
    public void setShowBandwidth(boolean showBandwidth) {
        this.showBandwidth = showBandwidth;
    }

    /**
     * Sets if the video information should be shown
     */
    public void setShowVideoInfo(boolean showVideoInfo) {
        this.showVideoInfo = showVideoInfo;
    }

    /**
     * Sets if the stats should be shown
     */
    public void setShowStats(boolean showStats) {
        this.showStats = showStats;
    }

    /**
     * Sets whether transfers should be traced
     */
    public void setTraceTransfers(boolean showTransfers) {
        // Stores the flag and at once switches tracing on the controller; pluginListener must
        // already exist.
        this.traceTransfers = showTransfers;
        if (showTransfers) {
            pluginListener.getController().enableTransferTracing();
        } else {
            pluginListener.getController().disableTransferTracing();
        }
    }

    /**
     * Sets whether detected DRM capabilities should be logged
     */
    public void setLogDrmLevels(boolean logDrmLevels) {
        this.logDrmLevels = logDrmLevels;
    }

    public void setTraceLoads(boolean traceLoad) {
        this.traceLoads = traceLoad;
        if (traceLoad) {
            pluginListener.getController().enableLoadTracing();
        } else {
            pluginListener.getController().disableLoadTracing();
        }
    }

    public void setTraceBandwidth(boolean traceBandwidth) {
        this.traceBandwidth = traceBandwidth;
        if (traceBandwidth) {
            pluginListener.getController().enableBandwidthTracing();
        } else {
            pluginListener.getController().disableBandwidthTracing();
        }
    }

    /**
     * Enabling, unless already wrapped, wraps whatever PlayerSDK.videoSurfaceHelper holds at that moment, using the final
     * rateLimit from the builder as the starting limit.
     */
    public void setRateLimitEnabled(boolean rateLimit) {
        this.rateLimitEnabled = rateLimit;
        if (rateLimit) {
            Logger.info(TAG, "Rate limiter enabled with initial limit set to " + FormatUtils.formatBitrate(this.rateLimit));
            // The chained assignment stores the same wrapper in the global factory and in
            // rateLimiter, so disabling can later reach the wrapped factory.
            if (rateLimiter == null) {
                PlayerSDK.videoSurfaceHelper = rateLimiter = new ThrottledDataSourceFactory(PlayerSDK.videoSurfaceHelper, this.rateLimit);
            }
        } else {
            Logger.info(TAG, "Rate limiter disabled");
            // With no wrapper in place, disabling only logs and leaves the global factory
            // unchanged.
            if (rateLimiter != null) {
                // Restore the factory that was wrapped by the rate limiter
                PlayerSDK.videoSurfaceHelper = rateLimiter.getNetworkFactory();
                rateLimiter = null;
            }
        }
    }

    /**
     * Shows the debug overlay.
     */
    public void showOverlay() {
        // Checking overlay alone is enough, because overlayInfo is created in the same branch.
        if (overlay != null) {
            overlay.showOverlay();
            overlayInfo.bindCharts();
        } else {
            Logger.warn(TAG, "Debug overlay is not enabled!");
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "debug";
    }

    @Override
    protected void onRegister() {
        Logger.info(TAG, "Debug Plugin registered");
        // The controller plugin is registered before anything else, because the trace setters
        // reach its controller through pluginListener.
        pluginListener = new ControllerFactory(this);
        PlayerSDK.registerPlayerControllerPlugin(pluginListener);

        // showMetrics is read only here, so changing it after registration has no effect on
        // whether the overlay exists.
        if (showMetrics) {
            overlay = new OverlayPlugin();
            overlayInfo = new ChartPlugin(overlayPosition);
            PlayerSDK.registerPlayerViewPlugin(overlay);
            PlayerSDK.registerPlayerControllerPlugin(overlayInfo);
        }
        /*
        Drm Debugging
         */
        if (logDrmLevels) {
            Logger.info(TAG, "Number of supported DRM systems: " + DrmUtils.getSupportedSchemes().size());
            for (DrmSystem drmSystem : DrmUtils.getSupportedSchemes()) {
                Logger.info(TAG, "Supported DRM " + drmSystem + " security level: " + DrmUtils.getSecurityLevel(drmSystem));
            }
        }

        // Applies the rate limit chosen in the builder. When it is disabled and nothing is wrapped
        // yet, this only logs.
        setRateLimitEnabled(rateLimitEnabled);
    }

    public OverlayPosition getOverlayPosition() {
        return overlayPosition;
    }

    public boolean getShowNetwork() {
        return showNetwork;
    }

    public boolean getShowDroppedFrames() {
        return showDroppedFrames;
    }

    public boolean getShowBuffer() {
        return showBuffer;
    }

    public boolean getShowLatency() {
        return showLatency;
    }

    public boolean getShowBandwidth() {
        return showBandwidth;
    }

    public boolean getShowVideoInfo() {
        return showVideoInfo;
    }

    public boolean getShowStats() {
        return showStats;
    }

    public boolean getTraceTransfers() {
        return traceTransfers;
    }

    public boolean getLogDrmLevels() {
        return logDrmLevels;
    }

    public boolean getTraceLoads() {
        return traceLoads;
    }

    public boolean getTraceBandwidth() {
        return traceBandwidth;
    }

    @Nullable
    public RateLimitController getRateLimiter() {
        return rateLimiter;
    }

    public boolean getRateLimitEnabled() {
        return rateLimitEnabled;
    }

    public void hideOverlay() {
        if (overlay != null) {
            overlay.hideOverlay();
            overlayInfo.releaseCharts();
        } else {
            Logger.warn(TAG, "Debug overlay is not enabled!");
        }
    }

    /**
     * Sets the overlay position
     */
    public void setOverlayPosition(OverlayPosition overlayPosition) {
        // With no overlay, the new position is dropped and overlayPosition keeps its old value.
        if (overlayInfo != null) {
            this.overlayPosition = overlayPosition;
            overlayInfo.updateConfig(overlayPosition);
        } else {
            Logger.warn(TAG, "Debug overlay is not enabled!");
        }
    }

    public void setShowNetwork(boolean showNetwork) {
        this.showNetwork = showNetwork;
        if (showNetwork) {
            pluginListener.getController().enableNetworkTracing();
        } else {
            pluginListener.getController().disableNetworkTracing();
        }
    }

    public void setShowDroppedFrames(boolean showDroppedFrames) {
        this.showDroppedFrames = showDroppedFrames;
    }

    public void setShowBuffer(boolean showBuffer) {
        this.showBuffer = showBuffer;
    }

    public void setShowLatency(boolean showLatency) {
        this.showLatency = showLatency;
    }

    /**
     * Indicates the position (overlay) where the debugging information should show up.
     */
    public enum OverlayPosition {
        /**
         * Shows a fullscreen overlay.
         */
        Fullscreen,
        /**
         * Shows a video debugging overlay in the top left corner.
         */
        LeftTop,
        /**
         * Shows a video debugging overlay in the top right corner.
         */
        RightTop,
        /**
         * Shows a video debugging overlay in the bottom left corner.
         */
        LeftBottom,
        /**
         * Shows a video debugging overlay in the bottom right corner.
         */
        RightBottom
    }

    public static class Builder {

        boolean showStats;
        boolean showBandwidth;
        boolean showBuffer;
        boolean showDroppedFrames;
        boolean showVideoInfo;
        boolean showMetrics;
        boolean showLatency;
        boolean traceBandwidth;
        boolean showNetwork;
        boolean rateLimitEnabled;
        boolean traceLoads;
        boolean traceTransfers;
        boolean logDrmLevels;
        /**
         * Defaults to 0 unless withRateLimit is called; withAllEnabled leaves it unchanged.
         */
        long rateLimit;
        final List<Integer> requestCodes = new ArrayList<>();
        final List<Integer> responseCodes = new ArrayList<>();
        /**
         * Used only when metrics are enabled; see withOverlayPosition.
         */
        OverlayPosition overlayPosition = OverlayPosition.Fullscreen;

        public Builder() {
        }

        /**
         * Indicates whether the metrics overlay should be created.
         */
        public Builder withShowMetrics(boolean showMetrics) {
            this.showMetrics = showMetrics;
            return this;
        }

        /**
         * Configures where the metrics should be drawn. This does nothing unless metrics are explicitly
         * enabled via calling {@link #withShowMetrics(boolean) withShowMetrics(true)}.
         */
        public Builder withOverlayPosition(OverlayPosition overlayPosition) {
            this.overlayPosition = overlayPosition;
            return this;
        }

        /**
         * Sets whether the rate limiter is enabled and the limit it starts with.
         *
         * @param rateLimitEnabled Indicates if the rate limiter should be initialized
         * @param rateLimit        The initial limit
         */
        public Builder withRateLimit(boolean rateLimitEnabled, long rateLimit) {
            this.rateLimitEnabled = rateLimitEnabled;
            this.rateLimit = rateLimit;
            return this;
        }


        /**
         * Builds the instance of the debug plugin
         */
        @NonNull
        public DebugPlugin build() {
            return new DebugPlugin(this);
        }

        /**
         * Sets every option to the given value and enables logging of all request and response types
         */
        public Builder withAllEnabled(boolean enabled) {
            // rateLimitEnabled is included, so enabling everything also throttles with the current
            // rateLimit, which is 0 unless set before.
            this.showStats = enabled;
            this.showBandwidth = enabled;
            this.showBuffer = enabled;
            this.showDroppedFrames = enabled;
            this.showVideoInfo = enabled;
            this.showMetrics = enabled;
            this.showLatency = enabled;
            this.traceBandwidth = enabled;
            this.showNetwork = enabled;
            this.rateLimitEnabled = enabled;
            this.traceLoads = enabled;
            this.traceTransfers = enabled;
            this.logDrmLevels = enabled;
            // These codes are added even when enabled is false. Requests get 0 to 4 and responses
            // only 3 and 4, which are the response types TrafficLogger names.
            withResponseCode(3);
            withResponseCode(4);
            withRequestCode(3);
            withRequestCode(4);
            withRequestCode(0);
            withRequestCode(1);
            withRequestCode(2);
            return this;
        }

        /**
         * Indicates whether the player buffer gets rendered or not
         */
        public Builder withShowBuffer(boolean showBuffer) {
            this.showBuffer = showBuffer;
            return this;
        }

        /**
         * Indicates whether the dropped frames get rendered or not
         */
        public Builder withShowDroppedFrames(boolean showDroppedFrames) {
            this.showDroppedFrames = showDroppedFrames;
            return this;
        }

        /**
         * Indicates whether the bandwidth should be shown.
         */
        public Builder withShowBandwidth(boolean showBandwidth) {
            this.showBandwidth = showBandwidth;
            return this;
        }

        /**
         * Indicates whether latency should be shown.
         */
        public Builder withShowLatency(boolean showLatency) {
            this.showLatency = showLatency;
            return this;
        }

        /**
         * Indicates whether stats should be shown
         */
        public Builder withShowStats(boolean showStats) {
            this.showStats = showStats;
            return this;
        }

        /**
         * Indicates whether video information should be shown.
         */
        public Builder withShowVideoInfo(boolean showVideoInfo) {
            this.showVideoInfo = showVideoInfo;
            return this;
        }

        /**
         * Indicates whether transfers should be traced.
         */
        public Builder withTraceTransfers(boolean traceTransfers) {
            this.traceTransfers = traceTransfers;
            return this;
        }

        /**
         * Enables logging of requests of the given type. Adding a type twice has no effect.
         *
         * @param requestType The type of request
         * @return The builder itself
         */
        public Builder withRequestCode(int requestType) {
            // Linear check keeps the list free of duplicates; these lists stay short.
            if (!requestCodes.contains(requestType)) {
                this.requestCodes.add(requestType);
            }
            return this;
        }

        /**
         * Enables logging of responses of the given type. Adding a type twice has no effect.
         *
         * @param responseType The type of response
         * @return The builder itself
         */
        public Builder withResponseCode(int responseType) {
            if (!responseCodes.contains(responseType)) {
                this.responseCodes.add(responseType);
            }
            return this;
        }

        /**
         * Logs which DRM systems are supported on the device and their security levels.
         */
        public Builder withLogDrmLevels(boolean logDrmInfo) {
            this.logDrmLevels = logDrmInfo;
            return this;
        }


        /**
         * Indicates whether load events should be traced.
         */
        public Builder withTraceLoads(boolean traceLoads) {
            this.traceLoads = traceLoads;
            return this;
        }

        /**
         * Indicates whether bandwidth measurements should be traced.
         */
        public Builder withTraceBandwidth(boolean traceBandwidth) {
            this.traceBandwidth = traceBandwidth;
            return this;
        }

        public Builder withShowNetwork(boolean shouldShow) {
            this.showNetwork = shouldShow;
            return this;
        }
    }
}
