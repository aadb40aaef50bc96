/*
 * Renders each PvrState option as an icon-and-label row and reports clicks on it. Binding
 * translates the label, shows the icon only when the state asks for it, and forwards a click to
 * the StateListener with the bound item. Each ViewHolder applies the layout configuration's text
 * colour and focus background once, when it is built.
 */
package tv.caldelio.threeready.ui.pvr.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.IconLabelBinding2
import app.sort.PvrState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Presenter to show a manage recordings option entity.
 */
class ManageRecordingsOptionPresenter(
    context: Context,
    private val listener: StateListener
) : BaseItemPresenter<ManageRecordingsOptionPresenter.ViewHolder, PvrState>(context) {

    /**
     * Fetched once per presenter from Components and reused for every bind.
     */
    private val textFormatter = Components.get(Translator::class.java)

    override fun createViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        // The parent may be null, so its context is read with a safe call; the view is inflated
        // without attaching it to the parent.
        val binding = IconLabelBinding2.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: ViewHolder, item: PvrState) {
        holder.binding.labelText.text = textFormatter.translate(item.label)
        // GONE rather than INVISIBLE, so a hidden icon leaves no empty space in the row.
        holder.binding.iconImage.visibility = if (item.isIconVisible) View.VISIBLE else View.GONE
        // The click listener is set again on every bind, so a recycled holder reports the item it
        // shows now.
        holder.view.setOnClickListener { onItemClick(holder, item) }
    }

    fun onItemClick(holder: ViewHolder, item: PvrState) {
        listener.onStateChanged(item)
    }

    class ViewHolder(val binding: IconLabelBinding2) : Presenter.ViewHolder(binding.root) {
        private val layoutConfig = Components.get(LayoutConfig::class.java)

        init {
            // The colour is applied only when both the config and its dark primary text colour
            // exist; otherwise the layout's own colour stays.
            layoutConfig?.primaryTextColorDark?.let { primaryTextColorDark ->
                binding.labelText.setTextColor(primaryTextColorDark)
            }
            binding.textContainer.background = ThemeDrawables.getFocusAlphaDrawable(layoutConfig)
        }
    }
}
