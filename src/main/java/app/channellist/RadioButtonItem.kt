/*
 * Models a radio-button settings entry whose checked state lives outside the constructor;
 * copyWithTitle builds a copy with a new title and carries that state over.
 */
package app.channellist

/**
 * Data element for showing a settings modal with radio buttons.
 */
open class RadioButtonItem @JvmOverloads constructor(
    override val title: String,
    open val value: String,
    override var preferenceGroup: String,
    val description: String? = null,
    var enabled: Boolean = true
) : SettingsItem {

    var checked: Boolean = false

    fun copyWithTitle(newTitle: String): RadioButtonItem {
        // Always builds a plain RadioButtonItem, so subclass fields such as languageCode or
        // subtitle are not kept.
        val buttonItem = RadioButtonItem(
            title = newTitle,
            value = value,
            preferenceGroup = preferenceGroup,
            description = description,
            enabled = enabled
        )
        // The constructor always starts checked at false, so it is copied here.
        buttonItem.checked = checked
        return buttonItem
    }
}
