package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class HeartbeatTimestampType {
    companion object {
        /**
         * The HTTP member of the Heartbeat union, next to GraphQLHeartbeat.
         */
        val type: ObjectType = ObjectType.Builder("HttpHeartbeat")
            .build()
    }
}
