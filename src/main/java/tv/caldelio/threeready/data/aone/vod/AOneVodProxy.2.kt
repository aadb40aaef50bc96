package tv.caldelio.threeready.data.aone.vod

import app.catalog.AOneVodRightsType
import catalog.VideoQuality
import content.AssetSeasonInfo
import content.ContentCredit
import content.ContentItem2
import content.ContentType
import content.ResumePoint
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.recording.StatusMapper
import model.ContentKind
import app.vod.GetMovieDetailsPageDataQuery
import app.vod.GetVodFolderDetailsPageDataQuery
import app.vod.GetVodSeriesDetailsPageDataQuery
import recording.RecordingStatus
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ProgramType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodProduct
import tv.caldelio.threeready.data.aone.vod.model.ProductGroup
import tv.caldelio.threeready.data.aone.vod.model.TitledVodId

fun GetVodFolderDetailsPageDataQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    // An empty list gives the default entitlement. Otherwise only the first item is read and any
    // later items are ignored.
    if (itemsOrNull.isEmpty()) {
        return AOneVodEntitlement()
    }

    // playbackAvailableUntil stays null here when absent. The movie and series Entitlements
    // mappings use 0 instead.
    return AOneVodEntitlement(
        playback = itemsOrNull[0]?.isPlayback ?: false,
        playbackAvailableUntil = itemsOrNull[0]?.playbackAvailableUntil?.time,
    )
}

fun GetVodSeriesDetailsPageDataQuery.Entitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    // Only the first item whose playback is true supplies id, playback and playbackAvailableUntil,
    // so a playable item wins even when it is not first in the list. With no playable item these
    // fall back to "", false and 0. Products, however, are built from every item. A null item
    // still yields a product whose fields are all defaults ("" ids, 0.0 price, null rights type).
    // Mapping by name throws IllegalArgumentException if the query enum holds a name that
    // AOneVodRightsType or VideoQuality lacks.
    return AOneVodEntitlement(
        id = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.id ?: "",
        playback = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playback ?: false,
        playbackAvailableUntil = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playbackAvailableUntil?.time ?: 0,
        products = items.map { item ->
            AOneVodProduct(
                id = item?.product?.id ?: "",
                productTitle = item?.product?.title ?: "",
                rightsType = item?.product?.kind?.let { vodRightsType -> AOneVodRightsType.valueOf(vodRightsType.name) },
                videoQuality = item?.product?.videoQuality?.let { vodVideoQuality -> VideoQuality.valueOf(vodVideoQuality.name) },
                playbackAvailableUntil = item?.product?.entitlement?.availableUntil?.time ?: 0,
                priceId =  item?.product?.price?.id ?: "",
                priceAmount = item?.product?.price?.amount ?: 0.0,
                priceCurrency = item?.product?.price?.currency ?: "",
                priceHasCoupon =  item?.product?.price?.hasCoupon ?: false,
                isPackageProduct = item?.product?.packageProduct ?: false
            )
        }
    )
}

fun GetMovieDetailsPageDataQuery.Entitlements.toVodEntitlement(): VodEntitlement {
    if (items.isEmpty()) {
        return AOneVodEntitlement()
    }

    // Mirrors the series entitlement mapping field for field: the first playable item sets id,
    // playback and availability, and every item, null or not, becomes a product.
    return AOneVodEntitlement(
        id = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.id ?: "",
        playback = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playback ?: false,
        playbackAvailableUntil = items.filter { item -> item?.playback == true }
            .getOrNull(0)?.playbackAvailableUntil?.time ?: 0,
        products = items.map { item ->
            AOneVodProduct(
                id = item?.product?.id ?: "",
                productTitle = item?.product?.title ?: "",
                rightsType = item?.product?.kind?.let { vodRightsType -> AOneVodRightsType.valueOf(vodRightsType.name) },
                videoQuality = item?.product?.videoQuality?.let { vodVideoQuality -> VideoQuality.valueOf(vodVideoQuality.name) },
                playbackAvailableUntil = item?.product?.entitlement?.availableUntil?.time ?: 0,
                priceId = item?.product?.price?.id ?: "",
                priceAmount = item?.product?.price?.amount ?: 0.0,
                priceCurrency = item?.product?.price?.currency ?: "",
                priceHasCoupon = item?.product?.price?.hasCoupon ?: false,
                isPackageProduct = item?.product?.packageProduct ?: false
            )
        }
    )
}

fun GetMovieDetailsPageDataQuery.VodAssetEntitlements.toVodEntitlement(): VodEntitlement {
    // An empty list gives the default entitlement. Otherwise only the first item is read, and a
    // missing availability stays null.
    if (itemsOrNull.isEmpty()) {
        return AOneVodEntitlement()
    }

    return AOneVodEntitlement(
        playback = itemsOrNull[0]?.isPlayback ?: false,
        playbackAvailableUntil = itemsOrNull[0]?.playbackAvailableUntil?.time,
    )
}

fun GetMovieDetailsPageDataQuery.Trailers.toProductGroup(): ProductGroup {
    // With no items the default group is returned, so id and itemCount are dropped even when the
    // server sent them.
    if (this.items.isEmpty()) {
        return ProductGroup()
    }

    return ProductGroup(
        id = this.id,
        itemCount = this.itemCount,
        items = this.items.mapNotNull { titledVodId ->
            if (titledVodId == null) return@mapNotNull null
            // Null entries are skipped, so items.size can be lower than the itemCount copied from
            // the server.
            TitledVodId(
                titledVodId.itemId,
                titledVodId.itemTitle
            )
        }
    )
}

private fun GetMovieDetailsPageDataQuery.Content.toContentItem(): ContentItem2? {
    // Null means either an unhandled type name or a matching fragment that is absent. The caller
    // cannot tell these two cases apart.
    when (ContentType.fromRawValue(this.typenameValue)) {
        ContentType.VOD_ASSET -> {
            return onVODAsset?.toContentItem()
        }

        ContentType.VOD_PRODUCT -> {
            return onVODProduct?.toContentItem()
        }

        ContentType.VOD_SERIES -> {
            return onVODSeries?.toContentItem()
        }

        ContentType.VOD_FOLDER -> {
            return onVODFolder?.toContentItem()
        }

        ContentType.EVENT -> {
            return onEvent?.toContentItem()
        }

        ContentType.NETWORK_RECORDING -> {
            return onNetworkRecording?.toContentItem()
        }

        ContentType.SERIES -> {
            return onSeries?.toContentItem()
        }

        else -> return null
    }
}

/**
 * Duration and bookmark arrive in seconds and become milliseconds, e.g. 5400 s gives 5,400,000 ms.
 * A missing episodeInfo marks a movie and VOD_ASSET. A present one marks an episode. favourite
 * stays null when personalInfo is absent.
 */
private fun GetMovieDetailsPageDataQuery.VodAsset2.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = id,
        title = title,
        rating = ParentalRating.createFromString(
            parentalRating.contentRating,
            parentalRating.adult
        ),
        icon = thumbnail?.url,
        countryOfProduction = metadata.countries,
        actors = metadata.actors,
        audioLanguages = metadata.audioTracks,
        subtitleLanguages = metadata.subtitleTracks,
        subTitle = metadata.subtitle,
        seasonNumber = metadata.episodeInfo?.season,
        episodeNumber = metadata.episodeInfo?.number,
        genre = metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(duration),
        productionYear = metadata.productionYear?.toString(),
        programType = if (metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = metadata.episodeInfo?.title,
        type = if (metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = personalInfo?.bookmark?.let { ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position)) },
        credit = metadata.credit?.let { ContentCredit(name = it.name) },
        pictureUrl = backgroundImage?.url,
        favourite = personalInfo?.favourited,
        providerId = metadata.providerId,
        entitlement = entitlements.toVodEntitlement(),
        trailers = trailers.toProductGroup(),
    )
}

private fun GetVodSeriesDetailsPageDataQuery.Node.toContentItem(): ContentItem2? {
    // Only assets and products are mapped from series nodes. Any other type yields null.
    when (ContentType.fromRawValue(this.contentTypeValue)) {
        ContentType.VOD_ASSET -> {
            return this.asset?.toContentItem()
        }

        ContentType.VOD_PRODUCT -> {
            return this.product?.toContentItem()
        }

        else -> return null
    }
}

/**
 * Duration is end minus start on the time values, e.g. 1,000,000 and 6,400,000 give 5,400,000 ms.
 * Start-over windows arrive in seconds, e.g. 300 gives 300,000 ms, and are 0 when missing.
 * Catch-up flags default to false and the catch-up deadline to 0.
 */
fun GetMovieDetailsPageDataQuery.Event.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        actualStartTimeMs = this.start.time,
        actualEndTimeMs = this.end.time,
        startOverTVBefore = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        playbackDuration = this.end.time - this.start.time,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        type = ContentType.EVENT,
        resumePoint = ResumePoint(
            durationMs = this.personalEventInfo?.bookmark?.let {
                // The ResumePoint is always created for events. With no bookmark its durationMs is
                // null, whereas recordings leave resumePoint itself null.
                TimeUnit.SECONDS.toMillis(it.position.toLong())
            }
        ),
        channelId = this.channel?.id,
        catchupTV = this.eventEntitlements?.catchupTV ?: false,
        catchupTVAvailableUntil = this.eventEntitlements?.catchupTVAvailableUntil?.time ?: 0L,
        restartTV = this.eventEntitlements?.restartTV ?: false,
        favourite = this.personalEventInfo?.favourited ?: false,
    )
}

/**
 * The id is the recording's own id, while title, timing and rating come from the recorded event.
 * The channel comes from the recording rather than the event.
 */
fun GetMovieDetailsPageDataQuery.NetworkRecording.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.recordingId,
        title = this.event.title,
        actualStartTimeMs = this.event.start.time,
        actualEndTimeMs = this.event.end.time,
        startOverTVBefore = this.event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = this.event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        rating = ParentalRating.createFromString(
            this.event.parentalRating.contentRating,
            this.event.parentalRating.adult
        ),
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.event.thumbnail?.url,
        playbackDuration = this.event.end.time - this.event.start.time,
        type = ContentType.NETWORK_RECORDING,
        resumePoint = this.personalRecordingInfo.bookmark?.let {
            // With no bookmark, resumePoint itself is null rather than an empty ResumePoint.
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        channelId = this.channel?.id,
        favourite = this.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(this.status),
    )
}

/**
 * ContentKind.valueOf throws IllegalArgumentException if the query kind carries a name ContentKind
 * lacks.
 */
private fun GetMovieDetailsPageDataQuery.Series2.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.seriesId,
        title = this.title,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        description = this.description,
        episodeCount = this.episodeCount,
        type = ContentType.SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        kind = ContentKind.valueOf(this.kind.value.name),
    )
}

private fun GetMovieDetailsPageDataQuery.VodFolder.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.folderId,
        title = this.title,
        icon = this.thumbnail?.url,
        type = ContentType.VOD_FOLDER,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
    )
}

/**
 * The entitlement reads only the first vodAssetEntitlements item, so its availability can be null.
 * favourite defaults to false.
 */
fun GetMovieDetailsPageDataQuery.VodAsset.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.assetId,
        title = this.title,
        subTitle = this.metadata.subtitle,
        icon = this.thumbnail?.url,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number,
        genre = this.metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(this.durationSeconds),
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        productionYear = this.metadata.productionYear?.toString(),
        programType = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = this.metadata.episodeInfo?.title,
        type = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = this.personalInfo?.bookmark?.let {
            // Bookmark position is in seconds, e.g. 90 gives 90,000 ms.
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position))
        },
        credit = this.metadata.credit?.let { ContentCredit(name = it.name) },
        entitlement = this.vodAssetEntitlements.toVodEntitlement(),
        favourite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * The product rating block is optional, so both arguments to createFromString may be null.
 */
fun GetMovieDetailsPageDataQuery.OnVodProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.productParentalRating?.contentRating,
            this.productParentalRating?.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_PRODUCT,
        favourite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * A null seasonInfos gives an empty list, and null entries are dropped rather than mapped.
 */
fun GetMovieDetailsPageDataQuery.OnVodSeries.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        icon = this.thumbnail?.url,
        type = ContentType.VOD_SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        episodeCount = this.episodeCount,
        seasonInfo = this.seasonInfos.orEmpty().mapNotNull { seasonInfo ->
            seasonInfo?.let { AssetSeasonInfo(it.season, it.episodeCount) }
        },
    )
}

private fun GetVodFolderDetailsPageDataQuery.FolderNode.toContentItem(): ContentItem2? {
    // Null means either an unhandled type name or a matching fragment that is absent.
    return when (ContentType.fromRawValue(typename)) {
        ContentType.VOD_ASSET -> asset?.toContentItem()
        ContentType.VOD_FOLDER -> folder?.toContentItem()
        ContentType.VOD_SERIES -> vodSeries?.toContentItem()
        ContentType.VOD_PRODUCT -> product?.toContentItem()
        ContentType.NETWORK_RECORDING -> recording?.toContentItem()
        ContentType.EVENT -> event?.toContentItem()
        ContentType.SERIES -> series?.toContentItem()
        else -> null
    }
}

private fun GetVodFolderDetailsPageDataQuery.EventFragment.toContentItem(): ContentItem2? {
    // The recording status is taken from the first recording of the event
    val recordings = this.personalEventInfo?.recordings
    // Duration is end minus start. Start-over windows arrive in seconds and become milliseconds,
    // with 0 when missing.
    return ContentItem2(
        id = this.eventId,
        title = this.title,
        actualStartTimeMs = this.start.time,
        actualEndTimeMs = this.end.time,
        startOverTVBefore = startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        playbackDuration = this.end.time - this.start.time,
        type = ContentType.EVENT,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        resumePoint = ResumePoint(
            durationMs = this.personalEventInfo?.bookmark?.let {
                TimeUnit.SECONDS.toMillis(it.position.toLong())
            }
        ),
        channelId = this.channel?.id,
        catchupTV = this.eventEntitlements?.catchupTV ?: false,
        catchupTVAvailableUntil = this.eventEntitlements?.catchupTVAvailableUntil?.time ?: 0L,
        restartTV = this.eventEntitlements?.restartTV ?: false,
        favourite = this.personalEventInfo?.favourited ?: false,
        recordingStatus = if (!recordings.isNullOrEmpty()) {
            // A null first entry still reaches mapStatus, with a null status. Later recordings are
            // never consulted.
            StatusMapper.mapStatus(recordings.first()?.recording?.status)
        } else {
            // No personal info, or an empty recordings list, gives UNKNOWN without calling the
            // mapper.
            RecordingStatus.UNKNOWN
        },
    )
}

/**
 * The id is the recording's own id, while title, timing and rating come from the recorded event.
 * Duration is end minus start of that event.
 */
fun GetVodFolderDetailsPageDataQuery.NetworkRecordingFragment.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.recordingId,
        title = this.event.title,
        actualStartTimeMs = this.event.start.time,
        actualEndTimeMs = this.event.end.time,
        startOverTVBefore = this.event.startOverTVBeforeTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        startOverTVAfter = this.event.startOverTVAfterTime?.toLong()?.toDuration(DurationUnit.SECONDS)
            ?.inWholeMilliseconds ?: 0L,
        rating = ParentalRating.createFromString(
            this.event.parentalRating.contentRating,
            this.event.parentalRating.adult
        ),
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.event.thumbnail?.url,
        playbackDuration = this.event.end.time - this.event.start.time,
        type = ContentType.NETWORK_RECORDING,
        resumePoint = this.personalRecordingInfo.bookmark?.let {
            // With no bookmark, resumePoint itself is null.
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position.toLong()))
        },
        channelId = this.channel?.id,
        favourite = this.personalRecordingInfo.favourited,
        recordingStatus = StatusMapper.mapStatus(this.status),
    )
}

/**
 * Same shape as the movie-page asset mapping, but also fills creditId from the credit.
 */
fun GetVodFolderDetailsPageDataQuery.AssetFragment.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        subTitle = this.metadata.subtitle,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        icon = this.thumbnail?.url,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number,
        creditId = this.metadata.credit?.id,
        genre = this.metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(this.durationSeconds),
        productionYear = this.metadata.productionYear?.toString(),
        programType = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = this.metadata.episodeInfo?.title,
        type = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = this.personalInfo?.bookmark?.let {
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position))
        },
        credit = this.metadata.credit?.let { ContentCredit(name = it.name) },
        entitlement = this.vodAssetEntitlements.toVodEntitlement(),
        favourite = this.personalInfo?.favourited ?: false,
    )
}

private fun GetVodFolderDetailsPageDataQuery.FolderFragment.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_FOLDER
    )
}

/**
 * The product rating block is optional, so both arguments to createFromString may be null.
 * favourite defaults to false.
 */
fun GetVodFolderDetailsPageDataQuery.OnVodProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.productParentalRating?.contentRating,
            this.productParentalRating?.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_PRODUCT,
        favourite = this.personalInfo?.favourited ?: false,
    )
}

/**
 * A null seasonInfos gives an empty list, and null entries are dropped.
 */
fun GetVodFolderDetailsPageDataQuery.VodSeries.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        icon = this.thumbnail?.url,
        type = ContentType.VOD_SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        episodeCount = this.episodeCount,
        seasonInfo = this.seasonInfos.orEmpty().mapNotNull { seasonInfo ->
            seasonInfo?.let { AssetSeasonInfo(it.season, it.episodeCount) }
        },
    )
}

/**
 * ContentKind.valueOf throws IllegalArgumentException if the query kind carries a name ContentKind
 * lacks.
 */
private fun GetVodFolderDetailsPageDataQuery.SeriesFragment.toContentItem(): ContentItem2? {
    return ContentItem2(
        id = this.id,
        title = this.title,
        channelLogoUrl = this.channel?.logo?.url,
        icon = this.thumbnail?.url,
        description = this.description,
        episodeCount = this.episodeCount,
        type = ContentType.SERIES,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        kind = ContentKind.valueOf(this.kind.value.name),
    )
}

/**
 * favourite stays null when personalInfo is absent, unlike the product mappings, which default to
 * false. The entitlement uses the first playable item.
 */
fun GetVodSeriesDetailsPageDataQuery.OnVODAsset.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.parentalRating.contentRating,
            this.parentalRating.adult
        ),
        icon = this.thumbnail?.url,
        countryOfProduction = this.metadata.countries,
        actors = this.metadata.actors,
        audioLanguages = this.metadata.audioTracks,
        subtitleLanguages = this.metadata.subtitleTracks,
        subTitle = this.metadata.subtitle,
        seasonNumber = this.metadata.episodeInfo?.season,
        episodeNumber = this.metadata.episodeInfo?.number,
        creditId = this.metadata.credit?.id,
        genre = this.metadata.genre?.title?.let { listOf(it) },
        playbackDuration = TimeUnit.SECONDS.toMillis(this.durationSeconds),
        productionYear = this.metadata.productionYear?.toString(),
        programType = if (this.metadata.episodeInfo == null) ProgramType.Movie else ProgramType.Default,
        episodeTitle = this.metadata.episodeInfo?.title,
        type = if (this.metadata.episodeInfo == null) ContentType.VOD_ASSET else ContentType.VOD_EPISODE,
        resumePoint = this.personalInfo?.bookmark?.let {
            ResumePoint(durationMs = TimeUnit.SECONDS.toMillis(it.position))
        },
        credit = this.metadata.credit?.let { ContentCredit(name = it.name) },
        favourite = this.personalInfo?.favourited,
        providerId = this.metadata.providerId,
        entitlement = this.entitlements.toVodEntitlement(),
    )
}

/**
 * The product rating block is optional, so both arguments to createFromString may be null.
 */
fun GetVodSeriesDetailsPageDataQuery.OnVODProduct.toContentItem(): ContentItem2 {
    return ContentItem2(
        id = this.id,
        title = this.title,
        rating = ParentalRating.createFromString(
            this.productParentalRating?.contentRating,
            this.productParentalRating?.adult
        ),
        icon = this.thumbnail?.url,
        type = ContentType.VOD_PRODUCT,
        favourite = this.personalInfo?.favourited ?: false,
    )
}
