/*
 * Describes the GraphQL object type SeriesInfo, which implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SeriesInfoType {
  companion object {
    val type: ObjectType = ObjectType.Builder("SeriesInfo")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
