package tv.caldelio.threeready.api.generic;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Simple implementation of a batch content provider, that gathers all the changes together
 * and only notifies observers only once after the transaction is completed.
 */
public abstract class BatchContentProvider extends ContentProvider {
    /**
     * Helpers skip notifying uris that carry batch=true. applyBatchInTransaction notifies every
     * written uri once, batched or not.
     */
    protected final String tag = LogTag.tagFor(getClass());

    /**
     * Method that runs the operation batch as a single transaction then distributes the changes
     * to the content resolver as a single notification.
     *
     * @param db The database to run this operations on.
     * @param operations The batch operation to run on the database in this transaction.
     * @return The yield result from the operation batch.
     */
    public ContentProviderResult[] applyBatchInTransaction(SQLiteDatabase db, @NonNull ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // The whole batch shares this transaction. If any operation throws,
        // setTransactionSuccessful is never reached, endTransaction rolls everything back, and
        // nothing is notified.
        db.beginTransaction();

        ContentProviderResult[] result;
        try {
            // Do all the operations.
            result = super.applyBatch(operations);
            // Mark the transaction as successfully finished.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Distribute the changes to the content resolver.
        ContentResolver contentResolver = getContext().getContentResolver();

        // Uris are compared without their query, so settings?batch=true and settings count as
        // one uri and are notified once.
        Set<Uri> shouldNotify = new HashSet<>();

        for (ContentProviderOperation operation : operations) {
            // Clear the query parameters and notify each uri only once.
            Uri operationUri = operation.getUri().buildUpon().clearQuery().build();
            // Operations that do not write, such as asserts, trigger no notification.
            if (operation.isWriteOperation() && !shouldNotify.contains(operationUri)) {
                Log.v(tag, "Notify change on " + operationUri);

                contentResolver.notifyChange(operationUri, null);
                shouldNotify.add(operationUri);
            }
        }

        return result;
    }

    /**
     * Wrapper short method for bulk insert into a table with notify.
     *
     * @param db The database to insert into.
     * @param formattedInsert The name of the table to insert into.
     * @param insertedValues The inserted values to set for update.
     * @return The number of the bulk updated records.
     */
    protected int bulkInsertNotify(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String formattedInsert, String bindings, ContentValues[] insertedValues) {
        return bulkInsertAndDelete(uri, db, formattedInsert, bindings, null, insertedValues);
    }

    /**
     * Wrapper short method for bulk insert into a table, then delete the matching rows, with notify.
     *
     * @param db The database to insert into.
     * @param formattedInsert The name of the table to insert into.
     * @param insertedValues The inserted values to set for update.
     * @return The number of the inserted and deleted records.
     */
    protected int bulkInsertAndDelete(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String formattedInsert, String deleteBindings, String[] deletedSelection, ContentValues[] insertedValues) {
        // The inserts and the optional delete run in one transaction.
        db.beginTransaction();

        int deleted = 0;
        int inserted = 0;

        try {
            for (ContentValues values : insertedValues) {
                // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the old one
                // and counts as an insert. A result of -1 is logged and the remaining rows still
                // go in.
                long rowId = db.insertWithOnConflict(formattedInsert, null, values, SQLiteDatabase.CONFLICT_REPLACE);

                if (rowId < 0) {
                    Log.v(tag, "Failed to insert row into: " + formattedInsert);
                } else {
                    inserted++;
                }
            }

            // A null or empty clause skips the delete, because passing null to delete would remove
            // every row. The delete runs after the inserts, so rows just written are matched by
            // the selection too.
            if (deleteBindings != null && !deleteBindings.isEmpty()) {
                deleted += db.delete(formattedInsert, deleteBindings, deletedSelection);
            }

            // Logs the total followed by [inserted - deleted].
            Log.d(tag, "Inserted " + insertedValues.length + " [" + inserted + " - " + deleted + "] rows into: " + formattedInsert);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(tag, "Failed to insert rows into: " + formattedInsert, e);
            inserted = 0;
            deleted = 0;
        } finally {
            db.endTransaction();
        }

        // The result is the sum of inserted and deleted rows: 5 inserted and 2 deleted return 7.
        // Only a positive sum notifies.
        int totalUpdated = inserted + deleted;
        if (totalUpdated > 0 && shouldNotify(uri)) {
            Uri operationUri = uri.buildUpon().clearQuery().build();
            Log.v(tag, "Notify change on " + operationUri);

            getContext().getContentResolver().notifyChange(operationUri, null);
        }

        return totalUpdated;
    }

    /**
     * Wrapper short method for bulk replace into a table with notify.
     *
     * @param db The database to insert into.
     * @param formattedInsert The name of the table to replace into.
     * @param insertedValues The inserted values to set for update.
     * @return The number of the bulk updated records.
     */
    protected int bulkReplaceNotify(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String formattedInsert, String bindings, ContentValues[] insertedValues) {
        db.beginTransaction();

        int inserted = 0;

        try {
            for (ContentValues values : insertedValues) {
                // bindings is passed as replace's nullColumnHack argument. replace returns -1 on
                // failure instead of throwing.
                long rowId = db.replace(formattedInsert, bindings, values);

                if (rowId < 0) {
                    Log.v(tag, "Failed to replace row into: " + formattedInsert);
                } else {
                    inserted++;
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(tag, "Failed to replace rows into: " + formattedInsert, e);
        } finally {
            db.endTransaction();
        }

        // Notifies only when at least one row was written and the uri is not batched.
        if (inserted > 0 && shouldNotify(uri)) {
            Uri operationUri = uri.buildUpon().clearQuery().build();
            Log.v(tag, "Notify change on " + operationUri);

            getContext().getContentResolver().notifyChange(operationUri, null);
        }

        return inserted;
    }

    public boolean shouldNotify(Uri uri) {
        // Uses the same key as ProviderQueryUtils.BATCH_PARAM. A missing parameter, "false" or "0"
        // all mean notify.
        return !uri.getBooleanQueryParameter("batch", false);
    }

    /**
     * Wrapper short method for insert into a table with notify.
     *
     * @param db The database to insert into.
     * @param tableName The name of the table to insert into.
     * @param values The inserted values.
     * @return The row id of the inserted row, or -1 on failure.
     */
    protected long insertNotify(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String tableName, String nullColumnHack, ContentValues values) {
        long rowId = -1;

        try {
            // insert returns -1 on failure. Any exception, including one thrown while notifying,
            // also yields -1.
            rowId = db.insert(tableName, nullColumnHack, values);

            if (rowId >=0 && shouldNotify(uri)) {
                Uri operationUri = uri.buildUpon().clearQuery().build();
                Log.v(tag, "Notify change on " + operationUri);
                getContext().getContentResolver().notifyChange(operationUri, null);
            }
        } catch (Exception e) {
            Log.e(tag, "Failed to insert rows into: " + tableName, e);
            return -1;
        }
        return rowId;
    }

    /**
     * Wrapper short method for insert into a table with notify.
     *
     * @param db The database to insert into.
     * @param tableName The name of the table to insert into.
     * @param values The inserted values.
     * @return The row id of the inserted row, or -1 on failure.
     */
    protected long insertWithConflictNotify(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String tableName, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        long rowId = -1;
        try {
            // Works like insertNotify, with the conflict rule chosen by the caller.
            rowId = db.insertWithOnConflict(tableName, nullColumnHack, values, conflictAlgorithm);
            if (rowId >=0 && shouldNotify(uri)) {
                Uri operationUri = uri.buildUpon().clearQuery().build();
                Log.v(tag, "Notify change on " + operationUri);
                getContext().getContentResolver().notifyChange(operationUri, null);
            }
        } catch (Exception e) {
            Log.e(tag, "Failed to insert rows into: " + tableName, e);
            return -1;
        }

        return rowId;
    }

    /**
     * Wrapper short method for update of a table with notify.
     *
     * @param db The database to update.
     * @param tableName The name of the table to update.
     * @param insertedValues The values to set for update.
     * @return The number of the updated records.
     */
    protected int updateNotify(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String tableName, ContentValues insertedValues, String bindings, String[] selection) {
        try {
            // Returns 0 on error as well as when nothing matched; only a positive count notifies.
            int updatedCount = db.update(tableName, insertedValues, bindings, selection);
            if (updatedCount > 0 && shouldNotify(uri)) {
                Uri operationUri = uri.buildUpon().clearQuery().build();
                Log.v(tag, "Notify change on " + operationUri);

                getContext().getContentResolver().notifyChange(operationUri, null);
            }

            return updatedCount;
        } catch (Exception e) {
            Log.e(tag, "Failed to update table: " + tableName, e);
        }
        return 0;
    }


    /**
     * Wrapper short method for delete from a table and notify the observers.
     *
     * @param uri The content uri to notify the observers about the change.
     * @param db The database to remove from.
     * @param tableName The name of the table to remove rows from.
     * @param bindings The bindings for the delete.
     * @param selection The values to match for the bindings.
     * @return The number of the deleted rows.
     */
    public int deleteNotify(@NonNull Uri uri, @NonNull SQLiteDatabase db, @NonNull String tableName, @Nullable String bindings, @Nullable String[] selection) {
        try {
            // A null bindings deletes every row of the table. A failure returns 0, the same as no
            // match.
            int delete = db.delete(tableName, bindings, selection);
            if (delete > 0 && shouldNotify(uri)) {
                Uri operationUri = uri.buildUpon().clearQuery().build();
                Log.v(tag, "Notify change on " + operationUri);

                getContext().getContentResolver().notifyChange(operationUri, null);
            }

            return delete;
        } catch (Exception e) {
            Log.e(tag, "Failed to delete from : " + tableName, e);
        }
        return 0;
    }

    /**
     * Wrapper short method for query into a table with notify.
     *
     * @param db The database to query from.
     * @param table The name of the table to select from.
     * @param columnAliases The aliases name for the projected columns. Usually the same as the original column.
     * @param selectedColumns The columns to load from the query.
     * @param bindings The binding filters to filter for the query.
     * @param selection The selected values that bind om the filters.
     * @param sortOrder The order to query the items from.
     * @return The cursor for the specified data collection, that can iterate over the items in the query result.
     */
    protected Cursor queryTableWithMap(@NonNull Uri uri, SQLiteDatabase db, @NonNull String table, Map<String, String> columnAliases, String[] selectedColumns, String bindings, String[] selection, String sortOrder, boolean strict) {
        try {
            // Read from the uri: limit as "count" or "offset, count", and group_by as a
            // comma-joined column list.
            String limit = uri.getQueryParameter(ProviderQueryUtils.LIMIT_PARAM);
            String groupBy = uri.getQueryParameter(ProviderQueryUtils.GROUP_BY_PARAM);
            final Cursor cursor;

            // Strict queries go through SQLiteQueryBuilder, which maps the projected columns
            // through columnAliases.
            if (strict) {
                SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
                builder.setStrict(true);
                builder.setTables(table);
                builder.setProjectionMap(columnAliases);
                cursor = builder.query(
                        db,
                        selectedColumns,
                        bindings,
                        selection,
                        groupBy,
                        null,
                        sortOrder);
            } else {
                cursor = db.query(
                        table,
                        selectedColumns,
                        bindings,
                        selection,
                        groupBy,
                        null,
                        sortOrder,
                        limit);
            }

            // The notification uri drops the query, so a cursor read with limit or group_by is
            // refreshed by a change on the plain table uri. Batched queries get no notification
            // uri.
            if (cursor != null && shouldNotify(uri)) {
                Uri operationUri = uri.buildUpon().clearQuery().build();
                cursor.setNotificationUri(getContext().getContentResolver(), operationUri);
            }

            return cursor;
        } catch (Exception e) {
            // Unlike the write helpers, query errors are logged and then rethrown.
            Log.e(tag, "Query error on uri: " + uri, e);
            throw e;
        }
    }

    /**
     * Wrapper short method for query into a table with notify.
     *
     * @param db The database to query from.
     * @param table The name of the table to select from.
     * @param selectedColumns The columns to load from the query.
     * @param bindings The binding filters to filter for the query.
     * @param selection The selected values that bind om the filters.
     * @param sortOrder The order to query the items from.
     * @return The cursor for the specified data collection, that can iterate over the items in the query result.
     */
    protected Cursor queryTable(@NonNull Uri uri, SQLiteDatabase db, @NonNull String table, String[] selectedColumns, String bindings, String[] selection, String sortOrder) {
        // Uses the non-strict path with no alias map, where the limit parameter applies.
        return queryTableWithMap(uri, db, table, null, selectedColumns, bindings, selection, sortOrder, false);
    }

    @Override
    public boolean onCreate() {
        // Providers are created before the Application's onCreate, so components get initialized
        // here before the first provider call. Returns false when there is no context, when the
        // application does not implement ComponentsInitializer, or when initialize throws.
        try {
            // Trigger component injection before the first use of the content provider.
            Context appContext = getContext();
            if (appContext == null) {
                return false;
            }

            appContext = appContext.getApplicationContext();
            if (!(appContext instanceof ComponentsInitializer)) {
                return false;
            }

            ComponentsInitializer componentsInitializer = (ComponentsInitializer) appContext;
            componentsInitializer.initialize();
            return true;
        } catch (Exception e) {
            Log.e(tag, "Failed to initialize components", e);
        }

        return false;
    }
}
