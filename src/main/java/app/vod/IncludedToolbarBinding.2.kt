package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Optional.Absent leaves a variable out of the request, while Optional.Present(null) sends an
 * explicit null, so for first and firstItems these two are not the same.
 */
class IncludedToolbarBinding(private val folderId: String, private val profileId: String,
    private val cursor: Optional<String>, private val first: Optional<Int?>,
    private val firstItems: Optional<Int?>, private val cursor2: Optional<String>,
    private val width: Int, private val height: Int) : Query<IncludedToolbarBinding.Data> {

    /**
     * Bookmark, Bookmark2, Bookmark3 and Bookmark5 share one shape but are distinct types, so one
     * cannot be passed where another is expected.
     */
    data class Bookmark(
        val position: Int,
    )

    data class Bookmark2(
        val position: Int,
    )

    data class Bookmark3(
        val position: Int,
    )

    data class Bookmark5(
        val position: Int,
    )

    data class ParentalRating5(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating6(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating7(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating8(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating9(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    /**
     * A null recordings list is not the same as an empty one, so callers must handle both.
     */
    data class PersonalEventInfo(
        val bookmark: Bookmark2?,
        val favourited: Boolean,
        val recordings: List<Recording2>?,
    )

    data class PersonalEventInfo1(
        val bookmark: Bookmark5?,
        val favourited: Boolean,
    )

    data class PersonalInfo(
        val bookmark: Bookmark?,
        val favourited: Boolean,
    )

    data class PersonalInfo1(
        val favourited: Boolean,
    )

    data class PersonalInfo2(
        val bookmark: Bookmark3?,
        val favourited: Boolean,
    )
}
