package tv.caldelio.threeready.ui.settings.fragment

import app.di.component.AppComponent
import app.channellist.CheckboxItem
import app.channellist.RadioButtonItem
import app.channellist.SettingsItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.DefaultLanguage
import tv.caldelio.threeready.player.PlayerController

/**
 * Fragment for settings audio language selection.
 */
class AudioLanguageSettingsFragment : BaseSettingsDialogFragment() {
    private val appConfig: AppConfig = Components.get(AppConfig::class.java)
    /**
     * Create audio language ratio button items.
     * @param group The preference group that the button represents.
     * @param defaultLang The language used when no languages are available.
     * @return The list of created settings item.
     */
    private fun buildLanguageItems(group: String, defaultLang: String) = IsoLanguage.filterByFirstGroup(LocaleUtils.getSubtitleLanguages()).toMutableList()
            .apply { if (isEmpty()) add(IsoLanguage.fromCode(defaultLang)) }
            .map { RadioButtonItem(it.title, it.iso639dash2code, group) }

    /**
     * Get the current audio language set.
     * If no language is set it will return the default track or the default language code.
     */
    private val primaryAudioLanguage: String
        get() = SettingKey.audioLanguage.getStringValue(context, appConfig.audioSubtitles?.getDefaultTrack()
            ?: DefaultLanguage.getLanguage().iso639dash2code)
    /**
     * Falls back to the configured default track first, then English, while the primary language
     * falls back to DefaultLanguage.
     */
    private val secondaryAudioLanguage: String
        get() = SettingKey.audioLanguageSecondary.getStringValue(context, appConfig.audioSubtitles?.getDefaultTrack()
            ?: IsoLanguage.ENGLISH.iso639dash2code)

    /**
     * Collect the primary and secondary language settings options.
     */
    private fun setupLanguageOptions() {
        // Collect the items of the list.
        val items = ArrayList<SettingsItem>()

        // Collect the primary preference group items.
        val primaryLanguages = buildLanguageItems("SETTINGS_LANGUAGE_AUDIO_PRIMARY", DefaultLanguage.getLanguage().iso639dash2code)

        // Set default language.
        if (primaryLanguages.size == 1) {
            // We have only one language so we select it.
            primaryLanguages[0].checked = true
        } else {
            // Our preference contains multiple languages. Select the one matching the current language.
            primaryLanguages.forEach { languageItem ->
                if (IsoLanguage.fromCode(primaryAudioLanguage) == IsoLanguage.fromCode(languageItem.value)) {
                    // Both sides go through IsoLanguage.fromCode, so two different code strings
                    // for the same language still match. If nothing matches, no primary item is
                    // checked.
                    languageItem.checked = true
                }
            }
        }
        // The list order is primary header, primary items, secondary header, secondary items, so
        // each group's radio items follow their header.
        items += CheckboxItem(translator["SETTINGS_LANGUAGE_AUDIO_PRIMARY"], "SETTINGS_LANGUAGE_AUDIO_PRIMARY", true)
        items.addAll(primaryLanguages)

        // Collect the secondary preference group items.
        items += CheckboxItem(translator["SETTINGS_LANGUAGE_AUDIO_SECONDARY"], "SETTINGS_LANGUAGE_AUDIO_SECONDARY", true)
        // An empty language list falls back to English here, not to DefaultLanguage as in the
        // primary group.
        val secondaryLanguages = buildLanguageItems("SETTINGS_LANGUAGE_AUDIO_SECONDARY", IsoLanguage.ENGLISH.iso639dash2code)
        // Set default language.
        if (secondaryLanguages.size == 1) {
            // A single item is checked whatever the stored secondary setting is.
            secondaryLanguages[0].checked = true
        } else {
            secondaryLanguages.forEach { languageItem -> markSecondaryLanguageSelected(languageItem) }
        }
        items.addAll(secondaryLanguages)
        setItems(items)
    }

    /**
     * Mark the language item as selected if it is the current secondary language.
     */
    private fun markSecondaryLanguageSelected(languageItem: RadioButtonItem) {
        if (IsoLanguage.fromCode(languageItem.value) == IsoLanguage.fromCode(secondaryAudioLanguage)) {
            languageItem.checked = true
        }
    }

    /**
     * Set audio languages from UI selection.
     */
    private fun setAudioLanguages(primary: String, secondary: String) {
        Components.get(PlayerController::class.java).initialize()
        Components.get(AppComponent::class.java)
            .setAudioLanguages(IsoLanguage.fromCode(primary), IsoLanguage.fromCode(secondary))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Callback triggered when a settings item is clicked.
     *
     * @param clickedItem Clicked item by the user.
     */
    override fun onEvent(clickedItem: SettingsItem) {
        if (clickedItem is RadioButtonItem) {
            // Clicking the item that is already checked sends nothing. super.onEvent still runs.
            if (!clickedItem.checked) {
                if (clickedItem.preferenceGroup == "SETTINGS_LANGUAGE_AUDIO_PRIMARY") {
                    // The other group's value is read back from Settings, so a change to either
                    // group sends both languages.
                    setAudioLanguages(clickedItem.value, secondaryAudioLanguage)
                } else if (clickedItem.preferenceGroup == "SETTINGS_LANGUAGE_AUDIO_SECONDARY") {
                    setAudioLanguages(primaryAudioLanguage, clickedItem.value)
                }
            }
        }


        // Runs for every clicked item, including non-radio items and items that were already
        // checked.
        super.onEvent(clickedItem)
    }

    override fun loadItems() {
        // Items are rebuilt from the current settings on every load.
        setupLanguageOptions()
    }

    /**
     * Show the title of this settings dialog.
     */
    override fun setupTitle() {
        binding.titleText.setText(translator["SCREEN_SETTINGS_AUDIO_LANGUAGE"])
    }
}
