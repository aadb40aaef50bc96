/*
 * Builds SQL selection fragments for set membership and runs batched writes, deletes and
 * single-value reads through a ContentResolver. The replace and update variants put their mode
 * into the URI via ProviderQueryUtils, and all writes then go through resolver.bulkInsert. The
 * provider therefore decides from the URI whether rows are inserted, replaced or updated. Each
 * operation logs its row count through a logger named after the operation.
 */
package tv.caldelio.threeready.api.generic.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collection;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;
import app.text.CursorUtils;

/**
 * Helper class for bulk insert/update/delete methods
 */
public class BulkOperations {
    static final String TAG = LogTag.tagFor(BulkOperations.class);

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    /**
     * getValue returns the literal SQL keyword text that goes between the column expression and
     * the list in parentheses.
     */
    public enum SqlOperator {
        IN("IN"),
        NOT_IN("NOT IN"),
        VALUES("VALUES");

        String value;

        SqlOperator(String op) {
            value = op;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Writes one ? per bound argument: ("_id", "IN", 3) gives "_id IN (?,?,?)", and a length of
     * zero or less gives "_id IN ()". Callers must pass exactly length selection args.
     */
    public static String buildPlaceholderQuery(String query, String sqlOperator, int length) {
        StringBuilder queryBuilder = new StringBuilder(query).append(' ').append(sqlOperator).append(' ');
        queryBuilder.append('(');
        if (length > 0) {
            queryBuilder.append('?');
            for (int pos = 1; pos < length; ++pos) {
                queryBuilder.append(',').append('?');
            }
        }
        queryBuilder.append(')');

        return queryBuilder.toString();
    }

    /**
     * Writes the int values straight into the text, so no selection args are needed: ("_id", "NOT
     * IN", 4, 7) gives "_id NOT IN (4,7)".
     */
    public static String buildValuesQuery(String query, String sqlOperator, int... values) {
        StringBuilder queryBuilder = new StringBuilder(query).append(' ').append(sqlOperator).append(' ');
        queryBuilder.append('(');
        if (values.length > 0) {
            queryBuilder.append(values[0]);
            for (int pos = 1; pos < values.length; ++pos) {
                queryBuilder.append(',').append(values[pos]);
            }
        }
        queryBuilder.append(')');

        return queryBuilder.toString();
    }

    /**
     * Inserts the given data.
     *
     * @return the number of rows inserted
     */
    public static int bulkInsert(ContentResolver resolver, Uri uri, Collection<ContentValues> data) {
        //Insert the new items
        ElapsedTimeLogger timeElapsed = new ElapsedTimeLogger(TAG + "/bulkInsert");
        // The returned count is whatever the provider's bulkInsert reports.
        int inserted = resolver.bulkInsert(uri, data.toArray(new ContentValues[data.size()]));
        timeElapsed.logDebug("Inserted[" + inserted + "] rows: " + uri);
        return inserted;
    }

    /**
     * Replaces all the data which was updated before the given time.
     *
     * @return the number of rows replaced
     */
    public static int bulkReplaceById(ContentResolver resolver,
                                      Uri uri, long lastUpdatedBefore, Collection<ContentValues> data) {
        // Only the URI carries the cutoff time; the write itself is a plain bulkInsert of the
        // data.
        Uri replaceUri = ProviderQueryUtils.withLastUpdatedBefore(uri, lastUpdatedBefore);
        return bulkReplaceInternal(resolver, replaceUri, data.toArray(new ContentValues[data.size()]));
    }

    /**
     * Replaces the given data which has the same PK then replaced value.
     *
     * @return the number of rows replaced
     */
    public static int bulkReplaceByKey(ContentResolver resolver, Uri uri, String pk, Collection<ContentValues> data) {
        // pk names the key column that rows are matched on; it travels in the URI, not in the
        // values.
        Uri replaceUri = ProviderQueryUtils.withReplace(uri, pk);
        return bulkReplaceInternal(resolver, replaceUri, data.toArray(new ContentValues[data.size()]));
    }

    /**
     * Updates the given data.
     *
     * @return the number of rows updated
     */
    public static int bulkUpdate(ContentResolver resolver, Uri uri, Collection<ContentValues> data) {
        Uri replaceUri = ProviderQueryUtils.withReplaceAll(uri);
        return bulkUpdateInternal(resolver, replaceUri, data.toArray(new ContentValues[data.size()]));
    }

    /**
     * Shared by both replace variants; the replace mode is carried entirely by replaceUri.
     */
    private static int bulkReplaceInternal(ContentResolver resolver, Uri replaceUri, ContentValues... values) {
        ElapsedTimeLogger timeElapsed = new ElapsedTimeLogger(TAG + "/bulkReplace");
        int replaced = resolver.bulkInsert(replaceUri, values);
        timeElapsed.logVerbose("Replaced[" + replaced + "] rows: " + replaceUri);

        return replaced;
    }

    private static int bulkUpdateInternal(ContentResolver resolver, Uri replaceUri, ContentValues... values) {
        ElapsedTimeLogger timeElapsed = new ElapsedTimeLogger(TAG + "/bulkUpdate");
        int updated = resolver.bulkInsert(ProviderQueryUtils.withReplaceAll(replaceUri), values);
        timeElapsed.logVerbose("Updated[" + updated + "] rows: " + replaceUri);
        return updated;
    }

    /**
     * Clear the data of the given table.
     *
     * @param resolver The ContentResolver to use.
     * @param tableUri The URI of the table to clear
     */
    public static int bulkDelete(ContentResolver resolver, Uri tableUri) {
         ElapsedTimeLogger timeElapsed = new ElapsedTimeLogger(TAG + "/bulkUpdate");
        // A null selection and null args apply the delete to every row the URI addresses, and the
        // provider's count is returned.
        int deleted = resolver.delete(tableUri, null, null);
         timeElapsed.logVerbose("Deleted[" + deleted + "] rows: " + tableUri);
        return deleted;
    }

    /**
     * Projects only colum and reads it as a long from the first row. The cursor is closed in
     * finally even when reading throws. Callers should expect an exception if the query yields no
     * row.
     */
    public static long queryLong(Context context, Uri uri, String colum, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{colum}, selection, selectionArgs, sortOrder);
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            CursorUtils.close(cursor);
        }
    }

}
