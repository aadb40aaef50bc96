package tv.caldelio.threeready.data.aone.account

import android.app.Application
import android.provider.Settings
import app.devices.AuthError
import app.devices.AuthSuccess
import app.http.HttpClients
import app.theme.ThemePrefs
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Login through the account proxy against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AOneAccountProxyTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(SessionAndGraphQlTest.SessionTable::class.java, ConfigContract.AUTHORITY)
        app = RuntimeEnvironment.getApplication()
        backEnd = BackEnd.start(0)
        mapOf(
            SessionKey.endpointGraphQL to "/graphql", SessionKey.endpointLogin to "/session/Login",
            SessionKey.endpointCheckToken to "/session/CheckToken",
            SessionKey.endpointCloneToken to "/session/CloneToken",
            SessionKey.endpointGetToken to "/session/GetToken",
            SessionKey.endpointSessionHB to "/session/SessionHB"
        ).forEach { (key, path) -> key.setStringValue(app, backEnd.url() + path) }
        // A box the back end has never seen.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "newbox42")

        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))
            .build()
        Components.registerInstance(HttpClients(client, client))
        Components.registerInstance(ThemePrefs(app))
        Components.registerInstance(AOneGraphQlClientProvider())
        Components.registerInstance(AOneGraphQlClientWrapper(app))
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    @Test
    fun wrongPasswordIsRefused() {
        val result = AOneAccountProxy(app).fetchRegion("demo", "wrong")
        assertEquals(AuthError.ErrorType.BAD_USER_NAME_OR_PASSWORD, (result as AuthError).errorTypeValue)
        assertEquals(null, SessionKey.refreshToken.getStringValue(app, null))
    }

    @Test
    fun unknownDeviceIsRegisteredAndTheSessionStored() {
        val result = AOneAccountProxy(app).fetchRegion("demo", "demo")

        assertTrue(result.toString(), result is AuthSuccess)
        assertTrue(backEnd.requests().any { it.contains("createDevice") })
        assertEquals("newbox42", SessionKey.deviceId.getStringValue(app, null))
        assertNotNull(SessionKey.refreshToken.getStringValue(app, null))
        assertEquals("hh-1", SessionKey.householdId.getStringValue(app, null))
        assertEquals("Demo Viewer", SessionKey.userName.getStringValue(app, null))
    }
}
