/*
 * Converts Apollo outcomes into GraphQlError values and classifies a GraphQlResponse into a
 * SessionTokenStatus. An ApolloException reaches parseHttpError through toGraphQlError, either
 * directly or as the first ApolloHttpException among a composite's suppressed exceptions, and
 * parseHttpError reads the first error from the HTTP body as JSON. parseResponseError instead
 * reads the first GraphQL error of a received response, and GraphQlResponse uses it when it holds
 * no explicit GraphQlError. toSessionState then looks at that response's isFailure and error to
 * choose between a session refresh, an expired session and OK.
 */
@file:JvmName("AOneGraphQlClientWrapperKt")

package tv.caldelio.threeready.data.aone.generic.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

internal fun GraphQlResponse<*>.toSessionState(): SessionTokenStatus {
        // Compares against one fixed operation id. A GraphQlResponse built only from a
        // GraphQlError has no operation, so this returns false for it.
        fun isOperationWithinLogin() =
            operation?.id() == "a67ecdf293d415f19332a01d4bb12f227a7e21ff1b4b8bc976a5e66f234b28f1"

        return when {
            // A failure whose error has neither code nor message gives OK even with a 401 status,
            // because isBlank ignores httpStatusCode; an HTTP error without a readable body is one
            // such case. GraphQlResponse.isFailure treats 0x02000000 inside a response's GraphQL
            // errors as no failure, so that code reaches the refresh branch only through an
            // explicit GraphQlError.
            isFailure && !error.isBlank() -> when {
                // The login operation itself never triggers a session refresh.
                (error.httpStatusCode?.equals(401) == true
                        || error.httpStatusCode?.equals(403) == true
                        || error.errorCode == "0x02000000") && !isOperationWithinLogin() ->
                    SessionTokenStatus.REFRESH_USER_SESSION_TOKEN

                // Checked after the refresh branch. A 401 that also carries one of these codes
                // gives REFRESH_USER_SESSION_TOKEN, unless the operation matches. In that case it
                // falls through to here and gives USER_SESSION_TOKEN_EXPIRED.
                error.errorCode == "0x02000200" ||
                        error.errorCode == "0x02000A01"||
                        error.errorCode == "0xFF01F00A" ||
                        error.errorCode == "0x01000001" -> {
                    SessionTokenStatus.USER_SESSION_TOKEN_EXPIRED
                }
                else -> SessionTokenStatus.OK
            }
            else -> SessionTokenStatus.OK
        }
    }

/**
 * Builds a new Moshi instance and adapter on every call. It keeps only the status code and the
 * first body error's code and message.
 */
internal fun parseHttpError(
    apolloHttpException: ApolloHttpException
) : GraphQlError =
    when (val bodySource = apolloHttpException.body) {
        // Without a body the result carries only the status code, so isBlank is true.
        null -> GraphQlError(httpStatusCode = apolloHttpException.statusCode)
        else -> {
            val adapter: JsonAdapter<GraphQlHttpBodyErrors> = Moshi
                .Builder()
                .build()
                .adapter<GraphQlHttpBodyErrors>(
                    GraphQlHttpBodyErrors::class.java
                )

            // Unreadable or mistyped JSON gives null here instead of throwing. Other exceptions
            // propagate after the body is closed.
            val errors = try {
                adapter.fromJson(bodySource)
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            } finally {
                // Closed after fromJson has run, whether or not it succeeded.
                bodySource.close()
            }
            // A null parse result or a missing first error leaves code and message empty, so the
            // error is blank apart from its status code.
            GraphQlError(
                errors?.getFirstError()?.errorCode ?: "",
                errors?.getFirstError()?.errorMessage ?: "",
                httpStatusCode = apolloHttpException.statusCode
            )
        }
    }

/**
 * Only the first GraphQL error is read. Its message is kept only when its non-standard fields hold
 * "errorCode" as a String.
 */
internal fun ApolloResponse<*>.parseResponseError() : GraphQlError =
    when (val error = errors?.firstOrNull()) {
        // No errors list, or an empty one, gives a fully blank error with no status code.
        null -> GraphQlError()
        else -> when (val code = error.nonStandardFields?.get("errorCode")) {
            is String -> GraphQlError(code, error.message)
            else -> GraphQlError()
        }
    }

/**
 * Only an ApolloHttpException is parsed. Any other exception type, or a composite with no HTTP
 * exception among its suppressed ones, becomes a blank GraphQlError. A GraphQlResponse built from
 * that blank error still reports isFailure as true.
 */
internal fun ApolloException.toGraphQlError() : GraphQlError =
    when (this) {
        is ApolloCompositeException -> this.suppressedExceptions.firstOrNull { exception ->
            exception is ApolloHttpException
        }?.let { parseHttpError(it as ApolloHttpException) } ?: GraphQlError()

        is ApolloHttpException -> parseHttpError(this)
        else -> GraphQlError()
    }
