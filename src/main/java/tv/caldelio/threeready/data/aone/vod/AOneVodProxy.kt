package tv.caldelio.threeready.data.aone.vod

import com.apollographql.apollo3.api.Optional

import text.TextDefaults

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
import app.catalog.AOneVodRightsType
import catalog.VideoQuality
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
import recording.RecordingStatus
import tv.caldelio.threeready.api.tv.ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodProduct
import tv.caldelio.threeready.data.aone.vod.model.ProductGroup
import tv.caldelio.threeready.data.aone.vod.model.TitledVodId

/**
 * This loads VOD folders, series and movie details over GraphQL and maps them into modules and
 * detail models.
 */
class AOneVodProxy : VodProxy {
    private val appConfig: AppConfig = Components.get(AppConfig::class.java)

    private fun loadFolderModules(
        folderId: String,
        cursor: String? = null
    ): List<ModuleState> {
        val result = mutableListOf<ModuleState>()

        val response = getGraphQlClientWrapper().executeQuery(
            GetVodFolderDetailsPageDataQuery(
                folderId,
                "",
                Optional.presentIfNotNull(cursor),
                Optional.present(5),
                Optional.present(appConfig.miscellaneous?.timeout ?: DEFAULT_SERIES_PAGE_SIZE),
                Optional.Absent,
                TextDefaults.backgroundImageHeight(),
                TextDefaults.folderImageWidth(),
                TextDefaults.folderImageHeight(),
                Optional.Present(ImageFlavour.INVERTED),
                false
            )
        )

        // A failed query throws BackendException instead of returning an empty list.
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        response.data?.vodFolder?.contentOrNull?.folders?.let { folders ->
            folders.edges?.forEach { edge ->
                val node = edge?.node ?: return@forEach

                // A stripe is mixed as soon as one of its items is not a movie
                var isMixed = false
                val items = mutableListOf<VodItem>()
                node.firstItems?.edges?.forEach { folderEdge ->
                    val item = toItemFromFolderNode(
                        folderEdge?.node ?: return@forEach
                    ) ?: return@forEach
                    // Once one item is not a movie, the stripe stays mixed. The check runs before
                    // mapping, so an item that toVodItem drops still counts.
                    if (!isMixed) {
                        isMixed = !item.isMovie
                    }
                    items.add(
                        DetailMapper.toVodItem(item)
                            ?: return@forEach
                    )
                }

                // A mixed stripe uses variant A1 and a movies-only stripe uses A2. The view-all
                // card opens a mixed collection under the same folder id and title.
                val moduleData = ModuleData(
                    config = CcModuleConfig(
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
                                    action = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                    config = CcModuleConfig(
                                        id = node.id,
                                        title = node.title,
                                        variety = ModuleVariety.COLLECTION,
                                        type = ModuleType.MIXED,
                                        variant = ModuleVariant.A1
                                    )
                                ),
                                contentType = "VIEW_ALL"
                            )
                        )
                    ),
                    source = DataSource(
                        node.title,
                        items,
                    )
                )

                result.add(ModuleState(moduleData))
            }

            val pageInfo = folders.pageInfo
            if (pageInfo != null && pageInfo.hasNextPage) {
                // Each further page is loaded by recursion and appended after the current one, so
                // stripes keep the server order. A failing page throws, and the stripes already
                // loaded are discarded with it.
                result += loadFolderModules(
                    folderId = folderId,
                    cursor = pageInfo.endCursor
                )
            }
        }
        return result
    }

    override fun getFolder(
        folderId: String
    ): List<ModuleState> = loadFolderModules(
        folderId = folderId
    )

    /**
     * The wrapper is resolved again on every call rather than held in a field.
     */
    private fun getGraphQlClientWrapper(): AOneGraphQlClientWrapper =
        Components.get(AOneGraphQlClientWrapper::class.java)

    private fun collectEpisodes(
        seriesId: String,
        profileId: String?,
        vodItems: MutableList<GetVodSeriesDetailsPageDataQuery.Edge>,
        cursor: String? = null
    ) {
        val response = fetchSeriesData(seriesId, profileId, cursor)

        val episodes = response.data?.vodSeries?.content?.firstItems
        episodes?.edges?.let { vodItems.addAll(it.filterNotNull()) }

        val pageInfo = episodes?.pageInfo
        if (pageInfo != null && pageInfo.hasNextPage) {
            // This appends pages in order into the shared list. Null edges are dropped, so
            // positions count only real edges.
            collectEpisodes(seriesId, profileId, vodItems, pageInfo.endCursor)
        }
    }

    private fun fetchSeriesData(
        seriesId: String,
        profileId: String?,
        cursor: String? = null
    ): GraphQlResponse<GetVodSeriesDetailsPageDataQuery.Data> = getGraphQlClientWrapper().executeQuery(
        GetVodSeriesDetailsPageDataQuery(
            profileId = profileId ?: "",
            seriesId = seriesId,
            size = Optional.present(100),
            endCursor = Optional.presentIfNotNull(cursor),
            withEnrichedContent = true,
            backgroundImageHeight = TextDefaults.backgroundImageHeight(),
            backgroundVodImageHeight = TextDefaults.vodImageHeight(),
            backgroundVodImageWidth = TextDefaults.vodImageWidth()
        )
    ).let {
        // Any failure throws, so callers only ever get a successful response.
        if (it.isFailure) {
            Logger.debug(TAG, "Error: ${it.error}")
            throw BackendException(it.error.errorCode, it.error.errorMessage)
        }

        it
    }

    override fun getSeries(
        seriesId: String,
        profileId: String?,
    ): Series<VodItem> {
        val vodItems = mutableListOf<GetVodSeriesDetailsPageDataQuery.Edge>()
        val response = fetchSeriesData(seriesId, profileId)
        // The first response is kept for seasons, title, image and rating. Episodes are collected
        // again from the first page through every following page, so the season positions index
        // the complete list.
        collectEpisodes(seriesId, profileId, vodItems)
        val seasons = mutableListOf<AOneSeason>()
        val seasonsFetchedData = response.data?.vodSeries?.seasons
        var seasonItems = ArrayList<VodItem>()

        // This captures the seasonItems variable rather than one list. Reassigning seasonItems for
        // each season sends later episodes to that season's own list.
        fun collectVodItem(edge: GetVodSeriesDetailsPageDataQuery.Edge?) {
            edge?.node?.let { node ->
                toItemFromSeriesNode(node)?.let {
                    DetailMapper.toVodItem(it)
                }?.let(seasonItems::add)
            }
        }

        // Without season data, every episode goes into one season with no title and no number.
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
            seasonsFetchedData.forEach {
                seasonItems = ArrayList()
                // Episodes of a season follow its first episode in the loaded list
                val startSeasonEpisodePosition =
                    vodItems.indexOfFirst { edge -> edge.cursor == it?.startCursor }
                // The range covers episodeCount entries starting at the edge whose cursor matches
                // the season's startCursor. For example, a start of 10 with 8 episodes reads
                // indices 10..17. A missing count is taken as 1, so only the starting edge is
                // read.
                val endSeasonEpisodePosition =
                    startSeasonEpisodePosition + (it?.episodeCount ?: 1) - 1

                // An episodeCount of 0 makes the end one below the start, so the season is added
                // with no items.
                if (startSeasonEpisodePosition <= endSeasonEpisodePosition) {
                    for (i in startSeasonEpisodePosition..endSeasonEpisodePosition) {
                        collectVodItem(vodItems[i])
                    }
                }

                seasons.add(
                    AOneSeason(
                        it?.seasonNumber?.toString() ?: "",
                        it?.seasonNumber,
                        seasonItems
                    )
                )
            }
        }

        // The series rating is used first. Without one, the first episode of the first season
        // supplies it, and with no episodes the default from ParentalRating.create() is used.
        val baseRating = response.data?.vodSeries?.parentalRating2?.let {
            ParentalRating.
            createFromString(it.contentRating, it.adult)
        } ?: if (!seasons.isNullOrEmpty() && seasons[0].items.isNotEmpty())
                seasons[0].items[0].parentalRating
            else ParentalRating.create()

        return AOneSeries(
            seriesId,
            response.data?.vodSeries?.title ?: "",
            seasons,
            null,
            response.data?.vodSeries?.backgroundImage?.url,
            baseRating
        )
    }

    override fun getVodDetails(
        vodId: String
    ): DetailVod? {
        val response = getGraphQlClientWrapper().executeQuery(
            GetMovieDetailsPageDataQuery(
                vodId,
                "",
                DEFAULT_PAGE_SIZE,
                itemsSize = DEFAULT_EPISODE_LIMIT,
                backgroundImageHeight = TextDefaults.backgroundImageHeight(),
                vodImageWidth = TextDefaults.vodImageWidth(),
                vodImageHeight = TextDefaults.vodImageHeight(),
                relatedImageWidth = TextDefaults.relatedImageWidth(),
                relatedImageHeight = TextDefaults.relatedImageHeight(),
                imageFlavour = ImageFlavour.NORMAL
            )
        )
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }
        val modules = mutableListOf<ModuleData>().apply {
            response.data?.vodAsset?.relatedContent?.folders?.edgeItems?.let { relatedVodFolders ->
                relatedVodFolders.forEach { folderEdge ->

                    val folderName = folderEdge?.node?.titleValue ?: ""
                    // A stripe is mixed as soon as one of its items is not a movie
                    var isMixed = false
                    val items = mutableListOf<VodItem>()

                    folderEdge?.node?.firstItems?.edgeList?.forEach { detailsEdge ->

                        val item = toItemFromContent(
                            detailsEdge?.node ?: return@forEach
                        ) ?: return@forEach
                        if (!isMixed) {
                            isMixed = !item.isMovie
                        }
                        items.add(
                            DetailMapper.toVodItem(item) ?: return@forEach
                        )
                    }

                    // Related-content stripes get no id and no view-all card. A folder without a
                    // title gets an empty name.
                    add(
                        ModuleData(
                            config = CcModuleConfig(
                                title = folderName,
                                variety = ModuleVariety.STRIPE,
                                type = if (isMixed) ModuleType.MIXED
                                else ModuleType.MOVIES,
                                variant = if (isMixed) ModuleVariant.A1
                                else ModuleVariant.A2
                            ),
                            source = DataSource(folderName, items)
                        )
                    )
                }
            }
        }

        // Returns null when there is no asset or it cannot be mapped. The related modules built
        // above are then unused.
        return response.data?.vodAsset?.let { vodAsset ->
            toItemFromVodAsset(vodAsset)?.let {
                DetailMapper.toDetailVod(
                    it,
                    modules
                )
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        const val MIN_ITEM_COUNT = 5
        const val DEFAULT_SERIES_PAGE_SIZE = 30
        const val DEFAULT_EPISODE_LIMIT = 30
        private val TAG = LogTag.tagFor(AOneVodProxy::class.java)
    }
}

fun GetVodFolderDetailsPageDataQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    // An empty list gives the default entitlement. Otherwise only the first item is read and any
    // later items are ignored.
    if (itemsOrNull.isEmpty()) {
        return AOneVodEntitlement()
    }

    // playbackAvailableUntil stays null here when absent. The movie and series Entitlements
    // mappings use 0 instead.
    return AOneVodEntitlement(
        playback = itemsOrNull[0]?.isPlayback ?: false,
        playbackAvailableUntil = itemsOrNull[0]?.playbackAvailableUntil?.time,
    )
}

fun GetVodSeriesDetailsPageDataQuery.Entitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    // Only the first item whose playback is true supplies id, playback and playbackAvailableUntil,
    // so a playable item wins even when it is not first in the list. With no playable item these
    // fall back to "", false and 0. Products, however, are built from every item. A null item
    // still yields a product whose fields are all defaults ("" ids, 0.0 price, null rights type).
    // Mapping by name throws IllegalArgumentException if the query enum holds a name that
    // AOneVodRightsType or VideoQuality lacks.
    return AOneVodEntitlement(
        id = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.id ?: "",
        playback = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playback ?: false,
        playbackAvailableUntil = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playbackAvailableUntil?.time ?: 0,
        products = items.map { item ->
            AOneVodProduct(
                id = item?.product?.id ?: "",
                productTitle = item?.product?.title ?: "",
                rightsType = item?.product?.kind?.let { vodRightsType -> AOneVodRightsType.valueOf(vodRightsType.name) },
                videoQuality = item?.product?.videoQuality?.let { vodVideoQuality -> VideoQuality.valueOf(vodVideoQuality.name) },
                playbackAvailableUntil = item?.product?.entitlement?.availableUntil?.time ?: 0,
                priceId =  item?.product?.price?.id ?: "",
                priceAmount = item?.product?.price?.amount ?: 0.0,
                priceCurrency = item?.product?.price?.currency ?: "",
                priceHasCoupon =  item?.product?.price?.hasCoupon ?: false,
                isPackageProduct = item?.product?.packageProduct ?: false
            )
        }
    )
}

fun GetMovieDetailsPageDataQuery.Entitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    // Mirrors the series entitlement mapping field for field: the first playable item sets id,
    // playback and availability, and every item, null or not, becomes a product.
    return AOneVodEntitlement(
        id = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.id ?: "",
        playback = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playback ?: false,
        playbackAvailableUntil = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playbackAvailableUntil?.time ?: 0,
        products = items.map { item ->
            AOneVodProduct(
                id = item?.product?.id ?: "",
                productTitle = item?.product?.title ?: "",
                rightsType = item?.product?.kind?.let { vodRightsType -> AOneVodRightsType.valueOf(vodRightsType.name) },
                videoQuality = item?.product?.videoQuality?.let { vodVideoQuality -> VideoQuality.valueOf(vodVideoQuality.name) },
                playbackAvailableUntil = item?.product?.entitlement?.availableUntil?.time ?: 0,
                priceId = item?.product?.price?.id ?: "",
                priceAmount = item?.product?.price?.amount ?: 0.0,
                priceCurrency = item?.product?.price?.currency ?: "",
                priceHasCoupon = item?.product?.price?.hasCoupon ?: false,
                isPackageProduct = item?.product?.packageProduct ?: false
            )
        }
    )
}

fun GetMovieDetailsPageDataQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    // An empty list gives the default entitlement. Otherwise only the first item is read, and a
    // missing availability stays null.
    if (itemsOrNull.isEmpty()) {
        return AOneVodEntitlement()
    }

    return AOneVodEntitlement(
        playback = itemsOrNull[0]?.isPlayback ?: false,
        playbackAvailableUntil = itemsOrNull[0]?.playbackAvailableUntil?.time,
    )
}

fun GetMovieDetailsPageDataQuery.Trailers.toProductGroup(): ProductGroup {
    // With no items the default group is returned, so id and itemCount are dropped even when the
    // server sent them.
    if (this.items.isEmpty()) {
        return ProductGroup()
    }

    return ProductGroup(
        id = this.id,
        itemCount = this.itemCount,
        items = this.items.mapNotNull { titledVodId ->
            if (titledVodId == null) return@mapNotNull null
            // Null entries are skipped, so items.size can be lower than the itemCount copied from
            // the server.
            TitledVodId(
                titledVodId.itemId,
                titledVodId.itemTitle
            )
        }
    )
}

private fun GetMovieDetailsPageDataQuery.Content.toContentItem(): ContentItem2? {
    // Null means either an unhandled type name or a matching fragment that is absent. The caller
    // cannot tell these two cases apart.
    when (ContentType.fromRawValue(this.typenameValue)) {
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
 * stays null when personalInfo is absent.
 */
private fun GetMovieDetailsPageDataQuery.VodAsset2.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = id,
        title = title,
        rating = ParentalRating.createFromString(
            parentalRating.contentRating,
            parentalRating.adult
        ),
        icon = thumbnail?.url,
        countryOfProduction = metadata.countries,
        actors = metadata.actors,
        audioLanguages = metadata.audioTracks,
        subtitleLanguages = metadata.subtitleTracks,
        subTitle = metadata.subtitle,
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number,
        genre = metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(duration),
        productionYear = metadata.productionYear?.toString(),
        programType = if (metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = metadata.episodeInfo?.title,
        type = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = personalInfo?.bookmark?.let { ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position)) },
        credit = metadata.credit?.let { ContentCredit(name = it.name) },
        pictureUrl = backgroundImage?.url,
        favourite = personalInfo?.favourited,
        providerId = metadata.providerId,
        entitlement = entitlements.toVodEntitlement(),
        trailers = trailers.toProductGroup(),
    )
}

private fun GetVodSeriesDetailsPageDataQuery.Node.toContentItem(): ContentItem2? {
    // Only assets and products are mapped from series nodes. Any other type yields null.
    when (ContentType.fromRawValue(this.contentTypeValue)) {
        ContentType.VOD_ASSET -> {
            return this.asset?.toContentItem()
        }

        ContentType.VOD_PRODUCT -> {
            return this.product?.toContentItem()
        }

        else -> return null
    }
}

/**
 * Duration is end minus start on the time values, e.g. 1,000,000 and 6,400,000 give 5,400,000 ms.
 * Start-over windows arrive in seconds, e.g. 300 gives 300,000 ms, and are 0 when missing.
 * Catch-up flags default to false and the catch-up deadline to 0.
 */
fun GetMovieDetailsPageDataQuery.Event.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        actualStartTimeMs = this.start.time,
        actualEndTimeMs = this.end.time,
        startOverTVBefore = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        playbackDuration = this.end.time - this.start.time,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        type = ContentType.EVENT,
        resumePoint = ResumePoint(
            durationMs = this.personalEventInfo?.bookmark?.let {
                // The ResumePoint is always created for events. With no bookmark its durationMs is
                // null, whereas recordings leave resumePoint itself null.
                TimeUnit.SECONDS.toMillis(it.position.toLong())
            }
        ),
        channelId = this.channel?.id,
        catchupTV = this.eventEntitlements?.catchupTV ?: false,
        catchupTVAvailableUntil = this.eventEntitlements?.catchupTVAvailableUntil?.time ?: 0L,
        restartTV = this.eventEntitlements?.restartTV ?: false,
        favourite = this.personalEventInfo?.favourited ?: false,
    )
}

/**
 * The id is the recording's own id, while title, timing and rating come from the recorded event.
 * The channel comes from the recording rather than the event.
 */
fun GetMovieDetailsPageDataQuery.NetworkRecording.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.recordingId,
        title = this.event.title,
        actualStartTimeMs = this.event.start.time,
        actualEndTimeMs = this.event.end.time,
        startOverTVBefore = this.event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = this.event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        rating = ParentalRating.createFromString(
            this.event.parentalRating.contentRating,
            this.event.parentalRating.adult
        ),
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.event.thumbnail?.url,
        playbackDuration = this.event.end.time - this.event.start.time,
        type = ContentType.NETWORK_RECORDING,
        resumePoint = this.personalRecordingInfo.bookmark?.let {
            // With no bookmark, resumePoint itself is null rather than an empty ResumePoint.
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        channelId = this.channel?.id,
        favourite = this.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(this.status),
    )
}

/**
 * ContentKind.valueOf throws IllegalArgumentException if the query kind carries a name ContentKind
 * lacks.
 */
private fun GetMovieDetailsPageDataQuery.Series2.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.seriesId,
        title = this.title,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        description = this.description,
        episodeCount = this.episodeCount,
        type = ContentType.SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        kind = ContentKind.valueOf(this.kind.value.name),
    )
}

private fun GetMovieDetailsPageDataQuery.VodFolder.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.folderId,
        title = this.title,
        icon = this.thumbnail?.url,
        type = ContentType.VOD_FOLDER,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
    )
}

/**
 * The entitlement reads only the first vodAssetEntitlements item, so its availability can be null.
 * favourite defaults to false.
 */
fun GetMovieDetailsPageDataQuery.VodAsset.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.assetId,
        title = this.title,
        subTitle = this.metadata.subtitle,
        icon = this.thumbnail?.url,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number,
        genre = this.metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(this.durationSeconds),
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        productionYear = this.metadata.productionYear?.toString(),
        programType = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = this.metadata.episodeInfo?.title,
        type = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = this.personalInfo?.bookmark?.let {
            // Bookmark position is in seconds, e.g. 90 gives 90,000 ms.
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position))
        },
        credit = this.metadata.credit?.let { ContentCredit(name = it.name) },
        entitlement = this.vodAssetEntitlements.toVodEntitlement(),
        favourite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * The product rating block is optional, so both arguments to createFromString may be null.
 */
fun GetMovieDetailsPageDataQuery.OnVodProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.productParentalRating?.contentRating,
            this.productParentalRating?.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_PRODUCT,
        favourite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * A null seasonInfos gives an empty list, and null entries are dropped rather than mapped.
 */
fun GetMovieDetailsPageDataQuery.OnVodSeries.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        icon = this.thumbnail?.url,
        type = ContentType.VOD_SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        episodeCount = this.episodeCount,
        seasonInfo = this.seasonInfos.orEmpty().mapNotNull { seasonInfo ->
            seasonInfo?.let { AssetSeasonInfo(it.season, it.episodeCount) }
        },
    )
}

private fun GetVodFolderDetailsPageDataQuery.FolderNode.toContentItem(): ContentItem2? {
    // Null means either an unhandled type name or a matching fragment that is absent.
    return when (ContentType.fromRawValue(typename)) {
        ContentType.VOD_ASSET -> asset?.toContentItem()
        ContentType.VOD_FOLDER -> folder?.toContentItem()
        ContentType.VOD_SERIES -> vodSeries?.toContentItem()
        ContentType.VOD_PRODUCT -> product?.toContentItem()
        ContentType.NETWORK_RECORDING -> recording?.toContentItem()
        ContentType.EVENT -> event?.toContentItem()
        ContentType.SERIES -> series?.toContentItem()
        else -> null
    }
}

private fun GetVodFolderDetailsPageDataQuery.EventFragment.toContentItem(): ContentItem2? {
    // The recording status is taken from the first recording of the event
    val recordings = this.personalEventInfo?.recordings
    // Duration is end minus start. Start-over windows arrive in seconds and become milliseconds,
    // with 0 when missing.
    return ContentItem2(
        id = this.eventId,
        title = this.title,
        actualStartTimeMs = this.start.time,
        actualEndTimeMs = this.end.time,
        startOverTVBefore = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        playbackDuration = this.end.time - this.start.time,
        type = ContentType.EVENT,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        resumePoint = ResumePoint(
            durationMs = this.personalEventInfo?.bookmark?.let {
                TimeUnit.SECONDS.toMillis(it.position.toLong())
            }
        ),
        channelId = this.channel?.id,
        catchupTV = this.eventEntitlements?.catchupTV ?: false,
        catchupTVAvailableUntil = this.eventEntitlements?.catchupTVAvailableUntil?.time ?: 0L,
        restartTV = this.eventEntitlements?.restartTV ?: false,
        favourite = this.personalEventInfo?.favourited ?: false,
        recordingStatus = if (!recordings.isNullOrEmpty()) {
            // A null first entry still reaches mapStatus, with a null status. Later recordings are
            // never consulted.
            StatusMapper.mapStatus(recordings.first()?.recording?.status)
        } else {
            // No personal info, or an empty recordings list, gives UNKNOWN without calling the
            // mapper.
            RecordingStatus.UNKNOWN
        },
    )
}

/**
 * The id is the recording's own id, while title, timing and rating come from the recorded event.
 * Duration is end minus start of that event.
 */
fun GetVodFolderDetailsPageDataQuery.NetworkRecordingFragment.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.recordingId,
        title = this.event.title,
        actualStartTimeMs = this.event.start.time,
        actualEndTimeMs = this.event.end.time,
        startOverTVBefore = this.event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = this.event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        rating = ParentalRating.createFromString(
            this.event.parentalRating.contentRating,
            this.event.parentalRating.adult
        ),
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.event.thumbnail?.url,
        playbackDuration = this.event.end.time - this.event.start.time,
        type = ContentType.NETWORK_RECORDING,
        resumePoint = this.personalRecordingInfo.bookmark?.let {
            // With no bookmark, resumePoint itself is null.
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        channelId = this.channel?.id,
        favourite = this.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(this.status),
    )
}

/**
 * Same shape as the movie-page asset mapping, but also fills creditId from the credit.
 */
fun GetVodFolderDetailsPageDataQuery.AssetFragment.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        subTitle = this.metadata.subtitle,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        icon = this.thumbnail?.url,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number,
        creditId = this.metadata.credit?.id,
        genre = this.metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(this.durationSeconds),
        productionYear = this.metadata.productionYear?.toString(),
        programType = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = this.metadata.episodeInfo?.title,
        type = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = this.personalInfo?.bookmark?.let {
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position))
        },
        credit = this.metadata.credit?.let { ContentCredit(name = it.name) },
        entitlement = this.vodAssetEntitlements.toVodEntitlement(),
        favourite = this.personalInfo?.favourited ?: false,
    )
}

private fun GetVodFolderDetailsPageDataQuery.FolderFragment.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_FOLDER
    )
}

/**
 * The product rating block is optional, so both arguments to createFromString may be null.
 * favourite defaults to false.
 */
fun GetVodFolderDetailsPageDataQuery.OnVodProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.productParentalRating?.contentRating,
            this.productParentalRating?.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_PRODUCT,
        favourite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * A null seasonInfos gives an empty list, and null entries are dropped.
 */
fun GetVodFolderDetailsPageDataQuery.VodSeries.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        icon = this.thumbnail?.url,
        type = ContentType.VOD_SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        episodeCount = this.episodeCount,
        seasonInfo = this.seasonInfos.orEmpty().mapNotNull { seasonInfo ->
            seasonInfo?.let { AssetSeasonInfo(it.season, it.episodeCount) }
        },
    )
}

/**
 * ContentKind.valueOf throws IllegalArgumentException if the query kind carries a name ContentKind
 * lacks.
 */
private fun GetVodFolderDetailsPageDataQuery.SeriesFragment.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        description = this.description,
        episodeCount = this.episodeCount,
        type = ContentType.SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        kind = ContentKind.valueOf(this.kind.value.name),
    )
}

/**
 * favourite stays null when personalInfo is absent, unlike the product mappings, which default to
 * false. The entitlement uses the first playable item.
 */
fun GetVodSeriesDetailsPageDataQuery.OnVODAsset.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        icon = this.thumbnail?.url,
        countryOfProduction = this.metadata.countries,
        actors = this.metadata.actors,
        audioLanguages = this.metadata.audioTracks,
        subtitleLanguages = this.metadata.subtitleTracks,
        subTitle = this.metadata.subtitle,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number,
        creditId = this.metadata.credit?.id,
        genre = this.metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(this.durationSeconds),
        productionYear = this.metadata.productionYear?.toString(),
        programType = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = this.metadata.episodeInfo?.title,
        type = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = this.personalInfo?.bookmark?.let {
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position))
        },
        credit = this.metadata.credit?.let { ContentCredit(name = it.name) },
        favourite = this.personalInfo?.favourited,
        providerId = this.metadata.providerId,
        entitlement = this.entitlements.toVodEntitlement(),
    )
}

/**
 * The product rating block is optional, so both arguments to createFromString may be null.
 */
fun GetVodSeriesDetailsPageDataQuery.OnVODProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.productParentalRating?.contentRating,
            this.productParentalRating?.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_PRODUCT,
        favourite = this.personalInfo?.favourited ?: false,
    )
}
