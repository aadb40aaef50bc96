package app.vod

import app.graphql.types.ParameterInput
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

class TvSeriesDetailsPageDataQuery(
    val firstParameter: ParameterInput,
    val secondParameter: ParameterInput,
    val count: Int,
    val after: Optional<String?>,
) : Query<TvSeriesDetailsPageDataQuery.Data> {
    /**
     * Only the on* fields whose type matches __typename are filled; the rest are null, so callers
     * pick the branch by which field is non-null.
     */
    data class Node(
        val __typename: String,
        val onVODFolder: OnVodFolder?,
        val onVODAsset: OnVodAsset?,
        val onVODProduct: OnVODProduct?,
        val onVODSeries: OnVODSeries?,
        val onSeries: OnSeries?,
        val onNetworkRecording: OnNetworkRecording?,
        val onEvent: OnEvent?,
    )
    data class OnEvent(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val metadata: Metadata2,
        val thumbnail: Thumbnail3?,
        val parentalRating: ParentalRating6,
        val personalEventInfo: PersonalEventInfo?,
        val channel: Channel3?,
        val entitlements: Entitlements?,
    )
    data class OnNetworkRecording(
        val id: String,
        val start: Date,
        val end: Date,
        val personalRecordingInfo: PersonalRecordingInfo,
        val channel: Channel2?,
        val event: Event,
        val status: RecordingStatus,
    )

    companion object {
        /**
         * Identifies this operation to the server, so it must stay paired with the query text.
         */
        const val OPERATION_ID: String = "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"

        const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"
    }
}
