package viewcontrol

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.tv.model.TvChannel

/**
 * Holds the channels offered on the view control page and counts the selected ones (a channel is
 * selected while isSubscribed() is true; the cards toggle it with setHidden). The selection page
 * registers itself as listener; the channel cards report changes and refusals through it.
 */
class ViewControlSelectionManager : Component {
    private var items: List<TvChannel> = emptyList()
    private var totalCount = 0
    private var maxCount = NO_LIMIT
    private var listener: SelectionListener? = null

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    /**
     * Takes the channels of the page's module; other item types are left out.
     */
    fun setItems(items: List<*>) {
        this.items = items.filterIsInstance<TvChannel>()
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * A negative value (no configured maximum) means no limit.
     */
    fun setMaxCount(maxCount: Long) {
        this.maxCount = if (maxCount < 0) NO_LIMIT else maxCount.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    fun getMaxCount(): Int = maxCount

    /**
     * The most channels that can be selected: the maximum, or the number of channels on the page
     * when there are fewer or no maximum is set.
     */
    fun getLimit(): Int = minOf(maxCount, maxOf(totalCount, items.size))

    fun getSelectedChannels(): List<TvChannel> = items.filter { it.isSubscribed() }

    fun getSelectedCount(): Int = items.count { it.isSubscribed() }

    fun onSelectionChanged() {
        listener?.onSelectionChanged()
    }

    fun showSelectionLimitReached() {
        listener?.onLimitReached()
    }

    companion object {
        private const val NO_LIMIT = Int.MAX_VALUE
    }
}
