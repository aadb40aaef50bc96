/*
 * Shows the appearance section of the settings dialog: loading its items only calls the
 * navigator's welcome screen with an empty callback, and the title comes from the translator.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.os.Bundle
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Fragment which shows UI appearance settings.
 */
class AppearanceSelectionFragment : BaseSettingsDialogFragment() {

    override fun loadItems() {
        navigator.showWelcomeScreen {}
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_APPEARANCE_SELECTION"]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before the base onCreate, so the navigator call happens before any base setup.
        loadItems()

        super.onCreate(savedInstanceState)
    }

    companion object {
        private val TAG = LogTag.tagFor(AppearanceSelectionFragment::class.java)

        @JvmStatic
        fun newInstance() = AppearanceSelectionFragment()
    }
}
