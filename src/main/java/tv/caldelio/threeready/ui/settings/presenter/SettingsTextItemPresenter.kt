package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.ConstraintTextBinding
import app.channellist.SwitchItem
import app.events.EventCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * View adapter for a text item with a title and an optional summary below it
 *
 */
class SettingsTextItemPresenter(context: Context?, private val itemClickListener: EventCallback) : BaseItemPresenter<SettingsTextItemPresenter.TextItemViewHolder, SwitchItem>(context) {

    override fun bindViewHolder(holder: TextItemViewHolder, item: SwitchItem) {
        holder.binding.titleText.text = item.title
        // Without a summary only the title shows.
        val summary = item.summary
        if (summary.isNullOrEmpty()) {
            holder.binding.subtitleText.visibility = View.GONE
        } else {
            holder.binding.subtitleText.text = summary
            holder.binding.subtitleText.visibility = View.VISIBLE
        }
    }

    override fun onBindFinished(holder: TextItemViewHolder?, item: SwitchItem?) {
        itemClickListener.onEvent(item)
    }

    override fun createViewHolder(parent: ViewGroup): TextItemViewHolder {
        val binding = ConstraintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val layoutConfig = Components.get(LayoutConfig::class.java)
        binding.container.background = ThemeDrawables.getNoneStateDrawable(layoutConfig)
        binding.titleText.setTextColor(ThemeDrawables.getBasicColorList(layoutConfig))
        binding.subtitleText.setTextColor(ThemeDrawables.getAccentColorList(layoutConfig))

        return TextItemViewHolder(binding)
    }

    /**
     * View holder for a single item.
     */
    class TextItemViewHolder constructor(
        val binding: ConstraintTextBinding
    ) : Presenter.ViewHolder(binding.root)
}
