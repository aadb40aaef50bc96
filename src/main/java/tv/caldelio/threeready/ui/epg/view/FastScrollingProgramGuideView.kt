/*
 * Switches a program guide between its normal grid and a compact time selector while an up or down
 * key is held. dispatchKeyEvent times repeated up/down presses and calls startFastScrolling once
 * two seconds have passed, and releasing any key posts a runnable that ends it. Starting fades the
 * grid out and hands focus to the scrolling view, where each key step changes the selected hour;
 * ending loads programs at that hour, refreshes, returns focus to the grid and fades it back in.
 * The fastScrolling flag guards both transitions, and the grid's scroll listener feeds the
 * selected broadcast's start into the scrolling view only while that flag is set.
 */
package tv.caldelio.threeready.ui.epg.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import app.resources6.R
import kotlin.jvm.JvmOverloads
import java.util.concurrent.TimeUnit
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener

/**
 * Grid view which handles fast scrolling on the grid.
 */
class FastScrollingProgramGuideView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0,
                                                              defStyleRes: Int = 0)
    : MiniExpandableProgramGuideView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Time of the first up/down ACTION_DOWN in the current hold, or 0 when no hold is being timed;
     * key repeats leave it unchanged, so the two-second test measures from the first press.
     */
    private var lastKeyDownTime: Long = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val broadcast = selectedBroadcast
            if (broadcast != null && fastScrolling) {
                val broadcastStart = broadcast.start
                // A start of -1 is replaced by the current time before it is passed on, and
                // setTime then moves the value to the next full hour.
                binding?.scrollingView?.setTime(if (broadcastStart == -1L) System.currentTimeMillis() else broadcastStart)
            }
        }
    }

    /**
     * dispatchKeyEvent removes this on every ACTION_DOWN and re-posts it on ACTION_UP, so at most
     * one copy is pending at a time.
     */
    private val resetFastScrollingRunnable = Runnable { resetAndEndFastScrolling() }

    /**
     * Reset the key down time and end the fast scrolling.
     */
    private fun resetAndEndFastScrolling() {
        lastKeyDownTime = 0
        endFastScrolling()
    }

    /**
     * Show fast scrolling view instead of the program grid.
     */
    private fun startFastScrolling() {
        // Key repeats after the two-second mark call this again and again; the guard keeps the
        // fade and focus change from restarting.
        if (fastScrolling) {
            return
        }

        fastScrolling = true

        // Fade out the program guide.
        val fadeOut = programGuideGridFadeOutAnimator
        fadeOut.setDuration(context.resources.getInteger(R.integer.animation_duration_fast).toLong())
        fadeOut.start()

        // Show fast scrolling view.
        binding?.scrollingView?.visibility = VISIBLE
        // Focus the fast scrolling view.
        binding?.scrollingView?.requestFocus()
    }

    /**
     * Hide fast scrolling view, show program grid.
     * Load the new programs at the fast scrolled time.
     */
    private fun endFastScrolling() {
        // Runs after every key release, including releases that never started fast scrolling; for
        // those the guard leaves only the key-time reset in effect.
        if (!fastScrolling) {
            return
        }

        // Get the new program for the fast scrolled time.
        binding?.scrollingView?.let { loadProgramsAt(it.getTime()) }

        // loadProgramsAt is the override below, which writes the time back into the scrolling view
        // and moves it to the next full hour. Example: a chosen 15:00 loads programs at 15:00, and
        // the scrolling view then holds 16:00.
        onRefresh()
        binding?.gridView?.requestFocus()
        fastScrolling = false

        // Fade in the program guide.
        val fadeIn = programGuideGridFadeInAnimator
        fadeIn.setDuration(context.resources.getInteger(R.integer.animation_duration_fast).toLong())
        fadeIn.start()

        // Hide fast scrolling view, show program grid.
        binding?.scrollingView?.visibility = GONE
    }

    /**
     * The scrolling view stands in for the title, subtitle, icon and badge so only the channel is
     * shown, and a focused grid is hidden at once; handlePendingKeyClick restores these views.
     */
    private fun bindChannel(channel: TvChannel) {
        val binding = binding ?: return
        binding.scrollingView.setChannel(channel)
        binding.scrollingView.visibility = VISIBLE
        binding.titleView.visibility = GONE
        binding.subtitleView.visibility = GONE
        binding.iconView.visibility = GONE
        binding.badgeView.visibility = GONE
        if (isGridFocused == true) {
            binding.gridView.fadeOutImmediately()
        }
    }

    /**
     * Undoes bindChannel: the info views come back unless the grid has focus, in which case the
     * grid is faded in instead. A null isGridFocused counts as not focused, and the superclass
     * handling runs last.
     */
    override fun handlePendingKeyClick() {
        val binding = binding
        if (binding != null) {
            binding.scrollingView.visibility = GONE
            val gridFocused = isGridFocused ?: false
            binding.titleView.visibility = if (gridFocused) GONE else VISIBLE
            binding.subtitleView.visibility = if (gridFocused) GONE else VISIBLE
            binding.iconView.visibility = if (gridFocused) GONE else VISIBLE
            binding.badgeView.visibility = if (gridFocused) GONE else VISIBLE

            if (gridFocused) {
                this.binding?.gridView?.fadeInImmediately()
            }
        }
        super.handlePendingKeyClick()
    }

    /**
     * Any call to loadProgramsAt on this view also keeps the scrolling view's time in step, with
     * -1 again standing for the current time.
     */
    override fun loadProgramsAt(time: Long) {
        super.loadProgramsAt(time)
        // Set the new time on the fast scrolling view.
        binding?.scrollingView?.setTime(if (time == -1L) System.currentTimeMillis() else time)
    }

    /**
     * Each read builds a new animator: it cancels the one stored in the view tag if it is still
     * running, hides the channel logos, and stores itself in the tag so the next fade can cancel
     * it. The logos come back only when this fade-in ends.
     */
    private val programGuideGridFadeInAnimator: Animator
        get() {
            val animator: ObjectAnimator? = getTag(R.integer.program_guide_custom_animator) as? ObjectAnimator
            if (animator?.isRunning == true) {
                animator.cancel()
            }

            binding?.gridView?.setChannelLogoVisibleState(false)
            val fadeAnimator = ObjectAnimator.ofFloat(binding?.gridView, ALPHA, 0f, 1f)
            setTag(R.integer.program_guide_custom_animator, fadeAnimator)
            fadeAnimator.addListener(object : CancellableAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    binding?.gridView?.setChannelLogoVisibleState(true)
                }
            })
            return fadeAnimator
        }

    /**
     * Same tag handling as the fade-in, but no listener is added, so the logos stay hidden until a
     * later fade-in ends.
     */
    private val programGuideGridFadeOutAnimator: Animator
        get() {
            val animator: ObjectAnimator? = getTag(R.integer.program_guide_custom_animator) as? ObjectAnimator
            if (animator?.isRunning == true) {
                animator.cancel()
            }

            binding?.gridView?.setChannelLogoVisibleState(false)
            val fadeAnimator = ObjectAnimator.ofFloat(binding?.gridView, ALPHA, 1f, 0f)
            setTag(R.integer.program_guide_custom_animator, fadeAnimator)
            return fadeAnimator
        }

    /**
     * Handle scrolling buttons to start fast scrolling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when {
            event.action == KeyEvent.ACTION_DOWN -> {
                // Every key press cancels a pending reset, so a release followed by another press
                // before the runnable runs keeps the current state.
                handler.removeCallbacks(resetFastScrollingRunnable)

                when(event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // The first up/down press stamps the time and repeats keep that stamp.
                        // Example: first press at 1000 ms, a repeat at 2900 gives 2900 - 2000 =
                        // 900, not past 1000; a repeat at 3500 gives 1500 and starts fast
                        // scrolling.
                        if (lastKeyDownTime == 0L) {
                            lastKeyDownTime = System.currentTimeMillis()
                        }

                        // Start fast scrolling after 2s "long click".
                        if (System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(2) > lastKeyDownTime) {
                            startFastScrolling()
                        }
                    }
                }
            }

            // Any key release, not only up or down, ends fast scrolling and clears the stamp
            // through the posted runnable.
            event.action == KeyEvent.ACTION_UP -> {
                val handler = handler
                handler.removeCallbacks(resetFastScrollingRunnable)
                handler.post(resetFastScrollingRunnable)
            }
        }
        // The event is passed on in every case, so the grid or the focused scrolling view still
        // handles the press itself.
        return super.dispatchKeyEvent(event)
    }

    /**
     * With animation, bindChannel shows the scrolling view in place of the info views and a
     * pending key click is scheduled; without it, only the scrolling view's channel is updated
     * before the superclass handling.
     */
    override fun onChannelSelectionChanged(channel: TvChannel, animate: Boolean) {
        when {
            animate -> {
                bindChannel(channel)
                schedulePendingKeyClick()
            }
            else -> {
                binding?.scrollingView?.setChannel(channel)
                super.onChannelSelectionChanged(channel, animate)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val binding = binding?:return
        // Paired with the removal in onDetachedFromWindow, so the listener is added once for each
        // attach.
        binding.gridView?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val binding = binding?:return
        binding.gridView?.removeOnScrollListener(scrollListener)
    }
}
