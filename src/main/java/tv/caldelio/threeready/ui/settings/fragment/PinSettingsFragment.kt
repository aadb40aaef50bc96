/*
 * Shows the PIN section of the settings dialog as a single translated change-PIN item, with the
 * title also taken from the translator.
 */
package tv.caldelio.threeready.ui.settings.fragment

import app.channellist.PinProtectItem
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Fragment which shows the PIN settings.
 */
class PinSettingsFragment : BaseSettingsDialogFragment() {

    override fun loadItems() {
        // The list is typed as Any, and setItems takes it as a plain collection.
        val items = ArrayList<Any>()

        items.add(
            PinProtectItem(
                translator["SETTINGS_PIN_CHANGE_SYSTEM_PIN"]
            )
        )
        setItems(items)
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_PIN"]
    }

    companion object {
        val TAG = LogTag.tagFor(PinSettingsFragment::class.java)

        @JvmStatic
        fun newInstance() = PinSettingsFragment()
    }
}
