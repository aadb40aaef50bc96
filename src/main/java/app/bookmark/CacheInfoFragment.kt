/*
 * Identifies a cached entry by id and the date it expires.
 */
package app.bookmark

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class CacheInfoFragment(
  val __typename: String,
  val id: String,
  val expiry: Date
) : Fragment.Data
