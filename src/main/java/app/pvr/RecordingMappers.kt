/*
 * Turns the recording queries' data classes into ContentItem2 values, and a
 * NetworkRecordingLandscape into an AOneRecording. toContentItem reads a related node's __typename
 * through ContentType.fromRawValue and hands the matching on-branch to a builder, several of them
 * private extensions defined after it. toEventItem and toNetworkRecordingItem map whole
 * recordings, copying the event's id, title, times and cover into a ContentImages format object.
 * Missing optional times fall back to 0L and missing episode numbers to 0, so a zero in those
 * fields can mean the value was absent.
 */
package app.pvr

import app.recording.StatusMapper
import app.vod.GetRecordingDetailQuery
import app.vod.GetRecordingsQuery
import catalog.ContentKind
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentImages
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import recording.TaskState
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType as ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.pvr.model.AOneRecording
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

// Mappers of PvrRecordingProxy: the recording operations' data classes to ContentItem2 (which
// DetailMapper turns into the AOne models), and a recording landscape to the playable AOneRecording.
// Times arrive as dates or in seconds and are kept in milliseconds; bookmark positions are seconds.

/**
 * The recording of the details page. Start and end are the recorded event's, as in the other
 * proxies; format carries the event itself. A delete-protected recording is kept (the landscape
 * answers isKept/isLocked from isRecordingAvailable, which the factory takes from recordable).
 */
internal fun toEventItem(recording: GetRecordingDetailQuery.OnNetworkRecording): ContentItem2 {
    // The event and its metadata are read without null checks, so this mapper depends on the query
    // typing both as non-null. Every timestamp below comes from the event, not from the recording.
    val event = recording.event
    val metadata = event.eventMetadata
    // Duration is end minus start in milliseconds; for example, an event from 20:00 to 21:30 gives
    // 5_400_000. The start-over windows arrive in seconds and go through Kotlin's Duration, so 300
    // becomes 300_000 ms and null becomes 0L. brandId prefers the recording's channel over the
    // event's. expiryTime falls back to 0L, while format.expiry stays null when availableUntil is
    // missing.
    return ContentItem2(
        id = recording.id,
        title = event.title,
        startTimestamp = event.start.time,
        endTimestamp = event.end.time,
        duration = event.end.time - event.start.time,
        startOverTvBeforeMs = event.startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L,
        startOverTvAfterMs = event.startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L,
        parentalRating = ParentalRating.createFromString(event.parentalRating.rank.toString(), event.parentalRating.adult),
        description = metadata.fullDescription,
        genres = metadata.genre?.title?.let { listOf(it) },
        countries = metadata.country?.let { listOf(it) },
        releaseYear = metadata.year?.toLong(),
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number ?: 0,
        subtitle = metadata.episodeInfo?.title,
        series = metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
        imageUrl = event.thumbnail?.url,
        thumbnailUrl = event.backgroundImage?.url,
        posterUrl = recording.channel?.logo?.url,
        brandId = recording.channel?.id ?: event.channel?.id,
        dataType = ContentType.NETWORK_RECORDING,
        playbackInfo = recording.personalRecordingInfo.bookmark?.let {
            // A bookmark at 95 seconds becomes a resume point at 95_000 ms. With no bookmark,
            // playbackInfo stays null, unlike the event mapper, which always builds a ResumePoint.
            ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        favorite = recording.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(recording.status),
        recordable = recording.deleteProtected,
        expiryTime = recording.availableUntil?.time ?: 0L,
        format = ContentImages(
            eventId = event.id,
            expiry = recording.availableUntil?.time,
            title = event.title,
            startTime = event.start.time,
            endTime = event.end.time,
            coverImageUrl = event.thumbnail?.url,
        ),
    )
}

/**
 * One item of the related content stripes. The type name picks the branch; an unknown type, a
 * channel product or a missing branch gives null.
 */
internal fun toContentItem(node: GetRecordingDetailQuery.Node1): ContentItem2? =
    when (ContentType.fromRawValue(node.__typename)) {
        // A folder carries only id, title, thumbnail and rating. The rank is turned into a string
        // because ParentalRating.createFromString takes the rank as text.
        ContentType.VOD_FOLDER -> node.onVODFolder?.let {
            ContentItem2(
                id = it.id,
                title = it.title,
                imageUrl = it.thumbnail?.url,
                dataType = ContentType.VOD_FOLDER,
                parentalRating = ParentalRating.createFromString(it.parentalRating.rank.toString(), it.parentalRating.adult),
            )
        }
        // Assets go through the private extension below, which also maps the entitlement, the
        // favourite flag and the bookmark.
        ContentType.VOD_ASSET -> node.onVODAsset?.toContentItem()
        // productParentalRating is nullable, so both the rank string and the adult flag can reach
        // createFromString as null. favorite defaults to false when personal info is missing.
        ContentType.VOD_PRODUCT -> node.onVODProduct?.let {
            ContentItem2(
                id = it.id,
                title = it.title,
                imageUrl = it.thumbnail?.url,
                dataType = ContentType.VOD_PRODUCT,
                parentalRating = ParentalRating.createFromString(it.productParentalRating?.rank?.toString(), it.productParentalRating?.adult),
                favorite = it.personalInfo?.favourited ?: false,
            )
        }
        // Each season info becomes a ContentCredit built from its episode count and season number
        // and stored under channels. A null seasonInfos list gives an empty list, not null.
        ContentType.VOD_SERIES -> node.onVODSeries?.let {
            ContentItem2(
                id = it.id,
                title = it.title,
                imageUrl = it.thumbnail?.url,
                dataType = ContentType.VOD_SERIES,
                episodeCount = it.episodeCount,
                channels = it.seasonInfos.orEmpty().map { season -> ContentCredit(season.episodeCount, season.number) },
                parentalRating = ParentalRating.createFromString(it.parentalRating.rank.toString(), it.parentalRating.adult),
            )
        }
        // contentKind maps the query's kind enum onto ContentKind by constant name through
        // valueOf. That call throws IllegalArgumentException if ContentKind has no constant with
        // the same name.
        ContentType.SERIES -> node.onSeries?.let {
            ContentItem2(
                id = it.id,
                title = it.title,
                subtitle = it.subtitle,
                imageUrl = it.thumbnail?.url,
                posterUrl = it.channel?.logo?.url,
                dataType = ContentType.SERIES,
                episodeCount = it.episodeCount,
                contentKind = ContentKind.valueOf(it.content.kind.name),
                parentalRating = ParentalRating.createFromString(it.parentalRating.rank.toString(), it.parentalRating.adult),
            )
        }
        // Stripe recordings arrive as OnNetworkRecording1, a different class from the detail's
        // OnNetworkRecording, so they have their own mapper below.
        ContentType.NETWORK_RECORDING -> node.onNetworkRecording?.toContentItem()
        // Events use the OnEvent extension. It is the only mapper here that fills available, live
        // and a catch-up expiry from the event's entitlements.
        ContentType.EVENT -> node.onEvent?.toContentItem()
        else -> null
    }

/**
 * The asset's duration is in seconds; for example, 5400 gives 5_400_000 ms. The presence of
 * episode info decides dataType and content together, so an episode is VOD_EPISODE with Default
 * content. Only the first entitlement item is used, through toVodEntitlement.
 */
private fun GetRecordingDetailQuery.OnVODAsset.toContentItem(): ContentItem2 = ContentItem2(
    id = id,
    title = title,
    // Assets without episode info are movies.
    dataType = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
    content = if (metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
    duration = TimeUnit.SECONDS.toMillis(duration.toLong()),
    imageUrl = thumbnail?.url,
    description = metadata.fullDescription,
    genres = metadata.genre?.title?.let { listOf(it) },
    releaseYear = metadata.year?.toLong(),
    series = metadata.seriesInfo?.let { AssetSeasonInfo(seriesTitle = it.title) },
    seasonNumber = metadata.episodeInfo?.season,
    episodeNumber = metadata.episodeInfo?.number ?: 0,
    subtitle = metadata.episodeInfo?.title,
    parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
    entitlement = vodAssetEntitlements.toVodEntitlement(),
    favorite = personalInfo?.favourited ?: false,
    playbackInfo = personalInfo?.bookmark?.let { ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong())) },
)

/**
 * Only the first entitlement item counts; none gives the default entitlement.
 */
private fun GetRecordingDetailQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement =
    items.firstOrNull()?.let { AOneVodEntitlement(playback = it.playback, playbackAvailableUntil = it.playbackAvailableUntil?.time) }
        ?: AOneVodEntitlement()

/**
 * Follows toEventItem but leaves out description, genres, expiry and the recordable flag. brandId
 * comes only from the recording's channel, and the ContentImages format carries no expiry.
 */
private fun GetRecordingDetailQuery.OnNetworkRecording1.toContentItem(): ContentItem2 = ContentItem2(
    id = id,
    title = event.title,
    startTimestamp = event.start.time,
    endTimestamp = event.end.time,
    duration = event.end.time - event.start.time,
    startOverTvBeforeMs = event.startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L,
    startOverTvAfterMs = event.startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L,
    imageUrl = event.thumbnail?.url,
    posterUrl = channel?.logo?.url,
    brandId = channel?.id,
    dataType = ContentType.NETWORK_RECORDING,
    parentalRating = ParentalRating.createFromString(event.parentalRating.rank.toString(), event.parentalRating.adult),
    playbackInfo = personalRecordingInfo.bookmark?.let { ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong())) },
    favorite = personalRecordingInfo.favourited,
    recordingStatus = StatusMapper.mapStatus(status),
    format = ContentImages(eventId = event.id, title = event.title, startTime = event.start.time, endTime = event.end.time, coverImageUrl = event.thumbnail?.url),
)

/**
 * An event always gets a resume point (with a null position when there is no bookmark); its
 * recording status is that of its first network recording, UNKNOWN when it has none.
 */
private fun GetRecordingDetailQuery.OnEvent.toContentItem(): ContentItem2 = ContentItem2(
    id = id,
    title = title,
    startTimestamp = start.time,
    endTimestamp = end.time,
    duration = end.time - start.time,
    startOverTvBeforeMs = startOverTVBeforeTime?.seconds?.inWholeMilliseconds ?: 0L,
    startOverTvAfterMs = startOverTVAfterTime?.seconds?.inWholeMilliseconds ?: 0L,
    imageUrl = thumbnail?.url,
    posterUrl = channel?.logo?.url,
    brandId = channel?.id,
    dataType = ContentType.EVENT,
    parentalRating = ParentalRating.createFromString(parentalRating.rank.toString(), parentalRating.adult),
    playbackInfo = ResumePoint(positionMs = personalEventInfo?.bookmark?.position?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }),
    available = eventEntitlements?.catchupTV ?: false,
    expiryTime = eventEntitlements?.catchupTVAvailableUntil?.time ?: 0L,
    live = eventEntitlements?.restartTV ?: false,
    favorite = personalEventInfo?.favourited ?: false,
    recordingStatus = personalEventInfo?.recordings?.firstOrNull()
        ?.let { StatusMapper.mapStatus(it.onNetworkRecording?.status) } ?: TaskState.UNKNOWN,
)

/**
 * One entry of the recordings list (the manage-recordings collection). format carries the event,
 * whose id the managed recording keeps as its event id; the recording expires at availableUntil.
 */
internal fun GetRecordingsQuery.OnNetworkRecording.toNetworkRecordingItem(): ContentItem2 = ContentItem2(
    id = id,
    title = event.title,
    startTimestamp = event.start.time,
    endTimestamp = event.end.time,
    duration = event.end.time - event.start.time,
    imageUrl = event.thumbnail?.url,
    posterUrl = channel?.logo?.url,
    dataType = ContentType.NETWORK_RECORDING,
    playbackInfo = personalInfo.bookmark?.let { ResumePoint(positionMs = TimeUnit.SECONDS.toMillis(it.position.toLong())) },
    recordingStatus = StatusMapper.mapStatus(status),
    expiryTime = availableUntil?.time ?: 0L,
    format = ContentImages(
        eventId = event.id,
        expiry = availableUntil?.time,
        title = event.title,
        startTime = event.start.time,
        endTime = event.end.time,
        coverImageUrl = event.thumbnail?.url,
    ),
)

/**
 * The playable recording of a recording landscape: its times serve as programme and recording
 * times (the mappers above give a recording its event's times); the recorded event, when known,
 * gives the event id and the lead-in/out.
 */
internal fun NetworkRecordingLandscape.toAOneRecording(): AOneRecording = AOneRecording(
    id = id.orEmpty(),
    title = title.orEmpty(),
    parentalRating = parentalRating,
    language = language,
    description = description,
    shortDescription = shortDescription,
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
    start = startTime,
    end = endTime,
    leadIn = recordingEvent?.leadIn ?: 0L,
    leadOut = recordingEvent?.leadOut ?: 0L,
    coverImageUrl = coverImageUrl,
    backgroundImageUrl = backgroundImageUrl,
    providerImageUrl = providerLogoUrl,
    seriesTitle = seriesTitle,
    isFavorite = isFavorite,
    eventId = recordingEvent?.id ?: id.orEmpty(),
    recordingId = getRecordingId(),
    recordingStart = startTime,
    recordingEnd = endTime,
    recordingStatus = state,
    isRecordingAvailable = isRecordingAvailable,
    networkRecordingPlannableUntil = recordingPlannableUntil,
    recordingBookmarkPosition = bookmark?.position ?: 0L,
    partOfSeriesRecording = isPartOfSeriesRecording,
)
