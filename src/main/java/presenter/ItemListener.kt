package presenter

/**
 * Told by an item presenter when one of its items gets focus or is clicked.
 */
interface ItemListener<T> {
    fun onItemSelected(item: T)

    fun onItemClicked(item: T)
}
