/*
 * Builds the video library screen as a list of stripe modules from a GraphQL query. loadItems
 * starts fetchPages, which requests one page of root folders together with the first items of each
 * folder. It turns each item node into a ContentItem through mapContentByType and the per-type map
 * functions, then into a VodItem through DetailMapper. Each non-null folder becomes a ModuleState
 * with a view-all card. When the page reports more folders, fetchPages calls itself with the end
 * cursor, and a failed response is thrown as a BackendException.
 */
package tv.caldelio.threeready.data.aone.videoLibrary

import android.content.Context
import android.util.Log
import app.di.ItemLookup
import app.graphql.types.ImageFlavour
import text.ImageSizes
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
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem2 as ContentItem
import content.ContentType
import content.ResumePoint
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.recording.StatusMapper
import catalog.ContentKind
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType as TvContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement

class AOneVideoLibraryProxy : ItemLookup {

    /**
     * Read once, when the proxy is built. Its miscellaneous settings cap how many items each
     * folder brings back.
     */
    private val appConfig = Components.get(AppConfig::class.java)

    private fun getGraphQlClient(): AOneGraphQlClientWrapper {
        return Components.get(AOneGraphQlClientWrapper::class.java) as AOneGraphQlClientWrapper
    }

    /**
     * pageId is the folder cursor: null asks for the first page, and each recursive call passes
     * the endCursor of the page before it. Only the first batch of items in each folder is
     * requested, since itemsAfterCursor is always absent.
     */
    private fun fetchPages(
        context: Context,
        pageId: String? = null
    ): List<ModuleState> {

        val moduleStates = mutableListOf<ModuleState>()

        // The item limit per folder is the configured maximum, or 30 when none is configured. A
        // missing profile id is sent as an empty string.
        val response = getGraphQlClient().executeQuery(
            VideoLibraryStripesQuery(
                profileId = SessionKey.profileId.getStringValue(context, null) ?: "",
                firstFolders = Optional.Present(PAGE_SIZE),
                foldersAfterCursor = Optional.Present(pageId),
                firstItems = Optional.Present(appConfig.miscellaneous?.getMaxItemsCollection() ?: DEFAULT_LIMIT),
                itemsAfterCursor = Optional.Absent,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.Present(ImageFlavour.INVERTED)
            )
        )

        // The error object is read with !! on both lines, so a failed response is expected to
        // carry one. The failure is logged before it is thrown to the caller of loadItems.
        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(
                response.error!!.errorCode,
                response.error!!.errorMessage
            )
        }

        val foldersPageInfo = response.data?.vodRootContentFolderList?.folders
        foldersPageInfo?.edges?.let { edges ->
            for (edge in edges) {
                val folder = edge?.node ?: continue
                val videoItems = mutableListOf<VodItem>()
                // Starts true and turns false at the first mapped item that is not a movie, and it
                // is never set back. A folder with no mappable items therefore counts as movies
                // only.
                var isFolderContainsOnlyMovie = true

                folder.firstItems?.edges?.let { items ->
                    for (item in items) {
                        val content = item?.node?.let {
                            toContent(
                                it
                            )
                        } ?: continue

                        // Checked before the DetailMapper step, so an item that vodItem later
                        // drops still decides the folder type. Example: movie, episode, movie
                        // gives true, false, false, so the stripe becomes MIXED with variant A1.
                        if (isFolderContainsOnlyMovie) {
                            isFolderContainsOnlyMovie = content.isMovie
                        }

                        val video = DetailMapper.vodItem(content) ?: continue
                        videoItems.add(video)
                    }
                }

                val dataSource = DataSource(
                    /* title */ folder.title,
                    /* items */ videoItems
                )

                // Each folder becomes a STRIPE module with the folder's id and title and a single
                // VIEW_ALL card. The card's action opens a COLLECTION module with the same id and
                // title, which is always MIXED and A1.
                val moduleData = ModuleData(
                    CcModuleConfig(
                        /* moduleId */ folder.id,
                        /* moduleTitle */ folder.title,
                        /* moduleVariety */ ModuleVariety.STRIPE,
                        type = if (isFolderContainsOnlyMovie) ModuleType.MOVIES else ModuleType.MIXED,
                        variant = if (isFolderContainsOnlyMovie) ModuleVariant.A2 else ModuleVariant.A1,
                        items = arrayListOf(
                            CcModuleItem(
                                action = CcModuleItemAction(
                                    type = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                    moduleConfig = CcModuleConfig(
                                        /* moduleId */ folder.id,
                                        /* moduleTitle */ folder.title,
                                        /* moduleVariety */ ModuleVariety.COLLECTION,
                                        type = ModuleType.MIXED,
                                        variant = ModuleVariant.A1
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

        // The modules of the next page are appended after this page's modules, so the server order
        // is kept. Each further page adds one level of recursion.
        foldersPageInfo?.pageInfo?.takeIf { it.hasNextPage }?.run {
            moduleStates.addAll(fetchPages(context, endCursor))
        }

        return moduleStates
    }

    /**
     * Exceptions from fetchPages, such as BackendException, are not caught here and reach the
     * caller.
     */
    override fun loadItems(context: Context): List<ModuleState?> {
        return fetchPages(context)
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneVideoLibraryProxy::class.java)

        /**
         * Number of folders asked for per request.
         */
        const val PAGE_SIZE = 1000
        /**
         * Items per folder when the app config gives no maximum.
         */
        const val DEFAULT_LIMIT = 30
    }
}

private fun toContent(node: VideoLibraryStripesQuery.Node1): ContentItem? = node.mapContentByType()

/**
 * Picks the fragment that matches the node's __typename. An unknown type, or a known type whose
 * fragment is null, yields null, and fetchPages then skips the item.
 */
private fun VideoLibraryStripesQuery.Node1.mapContentByType(): ContentItem? =
    when (ContentType.fromRawValue(__typename)) {
        // Mapping of different content types.
        ContentType.VOD_ASSET -> onVODAsset?.mapVodAsset()
        ContentType.VOD_PRODUCT -> onVODProduct?.mapVodProduct()
        ContentType.VOD_SERIES -> onVODSeries?.mapVodSeries()
        ContentType.VOD_FOLDER -> onVODFolder?.mapVodFolder()
        ContentType.EVENT -> onEvent?.mapEvent()
        ContentType.NETWORK_RECORDING -> onNetworkRecording?.mapNetworkRecording()
        ContentType.SERIES -> onSeries?.mapSeries()
        else -> null
    }

/**
 * Start-over windows arrive in seconds and become milliseconds, so 300 becomes 300000; missing
 * values become 0. The ResumePoint is always built, with a null position when there is no
 * bookmark.
 */
private fun VideoLibraryStripesQuery.OnEvent.mapEvent() = ContentItem(
    id = id,
    title = title,
    startTimestamp = start.time,
    endTimestamp = end.time,
    startOverTvAfterMs = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
    startOverTvBeforeMs = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
    posterUrl = channel?.logo?.url,
    imageUrl = thumbnail?.url,
    duration = end.time - start.time,
    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult
    ),
    playbackInfo = ResumePoint(
        positionMs = personalEventInfo?.bookmark?.run { TimeUnit.SECONDS.toMillis(position.toLong()) },
    ),
    brandId = channel?.id,
    dataType = ContentType.EVENT,
    available = eventEntitlements?.catchupTV ?: false,
    live = eventEntitlements?.restartTV ?: false,
    expiryTime = eventEntitlements?.catchupTVAvailableUntil?.time ?: 0,
    recordingStatus = if (personalEventInfo?.recordings.isNullOrEmpty().not()) {
        // Only the first recording is mapped, and when it is not a network recording the status
        // passed is null. With no recordings the state is UNKNOWN and StatusMapper is not called.
        StatusMapper.mapStatus(personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status)
    } else {
        TaskState.UNKNOWN
    },
    favorite = personalEventInfo?.favourited ?: false
)

/**
 * Title, times, start-over windows and rating come from the recorded event, while the logo and
 * brand id come from the recording's channel. Unlike mapEvent, playbackInfo stays null when there
 * is no bookmark.
 */
fun VideoLibraryStripesQuery.OnNetworkRecording.mapNetworkRecording() = ContentItem(
    id = id,
    title = event.title,
    startTimestamp = event.start.time,
    endTimestamp = event.end.time,
    startOverTvBeforeMs = event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
        ?: 0,
    startOverTvAfterMs = event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
        ?: 0,
    posterUrl = channel?.logo?.url,
    imageUrl = event.thumbnail?.url,
    duration = event.end.time - event.start.time,
    parentalRating = ParentalRating.createFromString(
        event.parentalRating.rank.toString(),
        event.parentalRating.adult
    ),
    brandId = channel?.id,
    dataType = ContentType.NETWORK_RECORDING,
    playbackInfo = personalRecordingInfo.bookmark?.let {
        // The bookmark position is in seconds, so 90 becomes 90000 ms.
        ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
    },
    favorite = personalRecordingInfo.favourited,
    recordingStatus = StatusMapper.mapStatus(status)
)

/**
 * contentKind is looked up by constant name with valueOf, which throws IllegalArgumentException if
 * ContentKind has no constant of the same name.
 */
private fun VideoLibraryStripesQuery.OnSeries.mapSeries() = ContentItem(
    id = id,
    title = title,
    dataType = ContentType.SERIES,
    posterUrl = channel?.logo?.url,
    imageUrl = thumbnail?.url,
    parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
    subtitle = subtitle,
    episodeCount = episodeCount,
    contentKind = ContentKind.valueOf(content.kind.name)
)

/**
 * Duration arrives in seconds, so 5400 becomes 5400000 ms. Episode info decides two fields
 * together: when present it gives VOD_EPISODE with Default content, and when absent it gives
 * VOD_ASSET with Movie content, episodeNumber 0 and a null seasonNumber.
 */
fun VideoLibraryStripesQuery.OnVODAsset.mapVodAsset() = ContentItem(
    id = id,
    imageUrl = thumbnail?.url,
    title = title,
    dataType = if (metadata.episodeInfo == null) {
        ContentType.VOD_ASSET
    } else ContentType.VOD_EPISODE,
    description = metadata.fullDescription,
    duration = TimeUnit.SECONDS.toMillis(duration.toLong()),
    parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
    genres = metadata.genre?.title?.let { listOf(it) },
    subtitle = metadata.episodeInfo?.title,
    episodeNumber = metadata.episodeInfo?.number ?: 0,
    seasonNumber = metadata.episodeInfo?.season,
    playbackInfo = personalInfo?.bookmark?.let {
        ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
    },
    series = metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
    entitlement = entitlements.mapEntitlement(),
    content = if (metadata.episodeInfo != null) {
        TvContentType.Default
    } else {
        TvContentType.Movie
    },
    favorite = personalInfo?.favourited ?: false,
    releaseYear = metadata.year?.toLong()
)

/**
 * The parental rating here is built from the product rating's id and adult flag, either of which
 * may be null, rather than from a rank.
 */
fun VideoLibraryStripesQuery.OnVODProduct.mapVodProduct() = ContentItem(
    id = id,
    title = title,
    dataType = ContentType.VOD_PRODUCT,
    imageUrl = thumbnail?.url,
    parentalRating = ParentalRating.createFromString(
        productParentalRating?.id,
        productParentalRating?.adult
    ),
    favorite = personalInfo?.favourited ?: false
)

/**
 * Each non-null season becomes a ContentCredit holding its episode count and number, stored in
 * channels. With no season infos the list is empty.
 */
fun VideoLibraryStripesQuery.OnVODSeries.mapVodSeries() = ContentItem(
    id = id,
    title = title,
    dataType = ContentType.VOD_SERIES,
    imageUrl = thumbnail?.url,
    episodeCount = episodeCount,
    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult
    ),
    channels = mutableListOf<ContentCredit>().apply {
        seasonInfos?.forEach { season ->
            if (season != null) add(
                ContentCredit(
                    episodeCount = season.episodeCount,
                    seasonNumber = season.number
                )
            )
        }
    }
)

/**
 * Sets only the id, title, type, image and rating, and leaves the other ContentItem parameters to
 * the constructor's defaults.
 */
private fun VideoLibraryStripesQuery.OnVODFolder.mapVodFolder() = ContentItem(
    id = id,
    title = title,
    dataType = ContentType.VOD_FOLDER,
    imageUrl = thumbnail?.url,
    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult
    ),
)

// Only the first entitlement of the list is taken into account.
fun VideoLibraryStripesQuery.Entitlements.mapEntitlement(): VodEntitlement = when {
    // An empty list gives a default AOneVodEntitlement. A null first item gives playback false and
    // no end time.
    items.isEmpty() -> AOneVodEntitlement()
    else -> AOneVodEntitlement(
        playback = items[0]?.playback ?: false,
        playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time,
    )
}
