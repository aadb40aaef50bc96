/*
 * Queries broadcasts on the range-and-channel URI whose end is at or after from and whose start is
 * before to. Results are sorted by channel and then by start, and emitted as one list. windowStart
 * and windowEnd are only stored here.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * Observable for loading EPG broadcasts.
 */
open class EpgBroadcastsObservable : BroadcastsBetweenObservable<List<Broadcast>> {
    /**
     * Visible window of the EPG.
     */
    val windowStart: Long
    val windowEnd: Long

    constructor(context: Context,
                from: Long,
                to: Long,
                windowStart: Long,
                windowEnd: Long,
                vararg channels: String) : super(context, from, to, *channels) {
        this.windowStart = windowStart
        this.windowEnd = windowEnd
        if (from > to) {
            throw IllegalArgumentException("From ($from) cannot be bigger or equal than to ($to)")
        }
    }

    public override fun loadPrograms(): List<Broadcast> {
        return queryBroadcasts()
    }

    /**
     * Sorting by channel first keeps each channel's broadcasts together, in start order.
     */
    public override val sortOrder: String
        get() = "${TvContract.Broadcast.TABLE_NAME}.channel_id ASC, ${TvContract.Broadcast.TABLE_NAME}.start ASC"

    public override val contentUri: Uri
        get() = TvContract.buildBroadcastUriForChannel(from, to, *channelIds)

    /**
     * For example, with from=1000 and to=2000, a broadcast from 500 to 1000 is kept because its
     * end equals from. One from 2000 to 2500 is dropped because its start equals to.
     */
    public override val selection: String?
        get() = "end >= $from AND start < $to"
}
