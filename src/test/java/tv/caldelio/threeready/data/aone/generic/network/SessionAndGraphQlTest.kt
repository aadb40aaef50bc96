/*
 * Exercises the session REST calls of SessionApi and the AOneGraphQlClientWrapper against a
 * BackEnd started for each test. setUp registers SessionTable under ConfigContract.AUTHORITY as
 * the store for SessionKey values, then writes the four endpoint URLs and the device id there. It
 * also registers an OkHttpClient with a cookie jar before getting the SessionApi from
 * AOneGraphQlClientProvider. logIn chains Login, CheckToken and CloneToken and yields the token
 * the wrapper tests install. RecordingListener counts the wrapper's expiry and refresh callbacks,
 * so a test can tell which path an error took.
 */
package tv.caldelio.threeready.data.aone.generic.network

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import app.devices.AuthError
import app.devices.AuthResult
import app.devices.AuthSuccess
import app.http.HttpClients
import app.session.api.SessionApi
import app.graphql.types.ProfileKind
import app.vod.LogoutMutation
import app.vod.MeQuery
import com.apollographql.apollo3.api.CompiledField
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackEnd
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.generic.SessionKey
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * The session REST calls (through the app's SessionApi and its Moshi adapters) and the GraphQL
 * client wrapper against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAndGraphQlTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application
    private lateinit var sessionApi: SessionApi

    @Before
    fun setUp() {
        // Registered before any SessionKey write below, so the setStringValue calls find a
        // provider for the authority.
        Robolectric.setupContentProvider(SessionTable::class.java, ConfigContract.AUTHORITY)
        app = RuntimeEnvironment.getApplication()
        backEnd = BackEnd.start(0)
        // The route table as the config fills it.
        mapOf(
            SessionKey.endpointGraphQL to "/graphql", SessionKey.endpointLogin to "/session/Login",
            SessionKey.endpointCheckToken to "/session/CheckToken",
            SessionKey.endpointCloneToken to "/session/CloneToken"
        ).forEach { (key, path) -> key.setStringValue(app, backEnd.url() + path) }
        // DEVICE is the id the back end accepts at login, unlike new-box in the first test, and
        // logIn uses it for every call.
        SessionKey.deviceId.setStringValue(app, DEVICE)

        // ACCEPT_ALL keeps every cookie the back end sets. The jar carries them into the later
        // calls of logIn, which all go through this one client.
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))
            .build()
        Components.registerInstance(HttpClients(client, client))
        sessionApi = AOneGraphQlClientProvider().graphQlClient
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    /**
     * Reads an endpoint URL written in setUp. The !! fails fast if the key was never stored, and
     * toHttpUrl throws on a malformed URL.
     */
    private fun endpoint(key: SessionKey) = key.getStringValue(app, null)!!.toHttpUrl()

    /** Login → CheckToken(apply) → CloneToken, as the account proxy does; returns the session token. */
    private fun logIn(): String {
        val login = sessionApi.login(endpoint(SessionKey.endpointLogin), DEVICE, "demo", "demo", true, true)
            .execute().body()!!
        // userId goes into the session store between Login and CheckToken, the order logIn's own
        // doc gives for the account proxy.
        SessionKey.userId.setStringValue(app, login.userId)
        val check = sessionApi.checkToken(endpoint(SessionKey.endpointCheckToken), DEVICE, login.token, true)
            .execute().body()!!
        // CheckToken must report success before the token is cloned; otherwise the test stops here
        // rather than later with an unusable token.
        assertTrue(check.isSuccess)
        // The cloned token, not the Login token, is what the wrapper tests pass to
        // setUserSessionToken.
        return sessionApi.cloneToken(endpoint(SessionKey.endpointCloneToken), DEVICE).execute().body()!!.token
    }

    @Test
    fun wrongPasswordIsReportedAsBadCredentialsAndTheRightOneGivesASessionToken() {
        // A wrong password comes back as a body carrying an error type rather than as a failed
        // HTTP call, since body() is non-null here.
        val wrong = sessionApi.login(endpoint(SessionKey.endpointLogin), DEVICE, "demo", "nope", true, true)
            .execute().body()!!
        assertEquals(AuthError.ErrorType.BAD_USER_NAME_OR_PASSWORD, wrong.error)

        // Same credentials as logIn, so the device id is the only thing that differs.
        val unknownDevice = sessionApi.login(endpoint(SessionKey.endpointLogin), "new-box", "demo", "demo", true, true)
            .execute().body()!!
        assertEquals(AuthError.ErrorType.DEVICE_WAS_NOT_FOUND, unknownDevice.error)

        assertTrue(logIn().isNotEmpty())
    }

    @Test
    fun thePasswordGoesInTheLoginBodyNotInItsUrl() {
        assertTrue(logIn().isNotEmpty())
        // The request log is the failure message. No recorded request may contain pwd=, which
        // would put the password in a query string.
        assertTrue(backEnd.requests().toString(), backEnd.requests().none { it.contains("pwd=") })
    }

    @Test
    fun queryIsAnsweredAndAnEndedSessionIsReportedAsExpired() {
        val wrapper = AOneGraphQlClientWrapper(app)
        val listener = RecordingListener()
        // The listener is set before the token, so callbacks are counted from the first call on.
        wrapper.setGraphQlErrorsListener(listener)
        wrapper.setUserSessionToken(logIn())

        val answered = wrapper.executeMutation(LogoutMutation())
        assertEquals(true, answered.data?.logout)
        // The mutation name and the client are sent as query parameters of the GraphQL endpoint,
        // which this suffix checks.
        assertTrue(backEnd.requests().any { it.endsWith("/graphql?gqlquery=logout&client=androidtv") })

        // The logout ended the session: the back end answers 0x02000200 for the old token.
        val ended = wrapper.executeMutation(LogoutMutation())
        assertEquals("0x02000200", ended.error.errorCode)
        // This listener's refresh returns null. The counts show that, for this error code, the
        // wrapper took the expiry path and did not ask for a refresh.
        assertEquals(1, listener.expired)
        assertEquals(0, listener.refreshes)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeated() {
        val wrapper = AOneGraphQlClientWrapper(app)
        // The refresh lambda logs in again and installs the new token before returning
        // AuthSuccess, so the wrapper can repeat the call with it.
        val listener = RecordingListener { wrapper.setUserSessionToken(logIn()); AuthSuccess() }
        wrapper.setGraphQlErrorsListener(listener)
        wrapper.setUserSessionToken(logIn())

        // Invalidates the installed token, so the next call goes down the refresh path instead of
        // reporting an expiry.
        backEnd.expireTokens()
        val response = wrapper.executeMutation(LogoutMutation())

        // Exactly one refresh and no expiry notice: the repeated call succeeded, and its data is
        // what the response holds.
        assertEquals(1, listener.refreshes)
        assertEquals(0, listener.expired)
        assertNotNull(response.data)
        assertEquals(true, response.data?.logout)
    }

    @Test
    fun meQueryIsReadThroughTheGeneratedAdaptersIntoNestedData() {
        val wrapper = AOneGraphQlClientWrapper(app)
        wrapper.setUserSessionToken(logIn())

        // The !! on data and on me fail the test if the query came back without data or without a
        // viewer.
        val me = wrapper.executeQuery(MeQuery()).data!!.me!!
        assertEquals("Demo Viewer", me.userName)
        val household = me.household
        assertEquals("hh-1", household.id)
        assertEquals(10, household.maxNumberOfConfirmedReplayChannels)
        assertNotNull(household.community!!.expiry)
        assertNotNull(household.onboardingInfo.masterPincodeStepCompleted)
        // single() requires exactly one profile in the household; the element type is nullable,
        // hence the !!.
        val profile = household.profiles.items.single()!!
        assertEquals(ProfileKind.FAMILY, profile.kind)
        assertEquals("FSK18", profile.permissions.parentalRating.id)
        // The household's devices include the box logged in as DEVICE.
        assertTrue(household.devices.items.any { it?.clientGeneratedId == DEVICE })
    }

    @Test
    fun meQueryRootFieldSelectsWhatItsDocumentAsks() {
        // Reads the compiled selection set without any network call: the root selects one field,
        // and that field's subfields appear in document order.
        val me = MeQuery().rootField().selections.single() as CompiledField
        assertEquals(listOf("id", "userName", "household"), me.selections.map { (it as CompiledField).name })
    }

    /**
     * Counts callbacks. refresh defaults to a lambda returning null, which the tests without a
     * refresh path rely on.
     */
    private class RecordingListener(
        private val refresh: () -> AuthResult? = { null }
    ) : AOneGraphQlClientWrapper.GraphQlErrorsListener {
        var expired = 0
        var refreshes = 0

        override fun onUserSessionTokenExpired() {
            expired++
        }

        // Counted before delegating, so a refresh lambda that throws is still recorded.
        override fun refreshUserSessionToken(): AuthResult? {
            refreshes++
            return refresh()
        }
    }

    /** The session table of the config provider: rows by _id, read back with call(). */
    class SessionTable : ContentProvider() {
        /**
         * Keyed by the _id of inserted rows. A null value stays stored under its key, and call()
         * still returns it inside a Bundle.
         */
        private val rows = HashMap<String, String?>()
        override fun onCreate() = true
        /**
         * Answers with a Bundle holding the one requested row, or null when that key was never
         * inserted.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
            if (rows.containsKey(arg)) Bundle().apply { putString(arg, rows[arg]) } else null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // values!! throws on an insert without values. A second insert with the same _id
            // replaces the earlier value.
            rows[values!!.getAsString("_id")] = values.getAsString("value")
            return uri
        }
        /**
         * Queries, deletes and updates are not served: query returns null, and delete and update
         * report 0 rows.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private companion object {
        const val DEVICE = "stb-living-room"
    }
}
