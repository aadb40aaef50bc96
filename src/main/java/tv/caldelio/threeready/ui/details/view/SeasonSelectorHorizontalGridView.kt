/*
 * Horizontal grid that remembers which descendant last held focus and sends focus back to it.
 * requestChildFocus records each newly focused descendant, and the focus listener forwards focus
 * that lands on the grid itself to that descendant, or to the first child if none was recorded.
 * When shouldHandleFocusables is set and a non-empty downward focus search reaches the unfocused
 * grid, addFocusables replaces every candidate already collected with just the remembered child
 * and the grid itself.
 */
package tv.caldelio.threeready.ui.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import java.util.ArrayList

class SeasonSelectorHorizontalGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle) {

    /**
     * The last focused child of the grid.
     */
    var lastFocusedChild: View? = null

    /**
     * If the focusables can be controlled.
     */
    var shouldHandleFocusables = false

    init {
        initFocusBehavior()
    }

    private fun onFocusGained(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (lastFocusedChild == null) {
                lastFocusedChild = getChildAt(0)
            }
            lastFocusedChild?.requestFocus()
        }
    }

    private fun requestViewFocus(view: View) {
        view.requestFocus()
    }

    private fun initFocusBehavior() {
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus -> onFocusGained(view, hasFocus) }
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
    }

    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        if (direction == FOCUS_DOWN && !hasFocus() && views.isNotEmpty() && shouldHandleFocusables) {
            views.clear()
            if (lastFocusedChild == null) {
                lastFocusedChild = getChildAt(0)
            }
            lastFocusedChild?.let {
               views.add(it)
            }
            views.add(this)
            // The request runs after the current focus search; onFocusGained then forwards the
            // focus from the grid to lastFocusedChild.
            post { requestViewFocus(this) }
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        lastFocusedChild = focused
        super.requestChildFocus(child, focused)
    }

}
