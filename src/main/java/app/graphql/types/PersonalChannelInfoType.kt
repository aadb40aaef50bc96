/*
 * Describes the GraphQL object type PersonalChannelInfo, which implements the CacheableType
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PersonalChannelInfoType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PersonalChannelInfo")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
