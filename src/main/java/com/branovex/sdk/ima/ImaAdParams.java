package com.branovex.sdk.ima;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.adverts.AdRequest;
import com.google.android.exoplayer2.util.Util;

/**
 * A container for ad parameters used in the ads pipeline.
 *
 * Note: This is different and distinct from the concept of "AdsRequest" provided by IMA and the <br>
 * "AdRequest"
 * class provided by the player SDK ads pipeline.
 */
public final class ImaAdParams {
    /**
     * Bundle keys shared by toAdRequest() and fromAdRequest(). Changing one makes requests written
     * with the old key unreadable.
     */
    private static final String CONTENT_SOURCE_ID_KEY = "CONTENT_SOURCE_ID_KEY";
    private static final String VIDEO_ID_KEY = "VIDEO_ID_KEY";
    private static final String API_KEY_KEY = "API_KEY_KEY";
    private static final String ASSET_KEY_KEY = "ASSET_KEY_KEY";
    private static final String FALLBACK_URL_KEY = "FALLBACK_URL_KEY";
    private static final String AD_SNAPBACK_KEY = "AD_SNAPBACK_KEY";
    private static final String IS_LIVE_KEY = "IS_LIVE_KEY";

    /**
     * Content source Id for VoD ad playback.
     */
    @Nullable
    public final String contentSourceId;

    /**
     * Video Id for VoD ad playback.
     */
    @Nullable
    public final String videoId;


    /**
     * Video stream asset key for live ad playback.
     */
    @Nullable
    public final String assetKey;

    /**
     * Api key for ad playback.
     */
    @Nullable
    public final String apiKey;

    /**
     * If ad playback fails playback is continued with this url.
     */
    @Nullable
    public final String fallbackUrl;

    /**
     * If true, when jumping via the seekbar over ads, the ads are played.
     */
    public final boolean adSnapback;
    /**
     * Package-private and not final. The stream loader reads it to choose a live or VoD stream
     * request.
     */
    boolean isLive;

    /**
     * Creates an AdParam for VoD.
     * <p>
     *
     * @param contentSourceId the id of the video source for which ads will be loaded
     * @param videoId         the Video Id to load for ad playback
     * @param apiKey          the IMA SDK apiKey to fetch ads with
     */
    public ImaAdParams(@Nullable String contentSourceId, @Nullable String videoId, @Nullable String apiKey) {
        // Defaults to no fallback URL with ad snapback enabled.
        this(contentSourceId, videoId, apiKey, null, true);
    }

    /**
     * Creates an AdParam for VoD.
     * <p>
     *
     * @param contentSourceId the id of the video source for which ads will be loaded
     * @param videoId         the Video Id to load for ad playback
     * @param apiKey          the IMA SDK apiKey to fetch ads with
     * @param fallbackUrl     If ad playback fails for any reason playback is continued from the url specified here
     * @param adSnapback      If true, when jumping via the seekbar over ads, the ads are played
     */
    public ImaAdParams(@Nullable String contentSourceId, @Nullable String videoId, @Nullable String apiKey,
                       @Nullable String fallbackUrl, boolean adSnapback) {
        // A VoD instance has no asset key and isLive is false.
        this(contentSourceId, videoId, apiKey, null, fallbackUrl, false, adSnapback);
    }

    /**
     * Creates an AdParam for Live.
     * <p>
     *
     * @param apiKey   the IMA SDK apiKey to fetch ads with
     * @param assetKey the id of the video source for which ads will be loaded
     */
    public ImaAdParams(@Nullable String assetKey, @Nullable String apiKey) {
        // Defaults to no fallback URL with ad snapback enabled.
        this(assetKey, apiKey, null, true);
    }

    /**
     * Creates an AdParam for Live.
     * <p>
     *
     * @param apiKey      the IMA SDK apiKey to fetch ads with
     * @param assetKey    the id of the video source for which ads will be loaded
     * @param fallbackUrl If ad playback fails for any reason playback is continued from the url specified here
     * @param adSnapback  If true, when jumping via the seekbar over ads, the ads are played
     */
    public ImaAdParams(@Nullable String assetKey, @Nullable String apiKey, @Nullable String fallbackUrl, boolean adSnapback) {
        // A live instance has no content source id or video id, and isLive is true.
        this(null, null, apiKey, assetKey, fallbackUrl, true, adSnapback);
    }

    private ImaAdParams(@Nullable String contentSourceId, @Nullable String videoId, @Nullable String apiKey, @Nullable String assetKey, @Nullable String fallbackUrl, boolean isLive, boolean adSnapback) {
        this.contentSourceId = contentSourceId;
        this.videoId = videoId;
        this.apiKey = apiKey;
        this.assetKey = assetKey;
        this.fallbackUrl = fallbackUrl;
        this.isLive = isLive;
        this.adSnapback = adSnapback;
    }

    /**
     * Turns this instance into an AdRequest.
     *
     * @return AdRequest for use in the ads pipeline
     */
    @NonNull
    public AdRequest toAdRequest() {
        // Every key is written even when its value is null. This way any instance built here
        // passes the key checks in fromAdRequest(), and null strings come back as null.
        final Bundle extras = new Bundle();
        extras.putString(CONTENT_SOURCE_ID_KEY, contentSourceId);
        extras.putString(VIDEO_ID_KEY, videoId);
        extras.putString(API_KEY_KEY, apiKey);
        extras.putString(ASSET_KEY_KEY, assetKey);
        extras.putString(FALLBACK_URL_KEY, fallbackUrl);
        extras.putBoolean(AD_SNAPBACK_KEY, adSnapback);
        extras.putBoolean(IS_LIVE_KEY, isLive);
        return new AdRequest(extras);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ImaAdParams that = (ImaAdParams) obj;

        if (!Util.areEqual(contentSourceId, that.contentSourceId)) {
            return false;
        }
        if (!Util.areEqual(videoId, that.videoId)) {
            return false;
        }
        if (!Util.areEqual(apiKey, that.apiKey)) {
            return false;
        }
        if (!Util.areEqual(assetKey, that.assetKey)) {
            return false;
        }
        if (!Util.areEqual(fallbackUrl, that.fallbackUrl)) {
            return false;
        }
        if (isLive != that.isLive) {
            return false;
        }
        return adSnapback == that.adSnapback;
    }

    /**
     * Uses the same fields as equals() and hashes null as 0, so equal instances have equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (contentSourceId != null ? contentSourceId.hashCode() : 0);
        result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
        result = 31 * result + (apiKey != null ? apiKey.hashCode() : 0);
        result = 31 * result + (assetKey != null ? assetKey.hashCode() : 0);
        result = 31 * result + (fallbackUrl != null ? fallbackUrl.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(isLive).hashCode();
        result = 31 * result + Boolean.valueOf(adSnapback).hashCode();
        return result;
    }

    /**
     * Extracts the ImaAdParam information from an AdRequest instance.
     */
    @Nullable
    static ImaAdParams fromAdRequest(@NonNull AdRequest adRequest) {
        BaseBundle extras = adRequest.extras;
        // A request without extras cannot carry IMA parameters.
        if (extras == null) {
            return null;
        }
        // All seven keys must be present, so a bundle missing any one of them yields null rather
        // than a partly filled instance.
        if (!(extras.containsKey(CONTENT_SOURCE_ID_KEY) && extras.containsKey(VIDEO_ID_KEY) && extras.containsKey(API_KEY_KEY))
                || !(extras.containsKey(ASSET_KEY_KEY) && extras.containsKey(FALLBACK_URL_KEY) && extras.containsKey(AD_SNAPBACK_KEY) && extras.containsKey(IS_LIVE_KEY))) {
            return null;
        }
        return new ImaAdParams(
                extras.getString(CONTENT_SOURCE_ID_KEY),
                extras.getString(VIDEO_ID_KEY),
                extras.getString(API_KEY_KEY),
                extras.getString(ASSET_KEY_KEY),
                extras.getString(FALLBACK_URL_KEY),
                extras.getBoolean(IS_LIVE_KEY),
                extras.getBoolean(AD_SNAPBACK_KEY)
        );
    }
}
