/*
 * Renders settings rows backed by RadioButtonItem as a radio-style card with a title, an optional
 * subtitle and a checked or unchecked indicator. The colour scheme is chosen once, when the
 * presenter is built, from ThemePrefs.isLightTheme. applyColors serves the light palette and
 * applyLegacyColors serves the dark one. Both also depend on useTintFromStyle. Disabled items are
 * dimmed and made unfocusable. After each bind, the bound item is passed to the EventCallback.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import app.channellist.RadioButtonItem
import app.binding2.ConstraintCardBinding2
import app.events.EventCallback
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Presenter used for displaying settings items.
 */
class SettingsItemPresenter(
    context: Context?,
    mItemClickListener: EventCallback,
    private val useTintFromStyle: Boolean
) : BaseItemPresenter<SettingsItemPresenter.SettingsItemViewHolder, RadioButtonItem>(context) {

    private val itemClickListener = mItemClickListener
    private val uiSettingsProvider: ThemePrefs = Components.get(ThemePrefs::class.java)
    /**
     * This value is read only when the presenter is built, so a theme change made afterwards does
     * not affect rows bound by this instance.
     */
    private var useNewLayout: Boolean = uiSettingsProvider.isLightTheme

    override fun bindViewHolder(viewHolder: SettingsItemViewHolder, item: RadioButtonItem) {
        if(item == null) return
        viewHolder.binding.title.text = item.title
        // LayoutConfig is fetched again on every bind, and both colour helpers use it.
        val config = Components.get(LayoutConfig::class.java)

        // loadDrawable never returns null, so a missing resource or context leaves a transparent
        // background rather than a null one.
        if (item.checked) viewHolder.binding.image.background = loadDrawable(R.drawable.radio_button_checked)
        else viewHolder.binding.image.background = loadDrawable(R.drawable.radio_button_unchecked)

        // If there is description provided show it in label view.
        item.description?.let { description ->
            viewHolder.binding.subtitle.isVisible = true
            viewHolder.binding.subtitle.text = description
        } ?: run {
            // The text is cleared as well as hidden because view holders are reused, and a
            // recycled row would otherwise keep the previous item's description.
            viewHolder.binding.subtitle.isVisible = false
            viewHolder.binding.subtitle.text = ""
        }

        // This has to run after the subtitle visibility is set above, because both colour helpers
        // colour the subtitle only when it is visible.
        if (useNewLayout) {
            applyColors(item, viewHolder, config)
        } else {
            applyLegacyColors(item, viewHolder, config)
        }

        // A disabled row is drawn at half opacity and cannot take focus, so D-pad navigation skips
        // it. The enabled branch restores both settings, which a recycled holder needs.
        if (!item.enabled) {
            viewHolder.binding.root.alpha = viewHolder.dimmedAlpha
            viewHolder.binding.root.isFocusable = false
        } else {
            viewHolder.binding.root.alpha = viewHolder.focusedAlpha
            viewHolder.binding.root.isFocusable = true
        }
    }

    /**
     * This is the light palette. For an enabled item, the title and the non-styled tint use
     * ThemeDrawables' basic colour list. For a disabled item, everything falls back to
     * secondaryTextColorLight, or to transparent when that is null. When useTintFromStyle is true,
     * the indicator tint depends only on item.checked, whether or not the item is enabled.
     */
    private fun applyColors(
        item: RadioButtonItem,
        viewHolder: SettingsItemViewHolder,
        config: LayoutConfig
    ) {
        if (item.enabled) {
            viewHolder.binding.root.background = ThemeDrawables.getNoneStateDrawable(config)
            viewHolder.binding.title.setTextColor(ThemeDrawables.getBasicColorList(config))
            viewHolder.binding.image.backgroundTintList =
                if (useTintFromStyle) {
                    ThemeDrawables.getFocusFlagTintList(config, item.checked)
                } else {
                    ThemeDrawables.getBasicColorList(config)
                }

            if (viewHolder.binding.subtitle.isVisible) {
                viewHolder.binding.subtitle.setTextColor(ThemeDrawables.getAccentColorList(config))
            }
        } else {
            viewHolder.binding.root.background = ColorDrawable(Color.TRANSPARENT)
            // If the config has no secondaryTextColorLight, the title colour becomes fully
            // transparent.
            viewHolder.binding.title.setTextColor(config.secondaryTextColorLight ?: Color.TRANSPARENT)
            viewHolder.binding.image.backgroundTintList =
                if (useTintFromStyle) {
                    ThemeDrawables.getFocusFlagTintList(config, item.checked)
                } else {
                    ThemeDrawables.createSingleColorList(config.secondaryTextColorLight ?: Color.TRANSPARENT)
                }

            if (viewHolder.binding.subtitle.isVisible) {
                viewHolder.binding.subtitle.setTextColor(
                    config.sectionSpacing ?: Color.TRANSPARENT
                )
            }
        }
    }

    /**
     * This is the dark counterpart of applyColors. It differs mainly in the enabled title: when
     * useTintFromStyle is true, the title is a single colour, primaryTextColorDark or, failing
     * that, the settings_item_caption resource colour. Disabled items use secondaryTextColorDark,
     * with transparent as the fallback.
     */
    private fun applyLegacyColors(
        item: RadioButtonItem,
        viewHolder: SettingsItemViewHolder,
        config: LayoutConfig
    ) {
        if (item.enabled) {
            viewHolder.binding.root.background = ThemeDrawables.getNoneStateDrawable(config)
            viewHolder.binding.title.setTextColor(
                if (useTintFromStyle) {
                    ColorStateList.valueOf(
                        config.primaryTextColorDark ?: appContext.resources.getColor(
                            R.color.settings_item_caption, null
                        )
                    )
                } else {
                    ThemeDrawables.getBasicColorList(config)
                }
            )
            viewHolder.binding.image.backgroundTintList =
                if (useTintFromStyle) {
                    ThemeDrawables.getFocusFlagTintList(config, item.checked)
                } else {
                    ThemeDrawables.getBasicColorList(config)
                }

            if (viewHolder.binding.subtitle.isVisible) {
                viewHolder.binding.subtitle.setTextColor(ThemeDrawables.getAccentColorList(config))
            }
        } else {
            viewHolder.binding.root.background = ColorDrawable(Color.TRANSPARENT)
            viewHolder.binding.title.setTextColor(config.secondaryTextColorDark ?: Color.TRANSPARENT)
            viewHolder.binding.image.backgroundTintList =
                if (useTintFromStyle) {
                    ThemeDrawables.getFocusFlagTintList(config, item.checked)
                } else {
                    ThemeDrawables.createSingleColorList(config.secondaryTextColorDark ?: Color.TRANSPARENT)
                }

            if (viewHolder.binding.subtitle.isVisible) {
                viewHolder.binding.subtitle.setTextColor(
                    config.startDelay ?: Color.TRANSPARENT
                )
            }
        }
    }

    /**
     * This returns a transparent ColorDrawable if appContext is null or if ResourcesCompat cannot
     * resolve the id.
     */
    private fun loadDrawable(id: Int): Drawable {
        return appContext?.let {
            ResourcesCompat.getDrawable(it.resources, id, null) ?: ColorDrawable(Color.TRANSPARENT)
        } ?: ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * This runs for every bind, not only for clicks, and passes the just-bound item, which may be
     * null, to the callback.
     */
    override fun onBindFinished(viewHolder: SettingsItemViewHolder?, item: RadioButtonItem?) {
        itemClickListener.onEvent(item)
    }

    override fun createViewHolder(parent: ViewGroup): SettingsItemViewHolder {
        val binding = ConstraintCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsItemViewHolder(binding)
    }

    /**
     * Opacity values used by bindViewHolder: 0.5 for disabled rows and 1 for enabled rows.
     */
    class SettingsItemViewHolder(val binding: ConstraintCardBinding2) : Presenter.ViewHolder(binding.root) {
        val dimmedAlpha = 0.5f
        val focusedAlpha = 1f
    }
}
