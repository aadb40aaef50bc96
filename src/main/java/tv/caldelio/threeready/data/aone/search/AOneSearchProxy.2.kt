package tv.caldelio.threeready.data.aone.search

import catalog.ContentKind
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem
import content.ContentType
import content.ResumePoint
import app.vod.SearchQuery
import mapping.mapStatus
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

// Picks the typed fragment of a search result node according to its GraphQL type name.
private fun SearchQuery.Node1.toSearchItemByType(): ContentItem? = when (ContentType.fromTypename(__typename)) {
    // A node whose matching fragment is missing yields null, just like an unhandled type name.
    ContentType.VOD_ASSET -> onVODAsset?.toSearchItem()
    ContentType.VOD_PRODUCT -> onVODProduct?.toSearchItem()
    ContentType.VOD_SERIES -> onVODSeries?.toSearchItem()
    ContentType.VOD_FOLDER -> onVODFolder?.toSearchItem()
    ContentType.EVENT -> onEvent?.toSearchItem()
    ContentType.NETWORK_RECORDING -> onNetworkRecording?.toSearchItem()
    ContentType.SERIES -> onSeries?.toSearchItem()
    // These types have no search item and are dropped from the results, as are type names not
    // listed here.
    ContentType.BANNER, ContentType.CHANNEL_PRODUCT, ContentType.PRODUCT_BUNDLE -> null
    else -> null
}

private fun SearchQuery.OnEvent.toSearchItem(): ContentItem {
    val startTimeMs = start2.time
    val endTimeMs = end2.time
    // Start-over offsets arrive in seconds and a missing one becomes 0 ms; for example, 120
    // becomes 120_000.
    val afterTimeMs = startOverTVAfterTime2?.seconds?.inWholeMilliseconds ?: 0L
    val beforeTimeMs = startOverTVBeforeTime2?.seconds?.inWholeMilliseconds ?: 0L
    val parentalRating = ParentalRating.createFromString(parentalRating2.id2, parentalRating2.adult2)
    // The duration is the end time minus the start time in milliseconds; a start of 1_000 and an
    // end of 3_601_000 gives 3_600_000. The bookmark is always a ResumePoint, and its position is
    // null when no bookmark is present.
    return ContentItem(
        id = id2,
        title = title,
        startTime = startTimeMs,
        endTime = endTimeMs,
        startOverTVBeforeTime = beforeTimeMs,
        startOverTVAfterTime = afterTimeMs,
        parentalRating = parentalRating,
        channelLogoUrl = channel2?.logo2?.url2,
        imageUrl = thumbnail2?.url2,
        duration = endTimeMs - startTimeMs,
        type = ContentType.EVENT,
        bookmark = ResumePoint(positionMillis = personalEventInfo2?.bookmark2?.position2?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }),
        channelId = channel2?.id2,
        isFavourite = personalEventInfo2?.favourited2 ?: false,
        recordingStatus = when {
            // Only the first recording decides the status; with no recordings the status is
            // UNKNOWN.
            personalEventInfo2?.recordings2.orEmpty().isNotEmpty() -> personalEventInfo2?.recordings2?.firstOrNull()?.onNetworkRecording2?.status2.mapStatus()
            else -> TaskState.UNKNOWN
        },
    )
}

fun SearchQuery.OnNetworkRecording.toSearchItem(): ContentItem {
    val parentalRating = ParentalRating.createFromString(event.parentalRating.id2, event.parentalRating.adult2)

    val startTimeMs = event.start.time
    val endTimeMs = event.end.time
    val afterTimeMs = event.startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L
    val beforeTimeMs = event.startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L

    return ContentItem(
        id = id2,
        title = event.title,
        startTime = startTimeMs,
        endTime = endTimeMs,
        startOverTVBeforeTime = beforeTimeMs,
        startOverTVAfterTime = afterTimeMs,
        parentalRating = parentalRating,
        channelLogoUrl = channel2?.logo2?.url2,
        imageUrl = event.thumbnail?.url2,
        duration = endTimeMs - startTimeMs,
        type = ContentType.NETWORK_RECORDING,
        bookmark = personalNetworkRecordingInfo.bookmark?.let {
            // The bookmark position is in seconds, so 90 becomes 90_000 ms. With no bookmark the
            // whole ResumePoint is null.
            ResumePoint(positionMillis = TimeUnit.SECONDS.toMillis(it.position2.toLong()))
        },
        channelId = channel2?.id2,
        isFavourite = personalNetworkRecordingInfo.favourited,
        recordingStatus = status2.mapStatus(),
    )
}

private fun SearchQuery.OnSeries.toSearchItem(): ContentItem {
    // ContentKind.valueOf throws IllegalArgumentException when the kind name has no matching
    // ContentKind constant.
    return ContentItem(
        id = id2,
        title = title2,
        channelLogoUrl = channel2?.logo2?.url2,
        imageUrl = thumbnail2?.url2,
        type = ContentType.SERIES,
        numberOfEpisodes = episodeCount2,
        subtitle = subtitle2,
        contentKind = content2.kind.name.let(ContentKind::valueOf),
        parentalRating = ParentalRating.createFromString(parentalRating2.id2, parentalRating2.adult2),
    )
}

fun SearchQuery.OnVODAsset.toSearchItem(): ContentItem {
    val genres = metadata2.genre?.title2?.let { listOf(it) }
    val parentalRating = ParentalRating.createFromString(parentalRating2.id2, parentalRating2.adult2)
    val duration = TimeUnit.SECONDS.toMillis(duration2.toLong())
    // The expiry is passed on as its string form, with no conversion to milliseconds.
    val expirationDateMs = metadata2.expiry?.toString()

    // An asset without episode info is a movie (VOD_ASSET); with episode info it becomes
    // VOD_EPISODE.
    return ContentItem(
        id = id2,
        title = title2,
        parentalRating = parentalRating,
        imageUrl = thumbnail2?.url2,
        shortDescription = metadata2.subtitle,
        seasonNumber = metadata2.episodeInfo?.season2,
        episodeNumber = metadata2.episodeInfo?.number2,
        seriesId = metadata2.seriesInfo?.id2,
        genres = genres,
        duration = duration,
        expirationDate = expirationDateMs,
        programType = if (metadata2.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = metadata2.episodeInfo?.title2,
        type = if (metadata2.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        seasonInfo = metadata2.seriesInfo?.let {
            AssetSeasonInfo(name = it.title2)
        },
        entitlement = vodAssetEntitlements2.toVodEntitlement(),
        isFavourite = personalInfo2?.favourited2 ?: false,
    )
}

private fun SearchQuery.OnVODFolder.toSearchItem(): ContentItem {
    return ContentItem(
        id = id2,
        title = title2,
        parentalRating = ParentalRating.createFromString(parentalRating2.id2, parentalRating2.adult2),
        imageUrl = thumbnail2?.url2,
        type = ContentType.VOD_FOLDER,
    )
}

fun SearchQuery.OnVODProduct.toSearchItem(): ContentItem {
    return ContentItem(
        id = id2,
        title = title2,
        imageUrl = thumbnail2?.url2,
        type = ContentType.VOD_PRODUCT,
        parentalRating = ParentalRating.createFromString(productParentalRating2?.id2, productParentalRating2?.adult2),
        isFavourite = personalInfo2?.favourited2 ?: false,
    )
}

fun SearchQuery.OnVODSeries.toSearchItem(): ContentItem {
    val seasonInfos = ArrayList<ContentCredit>()
    // A null list gives an empty seasonInfos, and null entries are skipped.
    seasonInfos2?.forEach { seasonInfo ->
        if (seasonInfo != null) {
            seasonInfos.add(ContentCredit(seasonInfo.episodeCount2, seasonInfo.number2))
        }
    }
    return ContentItem(
        id = id2,
        title = title2,
        parentalRating = ParentalRating.createFromString(parentalRating2.id2, parentalRating2.adult2),
        imageUrl = thumbnail2?.url2,
        type = ContentType.VOD_SERIES,
        numberOfEpisodes = episodeCount2,
        seasonInfos = seasonInfos,
    )
}

fun SearchQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    // With no entitlement items, the default AOneVodEntitlement is returned.
    if (items2.isEmpty()) {
        return AOneVodEntitlement()
    }

    // Only the first item counts. If it is null, playback is false and no availability time is
    // set.
    val entitlement = items2[0]
    return AOneVodEntitlement(
        playback = entitlement?.playback2 ?: false,
        playbackAvailableUntil = entitlement?.playbackAvailableUntil2?.time,
    )
}
