/*
 * Holds the data of a GraphQL fragment about a personal recording as an immutable value for
 * Apollo's Fragment.Data. The nested Bookmark pairs a position with its cache info fragment.
 */
package app.bookmark

import com.apollographql.apollo3.api.Fragment

data class PersonalRecordingInfoFragment(
    val bookmark: Bookmark?,
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
    val __typename: String,
) : Fragment.Data {
    /**
     * Keeps the constructor field order.
     */
    override fun toString(): String {
        return "PersonalRecordingInfoFragment(bookmark=$bookmark, partOfSeriesRecording=$partOfSeriesRecording, seasonCancelled=$seasonCancelled, seriesCancelled=$seriesCancelled, __typename=$__typename)"

    }

    /**
     * The outer bookmark is nullable, so a fragment without a bookmark carries null and no default
     * position.
     */
    data class Bookmark(
        val __typename: String,
        val position: Int,
        val cacheInfoFragment: CacheInfoFragment,
    ) {
        override fun toString(): String {
            return "Bookmark(__typename=$__typename, position=$position, cacheInfoFragment=$cacheInfoFragment)"
        }
    }
}
