package tv.caldelio.threeready.data.aone.home

import aone.factory.DetailMapper
import android.content.Context
import android.util.Log
import app.favorite.FavoriteProxy
import app.graphql.types.ImageFlavour
import app.home.HomeProxy
import app.text.ImageDimensions
import app.vod.GetEventEntitlementPropertiesQuery
import app.vod.GetHomeStripesQuery
import com.apollographql.apollo3.api.Optional
import config.ModuleState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.Settings
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction

/**
 * Proxy which adds support for the home page modules.
 */
class AOneHomeProxy : HomeProxy {

    private val appConfig = Components.get(AppConfig::class.java)

    private fun getGraphQlClientWrapper() : AOneGraphQlClientWrapper {
        return Components.get(AOneGraphQlClientWrapper::class.java)
    }

    private fun getFavoriteProxy() : FavoriteProxy {
        return Components.get(FavoriteProxy::class.java)
    }

    /**
     * Returns a single-item gallery of the current broadcast, or null when there is no broadcast
     * or it is isNew2.
     */
    private fun createLastPlayedChannelModule(context: Context) : ModuleState? {
        // Runs before the lookup so the favourite fallback reads isFavourite after the sync.
        getFavoriteProxy().syncFavorites()
        val tvCacheProxy = getTvCacheProxy()

        val channelId = Settings.lastPlayedTvChannel[context, "0"]
        val fistFavouriteChannelId = tvCacheProxy.allTvChannels.firstOrNull { it.isFavourite }
        // Fallback order: last played channel, then first favourite, then the default channel.
        val channel = tvCacheProxy.findChannel(channelId) ?: fistFavouriteChannelId ?: tvCacheProxy.defaultChannel

        var broadcast = tvCacheProxy.getCurrentBroadcast(channel.id ?: "")

        broadcast?.id?.let {
            val eventEntitlementsQueryResponse =
                getGraphQlClientWrapper().executeQuery(GetEventEntitlementPropertiesQuery(it))

            // On failure, the broadcast read before the query is used unchanged.
            if (!eventEntitlementsQueryResponse.isFailure) {
                val properties =
                    eventEntitlementsQueryResponse.data?.eventValue?.entitlementsValue

                // Update catchup and restart information
                tvCacheProxy.setChannelAvailability(it,
                    properties?.isCatchupTVValue ?: false,
                    properties?.isRestartTVValue ?: false)

                // Update broadcast with information from event entitlements query
                broadcast = tvCacheProxy.getCurrentBroadcast(channel.id ?: "")
            }
        }

        var config = CcModuleConfig("",
            "",
            ModuleVariety.GALLERY,
            null,
            ModuleType.SINGLE,
            ModuleVariant.A1)

        return broadcast
            ?.takeUnless { it.isNew2 }
            ?.let { DataSource("", arrayListOf(it)) }
            ?.let { ModuleData(config, it) }
            ?.let { ModuleState(it) }
    }

    /**
     * A null endCursor marks the first page, and only that page adds the last-played module,
     * always at index 0. Each further page recurses once, so the call depth equals the page count.
     */
    private fun fetchHomeModules(context: Context, endCursor: String? = null) : List<ModuleState> {
        val modules = mutableListOf<ModuleState>()

        if (endCursor == null) {
            createLastPlayedChannelModule(context)
                ?.also { modules.add(it) }
        }

        val response =
            getGraphQlClientWrapper()
            .executeQuery(
                GetHomeStripesQuery(
                    profileId = SessionKey.profileId[context, null] ?: "",
                    first = PAGE_SIZE,
                    after = Optional.present(endCursor),
                    firstItems = appConfig.miscellaneous?.timeout ?: DEFAULT_ITEM_LIMIT,
                    afterItems = Optional.Absent,
                    HEIGHT = ImageDimensions.thumbnailHeight(),
                    CHANNEL_WIDTH = ImageDimensions.channelLogoWidth(),
                    CHANNEL_HEIGHT = ImageDimensions.channelLogoHeight(),
                    FLAVOUR = ImageFlavour.INVERTED
                )
            )

        // The exception leaves every recursion level, so modules from earlier pages and the
        // last-played module are lost too.
        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        response.data?.homeRows?.folders?.apply {
            // Append the modules received in the payload.
            edges?.forEach { edge ->
                edge?.node?.apply {
                    // Becomes true at the first non-movie item. For example, [movie, episode]
                    // gives MIXED/A1, while [movie, movie] gives MOVIES/A2.
                    var containsSeries = false
                    // Items whose toContentItem is null are dropped, and missing edges give an
                    // empty list.
                    val data = DataSource(
                        title,
                        firstItems?.edges?.mapNotNull { itemEdge ->
                            itemEdge?.node?.toContentItem()?.also { item ->
                                if (!containsSeries) containsSeries = !item.isMovie
                            }?.let { item ->
                                DetailMapper.toVodItem(item)
                            }
                        } ?: arrayListOf()
                    )

                    // Add the items from the collection to the module. Used for the show all screen
                    val viewAllModule = CcModuleConfig(
                        id,
                        title,
                        ModuleVariety.COLLECTION,
                        null,
                        ModuleType.MIXED,
                        ModuleVariant.A1
                    )

                    // Create a fake module item to hold the show all information.
                    val viewAllItem = CcModuleItem(
                        action = CcModuleItemAction(
                            ModuleItemAction.ActionType.VIEW_ALL_CARD,
                            config = viewAllModule
                        ),
                        title = "VIEW_ALL"
                    )

                    val config = CcModuleConfig(
                        id,
                        title,
                        ModuleVariety.STRIPE,
                        null,
                        if (containsSeries) ModuleType.MIXED else ModuleType.MOVIES,
                        if (containsSeries) ModuleVariant.A1 else ModuleVariant.A2,
                        items = arrayListOf(viewAllItem)
                    )

                    // Modules keep the order of the edges in the payload.
                    modules.add(ModuleState(ModuleData(config, data)))
                }
            }

            // Fetch the next page if it exists.
            pageInfo?.apply {
                // The next page's modules are appended after this page's. For example, 2500
                // folders at PAGE_SIZE 1000 take three requests.
                if (hasNextPage) {
                    modules.addAll(fetchHomeModules(context, this.endCursor))
                }
            }
        }

        return modules
    }

    private fun getTvCacheProxy() : TvCacheProxy {
        return Components.get(TvCacheProxy::class.java)
    }

    /**
     * Request a list of home modules from the backend.
     * @return All existing home modules.
     */
    override fun getHomeModules(context: Context): List<ModuleState> {
        // Starts without a cursor, so the result includes the last-played module when one exists.
        return fetchHomeModules(context)
    }

    companion object {
        private val TAG = LogTag.tag(AOneHomeProxy::class.java)

        /**
         * Maximum folders requested per page.
         */
        const val PAGE_SIZE = 1000

        /**
         * Items requested per folder when the config value is null.
         */
        const val DEFAULT_ITEM_LIMIT = 30
    }
}
