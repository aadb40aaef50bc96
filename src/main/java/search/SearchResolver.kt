package search

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.search.SearchHandler

/**
 * Resolves the modules of the search page for a query and a filter (DataSourceResolver), through
 * the search handler.
 */
class SearchResolver : Component {
    fun observeSearch(query: String, filter: String): Observable<List<ModuleState>> {
        return Components.get(SearchHandler::class.java).search(query, filter)
    }
}
