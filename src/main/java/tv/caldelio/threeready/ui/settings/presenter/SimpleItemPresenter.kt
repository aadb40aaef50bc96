/*
 * Shows a SelectableItem as a text with a selection image, both styled from the LayoutConfig
 * component on every bind. onBindFinished passes the item to the given EventCallback.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.ImageTextBinding
import app.channellist.SelectableItem
import app.events.EventCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Simple view adapter for displaying a text with an image
 *
 */
class SimpleItemPresenter(context: Context?, private val itemClickListener: EventCallback) : BaseItemPresenter<SimpleItemPresenter.SimpleItemViewHolder, SelectableItem>(context) {

    override fun bindViewHolder(holder: SimpleItemViewHolder, item: SelectableItem) {
        // A null item leaves the recycled view unchanged.
        if (item == null) return

        // Here the theme is applied in bindViewHolder rather than at creation, so every bind reads
        // LayoutConfig again and picks up its current values.
        val layoutConfig = Components.get(LayoutConfig::class.java)
        holder.binding.container.background = ThemeDrawables.getNoneStateDrawable(layoutConfig)
        holder.binding.text.setTextColor(ThemeDrawables.getTextTintList(appContext, layoutConfig))
        holder.binding.text.text = item.title
        // The image is a focus-layer selector built for the item's selected flag, so a change in
        // selection shows only after a rebind.
        holder.binding.image.setImageDrawable(
            ThemeDrawables.getFocusLayerSelector(
                appContext,
                layoutConfig,
                item.selected
            )
        )
    }

    override fun onBindFinished(holder: SimpleItemViewHolder?, item: SelectableItem?) {
        // Forwards the item to the callback on every call of this hook, including a null item.
        itemClickListener.onEvent(item)
    }

    override fun createViewHolder(parent: ViewGroup): SimpleItemViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleItemViewHolder(binding)
    }

    /**
     * View holder for a single item.
     */
    class SimpleItemViewHolder constructor(
        val binding: ImageTextBinding
    ) : Presenter.ViewHolder(binding.root)
}
