package tv.caldelio.threeready.ui.settings.fragment

import app.di.component.AppComponent
import app.channellist.RadioButtonItem
import app.channellist.SettingsItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import startup.NavigationTarget
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.player.PlayerController2

/**
 * Fragment for Appearance settings selection.
 */
class AppearanceSettingsFragment : BaseSettingsDialogFragment() {

    /**
     * Resolved from Components when the fragment is constructed.
     */
    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Navigate to the configuration screen.
     */
    private fun showConfigurationState() {
        startupFlow.restartWithType(NavigationTarget.Configuration)
    }

    private fun buildThemeOptions(): List<RadioButtonItem> {
        return listOf(
            RadioButtonItem(translator["OPTION_LIGHT_THEME"], ThemePrefs.ThemeSetting.LIGHT_THEME.getValue(), "SETTINGS_APPEARANCE_TITLE"),
            RadioButtonItem(translator["OPTION_DARK_THEME"], ThemePrefs.ThemeSetting.DARK_THEME.getValue(), "SETTINGS_APPEARANCE_TITLE"),
        )
    }

    /**
     * Collect the options for selecting a theme.
     */
    private fun loadThemeOptions() {
        val selectedTheme = themePrefs.selectedTheme
        val availableThemes = buildThemeOptions()
        // Counts matching items. If the stored theme matches neither option, the light theme is
        // checked as the fallback.
        var selected = 0
        availableThemes.forEach {
            if (selectedTheme == it.value) {
                it.checked = true
                selected++
            }
        }
        if (selected == 0) {
            availableThemes[0].checked = true
        }

        setItems(availableThemes)
    }

    /**
     * Logic for deciding which item was clicked.
     * @param clickedItem item
     */
    override fun onEvent(clickedItem: SettingsItem) {
        // Clicking the already-checked theme skips both the player stop and the request.
        if (clickedItem is RadioButtonItem) {
            //We don't want a selected item to be selected again.
            if (!clickedItem.checked) {
                //Stopping the player before the theme is changed.
                Components.get(PlayerController2::class.java).stopPlayback()

                // Set new theme
                Components.get(AppComponent::class.java)
                    .setDeviceColorTheme(clickedItem.value)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Success and error both navigate to the configuration screen, so the flow
                        // leaves this screen either way.
                        showConfigurationState()
                    }, {
                        showConfigurationState()
                    })
            }
        }
        // Runs right after the request is subscribed, before it has completed.
        super.onEvent(clickedItem)
    }
    /**
     * Load the settings items to be shown in the list.
     */
    override fun loadItems() {
        loadThemeOptions()
    }

    /**
     * Show the title of this settings dialog.
     */
    override fun setupTitle() {
        binding.titleText.setText(translator["SETTINGS_APPEARANCE_SELECTION"])
    }
}
