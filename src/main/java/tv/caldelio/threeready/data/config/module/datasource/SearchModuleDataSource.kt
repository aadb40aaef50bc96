/*
 * Re-types any DefaultModuleDataSource as a String one by copying its service, request and params,
 * and adds a SearchTerm.
 */
package tv.caldelio.threeready.data.config.module.datasource

import androidx.annotation.NonNull
import tv.caldelio.threeready.api.search.model.SearchTerm
import tv.caldelio.threeready.data.config.module.model.datasource.DefaultModuleDataSource

class SearchModuleDataSource(
    @NonNull defaultModuleDataSource: DefaultModuleDataSource<*>,
    @NonNull val searchTerm: SearchTerm
) : DefaultModuleDataSource<String>(
    defaultModuleDataSource.service,
    defaultModuleDataSource.request,
    defaultModuleDataSource.params)
