/*
 * Loads one page of a content folder through a blocking GraphQL query and turns it into a single
 * collection module. Items are mapped to VOD items, and the layout is chosen from the item kinds
 * and the requested module type. Paging is driven by the caller: the cursor passed in selects the
 * page, and the returned PageInfo carries hasNextPage and endCursor for the next call.
 */
package aone.collection.proxy

import android.util.Log
import app.module.CollectionProxy
import text.ImageSizes
import app.graphql.types.ImageFlavour
import app.vod.GetCollectionDataByIdQuery
import aone.factory.DetailMapper
import com.apollographql.apollo3.api.Optional
import config.ModuleState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.collection.model.PageInfo
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig

class PageCollectionLoader : CollectionProxy {
    /**
     * Looked up from Components on every access rather than held, so both uses in the query
     * resolve it separately.
     */
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)

    override fun getCollectionDataSourceInfo(pageId: String, cursor: String?, moduleType: ModuleType?): List<ModuleState> {
        // A null cursor becomes an absent Optional, which requests the first page, and a missing
        // profile id is sent as an empty string.
        val response = graphQlClient.executeQuery(
            GetCollectionDataByIdQuery(
                id = pageId, profileId = SessionKey.profileId.getStringValue(graphQlClient.getApp(), null) ?: "",
                firstItems = PAGE_SIZE, itemsAfterCursor = Optional.presentIfNotNull(cursor),
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = ImageFlavour.INVERTED
            )
        )

        // On failure nothing is returned; the backend error code and message are rethrown as
        // BackendException.
        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        val vodItems = mutableListOf<VodItem>()
        val moduleStates = mutableListOf<ModuleState>()
        // Once set to true it stays true for the rest of the edges, so a single non-movie item
        // decides the layout.
        var isAOneSlide = false
        val folder = response.data?.contentFolder

        folder?.firstItems?.edges?.forEach { edges ->
            edges?.node?.toAsset()?.let { content ->
                // Any non-movie item, or an explicit MIXED request, switches the module to the mixed layout
                if (!isAOneSlide) {
                    isAOneSlide = !content.isMovie || moduleType == ModuleType.MIXED
                }
                // Items that DetailMapper cannot map are dropped, but they have already counted
                // toward the layout choice above.
                DetailMapper.vodItem(content)?.let { vodItems.add(it) }
            }
        }

        // Without a totalCount from the server the count falls back to the mapped items, e.g. 5
        // mapped items give a count of 5.
        val source = DataSource<VodItem>(folder?.title, vodItems, folder?.firstItems?.totalCount ?: vodItems.size)

        val config = CcModuleConfig(
            folder?.id ?: "",
            title = folder?.title,
            variety = ModuleVariety.COLLECTION,
            type = if (isAOneSlide) ModuleType.MIXED else ModuleType.MOVIES,
            variant = if (isAOneSlide) ModuleVariant.A1 else ModuleVariant.A2,
            pageInfo = PageInfo(folder?.firstItems?.pageInfo?.hasNextPage,
                folder?.firstItems?.pageInfo?.endCursor
            )
        )

        // The list always holds exactly one state, even when the folder is missing and the source
        // is empty.
        moduleStates.add(ModuleState(ModuleData(config, source)))
        return moduleStates
    }

    companion object {
        private val TAG = LogTag.tagFor(PageCollectionLoader::class.java)
        /**
         * Sent as firstItems, so each call asks for at most 16 items.
         */
        const val PAGE_SIZE = 16
    }
}
