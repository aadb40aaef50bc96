/*
 * Serves the TV data proxy from a GraphQL backend: channel lists, EPG broadcasts, series pages,
 * single-event detail pages and entitlement refreshes. Most methods build an Apollo query, run it
 * through the client wrapper, and map the response nodes into app models with conversion helpers.
 * Paged results are followed by recursion on each page's endCursor until hasNextPage is false or a
 * requested count is reached. In most queries the logo flavour follows the theme setting. The
 * series, event-detail and single-broadcast lookups throw BackendException when the response is a
 * failure.
 */
package tv.caldelio.threeready.data.aone.tv

import android.app.Application
import app.graphql.types.ImageFlavour
import text.ImageSizes
import app.vod.ChannelListWithoutProgramQuery
import app.vod.GetAllChannelsQuery
import app.vod.GetEpgDataQuery
import app.vod.GetEventEntitlementPropertiesQuery
import app.vod.GetEventsForChannelQuery
import app.vod.SingleDetailsPageQuery
import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Optional
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.TvProxy
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.GraphQlResponse
import tv.caldelio.threeready.data.aone.tv.model.AOneSeason
import tv.caldelio.threeready.data.aone.tv.model.AOneSeries
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.reporting.log.Logger
import app.theme.ThemePrefs
import favorites.FavoriteProxy
import aone.factory.DetailMapper

/**
 * Apart from the shared singletons, the only state is the application reference, which is used
 * just to read the profile id from session storage.
 */
class AOneTvProxy(private val app: Application) : TvProxy {
    /**
     * Each of these getters calls Components.get on every access, so this class never holds an
     * instance; getBroadcastsForChannels takes its own local copy once instead.
     */
    private val sharedPref: ThemePrefs
        get() = Components.get(ThemePrefs::class.java)

    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)

    private val favoriteProxy: FavoriteProxy
        get() = Components.get(FavoriteProxy::class.java)

    private val tvCacheProxy: TvCacheProxy
        get() = Components.get(TvCacheProxy::class.java)

    /**
     * Fetches every channel page by recursion. Each call asks for PAGE_SIZE (250) channels after
     * afterCursor, appends them to soFar, and recurses with the page's endCursor while hasNextPage
     * is true. With 600 channels this makes three calls (250, 250, 100) and returns one list
     * holding them all.
     */
    override fun getAllChannels(afterCursor: String?, soFar: MutableList<TvChannel>?): List<TvChannel> {
        val client = graphQlClient
        val response = client.executeQuery(
            GetAllChannelsQuery(
                afterCursor = Optional.presentIfNotNull(afterCursor),
                firstChannels = PAGE_SIZE,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.Present(with(sharedPref.isLightTheme) {
                    if (this) ImageFlavour.NORMAL else ImageFlavour.INVERTED
                })
            )
        )

        // The same list is handed down through every recursive call, so the value finally returned
        // is that one list grown by all pages.
        val accum = soFar ?: mutableListOf()
        // The index i counts only within the current page, so it starts again at 0 on each page; a
        // null edge is skipped but still uses up an index.
        response.data?.channels?.edges?.forEachIndexed { i, edge ->
            edge?.let {
                accum += toTvChannelItem(edge.node, edge.cursor, i)
            }
        }

        val pageInfo = response.data?.channels?.pageInfo
        // A missing data or pageInfo block ends the recursion and returns what has been gathered
        // so far.
        return pageInfo?.takeIf{ it.hasNextPage }
            ?.run { getAllChannels(afterCursor = endCursor, soFar = accum) }
            ?: accum
    }

    override fun getChannelsByListId(channelListId: String): List<TvChannel> =
        fetchChannels(channelListId)

    /**
     * Fetches a channel list in pages of 250 and gives each channel both its theme-dependent logo
     * and its inverted logo. offset carries the number of edges from earlier pages, so positions
     * continue across pages: after a first page of 250 edges, the second page's first channel gets
     * position 250.
     */
    private fun fetchChannels(channelListId: String, hideLocked: Boolean = true, afterCursor: String? = null, offset: Int = 0): List<TvChannel> {
        val normalLogoResponse = graphQlClient.executeQuery(
            ChannelListWithoutProgramQuery(
                profileId = SessionKey.profileId.getStringValue(app, null),
                firstChannels = Optional.Present(250),
                channelListId = channelListId,
                after = Optional.presentIfNotNull(afterCursor),
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.present(with(sharedPref.isLightTheme) {
                    if (this) ImageFlavour.NORMAL else ImageFlavour.INVERTED
                })
            )
        )

        // This second request covers the same page with INVERTED logos; in a dark theme it returns
        // the same flavour as the first request.
        val invertedLogoResponse = graphQlClient.executeQuery(
            ChannelListWithoutProgramQuery(
                profileId = SessionKey.profileId.getStringValue(app, null),
                firstChannels = Optional.Present(250),
                channelListId = channelListId,
                after = Optional.presentIfNotNull(afterCursor),
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.Present(ImageFlavour.INVERTED)
            )
        )

        val result = mutableListOf<TvChannel>()
        val normalChannelList = normalLogoResponse.data?.channelList?.channels
        val invertedChannelList = invertedLogoResponse.data?.channelList?.channels

        normalChannelList?.edges?.forEachIndexed { index, edge ->
            edge?.let {
                // Channels are paired across the two responses by node id, not by index; when no
                // inverted match exists, pureTv is null.
                val pureTv = with(invertedChannelList?.edges?.firstOrNull { inverted -> inverted?.node?.id == edge.node?.id }) {
                    this?.node?.logo?.url
                }
                result.add(toTvChannel(edge.node, edge.cursor, edge.channelListNumber, pureTv, offset + index))
            }
        }

        val pageInfo = normalChannelList?.pageInfo
        if (pageInfo?.hasNextPage == true) {
            // edges.size includes null edges, so the next offset counts them too.
            val fetchedCount = normalChannelList?.edges?.let { offset + it.size } ?: 0
            // Later pages are appended after the current one, so the final list follows server
            // order.
            result.addAll(fetchChannels(channelListId, hideLocked, pageInfo.endCursor, fetchedCount))
        }

        return result
    }

    /**
     * This backend has no such content, so the result is always an empty list.
     */
    override fun getContentItems(packageName: String?, folderName: String?, maxCount: Int, timeWindowStart: Long, timeWindowEnd: Long): List<BaseContentItem> =
        emptyList()

    /**
     * Fetches the EPG for the whole channel list; a null count makes fetchBroadcasts follow every
     * channel page.
     */
    override fun getBroadcastsForList(start: Long, end: Long, channelListId: String): List<Broadcast> {
        val broadcastWindowStart = DateTimeUtils.formatIsoUtc(start)
        val broadcastWindowEnd = DateTimeUtils.formatIsoUtc(end)

        tv.caldelio.threeready.reporting.log.Logger.debug(TAG, "Get all channels broadcasts from $broadcastWindowStart to $broadcastWindowEnd")

        return fetchBroadcasts(
            start = start,
            seconds = TimeUnit.MILLISECONDS.toSeconds(end - start),
            channelListId = channelListId,
            afterCursor = null,
            count = null
        )
    }

    /**
     * Fetches broadcasts for a run of channels given by id, finding the run in the cached current
     * lineup by its first and last id. If either id is missing from the lineup or has a negative
     * visible position, nothing is fetched. When the first channel's visible position is not above
     * the last one's, a single request starts after the first channel's predecessor. Otherwise the
     * run is split into two requests.
     */
    override fun getBroadcastsForChannels(start: Long, end: Long, channelListId: String, vararg channelIds: String): List<Broadcast> {
        val cacheProxy: TvCacheProxy = Components.get(TvCacheProxy::class.java)

        val broadcastWindowStart = DateTimeUtils.formatIsoUtc(start)
        val broadcastWindowEnd = DateTimeUtils.formatIsoUtc(end)

        tv.caldelio.threeready.reporting.log.Logger.debug(TAG, "Get broadcasts for channels $channelIds from $broadcastWindowStart to $broadcastWindowEnd")

        if (channelIds.isEmpty()) {
            return emptyList()
        }

        // getPreviousChannelId indexes into this cached lineup order, so every cursor below
        // derives from this list.
        val allAvailableChannels = cacheProxy.getChannelsByContentUri(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI)

        val startingChannel = allAvailableChannels.firstOrNull { it.id == channelIds[0] }
        val endingChannel = allAvailableChannels.firstOrNull { it.id == channelIds[channelIds.size - 1] }

        // A channel absent from the lineup maps to Int.MIN_VALUE, so the negative check below
        // rejects it.
        val visibleStartPosition = startingChannel?.getVisiblePosition() ?: Int.MIN_VALUE
        val visibleEndPosition = endingChannel?.getVisiblePosition() ?: Int.MIN_VALUE

        if (visibleStartPosition < 0 || visibleEndPosition < 0) {
            Logger.debug(TAG, "Error during channel position fetching")
            return emptyList()
        }

        // This is the case where the first visible position exceeds the last, e.g. 48, 49, 0, 1.
        // The loop picks the first id whose channel has a position that is not -1 and is below the
        // start's visible position.
        if (visibleStartPosition > visibleEndPosition) {
            // Search for the first available visible channel in the predefined channel range
            var firstAvailableChannelPosition: Int? = null
            var firstAvailableChannel: TvChannel? = null
            for (i in channelIds.indices) {
                val channel = allAvailableChannels.firstOrNull { it.id == channelIds[i] }
                // getPosition is compared against the starting channel's visible position, not its
                // position, and channels with no position (-1) are skipped.
                if ((channel != null && channel.getPosition() != -1) && channel.getPosition() < visibleStartPosition) {
                    firstAvailableChannelPosition = i
                    firstAvailableChannel = channel
                    break
                }
            }

            // If no channel in the run qualifies, there is no split point and the result is empty.
            if (firstAvailableChannelPosition == null) {
                return emptyList()
            }

            val remainingBroadcasts = arrayListOf<Broadcast>()
            // Both start as empty strings and are then replaced by getPreviousChannelId results,
            // which are null when the channel is first in the lineup.
            var pastVisibleChannel :String? = ""
            var presentVisibleChannel:String? = ""
            if(startingChannel != null) {
                pastVisibleChannel = getPreviousChannelId(startingChannel, allAvailableChannels)
            }

            firstAvailableChannel?.let {
                presentVisibleChannel = getPreviousChannelId(it, allAvailableChannels)
            }
            // When the run has as many ids as the cache holds channel ids, one request without a
            // cursor asks for that many channels.
            if (channelIds.size == cacheProxy.getChannelIds().size) {
                remainingBroadcasts.addAll(
                    fetchBroadcasts(
                        start = start,
                        seconds = TimeUnit.MILLISECONDS.toSeconds(end - start),
                        channelListId = channelListId,
                        afterCursor = null,
                        count = channelIds.size
                    )
                )
            } else {
                // The first part covers the channels before the split index and is requested after
                // the start channel's predecessor; it is skipped when that value is null or empty.
                // For 6 ids split at index 4, the two requests ask for 4 and 2 channels.
                if (!pastVisibleChannel.isNullOrEmpty()) {
                    remainingBroadcasts.addAll(
                        fetchBroadcasts(
                            start = start,
                            seconds = TimeUnit.MILLISECONDS.toSeconds(end - start),
                            channelListId = channelListId,
                            afterCursor = pastVisibleChannel,
                            count = firstAvailableChannelPosition
                        )
                    )
                }
                // A null presentVisibleChannel leaves the after argument absent, so this part is
                // sent without a cursor.
                remainingBroadcasts.addAll(
                    fetchBroadcasts(
                        start = start,
                        seconds = TimeUnit.MILLISECONDS.toSeconds(end - start),
                        channelListId = channelListId,
                        afterCursor = presentVisibleChannel,
                        count = channelIds.size - firstAvailableChannelPosition
                    )
                )
            }
            return remainingBroadcasts
        } else {
            // For a run in order, one request asks for channelIds.size channels after the
            // predecessor of the first channel, or without a cursor if that channel is first in
            // the lineup.
            val pastVisibleChannel = getPreviousChannelId(startingChannel, allAvailableChannels)

            return fetchBroadcasts(
                start = start,
                seconds = TimeUnit.MILLISECONDS.toSeconds(end - start),
                channelListId = channelListId,
                afterCursor = pastVisibleChannel,
                count = channelIds.size
            )
        }
    }

    /**
     * Returns the logoUrl of the channel one place before the given one, which callers pass as an
     * after cursor. It returns null when the channel is first (index 0) or not in the list (index
     * -1); the lookup relies on TvChannel equality.
     */
    private fun getPreviousChannelId(channel: TvChannel?, allAvailableChannels: List<TvChannel>) =
        if (allAvailableChannels.indexOf(channel) <= 0) {
            null
        } else {
            allAvailableChannels.let { channels -> channels[channels.indexOf(channel) - 1].logoUrl }
        }

    /**
     * Fetches EPG events for a channel list and flattens every channel's events into one list in
     * server order. With a null count it requests PAGE_SIZE channels per page and follows every
     * page. With a count it requests that many; if fewer edges come back while more pages exist,
     * it recurses for the shortfall. For example, a count of 300 against a page of 250 leads to a
     * second call for 50.
     */
    private fun fetchBroadcasts(
        start: Long,
        seconds: Long,
        channelListId: String,
        afterCursor: String? = null,
        count: Int? = null,
    ): List<Broadcast> {
        val response = graphQlClient
            .executeQuery(
                GetEpgDataQuery(
                    channelListId = channelListId,
                    first = Optional.Present(count ?: PAGE_SIZE),
                    after = Optional.presentIfNotNull(afterCursor),
                    startUTC = Date(start),
                    durationSec = seconds.toInt(),
                    bgWidth = ImageSizes.backgroundWidth,
                    bgHeight = ImageSizes.backgroundHeight,
                    thumbHeight = ImageSizes.thumbnailHeight,
                    channelLogoWidth = ImageSizes.channelLogoWidth,
                    channelLogoHeight = ImageSizes.channelLogoHeight,
                    channelLogoFlavour = if (sharedPref.isLightTheme) Optional.Present(ImageFlavour.NORMAL) else Optional.Present(ImageFlavour.INVERTED)
                )
            )

        val broadcastList = mutableListOf<Broadcast>()
        val channelListItems = response.data?.channelList?.channels

        channelListItems?.edges?.forEach { edge ->
            edge?.let { channelEntry ->
                val events = channelEntry.node?.events ?: return@let
                broadcastList.addAll(
                    events.items
                        ?.filterNotNull()
                        ?.map { broadcastEntry -> toBroadcast(broadcastEntry) }
                        ?: emptyList()
                )
            }
        }

        // The shortfall is measured in channel edges returned, including null ones, not in
        // broadcasts.
        val currentItemCount = channelListItems?.edges?.size
        val pageInfo = channelListItems?.pageInfo

        // Recursion also needs a non-null endCursor; without one, this page is the last used.
        if (pageInfo?.hasNextPage == true && pageInfo.endCursor != null) {
            val endCursor: String? = pageInfo.endCursor
            if (count == null) {
                return broadcastList +
                        fetchBroadcasts(start, seconds, channelListId, endCursor, null)
            } else if (currentItemCount != null && count > currentItemCount) {
                return broadcastList +
                        fetchBroadcasts(start, seconds, channelListId, endCursor, count - currentItemCount)
            }
        }

        return broadcastList
    }

    /**
     * Builds a series with its seasons. One request supplies the title, logos, rating and season
     * groupings, while collectEpisodes gathers every episode edge across all pages. Favorites are
     * synced before any episode is mapped to a VOD item.
     */
    override fun getTvSeriesDetails(seriesId: String, eventId: String?): Series<VodItem> {
        favoriteProxy.syncFavorites()
        val response = fetchVodSeriesResponse(seriesId, eventId)
        val allEvents = mutableListOf<TvSeriesDetailsPageDataQuery.Edge>()
        collectEpisodes(seriesId, eventId, allEvents)
        val seasons = mutableListOf<AOneSeason<VodItem>>()

        val groupings = response.data?.series?.groupingInfos

        // program is reassigned for each season, and addVodItem reads the variable on every call,
        // so items land in the current season's list.
        var program = arrayListOf<VodItem>()

        // Maps an episode edge to a VOD item and adds it to the season being built
        fun addVodItem(edge: TvSeriesDetailsPageDataQuery.Edge?) {
            edge?.node?.toSeriesEpisodeAsset()?.let { asset ->
                DetailMapper.vodItem(asset)?.let { program.add(it) }
            }
        }

        // Without groupings, all episodes go into a single season with no title.
        if (groupings.isNullOrEmpty()) {
            allEvents.forEach { assetFolderNodeEdge ->
                addVodItem(assetFolderNodeEdge)
            }
            seasons.add(AOneSeason(null, null, program))
        } else {
            groupings.forEach { group ->
                program = arrayListOf()
                var start = group?.startCursor
                val end = group?.endCursor
                // Each grouping names the cursors of its first and last episode; the inclusive
                // range between their indexes in the collected edges becomes the season. A start
                // at index 10 and an end at 19 give ten episodes. If the start is missing or lies
                // after the end, the season is still added with no items.
                val startIndex = allEvents.indexOfFirst { it.cursor == start }
                val endIndex = allEvents.indexOfFirst { it.cursor == end }

                if (startIndex >= 0 && startIndex <= endIndex) {
                    for (index in startIndex..endIndex) {
                        addVodItem(allEvents[index])
                    }
                }
                seasons.add(
                    AOneSeason(
                        group?.title ?: "",
                        null,
                        program
                    )
                )
            }
        }

        //get age rating
        val rating = response.data?.series?.parentalRating?.let {
            // The series rating is used first. Failing that, the first episode of the first season
            // supplies it, and otherwise a default rating is created.
            ParentalRating.createFromString(it.rank.toString(), it.adult)
        } ?: if (seasons.isNotEmpty() && seasons[0].items.isNotEmpty()) {
            seasons[0].items[0].parentalRating
        } else ParentalRating.create()

        return AOneSeries(
            id = seriesId,
            title = response.data?.series?.title ?: "",
            seasons = seasons,
            providerLogoUrl = response.data?.series?.channel?.logo?.url,
            backgroundUrl = response.data?.series?.backgroundImage?.url,
            parentalRating = rating
        )
    }

    /**
     * The query takes no variant, so eventId is not sent. Pages hold 100 items. A failed response
     * is turned into a BackendException carrying the error code.
     */
    private fun fetchVodSeriesResponse(
        seriesId: String,
        eventId: String?,
        afterCursor: String? = null
    ): GraphQlResponse<TvSeriesDetailsPageDataQuery.Data> {
        // Logo flavours are fixed here regardless of theme: NORMAL on the details part and
        // INVERTED on the cards.
        val response = graphQlClient.executeQuery(
            TvSeriesDetailsPageDataQuery(
                tvSeriesId = seriesId,
                profileId = SessionKey.profileId.getStringValue(app, null),
                backgroundWidth = ImageSizes.backgroundWidth,
                backgroundHeight = ImageSizes.backgroundHeight,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                detailsChannelLogoFlavour = ImageFlavour.NORMAL,
                cardsChannelLogoFlavour = ImageFlavour.INVERTED,
                first = 100,
                after = Optional.presentIfNotNull(afterCursor),
            )
        )

        if (response.isFailure) {
            tv.caldelio.threeready.reporting.log.Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }
        return response
    }

    /**
     * Appends every non-null episode edge from each page to collected, recursing with the
     * endCursor while hasNextPage holds. It begins from the first page itself. A failed page
     * throws from fetchVodSeriesResponse, which aborts the whole series lookup.
     */
    private fun collectEpisodes(
        seriesId: String,
        eventId: String?,
        collected: MutableList<TvSeriesDetailsPageDataQuery.Edge>,
        afterCursor: String? = null,
    ) {
        val response = fetchVodSeriesResponse(seriesId, eventId, afterCursor)
        response.data?.series?.content?.items?.edges?.filterNotNull()
            ?.let { items -> collected += items }

        response.data?.series?.content?.items?.pageInfo?.takeIf { it.hasNextPage }
            ?.run { collectEpisodes(seriesId, eventId, collected, endCursor) }
    }

    override fun getBroadcastForItem(item: ProgramEventLandscape): Broadcast =
        item.toAOneBroadcast()

    /**
     * Returns the event on the channel whose start lies closest to timestamp, whether before or
     * after it. The query uses a zero-length timeslot at timestamp, and events that
     * toBroadcastEntry cannot map are dropped. An empty result gives null.
     */
    override fun getBroadcastAt(channel: String, timestamp: Long): Broadcast? {
        val response = graphQlClient.executeQuery(
            GetEventsForChannelQuery(
                channelId = channel,
                timeslotStartTime = Date(timestamp),
                timeslotDurations = 0,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = ImageFlavour.INVERTED
            )
        )
        if (response.isFailure) {
            tv.caldelio.threeready.reporting.log.Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        val entries = mutableListOf<Broadcast>()

        response.data?.channel?.events?.items?.forEach { broadcastEntry ->
            broadcastEntry?.let { entry ->
                entry.toBroadcastEntry()?.let(entries::add)
            }
        }

        // The sort is stable, so among equally distant events the server order decides.
        entries.sortWith(BroadcastDistanceComparator(timestamp))
        return entries.firstOrNull()
    }

    /**
     * Loads one event's detail page: the event plus up to 20 related-content folders holding up to
     * 30 items each. Each folder becomes one module in folder order, even when none of its items
     * map, and gets an empty title when it has none. Returns null when the event is missing or
     * cannot be turned into an asset.
     */
    override fun getSingleDetailsPageData(eventId: String, seriesId: String?): DetailBroadcast? {
        favoriteProxy.syncFavorites()
        val response = graphQlClient.executeQuery(
            SingleDetailsPageQuery(
                eventId = eventId,
                profileId = SessionKey.profileId.getStringValue(app, null),
                firstFolders = 20,
                firstItems = 30,
                thumbnailHeight = ImageSizes.thumbnailHeight,
                backgroundWidth = ImageSizes.backgroundWidth,
                backgroundHeight = ImageSizes.backgroundHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.Present(if (sharedPref.isLightTheme) ImageFlavour.NORMAL else ImageFlavour.INVERTED)
            )
        )

        if (response.isFailure) {
            tv.caldelio.threeready.reporting.log.Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }

        val modulesList: MutableList<ModuleData> = ArrayList()
        response.data?.event?.let {
            it.relatedContent?.let { relatedContent ->
                relatedContent.folders?.let { folders ->
                    folders.edges?.let { edges ->
                        edges.forEach { edge ->
                            val categorizedItems: MutableList<VodItem> = ArrayList()
                            val categorizedTitle = edge?.node?.let { node -> node.title } ?: ""

                            edge?.node?.let { node ->
                                node.firstItems?.let { firstItems ->
                                    firstItems.edges?.let { edges2 ->
                                        edges2.forEach { assetEdge ->
                                            assetEdge?.node?.let { assetNode ->
                                                assetNode.toCategorizedAsset()?.let { asset ->
                                                    DetailMapper.vodItem(asset)?.let {
                                                        categorizedItems.add(
                                                            it
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Every folder gets the same stripe layout; only the title and items
                            // differ.
                            val module = CcModuleConfig(
                                title = categorizedTitle,
                                variety = ModuleVariety.STRIPE,
                                variant = ModuleVariant.A1,
                                type = ModuleType.MIXED
                            )

                            val source = DataSource(categorizedTitle, items = categorizedItems)
                            modulesList.add(ModuleData(module, source))
                        }
                    }
                }
            }
        }

        return response.data?.event?.toEventAsset()?.let {
            DetailMapper.completeBroadcast(
                it,
                modulesList
            )
        }
    }

    /**
     * Refreshes the catchup and restart entitlements for a broadcast. Without an id, or when the
     * request fails, the input broadcast is returned as is. On success, the flags (false when
     * absent) are written to the cache under the event id and the broadcast is read back from the
     * cache. The result is whatever the cache then holds for that id, which may be null.
     */
    override fun updateBroadcast(broadcastToUpdate: Broadcast): Broadcast? {
        var updatedBroadcast: Broadcast? = broadcastToUpdate
        broadcastToUpdate.id?.let { eventId ->
            val response = graphQlClient.executeQuery(
                GetEventEntitlementPropertiesQuery(eventId)
            )

            if (!response.isFailure) {
                val isCatchupEnabled =
                    response.data?.event?.entitlements?.catchupTV ?: false
                val isRestartEnabled =
                    response.data?.event?.entitlements?.restartTV ?: false
                tvCacheProxy.setChannelAvailability(
                    eventId,
                    isCatchupEnabled,
                    isRestartEnabled
                )
                updatedBroadcast = tvCacheProxy.getBroadcastById(broadcastToUpdate.id.orEmpty())
            }
        }
        return updatedBroadcast
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneTvProxy::class.java)

        /**
         * This page size applies to channel and EPG requests when no count is given.
         */
        const val PAGE_SIZE = 250

        const val SEASON_PAGE_SIZE = 20
        const val EPISODE_PAGE_SIZE = 30
    }
}
