/*
 * Declares the GraphQL object type PersonalVODInfo, which implements only the CacheableType
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PersonalVODInfoType {
    companion object {
        val type = ObjectType.Builder("PersonalVODInfo").interfaces(listOf(CacheableType.type)).build()
    }
}
