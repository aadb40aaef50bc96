package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus

/**
 * Each parameter is an argument of the query; `before` and `filter` stay Optional so they can be
 * left unset rather than sent as null.
 */
class VideoLibraryStripesQuery(
        private val before: Optional<String>,
        private val thumbnailHeight: Int,
        private val offset: Int,
        private val limit: Int,
        private val filter: Optional<ImageFlavour>
    ) : Query<VideoLibraryStripesQuery.Data> {

        companion object {
            /**
             * Identifies this operation to the server, so it must change whenever the query text
             * changes or the server will resolve a different operation.
             */
            const val OPERATION_ID = "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"
            const val OPERATION_NAME = "getVideoLibraryStripes"
        }

        data class OnEvent(
            val id: String,
            val title: String,
            val start: Date,
            val end: Date,
            val ppv: Boolean,
            val startOverTVBeforeTime: Int?,
            val startOverTVAfterTime: Int?,
            val thumbnail: Thumbnail?,
            val parentalRating: ParentalRating,
            val eventEntitlements: EventEntitlements?,
            val personalEventInfo: PersonalEventInfo?,
            val channel: EventChannel?
        )

        data class OnNetworkRecording(
            val id: String,
            val start: Date,
            val end: Date,
            val status: RecordingStatus,
            val personalRecordingInfo: PersonalRecordingInfo,
            val channel: RecordingChannel?,
            val event: Event
        )

        /**
         * A narrower recording shape than OnNetworkRecording, with no channel, event or personal
         * info.
         */
        data class OnNetworkRecording1(
            val id: String,
            val status: RecordingStatus,
            val start: Date,
            val end: Date
        )
}
