/*
 * An SQLite helper that defines the schema for channels, playback options, broadcasts and
 * favorites, and rebuilds it when the version changes. onCreate creates the four tables plus an
 * index on playback options by channel and playback type. onUpgrade first reports the version pair
 * to the optional listener, then drops the index and every table and calls onCreate. An upgrade
 * therefore discards all stored rows instead of migrating them.
 */
package tv.caldelio.threeready.data.tv;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import tv.caldelio.threeready.api.generic.WriteAheadDatabaseHelper;
import tv.caldelio.threeready.api.tv.TvContract.Broadcast;
import tv.caldelio.threeready.api.tv.TvContract.Channel;
import tv.caldelio.threeready.api.tv.TvContract.Favorites;
import tv.caldelio.threeready.api.tv.TvContract.PlaybackOption;

/**
 * Database implementation for tv content.
 */
public class TvDatabaseHelper extends WriteAheadDatabaseHelper {

    public static final String DATABASE_NAME = "tv.db";
    /**
     * Raising this number makes the next open run onUpgrade, which drops and recreates every
     * table, losing all stored rows.
     */
    private static final int DATABASE_VERSION = 18;

    /**
     * May be null; onUpgrade checks for that before calling it.
     */
    private final UpgradeListener upgradeListener;

    public interface UpgradeListener {
        void onVersionChanged(int oldVersion, int newVersion);
    }

    public TvDatabaseHelper(Context context, UpgradeListener upgradeListener) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.upgradeListener = upgradeListener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // channel_id is the primary key, so each channel id has at most one row. is_entitled
        // defaults to 0, which the provider's ENTITLED lineup filter (is_entitled = 1) excludes.
        db.execSQL("CREATE TABLE " + Channel.TABLE_NAME + " ("
                + "channel_id TEXT PRIMARY KEY NOT NULL,"
                + "position INTEGER NOT NULL,"
                + "number INTEGER,"
                + "graph_ql_cursor TEXT,"
                + "default_number INTEGER,"
                + "name TEXT,"
                + "language TEXT,"
                + "logo_url TEXT,"
                + "inverted_logo_url TEXT,"
                + "type INTEGER,"
                + "is_entitled INTEGER NOT NULL DEFAULT 0,"
                + "is_3d INTEGER,"
                + "resolution TEXT,"
                + "is_npvr_enabled INTEGER,"
                + "has_epg INTEGER NOT NULL,"
                + "pre_padding INTEGER NOT NULL DEFAULT 0,"
                + "post_padding INTEGER NOT NULL DEFAULT 0,"
                + "dvbt_service_id INTEGER,"
                + "last_updated INTEGER NOT NULL"
                + ")");

        // Playback option table and its channel index.
        db.execSQL("CREATE TABLE " + PlaybackOption.TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY NOT NULL,"
                + "channel_id INTEGER NOT NULL,"
                + "playback_url TEXT,"
                + "tif_channel_id INTEGER,"
                + "tif_input_id TEXT,"
                + "mapping_id TEXT,"
                + "package_id TEXT,"
                + "playback_type INTEGER,"
                + "order_index INTEGER,"
                + "last_updated INTEGER NOT NULL,"
                + "service_id TEXT"
                + ")");
        // The composite index leads with channel_id, the column the provider uses to join playback
        // options to channels.
        db.execSQL("CREATE INDEX " + PlaybackOption.TABLE_NAME
                + "_channel_type ON " + PlaybackOption.TABLE_NAME
                + " (" + "channel_id" + ',' + "playback_type" + ')');

        // Broadcast table.
        db.execSQL("CREATE TABLE " + Broadcast.TABLE_NAME + " ("
                + "broadcast_id TEXT PRIMARY KEY NOT NULL,"
                + "channel_id TEXT NOT NULL,"
                + "language TEXT,"
                + "start INTEGER,"
                + "end INTEGER,"
                + "lead_in INTEGER,"
                + "lead_out INTEGER,"
                + "catchup_bookmark_position INTEGER,"
                + "is_live INTEGER NOT NULL DEFAULT 0,"
                + "is_favorite INTEGER NOT NULL DEFAULT 0,"
                + "title TEXT,"
                + "description TEXT,"
                + "short_description TEXT,"
                + "season_number INTEGER,"
                + "episode_number INTEGER,"
                + "season_id TEXT,"
                + "program_id TEXT,"
                + "series_id TEXT,"
                + "genres TEXT,"
                + "parental_rating INTEGER,"
                + "is_adult INTEGER NOT NULL DEFAULT 0,"
                + "is_no_info INTEGER NOT NULL DEFAULT 0,"
                + "cover_image_url TEXT,"
                + "background_image_url TEXT,"
                + "provider_image_url TEXT,"
                + "is_catchup_tv INTEGER,"
                + "is_restart_tv INTEGER,"
                + "is_catchup_available_until INTEGER,"
                + "duration INTEGER,"
                + "release_year INTEGER,"
                + "recording_status TEXT,"
                + "recording_id TEXT,"
                + "is_recording_available INTEGER NOT NULL DEFAULT 0,"
                + "content TEXT,"
                + "country TEXT,"
                + "last_updated INTEGER NOT NULL,"
                + "series_title TEXT,"
                + "episode_title TEXT"
                + ")");

        // channel_id as primary key allows one favorite row per channel; position and timestamp
        // are required.
        db.execSQL("CREATE TABLE " + Favorites.TABLE_NAME + " ("
                + "channel_id TEXT PRIMARY KEY NOT NULL, "
                + "position INTEGER NOT NULL, "
                + "timestamp INTEGER NOT NULL"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The listener runs before any table is dropped, receiving the old and new version
        // numbers.
        if (upgradeListener != null) {
            upgradeListener.onVersionChanged(oldVersion, newVersion);
        }

        // There is no migration: all tables are dropped whatever the old and new versions are,
        // then rebuilt by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + Channel.TABLE_NAME);
        db.execSQL("DROP INDEX IF EXISTS " + PlaybackOption.TABLE_NAME
                + "_channel_type");

        db.execSQL("DROP TABLE IF EXISTS " + PlaybackOption.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Broadcast.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Favorites.TABLE_NAME);

        // Recreates the same schema and index as a fresh install.
        onCreate(db);
    }
}
