/*
 * Declares the GraphQL object type ProfilePreferences, which implements only the CacheableType
 * interface type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProfilePreferencesType {
    companion object {
        val type = ObjectType.Builder("ProfilePreferences").interfaces(listOf(CacheableType.type)).build()
    }
}
