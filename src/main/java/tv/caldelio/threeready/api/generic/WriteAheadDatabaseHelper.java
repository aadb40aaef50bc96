/*
 * A base SQLiteOpenHelper that switches on write-ahead logging whenever a database is configured.
 * It also sends schema downgrades through the subclass's onUpgrade.
 */
package tv.caldelio.threeready.api.generic;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper which enables the write ahead log on the sql database.
 */
public abstract class WriteAheadDatabaseHelper extends SQLiteOpenHelper {
    public WriteAheadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public WriteAheadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);

        // Enable Android write ahead log.
        setWriteAheadLoggingEnabled(true);
        // Turns on write-ahead logging both through the helper's flag and directly on the database
        // being opened.
        db.enableWriteAheadLogging();
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade reaches onUpgrade with oldVersion greater than newVersion, so subclasses
        // must handle both directions.
        onUpgrade(db, oldVersion, newVersion);
    }
}
