/*
 * Vertical container for a RecyclerView that becomes activated while any child holds focus and
 * loses activation when focus search leaves the list. It records the last focus search result and
 * lets a caller supply a shared RecycledViewPool.
 */
package tv.caldelio.threeready.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecordingStripeBinding
import kotlin.jvm.JvmOverloads

/**
 * Custom view that contains a RecyclerView and it applies proper focus to it's selected child
 *
 */
class StripeModuleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding = RecordingStripeBinding.inflate(LayoutInflater.from(this.context), this)
    var lastFocusedChild: View? = null

    init {
        orientation = VERTICAL;
        binding.recyclerView.setHasFixedSize(true)
    }

    var recyclerViewPool: RecyclerView.RecycledViewPool?
        get() = binding.recyclerView.recycledViewPool
        set(viewPool) {
            binding.recyclerView.setRecycledViewPool(viewPool)
        }

    /**
     * Never returns null: if no next view is found, the current view is returned, though
     * lastFocusedChild still records the null result.
     */
    override fun focusSearch(focused: View, direction: Int): View {
        val child = super.focusSearch(focused, direction)

        if (binding.recyclerView.indexOfChild(child) == -1) {
            dispatchSetActivated(false)
            isActivated = false
        }

        lastFocusedChild = child
        return child ?: focused
    }

    override fun requestChildFocus(child: View, focused: View) {
        // Activation is set before the focus change goes up to the parent.
        isActivated = true
        dispatchSetActivated(true)
        super.requestChildFocus(child, focused)
    }

    fun setStripeHeight(height: Int) {
        layoutParams.height = height
    }

}
