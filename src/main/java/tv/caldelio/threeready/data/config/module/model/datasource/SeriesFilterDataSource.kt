/*
 * Builds a data source from an existing DefaultModuleDataSource plus a series id and a program id,
 * passing the wrapped service, request and params to the parent. filter returns the series id.
 */
package tv.caldelio.threeready.data.config.module.model.datasource

import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesFilterDataSource(
        val defaultModuleDataSource: DefaultModuleDataSource<*>,
        val seriesId: String,
        val excludeProgramId: String
): DefaultModuleDataSource<String>(
        defaultModuleDataSource.service,
        defaultModuleDataSource.request,
        defaultModuleDataSource.params
) {
    override val filter: String
        get() {
            return seriesId
        }

    /**
     * The wrapped source is copied, and with it its params.
     */
    override fun copy(): SeriesFilterDataSource {
        return copy(defaultModuleDataSource = defaultModuleDataSource.copy())
    }
}
