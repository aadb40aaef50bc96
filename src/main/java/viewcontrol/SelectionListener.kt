package viewcontrol

/**
 * Told by ViewControlSelectionManager when the view control selection changes or a further
 * channel is refused because the limit is reached.
 */
interface SelectionListener {
    fun onSelectionChanged()

    fun onLimitReached()
}
