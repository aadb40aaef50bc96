/*
 * Answers TV queries from cached channel, broadcast and playback-option tables through the content
 * resolver, while single-channel lookups go to a ChannelCache. Broadcasts on air now become one
 * home module, overlap with a time window is summed per channel to detect gaps, and a channel's
 * playback options are filtered by the tuner types usable right now.
 */
package tv.caldelio.threeready.data.aone.tv

import android.app.Application
import android.database.Cursor
import channelcache.ChannelCache
import config.ModuleState
import aone.factory.DetailMapper
import projection.PlaybackOptionProjection
import app.tv.model.TunerType
import app.text.CursorUtils
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.helper.BulkOperations
import tv.caldelio.threeready.api.generic.helper.CollectionUtils
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.config.local.CcLocalConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.tv.BaseTvCacheProxy
import tv.caldelio.threeready.data.tv.model.BroadcastDBModel
import tv.caldelio.threeready.reporting.log.Logger

class AOneTvCacheProxy(
    app: Application,
) : BaseTvCacheProxy(app), Component {
    /**
     * Supplies the cache refresh timeout that sets the freshness cutoff passed to the coverage
     * query in hasBroadcastGap.
     */
    private val localConfig = Components.get(CcLocalConfig::class.java)
    private val channelStore = ChannelCache(app)

    companion object {
        private const val MC_NOW_ID = "MC-NOW"
        private val LOG_TAG = LogTag.tagFor(AOneTvCacheProxy::class.java)
    }

    override fun findChannelById(channelId: String): TvChannel? {
        return channelStore.getChannel(channelId)
    }

    /**
     * Builds a single collection module holding what is on air now: one program event per channel,
     * ordered by channel position.
     */
    override fun getItems(): MutableList<ModuleState> {
        // Rows must have started and not yet ended at the current time and must not be app
        // channels; grouping by channel id makes each channel yield one row.
        val items = queryBroadcasts(
            "start <= ${System.currentTimeMillis()}" +
                    " AND end > ${System.currentTimeMillis()}" +
                    " AND type <> ${ChannelType.APP.ordinal}" +
                    " GROUP BY ${TvContract.Broadcast.TABLE_NAME}.channel_id",
            "${TvContract.Channel.TABLE_NAME}.position ASC ")
            .map {
                // The cast assumes queryBroadcasts returns BroadcastDBModel rows; any other
                // element type throws ClassCastException.
                DetailMapper.programEventFromBroadcast(it as BroadcastDBModel)
            }.toMutableList()

        return mutableListOf(
            ModuleState(
                ModuleData(
                    CcModuleConfig(
                        MC_NOW_ID,
                        variety = ModuleVariety.COLLECTION,
                        type = ModuleType.MIXED,
                        variant = ModuleVariant.A1
                    ),
                    DataSource(items)
                )
            )
        )
    }

    /**
     * Returns true when any listed channel lacks exact broadcast coverage of the window from
     * startTime to endTime, or when coverage could not be read.
     */
    override fun hasBroadcastGap(startTime: Long, endTime: Long, vararg channelIds: String?): Boolean {
        // For each broadcast, the second column clips its start and end to the window and sums the
        // lengths. For a window 1000–2000 with broadcasts 900–1500 and 1500–2100, the clipped
        // parts are 500 and 500, giving 1000.
        val queryColumns = arrayOf(
            "${TvContract.Channel.TABLE_NAME}.channel_id",
            "SUM(MIN($endTime,${TvContract.Broadcast.TABLE_NAME}.end) - MAX($startTime,${TvContract.Broadcast.TABLE_NAME}.start))"
        )

        // The first timestamp is now minus the refresh timeout in milliseconds; it is passed to
        // the coverage URI together with the window and the channel ids.
        val cursor = app.contentResolver.query(
            TvContract.buildBroadcastCoverageUri(
                System.currentTimeMillis() - localConfig.cacheSettings.getRefreshTimeout(TimeUnit.MILLISECONDS),
                startTime,
                endTime,
                *channelIds
            ),
            queryColumns,
            null,
            null,
            null
        )

        // Full coverage means a row's sum equals this length exactly. With broadcasts 900–1500 and
        // 1600–2100, the sum is 900 against 1000, which counts as a gap.
        val duration = endTime - startTime
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val covered = cursor.getLong(1)
                // Any mismatch counts, so overlapping broadcasts whose sum exceeds the duration
                // also return true.
                if (duration != covered) {
                    // One of the channels has a broadcast gap
                    CursorUtils.close(cursor)
                    return true
                }
            } while (cursor.moveToNext())
            CursorUtils.close(cursor)
            return false
        }

        // A null cursor or one with no rows is treated as a gap.
        CursorUtils.close(cursor)
        return true
    }

    /**
     * Returns the tuner types of the playback options stored for channelId, in order_index order,
     * optionally dropping types the device cannot use now and app entries.
     */
    override fun getAvailableChannels(
        channelId: String?,
        onlyChannels: Boolean,
        onlyAvailable: Boolean,
        hasInternet: Boolean,
        hasCableConnected: Boolean
    ): List<TunerType> {
        val start = System.nanoTime()
        // DVB-T counts as usable only when the setting is on, and an unset setting reads as off.
        val dvbtOn = SettingKey.dvbtEnabled.getBooleanValue(app, false)
        val query = StringBuilder()

        query.append("channel_id")
        query.append("=?")

        // Types are compared by enum ordinal, so stored playback_type values must follow
        // TunerType's declaration order.
        val unavailableTypes: MutableList<Int> = ArrayList()
        // With onlyAvailable, a type is excluded when its transport is missing. For example, with
        // no internet, cable connected and DVB-T on, only Iptv and Ott are excluded.
        if (onlyAvailable) {
            if (!hasCableConnected) {
                unavailableTypes.add(TunerType.DvbC.ordinal)
            }
            if (!dvbtOn) {
                unavailableTypes.add(TunerType.DvbT.ordinal)
            }
            if (!hasInternet) {
                unavailableTypes.add(TunerType.Iptv.ordinal)
                unavailableTypes.add(TunerType.Ott.ordinal)
            }
        }

        if (onlyChannels) {
            unavailableTypes.add(TunerType.App.ordinal)
        }

        // The NOT IN clause is added only when at least one type is excluded.
        if (unavailableTypes.isNotEmpty()) {
            query.append(" AND ")
            query.append(
                BulkOperations.buildValuesQuery(
                    "playback_type",
                    BulkOperations.SqlOperator.NOT_IN.value,
                    *CollectionUtils.toPrimitiveIntArray(unavailableTypes)
                )
            )
        }

        // Exclude OTT,App from availability check.
        query.append(" AND (")
        // Remaining options must have a TV input id unless they are Ott or App, which pass without
        // one.
        query.append("tif_input_id")
        query.append(" IS NOT NULL")
        query.append(" OR ")
        query.append(
            BulkOperations.buildValuesQuery(
                "playback_type",
                BulkOperations.SqlOperator.IN.value,
                TunerType.Ott.ordinal,
                TunerType.App.ordinal
            )
        )
        query.append(")")

        // This starts empty so the log in finally has a size to report even if the query throws;
        // the exception itself still propagates.
        var availableTypes = listOf<TunerType>()
        val contentResolver = app.contentResolver
        var cursor: Cursor? = null

        try {
            cursor = contentResolver.query(
                TvContract.PlaybackOption.CONTENT_URI,
                PlaybackOptionProjection.PROJECTION,
                query.toString(),
                arrayOf(channelId),
                "order_index"
            )
            availableTypes = PlaybackOptionProjection.fromCursor(cursor)
        } finally {
            CursorUtils.close(cursor)
            Logger.verbose(
                LOG_TAG, "Queried ${availableTypes.size} PlaybackOptions" +
                        " for channelId[$channelId]," +
                        "onlyChannels[$onlyChannels]," +
                        "onlyAvailable[$onlyAvailable]," +
                        "hasInternet[$hasInternet]," +
                        "hasCableConnected[$hasCableConnected]" +
                        " in ${DateTimeUtils.getElapsedMillis(start)} ms"
            )
        }
        return availableTypes
    }
}
