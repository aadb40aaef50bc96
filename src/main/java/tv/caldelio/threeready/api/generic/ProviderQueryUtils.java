/*
 * Holds the shared column names and the URI query parameters that a provider reads, and builds
 * table names and directory MIME types from a contract class. Each with* method returns a new URI
 * with one query parameter appended and leaves the input unchanged, so calls can be chained. The
 * parameters carry batch, limit, group-by and replace requests from callers into provider methods
 * such as queryTableWithMap and shouldNotify.
 */
package tv.caldelio.threeready.api.generic;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Helper class for common field names and building query for database operations.
 */
public class ProviderQueryUtils {
    public static final String ID_COLUMN = "_id";

    public static final String LAST_UPDATED_COLUMN = "last_updated";

    public static final String COUNT_ALL = "COUNT(*)";

    /**
     * Read by queryTableWithMap in its non-strict query path.
     */
    public static final String LIMIT_PARAM = "limit";

    /**
     * BatchContentProvider.shouldNotify reads this parameter as a boolean and skips change
     * notifications when it is true.
     */
    public static final String BATCH_PARAM = "batch";

    public static final String GROUP_BY_PARAM = "group_by";

    public static final String REPLACE_PARAM = "replace";

    /**
     * Appends replace with an empty value.
     */
    public static Uri withReplaceAll(Uri uri) {
        return uri.buildUpon().appendQueryParameter(REPLACE_PARAM, "").build();
    }

    /**
     * For example, lastUpdated 1000 gives replace=last_updated<1000.
     */
    public static Uri withLastUpdatedBefore(Uri uri, long lastUpdated) {
        return withReplace(uri, LAST_UPDATED_COLUMN + "<" + lastUpdated);
    }

    public static Uri withReplace(Uri uri, String selection) {
        return uri.buildUpon().appendQueryParameter(REPLACE_PARAM, selection).build();
    }

    public static Uri withBatch(Uri uri) {
        return uri.buildUpon().appendQueryParameter(BATCH_PARAM, String.valueOf(true)).build();
    }

    public static Uri withGroupBy(Uri uri, String ...columnNames) {
        // For example, columns "a" and "b" become group_by=a,b.
        return uri.buildUpon().appendQueryParameter(GROUP_BY_PARAM, TextUtils.join(",", columnNames)).build();
    }

    public static Uri withLimit(Uri uri, int limit) {
        return uri.buildUpon().appendQueryParameter(LIMIT_PARAM, String.valueOf(limit)).build();
    }

    public static Uri withLimitOffset(Uri uri, int limit, int offset) {
        // SQLite accepts "offset, count" in LIMIT, so limit 20 with offset 40 becomes limit=40,
        // 20.
        return uri.buildUpon().appendQueryParameter(LIMIT_PARAM, offset + ", " + limit).build();
    }

    public static String getDirectoryMimeType(Class clazz) {
        // The class needs a canonical name; for local or anonymous classes getCanonicalName
        // returns null and toLowerCase throws.
        return "vnd.android.cursor.dir/" + clazz.getCanonicalName().toLowerCase();
    }

    /**
     * @param clazz The table implementation to get the table name for.
     * @return The table name based on the class name.
     */
    public static String getTableName(Class clazz) {
        // An empty simple name, as for an anonymous class, makes charAt(0) throw.
        String className = clazz.getSimpleName();
        StringBuilder builder = new StringBuilder(className.length());

        char lastChar = className.charAt(0);

        for (int i = 0; i < className.length(); i++) {
            char aChar = className.charAt(i);
            if (Character.isUpperCase(aChar)) {
                // For small caps.
                aChar = Character.toLowerCase(aChar);

                // For camel case.
                if (Character.isLowerCase(lastChar) && i > 0) {
                    // Because lastChar always stores the lowercased character, every uppercase
                    // letter after the first gets an underscore, for example "SettingKey" to
                    // "setting_key" and "URLCache" to "u_r_l_cache". A digit before an uppercase
                    // letter adds none, so "Ab1C" becomes "ab1c".
                    builder.append('_');
                }
            }

            builder.append(lastChar = aChar);
        }

        return builder.toString();
    }
}
