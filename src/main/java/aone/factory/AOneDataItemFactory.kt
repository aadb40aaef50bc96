package aone.factory

import content.ContentItem2
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.VodGroupingInfo
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.home.model.AOneDetailNetworkRecording
import tv.caldelio.threeready.data.aone.home.model.AOneNetworkRecordingLandscape
import tv.caldelio.threeready.data.aone.home.model.AOneProgramEventLandscape
import tv.caldelio.threeready.data.aone.home.model.AOneSeriesLandscape
import tv.caldelio.threeready.data.aone.home.model.AOneVodAssetPortrait
import tv.caldelio.threeready.data.aone.home.model.AOneVodEpisodeLandscape
import tv.caldelio.threeready.data.aone.home.model.AOneVodFolderLandscape
import tv.caldelio.threeready.data.aone.home.model.AOneVodGroupingInfo
import tv.caldelio.threeready.data.aone.home.model.AOneVodItemBookmark
import tv.caldelio.threeready.data.aone.home.model.AOneVodProductLandscape
import tv.caldelio.threeready.data.aone.home.model.AOneVodSeasonInfo
import tv.caldelio.threeready.data.aone.home.model.AOneVodSeriesInfo
import tv.caldelio.threeready.data.aone.home.model.AOneVodSeriesLandscape
import tv.caldelio.threeready.data.aone.pvr.model.AOneManageRecordingLandscape
import tv.caldelio.threeready.data.aone.tv.model.AOneCompleteBroadcast
import tv.caldelio.threeready.data.aone.vod.model.AOneDetailVodItem
import tv.caldelio.threeready.data.tv.model.BroadcastDBModel

/**
 * The nullable timestamps and durations default to 0L and hasSubtitles defaults to false, so
 * consumers never see null for them. label falls back to "" when episodeTitle is null.
 */
internal fun ContentItem2.createCompleteBroadcast(moduleDataList: List<ModuleData>): AOneCompleteBroadcast {
    // bookmarkDurationMs is 0 when playbackInfo or its durationMs is missing. moduleDataList is
    // stored as passed in.
    return AOneCompleteBroadcast(
        id = id,
        label = episodeTitle ?: "",
        subTitle = subtitle,
        thumbnailUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        tags = tags ?: listOf(),
        imageUrl = imageUrl,
        episodeTitle = label,
        brandId = brandId,
        startTimestamp = startTimestamp ?: 0L,
        durationSeconds = durationSeconds ?: 0L,
        duration = duration ?: 0L,
        endTimestamp = endTimestamp ?: 0L,
        bookmarkDurationMs = playbackInfo?.durationMs ?: 0L,
        title = title,
        seriesId = seriesId,
        hasSubtitles = hasSubtitles ?: false,
        description = description,
        parentalRating = parentalRating,
        seriesTitle = series?.seriesTitle,
        originalTitle = originalTitle,
        isAvailable = isAvailable,
        startTime = startTime,
        isLive = isLive,
        moduleData = moduleDataList,
        recordingStatus = recordingStatus,
        provider = language,
        isPremium = isPremium,
        expiresAt = expiryTime,
        isRecordable = isRecordable,
    )
}

/**
 * providerData must be non-null when this is called, because the !! throws NullPointerException
 * otherwise. Fields other than providerData fall back to 0L, false or an empty list, so they never
 * fail.
 */
internal fun ContentItem2.createDetailVodItem(moduleDataList: List<ModuleData>): AOneDetailVodItem {
    return AOneDetailVodItem(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        id2 = title,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = null,
        snapshotImageUrl = posterUrl,
        posterImageUrl = imageUrl,
        isAvailable = label,
        tags = tags ?: listOf(),
        releaseYear = releaseYear ?: 0L,
        coverImageUrl = contentType,
        imageUrl2 = brandId,
        genres = listOf(),
        countries = genres,
        channels = countries,
        bookmark = playbackInfo?.let {
            // When playbackInfo is null, the no-argument AOneVodItemBookmark() is used. When it is
            // present, a missing positionMs or durationMs becomes 0.
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        withSeries = series?.let {
            // withSeries is null whenever series is null. Otherwise it carries that series'
            // seriesId, expiry and seriesTitle.
            AOneVodSeriesInfo(
                seriesId = it.seriesId,
                expiry = it.expiry,
                title = it.seriesTitle
            )
        },
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle,
        description = null,
        subtitle = subtitle,
        actors = actors,
        audioTracks = audioTracks,
        seriesId = seriesId,
        entitlement = entitlement,
        moduleData = moduleDataList,
        providerData = providerData!!
    )
}

/**
 * startOverTvEventId is null whenever contentImages is null. actors and audioTracks are always
 * empty, and no moduleData is attached.
 */
internal fun ContentItem2.createManageRecordingLandscape(): AOneManageRecordingLandscape {
    return AOneManageRecordingLandscape(
        id = id,
        startOverTvEventId = contentImages?.eventId,
        startTimestamp = startTimestamp ?: 0L,
        durationSeconds = durationSeconds ?: 0L,
        label = episodeTitle,
        title = title,
        description = description,
        releaseYear = releaseYear ?: 0L,
        recordingStatus = recordingStatus,
        isRecordable = isRecordable,
        bookmark = playbackInfo?.let {
            // The bookmark follows the same rule: no playbackInfo gives the default bookmark, and
            // missing position or duration values become 0.
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        expiresAt = bookmarkPosition,
        episodeNumber = episodeNumber,
        actors = listOf(),
        audioTracks = listOf()
    )
}

/**
 * The event object is always built, even when contentImages is null. In that case eventId, title
 * and coverImageUrl are null, and expiry, startTime and endTime are 0.
 */
internal fun ContentItem2.createNetworkRecordingLandscape(): AOneNetworkRecordingLandscape {
    // actors, audioTracks, genres, countries and channels are always empty, and isAvailable is
    // always null, whatever the source item holds.
    return AOneNetworkRecordingLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        startTimestamp = startTimestamp ?: 0L,
        durationSeconds = durationSeconds ?: 0L,
        parentalRating = parentalRating,
        description = description,
        episodeTitle = title,
        copyright = copyright,
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = trailerUrl,
        snapshotImageUrl = posterUrl,
        tags = tags ?: listOf(),
        releaseYear = releaseYear ?: 0L,
        posterUrl = imageUrl,
        isAvailable = null,
        contentType = contentType,
        brandId = brandId,
        genres = listOf(),
        countries = listOf(),
        channels = listOf(),
        bookmark = playbackInfo?.let {
            // The bookmark falls back to the default instance when playbackInfo is null, and its
            // missing numbers become 0.
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        recordingStatus = recordingStatus,
        isRecordable = isRecordable,
        expiresAt = expiryTime,
        isPremium = isPremium,
        event = NetworkRecordingLandscape.NetworkRecordingEvent(
            eventId = contentImages?.eventId,
            expiry = contentImages?.expiry ?: 0L,
            title = contentImages?.title,
            startTime = contentImages?.startTime ?: 0L,
            endTime = contentImages?.endTime ?: 0L,
            durationSeconds = duration ?: 0L,
            endTimestamp = endTimestamp ?: 0L,
            coverImageUrl = contentImages?.coverImageUrl
        ),
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle,
        originalTitle = originalTitle,
        seriesId = seriesId,
        actors = listOf(),
        audioTracks = listOf(),
    )
}

/**
 * Unlike the recording factories, startTimestamp and durationSeconds pass through here still
 * nullable, with no 0L default, and isRecordingEnabled is always true.
 */
internal fun ContentItem2.createProgramEventLandscape(): AOneProgramEventLandscape {
    // duration is durationSeconds minus startTimestamp, with each null read as 0. For example,
    // 5400 and 1800 give 3600, both null give 0, and a startTimestamp larger than durationSeconds
    // gives a negative value.
    return AOneProgramEventLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        startTimestamp = startTimestamp,
        durationSeconds = durationSeconds,
        isStartOverEnabled = isFlagged,
        startOverTvBeforeDuration = duration,
        startOverTvAfterDuration = endTimestamp,
        parentalRating = parentalRating,
        description = description,
        episodeTitle = title,
        seriesId = seriesId,
        copyright = copyright,
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = trailerUrl,
        snapshotImageUrl = posterUrl,
        tags = tags ?: listOf(),
        duration = (durationSeconds ?: 0L) - (startTimestamp ?: 0L),
        coverImageUrl = imageUrl,
        imageUrl2 = contentType,
        title = brandId,
        bookmark = playbackInfo?.let {
            // The bookmark rule is the same here: the default instance without playbackInfo, and 0
            // for missing position or duration.
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        genres = listOf(),
        countries = listOf(),
        channels = listOf(),
        label3 = label,
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle,
        originalTitle = originalTitle,
        isAvailable = isAvailable,
        isLive = isLive,
        startTime = startTime,
        isRecordingEnabled = true,
        recordingStatus = recordingStatus,
        isPremium = isPremium,
        expiresAt = expiryTime,
        isRecordable = isRecordable,
        provider = language,
        actors = listOf(),
        audioTracks = listOf()
    )
}

/**
 * A null id becomes "", sortKey is fixed at 0 and seriesId is fixed at "". All other broadcast
 * fields are copied without defaults.
 */
internal fun BroadcastDBModel.createProgramEventLandscapeFromBroadcast(): AOneProgramEventLandscape {
    // The bookmark carries only bookmarkPosition, as its durationMs. Its label and position keep
    // whatever the AOneVodItemBookmark constructor defaults to.
    return AOneProgramEventLandscape(
        id = id ?: "",
        sortKey = 0,
        label = title,
        startTimestamp = startTime,
        durationSeconds = endTime,
        isStartOverEnabled = false,
        startOverTvBeforeDuration = startOverTvBeforeTime,
        startOverTvAfterDuration = startOverTvAfterTime,
        parentalRating = parentalRating,
        description = shortDescription,
        episodeTitle = coverImageUrl,
        seriesId = "",
        copyright = language,
        subtitle = description,
        imageUrl = subtitle,
        episodeCount = episodeNumber,
        seasonNumber = seasonNumber,
        thumbnailUrl = thumbnailUrl,
        snapshotImageUrl = provider,
        tags = genres,
        duration = duration,
        coverImageUrl = imageUrl,
        imageUrl2 = contentType,
        title = channelId,
        bookmark = AOneVodItemBookmark(durationMs = bookmarkPosition),
        genres = listOf(),
        countries = listOf(),
        channels = listOf(),
        label3 = seriesId,
        hasSubtitles = hasSubtitles,
        seriesTitle = seriesTitle,
        originalTitle = originalTitle,
        isAvailable = isAvailable,
        isLive = isCatchUp,
        startTime = visibleEndTime,
        isRecordingEnabled = isHighlight,
        recordingStatus = taskState,
        isRecordable = isNowPlaying,
        actors = listOf(),
        audioTracks = listOf()
    )
}

/**
 * label falls back to "" when episodeTitle is null, and seriesTitle is always null here, even when
 * series is present.
 */
internal fun ContentItem2.createDetailNetworkRecording(moduleDataList: List<ModuleData>): AOneDetailNetworkRecording {
    // The event is always built, with the same null-to-0 handling as in
    // createNetworkRecordingLandscape. moduleDataList is stored as passed in.
    return AOneDetailNetworkRecording(
        id = id,
        sortKey = sortKey,
        label = episodeTitle ?: "",
        startTimestamp = startTimestamp ?: 0L,
        durationSeconds = durationSeconds ?: 0L,
        parentalRating = parentalRating,
        description = description,
        episodeTitle = title,
        copyright = copyright,
        // a missing subtitle becomes the text "null"
        subtitle = subtitle.toString(),
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = trailerUrl,
        snapshotImageUrl = posterUrl,
        tags = tags ?: listOf(),
        releaseYear = releaseYear ?: 0L,
        posterUrl = imageUrl,
        isAvailable = label,
        contentType = contentType,
        brandId = brandId,
        genres = listOf(),
        countries = listOf(),
        channels = listOf(),
        recordingStatus = recordingStatus,
        isPremium = isPremium,
        expiresAt = expiryTime,
        isRecordable = isRecordable,
        event = NetworkRecordingLandscape.NetworkRecordingEvent(
            eventId = contentImages?.eventId,
            expiry = contentImages?.expiry ?: 0L,
            title = contentImages?.title,
            startTime = contentImages?.startTime ?: 0L,
            endTime = contentImages?.endTime ?: 0L,
            durationSeconds = duration ?: 0L,
            endTimestamp = endTimestamp ?: 0L,
            coverImageUrl = contentImages?.coverImageUrl
        ),
        bookmark = playbackInfo?.let {
            // The bookmark rule is the same as in the other factories, so a recording without
            // playbackInfo still gets a non-null bookmark.
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = null,
        originalTitle = originalTitle,
        moduleData = moduleDataList,
        seriesId = seriesId,
        actors = listOf(),
        audioTracks = listOf(),
    )
}

/**
 * seasons is built from episodes with null entries dropped. A null episodes list leaves seasons
 * null, not empty. tags, releaseYear and posterImageUrl are fixed values whatever the source
 * holds.
 */
internal fun ContentItem2.createSeriesLandscape(): AOneSeriesLandscape {
    return AOneSeriesLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        description = description,
        episodeTitle = title,
        copyright = copyright,
        actors = actors,
        audioTracks = audioTracks,
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = trailerUrl,
        snapshotImageUrl = posterUrl,
        tags = listOf(),
        releaseYear = 0L,
        posterImageUrl = null,
        isAvailable = null,
        coverImageUrl = contentType,
        imageUrl2 = null,
        genres = listOf(),
        countries = listOf(),
        channels = listOf(),
        ageRating = ageRating,
        seriesTitle = seriesTitle,
        seasons = episodes?.filterNotNull()?.map {
            // The selection type is rebuilt from its raw value, so SelectionType.fromRawValue
            // decides the result for every grouping.
            AOneVodGroupingInfo(
                startCursor = it.startCursor,
                episodesLabel = it.title,
                episodeCount = it.episodeCount,
                endCursor = it.endCursor,
                selectionBehaviour = VodGroupingInfo.SelectionType.fromRawValue(it.selectBehaviour.rawValue)
            )
        },
        hasSubtitles = hasSubtitles ?: false,
        title = series?.seriesTitle,
        contentKind = contentKind
    )
}

/**
 * This has the same field mapping as createDetailVodItem, but without moduleData or providerData,
 * so it has no non-null requirement on providerData.
 */
internal fun ContentItem2.createVodAssetPortrait(): AOneVodAssetPortrait {
    return AOneVodAssetPortrait(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        id2 = title,
        description = null,
        actors = actors,
        audioTracks = audioTracks,
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = null,
        snapshotImageUrl = posterUrl,
        tags = tags ?: listOf(),
        releaseYear = releaseYear ?: 0L,
        posterImageUrl = imageUrl,
        isAvailable = label,
        coverImageUrl = contentType,
        imageUrl2 = brandId,
        genres = listOf(),
        countries = genres,
        channels = countries,
        bookmark = playbackInfo?.let {
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        withSeries = series?.let {
            // withSeries stays null when series is null, so no empty series info is created.
            AOneVodSeriesInfo(
                seriesId = it.seriesId,
                expiry = it.expiry,
                title = it.seriesTitle
            )
        },
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle,
        entitlement = entitlement,
    )
}

/**
 * This has the same field mapping as createVodAssetPortrait, and it also carries no providerData,
 * so a missing value cannot throw here.
 */
internal fun ContentItem2.createVodEpisodeLandscape(): AOneVodEpisodeLandscape {
    return AOneVodEpisodeLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        id2 = title,
        description = null,
        actors = actors,
        audioTracks = audioTracks,
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = null,
        snapshotImageUrl = posterUrl,
        tags = tags ?: listOf(),
        releaseYear = releaseYear ?: 0L,
        posterImageUrl = imageUrl,
        isAvailable = label,
        coverImageUrl = contentType,
        imageUrl2 = brandId,
        genres = listOf(),
        countries = genres,
        channels = countries,
        bookmark = playbackInfo?.let {
            AOneVodItemBookmark(
                label = it.label,
                position = it.positionMs ?: 0L,
                durationMs = it.durationMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        withSeries = series?.let {
            // As in the portrait factory, series info exists only when series is non-null.
            AOneVodSeriesInfo(
                seriesId = it.seriesId,
                expiry = it.expiry,
                title = it.seriesTitle
            )
        },
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle,
        entitlement = entitlement,
    )
}

/**
 * actors, audioTracks and tags are always empty and releaseYear is always 0, whatever the source
 * item holds.
 */
internal fun ContentItem2.createVodFolderLandscape(): AOneVodFolderLandscape {
    return AOneVodFolderLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        id2 = title,
        description = copyright,
        actors = listOf(),
        audioTracks = listOf(),
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = episodeCount,
        seasonNumber = seasonNumber,
        thumbnailUrl = trailerUrl,
        snapshotImageUrl = posterUrl,
        tags = listOf(),
        releaseYear = 0L,
        posterImageUrl = null,
        isAvailable = null,
        coverImageUrl = contentType,
        imageUrl2 = null,
        genres = listOf(),
        countries = listOf(),
        channels = listOf(),
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle
    )
}

/**
 * episodeCount, seasonNumber, thumbnailUrl and snapshotImageUrl are always null, and releaseYear
 * is always 0.
 */
internal fun ContentItem2.createVodProductLandscape(): AOneVodProductLandscape {
    return AOneVodProductLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        id2 = title,
        description = null,
        actors = actors,
        audioTracks = audioTracks,
        subtitle = subtitle,
        imageUrl = thumbnailUrl,
        episodeCount = null,
        seasonNumber = null,
        thumbnailUrl = null,
        snapshotImageUrl = null,
        tags = tags ?: listOf(),
        releaseYear = 0L,
        posterImageUrl = null,
        isAvailable = null,
        coverImageUrl = contentType,
        imageUrl2 = null,
        genres = listOf(),
        countries = genres,
        channels = countries,
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle
    )
}

/**
 * seasons is built from channels with null entries dropped, and a null list leaves seasons null.
 * coverImageUrl is always ContentType.Default, and subtitle, images and counts are always null.
 */
internal fun ContentItem2.createVodSeriesLandscape(): AOneVodSeriesLandscape {
    // tags is always empty, while releaseYear still falls back to 0L when it is null.
    return AOneVodSeriesLandscape(
        id = id,
        sortKey = sortKey,
        label = episodeTitle,
        parentalRating = parentalRating,
        id2 = title,
        description = null,
        actors = actors,
        audioTracks = audioTracks,
        subtitle = null,
        imageUrl = null,
        episodeCount = null,
        seasonNumber = null,
        thumbnailUrl = null,
        snapshotImageUrl = null,
        tags = listOf(),
        releaseYear = releaseYear ?: 0L,
        posterImageUrl = null,
        isAvailable = null,
        coverImageUrl = ContentType.Default,
        imageUrl2 = null,
        genres = listOf(),
        countries = genres,
        channels = countries,
        ageRating = ageRating,
        seasons = channels?.filterNotNull()?.map {
            // Only episodeCount and number are carried into each season info.
            AOneVodSeasonInfo(
                episodeCount = it.episodeCount,
                number = it.seasonNumber
            )
        },
        hasSubtitles = hasSubtitles ?: false,
        seriesTitle = series?.seriesTitle,
    )
}
