package tv.caldelio.threeready.data.aone.home

import catalog.ContentKind
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import app.vod.SeriesInfo
import app.vod.GetHomeStripesQuery
import app.recording.StatusMapper
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns null for unsupported or incomplete nodes; see convertByType.
 */
fun GetHomeStripesQuery.Node1.toContentItem() : ContentItem2? {
    return convertByType()
}

/**
 * The __typename picks which fragment to read. An unknown type, or a known type whose fragment is
 * null, yields null, so callers must drop nulls.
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
 * Start-over windows arrive in seconds and become milliseconds, e.g. 300 becomes 300000, and
 * missing values become 0. A ResumePoint is always created, even when the bookmark position is
 * null; the position is also converted, e.g. 90 s becomes 90000 ms.
 */
private fun GetHomeStripesQuery.OnEvent.fromEvent() : ContentItem2 {
    return ContentItem2(
        uuid = id,
        title = title,
        startTimestamp = start.time,
        endTimestamp = end.time,
        startOverTVAfterTimeMillis = (startOverTVAfterTime)?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        startOverTVBeforeTimeMillis = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        parentalRating = ParentalRating.createFromString(parentalRating.contentRating, parentalRating.adult),
        channelLogoUrl = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        resume = ResumePoint(
            watchPosition = personalEventInfo?.bookmark?.position?.let { TimeUnit.SECONDS.toMillis(it) }
        ),
        type = ContentType.EVENT,
        channelId = channel?.id,
        catchupAvailable = entitlements?.catchupTV ?: false,
        catchupAvailableUntil = (entitlements?.catchupTVAvailableUntil?.time) ?: 0,
        restartTvAvailable = entitlements?.restartTV ?: false,
        favourited = personalEventInfo?.favourited ?: false,
        // State of the first recording of the event, unknown when it has none
        recordingState = if (!personalEventInfo?.recordings.isNullOrEmpty())
            StatusMapper.mapStatus(personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status)
        else TaskState.UNKNOWN,
        durationMillis = (end.time - start.time)
    )
}

/**
 * Unlike events, resume stays null when there is no bookmark. Favourited and the bookmark come
 * from personalRecordingInfo, which is read without a null check.
 */
fun GetHomeStripesQuery.OnNetworkRecording.fromNetworkRecording() : ContentItem2 {
    return ContentItem2(
        uuid = id,
        title = event.title,
        startTimestamp= (event.start.time) ,
        endTimestamp = (event.end.time),
        startOverTVAfterTimeMillis = (event.startOverTVAfterTime)?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        startOverTVBeforeTimeMillis = (event.startOverTVBeforeTime)?.toLong()?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: 0,
        imageUrl = event.thumbnail?.url,
        channelLogoUrl = channel?.logo?.url,
        favourited = personalRecordingInfo.favourited,
        recordingState = StatusMapper.mapStatus(status),
        channelId = channel?.id,
        resume = (personalRecordingInfo.bookmark)?.let {
            ResumePoint(
                watchPosition = TimeUnit.SECONDS.toMillis(it.position)
            )
        },
        parentalRating = ParentalRating.createFromString(event.parentalRating.contentRating, event.parentalRating.adult),
        durationMillis = event.end.time - event.start.time,
        type = ContentType.NETWORK_RECORDING
    )
}

/**
 * ContentKind.valueOf throws IllegalArgumentException when content.kind has a name with no
 * matching ContentKind constant.
 */
private fun GetHomeStripesQuery.OnSeries.fromSeries() : ContentItem2 {
    return ContentItem2(
        uuid = id,
        title = title,
        channelLogoUrl = channel?.logo?.url,
        imageUrl = thumbnail?.url,
        type = ContentType.SERIES,
        seasonCount = episodeCount,
        subtitle = subtitle,
        kind = ContentKind.valueOf(content.kind.name),
        parentalRating = ParentalRating.createFromString(parentalRating.contentRating, parentalRating.adult),
    )
}

/**
 * Whether episodeInfo is present decides both fields below: without it the asset is a Movie of
 * type VOD_ASSET, with it a Default program of type VOD_EPISODE.
 */
fun GetHomeStripesQuery.OnVODAsset.fromVodAsset() : ContentItem2 {
    return ContentItem2(
        uuid = id,
        title = title,
        series = metadata.series?.let {
            SeriesInfo(
                seasonNumber = it.seasonNumber
            )
        },
        description = metadata.description,
        episodeNumber = metadata.episodeInfo?.number,
        seasonNumber = metadata.episodeInfo?.season,
        genres = metadata.genre?.title?.let { listOf(it) },
        durationMillis = TimeUnit.SECONDS.toMillis(duration),
        availabilityTimestamp = metadata.releaseDate?.toString(),
        programType = if(metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        tag = metadata.episodeInfo?.title,
        resume = personalInfo?.bookmark?.let {
            ResumePoint(
                watchPosition = TimeUnit.SECONDS.toMillis(it.position)
            )
        },
        parentalRating = ParentalRating.createFromString(parentalRating.contentRating, parentalRating.adult),
        favourited = personalInfo?.favourited ?: false,
        vodAssetEntitlements = vodAssetEntitlements.toVodEntitlement(),
        imageUrl = thumbnail?.url,
        parentId = metadata.series?.id,
        type = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE
    )
}

private fun GetHomeStripesQuery.OnVODFolder.fromVodFolder() : ContentItem2 {
    return ContentItem2(
        uuid = id,
        title = title,
        parentalRating = ParentalRating.createFromString(parentalRating.contentRating, parentalRating.adult),
        imageUrl = thumbnail?.url,
        type = ContentType.VOD_FOLDER,
    )
}

/**
 * The rating is built from productParentalRating's rank rather than contentRating, and both rank
 * and adult may be null here.
 */
fun GetHomeStripesQuery.OnVODProduct.fromVodProduct() : ContentItem2 {
return ContentItem2(
   uuid = id,
   title = title,
   imageUrl = thumbnail?.url,
   type = ContentType.VOD_PRODUCT,
   parentalRating = ParentalRating.createFromString(productParentalRating?.rank, productParentalRating?.adult),
   favourited = personalInfo?.favourited ?: false
)
}

/**
 * A null seasonInfos list gives an empty seasons list, and null season entries are skipped rather
 * than mapped.
 */
fun GetHomeStripesQuery.OnVODSeries.fromVodSeries() : ContentItem2 {
    return ContentItem2(
        uuid = id,
        title = title,
        seasonCount = episodeCount,
        seasons = seasonInfos.orEmpty().mapNotNull {
            it?.let { season ->
                ContentCredit(
                    episodeCount =  season.episodeCount,
                    seasonNumber = season.number
                )
            }
        },
        imageUrl = thumbnail?.url,
        type = ContentType.VOD_SERIES,
        parentalRating = ParentalRating.createFromString(parentalRating.contentRating, parentalRating.adult),
    )
}

/**
 * Only the first entitlement item is read. An empty list gives a default AOneVodEntitlement, and a
 * null first item gives canPlay false with no end time.
 */
fun GetHomeStripesQuery.VodAssetEntitlements.toVodEntitlement() : VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }
    return AOneVodEntitlement(
        canPlay = items[0]?.playback ?: false,
        playbackAvailableUntil = items[0]?.playbackAvailableUntil?.time
    )
}
