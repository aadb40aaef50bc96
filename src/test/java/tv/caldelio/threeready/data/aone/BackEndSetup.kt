package tv.caldelio.threeready.data.aone

import android.app.Application
import android.provider.Settings
import app.http.HttpClients
import app.theme.ThemePrefs
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import parental.ParentalControl
import stubs.backend.BackEnd
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.SessionAndGraphQlTest
import tv.caldelio.threeready.data.tv.model.ChannelDBModel
import java.lang.reflect.Proxy
import java.net.CookieManager
import java.net.CookiePolicy

/** Test setup shared by the proxy tests: the app's session routes point at the stand-in back end. */
object BackEndSetup {

    /** Session table, routes, the box's device id, the HTTP clients and the GraphQL client, as the app registers them. */
    fun connect(app: Application, backEnd: BackEnd, deviceId: String) {
        Robolectric.setupContentProvider(SessionAndGraphQlTest.SessionTable::class.java, ConfigContract.AUTHORITY)
        mapOf(
            SessionKey.endpointGraphQL to "/graphql", SessionKey.endpointLogin to "/session/Login",
            SessionKey.endpointCheckToken to "/session/CheckToken",
            SessionKey.endpointCloneToken to "/session/CloneToken",
            SessionKey.endpointGetToken to "/session/GetToken",
            SessionKey.endpointSessionHB to "/session/SessionHB"
        ).forEach { (key, path) -> key.setStringValue(app, backEnd.url() + path) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))
            .build()
        Components.registerInstance(HttpClients(client, client))
        Components.registerInstance(ThemePrefs(app))
        Components.registerInstance(AOneGraphQlClientProvider())
        Components.registerInstance(AOneGraphQlClientWrapper(app))
        // The profile load sets its lock level from the profile's rating.
        Components.registerInstance(ParentalControl())
    }

    /** A stand-in for an interface: every call answers null/false/empty; the default channel has no broadcast. */
    fun nothing(type: Class<*>): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                TvChannel::class.java -> ChannelDBModel("ch-1", defaultNumber = 1, invertedLogoUrl = null)
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }
}
