package tv.caldelio.threeready.data.aone.generic

import android.content.Context
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components

/**
 * Operator switches of the AOne flavour. An instance registered as a component overrides the
 * defaults.
 *
 * @param isAlwaysConnected true to report the internet as always reachable, without pinging.
 * @param mqttServer        The MQTT broker the device connects to after login.
 */
class AOneConfig(
    val isAlwaysConnected: Boolean = false,
    val mqttServer: String = "wss://mqtt.example:9443/mqtt"
) : Component {
    companion object {
        private val DEFAULT = AOneConfig()

        @JvmStatic
        fun get(context: Context): AOneConfig =
            Components.getOrNull(AOneConfig::class.java) ?: DEFAULT
    }
}
