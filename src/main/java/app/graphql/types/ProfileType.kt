/*
 * Declares the GraphQL object type Profile, which implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProfileType {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("Profile").interfaces(listOf(CacheableType.type)).build()
  }
}
