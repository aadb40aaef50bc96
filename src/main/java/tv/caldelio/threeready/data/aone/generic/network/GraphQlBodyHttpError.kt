/*
 * Holds one GraphQL error's code and message; each one takes its declared default when its key is
 * absent from the JSON.
 */
package tv.caldelio.threeready.data.aone.generic.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GraphQlBodyHttpError(
    @Json(name = "errorCode")  val errorCode: String = "",
    @Json(name = "message")  val errorMessage: String = ""
)
