/*
 * Content provider over a SQLite event database that routes each URI, through an enum matcher, to
 * incidents, event details, handler links, category registrations or error logs. Each CRUD method
 * switches on the matched type, picks a table and delegates to BatchContentProvider helpers, with
 * default notification switched off. Insert moves a caller's _id into event_id for detail and
 * handler rows, and category registration replaces rows on conflict. Updating an error log
 * increments a counter. A purge URI deletes, in one transaction, the incidents and details no
 * longer referenced by any handler row. The database helper is created in onCreate and closed in
 * shutdown.
 */
package tv.caldelio.threeready.reporting.generic;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import tv.caldelio.threeready.api.generic.BatchContentProvider;
import tv.caldelio.threeready.api.generic.helper.EnumUriMatcher;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract.ErrorTable;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract.EventCategoryTable;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract.EventDetailTable;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract.EventHandlerTable;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract.IncidentTable;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseHelper;

/**
 * Content provider for reporting events, their details, handlers, registrations and error logs.
 */
public class EventProvider extends BatchContentProvider {

    /**
     * One constant per routed URI; EventWithEventHandler and EventPurge are extra routes over the
     * incident table rather than tables of their own.
     */
    enum EventUriType {
        Event,
        EventDetail,
        EventWithEventHandler,
        EventHandler,
        EventRegister,
        EventPurge,
        ErrorLog
    }

    /**
     * Routes are registered under the given authority; getEnumForUri turns an incoming URI into
     * one of these constants for every switch below.
     */
    private static final EnumUriMatcher<EventUriType> URI_MATCHER = new EnumUriMatcher<>(
            "tv.caldelio.threeready.framework.bg.log", EventUriType.class)
            .addEnumRoute(EventUriType.Event, IncidentTable.CONTENT_URI)
            .addEnumRoute(EventUriType.EventDetail, EventDetailTable.CONTENT_URI)
            .addEnumRoute(EventUriType.EventHandler, EventHandlerTable.CONTENT_URI)
            .addEnumRoute(EventUriType.EventRegister, EventCategoryTable.CONTENT_URI)
            .addEnumRoute(EventUriType.EventWithEventHandler, IncidentTable.EVENT_HANDLER_URI)
            .addEnumRoute(EventUriType.EventPurge, IncidentTable.PURGE_EVENTS_URI)
            .addEnumRoute(EventUriType.ErrorLog, ErrorTable.CONTENT_URI);
    /**
     * Matches incidents whose _id appears in no row of the handler table.
     */
    private static final String EVENT_NOT_PURGED_SELECTION = "_id NOT IN " + "(SELECT " +
            "event_id FROM " + EventHandlerTable.TABLE_NAME + ")";
    /**
     * The same test for details, keyed on their event_id column instead of _id.
     */
    private static final String DETAIL_NOT_PURGED_SELECTION = "event_id NOT IN " + "(SELECT " +
            "event_id FROM " + EventHandlerTable.TABLE_NAME + ")";

    /**
     * Null until onCreate runs; every operation below goes through it.
     */
    private EventDatabaseHelper databaseHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldNotify(Uri uri) {
        // disable default notify because uri specific notifications are handled in each operation
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreate() {
        // Returns early if base setup fails, leaving databaseHelper unset.
        if (!super.onCreate())
            return false;

        databaseHelper = new EventDatabaseHelper(getContext());

        return true;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Event and EventWithEventHandler share the incident content type; EventPurge has no case
        // and reaches the exception.
        switch (URI_MATCHER.getEnumForUri(uri)) {
            case ErrorLog:
                return EventDatabaseContract.ErrorTable.CONTENT_TYPE;
            case Event:
            case EventWithEventHandler:
                return EventDatabaseContract.IncidentTable.CONTENT_TYPE;
            case EventDetail:
                return EventDatabaseContract.EventDetailTable.CONTENT_TYPE;
            case EventHandler:
                return EventDatabaseContract.EventHandlerTable.CONTENT_TYPE;
            case EventRegister:
                return EventDatabaseContract.EventCategoryTable.CONTENT_TYPE;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + URI_MATCHER.getEnumForUri(uri));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        String tableName;

        switch (URI_MATCHER.getEnumForUri(uri)) {
            case Event:
                tableName = IncidentTable.TABLE_NAME;

                // An id of -1 is treated as no row and the request URI is returned; id 42 gives
                // the incident content URI with /42 appended.
                long insertedId = super.insertNotify(uri, databaseHelper.getWritableDatabase(), tableName, null, values);

                return insertedId != -1 ?
                        Uri.withAppendedPath(IncidentTable.CONTENT_URI, String.valueOf(insertedId)) : uri;
            case EventDetail:
                tableName = EventDetailTable.TABLE_NAME;
                // A caller-supplied _id is moved into event_id, changing the caller's
                // ContentValues, so it links the detail to its incident instead of becoming this
                // row's own _id.
                if (values != null && values.getAsInteger("_id") != null) {
                    values.put("event_id", values.getAsInteger("_id"));
                    values.remove("_id");
                }
                // Detail inserts return the request URI, not a row URI.
                super.insertNotify(uri, databaseHelper.getWritableDatabase(), tableName, null, values);
                return uri;
            case EventHandler:
                tableName = EventHandlerTable.TABLE_NAME;
                // The same _id to event_id move as for details, linking the handler row to its
                // incident.
                if (values != null && values.getAsInteger("_id") != null) {
                    values.put("event_id", values.getAsInteger("_id"));
                    values.remove("_id");
                }
                super.insertNotify(uri, databaseHelper.getWritableDatabase(), tableName, null, values);
                return uri;
            case ErrorLog:
                tableName = ErrorTable.TABLE_NAME;

                super.insertNotify(uri, databaseHelper.getWritableDatabase(), tableName, null, values);

                return uri;
            case EventRegister:
                tableName = EventCategoryTable.TABLE_NAME;

                // With CONFLICT_REPLACE, a row that clashes with a unique constraint is replaced
                // rather than rejected.
                super.insertWithConflictNotify(
                        uri, databaseHelper.getWritableDatabase(),
                        tableName, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                return uri;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + URI_MATCHER.getEnumForUri(uri));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        EventUriType type = URI_MATCHER.getEnumForUri(uri);

        String tableName;

        // Neither ErrorLog nor EventPurge is readable here; both fall to the exception.
        switch (type) {
            case Event:
                tableName = IncidentTable.TABLE_NAME;
                break;
            case EventWithEventHandler:
                // The inner join yields one row per incident and handler pair and leaves out
                // incidents that have no handler row.
                tableName = IncidentTable.TABLE_NAME + " INNER JOIN " + EventHandlerTable.TABLE_NAME +
                        " ON " + EventHandlerTable.TABLE_NAME + ".event_id" +
                        " = " + IncidentTable.TABLE_NAME + "._id";

                break;
            case EventHandler:
                tableName = EventHandlerTable.TABLE_NAME;
                break;
            case EventDetail:
                tableName = EventDetailTable.TABLE_NAME;
                break;
            case EventRegister:
                tableName = EventCategoryTable.TABLE_NAME;
                break;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + type);
        }

        // Reads use the readable database; projection, selection and sort order pass through
        // unchanged.
        return super.queryTable(
                uri, databaseHelper.getReadableDatabase(), tableName,
                projection, selection, selectionArgs, sortOrder
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {

        String tableName;

        switch (URI_MATCHER.getEnumForUri(uri)) {
            case Event:
                tableName = IncidentTable.TABLE_NAME;
                break;
            case EventDetail:
                tableName = EventDetailTable.TABLE_NAME;
                break;
            case EventHandler:
                tableName = EventHandlerTable.TABLE_NAME;
                break;
            case EventRegister:
                tableName = EventCategoryTable.TABLE_NAME;
                break;
            case ErrorLog:
                // For error logs the supplied values are ignored: count on the matching rows goes
                // up by one, with selection placed in the WHERE clause and selectionArgs bound to
                // its placeholders.
                String raw_query = "UPDATE " + ErrorTable.TABLE_NAME + " SET "
                        + "count=count+1"
                        + " WHERE " + selection;

                databaseHelper.getWritableDatabase().execSQL(raw_query,
                        selectionArgs != null ? selectionArgs : new String[0]);

                // execSQL gives no row count, so 1 is returned however many rows matched, and no
                // change notification is sent.
                return 1;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + URI_MATCHER.getEnumForUri(uri));

        }

        // Every other table goes through updateNotify with the caller's values, selection and
        // arguments.
        return super.updateNotify(uri, databaseHelper.getWritableDatabase(), tableName,
                values, selection, selectionArgs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName;

        switch (URI_MATCHER.getEnumForUri(uri)) {
            case Event:
                tableName = IncidentTable.TABLE_NAME;
                break;
            case EventDetail:
                tableName = EventDetailTable.TABLE_NAME;
                break;
            case EventHandler:
                tableName = EventHandlerTable.TABLE_NAME;
                break;
            case EventRegister:
                tableName = EventCategoryTable.TABLE_NAME;
                break;
            case ErrorLog:
                tableName = ErrorTable.TABLE_NAME;
                break;
            case EventPurge:
                int deleted;

                // When we use the uri to purge the event, then disregard the uri given to us.
                // The delete is always using the more complex where statements below.
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // Both deletes share one transaction, so incidents and details are removed
                // together or not at all.
                db.beginTransaction();
                try {
                    // Incidents go first, then details for orphaned events by their own event_id
                    // test; each delete uses its own table's URI.
                    deleted = super.deleteNotify(IncidentTable.CONTENT_URI, db,
                            IncidentTable.TABLE_NAME,
                            EVENT_NOT_PURGED_SELECTION,
                            null);

                    int deletedDetail = super.deleteNotify(EventDetailTable.CONTENT_URI, db,
                            EventDetailTable.TABLE_NAME,
                            DETAIL_NOT_PURGED_SELECTION,
                            null);

                    Log.d(tag, "Purged " + deleted + " events with " + deletedDetail + " details");
                    // Reached only when both deletes succeed; an exception skips it, so
                    // endTransaction rolls back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Only the incident count is returned; for example, 3 incidents with 7 details
                // gives 3.
                return deleted;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + URI_MATCHER.getEnumForUri(uri));
        }

        return super.deleteNotify(uri, databaseHelper.getWritableDatabase(), tableName,
                selection, selectionArgs);
    }

    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(@NonNull ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {

        // Every operation in the batch runs inside a single transaction on the writable database.
        return super.applyBatchInTransaction(databaseHelper.getWritableDatabase(), operations);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdown() {
        // Closes the helper that onCreate created.
        databaseHelper.close();
    }
}
