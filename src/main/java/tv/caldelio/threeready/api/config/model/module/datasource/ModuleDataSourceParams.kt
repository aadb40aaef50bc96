package tv.caldelio.threeready.api.config.model.module.datasource

import android.os.Parcelable
import tv.caldelio.threeready.api.search.model.SearchTerm

/**
 * Interface provides a distinct API for the data source to access
 * params defined in the app config.
 */
interface ModuleDataSourceParams : Parcelable {
    /**
     * ids is non-null, so callers always get a list, possibly empty; keys, filter, search term and
     * the value lookups may all be null.
     */
    fun copy() : ModuleDataSourceParams

    /**
     * @return Get all available keys.
     */
    val keys: List<String>?

    /**
     * @return Filter of the data source.
     */
    val filter: Map<String, String>?

    /**
     * @return All available IDs from parameters
     */
    val ids: List<Int>

    /**
     * @return Get search term from params
     */
    val searchTerm: SearchTerm?

    /**
     * @return String Get string value of parameter by key.
     */
    fun getValue(key: String?): String?

    /**
     * @return List<String>? Get comma separated values as a list.
     */
    fun getListValues(key: String): List<String>?

    /**
     * @return Get all values for a key from raw param string.
     */
    fun getValues(key: String): List<String>?

    /**
     * @return Get raw param value.
     */
    fun getRawValue(key: String): String?

    /**
     * @return Path of the data source uri (EditorialUriResolver matches it); the params read from
     * the app config carry none, so null unless a source overrides it.
     */
    val path: String?
        get() = null
}
