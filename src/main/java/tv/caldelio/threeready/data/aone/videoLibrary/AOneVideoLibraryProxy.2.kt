package tv.caldelio.threeready.data.aone.videoLibrary

import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem
import content.ContentType
import content.ResumePoint
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.recording.StatusMapper
import model.ContentKind
import app.vod.VideoLibraryStripesQuery
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.TvContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement

/**
 * Returns null both for a type outside this mapping and when the fragment for the matching type is
 * absent, so callers must handle null entries.
 */
private fun VideoLibraryStripesQuery.Node1.mapContentByType(): ContentItem? =
    when (ContentType.fromValue(asType)) {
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
