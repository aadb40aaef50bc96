/*
 * Describes the User object type, which implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User")
        .interfaces(listOf(CacheableType.type)).build()
  }
}
