/*
 * Shows a SubtitledRadioButtonItem as a radio icon, a title and an optional subtitle, and styles
 * the row by whether the item is enabled. All styling happens in bindViewHolder, which reads
 * LayoutConfig on each bind, because enabled and disabled rows need different colors on the same
 * recycled view. onBindFinished hands the item to the EventCallback given to the constructor.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.Presenter
import app.binding2.IconLabelBinding
import app.channellist.SubtitledRadioButtonItem
import app.events.EventCallback
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * View adapter for a toggle item with a title and an optional subtitle
 *
 */
class ToggleItemPresenter(context: Context?, private val itemClickListener: EventCallback) : BaseItemPresenter<ToggleItemPresenter.ToggleItemViewHolder, SubtitledRadioButtonItem>(context) {

    /**
     * Returns a transparent drawable instead of failing when there is no appContext or the
     * resource lookup returns null, so a bind always has a background to set.
     */
    private fun resolveDrawable(@DrawableRes resourceId: Int): Drawable {
        val context = appContext ?: return ColorDrawable(Color.TRANSPARENT)
        return ResourcesCompat.getDrawable(context.resources, resourceId, null) ?: ColorDrawable(Color.TRANSPARENT)
    }

    override fun bindViewHolder(holder: ToggleItemViewHolder, item: SubtitledRadioButtonItem) {
        if (item == null) return

        holder.binding.titleText.text = item.title
        // The checked flag picks between the two radio drawables; both branches set one, so a
        // recycled row never keeps the old state.
        if (item.checked) {
            holder.binding.iconImage.background = resolveDrawable(R.drawable.radio_button_checked)
        } else {
            holder.binding.iconImage.background = resolveDrawable(R.drawable.radio_button_unchecked)
        }
        // An empty subtitle hides the value text with GONE so it takes no space, and the color
        // steps below check this visibility.
        if (item.subtitle.isNotEmpty()) {
            holder.binding.valueText.text = item.subtitle
            holder.binding.valueText.visibility = View.VISIBLE
        } else {
            holder.binding.valueText.visibility = View.GONE
        }

        val config: LayoutConfig = Components.get(LayoutConfig::class.java)
        if (item.enabled) {
            holder.binding.container.background = ThemeDrawables.getNoneStateDrawable(config)
            holder.binding.titleText.setTextColor(ThemeDrawables.getBasicColorList(config))
            holder.binding.iconImage.backgroundTintList = ThemeDrawables.getBasicColorList(config)
            // Color is set only when the subtitle is showing, so a hidden value text keeps
            // whatever color it had before.
            if (holder.binding.valueText.visibility == View.VISIBLE) {
                holder.binding.valueText.setTextColor(ThemeDrawables.getAccentColorList(config))
            }
        } else {
            // Disabled rows get a transparent background and the config's light secondary color; a
            // missing color falls back to 0, which as an ARGB int is fully transparent.
            holder.binding.container.background = ColorDrawable(Color.TRANSPARENT)
            holder.binding.titleText.setTextColor(config.secondaryTextColorLight ?: 0)
            holder.binding.iconImage.backgroundTintList = ThemeDrawables.createSingleColorList(config.secondaryTextColorLight ?: 0)
            if (holder.binding.valueText.visibility == View.VISIBLE) {
                holder.binding.valueText.setTextColor(config.sectionSpacing ?: 0)
            }
        }
    }

    override fun onBindFinished(holder: ToggleItemViewHolder?, item: SubtitledRadioButtonItem?) {
        itemClickListener.onEvent(item)
    }

    override fun createViewHolder(parent: ViewGroup): ToggleItemViewHolder {
        val binding = IconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ToggleItemViewHolder(binding)
    }

    /**
     * View holder for a single item.
     */
    class ToggleItemViewHolder constructor(
        val binding: IconLabelBinding
    ) : Presenter.ViewHolder(binding.root)
}
