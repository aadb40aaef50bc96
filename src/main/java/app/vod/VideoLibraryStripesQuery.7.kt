package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.s1_2
import app.graphql.types.ImageFlavour

/**
 * Parameters defaulting to Optional.Absent leave that variable out of the request rather than
 * sending null. profileId, thumbnailHeight, offset and limit have no default, so callers must
 * always supply them.
 */
class VideoLibraryStripesQuery(
    val profileId: String,
    val first: Optional<Int> = Optional.Absent,
    val after: Optional<String> = Optional.Absent,
    val firstItems: Optional<Int> = Optional.Absent,
    val before: Optional<String> = Optional.Absent,
    val thumbnailHeight: Int,
    val offset: Int,
    val limit: Int,
    val filter: Optional<ImageFlavour> = Optional.Absent
) : s1_2<VideoLibraryStripesQuery.Data> {

    /**
     * Bookmark, Bookmark1 and Bookmark2 share a shape but are separate types. PersonalInfo,
     * PersonalRecordingInfo and PersonalEventInfo each reference a different one, so they can't be
     * used interchangeably.
     */
    data class Bookmark(
        val position: Int
    )

    data class Bookmark1(
        val position: Int
    )

    data class Bookmark2(
        val position: Int
    )

    data class ParentalRating6(
        val rank: Int,
        val adult: Boolean,
        val id: String
    )

    data class ParentalRating7(
        val rank: Int,
        val adult: Boolean,
        val id: String
    )

    data class ParentalRating8(
        val rank: Int,
        val adult: Boolean,
        val id: String
    )

    data class PersonalEventInfo(
        val bookmark: Bookmark2?,
        val favourited: Boolean,
        val recordings: List<Recording>?
    )

    data class PersonalInfo(
        val bookmark: Bookmark?,
        val favourited: Boolean
    )

    data class PersonalInfo1(
        val favourited: Boolean
    )

    data class PersonalInfo2(
        val id: String,
        val blocked: Boolean
    )

    data class PersonalInfo3(
        val blocked: Boolean
    )

    data class PersonalInfo4(
        val id: String,
        val blocked: Boolean
    )

    data class PersonalRecordingInfo(
        val bookmark: Bookmark1?,
        val favourited: Boolean
    )
}
