/*
 * Builds a data source from an existing DefaultModuleDataSource plus a genre and a title id,
 * passing the wrapped service, request and params to the parent. filter returns the genre and name
 * returns the excluded id.
 */
package tv.caldelio.threeready.data.config.module.model.datasource

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenreFilterDataSource(
        val defaultModuleDataSource: DefaultModuleDataSource<*>,
        val genre: String,
        val excludeTitleId: String,
): DefaultModuleDataSource<String>(
        defaultModuleDataSource.service,
        defaultModuleDataSource.request,
        defaultModuleDataSource.params
) {
    override val filter: String
        get() {
            return genre
        }

    override val name: String
        get() {
            return excludeTitleId
        }

    /**
     * Copying the wrapped source also copies its params, so the new instance does not share them.
     */
    override fun copy(): GenreFilterDataSource {
        return copy(defaultModuleDataSource = defaultModuleDataSource.copy())
    }
}
