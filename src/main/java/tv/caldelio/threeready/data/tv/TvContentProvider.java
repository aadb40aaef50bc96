/*
 * A content provider for channels, their playback options, broadcasts and favorites, all held in
 * one SQLite database opened through TvDatabaseHelper. Each CRUD method maps the incoming URI to a
 * TvMatchType through the static routes matcher. It then picks a table name or join expression and
 * adjusts the selection, arguments, values or sort order for that route, and hands the work to a
 * notifying helper of BatchContentProvider. onCreate must run before any data method, since it
 * creates the database helper they use, and shutdown closes that helper. A database version change
 * resets the stored broadcast sync time through the upgrade listener.
 */
package tv.caldelio.threeready.data.tv;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.tv.model.ContentFilter;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.BatchContentProvider;
import tv.caldelio.threeready.api.generic.ProviderQueryUtils;
import tv.caldelio.threeready.api.generic.helper.BulkOperations;
import tv.caldelio.threeready.api.generic.helper.CollectionUtils;
import tv.caldelio.threeready.api.generic.helper.EnumUriMatcher;
import tv.caldelio.threeready.api.tv.TvContract;
import tv.caldelio.threeready.api.tv.TvContract.Broadcast;
import tv.caldelio.threeready.api.tv.TvContract.Channel;
import tv.caldelio.threeready.api.tv.TvContract.Favorites;
import tv.caldelio.threeready.api.tv.TvContract.PlaybackOption;

/**
 * Content provider service implementation for tv specific content.
 */
public class TvContentProvider extends BatchContentProvider {

    /**
     * All routes share one authority. ChannelById matches any single segment after the channel
     * path. The two broadcast routes with a trailing "*" argument are the ones whose last path
     * segment is later read as channel ids.
     */
    private static final EnumUriMatcher<TvMatchType> routes =
            new EnumUriMatcher<>("tv.caldelio.threeready.framework.bg.tv", TvMatchType.class)
                    .addEnumRoute(TvMatchType.Channel, Channel.CONTENT_URI)
                    .addEnumRoute(TvMatchType.ChannelCurrentLineup, TvContract.Channel.CURRENT_LINEUP_URI)
                    .addEnumRoute(TvMatchType.ChannelRaw, TvContract.Channel.RAW_URI)
                    .addEnumRoute(TvMatchType.ChannelById, TvContract.buildChannelUri("*"))
                    .addEnumRoute(TvMatchType.PlaybackOptions, PlaybackOption.CONTENT_URI)
                    .addEnumRoute(TvMatchType.PlaybackOptionsChannel, PlaybackOption.WITH_CHANNEL_URI)
                    .addEnumRoute(TvMatchType.Broadcast, Broadcast.CONTENT_URI)
                    .addEnumRoute(TvMatchType.BroadcastForChannels, Broadcast.FOR_CHANNELS_URI, "*")
                    .addEnumRoute(TvMatchType.BroadcastCachedStatus, Broadcast.CACHED_STATUS_URI, "*")
                    .addEnumRoute(TvMatchType.Favorites, Favorites.CONTENT_URI);

    /**
     * Created in onCreate and closed in shutdown; it stays null until onCreate succeeds.
     */
    private TvDatabaseHelper dbHelper;
    private final TvDatabaseHelper.UpgradeListener upgradeListener;

    public TvContentProvider() {
        // Both version numbers are ignored, so every call of the helper's onUpgrade clears the
        // sync time.
        upgradeListener = (oldVersion, newVersion) -> clearBroadcastSyncTime(oldVersion, newVersion);
    }

    private void clearBroadcastSyncTime(int oldVersion, int newVersion) {
        // This runs from the helper's onUpgrade, which drops every table, so the stored sync time
        // is reset to 0 along with the emptied broadcast table.
        SettingKey.lastBroadcastSyncTime.setLongValue(getContext(), 0L);
    }

    /**
     * Stream filter that drops blank sort terms when ChannelCurrentLineup merges the caller's sort
     * order with the position order.
     */
    private static boolean isNonEmptyColumn (String column) {
        return !StringUtils.isBlank(column);
    }

    /**
     * Same check as isNonEmptyColumn, used to drop blank where clauses before they are wrapped and
     * joined.
     */
    private static boolean isNonEmptySelection (String column) {
        return !StringUtils.isBlank(column);
    }

    /**
     * Keeps each clause's own precedence when clauses are joined with AND: "a OR b" and
     * "is_entitled = 1" become "(a OR b) AND (is_entitled = 1)".
     */
    private static String wrapParentheses(String s) {
        return "(" + s + ")";
    }

    /**
     * Round-trips the value through Long.parseLong so only a decimal integer is spliced into SQL;
     * for example, "0042" becomes "42". A non-numeric value throws NumberFormatException. Null
     * becomes NULL, and any comparison with NULL fails in the join condition, so no broadcast row
     * joins.
     */
    private static String toNumericLiteral(String value) {
        return value == null ? "NULL" : String.valueOf(Long.parseLong(value));
    }

    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(@NonNull ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // All operations share the writable database and are handed to the base class's
        // transactional apply.
        return super.applyBatchInTransaction(dbHelper.getWritableDatabase(), operations);
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        String list = null;
        TvMatchType matchType = routes.getEnumForUri(uri);

        switch (matchType) {
            case Channel:
                list = Channel.TABLE_NAME;
                break;
            case PlaybackOptions:
                list = PlaybackOption.TABLE_NAME;
                break;
            case Broadcast:
                list = Broadcast.TABLE_NAME;
                break;
            case BroadcastForChannels:
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The optional replace query parameter is passed on as the selection;
                // getQueryParameter gives null when it is absent.
                String selection = uri.getQueryParameter("replace");
                String start = uri.getQueryParameter("START_QUERY_PARAM");
                String end = uri.getQueryParameter("END_QUERY_PARAM");

                String[] channelIds = null;
                // The time window and channel filter are added only when replace is non-empty and
                // both START and END parameters are present. Otherwise the selection stays as
                // given and channelIds stays null.
                if (!TextUtils.isEmpty(selection) && start != null && end != null) {
                    // Both bounds must be decimal longs, or Long.parseLong throws
                    // NumberFormatException out of bulkInsert.
                    long startTime = Long.parseLong(start);
                    long endTime = Long.parseLong(end);

                    if (uri.getLastPathSegment() != null) {
                        channelIds = uri.getLastPathSegment().split(",");
                    } else {
                        // With no last segment, the IN clause gets zero placeholders instead of
                        // reading the length of a null array.
                        channelIds = CollectionUtils.EMPTY_STRING_ARRAY;
                    }

                    // Keeps broadcasts that overlap the window. For example, with start=100,
                    // end=200 and segment "a,b", a row running from 150 to 250 passes (150 < 200
                    // and 250 > 100), and the IN clause gets two placeholders for a and b.
                    selection = selection
                            + " AND " + Broadcast.TABLE_NAME + ".start < " + endTime
                            + " AND " + Broadcast.TABLE_NAME + ".end > " + startTime
                            + " AND "
                            + BulkOperations.buildPlaceholderQuery(
                                    Broadcast.TABLE_NAME + ".channel_id",
                                    BulkOperations.SqlOperator.IN.getValue(),
                                    channelIds.length);
                }

                // Returns here instead of falling through to bulkInsertNotify. It passes the
                // route's base URI rather than the request URI, together with the channel ids for
                // the IN placeholders and the new rows.
                return bulkInsertAndDelete(Broadcast.FOR_CHANNELS_URI, db,
                        Broadcast.TABLE_NAME, selection, channelIds, values);
            case Favorites:
                list = Favorites.TABLE_NAME;
                break;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + matchType);
        }

        // For the plain table routes, the replace parameter is passed unchanged and is null when
        // absent.
        String selection = uri.getQueryParameter("replace");
        return bulkInsertNotify(uri,
                dbHelper.getWritableDatabase(),
                list,
                selection,
                values
        );
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        String list = null;
        TvMatchType matchType = routes.getEnumForUri(uri);

        switch (matchType) {
            case Channel:
                list = Channel.TABLE_NAME;
                break;
            case PlaybackOptions:
                list = PlaybackOption.TABLE_NAME;
                break;
            case Broadcast:
                list = Broadcast.TABLE_NAME;
                break;
            case BroadcastForChannels:
                list = Broadcast.TABLE_NAME;
                // The whole last segment is bound as a single channel id here, unlike query, which
                // splits it on commas.
                String channelId = uri.getLastPathSegment();

                // concatenateWhere puts the caller's clause first, so appending the id after the
                // caller's args keeps each ? lined up with its value.
                selection = DatabaseUtils.concatenateWhere(selection, "channel_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{channelId});
                break;
            case Favorites:
                list = Favorites.TABLE_NAME;
                break;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + matchType);
        }

        return super.deleteNotify(uri, dbHelper.getWritableDatabase(), list, selection, selectionArgs);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        TvMatchType matchType = routes.getEnumForUri(uri);
        // ChannelCurrentLineup, ChannelRaw and ChannelById have no case here, so getType throws
        // for them even though query serves them.
        switch (matchType) {
            case Channel:
                return TvContract.Channel.MIME_TYPE;

            case PlaybackOptions:
            case PlaybackOptionsChannel:
                return PlaybackOption.MIME_TYPE;
            case Broadcast:
            case BroadcastForChannels:
            case BroadcastCachedStatus:
                return Broadcast.MIME_TYPE;
            case Favorites:
                return TvContract.Favorites.MIME_TYPE;


            default:
                throw new UnsupportedOperationException("Unimplemented match: " + matchType);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        String list = null;
        TvMatchType matchType = routes.getEnumForUri(uri);

        // PlaybackOptions and PlaybackOptionsChannel are not accepted for insert and reach the
        // default throw.
        switch (matchType) {
            case Channel:
                list = Channel.TABLE_NAME;
                break;
            case Broadcast:
                list = Broadcast.TABLE_NAME;
                break;
            case BroadcastForChannels:
                list = Broadcast.TABLE_NAME;

                String channelId = uri.getLastPathSegment();
                // Writes the channel id from the URI into the caller's ContentValues, overriding
                // any channel_id already there.
                values.put("channel_id", channelId);
                break;
            case Favorites:
                list = Favorites.TABLE_NAME;
                break;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + matchType);
        }

        long id = super.insertNotify(uri, dbHelper.getWritableDatabase(), list, null, values);
        // A negative row id counts as a failed insert and gives null; on success the request URI
        // is returned as is, without the new row id.
        return id < 0 ? null : uri;
    }

    @Override
    public boolean onCreate() {
        // The database helper is built only after the base class accepts creation; if it does not,
        // the helper stays null.
        if (!super.onCreate()) {
            return false;
        }
        dbHelper = new TvDatabaseHelper(getContext(), upgradeListener);
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {

        TvMatchType matchType = routes.getEnumForUri(uri);
        String list = null;

        // Each case sets the table expression and may rewrite the selection, args or sort order.
        // Channel and ChannelCurrentLineup get their table expression after the switch.
        switch (matchType) {
            case PlaybackOptions:
                list = PlaybackOption.TABLE_NAME;
                break;
            case PlaybackOptionsChannel:
                // The inner join drops playback options whose channel_id has no channel row.
                list = PlaybackOption.TABLE_NAME
                        + " INNER JOIN "
                        + Channel.TABLE_NAME
                        + " ON "
                        + PlaybackOption.TABLE_NAME + ".channel_id"
                        + " = "
                        + Channel.TABLE_NAME
                        + "."
                        + "channel_id";
                break;
            case Broadcast:
                // The inner join keeps only broadcasts that have a channel row. The favorites left
                // join keeps non-favorite broadcasts, with null favorite columns.
                list = Broadcast.TABLE_NAME
                        + " INNER JOIN "
                        + Channel.TABLE_NAME
                        + " ON "
                        + Broadcast.TABLE_NAME
                        + "."
                        + "channel_id"
                        + " = "
                        + Channel.TABLE_NAME
                        + "."
                        + "channel_id"
                        + " LEFT JOIN "
                        + Favorites.TABLE_NAME
                        + " ON ("
                        + Favorites.TABLE_NAME + "." + "channel_id"
                        + " = "
                        + Broadcast.TABLE_NAME + "." + "channel_id"
                        + ')';
                break;
            case BroadcastForChannels:
                list = Broadcast.TABLE_NAME
                        + " INNER JOIN "
                        + Channel.TABLE_NAME
                        + " ON "
                        + Broadcast.TABLE_NAME
                        + "."
                        + "channel_id"
                        + " = "
                        + Channel.TABLE_NAME
                        + "."
                        + "channel_id";
                // The last path segment is a comma-separated channel id list; for example, "a,b,c"
                // gives three IN placeholders and three args appended after the caller's.
                String[] channels = null;
                if (uri.getLastPathSegment() != null) {
                    channels = uri.getLastPathSegment().split(",");
                }

                selection = DatabaseUtils.concatenateWhere(selection,
                        BulkOperations.buildPlaceholderQuery(Broadcast.TABLE_NAME + ".channel_id",
                        BulkOperations.SqlOperator.IN.getValue(), channels.length));
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, channels);
                break;
            case BroadcastCachedStatus:
                // The conditions sit in the ON clause of a left join, so every requested channel
                // yields a row, with null broadcast columns when no broadcast matches. For
                // example, a last update of 50, start of 100 and end of 200 join only broadcasts
                // with last_updated > 50, start < 200 and end > 100.
                list = Channel.TABLE_NAME + " LEFT JOIN "
                        + Broadcast.TABLE_NAME
                        + " ON (" + Broadcast.TABLE_NAME + "." + "channel_id"
                        + " = " + Channel.TABLE_NAME + "." + "channel_id"
                        + " AND " + Broadcast.TABLE_NAME + "." + "last_updated"
                        + " > " + toNumericLiteral(uri.getQueryParameter("LAST_UPDATE_QUERY_PARAM"))
                        + " AND " + Broadcast.TABLE_NAME + "." + "start"
                        + " < " + toNumericLiteral(uri.getQueryParameter("END_QUERY_PARAM"))
                        + " AND " + Broadcast.TABLE_NAME + "." + "end"
                        + " > " + toNumericLiteral(uri.getQueryParameter("START_QUERY_PARAM"))  + ")";

                String[] channelIds = null;
                if (uri.getLastPathSegment() != null) {
                    channelIds = uri.getLastPathSegment().split(",");
                }

                // Replaces the caller's selection and args outright; GROUP BY is appended to the
                // selection text so each channel gives one row.
                selection = BulkOperations.buildPlaceholderQuery(
                        Channel.TABLE_NAME + ".channel_id", BulkOperations.SqlOperator.IN.getValue(), channelIds.length)
                        + " GROUP BY "
                        + Channel.TABLE_NAME + "." + "channel_id";
                selectionArgs = channelIds;
                break;
            case Favorites:
                list = Favorites.TABLE_NAME;
                break;
            // Left null here; the block after the switch sets the join for this route.
            case Channel:
                break;
            case ChannelCurrentLineup:
                // The channelLineup setting falls back to ALL; a stored value that names no
                // ContentFilter constant makes valueOf throw IllegalArgumentException.
                ContentFilter contentFilter = ContentFilter.valueOf(SettingKey.channelLineup.getStringValue(getContext(), ContentFilter.ALL.name()));

                String contentFilterQuery = null;
                switch (contentFilter) {
                    case ENTITLED:
                        contentFilterQuery = "is_entitled = 1";
                        break;
                    case ALL:
                    default:
                        break;
                }

                // The caller's order comes first, then position; blank terms are dropped and
                // distinct removes a repeat. So a null sort order gives only the position term,
                // and "name" gives "name," followed by the position term.
                sortOrder = Stream.of(sortOrder, Channel.TABLE_NAME + ".position")
                        .filter(TvContentProvider::isNonEmptyColumn)
                        .distinct()
                        .collect(Collectors.joining(","));
                // Blank clauses are dropped and the rest are wrapped and ANDed; with no caller
                // selection and the ALL filter, this yields an empty string.
                selection = Stream.of(selection, contentFilterQuery)
                        .filter(TvContentProvider::isNonEmptySelection)
                        .map(TvContentProvider::wrapParentheses)
                        .collect(Collectors.joining(" AND "));
                break;
            case ChannelRaw:
                list = Channel.TABLE_NAME
                        + " LEFT JOIN " + Favorites.TABLE_NAME + " ON ("
                        + Favorites.TABLE_NAME + "." + "channel_id"
                        + " = "
                        + Channel.TABLE_NAME + "." + "channel_id"
                        + ')';
                // The caller's sort order is replaced by channel position. Unlike Channel, this
                // route has no playback option join, so channels without playback options are
                // included.
                sortOrder = Channel.TABLE_NAME + ".position";
                break;
            case ChannelById:
                list = Channel.TABLE_NAME
                        + " LEFT JOIN " + Favorites.TABLE_NAME + " ON ("
                        + Favorites.TABLE_NAME + "." + "channel_id"
                        + " = "
                        + Channel.TABLE_NAME + "." + "channel_id"
                        + ')';

                sortOrder = Channel.TABLE_NAME + ".position";
                // The caller's selection and args are replaced, so only the channel named by the
                // last path segment is returned.
                selection = Channel.TABLE_NAME + ".channel_id = ?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + matchType);
        }

        if (matchType == TvMatchType.Channel || matchType == TvMatchType.ChannelCurrentLineup) {
            // Group by query parameter will prevent duplicate channels created by the playback
            // options table from showing up in the lineup.
            uri = ProviderQueryUtils.withGroupBy(uri, new String[]{Channel.TABLE_NAME + ".channel_id"});

            // The inner join with playback options leaves any channel with no playback option row
            // out of both Channel and ChannelCurrentLineup results.
            list = Channel.TABLE_NAME
                    + " INNER JOIN " + PlaybackOption.TABLE_NAME + " ON ( "
                    + PlaybackOption.TABLE_NAME + ".channel_id"
                    + " = "
                    + Channel.TABLE_NAME + ".channel_id"
                    + ") LEFT JOIN " + Favorites.TABLE_NAME + " ON ("
                    + Favorites.TABLE_NAME + "." + "channel_id"
                    + " = "
                    + Channel.TABLE_NAME + "." + "channel_id"
                    + ')';
        }

        // Reads use the readable database; for the two channel routes, the URI passed on carries
        // the group-by parameter.
        return super.queryTable(uri,
                dbHelper.getReadableDatabase(),
                list,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
    }

    @Override
    public void shutdown() {
        // Closes the database helper created in onCreate.
        dbHelper.close();
    }

    @Override
    public int update(@NonNull Uri uri,
                      ContentValues values,
                      String selection,
                      String[] selectionArgs) {

        String list = null;
        TvMatchType matchType = routes.getEnumForUri(uri);

        // Favorites and the joined or by-id routes are not accepted for update and reach the
        // default throw.
        switch (matchType) {
            case Channel:
                list = Channel.TABLE_NAME;
                break;
            case PlaybackOptions:
                list = PlaybackOption.TABLE_NAME;
                break;
            case Broadcast:
                list = Broadcast.TABLE_NAME;
                break;
            case BroadcastForChannels:
                list = Broadcast.TABLE_NAME;
                String channelId = uri.getLastPathSegment();

                selection = DatabaseUtils.concatenateWhere(selection, "channel_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{channelId});
                // Also forces channel_id into the caller's values, so rows matched by channel keep
                // that id even if the values named another one.
                values.put("channel_id", channelId);
                break;
            default:
                throw new UnsupportedOperationException("Unimplemented match: " + matchType);
        }

        return super.updateNotify(uri, dbHelper.getWritableDatabase(), list, values, selection, selectionArgs);
    }

    /**
     * One constant per route registered in routes; every CRUD method switches on it and throws
     * UnsupportedOperationException for constants it does not serve.
     */
    enum TvMatchType {
        Channel,
        ChannelCurrentLineup,
        ChannelRaw,
        ChannelById,
        PlaybackOptions,
        PlaybackOptionsChannel,
        Broadcast,
        BroadcastForChannels,
        BroadcastCachedStatus,
        Favorites,
    }
}
