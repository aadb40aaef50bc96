/*
 * Declares the GraphQL object type RecordingsConnection as implementing Cacheable and the
 * interface held in ConnectionType.payloadType rather than a type field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RecordingsConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder("RecordingsConnection")
            .interfaces(listOf(CacheableType.type, ConnectionType.payloadType))
            .build()
    }
}
