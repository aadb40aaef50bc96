/*
 * Serves the config tables (settings, session, translations, product and hints) from a
 * ConfigDatabase through content URIs, each resolved to a ConfigTable constant. It also answers
 * fast key lookups through call(). onCreate opens the database and fills two in-memory snapshots,
 * settingsCache and sessionCache, each a Bundle that maps _id to a value string. After every
 * insert, update, delete and non-product bulk insert, notifyChange2 rebuilds the matching snapshot
 * and notifies observers. call() reads those snapshots, adds to stored numbers through
 * incrementSettings, and keeps a separate in-memory string store in dataBundle.
 */
package tv.caldelio.threeready.data.config.generic.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import tv.caldelio.threeready.api.config.ConfigContract;
import tv.caldelio.threeready.api.generic.BatchContentProvider;
import tv.caldelio.threeready.api.generic.ProviderQueryUtils;
import tv.caldelio.threeready.api.generic.helper.EnumUriMatcher;
import app.text.CursorUtils;

/**
 * Content provider for the Config related data (settings, session)
 */
public class ConfigProvider extends BatchContentProvider {
    /**
     * Every CRUD method first resolves its ConfigTable through this matcher, then uses that
     * constant's table name in the SQL.
     */
    private static final EnumUriMatcher<ConfigTable> CONFIG_TABLES = new EnumUriMatcher<>("tv.caldelio.threeready.framework.bg.config", ConfigTable.class)
            .addEnumRoute(ConfigTable.Settings, ConfigContract.Settings.CONTENT_URI)
            .addEnumRoute(ConfigTable.Session, ConfigContract.Session.CONTENT_URI)
            .addEnumRoute(ConfigTable.Translations, ConfigContract.Translations.CONTENT_URI)
            .addEnumRoute(ConfigTable.Product, ConfigContract.Product.CONTENT_URI)
            .addEnumRoute(ConfigTable.Hints, ConfigContract.Hints.CONTENT_URI);

    // call method cache keys
    private static final String CACHE_PUT_DATA = "put_data";
    /**
     * Method names for call() that write and read dataBundle entries; unlike the settings and
     * session lookups, these are not backed by the database.
     */
    private static final String CACHE_GET_DATA = "get_data";

    // Cache containing the settings..
    private final AtomicReference<Bundle> settingsCache = new AtomicReference<>(Bundle.EMPTY);
    // Cache containing the current session.
    private final AtomicReference<Bundle> sessionCache = new AtomicReference<>(Bundle.EMPTY);
    // Generic data cache used by the content provider.
    private final Bundle dataBundle = new Bundle();

    /**
     * Assigned in onCreate only when a Context is present; every query and write goes through it.
     */
    private ConfigDatabase database;

    /**
     * Ties each routed table to its SQL table name. The constant also decides the conflict mode in
     * insert and which cache notifyChange2 refreshes.
     */
    enum ConfigTable {
        Settings(ConfigContract.Settings.TABLE_NAME),
        Session(ConfigContract.Session.TABLE_NAME),
        Product(ConfigContract.Product.TABLE_NAME),
        Translations(ConfigContract.Translations.TABLE_NAME),
        Hints(ConfigContract.Hints.TABLE_NAME);

        final String table;

        ConfigTable(String table) {
            this.table = table;
        }
    }

    @Override
    public boolean onCreate() {
        if (!super.onCreate()) {
            return false;
        }
        if (getContext() != null) {
            // The database must be opened before the two refreshes, because both read through
            // query(), which uses it.
            database = new ConfigDatabase(getContext());
            refreshSessionCache();
            refreshSettingsCache();
        }
        return true;
    }

    /**
     * Adds the given amounts to the stored setting values and returns the bundle with the new values.
     */
    private Bundle incrementSettings(Bundle data) {
        SQLiteDatabase db = database.getWritableDatabase();
        // All reads and replacements run in one transaction. If an exception escapes,
        // endTransaction runs without setTransactionSuccessful, and none of the increments is
        // committed.
        db.beginTransaction();
        try {
            // Bundle.getLong gives 0 when last_updated is absent. The same timestamp is written on
            // every row, and the key itself is skipped as a setting.
            long lastUpdate = data.getLong("last_updated");
            for (String setting : data.keySet()) {
                if ("last_updated".equals(setting)) {
                    continue;
                }

                Cursor cursor = null;
                String[] selectionArgs = new String[]{setting};
                String table = ConfigContract.Settings.TABLE_NAME;
                try {
                    // The bundle value is the increment; getLong falls back to 1 if that value is
                    // not a long. When a row already exists, its stored value is added. Example: a
                    // stored 5 with an increment of 2 writes 7, while a new setting with an
                    // increment of 2 is written as 2.
                    long value = data.getLong(setting, 1);
                    // Looks up the current row by _id and takes column 0 of the Settings
                    // projection as the stored number.
                    cursor = db.query(table, ConfigContract.Settings.PROJECTION, "_id=?", selectionArgs, null, null, null);
                    if (cursor.moveToFirst()) {
                        value += cursor.getLong(0);
                    }

                    ContentValues contentValues = new ContentValues(3);
                    contentValues.put("_id", setting);
                    contentValues.put("value", value);
                    contentValues.put("last_updated", lastUpdate);

                    // CONFLICT_REPLACE overwrites the existing row for this _id. This write
                    // notifies the Settings content URI directly, not through notifyChange2.
                    super.insertWithConflictNotify(ConfigContract.Settings.CONTENT_URI, db, table, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    // The caller gets back its own bundle, with each increment replaced by the new
                    // total.
                    data.putLong(setting, value);
                } finally {
                    CursorUtils.close(cursor);
                }
            }
            // The settings snapshot is rebuilt once, after all rows are written, rather than once
            // per setting.
            refreshSettingsCache();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return data;
    }

    // Refreshes the matching memory cache and notifies the observers of the changed uri.
    private void notifyChange2(ConfigTable configTable, Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        // Only Settings and Session are handled here; changes to Product, Translations or Hints
        // refresh no cache and send no notification from this method.
        switch (configTable) {
            case Settings:
                refreshSettingsCache();
                Log.v(tag, "Notify change on " + uri);
                resolver.notifyChange(uri, null);
                break;
            case Session:
                refreshSessionCache();
                Log.v(tag, "Notify change on " + uri);
                resolver.notifyChange(uri, null);

                // A session change also notifies the ConfigUris settings URI, so observers of that
                // URI are told as well.
                Uri settingsUri = ConfigUris.SettingsContract.contentUri;
                Log.v(tag, "Notify change on " + settingsUri);
                resolver.notifyChange(settingsUri, null);
                break;
        }
    }

    /**
     * Flattens a two-column cursor into a Bundle that maps column 0 to column 1 as strings. A null
     * or empty cursor gives an empty Bundle, and a repeated key keeps its last value.
     */
    private Bundle readCache(Cursor cursor) {
        Bundle transaction = new Bundle();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String key = cursor.getString(0);
                String value = cursor.getString(1);
                transaction.putString(key, value);
            } while (cursor.moveToNext());
        }
        return transaction;
    }

    private void refreshSessionCache() {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"_id", "value"};
            cursor = query(ConfigContract.Session.CONTENT_URI, projection, null, null, null);
            // The new Bundle is built in full before set() swaps it in, so call() sees either the
            // old or the new snapshot and never a partial one. If reading fails, the previous
            // snapshot stays in place.
            sessionCache.set(readCache(cursor));
        } catch (Exception e) {
            Log.e(tag, "Failed to update session memory cache", e);
        } finally {
            CursorUtils.close(cursor);
        }
    }

    private void refreshSettingsCache() {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"_id", "value"};
            cursor = query(ConfigContract.Settings.CONTENT_URI, projection, null, null, null);
            // Same swap rule as the session refresh: on failure the old settings snapshot remains.
            settingsCache.set(readCache(cursor));
        } catch (Exception e) {
            Log.e(tag, "Failed to update settings memory cache", e);
        } finally {
            CursorUtils.close(cursor);
        }
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        ConfigTable configTable = CONFIG_TABLES.getEnumForUri(uri);
        // Product rows go through a plain bulk insert whose handling is controlled by the replace
        // query parameter, and that branch returns without calling notifyChange2. Every other
        // table uses a replacing bulk insert followed by a cache refresh and notification.
        switch (configTable) {
            case Product: {
                String replace = uri.getQueryParameter("replace");
                return super.bulkInsertNotify(uri, database.getWritableDatabase(), configTable.table, replace, values);
            }
        }

        int result = super.bulkReplaceNotify(ProviderQueryUtils.withBatch(uri), database.getWritableDatabase(), configTable.table, null, values);
        notifyChange2(configTable, uri);
        return result;
    }

    @Override
    public Bundle call(@NonNull String method, String arg, Bundle extras) {
        // arg is checked before the switch, so a null arg returns null for every method, including
        // increment_settings_data and the methods left to the superclass.
        if (arg == null) {
            return null;
        }

        switch (method) {
            // Beyond the null check, arg is not used here; the setting names and increments come
            // from extras.
            case "increment_settings_data":
                if (extras != null) {
                    return incrementSettings(extras);
                }
                return null;
            case "get_settings_data":
                // Answered from the in-memory snapshot without touching the database; a missing
                // key gives null rather than an empty Bundle.
                if (settingsCache.get().containsKey(arg)) {
                    Bundle transaction = new Bundle();
                    transaction.putString(arg, settingsCache.get().getString(arg));
                    return transaction;
                }
                return null;
            case "get_session_data":
                if (sessionCache.get().containsKey(arg)) {
                    Bundle transaction = new Bundle();
                    transaction.putString(arg, sessionCache.get().getString(arg));
                    return transaction;
                }
                return null;
            case CACHE_PUT_DATA:
                // The string in extras is stored under arg only if extras has that key; either
                // way, extras is returned unchanged. Example: arg "k" with extras {k: "x"} stores
                // "x".
                if (extras == null) {
                    throw new IllegalStateException("Extras can't be null!");
                }

                if (extras.containsKey(arg)) {
                    // dataBundle is a plain Bundle shared across calls, so every read and write of
                    // it holds its lock.
                    synchronized (dataBundle) {
                        dataBundle.putString(arg, extras.getString(arg));
                    }
                }
                return extras;
            // Returns a one-entry Bundle for arg, or null when nothing is stored under it. Entries
            // live only in this provider's memory, not in the database.
            case CACHE_GET_DATA:
                synchronized (dataBundle) {
                    if (dataBundle.containsKey(arg)) {
                        Bundle transaction = new Bundle();
                        transaction.putString(arg, dataBundle.getString(arg));
                        return transaction;
                    }
                }
                return null;
        }

        // Method names not matched above are passed on to BatchContentProvider.
        return super.call(method, arg, extras);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        ConfigTable configTable = CONFIG_TABLES.getEnumForUri(uri);
        // notifyChange2 runs after the delete whatever the number of rows removed, including zero.
        int result = super.deleteNotify(ProviderQueryUtils.withBatch(uri), database.getWritableDatabase(), configTable.table, selection, selectionArgs);
        notifyChange2(configTable, uri);
        return result;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (CONFIG_TABLES.getEnumForUri(uri)) {
            case Settings:
                return ConfigContract.Settings.CONTENT_TYPE;
            case Session:
                return ConfigContract.Session.CONTENT_TYPE;
            case Translations:
                return ConfigContract.Translations.CONTENT_TYPE;
            case Hints:
                return ConfigContract.Hints.CONTENT_TYPE;
            default:
                throw new UnsupportedOperationException("Unimplemented call: " + CONFIG_TABLES.getEnumForUri(uri));
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        ConfigTable configTable = CONFIG_TABLES.getEnumForUri(uri);
        // Translations keeps CONFLICT_NONE; the other four tables request CONFLICT_REPLACE.
        int mode = SQLiteDatabase.CONFLICT_NONE;

        switch (configTable) {
            case Settings:
            case Session:
            case Hints:
            case Product:
                mode = SQLiteDatabase.CONFLICT_REPLACE;
                break;
        }

        long id = super.insertWithConflictNotify(ProviderQueryUtils.withBatch(uri), database.getWritableDatabase(), configTable.table, null, values, mode);
        notifyChange2(configTable, uri);
        // A negative id gives null. On success the request URI itself is returned, with no row id
        // appended.
        if (id < 0) {
            return null;
        }
        return uri;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String order) {
        ConfigTable configTable = CONFIG_TABLES.getEnumForUri(uri);
        // Reads use the readable database and send no notification; the two cache refresh methods
        // also read through this path.
        return super.queryTable(uri, database.getReadableDatabase(), configTable.table, projection, selection, selectionArgs, order);
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ConfigTable configTable = CONFIG_TABLES.getEnumForUri(uri);
        // As with delete, notifyChange2 runs after every update, whatever the row count.
        int result = super.updateNotify(ProviderQueryUtils.withBatch(uri), database.getWritableDatabase(), configTable.table, values, selection, selectionArgs);
        notifyChange2(configTable, uri);
        return result;
    }

    @Override
    public void shutdown() {
        // Closes the ConfigDatabase opened in onCreate.
        database.close();
    }
}
