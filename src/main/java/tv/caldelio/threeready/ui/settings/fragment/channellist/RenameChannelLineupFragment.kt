package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.view.View
import app.events.ChannelItemListener
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Fragment to rename an existing channel list.
 */
class RenameChannelLineupFragment(
    private val currentChannelListName: String,
    private val listener: ChannelItemListener? = null
) : BaseChannelListNameSettingsFragment() {

    /**
     * Labels are set after super.onViewCreated, so these override whatever the base class sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintText.text = translator["SETTINGS_CHANNEL_LINEUP_RENAME_LIST_TITLE"]
        binding.descriptionText.text = translator["SETTINGS_CHANNEL_LINEUP_RENAME_LIST_DESCRIPTION"]
        binding.titleText.text = translator["RENAME_BUTTON"]
        // Prefilling the current name means confirming without edits leaves the text equal to it,
        // which submitName treats as no change.
        binding.searchInput.setText(currentChannelListName)
    }

    /**
     * Called when the user confirms the new name.
     */
    override fun submitName() {
        // Exact, case-sensitive comparison: only a real change reaches the listener, which may be
        // null.
        if (currentChannelListName != inputText) {
            // Notify the listener.
            listener?.onNameChanged(inputText)
        }

        // The fragment closes whether or not the name changed.
        onBackPressed()
    }

    companion object {
        private val TAG = LogTag.tagFor(RenameChannelLineupFragment::class.java)

        /**
         * @param currentChannelListName Name of the selected channel list which will be renamed.
         * @param paneSettingsListItemListener observer to notify about the new name.
         */
        @JvmStatic
        fun newInstance(
            currentChannelListName: String,
            paneSettingsListItemListener: ChannelItemListener
        ) = RenameChannelLineupFragment(currentChannelListName, paneSettingsListItemListener)
    }
}
