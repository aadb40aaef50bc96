/*
 * Holds the parsed fields of a parental rating, plus its embedded cache info fragment.
 */
package app.bookmark

import com.apollographql.apollo3.api.Fragment

data class ParentalRatingFragment(
    val __typename: String,
    val title: String,
    val description: String,
    val rank: Int,
    val adult: Boolean,
    val cacheInfoFragment: CacheInfoFragment
) : Fragment.Data
