package tv.caldelio.threeready.data.aone.generic

import android.content.Context
import config.ConfigService2
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components

/**
 * Operator switches of the AOne flavour. An instance registered as a component overrides the
 * defaults.
 *
 * @param isAlwaysConnected true to report the internet as always reachable, without pinging.
 * @param mqttServer        The MQTT broker the device connects to after login; the mqtt.url
 *                          property swaps its scheme, host and port.
 */
class AOneConfig(
    val isAlwaysConnected: Boolean = false,
    mqttServer: String = "wss://mqtt.example:9443/mqtt"
) : Component {
    val mqttServer: String = mqttServer
        get() = ConfigService2.backendUrl(field, ConfigService2.MQTT_URL_PROPERTY)

    companion object {
        private val DEFAULT = AOneConfig()

        @JvmStatic
        fun get(context: Context): AOneConfig =
            Components.getOrNull(AOneConfig::class.java) ?: DEFAULT
    }
}
