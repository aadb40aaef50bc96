package app.channellist

/**
 * Settings item that can be marked as selected.
 */
class SelectableItem(
    override val title: String,
    override val preferenceGroup: String
) : SettingsItem {

    /**
     * Starts unselected and is not a constructor parameter, so callers set it afterwards.
     */
    var selected: Boolean = false
}
