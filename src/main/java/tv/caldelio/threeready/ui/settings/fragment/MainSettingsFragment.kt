/*
 * Fills the main settings grid with ten entries, each pairing an item type with a translated label
 * and an icon. The list goes through the inherited setItems, which also preselects the entry whose
 * type arrived in the fragment arguments. The order built here therefore fixes the index that gets
 * selected. The class is open and its loadItems public, so other code can subclass it or trigger a
 * reload.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.os.Bundle
import app.resources6.R
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem

/**
 * Fragment which shows main settings items.
 */
open class MainSettingsFragment : SettingsSectionFragment() {

    public override fun loadItems() {
        // The order of the adds is the on-screen order: if PIN_PROTECT is requested, the match is
        // found at index 4.
        val items = ArrayList<MainSettingsItem>()

        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.LANGUAGE,
                translator["SETTINGS_LANGUAGE"],
                loadDrawable(R.drawable.ic_settings_language)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.THEME_SELECTION,
                translator["SETTINGS_APPEARANCE_TITLE"],
                loadDrawable(R.drawable.ic_settings_appearance)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.CHANNEL_LINEUP,
                translator["SETTINGS_CHANNEL_LINEUP"],
                loadDrawable(R.drawable.ic_settings_channel_lineup)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.PARENTAL_CONTROL,
                translator["SETTINGS_PARENTAL_CONTROL"],
                loadDrawable(R.drawable.ic_settings_parental_control)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.PIN_PROTECT,
                translator["SETTINGS_PIN"],
                loadDrawable(R.drawable.ic_settings_pin)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.DEVICE_MANAGEMENT,
                translator["SETTINGS_DEVICE_MANAGEMENT"],
                loadDrawable(R.drawable.ic_settings_device_management)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.PRIVACY_POLICY,
                translator["SETTINGS_PRIVACY_POLICY"],
                loadDrawable(R.drawable.ic_settings_privacy_policy)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.RECORDINGS,
                translator["SETTINGS_SCREEN_RECORDINGS_STORAGE_TITLE"],
                loadDrawable(R.drawable.ic_settings_recordings)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.ABOUT_APP,
                translator["SCREEN_SETTINGS_ABOUT"],
                loadDrawable(R.drawable.ic_settings_about)
            )
        )
        items.add(
            MainSettingsItem(
                MainSettingsItem.MainItemType.LOG_OUT,
                translator["SCREEN_SETTINGS_LOGOUT"],
                loadDrawable(R.drawable.ic_settings_logout)
            )
        )
        // Passing the list to setItems also runs the preselection in SettingsSectionFragment.
        setItems(items)
    }


    /**
     * Always reports that this section draws a pane background.
     */
    override fun hasPaneBackground(): Boolean {
        return true
    }

    companion object {
        /**
         * Creates the fragment without arguments, so itemType stays null and setItems selects
         * nothing.
         */
        @JvmStatic
        fun newInstance() = MainSettingsFragment()

        /**
         * Stores the type under itemTypeKey, where SettingsSectionFragment reads it in
         * onCreateView. A null type is stored as null and leads to no preselection.
         */
        @JvmStatic
        fun newInstance(itemType: MainSettingsItem.MainItemType?) = MainSettingsFragment().apply {
            // Initialize the fragment with the item type to display.
            arguments = Bundle().apply { putParcelable(itemTypeKey, itemType) }
        }
    }
}
