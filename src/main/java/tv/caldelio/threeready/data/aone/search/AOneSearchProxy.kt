package tv.caldelio.threeready.data.aone.search

import android.util.Log
import app.graphql.types.ImageFlavour
import app.graphql.types.SearchContentType
import app.graphql.types.SearchContext
import app.graphql.types.SearchFilter
import text.ImageSizes
import app.vod.SearchKeywordsQuery
import app.vod.SearchQuery
import aone.factory.DetailMapper
import com.apollographql.apollo3.api.Optional
import config.ModuleState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.search.SearchProxy
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction

class AOneSearchProxy : SearchProxy {
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)
    private val appConfig = Components.get(AppConfig::class.java)

    /**
     * Runs one blocking query per page and recurses while the server reports another page, so the
     * result holds the modules of all pages in server order.
     */
    private fun fetchSearchResults(
        searchTerm: String, selectedMenuItem: String,
        cursor: String? = null
    ): List<ModuleState> {

        val result = mutableListOf<ModuleState>()
        // Only the exact value LIBRARY searches on-demand content; any other menu item searches
        // events.
        val searchContentType =
            if (selectedMenuItem == LIBRARY_MENU_ITEM) SearchContentType.ON_DEMAND else SearchContentType.EVENTS

        val response = graphQlClient.executeQuery(
            SearchQuery(
                text = searchTerm,
                context = SearchContext(
                    profileId = Optional.present(""),
                    `type` = Optional.present(searchContentType)
                ),
                filter = SearchFilter(),
                language = "",
                first = PAGE_SIZE,
                after = Optional.present(cursor),
                itemFirst = appConfig.miscellaneous?.timeout?:DEFAULT_ITEM_COUNT,
                itemAfter = Optional.Absent,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                logoHeight = ImageSizes.channelLogoHeight,
                logoWidth = ImageSizes.channelLogoWidth,
                flavour = ImageFlavour.INVERTED,
            )
        )

        // A failed page aborts the whole search, and modules gathered from earlier pages are lost
        // with the exception.
        if (response.isFailure) {
            Log.d(TAG, "Error: " + response.error)
            throw BackendException(response.error.code, response.error.message)
        }

        val folders = response.data?.search?.folders

        folders?.edges?.forEach { edge ->
            edge?.node?.let { folderItem ->
                // Set as soon as the folder contains anything that is not a movie.
                var isEpisode = false
                val videoList = mutableListOf<VodItem>()

                folderItem.firstItems?.edges?.forEach { itemEdge ->
                    itemEdge?.node?.let folderItemCall@{ item ->
                        val searchItem = item.toSearchItem() ?: return@folderItemCall
                        // Once one non-movie item sets the flag, later movies can't clear it.
                        if (!isEpisode) {
                            isEpisode = !searchItem.isMovie
                        }
                        // Items DetailMapper can't convert have already counted toward isEpisode,
                        // but are left out of the list.
                        DetailMapper.toVodItem(searchItem)?.let { vodItem ->
                            videoList.add(vodItem)
                        }
                    }
                }

                // The full collection is keyed by the folder id and is always MIXED/A1, whatever
                // the folder contains.
                val viewAllAction = CcModuleItemAction(
                    actionType = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                    moduleConfig = CcModuleConfig(
                        id = folderItem.id,
                        name = folderItem.title,
                        variety = ModuleVariety.COLLECTION,
                        type = ModuleType.MIXED,
                        variant = ModuleVariant.A1,
                    ),
                )

                // A folder with any non-movie item becomes a MIXED/A1 stripe, and an all-movie or
                // empty folder a MOVIES/A2 stripe. Its only configured item is the VIEW_ALL card
                // carrying the action above.
                val moduleData = ModuleData<VodItem>(
                    CcModuleConfig(
                        name = folderItem.title,
                        variety = ModuleVariety.STRIPE,
                        type = if (isEpisode) ModuleType.MIXED else ModuleType.MOVIES,
                        variant = if (isEpisode) ModuleVariant.A1 else ModuleVariant.A2,
                        items = arrayListOf(
                            CcModuleItem(triggerAction = viewAllAction, layoutType = "VIEW_ALL")
                        )
                    ), DataSource(folderItem.title, videoList)
                )

                result.add(ModuleState(moduleData))
            }
        }

        // Follow the paging cursor and append the modules of the next pages.
        folders?.pageInfo?.let { pageInfo ->
            if (pageInfo.hasNextPage) {
                // endCursor becomes the next query's after value. With three pages, page one's
                // modules come first, then page two's, then page three's.
                return result + fetchSearchResults(searchTerm, selectedMenuItem ,pageInfo.endCursor)
            }
        }

        return result
    }

    override fun search(searchTerm: String, selectedMenuItem: String): List<ModuleState> {
        return fetchSearchResults(searchTerm, selectedMenuItem)
    }

    override fun getSuggestions(searchTerm: String): List<String> {
        val response = graphQlClient.executeQuery(
            SearchKeywordsQuery(
                text = searchTerm,
                filter = SearchFilter()
            )
        )

        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(response.error.code, response.error.message)
        }

        // A missing data, keywords or item list yields an empty list rather than null.
        return response.data?.searchKeywords?.items?.toList()?: listOf()
    }

    companion object {
        private val TAG = LogTag.COMPANION.tagFor(AOneSearchProxy::class.java)

        const val PAGE_SIZE = 1000
        /**
         * Items per folder when the config gives no value.
         */
        const val DEFAULT_ITEM_COUNT = 30
        const val LIBRARY_MENU_ITEM = "LIBRARY"
    }
}
