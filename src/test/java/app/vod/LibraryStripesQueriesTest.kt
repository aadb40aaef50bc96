/*
 * Runs GetMyLibraryStripesQuery and VideoLibraryStripesQuery through AOneGraphQlClientWrapper
 * against a local back end. setUp stores the routes and device id through the session table
 * provider and registers a shared cookie-keeping client. Each test then logs in through logIn and
 * gives the cloned token to a fresh wrapper. The first test checks the library's folder kinds in
 * order and the recording quota. The second checks the assets of the first root video folder and
 * their entitlement ids.
 */
package app.vod

import android.app.Application
import app.graphql.types.ImageFlavour
import app.http.HttpClients
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.apollographql.apollo3.api.Optional
import app.graphql.types.ContentFolderKind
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
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.SessionAndGraphQlTest
import java.net.CookieManager
import java.net.CookiePolicy

/** My library and video library stripes (optional paging variables, root quota, merged entitlements) through the app's GraphQL client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryStripesQueriesTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(SessionAndGraphQlTest.SessionTable::class.java, ConfigContract.AUTHORITY)
        app = RuntimeEnvironment.getApplication()
        backEnd = BackEnd.start(0)
        mapOf(
            SessionKey.endpointGraphQL to "/graphql", SessionKey.endpointLogin to "/session/Login",
            SessionKey.endpointCheckToken to "/session/CheckToken", SessionKey.endpointCloneToken to "/session/CloneToken"
        ).forEach { (key, path) -> key.setStringValue(app, backEnd.url() + path) }
        SessionKey.deviceId.setStringValue(app, DEVICE)
        // Both HttpClients slots share one client and its accept-all cookie jar, so cookies from
        // login carry over to the query.
        val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL))).build()
        Components.registerInstance(HttpClients(client, client))
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    /**
     * Steps run in this order: login, store userId, checkToken on the login token, then
     * cloneToken. The cloned token is what the wrapper sends.
     */
    private fun logIn(): String {
        val api = AOneGraphQlClientProvider().graphQlClient
        fun url(key: SessionKey) = key.getStringValue(app, null)!!.toHttpUrl()
        val login = api.login(url(SessionKey.endpointLogin), DEVICE, "demo", "demo", true, true).execute().body()!!
        SessionKey.userId.setStringValue(app, login.userId)
        api.checkToken(url(SessionKey.endpointCheckToken), DEVICE, login.token, true).execute()
        return api.cloneToken(url(SessionKey.endpointCloneToken), DEVICE).execute().body()!!.token
    }

    @Test
    fun myLibraryReadsFolderKindsAndRecordingQuota() {
        val wrapper = AOneGraphQlClientWrapper(app)
        wrapper.setUserSessionToken(logIn())

        // Optional.Present sends the paging variables with the request; Optional.Absent would
        // leave them out of it.
        val data = wrapper.executeQuery(
            GetMyLibraryStripesQuery(
                profileId = "pr-1", firstFolders = Optional.Present(10), firstItems = Optional.Present(10),
                onlyDisplayAdultContent = false, thumbnailHeight = 180, channelLogoWidth = 80, channelLogoHeight = 60
            )
        ).data!!
        val folders = data.myLibrary!!.folders.edges.map { it.node }
        // Compares the whole list, so a missing, extra or reordered folder fails the test.
        assertEquals(
            listOf(ContentFolderKind.CONTINUE_WATCHING, ContentFolderKind.FAVOURITES, ContentFolderKind.RECORDINGS, ContentFolderKind.PURCHASES),
            folders.map { it.kind }
        )
        assertNotNull(data.recordingQuota)
        // The quota must not be exceeded. For example, used 3 of allowed 10 passes, while used 12
        // of allowed 10 fails.
        assertTrue(data.recordingQuota!!.used <= data.recordingQuota!!.allowed)
    }

    @Test
    fun videoLibraryReadsAssetsWithMergedEntitlements() {
        val wrapper = AOneGraphQlClientWrapper(app)
        wrapper.setUserSessionToken(logIn())

        val data = wrapper.executeQuery(
            VideoLibraryStripesQuery(
                profileId = "pr-1", firstFolders = Optional.Present(10), firstItems = Optional.Present(10),
                thumbnailHeight = 180, channelLogoWidth = 80, channelLogoHeight = 60
            )
        ).data!!
        // first() throws on an empty folder list, and !! throws if the first edge is null.
        val movies = data.vodRootContentFolderList!!.folders.edges.first()!!.node
        assertEquals("Movies", movies.title)
        // mapNotNull drops null edges, null nodes and items that are not VODAsset. So the count of
        // 8 covers asset items only.
        val assets = movies.firstItems!!.edges.mapNotNull { it?.node?.onVODAsset }
        assertEquals(8, assets.size)
        // An asset with no entitlement items still passes, since all() is true on an empty list.
        // Only the ids that are present must be non-empty.
        assertTrue(assets.all { it.metadata.id.isNotEmpty() && it.entitlements.items.all { item -> item.id.isNotEmpty() } })
    }

    private companion object {
        const val DEVICE = "stb-living-room"
    }
}
