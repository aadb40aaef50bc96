/*
 * Describes the Image schema object type, declared with CacheableType's type as its interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ImageType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
