package search

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component

/**
 * Resolves the modules of the search page for a query and a filter (DataSourceResolver).
 */
interface SearchResolver : Component {
    fun observeSearch(query: String, filter: String): Observable<List<ModuleState>>
}
