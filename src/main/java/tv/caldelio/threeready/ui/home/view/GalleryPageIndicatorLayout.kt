package tv.caldelio.threeready.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

/**
 * Page indicator represented by at most 5 dots.
 * When the currently selected page index is 0, the first dot is selected; when it is 1, the second dot is selected etc.
 * While the selected page is between the first 2 and the last 2 page positions, the middle dot stays selected.
 * The indicator will contain only 5 dots when the number of pages is at least 5. When the number of pages is lower than 5,
 * the indicator will contain as many dots as the number of pages.
 */
class GalleryPageIndicatorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the same views, in the same order, as this layout's children, so a dot index is also a
     * child index.
     */
    private val dots: MutableList<GalleryPageIndicatorDotView> = ArrayList()
    private var pageCount = 0
    private var currentPage = 0

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Enable only the dot that is "currently"(after the dots change positions the currently selected could be different) selected and disable the rest.
     */
    private fun updateDotStates() {
        // No dots exist while the page count is one or less, since the indicator is hidden then
        // and addDots never runs.
        if (dots.isEmpty()) return

        val currentDotViewPosition = getCurrentDotViewPosition()
        for ((i, dot) in dots.withIndex()) {
            // Exactly one dot is enabled at a time.
            dot.isEnabled = (i == currentDotViewPosition);
        }
    }

    /**
     * Add a dot view for each page.
     */
    private fun addDots(){
        for (i in 0 until pageCount) {
            // At most MAX_DOTS dots are created, however many pages there are.
            if (i>= MAX_DOTS){
                break
            }

            val dotView = GalleryPageIndicatorDotView(context)
            dots += dotView
            addView(dotView)
        }
    }

    /**
     * Disable the currently selected dot.
     */
    private fun disableCurrentDot() {
        // Dot index equals child index because only dots are ever added as children.
        getChildAt(getCurrentDotViewPosition()).isEnabled = false;
    }

    /**
     * Update the visual position and the selected dot.
     */
    private fun resetSelection() {
        disableCurrentDot()
        resetToFirstDot()
    }


    /**
     * Change the selection to the first dot.
     */
    private fun resetToFirstDot() {
        getChildAt(0).isEnabled = true;
        currentPage = 0
    }

    /**
     * Determines the position of the currently selected dot(the last page corresponds to the fifth dot).
     */
    private fun getCurrentDotViewPosition(): Int{
        val offset = pageCount- MAX_DOTS

        // With fewer dots than MAX_DOTS there is one dot per page, so the page index is the dot
        // index.
        if(dots.size < MAX_DOTS){
            return currentPage
        }

        // Example with 8 pages: offset is 3, so pages 0 and 1 map to dots 0 and 1, pages 6 and 7
        // map to dots 3 and 4, and pages 2 to 5 keep the middle dot.
        if (currentPage < (pageCount - offset)/2) {
            return currentPage
        }

        if (currentPage > (pageCount + offset)/2) {
            return currentPage - offset
        }

        return 2
    }

    /**
     * Checks if the dots need to be refreshed and resets the page indicator.
     */
    private fun refreshDots() {
        // Dots are created once per page count. Later calls with the same count keep the existing
        // dots and move the selection back to page 0.
        if (dots.size != 0) {
            resetSelection();
        } else {
            addDots()
        }
    }

    /**
     * Update the total page count of the gallery and update the indicator accordingly.
     */
    fun setPageCount(pageCount: Int) {
        // A different page count drops the old dots, so refreshDots adds one per new page.
        if (pageCount != this.pageCount) {
            removeAllViews()
            dots.clear()
            currentPage = 0
        }
        this.pageCount = pageCount;
        // With zero or one page the indicator is hidden and no dots are added.
        if (pageCount <= 1) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE;
            refreshDots()
        }
    }

    /**
     * Update the selected page and move the indicator to the correct position.
     *
     * @param position The selected page.
     */
    fun setCurrentPage(position: Int) {
        if (position < 0) return

        // setPageCount must have set a nonzero count first, otherwise the modulo throws
        // ArithmeticException.
        currentPage = position % pageCount
        updateDotStates()
    }

    companion object {
        private const val MAX_DOTS = 5
    }
}
