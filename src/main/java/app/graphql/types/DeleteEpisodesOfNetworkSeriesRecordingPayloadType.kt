/*
 * Declares the schema object type DeleteEpisodesOfNetworkSeriesRecordingPayload without
 * interfaces, built once in its companion.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DeleteEpisodesOfNetworkSeriesRecordingPayloadType {
    companion object {
        val type = ObjectType.Builder("DeleteEpisodesOfNetworkSeriesRecordingPayload").build()
    }
}
