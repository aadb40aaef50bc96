/*
 * Caches TV channels, broadcasts (EPG entries) and playback options in a content provider, and
 * reads them back through `app.contentResolver`. Writers replace rows in bulk through
 * BulkOperations, stamping each run with one timestamp; readers build SQL selections and sort
 * orders by string concatenation and map cursors with BroadcastProjection or ChannelCursorMapper.
 * Channel reads share the private queryChannels helper, which caps the row count through
 * ProviderQueryUtils.withLimit. When the initial update is flagged complete, saveBaseBroadcasts
 * and saveTvChannels wipe their tables before inserting, so each table then holds exactly the
 * latest batch. The only in-memory state is the shared channel list in ChannelListComponent,
 * refreshed at the start of saveTvChannels.
 */
package tv.caldelio.threeready.data.tv

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.text.CursorUtils
import broadcast.projection.BroadcastProjection
import broadcast.projection.ChannelCursorMapper
import config.SettingsEntry
import app.tv.model.TunerType
import components.ChannelListComponent
import epg.EpgLimits
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.ProviderQueryUtils
import tv.caldelio.threeready.api.generic.helper.BulkOperations
import tv.caldelio.threeready.api.generic.helper.CollectionUtils
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.tv.model.BroadcastDBModel
import tv.caldelio.threeready.data.tv.model.NoInfoBroadcast
import kotlin.time.Duration.Companion.days

/**
 * Base implementation to manage the saving and reading of the broadcast, channels and the player state data.
 */
abstract class BaseTvCacheProxy(
    protected val app: Application
) : TvCacheProxy {

    override fun clear() {
        val resolver = app.contentResolver
        // Cutoff is now minus ten days. For example, with now = 1,000,000,000,000 ms the cutoff is
        // 999,136,000,000 ms, and only broadcasts that ended at or before it are deleted.
        val retentionTimeMs = System.currentTimeMillis() - broadcastRetentionMs
        var count = 0
        // A failed delete is logged and swallowed, so `count` stays 0 and the finally block still
        // logs "[0] broadcasts have been removed".
        try {
            count = resolver.delete(
                TvContract.Broadcast.CONTENT_URI,
                "end <= ?",
                arrayOf(retentionTimeMs.toString())
            )
        } catch (ex: Exception) {
            Log.e(TAG, "Could not remove old broadcasts.", ex)
        } finally {
            Log.v(TAG, "[$count] broadcasts have been removed")
        }
    }

    override fun getBroadcastAt(channelId: String, timestamp: Long): Broadcast? {
        // The timestamp is inlined while the channel id is bound as an argument. The row returned
        // is the earliest-starting broadcast on the channel that ends after `timestamp`: the one
        // airing then, or else the next one.
        val where = (TvContract.Broadcast.TABLE_NAME + ".end > " + timestamp
                + " AND " + TvContract.Broadcast.TABLE_NAME + ".channel_id=?")
        // LIMIT is appended to the sort order string, which the provider passes on into the SQL.
        // Query errors are not caught here and reach the caller.
        app.contentResolver.query(
            TvContract.Broadcast.CONTENT_URI,
            BroadcastProjection.PROJECTION,
            where,
            arrayOf(channelId),
            "start ASC LIMIT 1"
        )?.use { cursor ->
            return if (cursor.moveToFirst()) {
                BroadcastProjection.fromCursor(cursor)
            } else null
        }
        return null
    }

    override fun getAllBroadcasts(): List<Broadcast> {
        val currentTime = System.currentTimeMillis()
        // GROUP BY and HAVING are smuggled into the selection, giving one row per channel: the
        // upcoming broadcast with the smallest start. For example, if a channel has future starts
        // at 1200 and 1500 (now = 1000), only the 1200 row survives. Broadcasts of APP-type
        // channels are excluded.
        val where =
            ("start > " + currentTime + " AND type <> " + ChannelType.APP.ordinal + " GROUP BY "
                    + TvContract.Broadcast.TABLE_NAME + ".channel_id HAVING start = MIN(start)")
        val order =
            (TvContract.Channel.TABLE_NAME + ".position"
                    + " ASC ")

        return queryBroadcasts(where, order)
    }

    /**
     * Query the broadcasts matching the given selection, in the given sort order.
     *
     * @return Items matching the query, or an empty list on error.
     */
    protected fun queryBroadcasts(selection: String, sortOrder: String): List<Broadcast> {
        // Every exception is swallowed, so callers cannot tell a failed query from an empty
        // result. No selection arguments are passed, so `selection` must carry its values inline.
        try {
            app.contentResolver.query(TvContract.Broadcast.CONTENT_URI, BroadcastProjection.PROJECTION, selection, emptyArray(), sortOrder)?.use { cursor ->
                return BroadcastProjection.fromCursorList(cursor)
            }
        } catch (ex: Exception) {
            // Ignore error.
        }
        return emptyList()
    }

    override fun getTvChannels(): List<TvChannel> {
        // By default channel list is in ascending order (position) of the lineup.
        val order = TvContract.Channel.TABLE_NAME + ".position"

        // Any channel whose type is TV, RADIO or APP from the current lineup, ordered by position.
        // The limit of Integer.MAX_VALUE means effectively no cap.
        val where = ("type = " + ChannelType.TV.ordinal
                + " OR type = " + ChannelType.RADIO.ordinal
                + " OR type = " + ChannelType.APP.ordinal)

        // Retrieve channel list
        return queryChannels(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI, where, null, order, Integer.MAX_VALUE)
    }

    override fun getChannelMap(): Map<String, TvChannel> {
        var time = System.nanoTime()
        var cursor: Cursor? = null
        // No catch block, so provider errors propagate, but the cursor is still closed and the
        // elapsed time logged in the finally block. Unlike the other channel reads, this one uses
        // ALL_CONTENT_URI with no selection.
        return try {
            cursor = app.contentResolver.query(
                TvContract.Channel.ALL_CONTENT_URI,
                ChannelCursorMapper.PROJECTION, null, null, null
            )
            ChannelCursorMapper.readMap(cursor)
        } finally {
            CursorUtils.close(cursor)
            Log.v(TAG, "Queried all TvChannels in " + DateTimeUtils.getElapsedMillis(time) + " ms")
        }
    }

    override fun getChannelsByUri(contentUri: Uri): List<TvChannel> {
        val where = ("type = " + ChannelType.TV.ordinal)
        val order = TvContract.Channel.TABLE_NAME + ".position"
        return queryChannels(contentUri, where, null, order, Integer.MAX_VALUE)
    }

    override fun findChannel(channelId: String): TvChannel? {
        var cursor: Cursor? = null
        try {
            cursor = app.contentResolver.query(
                ProviderQueryUtils.withLimit(TvContract.buildChannelUri(channelId), 1),
                ChannelCursorMapper.PROJECTION, null, null, null
            )
            // The URI is limited to one row, so at most one channel is read; null when the id is
            // unknown.
            return ChannelCursorMapper.readList(cursor).firstOrNull()
        } finally {
            CursorUtils.close(cursor)
        }
    }

    override fun getChannelsByContentUri(contentUri: Uri): List<TvChannel> {
        val order = TvContract.Channel.TABLE_NAME + ".position"
        return queryChannels(contentUri, null, null, order, Integer.MAX_VALUE)
    }

    override fun getCurrentBroadcast(channelId: String): Broadcast? {
        val uri = TvContract.Broadcast.CONTENT_URI
        val currentTime = System.currentTimeMillis()
        val where = ("( type = " + ChannelType.TV.ordinal
                + " OR type = " + ChannelType.RADIO.ordinal
                + " ) AND end >= " + currentTime
                + " AND start < " + currentTime
                + " AND " + TvContract.Broadcast.TABLE_NAME + ".channel_id"
                + " = ?")
        var cursor: Cursor? = null
        try {
            cursor = app.contentResolver.query(uri, BroadcastProjection.PROJECTION, where, arrayOf(channelId), null)
            // Matches a TV or RADIO broadcast airing now on the channel, meaning start < now <=
            // end. Errors are logged and the method then returns null.
            return if (cursor != null && cursor.moveToFirst()) {
                BroadcastProjection.fromCursor(cursor)
            } else null
        } catch (e: Exception) {
            Log.e(TAG, "Could not load broadcast list.", e)
        } finally {
            CursorUtils.close(cursor)
        }
        return null
    }

    override fun getChannelIdArray(): Array<String> {
        var time = System.nanoTime()
        var cursor: Cursor? = null
        val colValue: MutableList<String> = ArrayList()
        try {
            cursor = app.contentResolver.query(
                TvContract.Channel.CONTENT_URI,
                arrayOf(TvContract.Channel.TABLE_NAME + ".channel_id"),
                null, null, null
            )
            // Returns the shared empty array when the cursor is null or has no rows, so callers
            // never get null. Exceptions are not caught but the cursor is closed.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    colValue.add(cursor.getString(0))
                } while (cursor.moveToNext())
                return colValue.toTypedArray()
            }
        } finally {
            CursorUtils.close(cursor)
            Log.v(TAG, "Queried all TvChannel IDs in " + DateTimeUtils.getElapsedMillis(time) + " ms")
        }
        return CollectionUtils.EMPTY_STRING_ARRAY
    }

    override fun saveBaseBroadcasts(broadcasts: List<Broadcast>, modified: Long, isInitialUpdateCompleted: Boolean) {
        var time = System.nanoTime()

        // Prepare content values to insert into the database.
        if (broadcasts.isNotEmpty()) {
            val contentValues: MutableList<ContentValues> = ArrayList(broadcasts.size)
            for (broadcast in broadcasts) {
                // All rows of this batch carry the same `modified` stamp, which is also handed to
                // bulkReplaceById below.
                contentValues.add(broadcast.getContentValues(modified))
            }

            Log.v(
                TAG,
                "Update base EPG cache - content values prepared in "
                        + DateTimeUtils.getElapsedMillis(time) + " ms"
            )
            time = System.nanoTime()

            // Bulk insert into the DB.
            val resolver = app.contentResolver
            // The delete must run before the insert, otherwise it would also remove the rows just
            // written. Before the initial update is flagged complete, rows are only replaced by id
            // and older broadcasts stay.
            if (isInitialUpdateCompleted) {
                BulkOperations.bulkDelete(resolver, TvContract.Broadcast.CONTENT_URI)
            }
            BulkOperations.bulkReplaceById(
                resolver,
                TvContract.Broadcast.CONTENT_URI,
                modified,
                contentValues
            )
            Log.v(
                TAG, "Update base EPG cache - bulk inserted in "
                        + DateTimeUtils.getElapsedMillis(time) + " ms"
            )

            // Update sync time.
            SettingKey.lastBroadcastSyncTime.setLongValue(
                app,
                System.currentTimeMillis()
            )
        } else {
            Log.v(TAG, "Update base EPG cache - no broadcasts received from backend")
        }
    }

    override fun saveBroadcasts(broadcasts: List<Broadcast>, modified: Long, sStart: Long, sEnd: Long) {
        var time = System.nanoTime()

        // Prepare content values to insert into the database.
        if (broadcasts.isNotEmpty()) {
            val contentValues: MutableList<ContentValues> = ArrayList(broadcasts.size)
            // Collects the distinct channel ids in first-seen order. They are passed with `sStart`
            // and `sEnd` to build the interval URI used for the bulk replace.
            val channelIds = LinkedHashSet<String>()
            for (info in broadcasts) {
                // Broadcasts without a channel id are dropped entirely. They contribute neither a
                // row nor a channel id.
                val channelId = info.channelId ?: continue
                channelIds.add(channelId)
                if (info is NoInfoBroadcast) {
                    // Each placeholder triggers one or two synchronous getBroadcastAt queries, so
                    // a batch of N placeholders can cost up to 2N provider queries. The first
                    // lookup checks what is stored at the placeholder's `start`.
                    var broadcast = getBroadcastAt(channelId, info.start)
                    if (broadcast != null
                        && broadcast.start == EpgLimits.MIN_TIME
                        && broadcast.startTime == EpgLimits.MAX_TIME
                    ) {
                        // Mask already set don't modify
                        continue
                    }
                    // If the stored row at `start` is itself a placeholder, its startTime is moved
                    // to the incoming one, unless it is already MAX_TIME. This assumes every
                    // no-info row returned by BroadcastProjection is a BroadcastDBModel; otherwise
                    // the cast throws.
                    if (broadcast != null && broadcast.isNoInfo) {
                        val dbModel = broadcast as BroadcastDBModel
                        if (dbModel.startTime != EpgLimits.MAX_TIME) {
                            dbModel.startTime = info.startTime
                        }
                    } else {
                        // Nothing reusable at `start`, so look at the placeholder's `startTime`
                        // instead. A stored placeholder found there takes the incoming
                        // visibleStartTime unless it already holds MIN_TIME.
                        broadcast = getBroadcastAt(channelId, info.startTime)
                        if (broadcast != null
                            && broadcast.start == EpgLimits.MIN_TIME
                            && broadcast.startTime == EpgLimits.MAX_TIME
                        ) {
                            // Mask already set don't modify
                            continue
                        }
                        if (broadcast != null && broadcast.isNoInfo) {
                            val dbModel = broadcast as BroadcastDBModel
                            if (dbModel.visibleStartTime != EpgLimits.MIN_TIME) {
                                dbModel.visibleStartTime = info.visibleStartTime
                            }
                        }
                    }
                    if (broadcast != null && broadcast.isNoInfo) {
                        // Merge into the placeholder broadcast already stored for this channel.
                        val dbBroadcast = NoInfoBroadcast(
                            broadcast.id ?: info.id,
                            broadcast.title ?: info.title,
                            channelId = broadcast.channelId ?: info.id,
                            start = broadcast.start,
                            end = broadcast.startTime
                        )
                        contentValues.add(dbBroadcast.getContentValues(modified))
                    } else {
                        contentValues.add(info.getContentValues(modified))
                    }
                } else {
                    contentValues.add(info.getContentValues(modified))
                }
            }

            Log.v(
                TAG,
                "Update EPG interval broadcasts - content values prepared in "
                        + DateTimeUtils.getElapsedMillis(time) + " ms"
            )
            time = System.nanoTime()

            // Bulk insert into the DB.
            BulkOperations.bulkReplaceById(
                app.contentResolver,
                TvContract.buildIntervalBroadcastsUri(sStart, sEnd, *channelIds.toTypedArray()),
                modified,
                contentValues
            )
            Log.v(
                TAG, "Update EPG interval broadcasts - bulk inserted in "
                        + DateTimeUtils.getElapsedMillis(time) + " ms"
            )
        } else {
            Log.v(TAG, "Update EPG interval broadcasts - no data received from backend")
        }
    }

    override fun saveTvChannels(channels: List<TvChannel>, isInitialUpdateCompleted: Boolean) {
        // The in-memory channel list is updated before any database write and even when `channels`
        // is empty. It can therefore be ahead of the provider if a later write fails.
        Components.get(ChannelListComponent::class.java).updateChannels(channels)
        var time = System.nanoTime()
        val currentTimeMillis = System.currentTimeMillis()
        val channelValues = ArrayList<ContentValues>()
        val optionsValues = ArrayList<ContentValues>()
        for (channel in channels) {
            // A channel whose toContentValues returns null gets no channel row, but still gets an
            // OTT playback option below.
            val contentValues = channel.toContentValues(currentTimeMillis)
            if (contentValues != null) {
                channelValues.add(contentValues)
            }
            // Each channel gets one OTT option with an empty playback URL. Its `last_updated` is
            // this run's timestamp, which the stale-row selection further down relies on.
            val optionValues = ContentValues()
            optionValues.put("channel_id", channel.id)
            optionValues.put("playback_type", TunerType.Ott.ordinal)
            optionValues.put("order_index", TunerType.Ott.priority)
            optionValues.put("playback_url", "")
            optionValues.put("last_updated", currentTimeMillis)
            optionsValues.add(optionValues)
        }
        Log.v(
            TAG, "Prepared ContentValues for ["
                    + channels.size + "] TV Channels in "
                    + DateTimeUtils.getElapsedMillis(time) + " ms"
        )
        time = System.nanoTime()
        val resolver = app.contentResolver
        // On a completed initial update, all channels and all playback options, of every playback
        // type, are deleted before the new batch is written.
        if (isInitialUpdateCompleted) {
            BulkOperations.bulkDelete(resolver, TvContract.Channel.CONTENT_URI)
            BulkOperations.bulkDelete(resolver, TvContract.PlaybackOption.CONTENT_URI)
        }
        BulkOperations.bulkReplaceById(
            resolver,
            TvContract.Channel.CONTENT_URI,
            currentTimeMillis,
            channelValues
        )
        Log.v(
            TAG, "Saved [" + channels.size
                    + "] TV Channels in "
                    + DateTimeUtils.getElapsedMillis(time) + " ms"
        )
        time = System.nanoTime()

        // Bulk insert into the DB.
        val where = (TvContract.PlaybackOption.TABLE_NAME + ".last_updated"
                + "<" + currentTimeMillis
                + " AND "
                + TvContract.PlaybackOption.TABLE_NAME + ".playback_type"
                + " = " + TunerType.Ott.ordinal)
        BulkOperations.bulkReplaceByKey(
            resolver,
            TvContract.PlaybackOption.CONTENT_URI,
            where,
            optionsValues
        )
        Log.v(
            TAG, "Saved [" + optionsValues.size
                    + "] PlaybackOptions in "
                    + DateTimeUtils.getElapsedMillis(time) + " ms"
        )
    }

    override fun getChannelIds(): List<String> {
        // Favourites come first in favourite order, followed by the result of the second query in
        // channel position order. The two lists are concatenated without de-duplication.
        val where = (TvContract.Favorites.TABLE_NAME + ".position IS NOT NULL")
        val order = TvContract.Favorites.TABLE_NAME + ".position"
        val channels = ArrayList(queryChannelIds(where, order))
        channels.addAll(
            queryChannelIds(
                "is_entitled = 1"
                        + " AND type = " + ChannelType.TV.ordinal
                        + " OR type = " + ChannelType.RADIO.ordinal
                        + " OR type = " + ChannelType.APP.ordinal,
                TvContract.Channel.TABLE_NAME + ".position"
            )
        )
        return channels
    }

    override fun getBroadcastsDataSource(sStart: Long, sEnd: Long, limit: Int, excludeProgramId: String, filter: String): DataSource<Broadcast> {
        // `filter` binds series_id and `excludeProgramId` binds program_id. The window test keeps
        // overlapping broadcasts: with sStart=100 and sEnd=200, a 150–250 broadcast matches, while
        // 200–300 does not because its start is not below 200.
        val where = ((TvContract.Broadcast.TABLE_NAME + ".series_id"
                + " = ? AND "
                + TvContract.Broadcast.TABLE_NAME + ".program_id != ? AND "
                + TvContract.Broadcast.TABLE_NAME + ".start < " + sEnd
                + " AND "
                + TvContract.Broadcast.TABLE_NAME + ".end > " + sStart))
        var cursor: Cursor? = null
        try {
            // Rows are sorted newest start first and capped at `limit` through the URI. Errors are
            // logged and yield an empty DataSource.
            cursor = app.contentResolver.query(
                ProviderQueryUtils.withLimit(TvContract.Broadcast.CONTENT_URI, limit),
                BroadcastProjection.PROJECTION,
                where,
                arrayOf(
                    filter,
                    excludeProgramId
                ),
                "start DESC"
            )
            if (cursor != null) {
                return DataSource(BroadcastProjection.fromCursorList(cursor))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load filtered TV Broadcasts", e)
        } finally {
            CursorUtils.close(cursor)
        }

        return DataSource(emptyList())
    }

    override fun getBroadcastsForChannels(vararg channelIds: String): List<Broadcast> {
        val time = System.currentTimeMillis()
        // One placeholder is generated per channel id, and `channelIds` is passed as the
        // arguments, so the two counts always agree. Matches broadcasts airing at `time`, meaning
        // start <= time < end. That boundary differs from getBroadcasts, which uses start < now <=
        // end.
        val where = (BulkOperations.buildPlaceholderQuery(TvContract.Broadcast.TABLE_NAME + ".channel_id",
            BulkOperations.SqlOperator.IN.value,
            channelIds.size)
                + " AND "
                + TvContract.Broadcast.TABLE_NAME + ".start <= " + time
                + " AND "
                + TvContract.Broadcast.TABLE_NAME + ".end > " + time)
        var cursor: Cursor? = null
        try {
            cursor = app.contentResolver.query(
                TvContract.Broadcast.CONTENT_URI,
                BroadcastProjection.PROJECTION,
                where,
                channelIds,
                null
            )
            if (cursor != null) {
                return BroadcastProjection.fromCursorList(cursor)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Cold not get now broadcasts for channels.", ex)
        } finally {
            CursorUtils.close(cursor)
        }
        return emptyList()
    }

    override fun getBroadcastById(id: String): Broadcast? {
        val selection = (TvContract.Broadcast.TABLE_NAME + ".broadcast_id=?")
        // Returns the earliest-starting row with this broadcast id, or null. Query errors are not
        // caught.
        app.contentResolver.query(
            TvContract.Broadcast.CONTENT_URI, BroadcastProjection.PROJECTION,
            selection, arrayOf(id),
            "start ASC LIMIT 1"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return BroadcastProjection.fromCursor(cursor)
            }
        }
        return null
    }

    override fun getBroadcasts(): List<Broadcast> {
        val uri = TvContract.Broadcast.CONTENT_URI
        val currentTime = System.currentTimeMillis()
        // Every TV or RADIO broadcast airing now, across all channels. Errors are logged and
        // produce an empty list.
        val where = ("( type = " + ChannelType.TV.ordinal
                + " OR type = " + ChannelType.RADIO.ordinal
                + " ) AND end >= " + currentTime
                + " AND start < " + currentTime)
        var cursor: Cursor? = null
        try {
            cursor = app.contentResolver.query(
                uri, BroadcastProjection.PROJECTION,
                where, null,
                null
            )
            if (cursor != null) {
                return BroadcastProjection.fromCursorList(cursor)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Could not load broadcast list.", e)
        } finally {
            CursorUtils.close(cursor)
        }
        return listOf()
    }

    override fun setChannelAvailability(eventId: String, isCatchUpTV: Boolean, isRestartTV: Boolean) {
        val resolver = app.contentResolver
        val contentValues = ContentValues()
        // Stored as 1/0 integers on every broadcast row whose broadcast_id equals `eventId`. A
        // failed update is only logged.
        contentValues.put("is_catchup_tv", if (isCatchUpTV) 1 else 0)
        contentValues.put("is_restart_tv", if (isRestartTV) 1 else 0)
        try {
            resolver.update(
                TvContract.Broadcast.CONTENT_URI,
                contentValues,
                "broadcast_id=?",
                arrayOf(eventId)
            )
        } catch (ex: Exception) {
            Log.e(TAG, "Could not update catchupTV and restartTv properties", ex)
        }
    }

    override fun getChannelName(channelId: String): String {
        val resolver = app.contentResolver
        val selection =
            (TvContract.Channel.TABLE_NAME + ".channel_id = ?")
        val order =
            (TvContract.Channel.TABLE_NAME + ".position")
        // Reads the logo_url column of the lowest-position row for the channel. The result is the
        // empty string when the channel is missing or the value is null.
        val projection = arrayOf(TvContract.Channel.TABLE_NAME + ".logo_url")
        var cursor: Cursor? = null
        var name: String? = null
        try {
            cursor = resolver.query(
                TvContract.Channel.CONTENT_URI,
                projection,
                selection,
                arrayOf(channelId),
                order
            )
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0)
            }
        } finally {
            CursorUtils.close(cursor)
        }
        if (name == null) {
            name = ""
        }
        return name
    }

    override fun getChannelsForIds(channelIds: List<String>, numberOfChanels: Int): List<TvChannel> {
        val selection = (BulkOperations.buildPlaceholderQuery(TvContract.Channel.TABLE_NAME + ".channel_id", BulkOperations.SqlOperator.IN.value, channelIds.size)
                + " AND type = " + ChannelType.TV.ordinal)
        val order = TvContract.Channel.TABLE_NAME + ".position"
        // The ids are bound to IN placeholders generated in matching number. Only TV channels of
        // the current lineup are returned, in position order, with at most `numberOfChanels` rows.
        return queryChannels(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI, selection,  channelIds.toTypedArray(), order, numberOfChanels)
    }

    override fun storeChannels(lastPlayedChannel: SettingsEntry, channelType: ChannelType) {
        val order = TvContract.Channel.TABLE_NAME + ".position"
        val resolver = app.contentResolver
        val channelIds = mutableListOf<String>()
        val uri = ProviderQueryUtils.withLimit(TvContract.Channel.CONTENT_URI, Int.MAX_VALUE)
        val where = ("type = " + channelType.ordinal)

        var cursor: Cursor? = null
        try {
            cursor = resolver.query(
                uri,
                arrayOf(TvContract.Channel.TABLE_NAME + ".channel_id"),
                where, null,
                order
            )
            // Collects every channel id of the requested type in position order. The loop
            // tolerates a null cursor.
            while (cursor != null && cursor.moveToNext()) {
                channelIds.add(cursor.getString(0))
            }
        } finally {
            CursorUtils.close(cursor)
        }

        // With no channels of this type, the stored selection is left as it is, even if it points
        // to a channel that no longer exists.
        if (channelIds.isEmpty()) {
            return
        }

        // The default "" is never a real id, so an unset entry is also replaced. Example: stored
        // "x" with ids ["a","b"] sets the entry to "a"; stored "b" is kept.
        if (!channelIds.contains(lastPlayedChannel.getStringValue(app, ""))) {
            // Select the first channel.
            lastPlayedChannel.setStringValue(app, channelIds[0])
        }
    }

    override fun getChannelsForModule(moduleConfig: ModuleConfig, numbersOfChannels: Int): List<TvChannel> {
        val where = buildModuleSelection(moduleConfig)
        val sort = buildModuleSortOrder(moduleConfig)
        return queryChannels(
            TvContract.Channel.CURRENT_LINEUP_CONTENT_URI,
            where,
            null,
            sort,
            numbersOfChannels
        )
    }

    /**
     * ANDs an optional type filter with an optional channel-id filter taken from the module
     * extras. Null means no selection. An unrecognised type maps to "" and is dropped by removeIf,
     * so only the channel-id filter remains.
     */
    private fun buildModuleSelection(config: ModuleConfig?): String? {
        val selections = ArrayList<String>()
        if (config != null) {
            val type = config.getExtra("type")
            if (!type.isNullOrEmpty()) {
                selections.add(buildTypeSelection(type))
            }
        }
        if (config != null) {
            val channels = config.getExtra("channelId")
            if (!channels.isNullOrEmpty()) {
                selections.add(buildChannelIdSelection(channels))
            }
        }
        selections.removeIf { it.isEmpty() }
        val moduleSelection = TextUtils.join(" AND ", selections)
        return if (TextUtils.isEmpty(moduleSelection)) null else moduleSelection
    }

    /**
     * Build a channel selection query base on the channel type.
     *
     * @param type The platform specific channel type.
     * @return A string which can be used as a selection in a SQL query.
     */
    private fun buildTypeSelection(type: String): String {
        // "favorites" filters on the Favorites table's position column, so it only works on URIs
        // whose query joins that table.
        return when (type) {
            "radio" -> TvContract.Channel.TABLE_NAME + ".type=" + ChannelType.RADIO.ordinal
            "app" -> TvContract.Channel.TABLE_NAME + ".type=" + ChannelType.APP.ordinal
            "favorites" -> TvContract.Favorites.TABLE_NAME + ".position IS NOT NULL"
            else -> ""
        }
    }

    private fun buildChannelIdSelection(channels: String): String {
        val channelString = StringBuilder()
        // Ids are split on commas without trimming, and each one is quoted with sqlEscapeString.
        // For example, "a,b" becomes `channel_id IN ('a','b')`, while "a, b" would match ' b' with
        // its leading space.
        val channelsList = channels.split(",")
        if (channelsList.isNotEmpty()) {
            for (i in channelsList.indices) {
                channelString.append(DatabaseUtils.sqlEscapeString(channelsList[i]))
                if (i < channelsList.size - 1) {
                    channelString.append(",")
                }
            }
        }
        return (TvContract.Channel.TABLE_NAME + ".channel_id"
                + " IN (" + channelString + ")")
    }

    /**
     * @return the package id of the app playback option of the channel or empty string.
     */
    override fun getChannelTitle(channelId: String): String {
        // Looks up the App-type playback option of the channel and returns its package_id, or ""
        // when there is none. Query errors propagate.
        val resolver = app.contentResolver
        val uri = TvContract.PlaybackOption.CONTENT_URI
        val selection = (TvContract.PlaybackOption.TABLE_NAME + ".playback_type"
                + "=? AND " + TvContract.PlaybackOption.TABLE_NAME + ".channel_id=?")
        val args = arrayOf(
            TunerType.App.ordinal.toString(),
            channelId
        )
        val projection = arrayOf("package_id")
        var cursor: Cursor? = null
        try {
            cursor = resolver.query(uri, projection, selection, args, null)
            return if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(0)
            } else {
                ""
            }
        } finally {
            CursorUtils.close(cursor)
        }
    }

    /**
     * Each key of the data source params adds one clause, in the map's iteration order, joined
     * with commas. Without params the default position order is used, and unknown keys also map to
     * position order.
     */
    private fun buildModuleSortOrder(config: ModuleConfig): String? {
        val sortOrder = ArrayList<String>()
        val params = config.dataSource?.params?.keys
        if (params != null) {
            for (key in params) {
                sortOrder.add(buildSortOrderForKey(key))
            }
        } else {
            sortOrder.add(buildSortOrderForKey(""))
        }
        sortOrder.removeIf { it.isEmpty() }
        val moduleSortOrder = TextUtils.join(",", sortOrder)
        return if (TextUtils.isEmpty(moduleSortOrder)) null else moduleSortOrder
    }

    private fun buildSortOrderForKey(key: String): String {
        return when (key) {
            "random" -> "RANDOM()"
            "favorites" -> (TvContract.Channel.TABLE_NAME + ".name='Netflix' DESC,"
                    + TvContract.Favorites.TABLE_NAME + ".position")
            else -> TvContract.Channel.TABLE_NAME + ".position"
        }
    }

    /**
     * Returns channel ids from CONTENT_URI for an optional selection and order. Errors propagate,
     * but the cursor is always closed.
     */
    private fun queryChannelIds(where: String?, order: String?): List<String> {
        val resolver = app.contentResolver
        var cursor: Cursor? = null
        val channelIds = ArrayList<String>()
        try {
            cursor = resolver.query(
                TvContract.Channel.CONTENT_URI,
                arrayOf(TvContract.Channel.TABLE_NAME + ".channel_id"),
                where,
                null,
                order
            )
            while (cursor != null && cursor.moveToNext()) {
                val channelId = cursor.getString(0)
                channelIds.add(channelId)
            }
        } finally {
            CursorUtils.close(cursor)
        }
        return channelIds
    }

    /**
     * The parameter `uri` is shadowed by the limited URI, so the query always runs with `limit`
     * applied. The cursor is mapped before the count is logged, and errors propagate to the
     * caller.
     */
    private fun queryChannels(uri: Uri, selection: String?, args: Array<String>?, sort: String?, limit: Int): List<TvChannel> {
        val resolver = app.contentResolver
        val uri = ProviderQueryUtils.withLimit(uri, limit)
        var cursor: Cursor? = null
        try {
            cursor = resolver.query(uri, ChannelCursorMapper.PROJECTION, selection, args, sort)
            val channels = ChannelCursorMapper.readList(cursor)
            Log.d(
                TAG,
                "Load channels "
                        + "selection : " + selection
                        + ", sort oder : " + sort
                        + ", count : " + cursor?.count
            )
            return channels
        } finally {
            CursorUtils.close(cursor)
        }
    }

    override fun getDefaultChannel(): TvChannel {
        val selection = ("type = " + ChannelType.TV.ordinal
                + " OR type = " + ChannelType.RADIO.ordinal
                + " OR type = " + ChannelType.APP.ordinal)
        val order = TvContract.Channel.TABLE_NAME + ".position"
        // Takes the first TV, RADIO or APP channel of the lineup by position. If none match,
        // indexing the empty list throws instead of returning null.
        return queryChannels(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI, selection, null, order, 1)[0]
    }

    override fun getChannelByNumber(currentChannelNumber: Int, maxNumberOfChannels: Int): TvChannel? {
        // Get the highest sort order of the tv channels.
        val dataChannels = getTvChannels()
            .mapNotNull { it.sortOrder }
        val lastTvSortOrder = dataChannels.sorted().lastOrNull()
        // Example: current 50, maxNumberOfChannels 999, highest sort order 30. Then maxNumber = 30
        // and channelNumber = min(50, 30) = 30. With no sort orders at all, maxNumber is just the
        // maxNumberOfChannels.
        val maxNumber = maxNumberOfChannels.coerceAtMost(
            lastTvSortOrder ?: maxNumberOfChannels
        )
        // avoids negative/zero value and to not exceed the highest sort order
        val channelNumber =
            (if (currentChannelNumber <= 1) 1 else currentChannelNumber).coerceAtMost(
                maxNumber
            )

        val resolver = app.contentResolver
        // Sorting the whole lineup by absolute distance to `channelNumber` and keeping one row
        // returns the nearest number. For a target of 11 with channels 10 and 12, both are at
        // distance 1, and the clause alone does not decide which one comes first.
        val orderClause =
            "ABS(" + TvContract.Channel.TABLE_NAME + ".number - " + channelNumber + ")"
        val uri = ProviderQueryUtils.withLimit(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI, 1)
        var cursor: Cursor? = null
        try {
            cursor = resolver.query(uri, ChannelCursorMapper.PROJECTION, null, null, orderClause)
            val channels = ChannelCursorMapper.readList(cursor)
            return channels.firstOrNull()
        } finally {
            CursorUtils.close(cursor)
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(BaseTvCacheProxy::class.java)

        /**
         * How long broadcasts are kept in the local storage after they ended.
         */
        private val broadcastRetentionMs = 10L.days.inWholeMilliseconds
    }
}
