package tv.caldelio.threeready.ui.settings.fragment.channellist

import tv.caldelio.threeready.ui.settings.fragment.channellist.ChannelListsPaneSettingsFragment.ChannelListsListener

/**
 * Fragment to manage the channels of a channel list.
 */
class ManageChannelListFragment(
    channelListName: String,
    private val manageChannelListListener: ChannelListsListener,
    private val onBackAction: () -> Unit
) : BaseChannelsChannelListSettingsFragment(channelListName = channelListName) {

    /**
     * Kept as its own property so the listener below receives the name this fragment was created
     * with.
     */
    private val channelListName = channelListName

    override fun onBackClicked() {
        findPaneFragment()?.let {
            // Acts only when the pane is a ManageChannelListPaneSettingsFragment and p1 is true.
            if (it.isAdded() && it is ManageChannelListPaneSettingsFragment) {
                // If currently in the channel picker fragment.
                if (it.getSelectedChannelIds().isNotEmpty()) {
                    // Run the back action.
                    onBackAction()

                    // Notify the listener.
                    manageChannelListListener.onChannelListCreated(channelListName, it.getSelectedChannelIds())
                }
            }
        }
    }

    companion object {
        /**
         *
         * @param channelListName name of the channel list.
         * @param manageChannelListListener observer to notify about the selected channels.
         * @param onBackAction Callback to invoke when back button is clicked.
         */
        @JvmStatic
        fun newInstance(
            channelListName: String,
            manageChannelListListener: ChannelListsListener,
            onBackAction: () -> Unit,
        ) = ManageChannelListFragment(
            channelListName = channelListName,
            manageChannelListListener = manageChannelListListener,
            onBackAction = onBackAction
        )
    }
}
