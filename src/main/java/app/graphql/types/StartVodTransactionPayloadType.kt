/*
 * Holds the StartVODTransactionPayload object type, declared with no interfaces, as one shared
 * value.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class StartVodTransactionPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder("StartVODTransactionPayload").build()
    }
}
