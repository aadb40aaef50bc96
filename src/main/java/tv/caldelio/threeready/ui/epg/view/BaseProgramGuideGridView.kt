/*
 * A leanback vertical grid for the program guide that tracks the selected row and keeps the
 * isSelected flag on item views in step with it. While the view is attached to a window, a
 * child-selection listener forwards each selection to onSelectedPositionChanged. That method
 * records the position and holder and moves the selected flag from the old item view to the new
 * one. When a card view is added or takes focus while scrolling is idle at the selected position,
 * it is marked selected and its presenter holder applies its unfocused layout. Subclasses override
 * onSelectedPositionChanged to run their own work after this bookkeeping.
 */
package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import app.resources6.R
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.epg.presenter.TvProgramGuideCardPresenter
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.view.ResizableCardView

/**
 * Base class for vertical grid program guide.
 * Contains logic for selection and de-selection.
 *
 */
open class BaseProgramGuideGridView : VerticalGridView {

    /**
     * Starts at -1 so the first selection, even at position 0, is never treated as a repeat.
     */
    var lastSelectedPosition = -1
    /**
     * Holder whose item view currently carries isSelected; its flag is cleared when a different
     * position is selected.
     */
    var selectedViewHolder: ViewHolder? = null

    /**
     * Routes every grid selection callback through onSelectedPositionChanged, so subclass
     * overrides receive it too.
     */
    private var childSelectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            super.onChildViewHolderSelected(parent, child, position, subposition)
            onSelectedPositionChanged(child, position)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        windowAlignment = WINDOW_ALIGN_NO_EDGE
        setItemSpacing(resources.getDimensionPixelSize(R.dimen.program_guide_item_spacing))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered only while attached and removed again in onDetachedFromWindow, so a detached
        // grid gets no selection callbacks.
        addOnChildViewHolderSelectedListener(childSelectionListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeOnChildViewHolderSelectedListener(childSelectionListener)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)

        // New children take on the grid's activated state.
        child.isActivated = isActivated

        val childViewHolder = getChildViewHolder(child)
        // Applies only while idle, to a ResizableCardView bound at selectedPosition; for example,
        // a recycled card rebound to the selected position after scrolling stops is selected
        // again.
        if (scrollState == SCROLL_STATE_IDLE
            && childViewHolder != null
            && childViewHolder.layoutPosition == selectedPosition
            && childViewHolder.itemView is ResizableCardView
        ) {
            child.isSelected = true

            notifyCardSelected(childViewHolder)
        }
    }

    override fun requestChildFocus(child: View, focused: View) {
        super.requestChildFocus(child, focused)

        // Same check as onViewAdded, run again when focus moves into a child.
        val childViewHolder = getChildViewHolder(child)
        if (scrollState == SCROLL_STATE_IDLE
            && childViewHolder != null
            && childViewHolder.layoutPosition == selectedPosition
            && childViewHolder.itemView is ResizableCardView
        ) {
            child.isSelected = true

            notifyCardSelected(childViewHolder)
        }
    }

    /**
     * Notify the presenter about the selection.
     */
    private fun notifyCardSelected(viewHolder: ViewHolder?) {
        // Unchecked cast: every holder passed here must be a PresenterAdapter.PresenterViewHolder,
        // otherwise a ClassCastException is thrown.
        val presenterHolder: PresenterAdapter.PresenterViewHolder =
            viewHolder as PresenterAdapter.PresenterViewHolder
        val presenterViewHolder = presenterHolder.viewHolder

        // Only program guide card holders get their layout changed; other holders are left as they
        // are.
        if (presenterViewHolder is TvProgramGuideCardPresenter.ViewHolder) {
            presenterViewHolder.applyUnfocusedLayout()
        }
    }

    /**
     * Called when the selected item changes.
     *
     * @param child View holder that is selected.
     * @param position Position of the newly selected item.
     */
    open fun onSelectedPositionChanged(child: ViewHolder?, position: Int) {
        // A repeated callback for the same position is logged and ignored, so the selected flags
        // stay as they are.
        if (lastSelectedPosition == position) {
            Log.d(TAG, "Already selected position : $position")
            return
        }

        Log.d(TAG, "Selected position changed : $position")
        lastSelectedPosition = position
        // The old holder is cleared before the new one is stored, so one tracked view holds the
        // flag; a null child simply leaves none selected.
        selectedViewHolder?.itemView?.isSelected = false
        selectedViewHolder = child
        child?.itemView?.isSelected = true

    }

    companion object {
        val TAG = LogTag.tagFor(BaseProgramGuideGridView::class.java)
    }
}
