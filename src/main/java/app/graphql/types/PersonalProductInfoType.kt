/*
 * Builds the schema descriptor for the PersonalProductInfo object type, with CacheableType as the
 * only interface it implements.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PersonalProductInfoType {
    companion object {
        val type: ObjectType = ObjectType.Builder("PersonalProductInfo")
            .interfaces(
                listOf(
                    CacheableType.type
                )
            )
            .build()
    }
}
