/*
 * Lists the Environments and Provisioning entries under the testing hub group and maps a click on
 * either one to a navigator call chosen by the clicked item's title.
 */
package tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub

import app.credentials.AuthRepository
import app.resources6.R
import app.channellist.SettingsItem
import app.channellist.SwitchItem
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.ui.settings.fragment.BaseSettingsDialogFragment

class TestingHubFragment : BaseSettingsDialogFragment() {

    override fun onEvent(clickedItem: SettingsItem) {
        super.onEvent(clickedItem)
        // Titles are compared with the same string resources used in loadItems, so a click on any
        // other title only reaches the base handler.
        if (clickedItem.title == getString(R.string.environments)) {
            navigator.onContentClosed()

        } else if (clickedItem.title == getString(R.string.provisioning)) {
            navigator.onContentReady()
        }
    }

    override fun loadItems() {
        val items: MutableList<SettingsItem> = ArrayList()

        items.add(SwitchItem(getString(R.string.environments), getString(R.string.testing_hub), true))
        items.add(SwitchItem(getString(R.string.provisioning), getString(R.string.testing_hub), true))

        setItems(items)
    }

    private val testingHubHandler: AuthRepository
        private get() = Components.get(AuthRepository::class.java)

    override fun setupTitle() {
        binding.titleText.setText(getString(R.string.testing_hub))
    }

    companion object {
        /**
         * Each read of instance creates a new fragment.
         */
        @JvmStatic
        val instance: TestingHubFragment
            get() {
                return TestingHubFragment()
            }
    }
}
