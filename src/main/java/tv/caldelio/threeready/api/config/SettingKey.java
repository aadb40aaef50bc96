/*
 * Enumerates the setting keys and maps each one onto a row of the Settings table, where the
 * constant's name is the row's _id. Each key reports the settings call method and the Settings
 * content URI, and it builds the ContentValues for one row. storeSettings turns a whole map of
 * keys and values into such rows and writes them through BulkOperations in a single bulk update.
 */
package tv.caldelio.threeready.api.config;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import config.SettingsEntry;
import tv.caldelio.threeready.api.generic.helper.BulkOperations;

/**
 * Keys for all settings values that should be stored in the content provider.
 */
public enum SettingKey implements SettingsEntry {
    /**
     * The stored row id is name(), so renaming a constant changes the key it reads and writes.
     */
    ageRatingId,
    ageRatingRank,
    privacyPolicyDataUsage,
    appRestartNeeded,
    applyUpdatePending,
    imageCacheVersion,
    ottPlaybackTimeout,
    lastPlayedGeneralChannel,
    lastPlayedTvChannel,
    lastPlayedRadioChannel,
    lastBroadcastSyncTime,
    audioLanguage,
    audioLanguageSecondary,
    subtitlesLanguage,
    subtitlesLanguageSecondary,
    settingsLastSelectedSubtitleLanguage,
    settingsLastSelectedSubtitleLanguageSecondary,
    cachedDeviceUiLanguage,
    audioType,
    hardOfHearing,
    bootId,
    tuneBootId,
    localConfig,
    devMode,
    environmentType,
    lastTimeConnectedTimestamp,
    nextSystemUpdateCheckTime,
    manualSystemUpdateCheck,
    channelsScanned,
    channelsMerged,
    playbackFallbackTimeout,
    mwPlaybackTimeout,
    scanTimeout,
    sendAnalyticsLogsRepeatRate,
    adminPinAttemptsNumber,
    adminPinFailedTimestamp,
    parentalPinAttemptsNumber,
    parentalPinFailedTimestamp,
    eventCounter,
    lastKnownHeartBeatBootId,
    lastKnownHeartBeatUptime,
    lastKnownHeartBeatEpoch,
    lastKnownHDMIConnection,
    lastKnownScreenOn,
    channelLineup,
    dvbtEnabled,
    promotionsEnabled,
    showAdultContent,
    maxNumberOfConfirmedReplayChannels;

    @Override
    public String getName() {
        // Uses the enum constant's own name, so no separate string table has to be kept in step.
        return name();
    }

    @Override
    public String getCallMethod() {
        // Every key returns the same call method, so they are all read through the settings call
        // and never through the session call.
        return ConfigContract.Settings.GET_SETTINGS_METHOD;
    }

    @Override
    public Uri getUri() {
        return ConfigContract.Settings.CONTENT_URI;
    }

    @Override
    public ContentValues toContentValues(long timeStamp, String value) {
        // For example, audioType.toContentValues(1000, "x") gives _id "audioType", value "x" and
        // last_updated 1000.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ConfigContract.Settings.ID, getName());
        contentValues.put(ConfigContract.Settings.VALUE, value);
        contentValues.put(ConfigContract.Settings.LAST_UPDATED, timeStamp);
        return contentValues;
    }

    /**
     * All rows share the one lastUpdated stamp. Rows are built in EnumMap order, which follows the
     * order of the constants. An empty map passes an empty list to bulkUpdate.
     */
    public static void storeSettings(long lastUpdated, Context context, EnumMap<SettingKey, String> settings) {
        ContentResolver contentResolver = context.getContentResolver();
        // Sized to the map, since each entry produces exactly one row.
        ArrayList<ContentValues> contentValues = new ArrayList<>(settings.size());

        for (Map.Entry<SettingKey, String> entry : settings.entrySet()) {
            contentValues.add(entry.getKey().toContentValues(lastUpdated, entry.getValue()));
        }

        BulkOperations.bulkUpdate(contentResolver, ConfigContract.Settings.CONTENT_URI, contentValues);
    }
}
