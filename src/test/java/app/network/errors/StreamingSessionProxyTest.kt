/*
 * Drives StreamingSessionProxy against a local back end started by BackEnd.start. setUp stores the
 * session routes and device id through the session table provider, registers one shared HTTP
 * client, the GraphQL client provider and the wrapper in Components, and then logs in, checks and
 * clones a token so that the wrapper holds a user session before the proxy is built. The tests
 * open a live channel session, send heartbeats and close it, expect a back-end error for a channel
 * without a subscription, and read the trailer mutation's root selections. The provider is
 * installed first because SessionKey values are written through it.
 */
package app.network.errors

import android.app.Application
import app.http.HttpClients
import app.graphql.types.PlayTrailerInput
import app.session.KeepAliveStatus
import app.vod.PlayTrailerMutation
import com.apollographql.apollo3.api.CompiledField
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.playback.model.info.LiveOttPlaybackInfo
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.SessionAndGraphQlTest
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * A live channel session opened through the proxy against the stand-in back end: the PlayChannel
 * answer gives the stream url, the keep-alive url and interval, and the session id that closing stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamingSessionProxyTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application
    private lateinit var proxy: StreamingSessionProxy

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(SessionAndGraphQlTest.SessionTable::class.java, ConfigContract.AUTHORITY)
        app = RuntimeEnvironment.getApplication()
        // Port 0 lets the server take any free port, so the routes are built from backEnd.url()
        // and not from a fixed address.
        backEnd = BackEnd.start(0)
        mapOf(
            SessionKey.endpointGraphQL to "/graphql", SessionKey.endpointLogin to "/session/Login",
            SessionKey.endpointCheckToken to "/session/CheckToken",
            SessionKey.endpointCloneToken to "/session/CloneToken"
        ).forEach { (key, path) -> key.setStringValue(app, backEnd.url() + path) }
        SessionKey.deviceId.setStringValue(app, DEVICE)
        // One client with an accept-all cookie jar fills both HttpClients slots, so any cookie the
        // back end sets is sent again on later calls through either slot.
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))
            .build()
        Components.registerInstance(HttpClients(client, client))
        val provider = AOneGraphQlClientProvider()
        Components.registerInstance(provider)
        val wrapper = AOneGraphQlClientWrapper(app)
        Components.registerInstance(wrapper)

        // The order matters: login gives the token that checkToken confirms, and cloneToken gives
        // the token the wrapper sends. The user and profile ids are stored after that, before the
        // proxy is created.
        val api = provider.graphQlClient
        // The !! makes a route that was never stored fail here with a NullPointerException, not
        // later inside a call.
        fun url(key: SessionKey) = key.getStringValue(app, null)!!.toHttpUrl()
        val login = api.login(url(SessionKey.endpointLogin), DEVICE, "demo", "demo", true, true).execute().body()!!
        api.checkToken(url(SessionKey.endpointCheckToken), DEVICE, login.token, true).execute()
        wrapper.setUserSessionToken(api.cloneToken(url(SessionKey.endpointCloneToken), DEVICE).execute().body()!!.token)
        SessionKey.userId.setStringValue(app, login.userId)
        SessionKey.profileId.setStringValue(app, "prof-1")
        proxy = StreamingSessionProxy(app)
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    @Test
    fun liveChannelSessionCarriesStreamAndKeepAliveAndClosesOnTheBackEnd() {
        // Opening the session also stores its id as lastPlaybackSessionId, which the checks below
        // read and closing clears.
        val session = proxy.getLiveSessionProxy("ch-1")

        assertEquals(backEnd.url() + "/stream/channel/ch-1.mpd", session.sessionName)
        // The heartbeat url carries the session id as sid, and startsWith allows further query
        // parameters after it.
        assertTrue(session.sessionUrl!!.startsWith(backEnd.url() + "/session/SessionHB?sid=" + session.id))
        // 60_000 ms is a keep-alive interval of 60 seconds, taken from the PlayChannel answer.
        assertEquals(60_000L, session.durationMillis)
        assertEquals(session.id, SessionKey.lastPlaybackSessionId.getStringValue(app, null))
        val info = session.playbackInfo as LiveOttPlaybackInfo
        assertEquals("ch-1", info.id)
        assertEquals("Caldera One", info.title)
        assertEquals(ChannelType.TV, info.channelType)

        // The heartbeat is accepted while the session is open. This gives the later UNDEFINED
        // result after closing something to compare against.
        assertEquals(KeepAliveStatus.ACTIVE, proxy.sendKeepAlive(session.sessionUrl))
        proxy.closeLastPlaybackSession()
        assertNull(SessionKey.lastPlaybackSessionId.getStringValue(app, null))
        // The stopped session's heartbeat is refused.
        assertEquals(KeepAliveStatus.UNDEFINED, proxy.sendKeepAlive(session.sessionUrl))
    }

    @Test
    fun channelWithoutSubscriptionFailsWithTheBackEndError() {
        // The back end refuses ch-6. Its error code reaches the test unchanged as errorCode, and
        // no session id is stored for the failed attempt.
        val error = assertThrows(BackendException::class.java) { proxy.getLiveSessionProxy("ch-6") }
        assertEquals("0x03000404", error.errorCode)
        assertNull(SessionKey.lastPlaybackSessionId.getStringValue(app, null))
    }

    @Test
    fun trailerMutationWalksItsOwnSelections() {
        // Only the generated mutation's own field tree is read here, with no request sent, so one
        // top-level field named playTrailer is expected.
        val root = PlayTrailerMutation(PlayTrailerInput(trailerId = "tr-1")).rootField()
        assertEquals(listOf("playTrailer"), root.selections.map { (it as CompiledField).name })
    }

    private companion object {
        const val DEVICE = "stb-living-room"
    }
}
