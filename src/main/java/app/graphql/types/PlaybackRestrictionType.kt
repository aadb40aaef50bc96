/*
 * Declares the PlaybackRestriction schema interface type, built with no parent interfaces listed.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class PlaybackRestrictionType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PlaybackRestriction")
      .build()
  }
}
