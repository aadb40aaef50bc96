/*
 * Exposes a read-only view of the settings under its own authority, opening its own ConfigDatabase
 * instance. Its single routed URI maps to the settings view name from ConfigUris. query resolves
 * the route, opens the readable database and passes a projection map that names the _id and value
 * columns. Insert, update and delete always throw, and shouldNotify answers false for every URI.
 */
package tv.caldelio.threeready.data.config.generic.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import tv.caldelio.threeready.api.generic.BatchContentProvider;
import tv.caldelio.threeready.api.generic.helper.EnumUriMatcher;

public class PublicProvider extends BatchContentProvider {
    /**
     * Only the Settings route is registered, so ExportedTable has one constant and each switch
     * below has one real case.
     */
    private static final EnumUriMatcher<ExportedTable> EXPORTED_TABLES = new EnumUriMatcher<ExportedTable>("tv.caldelio.threeready.framework.bg.exported", ExportedTable.class)
                .addEnumRoute(ExportedTable.Settings, ConfigUris.SettingsContract.contentUri);

    private ConfigDatabase database;

    enum ExportedTable {
        Settings(ConfigUris.SettingsContract.viewName);

        final String mTable;

        ExportedTable(String table) {
            mTable = table;
        }
    }

    @Override
    public boolean onCreate() {
        if (!super.onCreate()) {
            return false;
        }
        // Unlike ConfigProvider, this opens the database without checking getContext() and fills
        // no caches.
        database = new ConfigDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ExportedTable mTable = EXPORTED_TABLES.getEnumForUri(uri);
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        // A fresh projection map is built for each query and handed to queryTableWithMap together
        // with the caller's projection.
        Map<String, String> projectionMap = getProjectionMap(uri);
        return super.queryTableWithMap(uri, readableDatabase, mTable.mTable, projectionMap, projection, selection, selectionArgs, sortOrder, true);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (EXPORTED_TABLES.getEnumForUri(uri)) {
            case Settings:
                // The type reported for the settings route is the settings path segment from
                // ConfigUris.
                return ConfigUris.SettingsContract.pathSegment;
            default:
                throw new UnsupportedOperationException("Not implemented : " + EXPORTED_TABLES.getEnumForUri(uri));
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // All three mutation methods throw UnsupportedOperationException, so the provider only
        // supports query.
        throw new UnsupportedOperationException("Insert is not available");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Delete is not available");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update is not available");
    }

    @Override
    public boolean shouldNotify(Uri uri) {
        return false;
    }

    @Override
    public void shutdown() {
        database.close();
    }

    /**
     * Builds a new map for each call that maps the _id and value columns to themselves for the
     * Settings route; any other route throws UnsupportedOperationException.
     */
    public Map<String, String> getProjectionMap(@NonNull Uri uri) {
        Map<String, String> projectionMap = new HashMap<>();
        switch (EXPORTED_TABLES.getEnumForUri(uri)) {
            case Settings:
                projectionMap.put("_id", "_id");
                projectionMap.put("value", "value");
                return projectionMap;
            default:
                throw new UnsupportedOperationException("Not implemented  : " + EXPORTED_TABLES.getEnumForUri(uri));
        }
    }
}
