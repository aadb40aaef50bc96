/*
 * Registers itself as the "ima" ad provider and creates one ad player per ad request. It picks a
 * stream loader when the request carries ImaAdParams and an ImaAdsLoader otherwise. The IMA SDK
 * settings are passed in when each player is created, so later changes affect only players created
 * afterwards. The preload timeout is a static field on the IMA extension, shared by every plugin
 * instance.
 */
package com.branovex.sdk.ima;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.Plugin;
import com.branovex.android.adverts.AdPlayer;
import com.branovex.android.adverts.AdProvider;
import com.branovex.android.adverts.AdProviderRegistry;
import com.branovex.android.adverts.AdRequest;
import com.branovex.utils.Logger;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Ad provider that returns a stream loader when the request carries ImaAdParams, and an ads loader
 * otherwise; while disabled it returns no ad player.
 */
public class ImaPlugin extends Plugin implements AdProvider {
    private static final String TAG = "ImaPlugin";
    public static final long TIME_UNSET = -9223372036854775807L;
    static final String PLUGIN_NAME = "IMA";
    @Nullable
    private ImaSdkSettings imaSdkSettings;
    private boolean enabled = true;

    public ImaPlugin() {
        // Each new plugin resets the shared static timeout to TIME_UNSET, overriding any value set
        // earlier.
        setAdPreloadTimeout(TIME_UNSET);
    }

    public static long getAdPreloadTimeout() {
        return com.google.android.exoplayer2.ext.ima.d_2.e2;
    }

    /**
     * Accepts zero or more milliseconds or TIME_UNSET; other negatives, such as -1, fail the
     * Assertions.a check before anything is stored.
     */
    public static void setAdPreloadTimeout(long ms) {
        com.google.android.exoplayer2.util.Assertions.a(ms >= 0 || ms == TIME_UNSET);
        com.google.android.exoplayer2.ext.ima.d_2.e2 = ms;
    }

    @Override
    @Nullable
    public AdPlayer createAd(@Nullable AdRequest request) {
        if (!enabled) {
            return null;
        }
        if (request != null) {
            final ImaAdParams adParams = ImaAdParams.fromAdRequest(request);

            if (adParams != null) {
                return new ImaStreamLoader(adParams, imaSdkSettings);
            }
        }

        // A null request also ends here and yields the default config with no tag URL, so the new
        // loader requests no ads until load is called.
        final ImaAdConfig imaAdConfig = ImaAdConfig.fromAdRequest(request);

        return new ImaAdsLoader(imaAdConfig, imaSdkSettings);
    }

    @Override
    @NonNull
    public String getType() {
        return "ima";
    }

    @Override
    protected void onRegister() {
        Logger.info(TAG, "Plugin registered: " + PLUGIN_NAME);
        // Makes this provider available through AdProviderRegistry.
        AdProviderRegistry.registerProvider(this);
    }

    @Nullable
    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }

    @Override
    @NonNull
    public String getName() {
        return PLUGIN_NAME;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setImaSdkSettings(@Nullable ImaSdkSettings imaSdkSettings) {
        this.imaSdkSettings = imaSdkSettings;
    }
}
