/*
 * Builds the home page module list from the backend. getHomeModules starts fetchHomeModules, which
 * on the first page places a module for the last played channel's current broadcast in front. It
 * then runs GetHomeStripesQuery and turns each returned folder into a stripe module. Stripe items
 * are mapped from the query's typed node variants through toContentItem and DetailMapper.vodItem,
 * and each stripe carries a view-all card pointing at a collection config with the same id.
 * Further pages are fetched by recursion on the page cursor and appended in order, and a failed
 * query throws BackendException.
 */
package tv.caldelio.threeready.data.aone.home

import aone.factory.DetailMapper
import android.content.Context
import android.util.Log
import favorites.FavoriteProxy
import app.graphql.types.ImageFlavour
import home.HomeProxy
import text.ImageSizes
import app.vod.GetEventEntitlementPropertiesQuery
import app.vod.GetHomeStripesQuery
import com.apollographql.apollo3.api.Optional
import config.ModuleState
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
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction
import catalog.ContentKind
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import content.AssetSeasonInfo
import app.recording.StatusMapper
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType as ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Proxy which adds support for the home page modules.
 */
class AOneHomeProxy : HomeProxy {

    /**
     * Resolved once, at construction. The GraphQL client wrapper, favourite proxy and TV cache
     * proxy are instead looked up from Components on every use.
     */
    private val appConfig = Components.get(AppConfig::class.java)

    private fun getGraphQlClientWrapper() : AOneGraphQlClientWrapper {
        return Components.get(AOneGraphQlClientWrapper::class.java)
    }

    private fun getFavoriteProxy() : FavoriteProxy {
        return Components.get(FavoriteProxy::class.java)
    }

    /**
     * Picks a channel, reads its current broadcast, refreshes that broadcast's catch-up and
     * restart flags from the backend, then wraps the broadcast in a single-item gallery module.
     * Returns null when there is no broadcast or the broadcast isNoInfo.
     */
    private fun createLastPlayedChannelModule(context: Context) : ModuleState? {
        // Runs before the lookup so the favourite fallback reads isEntitledChannel after the sync.
        getFavoriteProxy().syncFavorites()
        val tvCacheProxy = getTvCacheProxy()

        // The stored last played channel id, or "0" when none is stored.
        val channelId = SettingKey.lastPlayedTvChannel.getStringValue(context, "0")
        // Holds a channel, not an id: the first channel in getTvChannels order whose
        // isEntitledChannel is true, or null.
        val fistFavouriteChannelId = tvCacheProxy.getTvChannels().firstOrNull { it.isEntitledChannel() }
        // Fallback order is the stored channel, then the first entitled channel, then
        // getDefaultChannel. Example: a stored id unknown to the cache and no entitled channel
        // give the default channel.
        val channel = tvCacheProxy.findChannel(channelId) ?: fistFavouriteChannelId ?: tvCacheProxy.getDefaultChannel()

        // A channel without an id is looked up with an empty string.
        var broadcast = tvCacheProxy.getCurrentBroadcast(channel.id ?: "")

        // The entitlement query runs only when the broadcast has an id. That broadcast id, not the
        // channel id, is what goes to setChannelAvailability.
        broadcast?.id?.let {
            val eventEntitlementsQueryResponse =
                getGraphQlClientWrapper().executeQuery(GetEventEntitlementPropertiesQuery(it))

            // On failure the cache is left unchanged and the broadcast from the first read is
            // kept. No exception is thrown here, unlike in fetchHomeModules.
            if (!eventEntitlementsQueryResponse.isFailure) {
                // A missing event or entitlements block sets both catch-up and restart to false.
                val properties =
                    eventEntitlementsQueryResponse.data?.event?.entitlements

                // Update catchup and restart information
                tvCacheProxy.setChannelAvailability(it,
                    properties?.catchupTV ?: false,
                    properties?.restartTV ?: false)

                // Update broadcast with information from event entitlements query
                broadcast = tvCacheProxy.getCurrentBroadcast(channel.id ?: "")
            }
        }

        // Empty id and title, since this module has no folder behind it and holds only the
        // broadcast.
        var config = CcModuleConfig("",
            "",
            ModuleVariety.GALLERY,
            null,
            ModuleType.SINGLE,
            ModuleVariant.A1)

        // The DataSource has an empty title and exactly one item.
        return broadcast
            ?.takeUnless { it.isNoInfo }
            ?.let { DataSource("", arrayListOf(it)) }
            ?.let { ModuleData(config, it) }
            ?.let { ModuleState(it) }
    }

    /**
     * A null endCursor marks the first page. Each page with hasNextPage triggers one recursive
     * call with that page's cursor, and the modules it returns are appended after this page's.
     */
    private fun fetchHomeModules(context: Context, endCursor: String? = null) : List<ModuleState> {
        val modules = mutableListOf<ModuleState>()

        // Only the first page adds the last played module, so it appears once and first.
        if (endCursor == null) {
            createLastPlayedChannelModule(context)
                ?.also { modules.add(it) }
        }

        // Folders are requested PAGE_SIZE at a time. Items per folder are limited by the
        // configured maximum or DEFAULT_ITEM_LIMIT, and itemsAfterCursor is absent, so only each
        // folder's first batch of items is loaded. The first page sends the folder cursor as a
        // present null value rather than Optional.Absent, and a missing profile id is sent as an
        // empty string.
        val response =
            getGraphQlClientWrapper()
            .executeQuery(
                GetHomeStripesQuery(
                    profileId = SessionKey.profileId.getStringValue(context, null) ?: "",
                    firstFolders = PAGE_SIZE,
                    foldersAfterCursor = Optional.present(endCursor),
                    firstItems = appConfig.miscellaneous?.getMaxItemsCollection() ?: DEFAULT_ITEM_LIMIT,
                    itemsAfterCursor = Optional.Absent,
                    thumbnailHeight = ImageSizes.thumbnailHeight,
                    channelLogoWidth = ImageSizes.channelLogoWidth,
                    channelLogoHeight = ImageSizes.channelLogoHeight,
                    channelLogoFlavour = ImageFlavour.INVERTED
                )
            )

        // Throwing discards every module collected so far, including the last played one. A
        // failure on a later page propagates through all earlier recursive calls, so the whole
        // call fails.
        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        // Without data, home rows or folders, the result holds at most the last played module.
        response.data?.homeRows?.folders?.apply {
            // Append the modules received in the payload.
            edges?.forEach { edge ->
                edge?.node?.apply {
                    // Set when any mapped item has isMovie false; items that toContentItem cannot
                    // map are dropped before this check. Example: two movies and one episode give
                    // MIXED and A1, while only movies, or no items at all, give MOVIES and A2.
                    var containsSeries = false
                    // Null item edges give an empty item list rather than skipping the folder.
                    val data = DataSource(
                        title,
                        firstItems?.edges?.mapNotNull { itemEdge ->
                            itemEdge?.node?.toContentItem()?.also { item ->
                                if (!containsSeries) containsSeries = !item.isMovie
                            }?.let { item ->
                                DetailMapper.vodItem(item)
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
                            moduleConfig = viewAllModule
                        ),
                        title = "VIEW_ALL"
                    )

                    // The view-all card is the stripe's only config item. Its collection config
                    // always uses ModuleType.MIXED, whatever containsSeries is.
                    val config = CcModuleConfig(
                        id,
                        title,
                        ModuleVariety.STRIPE,
                        null,
                        if (containsSeries) ModuleType.MIXED else ModuleType.MOVIES,
                        if (containsSeries) ModuleVariant.A1 else ModuleVariant.A2,
                        items = arrayListOf(viewAllItem)
                    )

                    modules.add(ModuleState(ModuleData(config, data)))
                }
            }

            // Fetch the next page if it exists.
            pageInfo?.apply {
                // Recursion depth grows by one stack frame per page.
                if (hasNextPage) {
                    // Inside pageInfo's apply block, this.endCursor is the page's cursor, not the
                    // endCursor parameter.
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
        // Returns only after every page query has completed, since executeQuery returns the
        // response directly.
        return fetchHomeModules(context)
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneHomeProxy::class.java)

        /**
         * Number of folders requested per page.
         */
        const val PAGE_SIZE = 1000

        /**
         * Items per folder when AppConfig gives no maximum.
         */
        const val DEFAULT_ITEM_LIMIT = 30
    }
}

fun GetHomeStripesQuery.Node1.toContentItem() : ContentItem2? {
    return convertByType()
}

/**
 * Parses __typename with ContentType.fromRawValue and calls the converter for the matching
 * fragment. Returns null when the type has no case here, including VOD_EPISODE, or when its
 * fragment is null, and callers drop such items.
 */
private fun GetHomeStripesQuery.Node1.convertByType() : ContentItem2? {
    return when(ContentType.fromRawValue(__typename)){
        ContentType.EVENT -> {
            if (onEvent != null) onEvent.fromEvent() else null
        }
        ContentType.VOD_FOLDER -> {
            if (onVODFolder != null) onVODFolder.fromVodFolder() else null
        }
        ContentType.NETWORK_RECORDING -> {
            if (onNetworkRecording != null) onNetworkRecording.fromNetworkRecording() else null
        }
        ContentType.SERIES -> {
            if (onSeries != null) onSeries.fromSeries() else null
        }

        ContentType.VOD_ASSET -> {
            if (onVODAsset != null) onVODAsset.fromVodAsset() else null
        }
        ContentType.VOD_SERIES -> {
            if (onVODSeries != null) onVODSeries.fromVodSeries() else null
        }
        ContentType.VOD_PRODUCT -> {
            if (onVODProduct != null) onVODProduct.fromVodProduct() else null
        }
        else -> null
    }
}

/**
 * Start-over offsets and bookmark positions are converted from seconds to milliseconds, so
 * startOverTVAfterTime 120 becomes 120000, and missing offsets become 0. The ResumePoint is always
 * created, with a null position when there is no bookmark. available mirrors catchupTV and live
 * mirrors restartTV. expiryTime is 0 when there is no catch-up end, and duration is end.time minus
 * start.time.
 */
private fun GetHomeStripesQuery.OnEvent.fromEvent() : ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        startTimestamp = start.time,
        endTimestamp = end.time,
        startOverTvAfterMs = (startOverTVAfterTime)?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        startOverTvBeforeMs = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
        posterUrl = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        playbackInfo = ResumePoint(
            positionMs = personalEventInfo?.bookmark?.position?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
        ),
        dataType = ContentType.EVENT,
        brandId = channel?.id,
        available = entitlements?.catchupTV ?: false,
        expiryTime = (entitlements?.catchupTVAvailableUntil?.time) ?: 0,
        live = entitlements?.restartTV ?: false,
        favorite = personalEventInfo?.favourited ?: false,
        // State of the first recording of the event, unknown when it has none
        recordingStatus = if (!personalEventInfo?.recordings.isNullOrEmpty())
            StatusMapper.mapStatus(personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status)
        else TaskState.UNKNOWN,
        duration = (end.time - start.time)
    )
}

/**
 * Title, times, thumbnail and rating come from the recorded event, while channel, status and
 * personal data come from the recording. Unlike fromEvent, playbackInfo is null when there is no
 * bookmark.
 */
fun GetHomeStripesQuery.OnNetworkRecording.fromNetworkRecording() : ContentItem2 {
    return ContentItem2(
        id = id,
        title = event.title,
        startTimestamp= (event.start.time) ,
        endTimestamp = (event.end.time),
        startOverTvAfterMs = (event.startOverTVAfterTime)?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        startOverTvBeforeMs = (event.startOverTVBeforeTime)?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        imageUrl = event.thumbnail?.url,
        posterUrl = channel?.logo?.url,
        favorite = personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(status),
        brandId = channel?.id,
        playbackInfo = (personalRecordingInfo.bookmark)?.let {
            ResumePoint(
                positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong())
            )
        },
        parentalRating = ParentalRating.createFromString(event.parentalRating.rank.toString(), event.parentalRating.adult),
        duration = event.end.time - event.start.time,
        dataType = ContentType.NETWORK_RECORDING
    )
}

/**
 * contentKind is matched by constant name. valueOf throws IllegalArgumentException when
 * ContentKind has no constant with the server kind's name, and that exception leaves
 * fetchHomeModules.
 */
private fun GetHomeStripesQuery.OnSeries.fromSeries() : ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        posterUrl = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        dataType = ContentType.SERIES,
        episodeCount = episodeCount,
        subtitle = subtitle,
        contentKind = ContentKind.valueOf(content.kind.name),
        parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
    )
}

/**
 * An asset without episodeInfo becomes ProgramType.Movie and VOD_ASSET. With episodeInfo it
 * becomes ProgramType.Default and VOD_EPISODE, with episode number 0 when absent. Duration is
 * converted from seconds, so 5400 becomes 5400000 ms.
 */
fun GetHomeStripesQuery.OnVODAsset.fromVodAsset() : ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        series = metadata.seriesInfo?.let {
            AssetSeasonInfo(
                seriesId = it.id, seriesTitle = it.title
            )
        },
        description = metadata.fullDescription,
        episodeNumber = metadata.episodeInfo?.number ?: 0,
        seasonNumber = metadata.episodeInfo?.season,
        genres = metadata.genre?.title?.let { listOf(it) },
        duration = TimeUnit.SECONDS.toMillis(duration.toLong()),
        releaseYear = metadata.year?.toLong(),
        content = if(metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        subtitle = metadata.episodeInfo?.title,
        playbackInfo = personalInfo?.bookmark?.let {
            ResumePoint(
                positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong())
            )
        },
        parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
        favorite = personalInfo?.favourited ?: false,
        entitlement = vodAssetEntitlements.toVodEntitlement(),
        imageUrl = thumbnail?.url,
        seriesId = metadata.seriesInfo?.id,
        dataType = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE
    )
}

/**
 * Sets only id, title, rating, thumbnail and type; every other field keeps ContentItem2's
 * defaults.
 */
private fun GetHomeStripesQuery.OnVODFolder.fromVodFolder() : ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
        imageUrl = thumbnail?.url,
        dataType = ContentType.VOD_FOLDER,
    )
}

/**
 * The product rating may be absent, in which case a null rank and adult flag are passed to
 * createFromString as they are.
 */
fun GetHomeStripesQuery.OnVODProduct.fromVodProduct() : ContentItem2 {
return ContentItem2(
   id = id,
   title = title,
   imageUrl = thumbnail?.url,
   dataType = ContentType.VOD_PRODUCT,
   parentalRating = ParentalRating.createFromString(productParentalRating?.rank?.toString(), productParentalRating?.adult),
   favorite = personalInfo?.favourited ?: false
)
}

fun GetHomeStripesQuery.OnVODSeries.fromVodSeries() : ContentItem2 {
    return ContentItem2(
        id = id,
        title = title,
        episodeCount = episodeCount,
        channels = seasonInfos.orEmpty().mapNotNull {
            // Each non-null season entry becomes a ContentCredit with its episode count and
            // number, stored in channels. A null seasonInfos list gives an empty one.
            it?.let { season ->
                ContentCredit(
                    episodeCount =  season.episodeCount,
                    seasonNumber = season.number
                )
            }
        },
        imageUrl = thumbnail?.url,
        dataType = ContentType.VOD_SERIES,
        parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
    )
}

/**
 * Only the first entitlement item is read. An empty list gives a default AOneVodEntitlement, and a
 * null first item gives playback false and no end time.
 */
fun GetHomeStripesQuery.VodAssetEntitlements.toVodEntitlement() : VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }
    return AOneVodEntitlement(
        playback = items[0]?.playback ?: false,
        playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time
    )
}
