package app.channellist

/**
 * Data element for showing a settings modal with seek bar
 */
class SeekBarItem(
    override val title: String,
    override val preferenceGroup: String,
    val progress: Int,
    val maxProgress: Int
) : SettingsItem
