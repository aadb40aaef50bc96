package tv.caldelio.threeready.api.collection.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing key takes the default, but an explicit JSON null for has_next_page stays null rather
 * than false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PageInfo(
    /**
     * Whether to load more or not.
     */
    @Json(name = "has_next_page")
    val hasNextPage: Boolean? = false,

    /**
     * The cursor to load more.
     */
    @Json(name = "next_page_cursor")
    val nextPageCursor: String? = null
) : Parcelable
