/*
 * Left-hand pane of the two-pane channel list editor: when its view is created it hands the given
 * channel items and listener to the base class's setupList and then moves focus to the grid. The
 * items and listener come only from the constructor, through newInstance.
 */
package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.view.View
import app.channellist.TvChannelItem
import app.events.ChannelItemListener
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment

class AllChannelsPaneSettingsFragment(
    private val channelsSettingsList: List<TvChannelItem>,
    private val paneSettingsListItemListener: ChannelItemListener
) : BasePaneListSettingsFragment() {

    override val panePosition = PanePosition.LEFT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList(channelsSettingsList, paneSettingsListItemListener)
        // Focus is requested after setupList so it lands on the grid once the items are in place.
        verticalGridView.requestFocus()
    }

    companion object {
        /**
         * The loading error handler in BaseChannelsChannelListSettingsFragment also logs under
         * this tag.
         */
        val TAG: String = LogTag.tagFor(AllChannelsPaneSettingsFragment::class.java)

        fun newInstance(channelsSettingsList: List<TvChannelItem>, paneSettingsListItemListener: ChannelItemListener) =
            AllChannelsPaneSettingsFragment(channelsSettingsList, paneSettingsListItemListener)
    }
}
