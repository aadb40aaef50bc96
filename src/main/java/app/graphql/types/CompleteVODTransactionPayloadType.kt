/*
 * Holds the GraphQL object type named CompleteVODTransactionPayload, built once in the companion
 * object.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CompleteVODTransactionPayloadType {
    companion object {
        val payloadType: ObjectType = ObjectType.Builder("CompleteVODTransactionPayload").build()
    }
}
