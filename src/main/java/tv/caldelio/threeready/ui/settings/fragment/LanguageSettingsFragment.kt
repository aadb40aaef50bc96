/*
 * Builds the language section of the settings dialog as three switch items and sends clicks on
 * them to navigator screens. loadItems gives each switch a translated label and a preference-group
 * key. onEvent later reads that same key back to pick the screen to open, so the keys in both
 * places have to stay identical.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.util.Log
import app.channellist.SettingsItem
import app.channellist.SwitchItem
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Fragment which shows the language settings.
 */
class LanguageSettingsFragment : BaseSettingsDialogFragment() {

    /**
     * The base handler runs first for every click. A group key other than the three below leads to
     * no navigation.
     */
    override fun onEvent(clickedItem: SettingsItem) {
        super.onEvent(clickedItem)

        when (clickedItem.preferenceGroup) {
            "SETTINGS_LANGUAGE_UI_LANGUAGE" -> {
                Log.d(TAG, "onItemClick: open UI language preferences")
                navigator.openDetailSettings()
            }
            "SCREEN_SETTINGS_AUDIO_LANGUAGE" -> {
                Log.d(TAG, "onItemClick: open Audio language setting page")
                navigator.showChannelSettings()
            }
            "SCREEN_SETTINGS_SUBTITLES_LANGUAGE" -> {
                Log.d(TAG, "onItemClick: open Subtitles language setting page")
                navigator.showLanguageSettings()
            }
        }
    }

    override fun loadItems() {
        val items = ArrayList<SettingsItem>()
        // The arguments are the label, the group key, the initial state and, for the first switch
        // only, a translated hint.
        items.add(
            SwitchItem(
                translator["SETTINGS_LANGUAGE_UI_LANGUAGE"],
                "SETTINGS_LANGUAGE_UI_LANGUAGE",
                true,
                translator["SETTINGS_LANGUAGE_UI_LANGUAGE_HINT"])
        )
        items.add(
            SwitchItem(
                translator["SCREEN_SETTINGS_AUDIO_LANGUAGE"],
                "SCREEN_SETTINGS_AUDIO_LANGUAGE",
                true)
        )
        items.add(
            SwitchItem(
                translator["SCREEN_SETTINGS_SUBTITLES_LANGUAGE"],
                "SCREEN_SETTINGS_SUBTITLES_LANGUAGE",
                true)
        )
        setItems(items)
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_LANGUAGE"]
    }

    companion object {
        private val TAG = LogTag.tagFor(LanguageSettingsFragment::class.java)

        @JvmStatic
        fun newInstance() = LanguageSettingsFragment()
    }
}
