/*
 * Implements the VOD proxy on top of a GraphQL backend: it loads folder pages, series pages and
 * movie detail pages, and turns the generated query types into module states, series and detail
 * objects. Each request goes through the client wrapper, and a failed response is logged and
 * rethrown as BackendException, so callers never get a partial result. Folder stripes and series
 * episodes are paged by cursor, with recursive calls that follow endCursor while hasNextPage is
 * true. Nodes are first mapped to ContentItem2 by dispatching on their __typename to one of many
 * per-variant extension functions. DetailMapper then turns those into VodItem or DetailVod.
 */
package tv.caldelio.threeready.data.aone.vod

import com.apollographql.apollo3.api.Optional

import text.ImageSizes

import app.vod.GetMovieDetailsPageDataQuery
import app.vod.GetVodFolderDetailsPageDataQuery
import app.vod.GetVodSeriesDetailsPageDataQuery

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
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.vod.VodProxy
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.GraphQlResponse
import tv.caldelio.threeready.data.aone.tv.model.AOneSeason
import tv.caldelio.threeready.data.aone.tv.model.AOneSeries
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction
import tv.caldelio.threeready.reporting.log.Logger

import aone.factory.DetailMapper

import app.graphql.types.ImageFlavour
import app.catalog.VodRightsType as AOneVodRightsType
import app.catalog.VideoQuality
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.recording.StatusMapper
import catalog.ContentKind
import recording.TaskState
import tv.caldelio.threeready.api.tv.ContentType as ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodProduct
import tv.caldelio.threeready.data.aone.vod.model.ProductGroup
import tv.caldelio.threeready.data.aone.vod.model.TitledVodId

/**
 * Turns VodProxy requests into GraphQL queries and maps their results. appConfig is resolved once,
 * when the proxy is built. The client wrapper is looked up again through Components on every
 * request.
 */
class AOneVodProxy : VodProxy {
    /**
     * Read only to size each folder's collection page in loadFolderModules.
     */
    private val appConfig: AppConfig = Components.get(AppConfig::class.java)

    /**
     * Builds one stripe ModuleState per sub-folder on the current page of a folder. It then
     * recurses with the page's endCursor, so later pages are appended after earlier ones in server
     * order. Recursion depth equals the number of pages. A failure on any page throws away the
     * modules already gathered, because result is local and the exception propagates.
     */
    private fun loadFolderModules(
        folderId: String,
        cursor: String? = null
    ): List<ModuleState> {
        val result = mutableListOf<ModuleState>()

        // The collection page size comes from the config. When the config has no miscellaneous
        // section, DEFAULT_SERIES_PAGE_SIZE (30) is used instead. A null cursor becomes an absent
        // argument, which requests the first page.
        val response = getGraphQlClientWrapper().executeQuery(
            GetVodFolderDetailsPageDataQuery(
                folderId,
                "",
                Optional.presentIfNotNull(cursor),
                Optional.present(5),
                Optional.present(appConfig.miscellaneous?.getMaxItemsCollection() ?: DEFAULT_SERIES_PAGE_SIZE),
                Optional.Absent,
                ImageSizes.thumbnailHeight,
                ImageSizes.channelLogoWidth,
                ImageSizes.channelLogoHeight,
                Optional.Present(ImageFlavour.INVERTED),
                false
            )
        )

        // Any backend error ends the whole folder load here. The error is logged at debug level
        // and rethrown with its code and message.
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        // When the response has no folders connection, the method returns an empty list and no
        // further page is requested.
        response.data?.vodFolder?.content?.folders?.let { folders ->
            folders.edges?.forEach { edge ->
                val node = edge?.node ?: return@forEach

                // A stripe is mixed as soon as one of its items is not a movie
                var isMixed = false
                val items = mutableListOf<VodItem>()
                // Null edges, null nodes and nodes whose type has no ContentItem2 mapping are
                // skipped. They neither count towards isMixed nor appear in the stripe.
                node.firstItems?.edges?.forEach { folderEdge ->
                    val item = toItemFromFolderNode(
                        folderEdge?.node ?: return@forEach
                    ) ?: return@forEach
                    // Mixed is decided from the ContentItem2 before DetailMapper runs, so an item
                    // that DetailMapper rejects below still makes the stripe mixed.
                    if (!isMixed) {
                        isMixed = !item.isMovie
                    }
                    items.add(
                        DetailMapper.vodItem(item)
                            ?: return@forEach
                    )
                }

                // The stripe type follows isMixed. Three movies give MOVIES with variant A2, while
                // two movies and one series give MIXED with variant A1. An empty stripe stays
                // MOVIES/A2. The single VIEW_ALL card carries a COLLECTION config with the same id
                // and title, always MIXED/A1, and is used to open the full folder.
                val moduleData = ModuleData(
                    moduleConfig = CcModuleConfig(
                        id = node.id,
                        title = node.title,
                        variety = ModuleVariety.STRIPE,
                        type = if (isMixed) ModuleType.MIXED
                        else ModuleType.MOVIES,
                        variant = if (isMixed) ModuleVariant.A1
                        else ModuleVariant.A2,
                        items = arrayListOf(
                            CcModuleItem(
                                action = CcModuleItemAction(
                                    type = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                    moduleConfig = CcModuleConfig(
                                        id = node.id,
                                        title = node.title,
                                        variety = ModuleVariety.COLLECTION,
                                        type = ModuleType.MIXED,
                                        variant = ModuleVariant.A1
                                    )
                                ),
                                title = "VIEW_ALL"
                            )
                        )
                    ),
                    dataSource = DataSource(
                        node.title,
                        items,
                    )
                )

                // The module is added even when every item was skipped, so a folder can produce a
                // stripe with an empty data source.
                result.add(ModuleState(moduleData))
            }

            val pageInfo = folders.pageInfo
            // Only a present pageInfo with hasNextPage set triggers the next request. The returned
            // list is appended to this page's modules.
            if (pageInfo != null && pageInfo.hasNextPage) {
                result += loadFolderModules(
                    folderId = folderId,
                    cursor = pageInfo.endCursor
                )
            }
        }
        return result
    }

    /**
     * Starts the folder load without a cursor and returns the modules of every page, in page
     * order.
     */
    override fun getFolder(
        folderId: String
    ): List<ModuleState> = loadFolderModules(
        folderId = folderId
    )

    /**
     * Resolved on each call rather than kept in a field, so every query uses whatever instance
     * Components holds at that moment.
     */
    private fun getGraphQlClientWrapper(): AOneGraphQlClientWrapper =
        Components.get(AOneGraphQlClientWrapper::class.java)

    /**
     * Appends every non-null episode edge of the series to the caller's list, 100 per request. It
     * keeps recursing with endCursor until hasNextPage is false. The list order is the server
     * order, which getSeries relies on to slice seasons by position.
     */
    private fun collectEpisodes(
        seriesId: String,
        profileId: String?,
        vodItems: MutableList<GetVodSeriesDetailsPageDataQuery.Edge>,
        cursor: String? = null
    ) {
        // Throws BackendException on failure. Episodes collected from earlier pages are then left
        // in the caller's list, but getSeries never reaches its use of them.
        val response = fetchSeriesData(seriesId, profileId, cursor)

        val episodes = response.data?.vodSeries?.content?.firstItems
        episodes?.edges?.let { vodItems.addAll(it.filterNotNull()) }

        // A missing firstItems connection or pageInfo ends the paging, so a series without
        // episodes yields an empty list.
        val pageInfo = episodes?.pageInfo
        if (pageInfo != null && pageInfo.hasNextPage) {
            collectEpisodes(seriesId, profileId, vodItems, pageInfo.endCursor)
        }
    }

    /**
     * Runs the series query and returns the response only when it succeeded, otherwise logs and
     * throws. A null profileId is sent as an empty string. includeCursor is true because getSeries
     * matches season cursors against episode edge cursors.
     */
    private fun fetchSeriesData(
        seriesId: String,
        profileId: String?,
        cursor: String? = null
    ): GraphQlResponse<GetVodSeriesDetailsPageDataQuery.Data> = getGraphQlClientWrapper().executeQuery(
        GetVodSeriesDetailsPageDataQuery(
            profileId = profileId ?: "",
            seriesId = seriesId,
            firstItems = Optional.present(100),
            itemsAfterCursor = Optional.presentIfNotNull(cursor),
            includeCursor = true,
            thumbnailHeight = ImageSizes.thumbnailHeight,
            backgroundHeight = ImageSizes.backgroundHeight,
            backgroundWidth = ImageSizes.backgroundWidth
        )
    ).let {
        if (it.isFailure) {
            Logger.debug(TAG, "Error: ${it.error}")
            throw BackendException(it.error.errorCode, it.error.errorMessage)
        }

        it
    }

    /**
     * Builds the series from two sources. response provides the series-level fields: title, season
     * infos, rating and background. The episode list comes from collectEpisodes, which requests
     * the first page again without a cursor and then pages on. Episodes are then grouped into
     * seasons by cursor position.
     */
    override fun getSeries(
        seriesId: String,
        profileId: String?,
    ): Series<VodItem> {
        val vodItems = mutableListOf<GetVodSeriesDetailsPageDataQuery.Edge>()
        val response = fetchSeriesData(seriesId, profileId)
        collectEpisodes(seriesId, profileId, vodItems)
        val seasons = mutableListOf<AOneSeason<VodItem>>()
        val seasonsFetchedData = response.data?.vodSeries?.seasonInfos
        // A var because each season gets a fresh list. The local collectVodItem captures the
        // variable, not the list, so it always adds to the current season's list.
        var seasonItems = ArrayList<VodItem>()

        // Drops null edges, null nodes, nodes that are neither VOD_ASSET nor VOD_PRODUCT, and
        // items DetailMapper does not accept.
        fun collectVodItem(edge: GetVodSeriesDetailsPageDataQuery.Edge?) {
            edge?.node?.let { node ->
                toItemFromSeriesNode(node)?.let {
                    DetailMapper.vodItem(it)
                }?.let(seasonItems::add)
            }
        }

        // Without season infos, all loaded episodes go into a single season whose name and number
        // are both null.
        if (seasonsFetchedData.isNullOrEmpty()) {
            vodItems.forEach {
                collectVodItem(it)
            }
            seasons.add(
                AOneSeason(
                    null,
                    null,
                    seasonItems
                )
            )
        } else {
            // Each season's range starts at the episode whose cursor equals the season cursor and
            // spans episodeCount entries, clamped to the last loaded index. Example: 10 episodes,
            // the cursor matches index 4 and the count is 3, giving 4..6. With a count of 8 the
            // end is 11, which is clamped to 9. A missing count means 1. A count of 0 makes the
            // end smaller than the start, so the season stays empty.
            seasonsFetchedData.forEach {
                seasonItems = ArrayList()
                // Episodes of a season follow its first episode in the loaded list
                val startSeasonEpisodePosition =
                    vodItems.indexOfFirst { edge -> edge.cursor == it?.cursor }
                val endSeasonEpisodePosition =
                    startSeasonEpisodePosition + (it?.episodeCount ?: 1) - 1

                // A cursor that matches no edge gives -1. The season is then still added below,
                // with no items.
                if (startSeasonEpisodePosition >= 0 && startSeasonEpisodePosition <= endSeasonEpisodePosition) {
                    for (i in startSeasonEpisodePosition..minOf(endSeasonEpisodePosition, vodItems.lastIndex)) {
                        collectVodItem(vodItems[i])
                    }
                }

                // The season name is the number as text, such as "2", or an empty string when the
                // number is null.
                seasons.add(
                    AOneSeason(
                        it?.number?.toString() ?: "",
                        it?.number,
                        seasonItems
                    )
                )
            }
        }

        // Rating precedence: the series' own rank and adult flag first. Failing that, the rating
        // of the first item of the first season. Failing that, the default from
        // ParentalRating.create().
        val baseRating = response.data?.vodSeries?.parentalRating?.let {
            ParentalRating.
            createFromString(it.rank.toString(), it.adult)
        } ?: if (!seasons.isNullOrEmpty() && seasons[0].items.isNotEmpty())
                seasons[0].items[0].parentalRating
            else ParentalRating.create()

        // A missing title becomes an empty string. The series id is the requested id, not one read
        // from the response.
        return AOneSeries(
            seriesId,
            response.data?.vodSeries?.title ?: "",
            seasons,
            null,
            response.data?.vodSeries?.backgroundImage?.url,
            baseRating
        )
    }

    /**
     * Loads one asset with its related folders. Each related folder becomes a stripe, using the
     * same mixed/movies rule as folder loading but without an id or a view-all card. Returns null
     * when the response has no vodAsset or that asset cannot be mapped. Related folders are taken
     * from this single response without paging.
     */
    override fun getVodDetails(
        vodId: String
    ): DetailVod? {
        // The profile argument is an empty string here. The related folders and their items are
        // bounded by DEFAULT_PAGE_SIZE (20) and DEFAULT_EPISODE_LIMIT (30) in this single request.
        val response = getGraphQlClientWrapper().executeQuery(
            GetMovieDetailsPageDataQuery(
                vodId,
                "",
                DEFAULT_PAGE_SIZE,
                firstItems = DEFAULT_EPISODE_LIMIT,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                backgroundWidth = ImageSizes.backgroundWidth,
                backgroundHeight = ImageSizes.backgroundHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = ImageFlavour.NORMAL
            )
        )
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }
        // The stripes are built before the asset is checked, so they are computed even when the
        // method ends up returning null.
        val modules = mutableListOf<ModuleData>().apply {
            response.data?.vodAsset?.relatedContent?.folders?.edges?.let { relatedVodFolders ->
                relatedVodFolders.forEach { folderEdge ->

                    val folderName = folderEdge?.node?.title ?: ""
                    // A stripe is mixed as soon as one of its items is not a movie
                    var isMixed = false
                    val items = mutableListOf<VodItem>()

                    // A null folder edge or node still reaches add below. It produces an untitled,
                    // empty MOVIES/A2 stripe.
                    folderEdge?.node?.firstItems?.edges?.forEach { detailsEdge ->

                        val item = toItemFromContent(
                            detailsEdge?.node ?: return@forEach
                        ) ?: return@forEach
                        // As in loadFolderModules, an item that DetailMapper later drops still
                        // counts towards marking the stripe mixed.
                        if (!isMixed) {
                            isMixed = !item.isMovie
                        }
                        items.add(
                            DetailMapper.vodItem(item) ?: return@forEach
                        )
                    }

                    add(
                        ModuleData(
                            moduleConfig = CcModuleConfig(
                                title = folderName,
                                variety = ModuleVariety.STRIPE,
                                type = if (isMixed) ModuleType.MIXED
                                else ModuleType.MOVIES,
                                variant = if (isMixed) ModuleVariant.A1
                                else ModuleVariant.A2
                            ),
                            dataSource = DataSource(folderName, items)
                        )
                    )
                }
            }
        }

        // DetailMapper receives the mapped asset together with the stripes, in folder order.
        return response.data?.vodAsset?.let { vodAsset ->
            toItemFromVodAsset(vodAsset)?.let {
                DetailMapper.detailVod(
                    it,
                    modules
                )
            }
        }
    }

    /**
     * Thin adapters that give each generated node type a single entry point into its typename
     * dispatch.
     */
    private fun toItemFromFolderNode(node: GetVodFolderDetailsPageDataQuery.Node1) = node.toContentItem()
    private fun toItemFromSeriesNode(node: GetVodSeriesDetailsPageDataQuery.Node) = node.toContentItem()
    private fun toItemFromContent(node: GetMovieDetailsPageDataQuery.Node1) = node.toContentItem()
    private fun toItemFromVodAsset(vodAsset: GetMovieDetailsPageDataQuery.VodAsset) = vodAsset.toContentItem()

    companion object {
        // The third positional argument of the movie details query.
        const val DEFAULT_PAGE_SIZE = 20
        const val MIN_ITEM_COUNT = 5
        // Used as the fallback folder collection size in loadFolderModules, not by the series
        // query.
        const val DEFAULT_SERIES_PAGE_SIZE = 30
        // The firstItems argument of the movie details query.
        const val DEFAULT_EPISODE_LIMIT = 30
        private val TAG = LogTag.tagFor(AOneVodProxy::class.java)
    }
}

/**
 * Only the first entry is read, whether or not it allows playback. A null first entry gives
 * playback false and no end time. An empty list gives a default AOneVodEntitlement.
 */
fun GetVodFolderDetailsPageDataQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    return AOneVodEntitlement(
        playback = items[0]?.playback ?: false,
        playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time,
    )
}

/**
 * The entitlement id, playback flag and end time come from the first item whose playback is true.
 * With none, they become "", false and 0. Example: entries A (not playable) and B (playable until
 * T) give B's id, true and T. availableProducts still lists both A and B, because it maps every
 * entry.
 */
fun GetVodSeriesDetailsPageDataQuery.Entitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    return AOneVodEntitlement(
        entitlementId = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.id ?: "",
        playback = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playback ?: false,
        playbackAvailableUntil = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playbackAvailableUntil?.time ?: 0,
        availableProducts = items.map { item ->
            AOneVodProduct(
                id = item?.product?.id ?: "",
                title = item?.product?.title ?: "",
                kind = item?.product?.kind?.let { vodRightsType -> AOneVodRightsType.valueOf(vodRightsType.name) },
                videoQuality = item?.product?.videoQuality?.let { vodVideoQuality -> VideoQuality.valueOf(vodVideoQuality.name) },
                availableUntil = item?.product?.entitlement?.availableUntil?.time ?: 0,
                priceId =  item?.product?.price?.id ?: "",
                price = item?.product?.price?.amount ?: 0.0,
                currency = item?.product?.price?.currency ?: "",
                hasCoupon =  item?.product?.price?.hasCoupon ?: false,
                packageProduct = item?.product?.packageProduct ?: false
            )
        }
    )
}

/**
 * Same rules as the series-page mapping: the first playable entry drives id, playback and end
 * time, and every entry becomes an available product.
 */
fun GetMovieDetailsPageDataQuery.Entitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    return AOneVodEntitlement(
        entitlementId = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.id ?: "",
        playback = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playback ?: false,
        playbackAvailableUntil = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playbackAvailableUntil?.time ?: 0,
        availableProducts = items.map { item ->
            AOneVodProduct(
                id = item?.product?.id ?: "",
                title = item?.product?.title ?: "",
                kind = item?.product?.kind?.let { vodRightsType -> AOneVodRightsType.valueOf(vodRightsType.name) },
                videoQuality = item?.product?.videoQuality?.let { vodVideoQuality -> VideoQuality.valueOf(vodVideoQuality.name) },
                availableUntil = item?.product?.entitlement?.availableUntil?.time ?: 0,
                priceId = item?.product?.price?.id ?: "",
                price = item?.product?.price?.amount ?: 0.0,
                currency = item?.product?.price?.currency ?: "",
                hasCoupon = item?.product?.price?.hasCoupon ?: false,
                packageProduct = item?.product?.packageProduct ?: false
            )
        }
    )
}

/**
 * As with the folder-page variant, only the first entry counts, and its end time stays null when
 * absent.
 */
fun GetMovieDetailsPageDataQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    return AOneVodEntitlement(
        playback = items[0]?.playback ?: false,
        playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time,
    )
}

/**
 * With no trailers the default ProductGroup is returned, even if id and itemCount are set.
 * Otherwise trailerCount is the server's itemCount. Null entries are left out of the trailers
 * list, so the list size may be smaller than trailerCount.
 */
fun GetMovieDetailsPageDataQuery.Trailers.toProductGroup(): ProductGroup {
    if (this.items.isEmpty()) {
        return ProductGroup()
    }

    return ProductGroup(
        id = this.id,
        trailerCount = this.itemCount,
        trailers = this.items.mapNotNull { titledVodId ->
            if (titledVodId == null) return@mapNotNull null
            TitledVodId(
                titledVodId.id,
                titledVodId.title
            )
        }
    )
}

/**
 * Maps a related-content node by its __typename to the matching fragment's mapper. It returns null
 * when the typename is not one of the seven handled types or the matching fragment is null.
 */
private fun GetMovieDetailsPageDataQuery.Node1.toContentItem(): ContentItem2? {
    when (ContentType.fromRawValue(this.__typename)) {
        ContentType.VOD_ASSET -> {
            return onVODAsset?.toContentItem()
        }

        ContentType.VOD_PRODUCT -> {
            return onVODProduct?.toContentItem()
        }

        ContentType.VOD_SERIES -> {
            return onVODSeries?.toContentItem()
        }

        ContentType.VOD_FOLDER -> {
            return onVODFolder?.toContentItem()
        }

        ContentType.EVENT -> {
            return onEvent?.toContentItem()
        }

        ContentType.NETWORK_RECORDING -> {
            return onNetworkRecording?.toContentItem()
        }

        ContentType.SERIES -> {
            return onSeries?.toContentItem()
        }

        else -> return null
    }
}

/**
 * Duration and bookmark arrive in seconds and become milliseconds, e.g. 5400 s gives 5,400,000 ms.
 * A missing episodeInfo marks a movie and VOD_ASSET. A present one marks an episode. favourite
 * is false when personalInfo is absent.
 */
private fun GetMovieDetailsPageDataQuery.VodAsset.toContentItem(): ContentItem2? {
    // Unlike the other asset mappings, actors are passed on as received, without dropping nulls.
    // The entitlement comes from the first playable entry, and providerData carries the trailer
    // group. The country and genre, when present, each become a one-element list.
    return ContentItem2(
        id = id,
        title = title,
        parentalRating = ParentalRating.createFromString(
            parentalRating.rank.toString(),
            parentalRating.adult
        ),
        imageUrl = thumbnail?.url,
        countries = metadata.country?.let { listOf(it) },
        actors = metadata.actors,
        audioTracks = metadata.audioLanguages?.filterNotNull(),
        description = metadata.fullDescription,
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number ?: 0,
        genres = metadata.genre?.title?.let { listOf(it) },
        duration = TimeUnit.SECONDS.toMillis(duration.toLong()),
        releaseYear = metadata.year?.toLong(),
        content = if (metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        subtitle = metadata.episodeInfo?.title,
        dataType = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        playbackInfo = personalInfo?.bookmark?.let { ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong())) },
        series = metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
        thumbnailUrl = backgroundImage?.url,
        favorite = personalInfo?.favourited ?: false,
        entitlement = entitlements.toVodEntitlement(),
        providerData = trailers.toProductGroup(),
    )
}

/**
 * Only asset and product nodes are mapped. Every other type is dropped, so it never appears in a
 * season.
 */
private fun GetVodSeriesDetailsPageDataQuery.Node.toContentItem(): ContentItem2? {
    when (ContentType.fromRawValue(this.__typename)) {
        ContentType.VOD_ASSET -> {
            return this.onVODAsset?.toContentItem()
        }

        ContentType.VOD_PRODUCT -> {
            return this.onVODProduct?.toContentItem()
        }

        else -> return null
    }
}

/**
 * The start-over windows arrive in seconds and become milliseconds, e.g. 300 s gives 300,000 ms,
 * and absent values become 0. duration is end minus start, in the unit of those timestamps.
 * available and expiryTime come from catch-up rights, live from restart rights, and all default to
 * false or 0 without entitlements.
 */
fun GetMovieDetailsPageDataQuery.OnEvent.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        startTimestamp = this.start.time,
        endTimestamp = this.end.time,
        startOverTvBeforeMs = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTvAfterMs = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        posterUrl = this.channel?.logo?.url,
        imageUrl = this.thumbnail?.url,
        duration = this.end.time - this.start.time,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        dataType = ContentType.EVENT,
        playbackInfo = ResumePoint(
            positionMs = this.personalEventInfo?.bookmark?.let {
                // The ResumePoint is always created for events. With no bookmark its positionMs is
                // null, whereas recordings leave resumePoint itself null.
                TimeUnit.SECONDS.toMillis(it.position.toLong())
            }
        ),
        brandId = this.channel?.id,
        available = this.entitlements?.catchupTV ?: false,
        expiryTime = this.entitlements?.catchupTVAvailableUntil?.time ?: 0L,
        live = this.entitlements?.restartTV ?: false,
        favorite = this.personalEventInfo?.favourited ?: false,
    )
}

/**
 * The id is the recording's own, while title, times, rating and start-over windows come from its
 * event. personalRecordingInfo is read without a null check, so favourite is taken directly.
 * playbackInfo stays null without a bookmark. The status is translated by StatusMapper.
 */
fun GetMovieDetailsPageDataQuery.OnNetworkRecording.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.event.title,
        startTimestamp = this.event.start.time,
        endTimestamp = this.event.end.time,
        startOverTvBeforeMs = this.event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTvAfterMs = this.event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        parentalRating = ParentalRating.createFromString(
            this.event.parentalRating.rank.toString(),
            this.event.parentalRating.adult
        ),
        posterUrl = this.channel?.logo?.url,
        imageUrl = this.event.thumbnail?.url,
        duration = this.event.end.time - this.event.start.time,
        dataType = ContentType.NETWORK_RECORDING,
        playbackInfo = this.personalRecordingInfo.bookmark?.let {
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        brandId = this.channel?.id,
        favorite = this.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(this.status),
    )
}

/**
 * The subtitle becomes the description. contentKind is converted by enum name, so an unknown kind
 * makes valueOf throw.
 */
private fun GetMovieDetailsPageDataQuery.OnSeries.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        posterUrl = this.channel?.logo?.url,
        imageUrl = this.thumbnail?.url,
        description = this.subtitle,
        episodeCount = this.episodeCount,
        dataType = ContentType.SERIES,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        contentKind = ContentKind.valueOf(this.content.kind.name),
    )
}

/**
 * Carries only identity, thumbnail and rating, with no personal or entitlement data.
 */
private fun GetMovieDetailsPageDataQuery.OnVODFolder.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_FOLDER,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
    )
}

/**
 * Only the first entitlement entry is used here. Countries, actors and audio tracks are not
 * filled. An asset without episodeInfo is treated as a movie.
 */
fun GetMovieDetailsPageDataQuery.OnVODAsset.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        description = this.metadata.fullDescription,
        imageUrl = this.thumbnail?.url,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number ?: 0,
        genres = this.metadata.genre?.title?.let { listOf(it) },
        duration = TimeUnit.SECONDS.toMillis(this.duration.toLong()),
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        releaseYear = this.metadata.year?.toLong(),
        content = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        subtitle = this.metadata.episodeInfo?.title,
        dataType = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        playbackInfo = this.personalInfo?.bookmark?.let {
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        series = this.metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
        entitlement = this.vodAssetEntitlements.toVodEntitlement(),
        favorite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * The product rating may be absent, in which case both rank and adult reach createFromString as
 * null.
 */
fun GetMovieDetailsPageDataQuery.OnVODProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        parentalRating = ParentalRating.createFromString(
            this.productParentalRating?.rank?.toString(),
            this.productParentalRating?.adult
        ),
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_PRODUCT,
        favorite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * Each non-null season info becomes a ContentCredit from its episode count and number, in server
 * order. A null seasonInfos list gives an empty list.
 */
fun GetMovieDetailsPageDataQuery.OnVODSeries.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_SERIES,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        episodeCount = this.episodeCount,
        channels = this.seasonInfos.orEmpty().mapNotNull { seasonInfo ->
            seasonInfo?.let { ContentCredit(it.episodeCount, it.number) }
        },
    )
}

/**
 * Same seven typenames as the related-content dispatch. Unknown types or missing fragments give
 * null, which makes the folder loader skip the node.
 */
private fun GetVodFolderDetailsPageDataQuery.Node1.toContentItem(): ContentItem2? {
    return when (ContentType.fromRawValue(__typename)) {
        ContentType.VOD_ASSET -> onVODAsset?.toContentItem()
        ContentType.VOD_FOLDER -> onVODFolder?.toContentItem()
        ContentType.VOD_SERIES -> onVODSeries?.toContentItem()
        ContentType.VOD_PRODUCT -> onVODProduct?.toContentItem()
        ContentType.NETWORK_RECORDING -> onNetworkRecording?.toContentItem()
        ContentType.EVENT -> onEvent?.toContentItem()
        ContentType.SERIES -> onSeries?.toContentItem()
        else -> null
    }
}

private fun GetVodFolderDetailsPageDataQuery.OnEvent.toContentItem(): ContentItem2? {
    // The recording status is taken from the first recording of the event
    val recordings = this.personalEventInfo?.recordings
    return ContentItem2(
        id = this.id,
        title = this.title,
        startTimestamp = this.start.time,
        endTimestamp = this.end.time,
        startOverTvBeforeMs = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTvAfterMs = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        posterUrl = this.channel?.logo?.url,
        imageUrl = this.thumbnail?.url,
        duration = this.end.time - this.start.time,
        dataType = ContentType.EVENT,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        playbackInfo = ResumePoint(
            positionMs = this.personalEventInfo?.bookmark?.let {
                // The bookmark position is in seconds and is stored in milliseconds, e.g. 90 s
                // gives 90,000 ms.
                TimeUnit.SECONDS.toMillis(it.position.toLong())
            }
        ),
        brandId = this.channel?.id,
        available = this.entitlements?.catchupTV ?: false,
        expiryTime = this.entitlements?.catchupTVAvailableUntil?.time ?: 0L,
        live = this.entitlements?.restartTV ?: false,
        favorite = this.personalEventInfo?.favourited ?: false,
        recordingStatus = if (!recordings.isNullOrEmpty()) {
            // When the first recording is null or is not a network recording, StatusMapper
            // receives null.
            StatusMapper.mapStatus(recordings.first()?.onNetworkRecording?.status)
        } else {
            // No recordings, or a null recordings list, means the status is UNKNOWN.
            TaskState.UNKNOWN
        },
    )
}

/**
 * Same mapping as the recording on the movie page: event fields for title, times and rating, and
 * the recording's id, status and bookmark.
 */
fun GetVodFolderDetailsPageDataQuery.OnNetworkRecording.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.event.title,
        startTimestamp = this.event.start.time,
        endTimestamp = this.event.end.time,
        startOverTvBeforeMs = this.event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTvAfterMs = this.event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        parentalRating = ParentalRating.createFromString(
            this.event.parentalRating.rank.toString(),
            this.event.parentalRating.adult
        ),
        posterUrl = this.channel?.logo?.url,
        imageUrl = this.event.thumbnail?.url,
        duration = this.event.end.time - this.event.start.time,
        dataType = ContentType.NETWORK_RECORDING,
        playbackInfo = this.personalRecordingInfo.bookmark?.let {
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        brandId = this.channel?.id,
        favorite = this.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(this.status),
    )
}

/**
 * Same shape as the movie-page asset mapping, but also fills seriesId from the series info.
 */
fun GetVodFolderDetailsPageDataQuery.OnVODAsset.toContentItem(): ContentItem2 {
    // Only the first entitlement entry is used. Missing personal info gives no resume point and
    // favourite false.
    return ContentItem2(
        id = this.id,
        title = this.title,
        description = this.metadata.fullDescription,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        imageUrl = this.thumbnail?.url,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number ?: 0,
        seriesId = this.metadata.seriesInfo?.id,
        genres = this.metadata.genre?.title?.let { listOf(it) },
        duration = TimeUnit.SECONDS.toMillis(this.duration.toLong()),
        releaseYear = this.metadata.year?.toLong(),
        content = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        subtitle = this.metadata.episodeInfo?.title,
        dataType = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        playbackInfo = this.personalInfo?.bookmark?.let {
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        series = this.metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
        entitlement = this.vodAssetEntitlements.toVodEntitlement(),
        favorite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * Folders are mapped only to identity, rating, thumbnail and type.
 */
private fun GetVodFolderDetailsPageDataQuery.OnVODFolder.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_FOLDER
    )
}

/**
 * Without a product rating, createFromString is called with nulls.
 */
fun GetVodFolderDetailsPageDataQuery.OnVODProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        parentalRating = ParentalRating.createFromString(
            this.productParentalRating?.rank?.toString(),
            this.productParentalRating?.adult
        ),
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_PRODUCT,
        favorite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * Season infos become ContentCredit entries of episode count and number, skipping nulls.
 */
fun GetVodFolderDetailsPageDataQuery.OnVODSeries.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_SERIES,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        episodeCount = this.episodeCount,
        channels = this.seasonInfos.orEmpty().mapNotNull { seasonInfo ->
            seasonInfo?.let { ContentCredit(it.episodeCount, it.number) }
        },
    )
}

/**
 * contentKind is converted by enum name, so a kind absent from ContentKind makes valueOf throw.
 */
private fun GetVodFolderDetailsPageDataQuery.OnSeries.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        posterUrl = this.channel?.logo?.url,
        imageUrl = this.thumbnail?.url,
        description = this.subtitle,
        episodeCount = this.episodeCount,
        dataType = ContentType.SERIES,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        contentKind = ContentKind.valueOf(this.content.kind.name),
    )
}

/**
 * favourite is false when personalInfo is absent, as in the product mappings.
 * The entitlement uses the first playable item.
 */
fun GetVodSeriesDetailsPageDataQuery.OnVODAsset.toContentItem(): ContentItem2 {
    // Null actors and audio languages are dropped. A present episodeInfo marks the item as
    // VOD_EPISODE, which is the usual case for series episodes.
    return ContentItem2(
        id = this.id,
        title = this.title,
        parentalRating = ParentalRating.createFromString(
            this.parentalRating.rank.toString(),
            this.parentalRating.adult
        ),
        imageUrl = this.thumbnail?.url,
        countries = this.metadata.country?.let { listOf(it) },
        actors = this.metadata.actors?.filterNotNull(),
        audioTracks = this.metadata.audioLanguages?.filterNotNull(),
        description = this.metadata.fullDescription,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number ?: 0,
        seriesId = this.metadata.seriesInfo?.id,
        genres = this.metadata.genre?.title?.let { listOf(it) },
        duration = TimeUnit.SECONDS.toMillis(this.duration.toLong()),
        releaseYear = this.metadata.year?.toLong(),
        content = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        subtitle = this.metadata.episodeInfo?.title,
        dataType = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        playbackInfo = this.personalInfo?.bookmark?.let {
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        series = this.metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
        favorite = this.personalInfo?.favourited ?: false,
        entitlement = this.entitlements.toVodEntitlement(),
    )
}

/**
 * Products in a series list get only identity, rating, thumbnail and favourite. Without
 * personalInfo, favourite is false.
 */
fun GetVodSeriesDetailsPageDataQuery.OnVODProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        parentalRating = ParentalRating.createFromString(
            this.productParentalRating?.rank?.toString(),
            this.productParentalRating?.adult
        ),
        imageUrl = this.thumbnail?.url,
        dataType = ContentType.VOD_PRODUCT,
        favorite = this.personalInfo?.favourited ?: false,
    )
}
