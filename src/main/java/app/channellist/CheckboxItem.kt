package app.channellist

/**
 * Data element for showing a picker modal with with checkbox buttons
 */
class CheckboxItem(
    override val title: String,
    override val preferenceGroup: String,
    var checked: Boolean = true
) : SettingsItem
