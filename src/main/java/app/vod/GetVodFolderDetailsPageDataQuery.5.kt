package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus

/**
 * The filter is Optional so that Absent leaves the variable out of the request, while
 * Present(null) sends an explicit null.
 */
class GetVodFolderDetailsPageDataQuery(
    private val height: Int,
    private val sortOrder: Int,
    private val filter: Optional<ImageFlavour?>,
    private val includeDetails: Boolean
) : Query<GetVodFolderDetailsPageDataQuery.Data> {
    companion object {
        /**
         * This id must change whenever the query text changes, or a server that resolves
         * operations by id will run the old query.
         */
        public const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
        public const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
    }

    data class OnEvent(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail2?,
        val parentalRating: ParentalRating6,
        val personalEventInfo: PersonalEventInfo?,
        val channel: Channel2?,
        val entitlements: Entitlements?
    )

    /**
     * Same fields as OnEvent but with different nested types, so the two cannot be used in place
     * of each other.
     */
    data class OnEvent1(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail13?,
        val parentalRating: ParentalRating12,
        val personalEventInfo: PersonalEventInfo1?,
        val channel: ChannelIdAndLogoAlt?,
        val entitlements: EntitlementsAlt?
    )

    data class OnNetworkRecording(
        val id: String,
        val start: Date,
        val end: Date,
        val status: RecordingStatus,
        val personalRecordingInfo: PersonalRecordingInfo,
        val channel: Channel1?,
        val event: Event
    )
}
