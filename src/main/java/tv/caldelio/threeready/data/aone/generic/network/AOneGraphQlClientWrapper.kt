/*
 * Runs GraphQL queries and mutations synchronously through one Apollo client built on OkHttp, and
 * handles the user session token around each call. An inner HTTP interceptor points every request
 * at the stored GraphQL endpoint, adds an operation-name query string, and attaches session,
 * device, user and user-agent headers. The token sits in an atomic reference that the interceptor
 * reads and that the setters and execute methods change. Until setUserSessionToken is called, the
 * execute methods return an empty response without any network call. When a response asks for a
 * refresh, the weakly held listener refreshes, the call is retried once, and if that fails the
 * token is cleared and the listener is told the session expired.
 */
package tv.caldelio.threeready.data.aone.generic.network

import android.app.Application
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.apollographql.apollo3.network.okHttpClient
import app.devices.AuthError
import app.devices.AuthResult
import app.devices.AuthSuccess
import network.OkHttpConfigurator
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking

class AOneGraphQlClientWrapper(private val app: Application) : Component {
    companion object {
        private val TAG = LogTag.tagFor(AOneGraphQlClientWrapper::class.java)

        private const val SESSION_ID_HEADER = "SDSEVO_SESSION_ID"
        private const val DEVICE_ID_HEADER = "SDSEVO_DEVICE_ID"
        private const val USER_ID_HEADER = "SDSEVO_USER_ID"
        private const val USER_AGENT_HEADER = "Zappware-User-Agent"
        private const val USER_AGENT_VALUE = "SMART_TV_ANDROID_TV/9"
        /**
         * Sentinel meaning "no session". The execute methods compare against it to skip calls, and
         * clearUserSessionToken restores it.
         */
        private const val EMPTY_SESSION_TOKEN = "NOT_VALID_EMPTY_USER_SESSION_TOKEN"
    }

    /**
     * The interceptor reads this on every request, and the setters and notifySessionExpired write
     * it, so it is held atomically rather than as a plain field.
     */
    private val userSessionToken = AtomicReference(EMPTY_SESSION_TOKEN)

    private var apolloClient: ApolloClient
    /**
     * Starts empty and holds the listener only weakly. If nothing else keeps the listener alive,
     * get() returns null, and both the refresh and the expiry callbacks are silently skipped.
     */
    private var graphQlErrorsListener = WeakReference<GraphQlErrorsListener>(null)

    init {
        // Accepts every cookie the server sets. Through JavaNetCookieJar they are stored and sent
        // again on all later requests made by this client.
        val cookieManager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }

        val loggingInterceptor = LoggingInterceptor()

        // OkHttpConfigurator adjusts the builder before it is built, so its settings apply to the
        // OkHttp client that Apollo uses for every call.
        apolloClient = OkHttpClient
            .Builder()
            .addInterceptor(loggingInterceptor)
            .cookieJar(
                JavaNetCookieJar(cookieManager)
            ).also { OkHttpConfigurator.configure(it) }
            .let {
                ApolloClient
                    .Builder()
                    .serverUrl("http://foo.foo")
                    .httpExposeErrorBody(true)
                    .addHttpInterceptor(GraphQlHeaderInterceptor(app))
                    .okHttpClient(it.build())
            }
            .build()
    }

    /**
     * An inner class, so it reads the outer userSessionToken at request time. A token set after
     * construction is therefore used by the very next request.
     */
    internal inner class GraphQlHeaderInterceptor(private val app: Application) : HttpInterceptor {

        // Builds the query string suffix from the operation name header, if present
        private fun List<HttpHeader>.buildOperationQuery(): String {
            // Uses the first header with the operation name. For example, a value of GetChannels
            // yields "?gqlquery=GetChannels&client=androidtv", and no such header yields an empty
            // suffix.
            for (header in this) {
                if (header.name == "X-APOLLO-OPERATION-NAME") {
                    return "?gqlquery=" + header.value + "&client=androidtv"
                }
            }
            return ""
        }

        /**
         * Throws IOException when the device id or user id is missing, so the request is never
         * sent. Apollo surfaces that failure as an ApolloException, which the execute methods turn
         * into an error response.
         */
        @Throws(IOException::class)
        override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
            // Build GraphQl Query Operation
            val extraOperationQuery = request.headers.buildOperationQuery()

            // Get GraphQl endpoint host
            val endpointHost = SessionKey.endpointGraphQL.getStringValue(app, null)

            // Get user sessions token
            val userSessionToken = userSessionToken.get()

            // Get device id
            val aoneClientId = SessionKey.deviceId.getStringValue(app, null)
                ?: throw IOException("No valid device Id, cannot create Apollo client.")

            // Get user id
            val aoneAccountId = SessionKey.userId.getStringValue(app, null)
                ?: throw IOException("No valid user Id, cannot create Apollo client.")

            // Add headers.
            val newRequest = request.newBuilder(url = "$endpointHost$extraOperationQuery")
                .addHeader(SESSION_ID_HEADER, userSessionToken)
                .addHeader(DEVICE_ID_HEADER, aoneClientId)
                .addHeader(USER_ID_HEADER, aoneAccountId)
                .addHeader(USER_AGENT_HEADER, USER_AGENT_VALUE)
                .build()
            // The request that goes on carries the rewritten URL and all four added headers on top
            // of the original ones.
            return chain.proceed(newRequest)
        }
    }

    /**
     * Takes effect on the next request, because the interceptor reads the reference each time. Any
     * value other than the sentinel lets execute calls through.
     */
    fun setUserSessionToken(userSessionToken: String) {
        this.userSessionToken.set(userSessionToken)
    }

    /**
     * After this, executeQuery and executeMutation return empty responses until a new token is
     * set.
     */
    fun clearUserSessionToken() {
        userSessionToken.set(EMPTY_SESSION_TOKEN)
    }

    fun getApp(): Application = app

    /**
     * Set new errors listener for new emmited errors from graph QL callback
     */
    fun setGraphQlErrorsListener(graphQlErrorsListener: GraphQlErrorsListener) {
        Log.d(TAG, "GraphQL errors listener registered.")
        this.graphQlErrorsListener = WeakReference(graphQlErrorsListener)
    }

    /**
     *  Get App implementation of listener for runtime errors inside apollo client call query
     */
    interface GraphQlErrorsListener {
        /**
         * Called by notifySessionExpired after the token has already been reset to the sentinel.
         */
        fun onUserSessionTokenExpired()

        /**
         * Callback for session refresh
         * @return success or failure result of the refresh
         */
        @Throws(IOException::class)
        fun refreshUserSessionToken(): AuthResult?
    }


    /**
     * AONE GraphQl common implementation of queries and mutations for query operations. It has session management inside.
     */
    fun <D : Query.Data> executeQuery(graphQlRequest: Query<D>): GraphQlResponse<D> {
        // Compares against the sentinel, so calls made before login, or after an expiry, return an
        // empty GraphQlResponse without touching the network.
        if (EMPTY_SESSION_TOKEN == userSessionToken.get()) {
            Log.w(TAG, "User session token is not valid. Skip call. Return empty response.")
            return GraphQlResponse()
        }

        // runBlocking blocks the calling thread until the call finishes. ApolloException is caught
        // and wrapped as an error response, so callers receive a value instead of an exception.
        var graphQlResponse: GraphQlResponse<D> = try {
            val response = runBlocking {
                apolloClient.query(graphQlRequest).execute()
            }
            GraphQlResponse(response, null)
        } catch (apolloException: ApolloException) {
            GraphQlResponse(
                null,
                apolloException.toGraphQlError()
            )
        }

        // The response's session state picks one of three paths: refresh and retry, report expiry,
        // or return the response as it is.
        val sessionTokenStatus = graphQlResponse.toSessionState()
        if (sessionTokenStatus == SessionTokenStatus.REFRESH_USER_SESSION_TOKEN) {
            // A null result, either from a collected listener or from the refresh itself, leaves
            // the first response as the return value with no expiry notice.
            val result = graphQlErrorsListener.get()?.refreshUserSessionToken()
            if (result != null) {
                // The single retry goes through the interceptor again, so it sends whatever token
                // is stored when the retry starts.
                if (result is AuthSuccess) {

                    Log.i(TAG, "Refresh token success, execute call again.")
                    // Call Apollo again after refresh user session token
                    graphQlResponse = try {
                        val response = runBlocking {
                            apolloClient.query(graphQlRequest).execute()
                        }
                        GraphQlResponse(response, null)
                    } catch (apolloException: ApolloException) {
                        GraphQlResponse(
                            null,
                            apolloException.toGraphQlError()
                        )
                    }

                    val sessionState = graphQlResponse.toSessionState()
                    // Any state other than OK after the retry counts as expired. No second refresh
                    // is attempted.
                    if (sessionState != SessionTokenStatus.OK) {
                        Log.w(
                            TAG,
                            "Response after refresh user session token still not OK. User session token expired we need re-login."
                        )
                        notifySessionExpired()
                    }

                } else if (result is AuthError) {
                    // When the refresh fails, the first response is still returned, but the token
                    // is cleared, so later calls short-circuit at the sentinel check.
                    Log.w(
                        TAG,
                        "Refresh user session token failed. User session token expired we need re-login."
                    )
                    notifySessionExpired()
                }
            } else {
                Log.w(TAG, "Refresh result is NULL value. Skip refresh result, return initial response.")
            }
        } else if (sessionTokenStatus == SessionTokenStatus.USER_SESSION_TOKEN_EXPIRED) {
            // An expiry reported directly skips the refresh attempt entirely.
            notifySessionExpired()
        }

        // This is the retried response if a retry ran, and otherwise the first response.
        return graphQlResponse
    }

    /**
     * AONE GraphQl common implementation of queries and mutations for query operations. It has session management inside.
     */
    fun <D : Mutation.Data> executeMutation(mutationOperation: Mutation<D>): GraphQlResponse<D> {
        // Same guard, retry and expiry flow as executeQuery, but applied to mutations.
        if (EMPTY_SESSION_TOKEN == userSessionToken.get()) {
            Log.w(TAG, "User session token is not valid. Skip call. Return empty response.")
            return GraphQlResponse()
        }

        var graphQlResponse: GraphQlResponse<D> = try {
            val response = runBlocking {
                apolloClient.mutation(mutationOperation).execute()
            }
            GraphQlResponse(response, null)
        } catch (apolloException: ApolloException) {
            GraphQlResponse(
                null,
                apolloException.toGraphQlError()
            )
        }

        val sessionTokenState = graphQlResponse.toSessionState()
        if (sessionTokenState == SessionTokenStatus.REFRESH_USER_SESSION_TOKEN) {

            // When the result is null, this returns early, which gives the same outcome as the
            // query path's null branch.
            val result = graphQlErrorsListener.get()?.refreshUserSessionToken()
            // If there is no result from session refresh, return the first request response.
            if (result == null) {
                Log.w(TAG, "Refresh result is NULL value. Skip refresh result, return initial response.")
                return graphQlResponse
            }

            if (result is AuthSuccess) {
                Log.i(TAG, "Refresh token success, execute call again.")
                // Call Apollo again after refresh user session token
                graphQlResponse = try {
                    val response = runBlocking {
                        apolloClient.mutation(mutationOperation).execute()
                    }
                    GraphQlResponse(response, null)
                } catch (apolloException: ApolloException) {
                    GraphQlResponse(
                        null,
                        apolloException.toGraphQlError()
                    )
                }

                // As in executeQuery, a retried mutation that is still not OK clears the token and
                // reports the expiry.
                val sessionState = graphQlResponse.toSessionState()
                if (sessionState != SessionTokenStatus.OK) {
                    Log.w(
                        TAG,
                        "Response after refresh user session token still not OK. User session token expired we need re-login."
                    )
                    notifySessionExpired()
                }

            } else if (result is AuthError) {
                Log.w(
                    TAG,
                    "Refresh user session token failed. User session token expired we need re-login."
                )
                notifySessionExpired()
            }
        } else if (sessionTokenState == SessionTokenStatus.USER_SESSION_TOKEN_EXPIRED) {
            notifySessionExpired()
        }

        return graphQlResponse
    }


    /**
     * The token is cleared before the listener is looked up. This way, further calls are blocked
     * even when no listener is registered.
     */
    private fun notifySessionExpired() {
        clearUserSessionToken()
        val listener = graphQlErrorsListener.get()
        if (listener != null) {
            listener.onUserSessionTokenExpired()
        } else {
            Log.d(TAG, "GraphQl Errors listener is empty. Cannot send expiration callback")
        }
    }

}
