/*
 * Schema descriptor for the VODSeries object type, which implements only CacheableType; its schema
 * name spells VOD in capitals.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodSeriesType {
    companion object {
        val type: ObjectType = ObjectType.Builder("VODSeries")
            .interfaces(
                listOf(
                    CacheableType.type
                )
            )
            .build()
    }
}
