/*
 * A menu entry parsed from configuration, with a required id and an optional title; it can be
 * passed in a Parcel.
 */
package tv.caldelio.threeready.data.config.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.menu.MenuItem

@JsonClass(generateAdapter = true)
@Parcelize
data class CcMenuItem(
    @Json(name = "id")
    override val id: String,
    @Json(name = "title")
    override val title: String?
) : MenuItem
