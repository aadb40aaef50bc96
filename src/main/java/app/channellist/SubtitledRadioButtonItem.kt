package app.channellist

/**
 * Data element for showing a settings modal with radio buttons
 */
class SubtitledRadioButtonItem(
    title: String,
    val subtitle: String,
    value: String,
    preferenceGroup: String
) : RadioButtonItem(title, value, preferenceGroup)
