/*
 * LRU cache whose entries are also removed after a per-entry delay, scheduled on the given
 * Handler.
 */
package tv.caldelio.threeready.data.generic;

import android.os.Handler;
import android.util.Log;
import android.util.LruCache;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Cache implementation which ensures that the items added
 * will be removed from the cache after the specified timeout.
 */
public class ExpiringCache<T> {
    private static final String tag = LogTag.tagFor(ExpiringCache.class);
    private final LruCache<String, T> cache;
    private final Handler handler;

    public ExpiringCache(Handler handler, int maxSize) {
        this.handler = handler;

        // LruCache counts entries unless sizeOf is overridden, so maxSize is an entry count. Once
        // it is exceeded, the least recently used entry is evicted even before its delay ends.
        cache = new LruCache<>(maxSize);
    }

    public T get(String key) {
        return cache.get(key);
    }

    public void put(String key, T value, long expiryMillis) {
        cache.put(key, value);

        // Each put posts its own removal task, and an earlier task for the same key is not
        // cancelled. For example, put(k, a, 1000) followed 500 ms later by put(k, b, 5000) removes
        // b at 1000 ms.
        handler.postDelayed(new ExpiryTask(key), expiryMillis);
    }

    private class ExpiryTask implements Runnable {

        private final String key;

        ExpiryTask(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            Log.d(tag, "Key [" + key + "] removed from cache due to expiration!");

            // Runs on the Handler's thread and removes whatever value the key holds at that
            // moment.
            cache.remove(key);
        }
    }
}
