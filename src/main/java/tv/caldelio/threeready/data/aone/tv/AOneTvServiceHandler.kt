/*
 * Fetches the channels and EPG broadcasts of the user's channel list through TvProxy and writes
 * them into TvCacheProxy, looking up these collaborators from Components on each call. The base
 * updates, regular and forced, build a window around now from cache settings with
 * DateTimeUtils.adjustRange, download every broadcast of the list in it, save them and then
 * schedule the next refresh even after a failure. Interval updates normalize a requested window
 * and download only when the base class reports a missing interval. For a single channel, that
 * download is padded with placeholder broadcasts. Every download is skipped when the user has no
 * channel list id.
 */
package tv.caldelio.threeready.data.aone.tv

import android.app.Application
import android.util.Log
import channels.TvChannelListProxy
import epg.EpgLimits
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvProxy
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.BaseTvServiceHandler
import tv.caldelio.threeready.data.tv.model.NoInfoBroadcast
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Downloads TV channels and broadcasts and stores them in the TV cache.
 */
class AOneTvServiceHandler(app: Application) : BaseTvServiceHandler(app) {
    /**
     * Resolved once from Components when the handler is created and used only for the localized
     * title of placeholder broadcasts.
     */
    private val translator = Components.get(Translator::class.java)

    /**
     * The placeholder id joins channel id and start with a dot, e.g. channel "c7" and start 1000
     * give "c7.1000", so two placeholders of one channel with the same start share an id.
     */
    private fun createNoInfoBroadcast(channelId: String, start: Long, end: Long): NoInfoBroadcast {
        return NoInfoBroadcast(
            id = "$channelId.$start",
            title = translator["EPG_NO_INFO"],
            channelId = channelId,
            start = start,
            end = end
        )
    }


    /**
     * Fill the time interval gaps with no information broadcasts
     * for a specified channel between a start and end time.
     *
     * @param channelId  Id of the channel for which is the broadcast list requested for.
     * @param broadcasts List of broadcasts received from the backend for a channel.
     * @param start      Requested broadcast start time.
     * @param end        Requested broadcast end time.
     * @return List of a broadcasts filled with no information broadcasts for the given time interval.
     */
    private fun fillBroadcastGaps(channelId: String, broadcasts: List<Broadcast>, start: Long, end: Long): List<Broadcast> {
        // The output keeps the input order: the given broadcasts are neither dropped nor
        // reordered, and fillers are inserted before, between and after them.
        val list: MutableList<Broadcast> = ArrayList()
        // For an empty list the result is exactly one filler spanning the whole requested start to
        // end.
        if (broadcasts.isEmpty()) {
            // Add a no information broadcast for the whole time range.
            list.add(createNoInfoBroadcast(channelId, start, end))
        } else {
            val first = broadcasts.first()
            val last = broadcasts.last()

            // Add no information broadcast in the beginning if it is requested.
            if (first.start > start) {
                // No leading filler is added when the first broadcast starts at or before the
                // requested start.
                list.add(createNoInfoBroadcast(channelId, start, first.start))
            }

            // A single broadcast is not added by the loop below.
            if (broadcasts.size == 1) {
                list.add(first)
            }

            // Add gaps between broadcasts.
            for (i in 0 until broadcasts.size - 1) {
                // For n broadcasts the loop runs n - 1 times and adds indices 0 to n - 2 here,
                // e.g. with 3 broadcasts i = 0 and i = 1 add the first two.
                list.add(broadcasts[i])

                // Create no information broadcast for the gap between the broadcasts.
                if (broadcasts[i].startTime != broadcasts[i + 1].start) {
                    // A filler is inserted whenever the current broadcast's startTime differs from
                    // the next one's start, and it spans from that startTime up to the next start.
                    list.add(createNoInfoBroadcast(
                        channelId,
                        broadcasts[i].startTime,
                        broadcasts[i + 1].start
                    ))
                }

                // Add the last broadcast in the last iteration.
                if (i == broadcasts.size - 2) {
                    // Only on i == n - 2 is the final element appended, after the gap check for
                    // the last pair, so with 3 broadcasts index 2 is added at i = 1.
                    list.add(broadcasts[broadcasts.size - 1])
                }
            }

            // Add end interval if its gap is requested.
            if (last.startTime < end) {
                // The trailing filler runs from the last broadcast's startTime to the requested
                // end and is skipped when that value is at or past end.
                list.add(createNoInfoBroadcast(channelId, last.startTime, end))
            }
        }
        return list
    }

    /**
     * Regular base update: the whole cache is refreshed for a window derived from cache settings,
     * and every failure is caught and logged instead of being thrown.
     */
    override fun updateBroadcasts(fromSchedule: Boolean) {
        val tvProxy = Components.get(TvProxy::class.java)
        val tvChannelProxy = Components.get(TvChannelListProxy::class.java)
        val tvCache = Components.get(TvCacheProxy::class.java)
        Log.d(tag, "Update base EPG cache (broadcasts); fromSchedule: $fromSchedule")
        try {
            // Clearing happens before the range check and the download, so any later failure or a
            // missing list id leaves the cache empty until the next scheduled refresh.
            tvCache.clear()
            val timeBase = System.nanoTime()
            val now = System.currentTimeMillis()
            val cacheSettings = localConfig.cacheSettings
            val todayStart = Calendar.getInstance()
            todayStart.timeInMillis = now
            todayStart[Calendar.HOUR_OF_DAY] = 0
            val todayEnd = Calendar.getInstance()
            todayEnd.timeInMillis = now
            todayEnd[Calendar.HOUR_OF_DAY] = 23
            todayEnd[Calendar.MINUTE] = 59
            // The requested bounds are now minus the refresh timeout and now plus the stale
            // timeout, and the next two arguments are the distance back to today's hour zero plus
            // EpgFutureWindowDays days and forward to today's 23:59 plus InitialCapacity days.
            // MinFreeSpace is passed as hours converted to milliseconds.
            val range = DateTimeUtils.adjustRange(
                now,
                now - cacheSettings.getRefreshTimeout(TimeUnit.MILLISECONDS),
                now + cacheSettings.getStaleTimeout(TimeUnit.MILLISECONDS),
                now - todayStart.timeInMillis + TimeUnit.DAYS.toMillis(cacheSettings.getEpgFutureWindowDays().toLong()),
                todayEnd.timeInMillis - now + TimeUnit.DAYS.toMillis(cacheSettings.getInitialCapacity().toLong()),
                TimeUnit.HOURS.toMillis(cacheSettings.getMinFreeSpace().toLong()),
                cacheSettings.getLastAccessTime().toInt()
            )
            // A null range or one with fewer than two values is treated as invalid, and this
            // exception only reaches the catch block below.
            if (range == null || range.size < 2) {
                throw IllegalStateException("Invalid start/end parameters for base EPG cache update")
            }
            Log.d(tag, "Update broadcasts between: " + Date(range[0]) + ", and: " + Date(range[1]))
            val listId = tvChannelProxy.getUserChannelListId()
            // Without a user channel list id nothing is downloaded and no error is raised, but a
            // refresh is still scheduled.
            if (listId != null) {
                val broadcasts = tvProxy.getBroadcastsForList(range[0], range[1], listId)
                Log.v(tag, "Update base EPG cache - downloaded ${broadcasts.size} broadcasts in ${DateTimeUtils.getElapsedMillis(timeBase)} ms")
                // The current time is passed along with the broadcasts, so the cache can record
                // when this snapshot was taken.
                tvCache.saveBaseBroadcasts(broadcasts, now)
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to update base EPG cache (broadcasts)", e)
        } finally {
            // The finally block runs after success, failure or a missing list, so the refresh
            // cycle is always rescheduled.
            scheduleCacheRefresh()
        }
    }

    /**
     * Unlike the base updates, nothing is caught here: an invalid range throws
     * IllegalStateException, download errors reach the caller, and no refresh is scheduled.
     */
    @Throws(IOException::class)
    override fun updateBroadcastsInRange(start: Long, end: Long, vararg channelIds: String) {
        val proxy = Components.get(TvProxy::class.java)
        val tvCache = Components.get(TvCacheProxy::class.java)
        val tvChannelProxy = Components.get(TvChannelListProxy::class.java)
        Log.d(tag, "Update EPG interval broadcasts started ")
        val nanoTimeBase = System.nanoTime()
        val now = System.currentTimeMillis()
        val todayStart = Calendar.getInstance()
        todayStart.timeInMillis = now
        todayStart[Calendar.HOUR_OF_DAY] = 0
        val todayEnd = Calendar.getInstance()
        todayEnd.timeInMillis = now
        todayEnd[Calendar.HOUR_OF_DAY] = 23
        todayEnd[Calendar.MINUTE] = 59
        val cacheSettings = localConfig.cacheSettings
        // The caller's start and end replace the settings-based window used by the base updates,
        // while the remaining limits are computed the same way.
        val range = DateTimeUtils.adjustRange(
            now,
            start,
            end,
            now - todayStart.timeInMillis + TimeUnit.DAYS.toMillis(cacheSettings.getEpgFutureWindowDays().toLong()),
            todayEnd.timeInMillis - now + TimeUnit.DAYS.toMillis(cacheSettings.getInitialCapacity().toLong()),
            TimeUnit.HOURS.toMillis(cacheSettings.getMinFreeSpace().toLong()),
            cacheSettings.getLastAccessTime().toInt()
        )
        if (range == null || range.size < 2) {
            throw java.lang.IllegalStateException("Invalid parameters for EPG interval broadcasts update: " +
                    "from[${DateTimeUtils.formatFileDateTime(start)}] to[${DateTimeUtils.formatFileDateTime(end)}]")
        }
        Log.d(tag, "Normalized requested time range " +
                "[${DateTimeUtils.formatFileDateTime(start)}/${DateTimeUtils.formatFileDateTime(end)}] " +
                "to [${DateTimeUtils.formatFileDateTime(range[0])}/${DateTimeUtils.formatFileDateTime(range[1])}]")

        val tvUpdate = localConfig.cacheSettings.getStaleTimeout(TimeUnit.MILLISECONDS) +
                SettingKey.lastBroadcastSyncTime.getLongValue(app, 0)
        // Forced when the last sync plus the stale timeout still lies in the future, e.g. a stale
        // timeout of 60000, a last sync at 1000000 and now at 1030000 give 1060000 > now, so
        // isForce is true. A missing stored sync time counts as 0.
        val isForce = tvUpdate > now
        val gap = getMissingBroadcastsInterval(range[0], range[1], isForce, *channelIds)
        Log.v(tag, "Update EPG interval broadcasts - checked for gaps in " + DateTimeUtils.getElapsedMillis(nanoTimeBase) + " ms")
        // A null interval ends the call before any network access, so the cache is left unchanged.
        if (gap == null) {
            Log.d(tag, "There is no gap in the interval between "
                    + DateTimeUtils.formatFileDateTime(range[0]) + " and " + DateTimeUtils.formatFileDateTime(range[1]))
            return
        }
        val nanoTimeTransport = System.nanoTime()
        val listId = tvChannelProxy.getUserChannelListId()
        if (listId != null) {
            val limits = EpgLimits

            // Keep the requested bounds unless they are the open-ended limits,
            // in which case the normalized range is used.
            val fromTime: Long = if (start != limits.start) range[0] else start
            val toTime: Long = if (end != limits.end) range[1] else end
            var broadcasts: List<Broadcast> = proxy.getBroadcastsForChannels(fromTime, toTime, listId, *channelIds)
            // Gap filling applies only when exactly one channel is requested; for several or no
            // channel ids the download is stored as received.
            if (channelIds.size == 1) {
                for (channelId in channelIds) {
                    // Only broadcasts of the requested channel are kept, and the filler
                    // placeholders then cover the whole fromTime to toTime span.
                    val filtered = broadcasts.filter { it.channelId == channelId }
                    broadcasts = fillBroadcastGaps(channelId, filtered, fromTime, toTime)
                }
            }
            Log.v(tag, "Update EPG interval broadcasts - downloaded ${broadcasts.size} " +
                    "broadcasts ${DateTimeUtils.getElapsedMillis(nanoTimeTransport)} ms")
            // A mutable copy is handed over together with the fetch time and the exact bounds used
            // for the request.
            tvCache.saveBroadcasts(broadcasts.toMutableList(), now, fromTime, toTime)
        }
    }

    /**
     * Downloads the channels of the user's list and replaces the cached channels. It does nothing
     * without a list id and lets IOException reach the caller.
     */
    @Throws(IOException::class)
    override fun updateChannels() {
        val nanoTime = System.nanoTime()
        val tvProxy = Components.get(TvProxy::class.java)
        val tvCache = Components.get(TvCacheProxy::class.java)
        val tvChannelProxy = Components.get(TvChannelListProxy::class.java)
        val listId = tvChannelProxy.getUserChannelListId()
        if (listId != null) {
            val tvChannels = tvProxy.getChannelsByListId(listId)
            Log.v(tag, "Downloaded [" + tvChannels.size + "] TV Channels in " + DateTimeUtils.getElapsedMillis(nanoTime) + " ms")
            // Null entries from the proxy are dropped before saving.
            tvCache.saveTvChannels(tvChannels.filterNotNull())
        }
    }


    /**
     * Same flow as updateBroadcasts, except that the cache is not cleared first and the save
     * passes true as the extra argument.
     */
    override fun forceUpdateBroadcasts() {
        val tvProxy = Components.get(TvProxy::class.java)
        val tvChannelProxy = Components.get(TvChannelListProxy::class.java)
        val tvCache = Components.get(TvCacheProxy::class.java)
        Log.d(tag, "Force update EPG cache (broadcasts);")
        try {
            val timeBase = System.nanoTime()
            val now = System.currentTimeMillis()
            val cacheSettings = localConfig.cacheSettings
            val todayStart = Calendar.getInstance()
            todayStart.timeInMillis = now
            todayStart[Calendar.HOUR_OF_DAY] = 0
            val todayEnd = Calendar.getInstance()
            todayEnd.timeInMillis = now
            todayEnd[Calendar.HOUR_OF_DAY] = 23
            todayEnd[Calendar.MINUTE] = 59
            val range = DateTimeUtils.adjustRange(
                now,
                now - cacheSettings.getRefreshTimeout(TimeUnit.MILLISECONDS),
                now + cacheSettings.getStaleTimeout(TimeUnit.MILLISECONDS),
                now - todayStart.timeInMillis + TimeUnit.DAYS.toMillis(cacheSettings.getEpgFutureWindowDays().toLong()),
                todayEnd.timeInMillis - now + TimeUnit.DAYS.toMillis(cacheSettings.getInitialCapacity().toLong()),
                TimeUnit.HOURS.toMillis(cacheSettings.getMinFreeSpace().toLong()),
                cacheSettings.getLastAccessTime().toInt()
            )
            if (range == null || range.size < 2) {
                throw IllegalStateException("Invalid start/end parameters for base EPG cache update")
            }
            Log.d(tag, "Update broadcasts between: " + Date(range[0]) + ", and: " + Date(range[1]))
            val listId = tvChannelProxy.getUserChannelListId()
            if (listId != null) {
                val broadcasts = tvProxy.getBroadcastsForList(range[0], range[1], listId)
                Log.v(tag, "Update base EPG cache - downloaded " + broadcasts.size + " broadcasts in " + DateTimeUtils.getElapsedMillis(timeBase) + " ms")
                // The additional true argument is the only difference from the save in the regular
                // base update.
                tvCache.saveBaseBroadcasts(broadcasts, now, true)
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to update base EPG cache (broadcasts)", e)
        } finally {
            scheduleCacheRefresh()
        }
    }

    /**
     * Same as updateChannels, except that the list is saved as returned, without removing nulls,
     * and with true as the second argument.
     */
    @Throws(IOException::class)
    override fun forceUpdateChannels() {
        val nanoTime = System.nanoTime()
        val tvProxy = Components.get(TvProxy::class.java)
        val tvCache = Components.get(TvCacheProxy::class.java)
        val tvChannelProxy = Components.get(TvChannelListProxy::class.java)
        val listId = tvChannelProxy.getUserChannelListId()
        if (listId != null) {
            val tvChannels = tvProxy.getChannelsByListId(listId)
            Log.v(tag, "Downloaded [" + tvChannels.size + "] TV Channels in " + DateTimeUtils.getElapsedMillis(nanoTime) + " ms")
            tvCache.saveTvChannels(tvChannels, true)
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneTvServiceHandler::class.java)
    }
}
