package tv.caldelio.threeready.data.aone.videoLibrary

import android.content.Context
import android.util.Log
import app.di.ItemLookup
import app.graphql.types.ImageFlavour
import text.LayoutDimensions
import app.vod.VideoLibraryStripesQuery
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
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem
import content.ContentType
import content.ResumePoint
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.recording.StatusMapper
import catalog.ContentKind
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.TvContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement

class AOneVideoLibraryProxy : ItemLookup {

    private val appConfig = Components.get(AppConfig::class.java)

    private fun getGraphQlClient(): AOneGraphQlClientWrapper {
        return Components.get(AOneGraphQlClientWrapper::class.java) as AOneGraphQlClientWrapper
    }

    /**
     * Loads one page of folders, then recurses with the end cursor while more pages exist. The
     * result holds every folder in server order. A failure on any page throws, and the folders
     * already gathered are lost.
     */
    private fun fetchPages(
        context: Context,
        pageId: String? = null
    ): List<ModuleState> {

        val moduleStates = mutableListOf<ModuleState>()

        val response = getGraphQlClient().executeQuery(
            VideoLibraryStripesQuery(
                pageId = "",
                first = Optional.present(PAGE_SIZE),
                after = Optional.present(pageId),
                firstItems = Optional.present(appConfig.miscellaneous?.timeout ?: DEFAULT_LIMIT),
                afterItems = Optional.Absent,
                thumbnailHeight = LayoutDimensions.thumbnailHeight(),
                canvasHeight = LayoutDimensions.offset(),
                widescreenCoef = LayoutDimensions.limit(),
                thumbnailFilter = Optional.present(ImageFlavour.INVERTED)
            )
        )

        // A failed response ends the whole load with a BackendException carrying the error's code
        // and message.
        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(
                response.error!!.code,
                response.error!!.message
            )
        }

        val foldersPageInfo = response.data?.vodRootContentFolderListValue?.foldersValue
        foldersPageInfo?.edgesList?.let { edges ->
            for (edge in edges) {
                // An edge without a node is skipped and produces no stripe.
                val folder = edge?.nodeValue ?: continue
                val videoItems = mutableListOf<VodItem>()
                // Stays true only while every mapped item is a movie, and once false it never
                // resets. A folder with no usable items keeps true and gets MOVIES/A2.
                var isFolderContainsOnlyMovie = true

                folder.firstItemsOrNull?.items?.let { items ->
                    for (item in items) {
                        // Items that cannot be turned into content are skipped before the movie
                        // check, so they do not affect the folder type.
                        val content = item?.nodeValue?.let {
                            toContent(
                                it
                            )
                        } ?: continue

                        if (isFolderContainsOnlyMovie) {
                            isFolderContainsOnlyMovie = content.isMovie
                        }

                        // This runs after the movie check, so an item dropped here still counts
                        // toward the folder type.
                        val video = DetailMapper.toVodItem(content) ?: continue
                        videoItems.add(video)
                    }
                }

                val dataSource = DataSource(
                    /* title */ folder.titleValue,
                    /* items */ videoItems
                )

                // Each folder becomes one stripe with a single VIEW_ALL card. That card opens the
                // same folder as a MIXED/A1 collection.
                val moduleData = ModuleData(
                    CcModuleConfig(
                        /* moduleId */ folder.idValue,
                        /* moduleTitle */ folder.titleValue,
                        /* moduleVariety */ ModuleVariety.STRIPE,
                        moduleType = if (isFolderContainsOnlyMovie) ModuleType.MOVIES else ModuleType.MIXED,
                        moduleVariant = if (isFolderContainsOnlyMovie) ModuleVariant.A2 else ModuleVariant.A1,
                        moduleItems = arrayListOf(
                            CcModuleItem(
                                action = CcModuleItemAction(
                                    type = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                    moduleConfig = CcModuleConfig(
                                        /* moduleId */ folder.idValue,
                                        /* moduleTitle */ folder.titleValue,
                                        /* moduleVariety */ ModuleVariety.COLLECTION,
                                        moduleType = ModuleType.MIXED,
                                        moduleVariant = ModuleVariant.A1
                                    )
                                ),
                                title = "VIEW_ALL"
                            )
                        )
                    ),
                    /* dataSource */ dataSource
                )
                moduleStates.add(ModuleState(moduleData))
            }
        }

        // Each further page adds one level of recursion, and each page holds up to PAGE_SIZE
        // (1000) folders.
        foldersPageInfo?.pageInfoData?.takeIf { it.hasNextPageAlt }?.run {
            moduleStates.addAll(fetchPages(context, endCursorAlt))
        }

        return moduleStates
    }

    /**
     * Starts at the first page with a null cursor.
     */
    override fun loadItems(context: Context): List<ModuleState?> {
        return fetchPages(context)
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneVideoLibraryProxy::class.java)

        const val PAGE_SIZE = 1000
        const val DEFAULT_LIMIT = 30
    }
}

/**
 * Returns null both for a type outside this mapping and when the fragment for the matching type is
 * absent, so callers must handle null entries.
 */
private fun VideoLibraryStripesQuery.Node1.mapContentByType(): ContentItem? =
    when (ContentType.fromRawValue(asType)) {
        // Mapping of different content types.
        ContentType.VOD_ASSET -> onVodAssetValue?.mapVodAsset()
        ContentType.VOD_PRODUCT -> onVodProductValue?.mapVodProduct()
        ContentType.VOD_SERIES -> onVodSeriesValue?.mapVodSeries()
        ContentType.VOD_FOLDER -> onVodFolderValue?.mapVodFolder()
        ContentType.EVENT -> onEventValue?.mapEvent()
        ContentType.NETWORK_RECORDING -> onNetworkRecordingValue?.mapNetworkRecording()
        ContentType.SERIES -> onSeriesValue?.mapSeries()
        else -> null
    }

/**
 * Start-over times arrive in seconds and are stored in milliseconds, so 120 becomes 120000. A
 * missing value becomes 0. Duration is end minus start in epoch milliseconds.
 */
private fun VideoLibraryStripesQuery.OnEvent.mapEvent() = ContentItem(
    id = eventIdValue,
    title = titleValue,
    startTime = startDate.time,
    endTime = endDate.time,
    liveStartOverTime = startOverTVAfterTimeValue?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
    playStartOverTime = startOverTVBeforeTimeValue?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
    channelLogoUrl = channelEntry?.logoValue?.urlOrNull,
    thumbnailUrl = thumbnailValue?.urlValue,
    duration = endDate.time - startDate.time,
    rating = ParentalRating.createFromString(
        parentalRatingValue.contentRating,
        parentalRatingValue.adult
    ),
    watchTimeInfo = ResumePoint(
        position = personalEventInfoValue?.bookmarkValue?.run { TimeUnit.SECONDS.toMillis(component1().toLong()) },
    ),
    channelId = channelEntry?.channelId,
    type = ContentType.EVENT,
    availableForTimeShifting = eventEntitlements?.isCatchupTV ?: false,
    availableForStartOver = eventEntitlements?.isRestartTV ?: false,
    availableUntil = eventEntitlements?.availableUntilDate?.time ?: 0,
    taskState = if (personalEventInfoValue?.recordingList.isNullOrEmpty().not()) {
        // Only the first recording's status is used, even when several recordings exist for the
        // event.
        StatusMapper.mapStatus(personalEventInfoValue?.recordingList?.firstOrNull()?.recordingInfo?.statusValue)
    } else {
        // A null or empty recording list means no recording state is known.
        TaskState.UNKNOWN
    },
    isFavourite = personalEventInfoValue?.isFavouritedFlag ?: false
)

fun VideoLibraryStripesQuery.OnNetworkRecording.mapNetworkRecording() = ContentItem(
    id = id,
    title = eventInfo.title,
    startTime = eventInfo.startDate.time,
    endTime = eventInfo.endDate.time,
    liveStartOverTime = eventInfo.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
        ?: 0,
    playStartOverTime = eventInfo.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
        ?: 0,
    channelLogoUrl = channelInfo?.logoValue?.urlOrNull,
    thumbnailUrl = eventInfo.thumbnail?.urlValue,
    duration = eventInfo.endDate.time - eventInfo.startDate.time,
    rating = ParentalRating.createFromString(
        eventInfo.parentalRatingValue.contentRating,
        eventInfo.parentalRatingValue.adult
    ),
    channelId = channelInfo?.idValue,
    type = ContentType.NETWORK_RECORDING,
    watchTimeInfo = personalRecordingInfoCopyValue.bookmarkValue?.let {
        // The bookmark's first component is seconds, so 45 becomes 45000 ms. Without a bookmark
        // there is no ResumePoint at all, unlike events, which always get one with a possibly null
        // position.
        ResumePoint(position = TimeUnit.SECONDS.toMillis(it.component1().toLong()))
    },
    isFavourite = personalRecordingInfoCopyValue.isFavouritedFlag,
    taskState = StatusMapper.mapStatus(statusValue)
)

/**
 * ContentKind.valueOf throws IllegalArgumentException if the incoming kind name has no ContentKind
 * constant with the same name.
 */
private fun VideoLibraryStripesQuery.OnSeries.mapSeries() = ContentItem(
    id = seriesId,
    title = seriesTitle,
    type = ContentType.SERIES,
    channelLogoUrl = channelInfoValue?.logoValue?.urlOrNull,
    thumbnailUrl = thumbnailImageValue?.urlValue,
    rating = ParentalRating.createFromString(rating.contentRating, rating.adult),
    subtitle = subtitleText,
    episodeTotal = episodeTotal,
    seriesKind = ContentKind.valueOf(contentInfoValue.kind.name)
)

fun VideoLibraryStripesQuery.OnVodAsset.mapVodAsset() = ContentItem(
    id = identifier,
    thumbnailUrl = thumbnailInfoValue?.urlValue,
    title = titleText,
    type = if (metadataInfoValue.episodeInfoValue == null) {
        // The presence of episode info alone marks the asset as an episode. The same check chooses
        // tvContentType below, so the two fields always agree.
        ContentType.VOD_ASSET
    } else ContentType.VOD_EPISODE,
    description = metadataInfoValue.description,
    duration = TimeUnit.SECONDS.toMillis(durationSeconds),
    rating = ParentalRating.createFromString(ratingInfoValue.contentRating, ratingInfoValue.adult),
    genres = metadataInfoValue.genreVal?.titleText?.let { listOf(it) },
    episodeTitle = metadataInfoValue.episodeInfoValue?.titleValue,
    episodeNumber = metadataInfoValue.episodeInfoValue?.numberValue,
    episodeSeasonNumber = metadataInfoValue.episodeInfoValue?.seasonValue,
    watchTimeInfo = personalInfoDataValue?.bookmarkValue?.let {
        // The bookmark is converted from seconds to milliseconds. A missing bookmark leaves
        // watchTimeInfo null.
        ResumePoint(position = TimeUnit.SECONDS.toMillis(it.component1().toLong()))
    },
    seasonInfo = metadataInfoValue.seriesInfoValue?.let { AssetSeasonInfo(title = it.titleValue) },
    vodEntitlement = entitlementListValue.mapEntitlement(),
    tvContentType = if (metadataInfoValue.episodeInfoValue != null) {
        TvContentType.Default
    } else {
        TvContentType.Movie
    },
    isFavourite = personalInfoDataValue?.isFavouritedFlag ?: false,
    releaseYear = metadataInfoValue.releaseYearValue?.toString()
)

fun VideoLibraryStripesQuery.OnVodProduct.mapVodProduct() = ContentItem(
    id = productId,
    title = productTitle,
    type = ContentType.VOD_PRODUCT,
    thumbnailUrl = productThumbnailValue?.urlValue,
    rating = ParentalRating.createFromString(
        productRatingValue?.idValue,
        productRatingValue?.adultValue
    ),
    isFavourite = productPersonalInfoValue?.favouritedValue ?: false
)

fun VideoLibraryStripesQuery.OnVodSeries.mapVodSeries() = ContentItem(
    id = seriesIdAlt,
    title = titleAlt,
    type = ContentType.VOD_SERIES,
    thumbnailUrl = thumbnailAltValue?.urlValue,
    episodeTotal = episodeCountAlt,
    rating = ParentalRating.createFromString(
        parentalRatingAltValue.contentRating,
        parentalRatingAltValue.adult
    ),
    seasons = mutableListOf<ContentCredit>().apply {
        // A missing season list gives an empty list, and null seasons are skipped rather than
        // mapped.
        seasonInfosAltValue?.forEach { season ->
            if (season != null) add(
                ContentCredit(
                    episodeCount = season.episodeCountValue,
                    name = season.numberValue
                )
            )
        }
    }
)

private fun VideoLibraryStripesQuery.OnVodFolder.mapVodFolder() = ContentItem(
    id = folderId,
    title = folderTitle,
    type = ContentType.VOD_FOLDER,
    thumbnailUrl = folderThumbnailValue?.urlValue,
    rating = ParentalRating.createFromString(
        folderRatingValue.contentRating,
        folderRatingValue.adult
    ),
)

// Only the first entitlement of the list is taken into account.
fun VideoLibraryStripesQuery.Entitlements.mapEntitlement(): VodEntitlement = when {
    // An empty list yields a default entitlement. A null first item gives isPlayable false and no
    // availableTo.
    itemsValue.isEmpty() -> AOneVodEntitlement()
    else -> AOneVodEntitlement(
        isPlayable = itemsValue[0]?.hasPlayback() ?: false,
        availableTo = itemsValue[0]?.availableUntil?.time,
    )
}
