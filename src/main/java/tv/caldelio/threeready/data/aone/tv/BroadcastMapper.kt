/*
 * Maps results of the EPG, channel-events, single-details-page and series-page queries, and
 * program event cards, into the app's Broadcast and ContentItem2 models. Three functions build
 * AOneBroadcast values, each from a different source. The two node mappers switch on a node's
 * __typename and hand its fields to the shared private builders eventItem, recordingItem and
 * vodAssetItem, so a change to how an event, recording or VOD asset appears on both pages belongs
 * in those builders. Parental ratings are built by rating, and second counts pass through
 * secondsToMs.
 */
package tv.caldelio.threeready.data.aone.tv

import app.recording.StatusMapper
import app.vod.GetEpgDataQuery
import app.vod.GetEventsForChannelQuery
import app.vod.SingleDetailsPageQuery
import app.vod.TvSeriesDetailsPageDataQuery
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import java.util.Date
import java.util.concurrent.TimeUnit
import recording.TaskState
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.tv.model.AOneBroadcast
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import tv.caldelio.threeready.api.tv.ContentType as ProgramType

// Broadcasts and detail assets of the TV queries, the way the home and library proxies map theirs:
// start-over windows arrive in seconds and are kept in milliseconds (0 when missing), bookmarks
// likewise, and the first network recording of an event decides its recording state.

// The channel's place in the lineup (TvChannel exposes the stored position as type).
internal fun TvChannel.getVisiblePosition(): Int = type

/**
 * Reads the same type value as getVisiblePosition, so a channel's visible position and its
 * position are always equal here.
 */
internal fun TvChannel.getPosition(): Int = type

/**
 * A null count becomes 0 rather than null, so a missing lead-in, lead-out or bookmark reads as
 * zero. The Int is widened to Long before conversion, so 90 seconds gives 90000. Callers that must
 * keep a missing bookmark as null guard with ?.let before calling this.
 */
private fun Int?.secondsToMs(): Long = this?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L

// The rating parser reads a rating's value (FSK12), which is FSK and the rank.
private fun rating(rank: Int?, adult: Boolean?) = ParentalRating.createFromString(rank?.let { "FSK$it" }, adult)

/** An EPG grid entry. */
fun toBroadcast(item: GetEpgDataQuery.Item): Broadcast = with(item) {
    // Date.time values are epoch milliseconds, so duration is their difference: a 20:00 to 20:45
    // slot gives 2,700,000. Every EPG entry is marked entitled, missing entitlement flags become
    // false and a missing catch-up end becomes 0. Recording status and id come only from the first
    // recording in personalInfo, and only when it is a network recording; otherwise the status is
    // TaskState.UNKNOWN and the id null. isRecordingAvailable and isNpvrEnabled both mirror the
    // networkRecording entitlement.
    AOneBroadcast(
        broadcastId = id,
        title = title,
        parentalRating = rating(parentalRating.rank, parentalRating.adult),
        description = metadata.fullDescription,
        shortDescriptionValue = metadata.shortDescription,
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number,
        seriesId = metadata.seriesInfo?.id,
        genres = metadata.genre?.title?.let { listOf(it) } ?: emptyList(),
        duration = end.time - start.time,
        releaseYear = metadata.year?.toString(),
        country = metadata.country,
        episodeTitle = metadata.episodeInfo?.title,
        channelId = channel?.id,
        programId = eventId,
        startTimeValue = start.time,
        endTimeValue = end.time,
        catchupBookmarkPosition = personalInfo?.bookmark?.position.secondsToMs(),
        isCatchupTv = entitlements?.catchupTV ?: false,
        isRestartTv = entitlements?.restartTV ?: false,
        catchupAvailableUntil = entitlements?.catchupTVAvailableUntil?.time ?: 0L,
        isNpvrEnabled = entitlements?.networkRecording ?: false,
        leadIn = startOverTVBeforeTime.secondsToMs(),
        leadOut = startOverTVAfterTime.secondsToMs(),
        isBlackout = blackout ?: false,
        isEntitled = true,
        coverImageUrl = thumbnail?.url,
        backgroundImageUrl = backgroundImage?.url,
        providerImageUrl = channel?.logo?.url,
        seriesTitle = metadata.seriesInfo?.title,
        isFavorite = personalInfo?.favourited ?: false,
        recordingStatus = personalInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status
            ?.let { StatusMapper.mapStatus(it) } ?: TaskState.UNKNOWN,
        recordingId = personalInfo?.recordings?.firstOrNull()?.onNetworkRecording?.id,
        isRecordingAvailable = entitlements?.networkRecording ?: false,
    )
}

/** An event of one channel; null when the event carries no channel. */
fun GetEventsForChannelQuery.Item.toBroadcastEntry(): Broadcast? {
    // Events without a channel are dropped here, before anything is built, so channel is non-null
    // below and callers must expect null entries.
    val channel = channel ?: return null
    // Compared with toBroadcast, entitlements come from eventEntitlements, entitlement follows the
    // channel's subscription (false when unknown), the background image is null and the event is
    // never a favourite. No bookmark, recording status or recording id is passed, so those take
    // AOneBroadcast's default values. networkRecordingPlannableUntil is set only here among the
    // query mappers, 0 when missing.
    return AOneBroadcast(
        broadcastId = id,
        title = title,
        parentalRating = rating(parentalRating.rank, parentalRating.adult),
        description = metadata.fullDescription,
        shortDescriptionValue = metadata.shortDescription,
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number,
        seriesId = metadata.seriesInfo?.id,
        genres = metadata.genre?.title?.let { listOf(it) } ?: emptyList(),
        duration = end.time - start.time,
        releaseYear = metadata.year?.toString(),
        country = metadata.country,
        episodeTitle = metadata.episodeInfo?.title,
        channelId = channel.id,
        programId = eventId,
        startTimeValue = start.time,
        endTimeValue = end.time,
        isCatchupTv = eventEntitlements?.catchupTV ?: false,
        isRestartTv = eventEntitlements?.restartTV ?: false,
        catchupAvailableUntil = eventEntitlements?.catchupTVAvailableUntil?.time ?: 0L,
        isNpvrEnabled = eventEntitlements?.networkRecording ?: false,
        leadIn = startOverTVBeforeTime.secondsToMs(),
        leadOut = startOverTVAfterTime.secondsToMs(),
        isBlackout = blackout ?: false,
        isEntitled = channel.userInfo?.subscribed ?: false,
        coverImageUrl = thumbnail?.url,
        backgroundImageUrl = null,
        providerImageUrl = channel.logo?.url,
        seriesTitle = metadata.seriesInfo?.title,
        isFavorite = false,
        isRecordingAvailable = eventEntitlements?.networkRecording ?: false,
        networkRecordingPlannableUntil = eventEntitlements?.networkRecordingPlannableUntil?.time ?: 0L,
    )
}

/** The broadcast behind a program event card. */
fun ProgramEventLandscape.toAOneBroadcast(): Broadcast = AOneBroadcast(
    broadcastId = id ?: "",
    title = title ?: "",
    parentalRating = parentalRating,
    language = language,
    description = description,
    shortDescriptionValue = shortDescription,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    seasonId = seasonId,
    seriesId = seriesId,
    genres = genres,
    duration = duration,
    releaseYear = releaseYear,
    country = country,
    content = content,
    episodeTitle = episodeTitle,
    channelId = channelId,
    startTimeValue = start ?: 0L,
    endTimeValue = end ?: 0L,
    catchupBookmarkPosition = bookmark?.position ?: 0L,
    isCatchupTv = isCatchupTv,
    isRestartTv = isRestartTv,
    catchupAvailableUntil = isCatchupAvailableUntil,
    leadIn = startOverTVBeforeTime ?: 0L,
    leadOut = startOverTVAfterTime ?: 0L,
    isEntitled = isEntitled,
    coverImageUrl = coverImageUrl,
    backgroundImageUrl = backgroundUrl,
    providerImageUrl = providerLogoUrl,
    seriesTitle = seriesTitle,
    isFavorite = isFavorite,
    recordingStatus = recordingStatus,
    recordingId = recordingId,
    isRecordingAvailable = isRecordingAvailable,
    networkRecordingPlannableUntil = networkRecordingPlannableUntil,
    isPartOfSeriesRecording = partOfSeriesRecording,
)

/** The event a single details page shows. */
fun SingleDetailsPageQuery.Event.toEventAsset(): ContentItem2 = ContentItem2(
    id = id,
    title = title,
    description = metadata.fullDescription,
    subtitle = metadata.episodeInfo?.title,
    genres = metadata.genre?.title?.let { listOf(it) },
    countries = metadata.country?.let { listOf(it) },
    releaseYear = metadata.year?.toLong(),
    seasonNumber = metadata.episodeInfo?.season,
    episodeNumber = metadata.episodeInfo?.number ?: 0,
    series = metadata.seriesInfo?.let { AssetSeasonInfo(seriesId = it.id, seriesTitle = it.title) },
    startTimestamp = start.time,
    endTimestamp = end.time,
    duration = end.time - start.time,
    startOverTvBeforeMs = startOverTVBeforeTime.secondsToMs(),
    startOverTvAfterMs = startOverTVAfterTime.secondsToMs(),
    parentalRating = rating(parentalRating.rank, parentalRating.adult),
    posterUrl = channel?.logo?.url,
    imageUrl = thumbnail?.url,
    thumbnailUrl = backgroundImage?.url,
    brandId = channel?.id,
    playbackInfo = ResumePoint(positionMs = personalEventInfo?.bookmark?.position?.let { it.secondsToMs() }),
    available = entitlements?.catchupTV ?: false,
    expiryTime = entitlements?.catchupTVAvailableUntil?.time ?: 0L,
    live = entitlements?.restartTV ?: false,
    recordable = entitlements?.networkRecording ?: false,
    recordingPlannableUntil = entitlements?.networkRecordingPlannableUntil?.time ?: 0L,
    favorite = personalEventInfo?.favourited ?: false,
    recordingStatus = personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status
        ?.let { StatusMapper.mapStatus(it) } ?: TaskState.UNKNOWN,
    partOfSeriesRecording = personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.personalRecordingInfo?.partOfSeriesRecording ?: false,
    dataType = ContentType.EVENT,
)

/** An item of a related-content folder on the single details page; null for unsupported types. */
fun SingleDetailsPageQuery.Node1.toCategorizedAsset(): ContentItem2? = when (ContentType.fromRawValue(__typename)) {
    // An event node is passed no recording status, which eventItem turns into UNKNOWN, and no
    // description, genre, series or episode fields, which eventItem's defaults leave null or 0. A
    // node whose typename matches but whose fragment is null gives null, the same as an
    // unsupported type.
    ContentType.EVENT -> onEvent?.run {
        // Arguments are positional, so they must follow eventItem's parameter order; lead times
        // and the bookmark stay in seconds here and are converted inside, and the catch-up end is
        // handed over as a Date.
        eventItem(id, title, start, end, startOverTVBeforeTime, startOverTVAfterTime, rating(parentalRating.rank, parentalRating.adult),
            channel?.id, channel?.logo?.url, thumbnail?.url, personalEventInfo?.bookmark?.position, personalEventInfo?.favourited,
            entitlements?.catchupTV, entitlements?.catchupTVAvailableUntil, entitlements?.restartTV, null)
    }
    // For a recording, title, times, lead times, rating and thumbnail come from the recorded
    // event, while channel, bookmark and favourite come from the recording itself; its status goes
    // through StatusMapper.
    ContentType.NETWORK_RECORDING -> onNetworkRecording?.run {
        recordingItem(id, event.title, event.start, event.end, event.startOverTVBeforeTime, event.startOverTVAfterTime,
            rating(event.parentalRating.rank, event.parentalRating.adult), channel?.id, channel?.logo?.url, event.thumbnail?.url,
            personalRecordingInfo.bookmark?.position, personalRecordingInfo.favourited, StatusMapper.mapStatus(status))
    }
    // Only the first entitlement item is used; when there is none, an AOneVodEntitlement built
    // with its defaults is passed. Whether episodeInfo is present decides, in vodAssetItem, if the
    // asset counts as an episode or a movie.
    ContentType.VOD_ASSET -> onVODAsset?.run {
        // duration is in seconds and is converted in vodAssetItem, so 5400 becomes 5,400,000 ms;
        // it is non-null, so no zero fallback applies to it.
        vodAssetItem(id, title, duration, thumbnail?.url, rating(parentalRating.rank, parentalRating.adult), metadata.fullDescription,
            metadata.year, metadata.genre?.title, metadata.seriesInfo?.title, metadata.episodeInfo?.number, metadata.episodeInfo?.season,
            metadata.episodeInfo?.title, personalInfo?.bookmark?.position, personalInfo?.favourited,
            vodAssetEntitlements.items.firstOrNull()?.let { entitlement(it.playback, it.playbackAvailableUntil) } ?: AOneVodEntitlement(),
            metadata.episodeInfo != null)
    }
    // Each season info becomes a ContentCredit with its number and episode count, stored in the
    // channels field; a missing list gives an empty one, so two seasons of 10 and 8 episodes yield
    // two credits.
    ContentType.VOD_SERIES -> onVODSeries?.run {
        ContentItem2(id = id, title = title, episodeCount = episodeCount, imageUrl = thumbnail?.url,
            channels = seasonInfos.orEmpty().map { ContentCredit(episodeCount = it.episodeCount, seasonNumber = it.number) },
            parentalRating = rating(parentalRating.rank, parentalRating.adult), dataType = ContentType.VOD_SERIES)
    }
    // Series use the channel logo as poster and keep their subtitle, but carry no description or
    // episode data.
    ContentType.SERIES -> onSeries?.run {
        ContentItem2(id = id, title = title, subtitle = subtitle, episodeCount = episodeCount, imageUrl = thumbnail?.url,
            posterUrl = channel?.logo?.url, parentalRating = rating(parentalRating.rank, parentalRating.adult), dataType = ContentType.SERIES)
    }
    // Folders carry only id, title, image and rating.
    ContentType.VOD_FOLDER -> onVODFolder?.run {
        ContentItem2(id = id, title = title, imageUrl = thumbnail?.url,
            parentalRating = rating(parentalRating.rank, parentalRating.adult), dataType = ContentType.VOD_FOLDER)
    }
    // Products take their rating from productParentalRating, which may be missing, so rank and
    // adult can both reach rating as null; the favourite flag falls back to false.
    ContentType.VOD_PRODUCT -> onVODProduct?.run {
        ContentItem2(id = id, title = title, imageUrl = thumbnail?.url, favorite = personalInfo?.favourited ?: false,
            parentalRating = rating(productParentalRating?.rank, productParentalRating?.adult), dataType = ContentType.VOD_PRODUCT)
    }
    else -> null
}

/**
 * An episode of a TV series: an event, a network recording or a VOD asset; null for other types.
 * The series title is carried so the episode shows as part of its series.
 */
fun TvSeriesDetailsPageDataQuery.Node.toSeriesEpisodeAsset(): ContentItem2? = when (ContentType.fromRawValue(__typename)) {
    // Series-page events carry more than details-page ones: the first network recording's status,
    // the description, genre, series title, episode number, season and episode title, and the
    // networkRecording entitlement as recordable. A missing status still becomes UNKNOWN in
    // eventItem.
    ContentType.EVENT -> onEvent?.run {
        eventItem(id, title, start, end, startOverTVBeforeTime, startOverTVAfterTime, rating(parentalRating.rank, parentalRating.adult),
            channel?.id, channel?.logo?.url, thumbnail?.url, personalEventInfo?.bookmark?.position, personalEventInfo?.favourited,
            entitlements?.catchupTV, entitlements?.catchupTVAvailableUntil, entitlements?.restartTV,
            personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording?.status?.let { StatusMapper.mapStatus(it) },
            metadata.fullDescription, metadata.genre?.title, metadata.seriesInfo?.title, metadata.episodeInfo?.number,
            metadata.episodeInfo?.season, metadata.episodeInfo?.title, entitlements?.networkRecording)
    }
    // Recording episodes add description and episode data from the event's metadata; recordingItem
    // has no genre parameter, so no genre is carried for recordings.
    ContentType.NETWORK_RECORDING -> onNetworkRecording?.run {
        recordingItem(id, event.title, event.start, event.end, event.startOverTVBeforeTime, event.startOverTVAfterTime,
            rating(event.parentalRating.rank, event.parentalRating.adult), channel?.id, channel?.logo?.url, event.thumbnail?.url,
            personalRecordingInfo.bookmark?.position, personalRecordingInfo.favourited, StatusMapper.mapStatus(status),
            event.metadata.fullDescription, event.metadata.seriesInfo?.title, event.metadata.episodeInfo?.number,
            event.metadata.episodeInfo?.season, event.metadata.episodeInfo?.title)
    }
    // VOD assets are mapped exactly as on the details page: first entitlement only, and episode or
    // movie decided by episodeInfo.
    ContentType.VOD_ASSET -> onVODAsset?.run {
        vodAssetItem(id, title, duration, thumbnail?.url, rating(parentalRating.rank, parentalRating.adult), metadata.fullDescription,
            metadata.year, metadata.genre?.title, metadata.seriesInfo?.title, metadata.episodeInfo?.number, metadata.episodeInfo?.season,
            metadata.episodeInfo?.title, personalInfo?.bookmark?.position, personalInfo?.favourited,
            vodAssetEntitlements.items.firstOrNull()?.let { entitlement(it.playback, it.playbackAvailableUntil) } ?: AOneVodEntitlement(),
            metadata.episodeInfo != null)
    }
    else -> null
}

/**
 * The availability end becomes epoch milliseconds, and a missing one stays null, whereas the
 * catch-up and plannable ends elsewhere fall back to 0.
 */
private fun entitlement(playback: Boolean, until: Date?): VodEntitlement =
    AOneVodEntitlement(playback = playback, playbackAvailableUntil = until?.time)

/**
 * Trailing parameters default to null, so details-page callers can stop after recordingStatus.
 * Missing flags become false, a missing episode number 0 and a missing status UNKNOWN; missing
 * lead times become 0, but a missing bookmark still gives a ResumePoint, with a null position
 * rather than 0. The series info holds only the title, no series id. A 20:00 to 21:30 event gets a
 * duration of 5,400,000 ms.
 */
private fun eventItem(
    id: String, title: String, start: Date, end: Date, beforeSec: Int?, afterSec: Int?, parentalRating: ParentalRating,
    channelId: String?, channelLogo: String?, thumbnail: String?, bookmarkSec: Int?, favourited: Boolean?,
    catchup: Boolean?, catchupUntil: Date?, restart: Boolean?, recordingStatus: TaskState?,
    description: String? = null, genre: String? = null, seriesTitle: String? = null, episode: Int? = null,
    season: Int? = null, episodeTitle: String? = null, recordable: Boolean? = null,
) = ContentItem2(
    id = id,
    title = title,
    description = description,
    subtitle = episodeTitle,
    genres = genre?.let { listOf(it) },
    seasonNumber = season,
    episodeNumber = episode ?: 0,
    series = seriesTitle?.let { AssetSeasonInfo(seriesTitle = it) },
    startTimestamp = start.time,
    endTimestamp = end.time,
    duration = end.time - start.time,
    startOverTvBeforeMs = beforeSec.secondsToMs(),
    startOverTvAfterMs = afterSec.secondsToMs(),
    parentalRating = parentalRating,
    posterUrl = channelLogo,
    imageUrl = thumbnail,
    brandId = channelId,
    playbackInfo = ResumePoint(positionMs = bookmarkSec?.let { it.secondsToMs() }),
    available = catchup ?: false,
    expiryTime = catchupUntil?.time ?: 0L,
    live = restart ?: false,
    recordable = recordable ?: false,
    favorite = favourited ?: false,
    recordingStatus = recordingStatus ?: TaskState.UNKNOWN,
    dataType = ContentType.EVENT,
)

/**
 * Unlike eventItem, a missing bookmark leaves playbackInfo null instead of building a ResumePoint;
 * favourite and status are required and copied as given. No genre, availability, restart or
 * recordable values are set, so ContentItem2's defaults apply to them.
 */
private fun recordingItem(
    id: String, title: String, start: Date, end: Date, beforeSec: Int?, afterSec: Int?, parentalRating: ParentalRating,
    channelId: String?, channelLogo: String?, thumbnail: String?, bookmarkSec: Int?, favourited: Boolean,
    status: TaskState, description: String? = null, seriesTitle: String? = null, episode: Int? = null,
    season: Int? = null, episodeTitle: String? = null,
) = ContentItem2(
    id = id,
    title = title,
    description = description,
    subtitle = episodeTitle,
    seasonNumber = season,
    episodeNumber = episode ?: 0,
    series = seriesTitle?.let { AssetSeasonInfo(seriesTitle = it) },
    startTimestamp = start.time,
    endTimestamp = end.time,
    duration = end.time - start.time,
    startOverTvBeforeMs = beforeSec.secondsToMs(),
    startOverTvAfterMs = afterSec.secondsToMs(),
    parentalRating = parentalRating,
    posterUrl = channelLogo,
    imageUrl = thumbnail,
    brandId = channelId,
    playbackInfo = bookmarkSec?.let { ResumePoint(positionMs = it.secondsToMs()) },
    favorite = favourited,
    recordingStatus = status,
    dataType = ContentType.NETWORK_RECORDING,
)

// Without episode info an asset is a movie (VOD_ASSET), with it an episode (VOD_EPISODE).
private fun vodAssetItem(
    id: String, title: String, durationSec: Int, thumbnail: String?, parentalRating: ParentalRating, description: String?,
    year: Int?, genre: String?, seriesTitle: String?, episode: Int?, season: Int?, episodeTitle: String?,
    bookmarkSec: Int?, favourited: Boolean?, entitlement: VodEntitlement, isEpisode: Boolean,
) = ContentItem2(
    id = id,
    title = title,
    description = description,
    subtitle = episodeTitle,
    genres = genre?.let { listOf(it) },
    releaseYear = year?.toLong(),
    seasonNumber = season,
    episodeNumber = episode ?: 0,
    series = seriesTitle?.let { AssetSeasonInfo(seriesTitle = it) },
    duration = TimeUnit.SECONDS.toMillis(durationSec.toLong()),
    content = if (isEpisode) ProgramType.Default else ProgramType.Movie,
    parentalRating = parentalRating,
    imageUrl = thumbnail,
    playbackInfo = bookmarkSec?.let { ResumePoint(positionMs = it.secondsToMs()) },
    favorite = favourited ?: false,
    entitlement = entitlement,
    dataType = if (isEpisode) ContentType.VOD_EPISODE else ContentType.VOD_ASSET,
)
