package app.channellist

/**
 * Data element for showing a settings modal with a switch
 */
class SwitchItem @JvmOverloads constructor(
    override val title: String,
    override val preferenceGroup: String,
    val checked : Boolean,
    var summary: String? = null
) : SettingsItem
