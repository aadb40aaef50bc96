package app.ids

/**
 * A class which holds the necessary arguments passed when creating a ViewModel.
 *
 * A [ViewModelProvider.Factory] implementation can utilize the stored arguments to create a ViewModel instance.
 */
public abstract class CreationExtras {
    /**
     * A key for additional data that can be passed when creating a ViewModel.
     */
    public interface Key<T>

    /**
     * The underlying map of the extras which maps keys to their extra instance.
     */
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the extra associated with the given [key] or `null` if it's not present.
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Returns an empty [CreationExtras].
     */
    public object Empty : CreationExtras() {
        /**
         * Every lookup misses, so a MutableCreationExtras built from Empty starts with no entries.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
