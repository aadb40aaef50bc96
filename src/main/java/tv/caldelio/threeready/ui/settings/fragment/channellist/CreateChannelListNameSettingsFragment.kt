package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.view.View
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.settings.fragment.channellist.ChannelListsPaneSettingsFragment.ChannelListsListener

/**
 * Fragment to enter the name of a new channel list.
 */
class CreateChannelListNameSettingsFragment constructor(
    private val manageChannelListListener: ChannelListsListener
) : BaseChannelListNameSettingsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintText.text = translator["SETTINGS_CHANNEL_LINEUP_CREATE_LIST_HINT_TITLE"]
        binding.descriptionText.text = translator["SETTINGS_CHANNEL_LINEUP_CREATE_LIST_HINT_DESCRIPTION"]
        // Unlike the rename flow, the input starts empty and the button continues to the next
        // step.
        binding.titleText.text = translator["CONTINUE_BUTTON"]
    }

    /**
     * Called when the user confirms the entered name.
     */
    override fun submitName() {
        // onBackPressed is passed as a callback rather than called here, so submitting does not
        // close this fragment by itself.
        navigator.showChannelSetting(inputText, manageChannelListListener) { onBackPressed() }
    }

    companion object {
        private val TAG = LogTag.tagFor(CreateChannelListNameSettingsFragment::class.java)

        /**
         * @param manageChannelListListener observer to notify about the new channel list.
         */
        @JvmStatic
        fun newInstance(
            manageChannelListListener: ChannelListsListener
        ) = CreateChannelListNameSettingsFragment(manageChannelListListener)
    }
}
