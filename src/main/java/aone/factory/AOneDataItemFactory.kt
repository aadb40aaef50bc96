/*
 * Maps a ContentItem2, and in one case a BroadcastDBModel, onto the AOne model objects for
 * broadcasts, recordings, program events and VOD assets, series, folders and products. Each
 * function is an internal extension that builds its result in a single constructor call. It reads
 * only its receiver and, for the detail variants, a moduleDataList argument, so there is no shared
 * state and no required call order. The ContentItem2 mappers share conventions: imageUrl feeds the
 * cover image, thumbnailUrl the background and posterUrl the provider logo or image, the first of
 * countries becomes country, and releaseYear becomes its string form when it is kept. Where a
 * bookmark is built, it comes from playbackInfo, with missing parts read as 0.
 */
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
 * consumers never see null for them. title falls back to "" when it is null.
 */
internal fun ContentItem2.createCompleteBroadcast(moduleDataList: List<ModuleData>): AOneCompleteBroadcast {
    // catchupBookmarkPosition is 0 when playbackInfo or its positionMs is missing. moduleDataList is
    // stored as passed in.
    return AOneCompleteBroadcast(
        id = id,
        title = title ?: "",
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        genres = genres ?: listOf(),
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        episodeTitle = subtitle,
        start = startTimestamp ?: 0L,
        end = endTimestamp ?: 0L,
        leadIn = startOverTvBeforeMs,
        leadOut = startOverTvAfterMs,
        catchupBookmarkPosition = playbackInfo?.positionMs ?: 0L,
        coverImageUrl = imageUrl,
        backgroundImageUrl = thumbnailUrl,
        providerImageUrl = posterUrl,
        seriesTitle = series?.seriesTitle,
        seriesId = series?.seriesId,
        isFavorite = favorite,
        channelId = brandId,
        isCatchupTv = available,
        isCatchupAvailableUntil = expiryTime,
        isRestartTv = live,
        parentalRating = parentalRating,
        moduleDataList = moduleDataList,
        recordingStatus = recordingStatus,
        recordingId = null,
        isRecordingAvailable = recordable,
        networkRecordingPlannableUntil = recordingPlannableUntil,
        partOfSeriesRecording = partOfSeriesRecording,
    )
}

/**
 * Builds the VOD detail model, the only mapper here that reads providerData. It passes
 * providerData as trailers through !!, so a null providerData throws NullPointerException and no
 * item is returned. title is passed on without a default, and moduleDataList is stored as given.
 */
internal fun ContentItem2.createDetailVodItem(moduleDataList: List<ModuleData>): AOneDetailVodItem {
    // seasonId comes from externalId and seriesId from the item itself, while seriesInfo below
    // reads the nested series object, so the two series ids come from different sources. casts is
    // always empty and directors always null, but actors is copied from the item.
    return AOneDetailVodItem(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = actors,
        directors = null,
        bookmark = playbackInfo?.let {
            // When playbackInfo exists, its durationMs goes into the bookmark's expiry and its
            // positionMs into position, each read as 0 when null. For example, durationMs 3600000
            // with a null positionMs gives expiry 3600000 and position 0. Without playbackInfo,
            // the bookmark comes from the no-argument AOneVodItemBookmark constructor and holds
            // whatever that constructor defaults to.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        seriesInfo = series?.let {
            // seriesInfo is null whenever series is null. Otherwise it carries that series'
            // seriesId, expiry and seriesTitle.
            AOneVodSeriesInfo(
                id = it.seriesId,
                expiry = it.expiry,
                title = it.seriesTitle
            )
        },
        vodEntitlement = entitlement,
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
        backgroundImageUrl = thumbnailUrl,
        moduleDataList = moduleDataList,
        trailers = providerData!!
    )
}

/**
 * eventId is null whenever format is null. actors and casts are always
 * empty, and no moduleData is attached.
 */
internal fun ContentItem2.createManageRecordingLandscape(): AOneManageRecordingLandscape {
    // expiry and availableUntil both take expiryTime, and start and end fall back to 0 when the
    // timestamps are missing, so a recording with no times shows start 0 and end 0. audioTracks
    // and genres are handed on as the same list references, not turned into new mutable lists as
    // in the network recording mappers.
    return AOneManageRecordingLandscape(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = listOf(),
        directors = null,
        bookmark = playbackInfo?.let {
            // The same bookmark rule applies here: a missing playbackInfo yields a default
            // AOneVodItemBookmark, and a present one maps durationMs to expiry and positionMs to
            // position, with null read as 0.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
        channelId = brandId,
        eventId = format?.eventId,
        start = startTimestamp ?: 0L,
        end = endTimestamp ?: 0L,
        recordingStatus = recordingStatus,
        providerLogoUrl = posterUrl,
        backgroundImageUrl = thumbnailUrl,
        availableUntil = expiryTime,
    )
}

/**
 * The event object is always built, even when format is null. In that case id, title
 * and coverImageUrl are null, and expiry, start and end are 0.
 */
internal fun ContentItem2.createNetworkRecordingLandscape(): AOneNetworkRecordingLandscape {
    // actors and casts are always empty, whatever the source item holds.
    return AOneNetworkRecordingLandscape(
        start = startTimestamp ?: 0L,
        end = endTimestamp ?: 0L,
        providerLogoUrl = posterUrl,
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks?.toMutableList(),
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres.orEmpty().toMutableList(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = mutableListOf(),
        directors = null,
        recordingStatus = recordingStatus,
        isRecordingAvailable = recordable,
        networkRecordingPlannableUntil = 0L,
        partOfSeriesRecording = false,
        event = NetworkRecordingLandscape.NetworkRecordingEvent(
            id = format?.eventId,
            expiry = format?.expiry ?: 0L,
            title = format?.title,
            start = format?.startTime ?: 0L,
            end = format?.endTime ?: 0L,
            leadIn = startOverTvBeforeMs,
            leadOut = startOverTvAfterMs,
            coverImageUrl = format?.coverImageUrl
        ),
        bookmark = playbackInfo?.let {
            // This bookmark is built from playbackInfo as in the other mappers. Above it,
            // networkRecordingPlannableUntil is fixed at 0 and partOfSeriesRecording at false, so
            // the item's recordingPlannableUntil and partOfSeriesRecording are not carried over,
            // unlike in createCompleteBroadcast. The event's leadIn and leadOut come from the
            // item, not from format, so they are set even when format is null.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
        channelId = brandId,
        backgroundImageUrl = thumbnailUrl,
    )
}

/**
 * Unlike the recording factories, startTimestamp and endTimestamp pass through here still
 * nullable, with no 0L default.
 */
internal fun ContentItem2.createProgramEventLandscape(): AOneProgramEventLandscape {
    // duration is endTimestamp minus startTimestamp, with each null read as 0. For example,
    // 5400 and 1800 give 3600, both null give 0, and a startTimestamp larger than endTimestamp
    // gives a negative value.
    return AOneProgramEventLandscape(
        start = startTimestamp,
        end = endTimestamp,
        ppv = premium,
        startOverTVBeforeTime = startOverTvBeforeMs,
        startOverTVAfterTime = startOverTvAfterMs,
        providerLogoUrl = posterUrl,
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = (endTimestamp ?: 0L) - (startTimestamp ?: 0L),
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = listOf(),
        directors = null,
        bookmark = playbackInfo?.let {
            // The bookmark follows the playbackInfo rule used throughout. Below, isEntitled is
            // true whenever flagged is null, so only an explicit false marks the event as not
            // entitled, and partOfSeriesRecording is fixed at false. expiryTime feeds both expiry
            // and isCatchupAvailableUntil, and premium becomes ppv.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
        channelId = brandId,
        backgroundUrl = thumbnailUrl,
        isCatchupTv = available,
        isRestartTv = live,
        isCatchupAvailableUntil = expiryTime,
        isEntitled = flagged ?: true,
        recordingStatus = recordingStatus,
        isRecordingAvailable = recordable,
        partOfSeriesRecording = false,
    )
}

/**
 * A null id becomes "" and seriesId is fixed at "". All other broadcast
 * fields are copied without defaults.
 */
internal fun BroadcastDBModel.createProgramEventLandscapeFromBroadcast(): AOneProgramEventLandscape {
    // The bookmark carries only catchupBookmarkPosition, as its position. Its id and duration keep
    // whatever the AOneVodItemBookmark constructor defaults to.
    return AOneProgramEventLandscape(
        id = id ?: "",
        expiry = null,
        title = title,
        start = startTime,
        end = endTime,
        ppv = false,
        startOverTVBeforeTime = leadIn,
        startOverTVAfterTime = leadOut,
        parentalRating = parentalRating,
        providerLogoUrl = providerImageUrl,
        coverImageUrl = coverImageUrl,
        language = language,
        languages = null,
        subtitleLanguages = null,
        description = description,
        shortDescription = shortDescription,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = seasonId,
        seriesId = "",
        genres = genres,
        duration = duration,
        releaseYear = releaseYear,
        country = country,
        episodeTitle = episodeTitle,
        casts = listOf(),
        actors = listOf(),
        directors = null,
        bookmark = AOneVodItemBookmark(position = catchupBookmarkPosition),
        isFavorite = isFavorite,
        seriesTitle = seriesTitle,
        channelId = channelId,
        backgroundUrl = backgroundImageUrl,
        isCatchupTv = isCatchupTv,
        isRestartTv = isRestartTv,
        isCatchupAvailableUntil = isCatchupAvailableUntil,
        isEntitled = isEntitled,
        recordingStatus = recordingStatus,
        isRecordingAvailable = isRecordingAvailable,
        networkRecordingPlannableUntil = networkRecordingPlannableUntil,
        partOfSeriesRecording = partOfSeriesRecording,
        recordingId = recordingId
    )
}

/**
 * seriesTitle is always null here, even when
 * series is present.
 */
internal fun ContentItem2.createDetailNetworkRecording(moduleDataList: List<ModuleData>): AOneDetailNetworkRecording {
    // Passes the same values as createNetworkRecordingLandscape, argument for argument, except
    // that moduleDataList is attached as moduleData. The event object is built even when format is
    // null; it then has a null id, title and cover and 0 for expiry, start and end, while its
    // leadIn and leadOut still come from the item's start-over values.
    // networkRecordingPlannableUntil stays 0 and partOfSeriesRecording stays false.
    return AOneDetailNetworkRecording(
        start = startTimestamp ?: 0L,
        end = endTimestamp ?: 0L,
        providerLogoUrl = posterUrl,
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks?.toMutableList(),
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres.orEmpty().toMutableList(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = mutableListOf(),
        directors = null,
        recordingStatus = recordingStatus,
        isRecordingAvailable = recordable,
        networkRecordingPlannableUntil = 0L,
        partOfSeriesRecording = false,
        event = NetworkRecordingLandscape.NetworkRecordingEvent(
            id = format?.eventId,
            expiry = format?.expiry ?: 0L,
            title = format?.title,
            start = format?.startTime ?: 0L,
            end = format?.endTime ?: 0L,
            leadIn = startOverTvBeforeMs,
            leadOut = startOverTvAfterMs,
            coverImageUrl = format?.coverImageUrl
        ),
        bookmark = playbackInfo?.let {
            // The bookmark maps playbackInfo's durationMs to expiry and positionMs to position,
            // with nulls read as 0; with no playbackInfo, it is the default bookmark.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        isFavorite = favorite,
        seriesTitle = null,
        channelId = brandId,
        moduleData = moduleDataList,
        backgroundImageUrl = thumbnailUrl,
    )
}

/**
 * groupingInfos is built from episodes with null entries dropped. A null episodes list leaves it
 * null, not empty. releaseYear is null whatever the source holds.
 */
internal fun ContentItem2.createSeriesLandscape(): AOneSeriesLandscape {
    // seriesTitle prefers the nested series object's title. It falls back to the item's own
    // seriesTitle when series or its title is null, so a null series with seriesTitle "Drama"
    // yields "Drama". episodeCount reads null as 0. No bookmark or entitlement is set, and
    // contentKind is passed through.
    return AOneSeriesLandscape(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        providerLogoUrl = posterUrl,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = null,
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = actors,
        directors = null,
        episodeCount = episodeCount ?: 0,
        subtitle = subtitle,
        groupingInfos = episodes?.filterNotNull()?.map {
            // Each non-null episode entry becomes one grouping info in the same order, so a list
            // of [a, null, b] gives two infos, for a and b. Cursors, title and episodeCount are
            // copied. selectBehaviour is carried across to VodGroupingInfo.SelectionType by
            // passing its rawValue through fromRawValue.
            AOneVodGroupingInfo(
                startCursor = it.startCursor,
                title = it.title,
                episodeCount = it.episodeCount,
                endCursor = it.endCursor,
                selectBehaviour = VodGroupingInfo.SelectionType.fromRawValue(it.selectBehaviour.rawValue)
            )
        },
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle ?: seriesTitle,
        contentKind = contentKind
    )
}

/**
 * Builds the portrait VOD card model. description is always null here, unlike in
 * createDetailVodItem, and no background image, trailers or moduleDataList are set.
 */
internal fun ContentItem2.createVodAssetPortrait(): AOneVodAssetPortrait {
    // The item's actors, entitlement and favorite flag pass through unchanged. genres reads null
    // as an empty list and duration reads null as 0. casts is always empty and directors always
    // null.
    return AOneVodAssetPortrait(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = null,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = actors,
        directors = null,
        bookmark = playbackInfo?.let {
            // The bookmark follows the shared rule: durationMs becomes expiry and positionMs
            // becomes position, with null read as 0, and the default bookmark is used when
            // playbackInfo is absent.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        seriesInfo = series?.let {
            // seriesInfo is null whenever series is null. Otherwise it carries that series'
            // seriesId, expiry and seriesTitle.
            AOneVodSeriesInfo(
                id = it.seriesId,
                expiry = it.expiry,
                title = it.seriesTitle
            )
        },
        vodEntitlement = entitlement,
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
    )
}

/**
 * Builds the episode landscape model from the same arguments as createVodAssetPortrait, value for
 * value, and only the result type differs. A change to one mapping is not reflected in the other
 * unless both are edited.
 */
internal fun ContentItem2.createVodEpisodeLandscape(): AOneVodEpisodeLandscape {
    // description is always null. seasonNumber and episodeNumber pass through unchanged, and
    // seasonId comes from externalId.
    return AOneVodEpisodeLandscape(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = null,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = actors,
        directors = null,
        bookmark = playbackInfo?.let {
            // The bookmark is built as in the portrait mapper: it comes from playbackInfo with
            // nulls read as 0, or is the default bookmark when playbackInfo is null.
            AOneVodItemBookmark(
                expiry = it.durationMs ?: 0L,
                position = it.positionMs ?: 0L
            )
        } ?: AOneVodItemBookmark(),
        seriesInfo = series?.let {
            // seriesInfo is null whenever series is null. Otherwise it carries that series'
            // seriesId, expiry and seriesTitle.
            AOneVodSeriesInfo(
                id = it.seriesId,
                expiry = it.expiry,
                title = it.seriesTitle
            )
        },
        vodEntitlement = entitlement,
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
    )
}

/**
 * actors is always empty and releaseYear is always null, whatever the source
 * item holds.
 */
internal fun ContentItem2.createVodFolderLandscape(): AOneVodFolderLandscape {
    // Folder cards carry no bookmark, seriesInfo or entitlement. description is kept, unlike in
    // the product and VOD series mappers, which set it to null.
    return AOneVodFolderLandscape(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = description,
        shortDescription = null,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = null,
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = listOf(),
        directors = null,
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle
    )
}

/**
 * description and seasonNumber are always null, and so is releaseYear.
 */
internal fun ContentItem2.createVodProductLandscape(): AOneVodProductLandscape {
    // Product cards keep the item's actors and episodeNumber. genres reads null as an empty list
    // and duration reads null as 0. No bookmark, seriesInfo or entitlement is set.
    return AOneVodProductLandscape(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = null,
        shortDescription = null,
        seasonNumber = null,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = null,
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = actors,
        directors = null,
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle
    )
}

/**
 * seasonInfos is built from channels with null entries dropped, and a null list leaves it null.
 * description and seasonNumber are always null.
 */
internal fun ContentItem2.createVodSeriesLandscape(): AOneVodSeriesLandscape {
    // episodeCount reads null as 0. releaseYear is kept as a string here, unlike in the series,
    // folder and product mappers, which set it to null. No bookmark or entitlement is set.
    return AOneVodSeriesLandscape(
        id = id,
        expiry = expiryTime,
        title = title,
        parentalRating = parentalRating,
        coverImageUrl = imageUrl,
        language = language,
        languages = audioTracks,
        subtitleLanguages = null,
        description = null,
        shortDescription = null,
        seasonNumber = null,
        episodeNumber = episodeNumber,
        seasonId = externalId,
        seriesId = seriesId,
        genres = genres ?: listOf(),
        duration = duration ?: 0L,
        releaseYear = releaseYear?.toString(),
        country = countries?.firstOrNull(),
        content = content,
        episodeTitle = subtitle,
        casts = listOf(),
        actors = actors,
        directors = null,
        episodeCount = episodeCount ?: 0,
        seasonInfos = channels?.filterNotNull()?.map {
            // Each non-null entry of channels yields one season info in list order, holding only
            // its episodeCount and seasonNumber. For example, channels of [season 1 with 8
            // episodes, null, season 2 with 6] give two infos, numbered 1 and 2.
            AOneVodSeasonInfo(
                episodeCount = it.episodeCount,
                number = it.seasonNumber
            )
        },
        isFavorite = favorite,
        seriesTitle = series?.seriesTitle,
    )
}
