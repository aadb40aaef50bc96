package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * An observable that loads the broadcasts between the given time bounds
 * which are running at the time of the query.
 *
 * @param from The lower bound of the broadcast time interval.
 * @param to The upper bound of the broadcast time interval.
 * @param limit Number of broadcasts to load.
 */
class UpcomingBroadcastsObservable(context : Context,
                                    channelId: String,
                                   from: Long,
                                   to: Long,
                                   val includeCurrent: Boolean,
                                   val limit: Int)
    : BroadcastsBetweenObservable<DataSource<Broadcast>>(context, from, to, channelId) {

    /**
     * Equal bounds pass this check, so from == to is accepted.
     */
    init {
        if (from > to) {
            throw IllegalArgumentException("From ($from) cannot be bigger or equal than to ($to)");
        }
    }

    override val sortOrder: String get() {
        // The limit rides on the sort clause; a limit of 0 or less loads every matching broadcast.
        return "start asc " + if (limit > 0) " limit $limit" else "";
    }

    override val contentUri: Uri get() {
        // An empty first channel id falls back to the URI for all broadcasts, unfiltered by
        // channel.
        return if (!TextUtils.isEmpty(channelIds[0])) {
            TvContract.buildBroadcastUriForChannel(from, to, *channelIds);
        } else {
            TvContract.Broadcast.CONTENT_URI;
        }
    }

    override val selection: String get() {
        // Exclude all which have ended.
        val selection = StringBuilder()
        // Overlap test: with from=100 and to=200, a broadcast from 50 to 150 matches, but one from
        // 200 to 300 does not.
        appendWhereClause(selection, 
                "end >= $from AND start < $to"
            );

        // Only keep the broadcast running now.
        val systemTime = System.currentTimeMillis();
        // Both clauses must hold, so the result holds only broadcasts inside the bounds that are
        // also running now.
        appendWhereClause(selection, 
            "(start <= $systemTime AND end >= $systemTime)"
        );

        return selection.toString();
    }

    override fun loadPrograms(): DataSource<Broadcast>  {
        return DataSource(queryBroadcasts());
    }
}
