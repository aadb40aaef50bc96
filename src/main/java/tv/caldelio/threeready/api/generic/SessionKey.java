/*
 * Names the per-session values kept in the configuration store, and links each one to the session
 * content URI and to the "get_session_data" call method. Each constant has a lookup key, which is
 * its own name unless the constructor is given an explicit one. Stored rows, however, are always
 * keyed by the enum name.
 */
package tv.caldelio.threeready.api.generic;

import android.content.ContentValues;
import android.net.Uri;

import config.SettingsEntry;
import tv.caldelio.threeready.api.config.ConfigContract;

public enum SessionKey implements SettingsEntry {
    refreshToken,
    sessionToken,
    userId,
    userName,
    profileId,
    communityId,
    householdId,
    deviceId,

    userChannelListId,
    availableChannelLists,
    lastPlaybackSessionId,
    viewedAdEventIds,
    languageStepCompleted,
    startupBehaviorStepCompleted,
    themeSelectionStepCompleted,
    showHomeAfterStartup,
    viewedScreens,

    endpointGraphQL("graphql"),
    endpointLogin("Login"),
    endpointLogout("Logout"),
    endpointCheckToken("CheckToken"),
    endpointCloneToken("CloneToken"),
    endpointSessionHB("SessionHB"),
    endpointGetToken("GetToken"),
    licenseServerPlayready("license_server_playready"),
    licenseServerWidevine("license_server_widevine");

    private final String key;

    /**
     * Constants declared without an argument reuse their enum name, so userId has the key
     * "userId".
     */
    SessionKey() {
        this.key = name();
    }

    SessionKey(String key) {
        this.key = key;
    }

    @Override
    public String getCallMethod() {
        return "get_session_data";
    }

    public String getKey() {
        return key;
    }

    /**
     * Matches on the key, not the name. For example, fromKey("Login") returns endpointLogin, while
     * fromKey("endpointLogin") or a null key throws IllegalArgumentException.
     */
    public static SessionKey fromKey(String key) {
        for (SessionKey sessionKey : values()) {
            if (sessionKey.key.equals(key)) {
                return sessionKey;
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Uri getUri() {
        return ConfigContract.Session.CONTENT_URI;
    }

    @Override
    public ContentValues toContentValues(long lastUpdated, String value) {
        ContentValues out = new ContentValues();
        out.put("_id", getName());
        out.put("value", value);
        out.put("last_updated", lastUpdated);
        return out;
    }

    @Override
    public String getName() {
        return name();
    }
}
