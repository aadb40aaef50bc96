/*
 * Describes the UserChannelInfo GraphQL object type, which implements only the Cacheable
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class UserChannelInfoType internal constructor() {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UserChannelInfo").interfaces(listOf(
      CacheableType.type)).build()
  }
}
