/*
 * Describes the Event schema object type; its single listed interface is CacheableType's type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EventType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Event")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
