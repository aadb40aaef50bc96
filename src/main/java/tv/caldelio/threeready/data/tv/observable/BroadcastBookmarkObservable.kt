package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.LiveBookmark
import tv.caldelio.threeready.data.generic.observable.BookmarkObservable

/**
 * Observable for bookmark of a broadcast.
 *
 */
class BroadcastBookmarkObservable(context: Context, private val broadcast: Broadcast) : BookmarkObservable<Bookmark<Broadcast>>(context) {

    /**
     * The branches are checked in order and the first match wins. A locked or blacked-out broadcast
     * gets no bookmark even if it is online, watched or catch-up.
     */
    protected override fun fetchBookmark(): Bookmark<Broadcast>? {
        return when {
            broadcast.isLocked || broadcast.isBlackout -> {
                // For locked or blacked-out programs don't create a bookmark.
                null
            }

            broadcast.isLive -> {
                createPlaybackBookmark()
            }

            broadcast.hasEnded() -> {
                createCatchupBookmark(broadcast)
            }

            broadcast.isOnAir() -> {
                createLiveBookmark(broadcast)
            }

            else -> null
        }
    }

    override val contentItem: ContentItem
        get() = broadcast

    override val itemId: String?
        get() = broadcast.programId

    private fun createPlaybackBookmark(): Bookmark<Broadcast>? {
        // A bookmark is built only when timeout is greater than zero. Zero or a negative value
        // returns null.
        val position = timeout
        return if (position > 0) {
            Bookmark<Broadcast>(broadcast, null, broadcast.duration, position, 0)
        } else {
            null
        }
    }

    private fun createCatchupBookmark(broadcast: Broadcast): Bookmark<Broadcast>? {
        // Both flags must be set and the position must be positive. Otherwise this returns null.
        if (broadcast.isCatchupTv && broadcast.isRestartTv) {
            val position = timeout
            if (position > 0) {
                return Bookmark<Broadcast>(broadcast, null, broadcast.duration, position, 0)
            }
        }
        return null
    }

    private fun createLiveBookmark(broadcast: Broadcast): Bookmark<Broadcast> {
        // This is always non-null, so a broadcast with catch-up available but not online or
        // watched always gets a bookmark.
        return LiveBookmark<Broadcast>(broadcast.start, broadcast.startTime)
    }
}
