/*
 * Builds the My Library screen as a list of ModuleState from the paged GetMyLibraryStripesQuery.
 * getMyLibraryModules calls loadModules, which runs the query and throws BackendException on
 * failure. On the opening page it puts a last-played-channel gallery module first, then turns each
 * folder edge into a stripe module, and recurses with the end cursor while more pages exist.
 * Folder items go through toContentByType, which picks a mapping extension by GraphQL typename to
 * build a ContentItem2, and then through DetailMapper.vodItem. The GraphQL client, TV cache and
 * favorites proxy are looked up through Components on every use.
 */
package tv.caldelio.threeready.data.aone.myLibrary

import android.content.Context
import android.util.Log

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import text.ImageSizes
import app.vod.GetEventEntitlementPropertiesQuery
import app.vod.GetMyLibraryStripesQuery

import aone.factory.DetailMapper

import com.apollographql.apollo3.api.Optional

import config.ModuleState

import favorites.FavoriteProxy

import mylibrary.MyLibraryProxy

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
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
import app.recording.StatusMapper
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
    /**
     * Resolved once, when the proxy is built, while the client, cache and favorites proxies below
     * are fetched from Components on each call.
     */
    private val appConfig = Components.get(AppConfig::class.java)
    private fun graphQlClient(): AOneGraphQlClientWrapper = Components.get(AOneGraphQlClientWrapper::class.java)
    private fun tvCacheProxy(): TvCacheProxy = Components.get(TvCacheProxy::class.java)
    private fun favoriteProxy(): FavoriteProxy = Components.get(FavoriteProxy::class.java)

    override fun getMyLibraryModules(context: Context): List<ModuleState> {
        return loadModules(context)
    }

    private fun loadModules(context: Context, after: String? = null): List<ModuleState> {
        val modules = mutableListOf<ModuleState>()

        // With no stored profile id the query is still sent, using an empty string as the profile.
        val profileId = SessionKey.profileId.getStringValue(context, null) ?: ""
        // after is wrapped in Optional.Present even when null, so the first page sends an explicit
        // null cursor. The item limit falls back to DEFAULT_ITEM_LIMIT (30) when the config gives
        // no value.
        val response = graphQlClient().executeQuery(
            GetMyLibraryStripesQuery(
                profileId,
                Optional.Present(PAGE_SIZE),
                Optional.Present(after),
                Optional.Present(appConfig.miscellaneous?.getMaxItemsCollection() ?: DEFAULT_ITEM_LIMIT),
                Optional.Absent,
                false,
                ImageSizes.thumbnailHeight,
                ImageSizes.channelLogoWidth,
                ImageSizes.channelLogoHeight,
                Optional.Present(ImageFlavour.INVERTED)
            )
        )

        // A failure on any page, including one reached by recursion, throws out of every pending
        // loadModules call. Callers therefore get either all pages or an exception, never a
        // partial list.
        if (response.isFailure) {
            Log.d(TAG, "Error: " + response.error)
            response.error.errorCode.run {
                throw BackendException(this, response.error.errorMessage)
            }
        }

        // Only the first page has a null cursor, so the channel module is added once and sits
        // ahead of all folder modules.
        if (after == null) {
            // Add last played channel
            buildLastPlayedChannel(context)?.let {
                modules.add(it)
            }
        }

        val rootEdges = response.data?.myLibrary?.folders

        rootEdges?.edges?.let { edges ->
            var recordingModuleAdded = false
            for (edge in edges) {
                // Null edges or nodes are skipped without producing a module.
                val node = edge?.node ?: continue

                // Set when at least one item of the folder is not a movie.
                var isMixed = false
                val items = mutableListOf<VodItem>()
                // isMixed is set from the ContentItem2 before DetailMapper runs, so an item that
                // maps to no VodItem still counts. For items movie, episode, movie it turns true
                // at the second item and stays true. Items whose typename maps to null are dropped
                // without affecting it.
                node.firstItems?.edges?.forEach { pageItem ->
                    val content = pageItem?.node?.toContentByType() ?: return@forEach
                    if (!isMixed) {
                        isMixed = !content.isMovie
                    }
                    DetailMapper.vodItem(content)?.run(items::add)
                }

                val moduleData = DataSource(node.title, items)
                // Only the first RECORDINGS folder gets storage figures. A missing quota yields a
                // default RecordingStorage, and later RECORDINGS folders get none.
                if (!recordingModuleAdded && node.kind == ContentFolderKind.RECORDINGS) {
                    recordingModuleAdded = true
                    moduleData.recordingStorage = response.data?.recordingQuota?.let {
                        RecordingStorage(it.allowed, it.used)
                    } ?: RecordingStorage()
                }

                // Build model for module
                val viewAllConfig = CcModuleConfig(
                    id = node.id,
                    title = node.title,
                    variety = ModuleVariety.COLLECTION,
                    type = ModuleType.MIXED,
                    variant = ModuleVariant.A1
                )
                // A folder with no items leaves isMixed false and so becomes a MOVIES/A2 stripe.
                // Its only configured item is the VIEW_ALL card, whose action opens the COLLECTION
                // config above with the same id and title.
                val module = CcModuleConfig(
                    id = node.id,
                    title = node.title,
                    variety = ModuleVariety.STRIPE,
                    type = if (isMixed) ModuleType.MIXED else ModuleType.MOVIES,
                    variant = if (isMixed) ModuleVariant.A1 else ModuleVariant.A2,
                    items = arrayListOf(
                        CcModuleItem(
                            action = CcModuleItemAction(
                                type = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                moduleConfig = viewAllConfig
                            ),
                            title = "VIEW_ALL"
                        )
                    )
                )

                modules.add(ModuleState(ModuleData(module, moduleData)))
            }
        }

        // Each further page adds one level of recursion. Its modules are appended after this
        // page's, keeping the server's folder order.
        rootEdges?.pageInfo?.run {
            if (hasNextPage) {
                // Fetch next page data.
                modules.addAll(loadModules(context, endCursor))
            }
        }

        return modules
    }

    /**
     * Favorites are synced before the channel cache is read. The channel is the stored last played
     * id ("0" when none is stored), else the first entitled channel in the cache, else the cache
     * default. Its current broadcast is refreshed with entitlement flags. Null is returned when
     * there is no broadcast or the broadcast is marked new.
     */
    private fun buildLastPlayedChannel(context: Context): ModuleState? {

        //Load favorite channels.
        favoriteProxy().syncFavorites()

        // Get last played channel as first module.
        val lastPlayedId = SettingKey.lastPlayedTvChannel.getStringValue(context, "0")
        val lastPlayedChannel = tvCacheProxy().findChannel(lastPlayedId)
        val favoriteChannel = tvCacheProxy().getTvChannels().firstOrNull { it.isEntitledChannel() }
        val selectedChannel = lastPlayedChannel ?: favoriteChannel ?: tvCacheProxy().getDefaultChannel()

        // A channel without an id is looked up with an empty string.
        var currentProgram = tvCacheProxy().getCurrentBroadcast(selectedChannel.id ?: "")
        val eventId = currentProgram?.id
        if (eventId != null) {
            // Get entitlement properties for this event
            val result = graphQlClient().executeQuery(GetEventEntitlementPropertiesQuery(eventId))
            // On a failed entitlement query the broadcast read above is used as is; missing flags
            // are stored as false.
            if (!result.isFailure) {
                val catchup = result.data?.event?.entitlements?.catchupTV ?: false
                val restart = result.data?.event?.entitlements?.restartTV ?: false
                tvCacheProxy().setChannelAvailability(eventId, catchup, restart)
                // Reload the broadcast with the updated availability.
                currentProgram = tvCacheProxy().getCurrentBroadcast(selectedChannel.id ?: "")
            }
        }

        // The gallery has no id or title of its own and holds exactly one item, the current
        // broadcast.
        val config = CcModuleConfig(
            id = "",
            title = "",
            variety = ModuleVariety.GALLERY,
            type = ModuleType.SINGLE,
            variant = ModuleVariant.A1
        )

        return currentProgram
            ?.takeUnless { it.isNew }
            ?.let { DataSource("", arrayListOf(it)) }
            ?.let { ModuleState(ModuleData(config, it)) }
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneMyLibraryProxy::class.java)

        /**
         * PAGE_SIZE is sent with every stripes request. DEFAULT_ITEM_LIMIT is used only when the
         * config has no collection item maximum.
         */
        const val PAGE_SIZE = 1000
        const val DEFAULT_ITEM_LIMIT = 30
    }
}

/**
 * Returns null for banner, channel product and bundle typenames, for unknown typenames, and when
 * the fragment for the matched type is absent; loadModules drops such items.
 */
private fun GetMyLibraryStripesQuery.Node1.toContentByType(): ContentItem2? {
    return when (ContentType.fromRawValue(__typename)) {
        ContentType.VOD_ASSET -> {
            onVODAsset?.vodAssetToContent()
        }

        ContentType.VOD_PRODUCT -> {
            onVODProduct?.vodProductToContent()
        }

        ContentType.VOD_SERIES -> {
            onVODSeries?.vodSeriesToContent()
        }

        ContentType.VOD_FOLDER -> {
            onVODFolder?.vodFolderToContent()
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

/**
 * Timestamps come from .time on start and end, and duration is their difference. Start-over
 * windows arrive in seconds and default to 0, so 300 becomes 300000 ms. The subtitle carries the
 * channel logo URL. A ResumePoint is always created, with a null position when there is no
 * bookmark; a 90 s bookmark gives 90000 ms. catchupTV drives available, restartTV drives live, and
 * a missing catchup end gives expiryTime 0.
 */
private fun GetMyLibraryStripesQuery.OnEvent.eventToContent(): ContentItem2 {
    val start = start.time
    val end = end.time
    val beforeStartOverTVTimeSec = startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L
    val afterEndOverTVTimeSec = startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L
    val thumbnail = thumbnail
    val channel = channel
    val thumbnailUrl = thumbnail?.url
    val channelTitle = channel?.logo?.url
    val duration = end - start

    return ContentItem2(
        id = id,
        title = title,
        subtitle = channelTitle,
        imageUrl = thumbnailUrl,
        startTimestamp = start,
        endTimestamp = end,
        duration = duration,

        dataType = ContentType.EVENT,
        parentalRating = ParentalRating.createFromString(
            parentalRating.rank.toString(),
            parentalRating.adult,
        ),
        startOverTvBeforeMs = beforeStartOverTVTimeSec,
        startOverTvAfterMs = afterEndOverTVTimeSec,
        brandId = channel?.id,
        playbackInfo = ResumePoint(
            positionMs = personalEventInfo?.bookmark?.position?.toLong()
                ?.let { pos -> TimeUnit.SECONDS.toMillis(pos) }
        ),
        available = entitlements?.catchupTV ?: false,
        expiryTime = entitlements?.catchupTVAvailableUntil?.time ?: 0L,
        live = entitlements?.restartTV ?: false,
        favorite = personalEventInfo?.favourited ?: false,
        // The status of the first recording decides the task state
        recordingStatus = personalEventInfo?.recordings?.takeIf { it.isNotEmpty() }?.let {
            (it.firstOrNull())?.onNetworkRecording?.status.let { StatusMapper.mapStatus(it) }
        } ?: TaskState.UNKNOWN,
    )
}


/**
 * Times, title, thumbnail and start-over windows come from the recorded event, while the logo and
 * brand id come from the channel. Unlike events, playbackInfo stays null when there is no
 * bookmark.
 */
fun GetMyLibraryStripesQuery.OnNetworkRecording.networkRecordingToContent(): ContentItem2 {
    val start = event.start.time
    val end = event.end.time
    val duration = end - start
    return ContentItem2(
        id = id,
        title = event.title,
        subtitle = channel?.logo?.url,
        imageUrl = event.thumbnail?.url,
        dataType = ContentType.NETWORK_RECORDING,
        startTimestamp = start,
        endTimestamp = end,
        duration = duration,
        startOverTvBeforeMs = event.startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L,
        startOverTvAfterMs = event.startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L,
        brandId = channel?.id,
        playbackInfo = personalRecordingInfo.bookmark?.let {
            ResumePoint(positionMs = it.position.toLong().let { pos -> TimeUnit.SECONDS.toMillis(pos) })
        },
        parentalRating = ParentalRating.createFromString(
            event.parentalRating.rank.toString(),
            event.parentalRating.adult,
        ),
        recordingStatus = StatusMapper.mapStatus(status),
        favorite = personalRecordingInfo.favourited,
    )
}

/**
 * ContentKind.valueOf throws IllegalArgumentException when the GraphQL kind name has no constant
 * of the same name in ContentKind. The description field takes the series subtitle.
 */
private fun GetMyLibraryStripesQuery.OnSeries.seriesToContent(): ContentItem2 {

    return ContentItem2(
        id = id,
        description = subtitle,
        title = title,
        dataType = ContentType.SERIES,
        contentKind = ContentKind.valueOf(content.kind.name),
        subtitle = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
        episodeCount = episodeCount
    )
}

/**
 * Durations and bookmarks arrive in seconds, so 5400 becomes 5400000 ms. Without episode info the
 * episode number is 0 and the season is null. externalId and series both come from the series
 * info. genres is a one-element list, or null when there is no genre.
 */
fun GetMyLibraryStripesQuery.OnVODAsset.vodAssetToContent(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        // Assets without episode info are movies
        dataType = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        content = if (metadata.episodeInfo == null) TvContentType.Movie else TvContentType.Default,
        duration = TimeUnit.SECONDS.toMillis(duration.toLong()),
        imageUrl = thumbnail?.url,
        description = metadata.fullDescription,
        externalId = metadata.seriesInfo?.id,
        genres = metadata.genre?.title?.let { listOf(it) },
        releaseYear = metadata.year?.toLong(),
        series = metadata.seriesInfo?.let {
            AssetSeasonInfo(
                seriesId = it.id, seriesTitle = it.title,
            )
        },
        episodeNumber = metadata.episodeInfo?.number ?: 0,
        seasonNumber = metadata.episodeInfo?.season,
        subtitle = metadata.episodeInfo?.title,
        parentalRating = ParentalRating.createFromString(
            parentalRating.rank.toString(),
            parentalRating.adult,
        ),
        entitlement = vodAssetEntitlements.toVodEntitlement(),
        favorite = personalInfo?.favourited ?: false,
        playbackInfo = personalInfo?.bookmark?.let { bookmark ->
            ResumePoint(
                positionMs = bookmark.position.toLong().let { pos -> TimeUnit.SECONDS.toMillis(pos) }
            )
        },
    )
}

/**
 * Only identity, image and rating are mapped; every other field keeps its ContentItem2 default.
 */
private fun GetMyLibraryStripesQuery.OnVODFolder.vodFolderToContent(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        imageUrl = thumbnail?.url,
        dataType = ContentType.VOD_FOLDER,
        parentalRating = ParentalRating.createFromString(
            parentalRating.rank.toString(),
            parentalRating.adult,
        ),
    )
}

/**
 * The product rating is optional, so both arguments to createFromString may be null.
 */
fun GetMyLibraryStripesQuery.OnVODProduct.vodProductToContent(): ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        dataType = ContentType.VOD_PRODUCT,
        favorite = personalInfo?.favourited ?: false,
        imageUrl = thumbnail?.url,
        parentalRating = ParentalRating.createFromString(
            productParentalRating?.rank?.toString(),
            productParentalRating?.adult
        ),
    )
}

/**
 * Each non-null season info becomes a ContentCredit with its number and episode count, stored in
 * the channels field. Null entries are skipped, and absent infos give an empty list.
 */
fun GetMyLibraryStripesQuery.OnVODSeries.vodSeriesToContent(): ContentItem2 {
    val credits = mutableListOf<ContentCredit>()
    seasonInfos?.forEach { season ->
        season?.let {
            credits.add(
                ContentCredit(
                    seasonNumber = it.number,
                    episodeCount = it.episodeCount,
                )
            )
        }
    }
    return ContentItem2(
        id = id,
        title = title,
        dataType = ContentType.VOD_SERIES,
        imageUrl = thumbnail?.url,
        episodeCount = episodeCount,
        parentalRating = ParentalRating.createFromString(
            parentalRating.rank.toString(),
            parentalRating.adult,
        ),
        channels = credits,
    )
}

/**
 * Only the first entitlement item counts. No items gives a default AOneVodEntitlement, and a null
 * first item gives playback false with no end time.
 */
fun GetMyLibraryStripesQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    return if (items.isEmpty()) AOneVodEntitlement() else AOneVodEntitlement(
        playback = items[0]?.playback ?: false,
        playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time
    )
}
