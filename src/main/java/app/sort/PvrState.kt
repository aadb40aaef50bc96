package app.sort

/**
 * One option of the manage-recordings option dialog (ManageRecordingsOptionsFragment): the
 * translation key of its label, whether it is the current choice, and whether its icon shows.
 */
data class PvrState(
    val label: String,
    val isSelected: Boolean,
    val isIconVisible: Boolean
)
