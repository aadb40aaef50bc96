/*
 * Channel list model that is read from and written to JSON, and exposes its id, name and kind
 * through TvChannelList.
 */
package tv.caldelio.threeready.data.aone.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.tv.model.TvChannelList

@JsonClass(generateAdapter = true)
@Parcelize
data class AOneTvChannelList(
    @Json(name = "id")
    override val id: String,

    @Json(name = "name")
    override val name : String,

    @Json(name = "kind")
    override val kind: TvChannelList.Kind

) : TvChannelList {

    /**
     * Returns a new list with the same id and kind, and leaves the receiver unchanged.
     */
    override fun withName(newName: String): TvChannelList =
        AOneTvChannelList(id, newName, kind)
}
