package app.ids

/**
 * Implementation of [CreationExtras] that can be mutated. It allows to construct the extras to be
 * passed to [ViewModelProvider.Factory.create].
 *
 * @param initialExtras Initial values to be filled into this extras instance.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        // Entries are copied at construction, so later changes to initialExtras are not seen here.
        map.putAll(initialExtras.map)
    }

    public override fun <T> get(key: Key<T>): T? {
        // This cast is unchecked; set pairs each value with a Key of the same T.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Sets the associated [value] for a given [key] in the extras.
     */
    public operator fun <T> set(key: Key<T>, value: T) {
        // A null value reads back the same as an absent key.
        map[key] = value
    }
}
