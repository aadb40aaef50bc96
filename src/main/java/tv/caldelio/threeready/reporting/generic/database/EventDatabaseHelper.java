/*
 * Builds the SQLite schema for event.db from the names in EventDatabaseContract, so provider URIs
 * and stored tables use the same identifiers. onCreate creates five tables, and onUpgrade drops
 * all five and calls onCreate again, so any version change discards every stored event, detail,
 * link, error and category.
 */
package tv.caldelio.threeready.reporting.generic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import tv.caldelio.threeready.api.generic.WriteAheadDatabaseHelper;

public class EventDatabaseHelper extends WriteAheadDatabaseHelper {
    public static final String DATABASE_NAME = "event.db";
    /**
     * onUpgrade receives the old and new version but ignores both, so any version change rebuilds
     * the whole schema.
     */
    private static final int DATABASE_VERSION = 1;

    public EventDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * In the error table, a second row with the same type and stacktrace fails the insert under ON
     * CONFLICT FAIL. Because SQLite treats NULLs as distinct in UNIQUE, two rows of type "X" with
     * null stacktraces are both accepted. Detail and handler rows refer to incidents only through
     * event_id, with no foreign key, so they must be deleted explicitly.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create Error table
        db.execSQL("CREATE TABLE " + EventDatabaseContract.ErrorTable.TABLE_NAME
                + " (" + EventDatabaseContract.ErrorTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + EventDatabaseContract.ErrorTable.MESSAGE + " TEXT,"
                + EventDatabaseContract.ErrorTable.TYPE + " TEXT NOT NULL,"
                + EventDatabaseContract.ErrorTable.STACKTRACE + " TEXT,"
                + EventDatabaseContract.ErrorTable.COUNT + " INTEGER NOT NULL DEFAULT 1,"
                + "UNIQUE(" + EventDatabaseContract.ErrorTable.TYPE + ", "
                + EventDatabaseContract.ErrorTable.STACKTRACE + ") ON CONFLICT FAIL )"
        );

        // Create Incident table
        db.execSQL("CREATE TABLE " + EventDatabaseContract.IncidentTable.TABLE_NAME
                + " (" + EventDatabaseContract.IncidentTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + EventDatabaseContract.IncidentTable.NAME + " TEXT,"
                + EventDatabaseContract.IncidentTable.DOMAIN + " TEXT,"
                + EventDatabaseContract.IncidentTable.TIMESTAMP + " INTEGER,"
                + EventDatabaseContract.IncidentTable.INCIDENT_COUNT + " INTEGER,"
                + EventDatabaseContract.IncidentTable.LAST_INCIDENT_TIME + " INTEGER )"
        );

        // Create Event detail table
        db.execSQL("CREATE TABLE " + EventDatabaseContract.EventDetailTable.TABLE_NAME
                + " (" + EventDatabaseContract.EventDetailTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + EventDatabaseContract.EventDetailTable.EVENT_ID + " INTEGER NOT NULL,"
                + EventDatabaseContract.EventDetailTable.KEY + " TEXT NOT NULL,"
                + EventDatabaseContract.EventDetailTable.VALUE + " TEXT NOT NULL )"
        );

        // Create Event handler table
        db.execSQL("CREATE TABLE " + EventDatabaseContract.EventHandlerTable.TABLE_NAME
                + " (" + EventDatabaseContract.EventHandlerTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + EventDatabaseContract.EventHandlerTable.EVENT_ID + " INTEGER NOT NULL,"
                + EventDatabaseContract.EventHandlerTable.EVENT_HANDLER_ID + " TEXT NOT NULL )"
        );

        // Create Event category table
        db.execSQL("CREATE TABLE " + EventDatabaseContract.EventCategoryTable.TABLE_NAME
                + " (" + EventDatabaseContract.EventCategoryTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + EventDatabaseContract.EventCategoryTable.EVENT_CATEGORY + " TEXT NOT NULL UNIQUE,"
                + EventDatabaseContract.EventCategoryTable.EVENT_TIME + " INTEGER )"
        );
    }

    /**
     * The version numbers are not checked: every upgrade is destructive and keeps no existing
     * rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drops succeed even when some tables are missing; no foreign keys
        // exist, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS " + EventDatabaseContract.ErrorTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EventDatabaseContract.IncidentTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EventDatabaseContract.EventDetailTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EventDatabaseContract.EventHandlerTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EventDatabaseContract.EventCategoryTable.TABLE_NAME);
        // Recreates all five tables empty, using the same statements as a fresh install.
        onCreate(db);
    }
}
