/*
 * Builds the right-hand pane of actions for one channel list. onViewCreated asks ChannelListAction
 * for the actions that fit the item's kind and active state, wraps each in a translated
 * ChannelListEntry, and passes them with the listener to setupList. hideTitle shows the list's
 * title in place of hiding it.
 */
package tv.caldelio.threeready.ui.settings.fragment.channellist

import channellists.ChannelListAction
import android.os.Bundle
import android.view.View
import app.events.ChannelItemListener
import app.channellist.ChannelListEntry
import app.channellist.TvChannelListItem
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment

/**
 * Fragment to represent the context menu of the channel list.
 */
class ChannelListActionsPaneSettingsFragment private constructor(
    private val settingsItem: TvChannelListItem,
    private val listener: ChannelItemListener?
) : BasePaneListSettingsFragment() {

    private val themePrefs: ThemePrefs = Components.get(ThemePrefs::class.java)
    override val panePosition = PanePosition.RIGHT
    /**
     * Holds the light-theme flag read once at construction; later theme changes do not update it.
     */
    private var focused= themePrefs.isLightTheme

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Each entry carries the list's id, so a chosen action stays tied to this list.
        val values = ChannelListAction
            .actionsFor(settingsItem.kind, settingsItem.isActive())
            .map {
                ChannelListEntry(
                    tvChannelListId = settingsItem.channelListId,
                    title = translator[it.titleTranslationKey],
                    action = it
                )
            }

        setupList(values, listener)
    }

    override fun hideTitle() {
        // With no context, such as after detaching, the title is left untouched.
        context?.let {
            titleView.text = settingsItem.title

            if (focused) {
                // A non-null primaryTextColorDark overrides both branches, so the flag only
                // matters when it is null.
                titleView.setTextColor(layoutConfig.primaryTextColorDark ?: it.getColor(R.color.text_focused))
            } else {
                titleView.setTextColor(layoutConfig.primaryTextColorDark ?: it.getColor(R.color.default_text))
            }
            titleView.visibility  = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun create(
            tvChannelListSettingsItem: TvChannelListItem,
            listener: ChannelItemListener?
        ) = ChannelListActionsPaneSettingsFragment(tvChannelListSettingsItem, listener)
    }
}
