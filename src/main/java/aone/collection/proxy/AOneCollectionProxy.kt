/*
 * Turns the nodes of a collection query into ContentItem2 values. toAsset hands each node to
 * mapByType, which picks one mapper from the node's __typename. Every mapper fills id, title,
 * parental rating and thumbnail. Each then adds the fields its kind carries, such as timing,
 * bookmarks, recording status, season data or entitlement. Durations and bookmark positions given
 * in seconds are turned into milliseconds.
 */
package aone.collection.proxy

import app.recording.StatusMapper
import app.vod.GetCollectionDataByIdQuery
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.AssetSeasonInfo
import content.ResumePoint
import catalog.ContentKind
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The result is nullable because a node whose kind is not mapped comes back as null.
 */
fun GetCollectionDataByIdQuery.Node.toAsset(): ContentItem2? {
    return mapByType(this)
}

private fun mapByType(node: GetCollectionDataByIdQuery.Node): ContentItem2? {
    val type = ContentType.fromRawValue(node.__typename)

    // The typename only picks which fragment to read. If that fragment is null, the result is null
    // even for a matching type.
    return when (type) {
        ContentType.VOD_ASSET -> node.onVODAsset?.mapVodAsset()
        ContentType.VOD_PRODUCT -> node.onVODProduct?.mapVodProduct()
        ContentType.VOD_SERIES -> node.onVODSeries?.mapVodSeries()
        ContentType.VOD_FOLDER -> node.onVODFolder?.mapVodFolder()
        ContentType.EVENT ->node.onEvent?.mapEvent()
        ContentType.NETWORK_RECORDING -> node.onNetworkRecording?.mapNetworkRecording()
        ContentType.SERIES -> node.onSeries?.mapSeries()

        else -> null
    }
}


/**
 * Start-over windows arrive in seconds and become milliseconds, so 300 gives 300000. A missing
 * value gives 0. Duration is the difference between the end and start timestamps.
 */
private fun GetCollectionDataByIdQuery.OnEvent.mapEvent() = ContentItem2(
    id = id,
    title = title,

    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult,
    ),
    startTimestamp = start.time,
    endTimestamp = end.time,
    imageUrl = thumbnail?.url,
    posterUrl = channel?.logo?.url,
    startOverTvAfterMs = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
    startOverTvBeforeMs = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,

    dataType = ContentType.EVENT,
    // The resume point is always set; its position stays null without a bookmark.
    playbackInfo = ResumePoint(
        positionMs = personalEventInfo?.bookmark?.let { TimeUnit.SECONDS.toMillis(it.position.toLong()) },
    ),
    available = entitlements?.catchupTV ?: false,
    expiryTime = entitlements?.catchupTVAvailableUntil?.time ?: 0L,
    live = entitlements?.restartTV ?: false,
    favorite = personalEventInfo?.favourited ?: false,
    // The status comes from the first recording of the event, if any.
    recordingStatus = if (personalEventInfo?.recordings
            ?.isNotEmpty() == true
    ) {
        // The non-empty check above makes firstOrNull return the first recording. If that entry
        // has no network recording part, mapStatus is called with null.
        StatusMapper.mapStatus(personalEventInfo.recordings.firstOrNull()?.onNetworkRecording?.status)
    } else TaskState.UNKNOWN,
    duration = this.end.time - this.start.time,
)

/**
 * Unlike events, playbackInfo stays null when there is no bookmark. A bookmark at 90 seconds
 * becomes 90000 ms. Title, rating, times and artwork come from the recorded event, while poster
 * and brand come from the channel.
 */
fun GetCollectionDataByIdQuery.OnNetworkRecording.mapNetworkRecording() = ContentItem2(
    id = id,
    title = event.title,

    parentalRating = ParentalRating.createFromString(
        event.parentalRating.rank.toString(),
        event.parentalRating.adult,
    ),
    startTimestamp = event.start.time,
    endTimestamp = event.end.time,
    imageUrl = event.thumbnail?.url,
    startOverTvAfterMs = event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
    startOverTvBeforeMs = event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,

    dataType = ContentType.NETWORK_RECORDING,
    playbackInfo = personalRecordingInfo.bookmark?.let {
        ResumePoint(
            positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()),
        )
    },
    recordingStatus = status.let { StatusMapper.mapStatus(it) },
    posterUrl = channel?.logo?.url,
    brandId = channel?.id,
    favorite = personalRecordingInfo.favourited,
    duration = event.end.time - event.start.time,
)

/**
 * ContentKind.valueOf matches by constant name and throws IllegalArgumentException if the query's
 * kind has no constant of the same name.
 */
private fun GetCollectionDataByIdQuery.OnSeries.mapSeries() = ContentItem2(
    id = id,
    title = title,

    parentalRating = parentalRating.let {
        ParentalRating.createFromString(
            it.rank.toString(),
            it.adult,
        )
    },

    dataType = ContentType.SERIES,
    posterUrl = channel?.logo?.url,
    imageUrl = thumbnail?.url,
    episodeCount = this.episodeCount,
    description = this.subtitle,
    contentKind = ContentKind.valueOf(this.content.kind.name),
)


/**
 * Without episode info the season number stays null but the episode number falls back to 0. At
 * most one genre is kept. A duration of 2700 seconds becomes 2700000 ms.
 */
fun GetCollectionDataByIdQuery.OnVODAsset.mapVodAsset() = ContentItem2(
    id = id,
    title = title,

    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult,
    ),

    imageUrl = thumbnail?.url,

    description = metadata.fullDescription,
    seasonNumber = metadata.episodeInfo?.season,
    episodeNumber = metadata.episodeInfo?.number ?: 0,
    seriesId = metadata.seriesInfo?.id,
    genres = metadata.genre?.title?.let { listOf(it) },
    duration = TimeUnit.SECONDS.toMillis(this.duration.toLong()),
    releaseYear = metadata.year?.toLong(),
    // Assets without episode info are treated as movies.
    content = when(metadata.episodeInfo) {
        null -> tv.caldelio.threeready.api.tv.ContentType.Movie
        else -> tv.caldelio.threeready.api.tv.ContentType.Default

    },
    subtitle = metadata.episodeInfo?.title,

    playbackInfo = personalInfo?.bookmark?.let {
        ResumePoint(
            positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()),
        )
    },
    dataType = when(metadata.episodeInfo) {
        null -> ContentType.VOD_ASSET
        else -> ContentType.VOD_EPISODE
    },
    series = metadata.seriesInfo?.let {
        AssetSeasonInfo(
            seriesTitle = it.title,
        )
    },

    entitlement = this.vodAssetEntitlements.toEntitlement(),
    favorite = personalInfo?.favourited ?: false,
)

/**
 * The product rating is optional, so its rank and adult flag reach createFromString as possibly
 * null values. No timing or playback data is filled.
 */
fun GetCollectionDataByIdQuery.OnVODProduct.mapVodProduct() = ContentItem2(
    id = id,
    title = title,

    parentalRating = ParentalRating.createFromString(
        productParentalRating?.rank?.toString(),
        productParentalRating?.adult,
    ),

    imageUrl = thumbnail?.url,
    dataType = ContentType.VOD_PRODUCT,
    favorite = personalInfo?.favourited ?: false,
)

fun GetCollectionDataByIdQuery.OnVODSeries.mapVodSeries() = ContentItem2(
    id = id,
    title = title,

    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult,
    ),

    imageUrl = thumbnail?.url,
    dataType = ContentType.VOD_SERIES,
    episodeCount = episodeCount,
    channels = seasonInfos?.mapNotNull { season ->
            season?.let {
                // Each season becomes a ContentCredit holding its episode count and number. Null
                // season entries are skipped, and a missing season list gives an empty list.
                ContentCredit(
                    episodeCount = it.episodeCount,
                    seasonNumber = it.number,
                )
            }
        } ?: emptyList()
)

/**
 * A folder carries only the base identity, rating and thumbnail fields.
 */
private fun GetCollectionDataByIdQuery.OnVODFolder.mapVodFolder() = ContentItem2(
    id = id,
    title = title,

    parentalRating = ParentalRating.createFromString(
        parentalRating.rank.toString(),
        parentalRating.adult,
    ),

    imageUrl = thumbnail?.url,
    dataType = ContentType.VOD_FOLDER,
)

// Only the first entitlement item is taken into account.
fun GetCollectionDataByIdQuery.VodAssetEntitlements.toEntitlement(): VodEntitlement = when (items.isEmpty()) {
    // With no entitlement items, the entitlement is built with its default values.
    true -> AOneVodEntitlement()
    else -> {
        // A null first item gives playback false and a null availability time.
        AOneVodEntitlement(
            playback = items[0]?.playback ?: false,
            playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time
        )
    }
}
