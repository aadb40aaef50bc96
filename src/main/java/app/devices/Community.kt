package app.devices

/**
 * A community (region) a household can belong to.
 */
data class Community(val idText: String, val titleText: String)
