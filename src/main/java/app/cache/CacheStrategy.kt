package app.cache

/**
 * Enumeration to control the caching implementation of a cache.
 */
enum class CacheStrategy {

    SPARSE_ARRAY,

    HASH_MAP,

    /**
     * Cache not needed
     */
    NO_CACHE;

    companion object {

        /**
         * The default caching strategy used by the cache. It can be used to tell the implementers values for
         * the doesn't care situation.
         *
         * @return The default caching strategy. [CacheStrategy.HASH_MAP] by default.
         */
        @JvmStatic
        val DEFAULT: CacheStrategy = HASH_MAP

    }

}
