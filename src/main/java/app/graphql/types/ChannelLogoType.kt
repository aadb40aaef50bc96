package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelLogoType {
    companion object {
        /**
         * The element type of metadata "ratings" (value and name).
         */
        val type: ObjectType = ObjectType.Builder("Rating")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
