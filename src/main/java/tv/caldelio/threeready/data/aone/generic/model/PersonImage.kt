/*
 * Holds one optional person string that Moshi maps to and from JSON and that Android can pass
 * between components as a Parcelable.
 */
package tv.caldelio.threeready.data.aone.generic.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonImage(
    @Json(name = "person")
    val person : String? = null
) : Parcelable
