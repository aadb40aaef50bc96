/*
 * Declares the EventCatalog schema object type, which implements the cacheable and Catalog
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EventCatalog {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EventCatalog").
        interfaces(listOf(
      CacheableType.type,
      Catalog.type
        )).build()
  }
}
