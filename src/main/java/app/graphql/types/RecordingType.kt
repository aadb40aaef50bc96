/*
 * Declares the Recording schema interface type, built without any parent interfaces listed.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class RecordingType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Recording")
      .build()
  }
}
