package app.graphql.types

import com.apollographql.apollo3.api.CompiledObject

class EventCatalog {
  companion object {
    /**
     * Lists CacheableType and Catalog as this object's possible types.
     */
    val type: CompiledObject = CompiledObject.Builder(name = "EventCatalog").
        possibleTypes(listOf(
      CacheableType.cacheableType,
      Catalog.type
        )).build()
  }
}
