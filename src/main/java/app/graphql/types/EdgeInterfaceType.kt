package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class EdgeInterfaceType {
    companion object {
        /**
         * The interface the connection edges (ChannelsEdge, RecordingsEdge, ...) implement next to
         * Cacheable.
         */
        val type: InterfaceType = InterfaceType.Builder("Edge")
            .build()
    }
}
