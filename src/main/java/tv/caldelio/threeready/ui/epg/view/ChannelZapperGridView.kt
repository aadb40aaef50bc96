/*
 * Lays out channel items in a horizontal leanback grid and draws each one whose center is off the
 * window alignment position shifted sideways by a fixed offset. The alignment position comes from
 * the view width and the leanback alignment settings. A selection listener is registered on attach
 * and removed on detach, and it clears the selected flag of the previously selected holder.
 * onFinishInflate sets spacing, alignment and the offset, so it must run before drawing uses
 * itemOffset.
 */
package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

import app.resources6.R

import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter

import kotlin.math.roundToInt

class ChannelZapperGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle) {
    /**
     * Zero until onFinishInflate loads the dimension, so nothing is shifted before that.
     */
    private var itemOffset = 0
    private val selectionListener: OnChildViewHolderSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, itemViewHolder: RecyclerView.ViewHolder?, position: Int, id: Int) {
            super.onChildViewHolderSelected(parent, itemViewHolder, position, id)
            // Clears only the selected flag of the old holder; nothing here sets it on the new
            // one.
            selectedViewHolder?.itemView?.isSelected = false
            selectedViewHolder = itemViewHolder
        }
    }

    private fun getWindowAlignmentPosition(): Int {
        // For example, width 1000, percent 50 and offset 0 give position 500.
        return (width * windowAlignmentOffsetPercent / 100F).roundToInt() + windowAlignmentOffset
    }

    // Children before the alignment position are shifted right, children after it left.
    private fun getChildOffset(child: View): Int {
        // A child with left 600 and width 120 has center 660, so diff is -160 and the result is
        // +itemOffset; a center of exactly 500 gives 0.
        val diff: Int = getWindowAlignmentPosition() - (child.left + child.width / 2)
        return when {
            diff == 0 -> 0
            diff < 0 -> itemOffset
            else -> -itemOffset
        }
    }

    private fun isOffsetChild(child: View): Boolean {
        return getChildOffset(child) != 0
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // The child at the alignment position is drawn without translation.
        if (!isOffsetChild(child)) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // Save and restore keep the translation from leaking into the following children.
        canvas.save()
        canvas.translate(getChildOffset(child).toFloat(), 0f)
        val result: Boolean = super.drawChild(canvas, child, drawingTime)
        canvas.restore()
        return result
    }

    private var selectedViewHolder: RecyclerView.ViewHolder? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // New children take the grid's current activated state.
        child.isActivated = isActivated
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnChildViewHolderSelectedListener(selectionListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnChildViewHolderSelectedListener(selectionListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The grid itself does not take focus.
        isFocusable = false

        setWindowAlignment(WINDOW_ALIGN_NO_EDGE)

        setItemSpacing(resources.getDimensionPixelOffset(R.dimen.tv_program_guide_channel_zapper_channel_spacing))

        itemOffset = resources.getDimensionPixelOffset(R.dimen.tv_program_guide_item_offset)
    }

    /**
     * Accepts only a PresenterAdapter and passes it to setAdapter; null is allowed.
     */
    fun setItemAdapter(adapter: PresenterAdapter?) {
        super.setAdapter(adapter)
    }
}
