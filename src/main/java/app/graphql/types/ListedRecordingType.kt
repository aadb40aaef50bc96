/*
 * Declares the ListedRecording GraphQL union, whose only possible member is NetworkRecording.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ListedRecordingType {
  companion object {
    val type: UnionType =
        UnionType("ListedRecording", app.graphql.types.NetworkRecording.type)
  }
}
