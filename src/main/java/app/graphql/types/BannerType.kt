/*
 * Describes the Banner schema object type, declared as implementing CacheableType's interface
 * type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class BannerType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Banner")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
