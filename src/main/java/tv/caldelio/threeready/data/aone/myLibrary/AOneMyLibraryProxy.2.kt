package tv.caldelio.threeready.data.aone.myLibrary

import app.vod.GetMyLibraryStripesQuery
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
