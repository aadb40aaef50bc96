package app.contract.stats;

/**
 * A key-value store.
 */
public interface KeyValueStore {

    /**
     * @return The key for this entry.
     */
    String getKey();

    /**
     * @return The value for this entry.
     */
    String getValue();

    /**
     * Sets the given value for the given key.
     *
     * @param key The key to store the value under.
     * @param value The value for the given key.
     */
    void putEntry(String key, String value);
}
