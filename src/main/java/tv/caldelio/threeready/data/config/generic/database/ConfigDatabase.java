/*
 * Defines the on-device SQLite schema for configuration data: five tables plus one view over the
 * session table. onCreate builds this schema and onUpgrade rebuilds it from scratch. The
 * constructor fixes the file name and schema version passed to the open-helper base, which calls
 * onCreate for a new file and onUpgrade when the stored version is lower. onUpgrade drops each
 * table and the view and then delegates to onCreate, so both paths end with the same schema and
 * stored rows are discarded on upgrade.
 */
package tv.caldelio.threeready.data.config.generic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.text.StringUtils;

import tv.caldelio.threeready.api.config.ConfigContract;
import tv.caldelio.threeready.api.generic.WriteAheadDatabaseHelper;

@SuppressWarnings("WeakerAccess")
public class ConfigDatabase extends WriteAheadDatabaseHelper {

    public static final String databaseName = "config.db";

    /**
     * Raising this makes existing installs run onUpgrade. That is the only way a change to the
     * schema or the view, including a changed ssoKeys list, reaches a database that already
     * exists.
     */
    private static final int version = 2;

    public ConfigDatabase(Context context) {
        super(context, databaseName, null /* cursorFactory */, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One builder is reused for every statement, and setLength(0) after each execSQL empties
        // it. execSQL runs a single statement, so leftover text would be glued onto the next
        // CREATE.
        StringBuilder sb = new StringBuilder();

        // Settings.
        sb.append("CREATE TABLE ").append(ConfigContract.Settings.TABLE_NAME);
        sb.append(" (");
        sb.append("_id").append(" TEXT PRIMARY KEY NOT NULL,");
        sb.append("value").append(" TEXT,");
        sb.append("last_updated").append(" INTEGER NOT NULL");
        sb.append(")");
        db.execSQL(sb.toString());
        sb.setLength(0);

        // Session.
        sb.append("CREATE TABLE ").append(ConfigContract.Session.TABLE_NAME);
        sb.append(" (");
        sb.append("_id").append(" TEXT PRIMARY KEY NOT NULL,");
        sb.append("value").append(" TEXT,");
        sb.append("last_updated").append(" INTEGER NOT NULL");
        sb.append(")");
        db.execSQL(sb.toString());
        sb.setLength(0);

        // Products
        sb.append("CREATE TABLE ").append(ConfigContract.Product.TABLE_NAME);
        sb.append(" (");
        sb.append("product_id").append(" TEXT PRIMARY KEY NOT NULL,");
        sb.append("name").append(" TEXT,");
        sb.append("type").append(" TEXT,");
        sb.append("entitlement_state").append(" TEXT,");
        sb.append("last_updated").append(" INTEGER NOT NULL");
        sb.append(")");
        db.execSQL(sb.toString());
        sb.setLength(0);

        // Translations.
        sb.append("CREATE TABLE ").append(ConfigContract.Translations.TABLE_NAME);
        sb.append(" (");
        // The key is the pair (_id, language), so the same _id can be stored once per language,
        // for example one row each for a key in two languages.
        sb.append("_id").append(" TEXT,");
        sb.append("value").append(" TEXT,");
        sb.append("language").append(" TEXT,");
        sb.append("last_updated").append(" INTEGER NOT NULL,");
        sb.append(" PRIMARY KEY (");
        sb.append("_id").append(", ");
        sb.append("language");
        sb.append(")");
        sb.append(");");
        db.execSQL(sb.toString());
        sb.setLength(0);

        // Hints.
        sb.append("CREATE TABLE ").append(ConfigContract.Hints.TABLE_NAME);
        sb.append(" (");
        sb.append("hint_id").append(" TEXT PRIMARY KEY NOT NULL,");
        // viewed starts at 0 when an insert leaves it out.
        sb.append("viewed").append(" INTEGER NOT NULL DEFAULT 0");
        sb.append(")");
        db.execSQL(sb.toString());
        sb.setLength(0);

        // The view exposes only _id and value of session rows whose _id is in ssoKeys, reading
        // from the Session table created above.
        sb.append("CREATE VIEW ").append(ConfigUris.SettingsContract.viewName).append(" AS ");
        sb.append("SELECT _id, value FROM ").append(ConfigContract.Session.TABLE_NAME);
        sb.append(" WHERE _id IN (").append(StringUtils.join(",", "'", ConfigUris.SettingsContract.ssoKeys)).append(")");

        db.execSQL(sb.toString());
        sb.setLength(0);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StringBuilder sb = new StringBuilder();

        sb.append("DROP TABLE IF EXISTS ").append(ConfigContract.Settings.TABLE_NAME);
        db.execSQL(sb.toString());
        sb.setLength(0);

        sb.append("DROP TABLE IF EXISTS ").append(ConfigContract.Session.TABLE_NAME);
        db.execSQL(sb.toString());
        sb.setLength(0);

        sb.append("DROP TABLE IF EXISTS ").append(ConfigContract.Product.TABLE_NAME);
        db.execSQL(sb.toString());
        sb.setLength(0);

        sb.append("DROP TABLE IF EXISTS ").append(ConfigContract.Translations.TABLE_NAME);
        db.execSQL(sb.toString());
        sb.setLength(0);

        sb.append("DROP TABLE IF EXISTS ").append(ConfigContract.Hints.TABLE_NAME);
        db.execSQL(sb.toString());
        sb.setLength(0);

        sb.append("DROP VIEW IF EXISTS ").append(ConfigUris.SettingsContract.viewName);
        db.execSQL(sb.toString());
        sb.setLength(0);

        // Recreates every table and the view. Rows of the old version are not carried over,
        // whatever oldVersion is.
        onCreate(db);
    }
}
