package tv.caldelio.threeready.data.aone.myLibrary

import android.app.Application
import android.provider.Settings
import app.http.HttpClients
import app.theme.ThemePrefs
import broadcast.store.BroadcastStore
import aone.factory.DetailMapper
import content.ContentItem2
import content.ContentType
import favorites.FavoriteProxy
import k8.AOneFavoriteProxy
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

/** A favourite added through the favourite proxy shows in my library (stand-in back end, after a login). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AOneMyLibraryProxyTest {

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
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "librarybox1")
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
        Components.registerInstance(AOneFavoriteProxy(app))
        AOneAccountProxy(app).fetchRegion("demo", "demo")
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    @Test
    fun favouriteAddedShowsInMyLibrary() {
        val movie = DetailMapper.vodItem(ContentItem2(id = "vod-2", dataType = ContentType.VOD_ASSET))!!
        (Components.get(FavoriteProxy::class.java) as AOneFavoriteProxy).addFavorite(movie)

        val modules = AOneMyLibraryProxy().getMyLibraryModules(app)

        val favourites = modules.first { it.getModuleData().moduleConfig.title == "Favourites" }
        val ids = favourites.getModuleData().dataSource.items.map { (it as VodItem).id }
        assertEquals(listOf("vod-2"), ids)
        assertTrue((favourites.getModuleData().dataSource.items[0] as VodItem).isFavorite)
    }
}
