/*
 * Runs the GraphQL search for a term and turns each result folder into a stripe module that ends
 * in a view-all card. Further folder pages are followed recursively until the server reports no
 * next page. Keyword suggestions come from a separate query. A failed response is logged and
 * raised as BackendException. Private and public extension functions at the end map each typed
 * result fragment into a ContentItem2, which DetailMapper then converts to a VodItem.
 */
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
import catalog.ContentKind
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import app.recording.StatusMapper
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType as ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class AOneSearchProxy : SearchProxy {
    /**
     * The client is looked up in Components on every access rather than held, so each query uses
     * whatever instance is registered at that moment.
     */
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)
    /**
     * Unlike the client, the app config is resolved once, when the proxy is constructed.
     */
    private val appConfig = Components.get(AppConfig::class.java)

    /**
     * Returns the modules of one page plus those of all later pages. A null cursor requests the
     * first page.
     */
    private fun fetchSearchResults(
        searchTerm: String, selectedMenuItem: String,
        cursor: String? = null
    ): List<ModuleState> {

        val result = mutableListOf<ModuleState>()
        // Only the exact value "LIBRARY" selects ON_DEMAND. Any other menu item, including an
        // empty one, searches EVENTS.
        val searchContentType =
            if (selectedMenuItem == LIBRARY_MENU_ITEM) SearchContentType.ON_DEMAND else SearchContentType.EVENTS

        // Up to PAGE_SIZE (1000) folders are requested per page. Each folder gets the configured
        // maximum collection size of items, or 30 when the miscellaneous config is missing. Items
        // are never paged, because itemsAfterCursor is absent, so a folder shows only its first
        // batch.
        val response = graphQlClient.executeQuery(
            SearchQuery(
                keyword = searchTerm,
                context = SearchContext(
                    profileId = Optional.present(""),
                    orderContentType = Optional.present(searchContentType)
                ),
                filter = SearchFilter(),
                profileId = "",
                firstFolders = PAGE_SIZE,
                foldersAfterCursor = Optional.present(cursor),
                firstItems = appConfig.miscellaneous?.getMaxItemsCollection()?:DEFAULT_ITEM_COUNT,
                itemsAfterCursor = Optional.Absent,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoFlavour = ImageFlavour.INVERTED,
            )
        )

        // Throwing here also discards the modules gathered by earlier pages, because the exception
        // leaves the recursive call chain before any concatenation happens.
        if (response.isFailure) {
            Log.d(TAG, "Error: " + response.error)
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        // Missing data, search or folders yields an empty list with no error.
        val folders = response.data?.search?.folders

        folders?.edges?.forEach { edge ->
            edge?.node?.let { folderItem ->
                // Set as soon as the folder contains anything that is not a movie.
                var isEpisode = false
                val videoList = mutableListOf<VodItem>()

                // Null edges and nodes are skipped, as are items whose type maps to no fragment.
                // For example, items [movie, episode, movie] set isEpisode on the second one, and
                // it stays true. An item that DetailMapper turns into null still counts toward
                // isEpisode.
                folderItem.firstItems?.edges?.forEach { itemEdge ->
                    itemEdge?.node?.let folderItemCall@{ item ->
                        val searchItem = item.toSearchItemByType() ?: return@folderItemCall
                        if (!isEpisode) {
                            isEpisode = !searchItem.isMovie
                        }
                        DetailMapper.vodItem(searchItem)?.let { vodItem ->
                            videoList.add(vodItem)
                        }
                    }
                }

                // The view-all card carries the folder id, so the full collection can be opened as
                // a MIXED/A1 collection module.
                val viewAllAction = CcModuleItemAction(
                    type = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                    moduleConfig = CcModuleConfig(
                        id = folderItem.id,
                        title = folderItem.title,
                        variety = ModuleVariety.COLLECTION,
                        type = ModuleType.MIXED,
                        variant = ModuleVariant.A1,
                    ),
                )

                // The stripe becomes MOVIES/A2 only when no mapped item is an episode. This
                // includes a folder with no usable items. Otherwise it becomes MIXED/A1.
                val moduleData = ModuleData(
                    CcModuleConfig(
                        title = folderItem.title,
                        variety = ModuleVariety.STRIPE,
                        type = if (isEpisode) ModuleType.MIXED else ModuleType.MOVIES,
                        variant = if (isEpisode) ModuleVariant.A1 else ModuleVariant.A2,
                        items = arrayListOf(
                            CcModuleItem(action = viewAllAction, title = "VIEW_ALL")
                        )
                    ), DataSource(folderItem.title, videoList)
                )

                result.add(ModuleState(moduleData))
            }
        }

        // Follow the paging cursor and append the modules of the next pages.
        folders?.pageInfo?.let { pageInfo ->
            if (pageInfo.hasNextPage) {
                // Each further page adds one recursion level, and pages are concatenated in server
                // order.
                return result + fetchSearchResults(searchTerm, selectedMenuItem ,pageInfo.endCursor)
            }
        }

        return result
    }

    override fun search(searchTerm: String, selectedMenuItem: String): List<ModuleState> {
        return fetchSearchResults(searchTerm, selectedMenuItem)
    }

    /**
     * Null keywords are dropped. A response without data or items gives an empty list, while a
     * failure throws BackendException.
     */
    override fun getSuggestions(searchTerm: String): List<String> {
        val response = graphQlClient.executeQuery(
            SearchKeywordsQuery(
                input = searchTerm,
                filter = SearchFilter()
            )
        )

        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        return response.data?.searchKeywords?.items?.filterNotNull()?: listOf()
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneSearchProxy::class.java)

        /**
         * PAGE_SIZE limits folders per page. DEFAULT_ITEM_COUNT is the fallback for items per
         * folder. LIBRARY_MENU_ITEM is compared with the menu item to choose the content type.
         */
        const val PAGE_SIZE = 1000
        const val DEFAULT_ITEM_COUNT = 30
        const val LIBRARY_MENU_ITEM = "LIBRARY"
    }
}

// Picks the typed fragment of a search result node according to its GraphQL type name.
private fun SearchQuery.Node1.toSearchItemByType(): ContentItem2? = when (ContentType.fromRawValue(__typename)) {
    ContentType.VOD_ASSET -> onVODAsset?.toSearchItem()
    ContentType.VOD_PRODUCT -> onVODProduct?.toSearchItem()
    ContentType.VOD_SERIES -> onVODSeries?.toSearchItem()
    ContentType.VOD_FOLDER -> onVODFolder?.toSearchItem()
    ContentType.EVENT -> onEvent?.toSearchItem()
    ContentType.NETWORK_RECORDING -> onNetworkRecording?.toSearchItem()
    ContentType.SERIES -> onSeries?.toSearchItem()
    // These types map to null on purpose. A known type whose matching fragment is absent also
    // yields null, and the caller then skips the item.
    ContentType.BANNER, ContentType.CHANNEL_PRODUCT, ContentType.PRODUCT_BUNDLE -> null
    else -> null
}

/**
 * Start and end come from Date.time in milliseconds, and duration is their difference. Start-over
 * offsets arrive in seconds, so 90 becomes 90000 ms, and a missing offset becomes 0. A bookmark
 * position of 120 s becomes positionMs 120000. Without a bookmark, the ResumePoint is still
 * created, with a null position.
 */
private fun SearchQuery.OnEvent.toSearchItem(): ContentItem2 {
    val startTimeMs = start.time
    val endTimeMs = end.time
    val afterTimeMs = startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L
    val beforeTimeMs = startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L
    val parentalRating = ParentalRating.createFromString(this.parentalRating.id, this.parentalRating.adult)
    return ContentItem2(
        id = id,
        title = title,
        startTimestamp = startTimeMs,
        endTimestamp = endTimeMs,
        startOverTvBeforeMs = beforeTimeMs,
        startOverTvAfterMs = afterTimeMs,
        parentalRating = parentalRating,
        posterUrl = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        duration = endTimeMs - startTimeMs,
        dataType = ContentType.EVENT,
        playbackInfo = ResumePoint(positionMs = personalEventInfo?.bookmark?.position?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }),
        brandId = channel?.id,
        favorite = personalEventInfo?.favourited ?: false,
        recordingStatus = when {
            // Only the first recording's network-recording status is mapped. An empty or missing
            // recordings list gives UNKNOWN.
            personalEventInfo?.recordings.orEmpty().isNotEmpty() -> StatusMapper.mapStatus(personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status)
            else -> TaskState.UNKNOWN
        },
    )
}

/**
 * The id comes from the recording itself, while title, times, rating and thumbnail come from its
 * event. Offsets and bookmark use the same seconds-to-milliseconds conversion as events. However,
 * playbackInfo is null when there is no bookmark.
 */
fun SearchQuery.OnNetworkRecording.toSearchItem(): ContentItem2 {
    val parentalRating = ParentalRating.createFromString(event.parentalRating.id, event.parentalRating.adult)

    val startTimeMs = event.start.time
    val endTimeMs = event.end.time
    val afterTimeMs = event.startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L
    val beforeTimeMs = event.startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L

    return ContentItem2(
        id = id,
        title = event.title,
        startTimestamp = startTimeMs,
        endTimestamp = endTimeMs,
        startOverTvBeforeMs = beforeTimeMs,
        startOverTvAfterMs = afterTimeMs,
        parentalRating = parentalRating,
        posterUrl = channel?.logo?.url,
        imageUrl = event.thumbnail?.url,
        duration = endTimeMs - startTimeMs,
        dataType = ContentType.NETWORK_RECORDING,
        playbackInfo = personalNetworkRecordingInfo.bookmark?.let {
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        brandId = channel?.id,
        favorite = personalNetworkRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(status),
    )
}

/**
 * The content kind is converted by enum name, so ContentKind needs a constant with the same name
 * as the server value, or valueOf throws IllegalArgumentException.
 */
private fun SearchQuery.OnSeries.toSearchItem(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        posterUrl = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        dataType = ContentType.SERIES,
        episodeCount = episodeCount,
        subtitle = subtitle,
        contentKind = content.kind.name.let(ContentKind::valueOf),
        parentalRating = ParentalRating.createFromString(parentalRating.id, parentalRating.adult),
    )
}

/**
 * The presence of episodeInfo decides the kind. Without it the item is a Movie with VOD_ASSET
 * type. With it the item is Default with VOD_EPISODE type, its season, number (0 when absent) and
 * episode title. The duration is in seconds, so 5400 becomes 5400000 ms. Genres hold at most the
 * single genre title, or null.
 */
fun SearchQuery.OnVODAsset.toSearchItem(): ContentItem2 {
    val genres = metadata.genre?.title?.let { listOf(it) }
    val parentalRating = ParentalRating.createFromString(this.parentalRating.id, this.parentalRating.adult)
    val duration = TimeUnit.SECONDS.toMillis(this.duration.toLong())

    return ContentItem2(
        id = id,
        title = title,
        parentalRating = parentalRating,
        imageUrl = thumbnail?.url,
        description = metadata.fullDescription,
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number ?: 0,
        seriesId = metadata.seriesInfo?.id,
        genres = genres,
        duration = duration,
        content = if (metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        subtitle = metadata.episodeInfo?.title,
        dataType = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        series = metadata.seriesInfo?.let {
            AssetSeasonInfo(seriesTitle = it.title)
        },
        entitlement = vodAssetEntitlements.toVodEntitlement(),
        favorite = personalInfo?.favourited ?: false,
    )
}

private fun SearchQuery.OnVODFolder.toSearchItem(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        parentalRating = ParentalRating.createFromString(parentalRating.id, parentalRating.adult),
        imageUrl = thumbnail?.url,
        dataType = ContentType.VOD_FOLDER,
    )
}

/**
 * The product's parental rating may be missing, so a null id and adult flag are passed straight to
 * ParentalRating.createFromString.
 */
fun SearchQuery.OnVODProduct.toSearchItem(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        imageUrl = thumbnail?.url,
        dataType = ContentType.VOD_PRODUCT,
        parentalRating = ParentalRating.createFromString(productParentalRating?.id, productParentalRating?.adult),
        favorite = personalInfo?.favourited ?: false,
    )
}

/**
 * Each non-null season entry becomes ContentCredit(episodeCount, number), kept in server order.
 * For example, seasons (10, 1) and (8, 2) give two credits. The list is stored in the channels
 * field.
 */
fun SearchQuery.OnVODSeries.toSearchItem(): ContentItem2 {
    val seasonInfos = ArrayList<ContentCredit>()
    this.seasonInfos?.forEach { seasonInfo ->
        if (seasonInfo != null) {
            seasonInfos.add(ContentCredit(seasonInfo.episodeCount, seasonInfo.number))
        }
    }
    return ContentItem2(
        id = id,
        title = title,
        parentalRating = ParentalRating.createFromString(parentalRating.id, parentalRating.adult),
        imageUrl = thumbnail?.url,
        dataType = ContentType.VOD_SERIES,
        episodeCount = episodeCount,
        channels = seasonInfos,
    )
}

/**
 * An empty list gives a default AOneVodEntitlement. Otherwise only the first entry is used. If
 * that first entry is null, the result has playback false and no expiry.
 */
fun SearchQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    val entitlement = items[0]
    return AOneVodEntitlement(
        playback = entitlement?.playback ?: false,
        playbackAvailableUntil = entitlement?.playbackAvailableUntil?.time,
    )
}
