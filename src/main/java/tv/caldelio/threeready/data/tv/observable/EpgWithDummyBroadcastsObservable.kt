package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.util.Log
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.model.BroadcastDBModel
import tv.caldelio.threeready.data.tv.model.DummyBroadcast

/**
 * Add dummy broadcasts to fill up the empty spaces in the loaded EPG data.
 *
 */
class EpgWithDummyBroadcastsObservable(
    context: Context,
    from: Long,
    to: Long,
    windowStart: Long,
    windowEnd: Long,
    private val dummyLoadingBroadcastTitle: String,
    vararg channels: String) : EpgBroadcastsObservable(context, from, to, windowStart, windowEnd, *channels) {

    /**
     * isEnabled decides between full gap and edge filling and the empty-list placeholder only.
     */
    private val featureConfig = Components.get(ConnectivityMonitor::class.java)

    /**
     * The id is the channel ID plus the block start, for example "c1.3600000", so it is unique per
     * channel and start time.
     */
    private fun createDummyBroadcast(channelId: String, title: String, start: Long, end: Long): Broadcast {
        return DummyBroadcast(
            id = channelId + "." + start,
            channelId = channelId,
            start = start,
            end = end,
            title = title
        )
    }

    /**
     * Create dummy programs to fill up the space.
     *
     * @param windowStart Start time of the data window, left empty space should be filled here with programs.
     * @param windowEnd   End time of the data window, right empty space should be filled here with programs.
     * @return A block of dummy broadcasts.
     */
    private fun createDummyWindow(windowStart: Long, windowEnd: Long): List<Broadcast> {
        // The range is cut into one-hour blocks and the last one is shortened, with one dummy per
        // channel per block. A window of 0 to 2.5 h with 2 channels gives 3 blocks and 6 dummies.
        // If windowEnd is not after windowStart, the result is empty.
        val blocks: MutableList<Broadcast> = ArrayList<Broadcast>()
        var blockStart = windowStart
        while (blockStart < windowEnd) {
            var blockEnd = blockStart + TimeUnit.HOURS.toMillis(1)
            if (blockEnd > windowEnd) {
                blockEnd = windowEnd
            }

            // Add dummy programs for all channels.
            for (channelId in channelIds) {
                blocks.add(createDummyBroadcast(channelId, dummyLoadingBroadcastTitle, blockStart, blockEnd))
            }
            blockStart = blockEnd
        }
        return blocks
    }

    /**
     * Fill up the empty space with dummy programs.
     * @param broadcasts List which should be filled.
     */
    private fun fillWithDummyBroadcasts(broadcasts: MutableList<Broadcast>): List<Broadcast> {
        if (featureConfig.isEnabled) {
            // Put empty broadcasts, when we don't have data from backend.
            if (broadcasts.isEmpty()) {
                // The placeholder spans one hour centred on the current time, 30 minutes on each
                // side, for every channel.
                for (channelId in channelIds) {
                    broadcasts.add(
                        createDummyBroadcast(channelId, dummyLoadingBroadcastTitle,
                            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30),
                            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)
                        )
                    )
                }
            }
            // A window of zero to zero means no visible window. Only the placeholders above are
            // returned, with no gap or edge filling.
            if (windowStart == 0L && windowEnd == 0L) {
                return broadcasts
            }

            // Fill gaps inside the received data.
            if (broadcasts.size > 1) {
                // fillGaps reads two neighbouring items, so it needs at least two.
                fillGaps(broadcasts, 0)
            }
            // Indexing relies on the list being non-empty. The empty case was filled above, as
            // long as there is at least one channel ID.
            val firstBlock = broadcasts[0]
            // This fills from windowStart up to the first item's visible start. Nothing is added
            // if the window starts at or after it.
            broadcasts.addAll(0, createDummyWindow(windowStart, firstBlock.start))
            val lastBlock = broadcasts[broadcasts.size - 1]
            // This fills from the last item's getStartTime() to windowEnd.
            broadcasts.addAll(createDummyWindow(lastBlock.startTime, windowEnd))
            Log.d(
                EpgWithDummyBroadcastsObservable.TAG,
                ("Loaded broadcasts for Channel : " + channelIds[0] + " From : " +
                       DateTimeUtils.formatFileDateTime(firstBlock.start) +
                        ", to : " +  DateTimeUtils.formatFileDateTime(lastBlock.startTime) +
                        ", WindowStart : " + DateTimeUtils.formatFileDateTime(windowStart) +
                        ", WindowEnd : " + DateTimeUtils.formatFileDateTime(windowEnd)));
        } else if (broadcasts.isEmpty()) {
                for (channelId in channelIds) {
                    broadcasts.add(
                        createDummyBroadcast(channelId, dummyLoadingBroadcastTitle,
                            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30),
                            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)
                        )
                    )
                }
        }
        return broadcasts
    }

    /**
     * Fill gaps between the loaded programs.
     */
    private fun fillGaps(broadcasts: MutableList<Broadcast>, start: Int) {
        // Each gap gets one dummy per channel ID for every hour block. The index then skips past
        // the inserted items so they are not compared again.
        val block = broadcasts[start]
        val next = broadcasts[start + 1]

        // Check if there is a gap, fill recursive.
        var start = start
        // Only two BroadcastDBModel neighbours can produce a gap, so dummies never trigger
        // filling.
        if (block is BroadcastDBModel && next is BroadcastDBModel && block.startTime != next.start) {
            val gap: List<Broadcast> = createDummyWindow(block.startTime, next.start)
            broadcasts.addAll(start + 1, gap)
            start += gap.size
        }
        // Recursion continues only while a following element exists for the next call. Depth grows
        // with the list size.
        if (start + 1 < broadcasts.size - 1) {
            fillGaps(broadcasts, start + 1)
        }
    }

    override fun emitPrograms(programs: List<Broadcast>) {
        // Items with isNoInfo set are dropped before filling. The mutable copy lets the fill steps
        // insert into it.
        val list: MutableList<Broadcast> = programs.filter { !it.isNoInfo }.toMutableList()
        super.emitPrograms(fillWithDummyBroadcasts(list))
    }

    companion object {
        private val TAG: String = LogTag.tagFor(
            EpgWithDummyBroadcastsObservable::class.java)

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun create(context: Context,
                   from: Long,
                   to: Long,
                   windowStart: Long,
                   windowEnd: Long,
                   dummyLoadingBroadcastTitle: String,
                   vararg channels: String): EpgWithDummyBroadcastsObservable {
            // This repeats the range check done in the base class init.
            if (from > to) {
                throw IllegalArgumentException("From ($from) cannot be bigger or equal than to ($to)")
            }
            return EpgWithDummyBroadcastsObservable(
                context, from, to, windowStart, windowEnd, dummyLoadingBroadcastTitle, *channels)
        }
    }
}
