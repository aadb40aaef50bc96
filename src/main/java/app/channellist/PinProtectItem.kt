package app.channellist

/**
 * Data element for showing a PIN protection item.
 */
data class PinProtectItem(val title: String)
