// Stand-in for the Conviva SDK platform API (storage interface); not served by the registry.
package platformapi;

public interface Storage {
    void remove(String storageSpace, String key, Callback callback);

    void write(String storageSpace, String key, String value, Callback callback);

    void read(String storageSpace, String key, Callback callback);

    void release();
}
