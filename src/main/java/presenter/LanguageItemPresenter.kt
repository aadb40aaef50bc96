/*
 * Shows each IsoLanguage as a row with its translated title and a check icon on the current app
 * language, and passes each bound item to LanguageItemListener once binding finishes. Each
 * holder's colours and background are set once, at construction; binding changes only the text and
 * the icon visibility.
 */
package presenter

import app.binding.FrameIconTextBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class LanguageItemPresenter(context: Context, private val listener: LanguageItemListener) : BaseItemPresenter<LanguageItemPresenter.LanguageItemViewHolder, IsoLanguage>(
    context) {
    private val textResolver = Components.get(Translator::class.java)

    class LanguageItemViewHolder(val binding: FrameIconTextBinding) : Presenter.ViewHolder(binding.root) {
        private val layoutConfig = Components.get(LayoutConfig::class.java)

        init {
            // If LayoutConfig or its primaryTextColorDark is null, the text keeps the colour from the
            // layout.
            layoutConfig?.primaryTextColorDark?.let { binding.textView.setTextColor(it) }
            binding.container.background = ThemeDrawables.getDisabledStateDrawable(layoutConfig)
        }
    }

    override fun bindViewHolder(holder: LanguageItemViewHolder, item: IsoLanguage) {
        holder.binding.textView.text = textResolver.translate(item.title)
        // Uses reference equality, so only the exact instance held in LocaleUtils.language is
        // marked, not an equal copy; this value is read only at bind time.
        holder.binding.iconView.visibility =
            if (item === LocaleUtils.language) View.VISIBLE else View.GONE
    }

    override fun onBindFinished(holder: LanguageItemViewHolder, item: IsoLanguage) {
        super.onBindFinished(holder, item)
        // Called for every item whose bind finishes, not only for the marked one.
        listener.onLanguageSelected(item)
    }

    override fun createViewHolder(group: ViewGroup?): Presenter.ViewHolder {
        // Inflates without attaching to group, which may be null here.
        val binding = FrameIconTextBinding.inflateWithParent(
            LayoutInflater.from(group?.context),
            group,
            false
        )
        return LanguageItemViewHolder(binding)
    }
}
