/*
 * Base presenter for channel cards in a Leanback row. It inflates a ChannelCardBinding, reports
 * one card size taken from dimension resources, and derives log text and a stable id from the
 * channel. On bind it runs the base module binding first. It then tints the card background and
 * channel number with either the light or the dark colors from LayoutConfig, picked from
 * ThemePrefs when the presenter is built. Subclasses add their own card content on top of this
 * bind.
 */
package tv.caldelio.threeready.ui.tv.presenter.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.ChannelCardBinding
import app.theme.ThemePrefs
import java.util.Objects
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.BaseModularCardPresenter

/**
 * Base presenter for channel cards. The card background and number colors
 * are taken from the layout config, depending on the theme flag.
 */
abstract class AbstractChannelPresenter<THolder : AbstractChannelPresenter.BindingHolder, TItem : TvChannel>
(context: Context) : BaseModularCardPresenter<THolder, TItem>(context) {
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction, so a theme switch only affects presenters created after it.
     */
    private val useAltColors = themePrefs.isLightTheme

    /**
     * The item is ignored, so every channel card gets the same width; getItemHeight works the same
     * way.
     */
    public override fun getItemWidth(item: TItem?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.channel_card_width)
    }

    public override fun getItemHeight(item: TItem?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.channel_card_height)
    }

    /**
     * A null id or name is logged as an empty string.
     */
    override fun getLogTitle(holder: THolder, item: TItem): String {
        return item.id ?: ""
    }

    override fun getLogContent(holder: THolder, item: TItem): String {
        return item.name ?: ""
    }

    /**
     * Hashes id together with sortOrder, so the same channel at a different position gets a
     * different id. The Int hash is widened to Long.
     */
    public override fun getStableId(item: TItem): Long {
        return Objects.hash(item.id, item.sortOrder).toLong()
    }

    public override fun bindModuleItem(
        config: ModuleConfig?, holder: THolder, item: TItem
    ) {
        super.bindModuleItem(config, holder, item)
        if (useAltColors) {
            // Colors are held as Long and narrowed with toInt(), which keeps the low 32 bits, e.g.
            // 0xFF000000 becomes the ARGB int for opaque black. A null color leaves the view's
            // current color unchanged.
            layoutConfig.backgroundColorLight?.let { holder.binding.cardLayout.setBackgroundColor(it.toInt()) }
            layoutConfig.secondaryTextColorLight?.let { holder.binding.channelNumber.setTextColor(it.toInt()) }
        } else {
            layoutConfig.backgroundColorDark?.let { holder.binding.cardLayout.setBackgroundColor(it.toInt()) }
            layoutConfig.secondaryTextColorDark?.let { holder.binding.channelNumber.setTextColor(it.toInt()) }
        }
    }

    public override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder? {
        val binding =
            ChannelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingHolder(binding)
    }

    public override fun logModuleItem(
        config: ModuleConfig?, holder: THolder,
        item: TItem
    ) {
        super.logModuleItem(config, holder, item)
    }

    open class BindingHolder(val binding: ChannelCardBinding) : BaseCardPresenter.CardViewHolder(binding.root)
}
