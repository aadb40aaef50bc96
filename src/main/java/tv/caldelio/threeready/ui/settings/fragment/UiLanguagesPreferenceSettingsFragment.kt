/*
 * Shows the available UI languages as radio items in one group and checks the one currently in
 * use. Picking a language that is not already checked stops playback and asks the app component to
 * switch language. When that finishes, whether it succeeds or fails, the startup flow restarts at
 * configuration. The base class then updates the checked state straight away, without waiting for
 * the switch.
 */
package tv.caldelio.threeready.ui.settings.fragment

import app.di.component.AppComponent
import app.channellist.RadioButtonItem
import app.channellist.SettingsItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import startup.NavigationTarget
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.player.PlayerController

class UiLanguagesPreferenceSettingsFragment : BaseSettingsDialogFragment() {
    private fun navigateToConfiguration() {
        startupFlow.restartWithType(NavigationTarget.Configuration)
    }

    private fun loadLanguageItems(): List<RadioButtonItem> {
        // A null list of language pairs gives an empty list. Each item shows the translated
        // language name, holds its ISO 639-2 code as its value, and shares one group key.
        return (LocaleUtils.getLanguagePairs()
            ?.map {
                RadioButtonItem(translator[it.first.translationKey],
                    it.first.iso639dash2code,
                    "SETTINGS_LANGUAGE_UI_LANGUAGE"
                )
            } ?: emptyList())
    }

    override fun loadItems() {
        // Items are matched on the ISO 639-2 code. If no item matches, none is checked.
        val currentValue = LocaleUtils.language.iso639dash2code
        val items = loadLanguageItems()
        items.forEach {
            if (currentValue == it.value) {
                it.checked = true
            }
        }

        setItems(items)
    }

    override fun onEvent(clickedItem: SettingsItem) {
        // Clicking the already-checked language skips the switch, and only the base group update
        // runs.
        if (clickedItem is RadioButtonItem && !clickedItem.checked) {
            // Stop active playback.
            Components.get(PlayerController::class.java).stop()

            // Switch the application language.
            Components.get(AppComponent::class.java).setLanguage(
                IsoLanguage.fromCode(
                    clickedItem.value
                )
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Success and error both navigate, so the app always leaves this screen once a
                // switch has been requested.
                navigateToConfiguration()
            }, {
                navigateToConfiguration()
            })
        }

        // This runs straight after subscribing, before the language switch has completed.
        super.onEvent(clickedItem)
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_LANGUAGE_UI_LANGUAGE"]
    }
}
