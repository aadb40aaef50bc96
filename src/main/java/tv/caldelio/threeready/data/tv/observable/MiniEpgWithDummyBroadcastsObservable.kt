package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.util.Log
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.data.tv.model.NoInfoBroadcast

/**
 *  Observable which completes the loaded broadcasts with dummy loading broadcasts up to the window edges,
 *  and with no info broadcasts in case nothing was loaded.
 *  * This observable depends on [EpgBroadcastsObservable] to get real data.
 *
 */
class MiniEpgWithDummyBroadcastsObservable(
        context: Context,
        from: Long,
        to: Long,
        windowStart: Long,
        windowEnd: Long,
        private val dummyLoadingBroadcastTitle: String,
        private val dummyNoInfoBroadcastTitle: String,
        vararg channels: String
) : EpgBroadcastsObservable(context, from, to, windowStart, windowEnd, *channels) {


    private val helper = Components.get(ConnectivityMonitor::class.java)

    /**
     * Create a dummy broadcast from the given properties.
     *
     * @param channelId The dummy broadcast channel id to which it belongs.
     * @param startTime The start time of the broadcast.
     * @param endTime The end time of the broadcast.
     */
    private fun createDummyBroadcast(channelId: String, startTime: Long, endTime: Long): Broadcast {
        // The id joins channel and start time, so each one-hour piece of each channel gets a
        // distinct id.
        return DummyBroadcast(
                "$channelId.$startTime",
                channelId,
                start = startTime,
                end = endTime,
                title = dummyLoadingBroadcastTitle
        )
    }

    /**
     * Create a specific time range of dummy broadcasts.
     * Broadcasts are split in 1h pieces.
     *
     * @param from The interval start time.
     * @param to The interval end time.
     */
    private fun createDummyBroadcasts(from: Long, to: Long): MutableList<Broadcast> {
        val broadcasts = mutableListOf<Broadcast>()
        var intervalStart = from
        var intervalEnd: Long
        // From 10:00 to 12:30 with two channels this gives 10-11, 11-12 and 12-12:30 for each
        // channel: six items, ordered by time, then by channel. Nothing is created when from is at
        // or past to.
        while (intervalStart < to) {
            intervalEnd = intervalStart + TimeUnit.HOURS.toMillis(1)
            // Limit the interval to the maximum range.
            if (intervalEnd > to) {
                intervalEnd = to
            }

            channelIds.forEach { channelId ->
                broadcasts.add(createDummyBroadcast(channelId, intervalStart, intervalEnd))
            }
            intervalStart = intervalEnd
        }
        return broadcasts
    }
    /**
     * Creates a no info broadcast for the given channel and interval.
     */
    private fun createNoInfoBroadcast(channelId: String, startTime: Long, endTime: Long): NoInfoBroadcast {
        // Every no-info id for a channel ends in ".0", so only one is created per channel.
        return NoInfoBroadcast(
                "$channelId.0",
                dummyNoInfoBroadcastTitle,
                start = startTime,
                end = endTime,
                channelId = channelId,
        )
    }

    private fun addWindowBroadcasts(programs: MutableList<Broadcast>): List<Broadcast> {
        // With the monitor disabled, no loading placeholders are added; only the no-info fallback
        // for an empty result is applied.
        if (!helper.isEnabled) {
            // If network is not available or off create dummy no info broadcast to show in epgs.
            return programs.addDefaultBroadcastsIfEmpty()
        }
        // Reading index 0 and the last index below relies on this list being non-empty.
        val broadcasts = programs.addDefaultBroadcastsIfEmpty()
        // Zero on both window edges turns off the padding.
        if (windowStart != 0L || windowEnd != 0L) {
            // Craft dummy broadcasts at the start of the EPG block.
            val firstBroadcast = broadcasts[0]
            // Fills from windowStart up to the first broadcast's visible start. Nothing is added
            // when that start is at or before windowStart.
            broadcasts.addAll(
                0,
                createDummyBroadcasts(windowStart, firstBroadcast.start)
            )

            // Craft dummy broadcasts at the end of the EPG block.
            val lastBroadcast = broadcasts[broadcasts.size - 1]
            // Fills from the last broadcast's start time up to windowEnd. Nothing is added when
            // that start is at or past windowEnd.
            broadcasts.addAll(
                createDummyBroadcasts(lastBroadcast.startTime, windowEnd)
            )
            Log.d(TAG, "Loaded broadcasts for Channel : ${channelIds[0]} From : ${DateTimeUtils.formatFileDateTime(firstBroadcast.start)}, to : ${DateTimeUtils.formatFileDateTime(lastBroadcast.startTime)}, WindowStart : ${DateTimeUtils.formatFileDateTime(windowStart)}, WindowEnd : ${DateTimeUtils.formatFileDateTime(windowEnd)}")
        }
        return broadcasts
    }

    override fun emitPrograms(programs: List<Broadcast>) {
        // Works on a copy so the caller's list is not changed.
        super.emitPrograms(addWindowBroadcasts(programs.toMutableList()))
    }
    /**
     * Created a default dummy noinfo broadcast for each channel in the given channelid list,
     * in case the list is empty.
     */
    private fun MutableList<Broadcast>.addDefaultBroadcastsIfEmpty() : MutableList<Broadcast> {
        // The fallback spans 30 minutes either side of now, for example 11:30-12:30 at 12:00, one
        // item per channel.
        if(isEmpty()) {
            channelIds.forEach { channelId ->
                add(
                        createNoInfoBroadcast(
                                channelId,
                                System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30),
                                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)
                        )
                )
            }
        }
        return this
    }

    companion object {

        private val TAG = LogTag.tagFor(MiniEpgWithDummyBroadcastsObservable::class.java)

        /**
         * Create a mini EPG with dummy broadcast between the given intervals.
         *
         * @param context The context in which we are running.
         * @param from The start of the interval to load.
         * @param to The end of the interval to load.
         * @param windowStart The start of the whole window where we want to display broadcasts.
         * @param windowEnd The end of the whole window where we want to display broadcasts.
         * @param channels The channel ids to load broadcasts for.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun create(
                context: Context,
                from: Long,
                to: Long,
                windowStart: Long,
                windowEnd: Long,
                dummyLoadingBroadcastTitle: String,
                dummyNoInfoBroadcastTitle: String,
                vararg channels: String
        ): MiniEpgWithDummyBroadcastsObservable {
            // Equal bounds are accepted; only from greater than to is rejected.
            require(from <= to) { "From ($from) cannot be bigger or equal than to ($to)" }

            return MiniEpgWithDummyBroadcastsObservable(
                    context,
                    from,
                    to,
                    windowStart,
                    windowEnd,
                    dummyLoadingBroadcastTitle,
                    dummyNoInfoBroadcastTitle,
                    *channels
            )
        }
    }
}
