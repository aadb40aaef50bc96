/*
 * Registers the Conviva integration with the player SDK and prepares the data it sends. It is
 * created with a customer key and optional service and device maps, which onContextReady passes to
 * the Conviva SDK, so the setters must run before that call. onRegister registers a
 * ConvivaAnalyticsFactory unless the plugin is disabled. The static helpers store a Conviva token
 * bundle and custom tags in the AnalyticsMetaData extras under the two keys ConvivaAnalytics
 * reads, and onConfigure turns those tokens into a "conviva" JSON object.
 */
package com.branovex.sdk.conviva;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.android.PlayerPlugin;
import com.branovex.android.PlayerSDK;
import com.branovex.android.utils.BundleUtils;
import com.branovex.utils.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvivaPlugin extends PlayerPlugin {

    /**
     * Shared with ConvivaAnalytics.buildSessionTags, which reads the token and custom tag bundles
     * back from the metadata extras.
     */
    static final String EXTRA_TOKEN_KEY = "EXTRA_CONVIVA_TOKEN";
    static final String EXTRA_CUSTOM_TAGS_KEY = "EXTRA_CONVIVA_CUSTOM_TAGS";

    private static final String LOG_TAG = "ConvivaPlugin";
    @NonNull
    private final String customerKey;
    @Nullable
    private Map<String, Object> serviceConfig;
    @Nullable
    private Map<String, Object> deviceConfig;
    /**
     * Read only in onRegister, so turning it off afterwards does not undo a registration already
     * made.
     */
    private boolean enabled = true;

    /**
     * Create an instance of ConvivaPlugin
     *
     * @param customerKey The Conviva Customer key
     */
    public ConvivaPlugin(@NonNull String customerKey) {
        this.customerKey = customerKey;
    }

    /**
     * Changes both the given bundle (adding the viewer id when metaData.tag is set) and metaData's
     * extras, and returns the same metaData instance; custom tags are stored only when non-null.
     */
    @NonNull
    public static AnalyticsMetaData attachTokens(@NonNull Bundle conviva, @NonNull AnalyticsMetaData metaData, @Nullable Bundle customTags) {
        String userId = metaData.tag;
        if (userId != null) {
            conviva.putString("Conviva.viewerId", userId);
        }
        metaData.extras.putBundle(EXTRA_TOKEN_KEY, conviva);
        if (customTags != null) {
            metaData.extras.putBundle(EXTRA_CUSTOM_TAGS_KEY, customTags);
        }
        return metaData;
    }

    /**
     * Create analytics data.
     *
     * @param enabled       Reported to Conviva as the live flag.
     * @param assetId       The asset Id. This is the name of you asset, e.g. a movie title.
     * @param userId        The viewer id. May be null.
     * @param convivaTokens Bundle with Conviva tags. May be null.
     * @param customTags    Optional bundle with custom tags.
     * @return Populated {@link AnalyticsMetaData}.
     */
    @NonNull
    public static AnalyticsMetaData createMetadata(boolean enabled, @NonNull String assetId,
                                                   @Nullable String userId, @Nullable Bundle convivaTokens, @Nullable Bundle customTags) {
        AnalyticsMetaData metaData = new AnalyticsMetaData(enabled, assetId);
        metaData.tag = userId;
        // A null token bundle is replaced by an empty one, so the viewer id can still be stored.
        if (convivaTokens == null) {
            convivaTokens = new Bundle();
        }
        if (userId != null) {
            convivaTokens.putString("Conviva.viewerId", userId);
        }

        return attachTokens(convivaTokens, metaData, customTags);
    }

    /**
     * With a null dest the value is copied within source itself under destKey; a missing or null
     * value copies nothing.
     */
    private static void copyString(@NonNull Bundle source, @Nullable Bundle dest, @NonNull String key,
                                   @NonNull String destKey) {
        if (dest == null) {
            dest = source;
        }
        String value = source.getString(key);
        if (value != null) {
            dest.putString(destKey, value);
        }
    }

    /**
     * Non-String values, including absent keys, are skipped.
     */
    private static void copyStringFromMap(@NonNull Map<String, Object> source, @NonNull Bundle dest,
                                          @NonNull String key, @NonNull String destKey) {
        Object value = source.get(key);
        if (value instanceof String) {
            dest.putString(destKey, (String) value);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "conviva";
    }

    /**
     * Uses the init form that takes a service config only when one was set, and passes device info
     * after init.
     */
    @Override
    public void onContextReady(Context context) {
        if (serviceConfig != null) {
            com.conviva.sdk.ConvivaAnalytics.init(context, customerKey, serviceConfig);
        } else {
            com.conviva.sdk.ConvivaAnalytics.init(context, customerKey);
        }
        if (deviceConfig != null) {
            com.conviva.sdk.ConvivaAnalytics.setDeviceInfo(deviceConfig);
        }
    }

    /**
     * Set additional device settings passed to Conviva.
     *
     * @param deviceConfig Device config
     */
    public void setDeviceConfig(@NonNull Map<String, Object> deviceConfig) {
        this.deviceConfig = deviceConfig;
    }

    /**
     * If set to false then conviva won't be enabled and no usage tracking data will be sent from this player.
     *
     * @param enabled True if enabled. Defaults to true.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Settings for the conviva service.
     *
     * @param serviceConfig Service config
     */
    public void setServiceConfig(@NonNull Map<String, Object> serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    @Override
    public void onConfigure(@NonNull Bundle bundle, @NonNull JSONObject obj) {
        // Without analytics data or a token bundle, obj is left unchanged.
        AnalyticsMetaData metaData = bundle.getParcelable("INTENT_ANALYTICS_DATA");
        if (metaData == null) {
            return;
        }
        Bundle tokens = metaData.extras.getParcelable(EXTRA_TOKEN_KEY);
        if (tokens == null) {
            return;
        }
        Bundle customTags = metaData.extras.getBundle(EXTRA_CUSTOM_TAGS_KEY);
        if (customTags != null) {
            // Cloned only when custom tags are present, so the nested bundle is kept out of the
            // stored tokens; without custom tags the copies below write into the bundle held by
            // the metadata.
            tokens = (Bundle) tokens.clone();
            tokens.putBundle("customTags", customTags);
        }
        // Duplicates the Conviva-prefixed tags under plain names in the same bundle, e.g.
        // Conviva.viewerId also appears as viewerId.
        copyString(tokens, null, "Conviva.viewerId", "viewerId");
        copyString(tokens, null, "Conviva.defaultResource", "defaultResource");
        copyString(tokens, null, "Conviva.playerName", "playerName");
        // Reads its values from the ConvivaPlugin instance PlayerSDK returns, if any; the
        // gatewayUrl entry is renamed to serviceUrl.
        ConvivaPlugin plugin = PlayerSDK.getPlugin(ConvivaPlugin.class);
        if (plugin != null) {
            tokens.putString("customerKey", plugin.customerKey);
            if (plugin.serviceConfig != null) {
                copyStringFromMap(plugin.serviceConfig, tokens, "gatewayUrl",
                        "serviceUrl");
            }
            if (plugin.deviceConfig != null) {
                copyStringFromMap(plugin.deviceConfig, tokens, "deviceType", "deviceType");
                copyStringFromMap(plugin.deviceConfig, tokens, "deviceBrand", "deviceBrand");
            }
        }
        // A JSON failure is only logged.
        try {
            obj.put("conviva", BundleUtils.toJson(tokens));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "Couldn't map info for remote session: " + e.getMessage());
        }
    }

    @Override
    protected void onRegister() {
        // When disabled, no factory is registered, so no player gets a ConvivaAnalytics and
        // nothing is tracked.
        if (!enabled) {
            return;
        }
        Logger.debug(LOG_TAG, "Registered ConvivaPlugin");

        PlayerSDK.registerPlayerControllerPlugin(new ConvivaAnalyticsFactory());
    }
}
