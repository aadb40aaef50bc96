/*
 * Adds DRMToday headers to outgoing network requests for ClearKey playback. The constructor
 * registers the instance with the player controller as a request interceptor, but only when given
 * a DrmTodayConfiguration. From then on modifyRequest inspects each request's host and, for
 * drmtoday.com or any of its subdomains, writes the configuration's headers into the request.
 * release calls removeRequestModifier on the controller with this instance. The DrmSessionManager
 * methods offer no sessions: they return false or null, and prepare does nothing.
 */
package com.branovex.android.player;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayUrlBuilder;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.RequestSpec;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

import java.util.Locale;

class ClearkeySessionManager implements DrmSessionManager, RequestModifier {

    private static final String TAG = "ClearkeySessionManager";

    @NonNull
    private final PlayerController playerController;
    /**
     * Holds the configuration only when it was a DrmTodayConfiguration, and null otherwise.
     */
    private final DrmTodayConfiguration drmTodayConfiguration;

    public ClearkeySessionManager(@NonNull PlayerController playerController, @Nullable DrmConfiguration config) {
        this.playerController = playerController;
        if (config instanceof DrmTodayConfiguration) {
            drmTodayConfiguration = (DrmTodayConfiguration) config;
            // Registration happens only on this branch, so a manager built with any other
            // configuration type is never handed to the controller as an interceptor.
            playerController.addRequestInterceptor(this);
        } else {
            Logger.warn(TAG, "Initializing ClearkeySessionManager with non-DrmTodayConfiguration: " + config);
            drmTodayConfiguration = null;
        }
    }

    public boolean canAcquireSession(DrmInitData drmInitData) {
        return false;
    }

    @Nullable
    public DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType) {
        return null;
    }

    @Override
    public DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return null;
    }

    public boolean isKeyRotationEnabled() {
        return false;
    }

    @Override
    public void prepare() {

    }

    @Nullable
    @Override
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format) {
        return null;
    }

    @Override
    public void release() {
        playerController.removeRequestModifier(this);
    }

    @NonNull
    @Override
    public RequestSpec modifyRequest(@NonNull RequestSpec request) {
        // The host is lower-cased with a fixed locale, so "License.DRMToday.com" compares as
        // "license.drmtoday.com" regardless of the device language.
        String authority = request.getUri().getAuthority().toLowerCase(Locale.US);
        // The suffix check includes the leading dot, so "lic.drmtoday.com" matches but
        // "otherdrmtoday.com" does not.
        if (authority.equals("drmtoday.com") || authority.endsWith(".drmtoday.com")) {
            Logger.debug(TAG, "Adding DRMToday properties to request");
            // Headers are written into the request's own header collection rather than into a
            // copy.
            DrmTodayUrlBuilder.addHeaders(drmTodayConfiguration, request.headers);
        }
        // The same request object is returned, changed in place when the host matched.
        return request;
    }
}
