package app.channellist

/**
 * Data element for showing language settings modal with radio buttons
 */
open class LanguageRadioButtonItem(
    override var title: String,
    override val value: String,
    val languageCode: String,
    override var preferenceGroup: String
) : RadioButtonItem(title, value, preferenceGroup)
