/*
 * Parcelable config that holds the JSON "max_items_collection" value for the Miscellaneous
 * interface; the value has no default, so it must always be passed.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.generic.Miscellaneous

@Parcelize
@JsonClass(generateAdapter = true)
class CcMiscellaneous(
    @Json(name = "max_items_collection")
    private val maxItemsCollection: Int?,
) : Miscellaneous {

    override fun getMaxItemsCollection(): Int? {
        return maxItemsCollection
    }
}
