package devices

import app.di.component.AppComponent
import io.reactivex.rxjava3.core.Completable
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components

/**
 * Device operations of the account, for the screens that manage the household's devices.
 */
class DeviceRepository : Component {

    /**
     * Removes the device with the given id from the account. Completes once the back end has
     * deleted it (the account API names this operation deleteDevice).
     */
    fun removeDevice(deviceId: String): Completable =
        Components.get(AppComponent::class.java).deleteDevice(deviceId)
}
