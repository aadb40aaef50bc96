/*
 * Pairs a config response with the settings scope it belongs to.
 */
package config

import tv.caldelio.threeready.api.config.model.generic.ConfigResponse

data class ConfigWrapper(
    val configResponse: ConfigResponse,
    val type: SettingsScope
)
