/*
 * Renders an ActionItem as a themed card. createViewHolder inflates the card and applies colors
 * and background from the LayoutConfig component once. bindViewHolder fills the texts, icon and
 * click listener for each item, and onBindFinished hands the item to the EventCallback given to
 * the constructor.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.ConstraintCardBinding
import app.channellist.ActionItem
import app.events.EventCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * View adapter for an item with a title, an optional subtitle and an icon
 *
 */
class DetailItemPresenter(context: Context?, private val itemClickListener: EventCallback) : BaseItemPresenter<DetailItemPresenter.DetailItemViewHolder, ActionItem>(context) {

    override fun bindViewHolder(holder: DetailItemViewHolder, item: ActionItem) {
        // The item's title goes into the subtitleText view, and a missing title gives an empty
        // string.
        holder.binding.subtitleText.text = item?.title ?: ""
        // A missing or blank subtitle hides the subtitle view.
        item?.subtitle?.takeIf { it.isNotBlank() }?.let {
            if (it.isNotBlank()) {
                // A non-blank subtitle is shown in the titleText view, which was given the accent
                // color list in createViewHolder.
                holder.binding.titleText.text = it
                holder.binding.titleText.visibility = View.VISIBLE
            }
        } ?: run {
            holder.binding.titleText.text = ""
            holder.binding.titleText.visibility = View.GONE
        }

        if (item?.icon != null) {
            holder.binding.imageView.visibility = View.VISIBLE
            holder.binding.imageView.background = item.icon
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the card's
            // geometry is the same with or without an icon.
            holder.binding.imageView.visibility = View.INVISIBLE
        }
        // Setting the listener on every bind replaces the one left by a previous item on a
        // recycled view, and a null listener clears it.
        holder.view.setOnClickListener(item?.clickListener)
    }

    override fun onBindFinished(holder: DetailItemViewHolder?, item: ActionItem?) {
        // Forwards the bound item to the callback each time the base class calls this hook.
        itemClickListener.onEvent(item)
    }

    override fun createViewHolder(parent: ViewGroup): DetailItemViewHolder {
        val binding = ConstraintCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Theme colors are applied only when the view is created, so a recycled view keeps them
        // across binds.
        val layoutConfig = Components.get(LayoutConfig::class.java)
        binding.container.background = ThemeDrawables.getNoneStateDrawable(layoutConfig)
        binding.subtitleText.setTextColor(ThemeDrawables.getBasicColorList(layoutConfig))
        binding.titleText.setTextColor(ThemeDrawables.getAccentColorList(layoutConfig))
        binding.imageView.backgroundTintList = ThemeDrawables.getBasicColorList(layoutConfig)

        return DetailItemViewHolder(binding)
    }

    /**
     * View holder for a single item.
     */
    class DetailItemViewHolder constructor(
        val binding: ConstraintCardBinding
    ) : Presenter.ViewHolder(binding.root)
}
