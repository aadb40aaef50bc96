package tv.caldelio.threeready.ui.gridepg.grid.view

import android.view.View
import android.view.ViewGroup
import java.util.LinkedList
import java.util.Queue

/**
 * Pools EPG_grid broadcast views.
 */
class BroadcastViewPool {

    /**
     * Views which can be reused for painting the next frame.
     */
    private val scrapViews = ArrayList<View>()

    /**
     * Views recycled during the current frame, detached when the pending views are flushed.
     */
    private val detachedViews: Queue<View> = LinkedList()

    /**
     * List of recycled single broadcast views that were finished for the current frame.
     */
    private val recycledSingleViews: Queue<BroadcastView> = LinkedList()

    /**
     * List of recycled single broadcast views that will be rebinded next frame.
     */
    private val pendingSingleViews: Queue<BroadcastView> = LinkedList()

    /**
     * List of recycled multi broadcast views that were finished for the current frame.
     */
    private val recycledMultiViews: Queue<BroadcastView> = LinkedList()

    /**
     * List of recycled multi broadcast views that will be rebinded next frame.
     */
    private val pendingMultiViews: Queue<BroadcastView> = LinkedList()

    /**
     * Detach all the views and remove them from the certain queue.
     */
    private fun detachAndClear(queue: Queue<out View>) {
        detachFromParents(queue)
        queue.clear()
    }

    /**
     * Detach all the views from their current parent.
     */
    private fun detachFromParents(queue: Queue<out View>) {
        queue.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    /**
     * Recycle a view.
     */
    fun recycleBroadcastView(view: BroadcastView, viewType: Int) {
        when (viewType) {
            // Any other viewType is ignored and the view is not pooled. Both double types share
            // one multi pool.
            ViewType.TYPE_SINGLE -> pendingSingleViews += view
            ViewType.TYPE_DOUBLE_FIRST, ViewType.TYPE_DOUBLE_SECOND -> pendingMultiViews += view
        }
    }

    /**
     * Recycles a view to be reused at later point.
     *
     * @param view The view to add to the trash list.
     */
    fun recycleView(view: View) {
        // The view stays attached to its parent until flushPendingViews runs.
        detachedViews += view
    }

    /**
     * @return The views which should be reused at later point.
     */
    fun getDetachedViews(): Queue<View> {
        // Returns the live queue, not a copy, so callers see later changes.
        return detachedViews
    }

    /**
     * @return A single view which can be reused or null.
     */
    fun getRecycledSingleView(): BroadcastView? {
        // Returns null when nothing was flushed since the last frame.
        return if (recycledSingleViews.isEmpty()) null else recycledSingleViews.remove()
    }

    /**
     * @return The scrap view of the given position to reuse.
     *
     * @param position The position of the scrap view requested.
     */
    fun getScrapView(position: Int): View? {
        if (scrapViews.isNotEmpty()) {
            val scrapViewCount = scrapViews.size
            // Wraps the position into range, e.g. with 3 scrap views position -1 gives index 2 and
            // position 4 gives 1. Position must be at least -scrapViewCount.
            return scrapViews.removeAt((position + scrapViewCount) % scrapViewCount)
        }
        return null
    }

    /**
     * @return A list of views which can be reused for painting next frame.
     */
    fun getScrapViews() = scrapViews

    /**
     * @return A multi view which can be reused or null.
     */
    fun getRecycledMultiView(): BroadcastView? {
        return if (recycledMultiViews.isEmpty()) null else recycledMultiViews.remove()
    }

    /**
     * Move the finished views to be used for next frame.
     */
    fun flushPendingViews() {
        // The views must be copied out before detachAndClear empties these queues. The same view
        // objects are then detached, so every reusable view has no parent.
        scrapViews += detachedViews

        recycledSingleViews += pendingSingleViews
        recycledMultiViews += pendingMultiViews

        detachAndClear(detachedViews)
        detachAndClear(pendingSingleViews)
        detachAndClear(pendingMultiViews)
    }

    /**
     * Keys for recycleBroadcastView.
     */
    object ViewType {
        /**
         * Normal broadcast view.
         */
        const val TYPE_SINGLE = 0

        /**
         * The first view for a multi broadcast.
         */
        const val TYPE_DOUBLE_FIRST = 1

        /**
         * The second view for a multi broadcast.
         */
        const val TYPE_DOUBLE_SECOND = 2
    }
}
