/*
 * Declares the blocking backend side of search: both calls return plain lists and may throw
 * BackendException instead of using Rx types.
 */
package tv.caldelio.threeready.api.search

import config.ModuleState
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.exception.BackendException

interface SearchProxy:Component {

    @Throws(BackendException::class)
    fun search(searchTerm: String, selectedMenuItem: String): List<ModuleState>

    @Throws(BackendException::class)
    fun getSuggestions(searchTerm: String): List<String>

}
