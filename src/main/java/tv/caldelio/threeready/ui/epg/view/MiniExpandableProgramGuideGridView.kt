/*
 * Extends the program guide grid with an expanded or collapsed state that fades every row except
 * the selected one. Each fade method cancels the running animator and starts a new ValueAnimator
 * between 1 and 0. Its update listener calls updateChildAlpha, which keeps the selected child
 * fully opaque and gives every other child the animator's current value. The same alpha pass runs
 * again when a child is added or the selection changes, so new or newly unselected rows take on
 * the current fade level. The view starts collapsed because the initializer calls fadeOut without
 * animation.
 */
package tv.caldelio.threeready.ui.epg.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.resources6.R
import tv.caldelio.threeready.ui.epg.presenter.TvProgramGuideCardPresenter
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.utils.AnimationUtils2

/**
 * Program guide grid view extended with expand and collapse functionality.
 * The guide can be faded in / out in case of expanding or collapsing.
 */
class MiniExpandableProgramGuideGridView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseProgramGuideGridView(context, attrs, defStyle) {

    // Changed only by fadeOut and fadeIn; the immediate variants change alpha but leave this flag
    // alone.
    private var expanded = false

    // The single fade animator, replaced on each fade call; updateChildAlpha reads its animated
    // value as the alpha.
    private var animator: ValueAnimator? = null

    init {
        // With duration 0 the animator jumps straight to 0, so unselected rows start invisible.
        fadeOut(false)
    }

    /**
     * Fade out the mini guide.
     */
    fun fadeOut(animate: Boolean) {
        expanded = false

        stopScroll()

        AnimationUtils2.cancel(animator)
        animator = ValueAnimator.ofFloat(1f, 0f)
        animator?.apply {
            addUpdateListener { updateChildAlpha() }
            setupEndValues()
            // When animate is false the duration is 0 and the value reaches its end at once;
            // otherwise the fade duration is read from resources.
            duration = if (animate) resources.getInteger(R.integer.program_guide_fade_duration).toLong() else 0
            start()
        }
    }

    /**
     * Fade in the mini guide.
     */
    fun fadeIn(animate: Boolean) {
        expanded = true

        AnimationUtils2.cancel(animator)
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.apply {
            addUpdateListener { updateChildAlpha() }
            setupEndValues()
            duration = if (animate) resources.getInteger(R.integer.program_guide_fade_duration).toLong() else 0
            start()
        }
    }

    /**
     * Fade out the program guide immediately.
     */
    fun fadeOutImmediately() {
        // Unlike fadeOut, this neither clears expanded nor stops scrolling.
        AnimationUtils2.cancel(animator)
        animator = ValueAnimator.ofFloat(1f, 0f)
        animator?.apply {
            addUpdateListener { updateChildAlpha() }
            setupEndValues()
            duration = 0
            start()
        }
    }

    /**
     * Fade in the program guide immediately.
     */
    fun fadeInImmediately() {
        // Unlike fadeIn, this leaves expanded unchanged.
        AnimationUtils2.cancel(animator)
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.apply {
            addUpdateListener { updateChildAlpha() }
            setupEndValues()
            duration = 0
            start()
        }
    }

    fun isExpanded() = expanded

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels any running fade after the base class has removed its selection listener.
        AnimationUtils2.cancel(animator)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Gives a newly added row the current fade alpha at once.
        updateChildAlpha()
    }

    /**
     * Change visibility state of the channel logos.
     */
    fun setChannelLogoVisibleState(isVisible: Boolean) {
        // Works only on the tracked selected holder and returns without change if none is set or
        // it has no inner holder.
        val presenterHolder = selectedViewHolder as PresenterAdapter.PresenterViewHolder? ?: return
        val viewHolder = presenterHolder.viewHolder?: return
        if (viewHolder is TvProgramGuideCardPresenter.ViewHolder) {
            // The channel logo and the gradient are always shown or hidden together.
            viewHolder.channelLogoView.visibility = if(isVisible) View.VISIBLE else View.GONE
            viewHolder.gradientView.visibility = if(isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onSelectedPositionChanged(child: ViewHolder?, position: Int) {
        super.onSelectedPositionChanged(child, position)

        // Runs the alpha pass again so the new row becomes opaque and the previous one drops to
        // the current fade value.
        updateChildAlpha()
    }

    private fun updateChildAlpha() {
        // Without an animator, children keep their present alpha.
        val curAnimator = animator?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Compares against the grid's selectedPosition; for example, at an animated value of
            // 0.4 during fadeOut, the selected row stays at 1 while the others get 0.4.
            if (getChildAdapterPosition(child) == selectedPosition) {
                child.alpha = 1f
            } else {
                // The cast holds because every animator here is built with ofFloat.
                child.alpha = curAnimator.animatedValue as Float
            }
        }
    }
}
