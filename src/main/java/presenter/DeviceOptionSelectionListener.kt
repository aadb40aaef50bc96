package presenter

import app.devices.DeviceProfile

/**
 * Told by DeviceOptionPresenter when a device card gets the focus or is clicked.
 */
interface DeviceOptionSelectionListener {

    fun onDeviceOptionFocused(item: DeviceProfile)

    fun onDeviceOptionClicked(item: DeviceProfile)
}
