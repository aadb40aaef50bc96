/*
 * Shows a subtitles settings dialog with an on/off toggle and two radio groups, primary and
 * secondary language, each headed by a checkbox. buildItems reads the stored settings to decide
 * whether the groups are enabled and which radio is checked. onEvent handles clicks and calls
 * saveLanguages, which initializes the player controller, applies both languages and remembers any
 * choice that is not NONE. updateItemsState then re-derives the rows already in the adapter.
 * Turning subtitles off stores NONE as the current languages but keeps the remembered choices, and
 * turning them back on restores those choices.
 */
package tv.caldelio.threeready.ui.settings.fragment

import app.di.component.AppComponent
import app.channellist.CheckboxItem
import app.channellist.RadioButtonItem
import app.channellist.SelectableItem
import app.channellist.SettingsItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.player.PlayerController

class SubtitlesLanguageFragment : BaseSettingsDialogFragment() {
    /**
     * Supplies the default codes used when no subtitle setting is stored and the fallback
     * languages used when a remembered choice is NONE.
     */
    private val appConfig = Components.get(AppConfig::class.java)

    private fun createLanguageItems(
        preferenceGroup: String,
        isSubtitlesAvailable: Boolean
    ): List<RadioButtonItem?> {
        // Builds one radio per filtered audio language, valued by its ISO 639-2 code. Every radio
        // is enabled only while subtitles are on.
        return IsoLanguage.filterBySecondGroup(LocaleUtils.audioLanguages)
            .map { RadioButtonItem(it.title, it.iso639dash2code, preferenceGroup, enabled = isSubtitlesAvailable) }
    }

    /**
     * Reads the remembered primary choice, defaulting to the current primary setting. If that
     * resolves to the NONE code, it takes the config's default subtitle language, or keeps NONE
     * when the config has none.
     */
    private fun getLastPrimarySubtitleLanguage(): String {
        return SettingKey.settingsLastSelectedSubtitleLanguage.getStringValue(
            requireContext(),
            subtitlesLanguage
        )
            .let { if (it == IsoLanguage.NONE.iso639dash2code) appConfig.defaultLanguageSettings?.getDefaultSubtitleLanguage() ?: it else it }
    }

    /**
     * Works like the primary lookup, but the NONE fallback is the config's default audio language.
     */
    private fun getLastSecondarySubtitleLanguage(): String {
        return SettingKey.settingsLastSelectedSubtitleLanguageSecondary.getStringValue(
            requireContext(),
            subtitlesLanguageSecondary
        ).let { if (it == IsoLanguage.NONE.iso639dash2code) appConfig.defaultLanguageSettings?.getDefaultAudioLanguage() ?: it else it}
    }

    /**
     * Reads the current secondary setting. The default is the config's audio codec value, or the
     * NONE code when audioSubtitles is absent.
     */
    private val subtitlesLanguageSecondary: String
        get() = SettingKey.subtitlesLanguageSecondary.getStringValue(
            requireContext(),
            appConfig.audioSubtitles?.getAudioCodec() ?: IsoLanguage.NONE.iso639dash2code
        )
    private val subtitlesLanguage: String
        get() = SettingKey.subtitlesLanguage.getStringValue(
            requireContext(),
            appConfig.audioSubtitles?.getAudioCodec() ?: IsoLanguage.NONE.iso639dash2code
        )
    /**
     * Subtitles count as on only when the primary setting is not NONE. The secondary setting plays
     * no part.
     */
    private val isSubtitlesEnabled: Boolean
        get() = subtitlesLanguage != IsoLanguage.NONE.iso639dash2code

    private fun buildItems() {
        val items: MutableList<SettingsItem> = ArrayList()
        // Captured once because the getter reads preferences on every access.
        val isSubtitlesEnabled = isSubtitlesEnabled
        val subtitlesToggleItem =
            SelectableItem(translator["SCREEN_SETTINGS_SUBTITLES_TOGGLE_LABEL"], "SCREEN_SETTINGS_SUBTITLES_TOGGLE_LABEL").apply {
                selected = isSubtitlesEnabled
            }
        items.add(subtitlesToggleItem)

        // build primary subtitle language item
        val languages = createLanguageItems("SETTINGS_LANGUAGE_SUBTITLE_PRIMARY", isSubtitlesEnabled)
        // With a single language, that radio is checked whatever was stored.
        if (languages.size == 1) {
            languages[0]?.checked = true
        }
        else {
            languages.forEach {
                // Codes are compared as IsoLanguage values, so two code strings for the same
                // language still match. The remembered choice is read again for each item.
                if (it != null && IsoLanguage.fromCode(getLastPrimarySubtitleLanguage()) == IsoLanguage.fromCode(it.value)) {
                    it.checked = true
                }
            }
        }

        // building primary subtitle group header and its items
        items.add(CheckboxItem(translator["SETTINGS_LANGUAGE_SUBTITLE_PRIMARY"], "SETTINGS_LANGUAGE_SUBTITLE_PRIMARY", isSubtitlesEnabled))
        items.addAll(languages as Collection<SettingsItem>)

        // building secondary subtitle group
        items.add(CheckboxItem(translator["SETTINGS_LANGUAGE_SUBTITLE_SECONDARY"], "SETTINGS_LANGUAGE_SUBTITLE_SECONDARY", isSubtitlesEnabled))
        val secondaryLanguages = createLanguageItems("SETTINGS_LANGUAGE_SUBTITLE_SECONDARY", isSubtitlesEnabled)
        if (secondaryLanguages.size == 1) {
            secondaryLanguages[0]?.checked = true
        }
        else {
            secondaryLanguages.forEach {
                // it?.value tolerates a null item, and the null check afterwards keeps the
                // assignment from running on one.
                if (IsoLanguage.fromCode(it?.value) == IsoLanguage.fromCode(getLastSecondarySubtitleLanguage()) && it != null) {
                    it.checked = true
                }
            }
        }
        items.addAll(secondaryLanguages as Collection<SettingsItem>)

        setItems(items)
        // While subtitles are off the grid cannot scroll. onEvent turns scrolling back on when the
        // toggle is switched on.
        if (!isSubtitlesEnabled) {
            binding.gridView.setScrollEnabled(false)
        }
    }

    private fun updateItemsState(enabled: Boolean, key: String) {
        // Re-derives the whole group in place. Radios under the key are checked against the
        // remembered selection compared as IsoLanguage values, and the group's header checkbox
        // mirrors enabled.
        for (i in 0 until adapter.size()) {
            val item = adapter.get(i)
            if (item is RadioButtonItem) {
                if (item.preferenceGroup == key) {
                    // After subtitles are switched off, the remembered choices are still stored,
                    // so radios stay checked and are only disabled.
                    item.checked = if (key == "SETTINGS_LANGUAGE_SUBTITLE_PRIMARY") {
                        IsoLanguage.fromCode(item.value) == IsoLanguage.fromCode(getLastPrimarySubtitleLanguage())
                    }
                    else {
                        IsoLanguage.fromCode(item.value) == IsoLanguage.fromCode(getLastSecondarySubtitleLanguage())
                    }
                    item.enabled = enabled
                }
            }
            else if (item is CheckboxItem) {
                if (key == item.preferenceGroup) {
                    item.checked = enabled
                }
            }
        }
    }

    private fun saveLanguages(primarySubtitle: String, secondarySubtitle: String) {
        // The player controller is initialized before the new languages are applied.
        Components.get(PlayerController::class.java).initialize()
        Components.get(AppComponent::class.java).run {
            // Both codes are turned into IsoLanguage values and applied together, with the result
            // observed on the main thread.
            setSubtitleLanguages(
                IsoLanguage.fromCode(primarySubtitle), IsoLanguage.fromCode(secondarySubtitle)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }

        // NONE is never remembered, so switching subtitles off keeps the last real choice for the
        // next time they are switched on.
        if (primarySubtitle != IsoLanguage.NONE.iso639dash2code) { // save last primary selection
            SettingKey.settingsLastSelectedSubtitleLanguage.setStringValue(
                requireContext(),
                primarySubtitle
            )
        }

        if (secondarySubtitle != IsoLanguage.NONE.iso639dash2code) { // save last secondary selection
            SettingKey.settingsLastSelectedSubtitleLanguageSecondary.setStringValue(
                requireContext(),
                secondarySubtitle
            )
        }
    }

    override fun onEvent(clickedItem: SettingsItem) {
        if (clickedItem is RadioButtonItem) {
            // Clicking a radio that is already checked changes nothing. Otherwise the other
            // group's current setting is passed through unchanged; for example, primary "deu"
            // saves ("deu", current secondary).
            if (!clickedItem.checked) {
                if (clickedItem.preferenceGroup == "SETTINGS_LANGUAGE_SUBTITLE_PRIMARY") {
                    saveLanguages(clickedItem.value, subtitlesLanguageSecondary)
                }
                else if (clickedItem.preferenceGroup == "SETTINGS_LANGUAGE_SUBTITLE_SECONDARY") {
                    saveLanguages(subtitlesLanguage, clickedItem.value)
                }
            }
        }
        else if (clickedItem is SelectableItem && clickedItem.preferenceGroup == "SCREEN_SETTINGS_SUBTITLES_TOGGLE_LABEL") {
            // The toggle's state is flipped first, and the branch below acts on the new state.
            clickedItem.selected = !clickedItem.selected

            if (!clickedItem.selected) { // save none language
                saveLanguages(IsoLanguage.NONE.iso639dash2code, IsoLanguage.NONE.iso639dash2code)
                updateItemsState(false, "SETTINGS_LANGUAGE_SUBTITLE_PRIMARY")
                updateItemsState(false, "SETTINGS_LANGUAGE_SUBTITLE_SECONDARY")
                binding.gridView.setScrollEnabled(false)
            }
            else {  // restore last selections
                // The remembered choices, with their config fallbacks, become the current
                // languages again before the rows are re-enabled.
                saveLanguages(getLastPrimarySubtitleLanguage(), getLastSecondarySubtitleLanguage())
                updateItemsState(true, "SETTINGS_LANGUAGE_SUBTITLE_PRIMARY")
                updateItemsState(true, "SETTINGS_LANGUAGE_SUBTITLE_SECONDARY")
                binding.gridView.setScrollEnabled(true)
            }
        }
        // Base handling runs after this class's own handling for every clicked item.
        super.onEvent(clickedItem)
    }

    override fun loadItems() {
        buildItems()
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SCREEN_SETTINGS_SUBTITLES_LANGUAGE"]
    }

}
