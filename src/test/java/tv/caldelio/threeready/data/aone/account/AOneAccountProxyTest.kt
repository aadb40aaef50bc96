/*
 * Drives AOneAccountProxy.login against a BackEnd that each test starts in setUp and stops in
 * tearDown. BackEndSetup.connect points the app at that BackEnd under the device id newbox42. The
 * tests check the login result type, the session values read back through SessionKey, the requests
 * the back end recorded and, when the MQTT URL property is set, the broker log. tearDown clears
 * that system property so a later test does not inherit the broker address.
 */
package tv.caldelio.threeready.data.aone.account

import android.app.Application
import app.devices.AuthError
import app.devices.AuthSuccess
import config.ConfigService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackEnd
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.data.aone.BackEndSetup

/** Login through the account proxy against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AOneAccountProxyTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backEnd = BackEnd.start(0)
        // A box the back end has never seen.
        BackEndSetup.connect(app, backEnd, "newbox42")
    }

    @After
    fun tearDown() {
        System.clearProperty(ConfigService2.MQTT_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun wrongPasswordIsRefused() {
        val result = AOneAccountProxy(app).login("demo", "wrong")
        // The cast throws if login returned anything but an AuthError, so a success fails this
        // test as surely as a different error type does. A refused login must leave no refresh
        // token stored.
        assertEquals(AuthError.ErrorType.BAD_USER_NAME_OR_PASSWORD, (result as AuthError).errorTypeValue)
        assertEquals(null, SessionKey.refreshToken.getStringValue(app, null))
    }

    @Test
    fun unknownDeviceIsRegisteredAndTheSessionStored() {
        val result = AOneAccountProxy(app).login("demo", "demo")

        assertTrue(result.toString(), result is AuthSuccess)
        // createDevice in the request log shows that the box was registered during login rather
        // than rejected as unknown.
        assertTrue(backEnd.requests().any { it.contains("createDevice") })
        assertEquals("newbox42", SessionKey.deviceId.getStringValue(app, null))
        assertNotNull(SessionKey.refreshToken.getStringValue(app, null))
        assertEquals("hh-1", SessionKey.householdId.getStringValue(app, null))
        assertEquals("Demo Viewer", SessionKey.userName.getStringValue(app, null))
    }

    @Test
    fun loginWithALiveSessionConnectsTheDeviceToTheBroker() {
        // Points the MQTT connection at the back end's broker before the proxy is built; tearDown
        // removes the property again.
        System.setProperty(ConfigService2.MQTT_URL_PROPERTY, backEnd.mqttUrl())
        val proxy = AOneAccountProxy(app)
        assertTrue(proxy.login("demo", "demo") is AuthSuccess)
        // A login while the session is valid starts the MQTT connection.
        assertTrue(proxy.login("demo", "demo") is AuthSuccess)

        // The broker log may lag behind the second login, so the log is polled every 50 ms for up
        // to 10 seconds. The final assertion prints the log if the device never appears in it.
        val end = System.currentTimeMillis() + 10_000
        while (!backEnd.mqttLog().contains(" as newbox42 ") && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        assertTrue(backEnd.mqttLog(), backEnd.mqttLog().contains(" as newbox42 "))
    }
}
