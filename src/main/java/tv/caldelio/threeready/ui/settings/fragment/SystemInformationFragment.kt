/*
 * Shows a read-only dialog of system information rows: app version, device id, Android release,
 * config id, user account and device name. loadItems resets the counter, reads the config version,
 * builds one switch-style row per value and publishes the list. Every value except the config id
 * falls back to the translated "not available" text when it is null. Clicks are only passed on to
 * the base class.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.os.Build
import app.channellist.SettingsItem
import app.channellist.SwitchItem
import java.util.concurrent.atomic.AtomicInteger
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import ccversion.CcVersionStore

class SystemInformationFragment: BaseSettingsDialogFragment() {
    /**
     * Reset to zero on each load. No other code in this class reads or changes it.
     */
    private val counter = AtomicInteger(0)

    /**
     * Adds no handling of its own, so clicks behave as in the base dialog.
     */
    override fun onEvent(clickedItem: SettingsItem) {
        super.onEvent(clickedItem)
    }

    override fun loadItems() {
        val items = ArrayList<SettingsItem>()

        counter.set(0)

        // Add app version
        val ccConfigId = CcVersionStore.getConfigVersion()
        items.add(
            SwitchItem(
                translator["SETTINGS_SYSTEM_INFORMATION_APP_VERSION"],
                "SETTINGS_SYSTEM_INFORMATION_APP_VERSION",
                true,
                DeviceInfoUtils.getAppVersionName(requireContext()) ?: translator["SETTINGS_SYSTEM_INFORMATION_INFO_NA"]
            )
        )

        // Add device id.
        items.add(
            SwitchItem(
                translator["SETTINGS_ABOUT_UNIQUE_DEVICE_ID"],
                "SETTINGS_ABOUT_UNIQUE_DEVICE_ID",
                true,
                SessionKey.deviceId.getStringValue(requireContext(), null) ?: translator["SETTINGS_SYSTEM_INFORMATION_INFO_NA"]
            )
        )

        // Add android version
        items.add(
            SwitchItem(
                translator["SETTINGS_ABOUT_APP_OS_VERSION"],
                "SETTINGS_ABOUT_APP_OS_VERSION",
                true,
                Build.VERSION.RELEASE ?: translator["SETTINGS_SYSTEM_INFORMATION_INFO_NA"]
            )
        )

        // The config id row sits between the Android release and the user account.
        items.add(
            SwitchItem(
                translator["SETTINGS_SYSTEM_INFORMATION_CONFIG_ID"],
                "SETTINGS_SYSTEM_INFORMATION_CONFIG_ID",
                true,
                ccConfigId
            )
        )

        // Add user account name
        items.add(
            SwitchItem(
                translator["SETTINGS_ABOUT_APP_USER_ACCOUNT"],
                "SETTINGS_ABOUT_APP_USER_ACCOUNT",
                true,
                SessionKey.userName.getStringValue(requireContext(), null) ?: translator["SETTINGS_SYSTEM_INFORMATION_INFO_NA"]
            )
        )

        // Add user device name
        items.add(
            SwitchItem(
                translator["SETTINGS_SYSTEM_INFORMATION_TV_MODEL"],
                "SETTINGS_SYSTEM_INFORMATION_TV_MODEL",
                true,
                DeviceInfoUtils.getDeviceName(requireContext()) ?: translator["SETTINGS_SYSTEM_INFORMATION_INFO_NA"]
            )
        )

        // All six rows are published at once, in the order they were added.
        setItems(items)
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_SYSTEM_INFORMATION"]
    }

    companion object {
        private val TAG = LogTag.tagFor(SystemInformationFragment::class.java)
        private const val DEFAULT_LIMIT = 10

        @JvmStatic
        fun newInstance(): SystemInformationFragment {
            return SystemInformationFragment()
        }
    }
}
