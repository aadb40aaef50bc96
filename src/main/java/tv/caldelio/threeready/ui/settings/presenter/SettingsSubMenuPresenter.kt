package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.SingleTextBinding
import app.channellist.CheckboxItem
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter

/**
 * Presenter class to display a submenu as cell in a list.
 */
class SettingsSubMenuPresenter(
    context: Context?, private val highlightSelected: Boolean
) : BaseItemPresenter<SettingsSubMenuPresenter.SubMenuViewHolder, CheckboxItem>(context) {

    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themeProvider = Components.get(ThemePrefs::class.java)
    /**
     * isLightTheme is read once, when the presenter is built, so a theme change afterwards does not
     * reach this instance.
     */
    private var isLightTheme: Boolean = themeProvider.isLightTheme

    /**
     * Bind the item title, text color and checked state to the ViewHolder.
     */
    override fun bindViewHolder(holder: SubMenuViewHolder, item: CheckboxItem?) {
        // A color is applied only when the config value is non-null. A null leaves whatever color
        // a recycled view already had.
        if (isLightTheme) {
            layoutConfig.primaryTextColorLight?.toInt()?.let { holder.binding.text.setTextColor(it) }
        } else {
            layoutConfig.primaryTextColorDark?.toInt()?.let { holder.binding.text.setTextColor(it) }
        }

        holder.binding.text.text = item?.title

        // A null item and an unchecked item are both dimmed to 0.5 alpha. Only a checked item is
        // shown at full opacity.
        if (item?.checked != true) {
            holder.binding.root.alpha = holder.dimmedAlpha
        } else {
            holder.binding.root.alpha = holder.activeAlpha
        }
    }

    override fun createViewHolder(parent: ViewGroup): SubMenuViewHolder {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SubMenuViewHolder(binding)
        val config: UnsafeLayoutConfig = Components.get(LayoutConfig::class.java)
        var color: Number?
        color = if (highlightSelected) {
            if (isLightTheme) {
                config.focusColorDark ?: config.primaryTextColorLight
            } else {
                config.focusColorDark ?: config.primaryTextColorDark
            }
        } else {
            if (isLightTheme) {
                config.primaryTextColorLight
            } else {
                config.primaryTextColorDark
            }
        }

        color?.toInt()?.let { holder.binding.text.setTextColor(it) }

        return holder
    }

    /**
     * SubMenuViewHolder class used to display a submenu entry in a setting menu.
     */
    class SubMenuViewHolder(val binding: SingleTextBinding) : Presenter.ViewHolder(binding.root) {

        val dimmedAlpha = 0.5f
        val activeAlpha = 1f
    }
}
