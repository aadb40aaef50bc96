package tv.caldelio.threeready.api.config.model.module.datasource

import android.os.Parcelable

/**
 * Interface for module data sources.
 */
interface ModuleDataSource<T> : Parcelable {
    /**
     * Only service, request and params must be implemented; name and filter default to null unless
     * a source overrides them.
     */
    fun copy(): ModuleDataSource<T>

    /**
     * Type of the data source.
     */
    val service: ModuleDataSourceService?

    /**
     * Name of the data source.
     */
    val name: String?
        get() = null

    /**
     * Request params for the data source.
     * The params define which data should be loaded.
     */
    val request: ModuleDataSourceRequest?

    /**
     * Optional filter for the data source.
     */
    val filter: T?
        get() = null

    /**
     * Optional parameters to modify the module behaviour.
     */
    val params: ModuleDataSourceParams?
}
