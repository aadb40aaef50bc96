/*
 * Decides whether content is blocked by comparing its ParentalRating with the configured level and
 * the enabled switch. Adult-flagged ratings are blocked whenever the control is enabled,
 * regardless of level. Only enable() and disable() notify listeners; assigning level does not.
 */
package parental

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.pc.model.ParentalRating

class ParentalControl : Component {
    interface ParentalControlListener {
        fun onChanged()
    }

    private val listeners: ArrayList<ParentalControlListener> = ArrayList()

    var level : ParentalRating.ContentRating = ParentalRating.ContentRating.FSK0
    var enabled : Boolean = true
        /**
         * Notifies on every assignment, even when the value is unchanged, so calling enable()
         * twice fires onChanged twice.
         */
        private set(value) {
            field = value
            notifyListeners()
        }

    private fun notifyListeners() {
        listeners.forEach(ParentalControlListener::onChanged)
    }

    /**
     * A null listener is ignored. Adding the same listener twice makes it fire twice, and one
     * remove call leaves one copy in place.
     */
    fun addListener(parentalControlListener: ParentalControlListener?) {
        parentalControlListener?.let { listeners.add(it) }
    }

    fun removeListener(parentalControlListener: ParentalControlListener) {
        listeners.remove(parentalControlListener)
    }

    /**
     * Ignore adult and parental control rating.
     */
    fun disable() { enabled = false }

    /**
     * Respect adult and parental control rating.
     */
    fun enable() { enabled = true }

    /**
     * When disabled, every rating is allowed. When enabled, adult ratings are blocked, and other
     * ratings are blocked only if their ordinal exceeds level's ordinal. For example, a rating
     * with a higher ordinal than level is blocked until disable() is called.
     */
    fun isRatingBlocked(parentalRating: ParentalRating): Boolean = when {
        parentalRating.adult -> enabled
        parentalRating.contentRating.ordinal <= level.ordinal -> false
        else -> enabled
    }

    fun isBlocked(item: BaseContentItem?): Boolean = when (item) {
        null -> false
        else -> isRatingBlocked(item.parentalRating)
    }

    /**
     * Requires both a block and an FSK18 rating with the adult flag; an adult-flagged rating below
     * FSK18 is not counted here.
     */
    fun isAdultBlocked(item: BaseContentItem?): Boolean = when (item) {
        null -> false
        else -> isRatingBlocked(item.parentalRating) && isAdultOnly(item)
    }

    fun isAdultOnly(item: BaseContentItem): Boolean =
        item.parentalRating.contentRating == ParentalRating.ContentRating.FSK18 &&
            item.parentalRating.adult

    companion object {
        val TAG: String = LogTag.tagFor(ParentalControl::class.java)
    }
}
