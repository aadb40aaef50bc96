/*
 * Adds a favourite through AOneFavoriteProxy and reads it back through AOneMyLibraryProxy, after a
 * login against a BackEnd started for each test and connected as librarybox1. A real
 * AOneFavoriteProxy is registered as the FavoriteProxy component, so both tests reach the same
 * instance through Components. The movie is built by DetailMapper.vodItem from a ContentItem2
 * carrying only an id and the VOD_ASSET type.
 */
package tv.caldelio.threeready.data.aone.myLibrary

import android.app.Application
import broadcast.store.BroadcastStore
import aone.factory.DetailMapper
import content.ContentItem2
import content.ContentType
import favorites.FavoriteProxy
import favorites.AOneFavoriteProxy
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
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.account.AOneAccountProxy
import tv.caldelio.threeready.data.aone.BackEndSetup

/** A favourite added through the favourite proxy shows in my library (stand-in back end, after a login). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AOneMyLibraryProxyTest {

    private lateinit var backEnd: BackEnd
    private lateinit var app: Application


    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        backEnd = BackEnd.start(0)
        BackEndSetup.connect(app, backEnd, "librarybox1")
        Components.registerInstance(BroadcastStore())
        Components.registerInstance(BackEndSetup.nothing(AppConfig::class.java) as AppConfig)
        Components.registerInstance(BackEndSetup.nothing(TvCacheProxy::class.java) as TvCacheProxy)
        // The tests cast Components.get(FavoriteProxy) to AOneFavoriteProxy, so this registration
        // must be what answers that lookup.
        Components.registerInstance(AOneFavoriteProxy(app))
        AOneAccountProxy(app).login("demo", "demo")
    }

    @After
    fun tearDown() {
        backEnd.stop()
    }

    @Test
    fun favouriteAddedShowsInMyLibrary() {
        // vodItem may return null, which the !! turns into a test failure.
        val movie = DetailMapper.vodItem(ContentItem2(id = "vod-2", dataType = ContentType.VOD_ASSET))!!
        (Components.get(FavoriteProxy::class.java) as AOneFavoriteProxy).addFavorite(movie)

        val modules = AOneMyLibraryProxy().getMyLibraryModules(app)

        // first() throws if no module is titled Favourites.
        val favourites = modules.first { it.getModuleData().moduleConfig.title == "Favourites" }
        val ids = favourites.getModuleData().dataSource.items.map { (it as VodItem).id }
        // Exactly one item, vod-2, so the favourites list holds nothing else.
        assertEquals(listOf("vod-2"), ids)
        // The item read back carries the favourite flag, not just the id.
        assertTrue((favourites.getModuleData().dataSource.items[0] as VodItem).isFavorite)
    }

    @Test
    fun aFailedSyncKeepsTheFavourites() {
        val proxy = Components.get(FavoriteProxy::class.java) as AOneFavoriteProxy
        val movie = DetailMapper.vodItem(ContentItem2(id = "vod-2", dataType = ContentType.VOD_ASSET))!!
        proxy.addFavorite(movie)

        // The back end is gone, so the favourites query fails.
        backEnd.stop()
        // The favourite added locally must survive the failed sync. tearDown still calls stop a
        // second time afterwards.
        proxy.syncFavorites()

        assertTrue(proxy.isFavorite(movie))
    }
}
