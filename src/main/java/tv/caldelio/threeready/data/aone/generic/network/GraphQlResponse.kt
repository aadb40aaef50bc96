/*
 * Wraps an Apollo response, an explicit GraphQlError, both or neither, and derives data,
 * operation, error and a failure flag from them. The explicit GraphQlError takes precedence over
 * errors parsed from the response. isFailure exempts a fixed set of backend codes found in a
 * response's GraphQL errors.
 */
package tv.caldelio.threeready.data.aone.generic.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

class GraphQlResponse<D : Operation.Data>(
    private val apolloResponse: ApolloResponse<D>? = null,
    private val graphQlError: GraphQlError? = null
) {
    /**
     * Can be non-null while isFailure is true, when the response carries both data and errors.
     */
    val data: D?
        get() = apolloResponse?.data

    /**
     * Re-parsed from the response on every read when no explicit error was given. It is never null
     * and falls back to a blank error.
     */
    val error: GraphQlError
        get() = graphQlError
                ?: apolloResponse?.parseResponseError()
                ?: GraphQlError()

    val operation: Operation<D>?
        get() = apolloResponse?.operation

    /**
     * Example: a response whose first GraphQL error has code 0xFF000000 is not a failure, so
     * callers read its data as usual.
     */
    val isFailure: Boolean get() {
        return when {
            // Neither a response nor an error is available.
            apolloResponse == null && graphQlError == null -> true
            // These backend error codes are not treated as failures.
            apolloResponse != null && apolloResponse.hasErrors() -> when (error.errorCode) {
                "0xFF000000" -> false
                "0xFF010000" -> false
                "0x02000000" -> false
                "0x02000209" -> false
                "0x02000501" -> false
                "0x02000708" -> false
                else -> true
            }
            // Any response with errors has already returned above, so this branch is true exactly
            // when an explicit GraphQlError was supplied, even a blank one.
            apolloResponse?.hasErrors()  ?: false ||
            graphQlError != null -> true

            else -> false
        }
    }
}
