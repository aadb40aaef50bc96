package tv.caldelio.threeready.data.aone.myLibrary

import android.content.Context
import android.util.Log

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import app.text.LibrarySettings
import app.vod.GetEventEntitlementPropertiesQuery
import app.vod.GetMyLibraryStripesQuery

import aone.factory.DetailMapper

import com.apollographql.apollo3.api.Optional

import config.ModuleState

import favorites.FavoriteProxy

import mylibrary.MyLibraryProxy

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
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction
import app.recording.mapStatus
import catalog.ContentKind
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import content.AssetSeasonInfo
import content.ContentCredit
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType as TvContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.collections.listOf
import kotlin.time.Duration.Companion.seconds

class AOneMyLibraryProxy : MyLibraryProxy {
    private val appConfig = Components.get(AppConfig::class.java)
    private fun graphQlClient(): AOneGraphQlClientWrapper = Components.get(AOneGraphQlClientWrapper::class.java)
    private fun tvCacheProxy(): TvCacheProxy = Components.get(TvCacheProxy::class.java)
    private fun favoriteProxy(): FavoriteProxy = Components.get(FavoriteProxy::class.java)

    override fun getMyLibraryModules(context: Context): List<ModuleState> {
        return loadModules(context)
    }

    /**
     * A null cursor means the first page. Each page that reports a next page recurses once, and
     * its modules are appended in order.
     */
    private fun loadModules(context: Context, after: String? = null): List<ModuleState> {
        val modules = mutableListOf<ModuleState>()

        val profileId = SessionKey.profileId[context, null] ?: ""
        val response = graphQlClient().executeQuery(
            GetMyLibraryStripesQuery(
                profileId,
                Optional.c(PAGE_SIZE),
                Optional.c(after),
                Optional.c(appConfig.miscellaneous?.timeout ?: DEFAULT_ITEM_LIMIT),
                Optional.Absent,
                false,
                LibrarySettings.pageSize(),
                LibrarySettings.logoWidth(),
                LibrarySettings.logoHeight(),
                Optional.c(ImageFlavour.INVERTED)
            )
        )

        // A failed page throws instead of returning partial data. Modules collected from earlier
        // pages are dropped with it.
        if (response.isFailure) {
            Log.d(TAG, "Error: " + response.error)
            response.error.errorCode.run {
                throw BackendException(this, response.error.errorMessage)
            }
        }

        // Only the first page adds the last-played channel. This keeps it as the first module and
        // stops it repeating on each page.
        if (after == null) {
            // Add last played channel
            buildLastPlayedChannel(context)?.let {
                modules.add(it)
            }
        }

        val rootEdges = response.data?.libraryData?.foldersValue

        rootEdges?.edgeList?.let { edges ->
            var recordingModuleAdded = false
            for (edge in edges) {
                // Null edges and nodes are skipped, so a folder with no node yields no module.
                val node = edge?.nodeValue ?: continue

                // Set when at least one item of the folder is not a movie.
                var isMixed = false
                val items = mutableListOf<VodItem>()
                // Items that fail mapping still count toward isMixed. For example, movie, episode,
                // movie gives a MIXED/A1 stripe, while only movies give MOVIES/A2.
                node.firstItemsValue?.edgeList?.forEach { pageItem ->
                    val content = pageItem?.nodeValue?.toContent() ?: return@forEach
                    if (!isMixed) {
                        isMixed = !content.isMovie
                    }
                    DetailMapper.mapToVodItem(content)?.run(items::add)
                }

                val moduleData = DataSource(node.titleValue, items)
                // Within one page, only the first RECORDINGS folder gets storage data. Missing
                // quota data falls back to a default RecordingStorage.
                if (!recordingModuleAdded && node.kindValue == ContentFolderKind.RECORDINGS) {
                    recordingModuleAdded = true
                    moduleData.recordingStorage = response.data?.quotaData?.let {
                        RecordingStorage(it.allowedValue, it.usedValue)
                    } ?: RecordingStorage()
                }

                // Build model for module
                val viewAllConfig = CcModuleConfig(
                    id = node.idValue,
                    title = node.titleValue,
                    variety = ModuleVariety.COLLECTION,
                    type = ModuleType.MIXED,
                    variant = ModuleVariant.A1
                )
                // The stripe holds a single view-all card. Its target config always uses
                // COLLECTION/MIXED/A1, whatever the stripe's own type.
                val module = CcModuleConfig(
                    id = node.idValue,
                    title = node.titleValue,
                    variety = ModuleVariety.STRIPE,
                    type = if (isMixed) ModuleType.MIXED else ModuleType.MOVIES,
                    variant = if (isMixed) ModuleVariant.A1 else ModuleVariant.A2,
                    data = arrayListOf(
                        CcModuleItem(
                            action = CcModuleItemAction(
                                type = ModuleItemAction.Type.VIEW_ALL_CARD,
                                moduleConfig = viewAllConfig
                            ),
                            labelCode = "VIEW_ALL"
                        )
                    )
                )

                modules.add(ModuleState(ModuleData(module, moduleData)))
            }
        }

        // Recursion depth grows by one for each extra page.
        rootEdges?.pageInfoValue?.run {
            if (hasNextPageValue) {
                // Fetch next page data.
                modules.addAll(loadModules(context, endCursorValue))
            }
        }

        return modules
    }

    /**
     * Channel choice falls back from the last played channel, to the first channel flagged
     * favorite, to the cache default. Favorites are loaded first because that fallback reads the
     * isFavorite flags.
     */
    private fun buildLastPlayedChannel(context: Context): ModuleState? {

        //Load favorite channels.
        favoriteProxy().syncFavorites()

        // Get last played channel as first module.
        val lastPlayedId = Settings.lastPlayedTvChannel[context, "0"]
        val lastPlayedChannel = tvCacheProxy().findChannel(lastPlayedId)
        val favoriteChannel = tvCacheProxy().tvChannels.firstOrNull { it.isFavorite }
        // "0" is the stored fallback id when no channel was saved. If it matches no channel, the
        // favorite fallback applies.
        val selectedChannel = lastPlayedChannel ?: favoriteChannel ?: tvCacheProxy().defaultChannel

        var currentProgram = tvCacheProxy().getCurrentBroadcast(selectedChannel.id ?: "")
        val eventId = currentProgram?.id
        // With no current broadcast, the entitlement query is skipped. A failed query keeps the
        // broadcast as first read.
        if (eventId != null) {
            // Get entitlement properties for this event
            val result = graphQlClient().executeQuery(GetEventEntitlementPropertiesQuery(eventId))
            if (!result.isFailure) {
                // Missing entitlement flags count as not available.
                val catchup = result.data?.eventValue?.entitlementsValue?.isCatchupTVValue ?: false
                val restart = result.data?.eventValue?.entitlementsValue?.isRestartTVValue ?: false
                tvCacheProxy().setChannelAvailability(eventId, catchup, restart)
                // Reload the broadcast with the updated availability.
                currentProgram = tvCacheProxy().getCurrentBroadcast(selectedChannel.id ?: "")
            }
        }

        val config = CcModuleConfig(
            id = "",
            title = "",
            variety = ModuleVariety.GALLERY,
            type = ModuleType.SINGLE,
            variant = ModuleVariant.A1
        )

        // Returns null, so no module is added, when there is no current broadcast or it is flagged
        // new.
        return currentProgram
            ?.takeUnless { it.isNew }
            ?.let { DataSource("", arrayListOf(it)) }
            ?.let { ModuleState(ModuleData(config, it)) }
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneMyLibraryProxy::class.java)

        /**
         * Number of folders requested per page.
         */
        const val PAGE_SIZE = 1000
        const val DEFAULT_ITEM_LIMIT = 30
    }
}

/**
 * Maps a stripe item by its __typename. Banners, channel products, product bundles and unknown
 * types give null, and so does a known type whose matching fragment is absent.
 */
private fun GetMyLibraryStripesQuery.Item2.toContentByType(): ContentItem2? {
    return when (ContentType.fromRawValue(__typename)) {
        ContentType.VOD_ASSET -> {
            onVodAsset?.vodAssetToContent()
        }

        ContentType.VOD_PRODUCT -> {
            onVodProduct?.vodProductToContent()
        }

        ContentType.VOD_SERIES -> {
            onVodSeries?.vodSeriesToContent()
        }

        ContentType.VOD_FOLDER -> {
            onVodFolder?.vodFolderToContent()
        }

        ContentType.EVENT -> {
            onEvent?.eventToContent()
        }

        ContentType.NETWORK_RECORDING -> {
            onNetworkRecording?.networkRecordingToContent()
        }

        ContentType.SERIES -> {
            onSeries?.seriesToContent()
        }

        ContentType.BANNER, ContentType.CHANNEL_PRODUCT, ContentType.PRODUCT_BUNDLE -> null

        else -> {
            return null
        }
    }
}

private fun GetMyLibraryStripesQuery.OnEvent.eventToContent(): ContentItem2 {
    val start = startValue.time
    val end = endValue.time
    // Despite the Sec suffix, these hold milliseconds: 300 seconds becomes 300000. A missing value
    // becomes 0.
    val beforeStartOverTVTimeSec = startOverTVBeforeTimeValue?.seconds?.inWholeMilliseconds ?: 0L
    val afterEndOverTVTimeSec = startOverTVAfterTimeValue?.seconds?.inWholeMilliseconds ?: 0L
    val thumbnail = thumbnail
    val channel = channel
    val thumbnailUrl = thumbnail?.urlValue
    // The channel logo URL, not a title, is what goes into the subtitle.
    val channelTitle = channel?.logo?.url
    // Duration is in the same unit as the start and end values, so an end before the start gives a
    // negative duration.
    val duration = end - start

    return ContentItem2(
        id = idValue,
        title = titleValue,
        subtitle = channelTitle,
        imageUrl = thumbnailUrl,
        startTime = start,
        endTime = end,
        duration = duration,

        type = ContentType.EVENT,
        parentalRating = ParentalRating.create(
            parentalRatingValue.contentRating,
            parentalRatingValue.adult,
        ),
        startOverTvBeforeTime = beforeStartOverTVTimeSec,
        startOverTvAfterTime = afterEndOverTVTimeSec,
        channelId = channel?.idValue,
        resumePoint = ResumePoint(
            position = personalEventInfo?.bookmark?.position?.toLong()
                ?.let { pos -> TimeUnit.SECONDS.toMillis(pos) }
        ),
        replayable = replayInfo?.replayable ?: false,
        replayAvailableUntil = replayInfo?.availableUntil?.time ?: 0L,
        restartable = replayInfo?.restartable ?: false,
        favourite = personalEventInfo?.favourited ?: false,
        // The status of the first recording decides the task state
        taskState = personalEventInfo?.recordings?.takeIf { it.isNotEmpty() }?.let {
            (it.firstOrNull())?.info?.recordingStatus.mapStatus()
        } ?: TaskState.UNKNOWN,
    )
}


fun GetMyLibraryStripesQuery.NetworkRecording.networkRecordingToContent(): ContentItem2 {
    val start = event.startValue.time
    val end = event.endValue.time
    val duration = end - start
    return ContentItem2(
        id = id,
        title = event.titleValue,
        subtitle = channelValue?.logo?.url,
        imageUrl = event.thumbnail?.urlValue,
        type = ContentType.NETWORK_RECORDING,
        startTime = start,
        endTime = end,
        duration = duration,
        startOverTvBeforeTime = event.startOverTVBeforeTimeValue?.seconds?.inWholeMilliseconds ?: 0L,
        startOverTvAfterTime = event.startOverTVAfterTimeValue?.seconds?.inWholeMilliseconds ?: 0L,
        channelId = channelValue?.idValue,
        resumePoint = recordingInfo.bookmark?.let {
            // The bookmark position arrives in seconds and is stored in milliseconds, so 90
            // becomes 90000. Without a bookmark there is no resume point at all, whereas events
            // always get one with a possibly null position.
            ResumePoint(position = it.position.toLong().let { pos -> TimeUnit.SECONDS.toMillis(pos) })
        },
        parentalRating = ParentalRating.create(
            event.parentalRatingValue.contentRating,
            event.parentalRatingValue.adult,
        ),
        taskState = recordingStatus.mapStatus(),
        favourite = recordingInfo.favourited,
    )
}

private fun GetMyLibraryStripesQuery.OnSeries.seriesToContent(): ContentItem2 {

    // Enum valueOf throws IllegalArgumentException if the server kind name has no ContentKind
    // constant of the same name.
    return ContentItem2(
        id = seriesId,
        description = subtitle,
        title = title,
        type = ContentType.SERIES,
        contentKind = ContentKind.valueOf(category.kind.name),
        subtitle = channel?.logo?.url,
        imageUrl = thumbnail?.urlValue,
        parentalRating = ParentalRating.create(parentalRating.contentRating, parentalRating.adult),
        episodesCount = episodeCount
    )
}

/**
 * Duration is given in seconds and stored in milliseconds, so 5400 becomes 5400000. Each bookmark
 * position is converted the same way.
 */
fun GetMyLibraryStripesQuery.OnVodAsset.vodAssetToContent(): ContentItem2 {
    return ContentItem2(
        id = assetId,
        title = titleText,
        // Assets without episode info are movies
        type = if (metadataInfo.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        contentType = if (metadataInfo.episodeInfo == null) TvContentType.Movie else TvContentType.Default,
        duration = TimeUnit.SECONDS.toMillis(durationSeconds.toLong()),
        imageUrl = thumbnailOrNull?.urlValue,
        synopsis = metadataInfo.synopsis,
        seasonId = metadataInfo.season?.id,
        genres = metadataInfo.genre?.name?.let { listOf(it) },
        releaseYear = metadataInfo.year?.toString(),
        seasonInfo = metadataInfo.season?.let {
            AssetSeasonInfo(
                seasonNumber = it.number,
            )
        },
        episodeNumber = metadataInfo.episodeInfo?.number,
        seasonNumber = metadataInfo.episodeInfo?.season,
        episodeTitle = metadataInfo.episodeInfo?.title,
        parentalRating = ParentalRating.create(
            parentalRating.contentRating,
            parentalRating.adult,
        ),
        vodEntitlement = entitlements.toVodEntitlement(),
        favourite = personalInfoOrNull?.favourited ?: false,
        resumePoint = personalInfoOrNull?.bookmark?.let { bookmark ->
            ResumePoint(
                position = bookmark.position.toLong().let { pos -> TimeUnit.SECONDS.toMillis(pos) }
            )
        },
    )
}

private fun GetMyLibraryStripesQuery.OnVodFolder.vodFolderToContent(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        imageUrl = thumbnail?.urlValue,
        type = ContentType.VOD_FOLDER,
        parentalRating = ParentalRating.create(
            parentalRating.contentRating,
            parentalRating.adult,
        ),
    )
}

/**
 * The product rating may be absent. In that case both rating and adult flag are passed as null.
 */
fun GetMyLibraryStripesQuery.OnVodProduct.vodProductToContent(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        type = ContentType.VOD_PRODUCT,
        favourite = personalInfo?.favourited ?: false,
        imageUrl = thumbnail?.urlValue,
        parentalRating = ParentalRating.create(
            productParentalRating?.contentRating,
            productParentalRating?.adult
        ),
    )
}

/**
 * Builds one credit per season in server order, skipping null entries. If seasonInfos is null the
 * list is empty rather than null.
 */
fun GetMyLibraryStripesQuery.OnVodSeries.vodSeriesToContent(): ContentItem2 {
    val credits = mutableListOf<ContentCredit>()
    seasonInfos?.forEach { season ->
        season?.let {
            credits.add(
                ContentCredit(
                    seasonNumber = it.number,
                    episodesCount = it.episodeCount,
                )
            )
        }
    }
    return ContentItem2(
        id = id,
        title = title,
        type = ContentType.VOD_SERIES,
        imageUrl = thumbnail?.urlValue,
        episodesCount = episodeCount,
        parentalRating = ParentalRating.create(
            parentalRating.contentRating,
            parentalRating.adult,
        ),
        credits = credits,
    )
}

/**
 * Only the first entitlement is read. An empty list gives a default AOneVodEntitlement. A null
 * first entry gives playback disabled and no end time.
 */
fun GetMyLibraryStripesQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    return if (entitlement.isEmpty()) AOneVodEntitlement() else AOneVodEntitlement(
        playbackEnabled = entitlement[0]?.playback ?: false,
        availableUntilTime = entitlement[0]?.playbackAvailableUntil?.time
    )
}
