package tv.caldelio.threeready.api.search

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tv.caldelio.lib.di.Component

/**
 * Interface to communicate with the search related features.
 */
interface SearchHandler : Component {

    /**
     * Get the suggested search terms for a search string in a RX interface.
     * @return The list of search suggestions.
     */
    fun getSuggestions(text: String): Single<List<String>>

    /**
     * Search for occurrences of the given text in the current context of the given selected menu item.
     * @param text The search phrase.
     * @param selectedMenuItem The selected menu item to search in.
     * @return The result the requested search.
     */
    fun search(text: String, selectedMenuItem: String): Observable<List<ModuleState>>
}
