/*
 * Wraps the "errors" array of a GraphQL error body; getFirstError returns the first entry, or null
 * when the list is empty.
 */
package tv.caldelio.threeready.data.aone.generic.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GraphQlHttpBodyErrors(
    @Json(name = "errors") val errors: List<GraphQlBodyHttpError> = listOf()
) {
    fun getFirstError() : GraphQlBodyHttpError? {
        return if (errors.isNotEmpty()) errors[0] else null
    }
}
