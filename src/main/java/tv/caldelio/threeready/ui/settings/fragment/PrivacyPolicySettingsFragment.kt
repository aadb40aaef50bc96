/*
 * Offers an allow/deny radio pair for privacy-policy data-usage consent and stores the choice in
 * SettingKey.privacyPolicyDataUsage as a boolean.
 */
package tv.caldelio.threeready.ui.settings.fragment

import app.channellist.RadioButtonItem
import app.channellist.SettingsItem
import tv.caldelio.threeready.api.config.SettingKey

class PrivacyPolicySettingsFragment : BaseSettingsDialogFragment() {

    override fun onEvent(clickedItem: SettingsItem) {
        super.onEvent(clickedItem)
        if (clickedItem is RadioButtonItem) {
            // The setting becomes true only for the allow value; any other radio value stores
            // false.
            SettingKey.privacyPolicyDataUsage.setBooleanValue(context, clickedItem.value == "SETTINGS_PRIVACY_POLICY_CONSENT_ALLOW")
        }
    }

    override fun loadItems() {
        // The default is true, so with nothing saved, allow starts checked.
        val selectedValue = SettingKey.privacyPolicyDataUsage.getBooleanValue(context, true)

        // Both items share the SETTINGS_PRIVACY_POLICY_CONSENT group, so they form one radio set.
        val itemYes = RadioButtonItem(
                translator["SETTINGS_PRIVACY_POLICY_CONSENT_ALLOW"],
                "SETTINGS_PRIVACY_POLICY_CONSENT_ALLOW",
                "SETTINGS_PRIVACY_POLICY_CONSENT"
        )

        val itemNo = RadioButtonItem(
                translator["SETTINGS_PRIVACY_POLICY_CONSENT_DENY"],
                "SETTINGS_PRIVACY_POLICY_CONSENT_DENY",
                "SETTINGS_PRIVACY_POLICY_CONSENT"
        )

        // Exactly one item is checked, mirroring the stored boolean.
        itemYes.checked = selectedValue
        itemNo.checked = !selectedValue

        val settings = ArrayList<Any>()
        settings.add(itemYes)
        settings.add(itemNo)

        setItems(settings)
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_PRIVACY_POLICY_CONSENT"]
    }

    companion object {
        @JvmStatic
        fun newInstance(): PrivacyPolicySettingsFragment {
            return PrivacyPolicySettingsFragment()
        }
    }
}
