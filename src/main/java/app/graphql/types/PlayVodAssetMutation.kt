package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PlayVodAssetMutation {
    companion object {
        /**
         * The payload type of the mutation's root field.
         */
        val type: ObjectType = ObjectType.Builder("PlayVODAssetPayload").build()
    }
}
