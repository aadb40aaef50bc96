/*
 * Builds the schema descriptor for the Community object type, which implements only the
 * CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CommunityType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Community")
            .interfaces(
                listOf(
                    CacheableType.type
                )
            )
            .build()
    }
}
