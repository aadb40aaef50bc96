/*
 * Declares the schema object type named Price; its only interface is the cacheable one.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class Price2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Price").
        interfaces(listOf(CacheableType.type)).build()
  }
}
