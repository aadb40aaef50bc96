package app.vod

import com.apollographql.apollo3.api.Query
import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus
import java.util.Date

/**
 * Constructor arguments are the operation's variables; each width and height pair sizes one
 * requested image.
 */
class GetRecordingDetailQuery(
    private val recordingId: String,
    private val withMultiLang: Boolean,
    private val backgroundWidth: Int,
    private val backgroundHeight: Int,
    private val channelLogoWidth: Int,
    private val channelLogoHeight: Int,
    private val artworkWidth: Int,
    private val artworkHeight: Int,
    private val channelLogoFlavour: ImageFlavour,
    private val artworkSize: ImageFlavour,
) : Query<GetRecordingDetailQuery.Data> {

    companion object {
        /**
         * Apollo identifies the operation by this id, so it must match the server's query text.
         */
        const val OPERATION_ID: String = "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"
        const val OPERATION_NAME: String = "getRecordingDetail"
    }

    /**
     * Thumbnail, channel, entitlements and personal info may be absent; parental rating never is.
     */
    data class OnEvent(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val ppv: Boolean,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail7?,
        val parentalRating: ParentalRatingSix,
        val eventEntitlements: EventEntitlements2?,
        val personalEventInfo: PersonalEventInfoOne?,
        val channel: ChannelSummary?,
    )

    data class OnNetworkRecording1(
        val id: String,
        val start: Date,
        val end: Date,
        val status: RecordingStatus,
        val personalRecordingInfo: PersonalRecordingInfoOne,
        val channel: RecordingChannel?,
        val event: EventSummary,
    )

    /**
     * Unlike OnNetworkRecording1, this shape adds availability, delete protection, size and
     * related content.
     */
    data class OnNetworkRecording(
        val id: String,
        val start: Date,
        val end: Date,
        val status: RecordingStatus,
        val availableUntil: Date?,
        val deleteProtected: Boolean,
        val personalRecordingInfo: PersonalRecordingInfo,
        val size: Int,
        val channelName: String?,
        val channel: Channel3?,
        val event: Event,
        val relatedContent: RelatedContent?,
    )
}
