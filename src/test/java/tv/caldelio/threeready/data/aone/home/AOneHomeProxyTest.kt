/*
 * Checks AOneHomeProxy.getHomeModules after a login through AOneAccountProxy against a BackEnd
 * started for each test and connected as homebox1. Before the login, setUp registers a
 * BroadcastStore and objects from BackEndSetup.nothing for AppConfig, TvCacheProxy and
 * FavoriteProxy, so these resolve through Components. The tests find modules by their configured
 * title and inspect the items of each module's data source.
 */
package tv.caldelio.threeready.data.aone.home

import android.app.Application
import broadcast.store.BroadcastStore
import favorites.FavoriteProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackEnd
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.account.AOneAccountProxy
import tv.caldelio.threeready.data.aone.BackEndSetup

/** Home stripes through the home proxy against the stand-in back end, after a login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AOneHomeProxyTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application


    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backEnd = BackEnd.start(0)
        BackEndSetup.connect(app, backEnd, "homebox1")
        Components.registerInstance(BroadcastStore())
        Components.registerInstance(BackEndSetup.nothing(AppConfig::class.java) as AppConfig)
        Components.registerInstance(BackEndSetup.nothing(TvCacheProxy::class.java) as TvCacheProxy)
        Components.registerInstance(BackEndSetup.nothing(FavoriteProxy::class.java) as FavoriteProxy)
        // The login result is ignored here, so a failed login surfaces only through the tests'
        // module assertions.
        AOneAccountProxy(app).login("demo", "demo")
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    @Test
    fun homeStripesBecomeModulesOfVodItems() {
        val modules = AOneHomeProxy().getHomeModules(app)

        val titles = modules.map { it.getModuleData().moduleConfig.title }
        // containsAll allows further stripes besides these two, and the title list is printed if
        // either is missing.
        assertTrue(titles.toString(), titles.containsAll(listOf("New movies", "Series")))
        val movies = modules.first { it.getModuleData().moduleConfig.title == "New movies" }.getModuleData().dataSource.items
        assertEquals(5, movies.size)
        // The stripe holds exactly five items, each a VodItem with a non-empty title.
        assertTrue(movies.all { it is VodItem && !(it.title.isNullOrEmpty()) })
        val series = modules.first { it.getModuleData().moduleConfig.title == "Series" }.getModuleData().dataSource.items
        // Series items map to VodSeriesLandscape, not VodItem. The isNotEmpty check is needed
        // because all() is true for an empty list.
        assertTrue(series.toString(), series.isNotEmpty() && series.all { it is VodSeriesLandscape })
    }

    @Test
    fun stripeMoviesWithoutProductsHaveNoPlaybackQuality() {
        val modules = AOneHomeProxy().getHomeModules(app)

        val movies = modules.first { it.getModuleData().moduleConfig.title == "New movies" }.getModuleData().dataSource.items
        // distinct() collapses the five playbackInfo values, so a list holding one null means none
        // of the movies has playback info.
        assertEquals(listOf(null), movies.map { (it as VodItem).playbackInfo }.distinct())
    }
}
