/*
 * Marker subtype of SearchTerm that adds no members of its own.
 */
package tv.caldelio.threeready.api.search.model

interface SearchSuggestion:SearchTerm {
}
