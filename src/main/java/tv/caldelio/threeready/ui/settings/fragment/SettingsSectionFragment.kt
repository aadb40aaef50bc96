/*
 * Adds preselection to settings sections. The item type passed in the arguments is read when the
 * view is created, and each later setItems call moves the grid selection to the first matching
 * item.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem

/**
 * Base fragment for settings sections which selects the item of the type given in the arguments.
 */
abstract class SettingsSectionFragment : BaseSettingsDialogFragment() {

    private var itemType: MainSettingsItem.MainItemType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        // Get selected item type
        itemType = arguments?.getParcelable(itemTypeKey)
        return fragmentView
    }

    override fun setItems(items: Collection<*>?) {
        super.setItems(items)
        itemType ?: return

        items?.forEachIndexed { index, value ->
            if (value is MainSettingsItem && value.type == itemType) {
                binding.gridView.setSelectedPosition(index)
                // Returning ends setItems after the first match, so duplicate types select the
                // earliest index.
                return
            }
        }
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_SECTION_TITLE"]
    }

    companion object {
        const val itemTypeKey = "ITEM_TYPE"
    }
}
