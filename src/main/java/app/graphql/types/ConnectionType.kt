/*
 * Holds the GraphQL interface type named Connection, built from its name alone.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class ConnectionType {
    companion object {
        val payloadType: InterfaceType = InterfaceType.Builder("Connection")
            .build()
    }
}
