package app.channellist

/**
 * Interface to represent all settings item.
 */
interface SettingsItem {
    /**
     * ActionItem defaults preferenceGroup to an empty string, so it may be empty.
     */
    val title : String
    val preferenceGroup : String
}
