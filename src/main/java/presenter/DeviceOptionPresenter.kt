/*
 * Renders device profiles as leanback cards. For a profile whose supports check fails, it reveals
 * a remove option once the card has stayed selected. Selecting a card cancels any earlier pending
 * reveal and shows the overlay. It then posts a runnable that, after DELAY_MS, applies theme
 * colours, shows the details view and runs two animators: one for the remove text alpha and one
 * for the overlay height. Only one reveal can wait at a time, because the pending runnable is
 * shared across all holders. Unbinding restores a holder's collapsed look and drops the pending
 * reveal if it belongs to that item.
 */
package presenter

import app.devices.DeviceProfile
import app.resources6.R
import app.binding.DetailedCardBinding
import app.theme.ThemePrefs
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.ui.aone.utils.getDeviceLayoutId
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class DeviceOptionPresenter(
    context: Context, private val deviceOptionSelectionListener: DeviceOptionSelectionListener
) : BaseItemPresenter<DeviceOptionPresenter.ViewHolder, DeviceProfile>(context) {

    private val textResolver = Components.get(Translator::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the single reveal runnable waiting on mainHandler, together with the id of the item it
     * was posted for; onUnbind compares that id to decide whether to cancel it.
     */
    private var pendingAction: Pair<Runnable?, String> = Pair(null, "")

    /**
     * Sets the card's collapsed colours and remove label once, at construction; the reset methods
     * bring back that look after the reveal animations have changed it.
     */
    class ViewHolder(val binding: DetailedCardBinding) :
        Presenter.ViewHolder(binding.root) {
        private val layoutConfig = Components.get(LayoutConfig::class.java)
        private val textResolver = Components.get(Translator::class.java)
        private val themePrefs = Components.get(ThemePrefs::class.java)
        // Read once when the holder is built, so a later theme change does not reach holders that
        // already exist.
        private var useAltTheme: Boolean = themePrefs.isLightTheme

        init {
            binding.title.setTextColor(ThemeDrawables.getDisabledColorList(layoutConfig))
            binding.poster.imageTintList = ThemeDrawables.getDimmedColorList(layoutConfig)
            binding.badge.imageTintList = ThemeDrawables.getDisabledColorList(layoutConfig)
            binding.root.background = ThemeDrawables.getSelectedStateDrawable(layoutConfig)

            if (useAltTheme) {
                layoutConfig.primaryTextColorDark?.let { binding.subtitle.setTextColor(it) }
                layoutConfig.focusColorLight?.let {
                    binding.details.setBackgroundColor(it)
                    binding.overlay.setBackgroundColor(it)
                }
                layoutConfig.primaryTextColorDark?.let { binding.subtitle.setTextColor(it) }
            } else {
                layoutConfig.primaryTextColorDark?.let { binding.subtitle.setTextColor(it) }
                layoutConfig.focusColorDark?.let {
                    binding.details.setBackgroundColor(it)
                    binding.overlay.setBackgroundColor(it)
                }
                layoutConfig.primaryTextColorDark?.let { binding.subtitle.setTextColor(it) }
            }
            binding.subtitle.setTypeface(binding.subtitle.typeface, Typeface.BOLD)
            binding.subtitle.text = textResolver.translate("REMOVE_BUTTON")
        }

        // Chooses light or dark colours by useAltTheme. The title gets the secondary text colour
        // passed through adjustAlpha with 0.6, and the poster gets a single-colour tint from the
        // primary colour with 0.2; a null config colour leaves that view unchanged.
        fun applyThemeColors() {
            if (useAltTheme) {
                layoutConfig.secondaryTextColorLight?.let {
                    binding.title.setTextColor(ColorUtils.adjustAlpha(it, 0.6f))
                }
                layoutConfig.primaryTextColorLight?.let {
                    binding.poster.imageTintList =
                        ColorStateList.valueOf(ColorUtils.adjustAlpha(it, 0.2f))
                }
            } else {
                layoutConfig.secondaryTextColorDark?.let {
                    binding.title.setTextColor(ColorUtils.adjustAlpha(it, 0.6f))
                }
                layoutConfig.primaryTextColorDark?.let {
                    binding.poster.imageTintList =
                        ColorStateList.valueOf(ColorUtils.adjustAlpha(it, 0.2f))
                }
            }
        }

        // Hides the remove part and sets logo and subtitle alpha to 0, so the next reveal fades in
        // from 0 instead of appearing at once.
        fun resetRemoveLayout() {
            binding.details.visibility = View.GONE
            binding.logo.alpha = 0f
            binding.subtitle.alpha = 0f
        }

        // Puts the overlay back to its base height, which is needed because
        // animateBackgroundHeight leaves it at the expanded height.
        fun resetBackgroundHeight() {
            val params = binding.overlay.layoutParams
            params.height =
                view.resources.getDimensionPixelOffset(R.dimen.deviceOptionBackgroundHeight)
            binding.overlay.layoutParams = params
        }

        // Undoes every change made by onItemSelected and showRemoveLayout: title and poster
        // colours, overlay height and visibility, and the remove part.
        fun resetAnimatedState() {
            binding.title.setTextColor(ThemeDrawables.getDisabledColorList(layoutConfig))
            binding.poster.imageTintList = ThemeDrawables.getDimmedColorList(layoutConfig)
            resetBackgroundHeight()
            binding.overlay.visibility = View.GONE
            resetRemoveLayout()
        }
    }

    override fun getStableId(item: DeviceProfile): Long {
        // Objects.hash returns an Int that is widened to Long, so profiles with equal id and type
        // get the same stable id.
        return Objects.hash(item.id, item.type).toLong()
    }

    override fun bindViewHolder(holder: ViewHolder, item: DeviceProfile) {
        val binding = holder.binding
        binding.title.text = textResolver.translate(item.name)
        item.type?.let {
            val layoutId = it.getDeviceLayoutId()
            binding.poster.setImageResource(layoutId)
        }
        // The badge and the remove reveal use the same supports check, so a badged card never gets
        // the reveal in onItemSelected.
        binding.badge.visibility = if (item.supports(holder.view.context)) View.VISIBLE else View.GONE
        // A recycled holder may still show a revealed remove part, so it is hidden on every bind.
        holder.resetRemoveLayout()
    }

    override fun onBindFinished(holder: ViewHolder, item: DeviceProfile) {
        super.onBindFinished(holder, item)
        // The listener is called with each item as soon as its bind finishes.
        deviceOptionSelectionListener.onDeviceOptionClicked(item)
    }

    override fun onUnbind(holder: ViewHolder, item: DeviceProfile) {
        super.onUnbind(holder, item)
        holder.resetAnimatedState()
        // Cancels only when the pending reveal was posted for this item, so unbinding some other
        // card leaves the selected card's waiting reveal in place.
        if (pendingAction.second == item.id) {
            pendingAction.first?.let { mainHandler.removeCallbacks(it) }
        }
    }

    override fun onItemSelected(holder: ViewHolder, item: DeviceProfile) {
        super.onItemSelected(holder, item)
        holder.resetBackgroundHeight()
        holder.binding.overlay.visibility = View.VISIBLE
        deviceOptionSelectionListener.onDeviceOptionFocused(item)
        // Cancels the previously selected card's reveal first, so moving focus quickly never
        // leaves two reveals queued.
        pendingAction.first?.let { mainHandler.removeCallbacks(it) }
        // Supported profiles stop here, with the overlay shown but no reveal posted.
        if (item.supports(holder.view.context)) return
        // Reveal the remove option once the item has stayed selected for a moment.
        val previewRunnable = Runnable { showRemoveLayout(holder) }
        // item.id must be non-null here, or the !! throws.
        pendingAction = previewRunnable to item.id!!
        // With DELAY_MS at 300, a card that stays selected for 300 ms gets the reveal; selecting
        // another card sooner removes this runnable.
        mainHandler.postDelayed(pendingAction.first!!, DELAY_MS)
    }

    private fun showRemoveLayout(holder: ViewHolder) {
        holder.applyThemeColors()
        holder.binding.details.visibility = View.VISIBLE
        animateRemoveAlpha(holder)
        animateBackgroundHeight(holder)
    }

    private fun animateRemoveAlpha(holder: ViewHolder) {
        // Fades logo and subtitle together from 0 to 1 over ANIMATION_DURATION_MS.
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.duration = ANIMATION_DURATION_MS
        alphaAnim.addUpdateListener {
            val value = it.animatedValue as Float
            holder.binding.logo.alpha = value
            holder.binding.subtitle.alpha = value
        }
        alphaAnim.start()
    }
    private fun animateBackgroundHeight(holder: ViewHolder) {
        // Grows the overlay from the base height dimension to the expanded one, reassigning
        // layoutParams on each frame so that the new height is laid out.
        val anim = ValueAnimator.ofInt(
            holder.view.resources.getDimensionPixelOffset(R.dimen.deviceOptionBackgroundHeight),
            holder.view.resources.getDimensionPixelOffset(R.dimen.deviceOptionBackgroundExpandedHeight)
        ).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val params = holder.binding.overlay.layoutParams
                params.height = animatedValue
                holder.binding.overlay.layoutParams = params
            }
            start()
        }
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Inflates without attaching to parent; the parent is passed so the card gets matching
        // layout params.
        val binding = DetailedCardBinding.inflateInto(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    companion object {
        const val DELAY_MS: Long = 300L
        const val ANIMATION_DURATION_MS: Long = 500L
    }
}
