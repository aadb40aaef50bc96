package tv.caldelio.threeready.ui.settings.fragment.channellist

/**
 * Modal fragment of channel list edit.
 * Reports the updated channels of the list when going back.
 */
class EditChannelListFragment(
    private val channelListId: String,
    channelListName: String,
    private val manageChannelListListener: ChannelListsPaneSettingsFragment.ChannelListsListener,
) : BaseChannelsChannelListSettingsFragment(channelListId, channelListName) {

    override fun onBackClicked() {
        val selectedPaneFragment = findPaneFragment()
        // Nothing is reported if the pane is missing or not attached.
        if (selectedPaneFragment == null || !selectedPaneFragment.isAdded) {
            return
        }

        if(selectedPaneFragment is ManageChannelListPaneSettingsFragment) {
            selectedPaneFragment.let {
                // An update is reported only when at least one channel remains and the ids, or
                // their order, differ from channelIds. An emptied list is never reported.
                if (it.getSelectedChannelIds().isNotEmpty() && it.getSelectedChannelIds() != getChannelIds()) {
                    manageChannelListListener.onChannelListUpdated(channelListId, it.getSelectedChannelIds())
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of EditChannelListFragment with the provided channel list id, name, and listener.
         *
         * @param channelListId The ID of the channel list to be edited.
         * @param channelListName The name of the channel list to be edited.
         * @param manageChannelListListener The listener to handle channel list management actions.
         * @return A new instance of EditChannelListFragment.
         */
        @JvmStatic
        fun create(
            channelListId: String,
            channelListName: String,
            manageChannelListListener: ChannelListsPaneSettingsFragment.ChannelListsListener
        ) = EditChannelListFragment(channelListId, channelListName, manageChannelListListener)
    }
}
