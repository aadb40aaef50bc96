/*
 * Describes the object type named "Metadata", not "MetadataType", which implements the
 * CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MetadataType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Metadata")
        .interfaces(listOf(CacheableType.type)).build()
  }
}
