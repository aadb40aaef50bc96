/*
 * Holds a bookmark's position, optional audio and subtitle, plus its cache info.
 */
package app.bookmark

import com.apollographql.apollo3.api.Fragment

data class BookmarkFragment(
  val __typename: String,
  val position: Int,
  val audio: String?,
  val subtitle: String?,
  val cacheInfoFragment: CacheInfoFragment
) : Fragment.Data
