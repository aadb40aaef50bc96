package tv.caldelio.threeready.data.aone.home

import android.app.Application
import android.provider.Settings
import app.http.HttpClients
import app.theme.ThemePrefs
import broadcast.store.BroadcastStore
import favorites.FavoriteProxy
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.account.AOneAccountProxy
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.SessionAndGraphQlTest
import tv.caldelio.threeready.data.tv.model.ChannelDBModel
import java.lang.reflect.Proxy
import java.net.CookieManager
import java.net.CookiePolicy

/** Home stripes through the home proxy against the stand-in back end, after a login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AOneHomeProxyTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application

    /** A stand-in for an interface: every call answers null/false/empty; the default channel has no broadcast. */
    private fun nothing(type: Class<*>): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                TvChannel::class.java -> ChannelDBModel("ch-1", defaultNumber = 1, invertedLogoUrl = null)
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }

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
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "homebox1")
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))
            .build()
        Components.registerInstance(HttpClients(client, client))
        Components.registerInstance(ThemePrefs(app))
        Components.registerInstance(AOneGraphQlClientProvider())
        Components.registerInstance(AOneGraphQlClientWrapper(app))
        Components.registerInstance(BroadcastStore())
        Components.registerInstance(nothing(AppConfig::class.java) as AppConfig)
        Components.registerInstance(nothing(TvCacheProxy::class.java) as TvCacheProxy)
        Components.registerInstance(nothing(FavoriteProxy::class.java) as FavoriteProxy)
        AOneAccountProxy(app).fetchRegion("demo", "demo")
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    @Test
    fun homeStripesBecomeModulesOfVodItems() {
        val modules = AOneHomeProxy().getHomeModules(app)

        val titles = modules.map { it.getModuleData().moduleConfig.title }
        assertTrue(titles.toString(), titles.containsAll(listOf("New movies", "Series")))
        val movies = modules.first { it.getModuleData().moduleConfig.title == "New movies" }.getModuleData().dataSource.items
        assertEquals(5, movies.size)
        assertTrue(movies.all { it is VodItem && !(it.title.isNullOrEmpty()) })
        val series = modules.first { it.getModuleData().moduleConfig.title == "Series" }.getModuleData().dataSource.items
        assertTrue(series.toString(), series.isNotEmpty() && series.all { it is VodSeriesLandscape })
    }
}
