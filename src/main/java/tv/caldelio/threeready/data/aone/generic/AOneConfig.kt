package tv.caldelio.threeready.data.aone.generic

import android.content.Context
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components

/**
 * Operator switches of the AOne flavour. An instance registered as a component overrides the
 * defaults.
 *
 * @param isAlwaysConnected true to report the internet as always reachable, without pinging.
 */
class AOneConfig(val isAlwaysConnected: Boolean = false) : Component {
    companion object {
        private val DEFAULT = AOneConfig()

        @JvmStatic
        fun get(context: Context): AOneConfig =
            Components.getOrNull(AOneConfig::class.java) ?: DEFAULT
    }
}
