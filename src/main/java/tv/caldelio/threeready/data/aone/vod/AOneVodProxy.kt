package tv.caldelio.threeready.data.aone.vod

import com.apollographql.apollo3.api.Optional

import text.TextDefaults

import app.vod.GetMovieDetailsPageDataQuery
import app.vod.GetVodFolderDetailsPageDataQuery
import app.vod.GetVodSeriesDetailsPageDataQuery

import config.ModuleState

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.vod.VodProxy
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.generic.network.GraphQlResponse
import tv.caldelio.threeready.data.aone.tv.model.AOneSeason
import tv.caldelio.threeready.data.aone.tv.model.AOneSeries
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction
import tv.caldelio.threeready.reporting.log.Logger

import aone.factory.DetailMapper

import app.graphql.types.ImageFlavour

/**
 * This loads VOD folders, series and movie details over GraphQL and maps them into modules and
 * detail models.
 */
class AOneVodProxy : VodProxy {
    private val appConfig: AppConfig = Components.get(AppConfig::class.java)

    private fun loadFolderModules(
        folderId: String,
        cursor: String? = null
    ): List<ModuleState> {
        val result = mutableListOf<ModuleState>()

        val response = getGraphQlClientWrapper().executeQuery(
            GetVodFolderDetailsPageDataQuery(
                folderId,
                "",
                Optional.presentIfNotNull(cursor),
                Optional.present(5),
                Optional.present(appConfig.miscellaneous?.timeout ?: DEFAULT_SERIES_PAGE_SIZE),
                Optional.Absent,
                TextDefaults.backgroundImageHeight(),
                TextDefaults.folderImageWidth(),
                TextDefaults.folderImageHeight(),
                Optional.Present(ImageFlavour.INVERTED),
                false
            )
        )

        // A failed query throws BackendException instead of returning an empty list.
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.code, response.error.message)
        }

        response.data?.vodFolder?.contentOrNull?.folders?.let { folders ->
            folders.edges?.forEach { edge ->
                val node = edge?.node ?: return@forEach

                // A stripe is mixed as soon as one of its items is not a movie
                var isMixed = false
                val items = mutableListOf<VodItem>()
                node.firstItems?.edges?.forEach { folderEdge ->
                    val item = toItemFromFolderNode(
                        folderEdge?.node ?: return@forEach
                    ) ?: return@forEach
                    // Once one item is not a movie, the stripe stays mixed. The check runs before
                    // mapping, so an item that toVodItem drops still counts.
                    if (!isMixed) {
                        isMixed = !item.isMovie
                    }
                    items.add(
                        DetailMapper.toVodItem(item)
                            ?: return@forEach
                    )
                }

                // A mixed stripe uses variant A1 and a movies-only stripe uses A2. The view-all
                // card opens a mixed collection under the same folder id and title.
                val moduleData = ModuleData(
                    config = CcModuleConfig(
                        id = node.id,
                        title = node.title,
                        variety = ModuleVariety.STRIPE,
                        type = if (isMixed) ModuleType.MIXED
                        else ModuleType.MOVIES,
                        variant = if (isMixed) ModuleVariant.A1
                        else ModuleVariant.A2,
                        items = arrayListOf(
                            CcModuleItem(
                                action = CcModuleItemAction(
                                    action = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                    config = CcModuleConfig(
                                        id = node.id,
                                        title = node.title,
                                        variety = ModuleVariety.COLLECTION,
                                        type = ModuleType.MIXED,
                                        variant = ModuleVariant.A1
                                    )
                                ),
                                contentType = "VIEW_ALL"
                            )
                        )
                    ),
                    source = DataSource(
                        node.title,
                        items,
                    )
                )

                result.add(ModuleState(moduleData))
            }

            val pageInfo = folders.pageInfo
            if (pageInfo != null && pageInfo.hasNextPage) {
                // Each further page is loaded by recursion and appended after the current one, so
                // stripes keep the server order. A failing page throws, and the stripes already
                // loaded are discarded with it.
                result += loadFolderModules(
                    folderId = folderId,
                    cursor = pageInfo.endCursor
                )
            }
        }
        return result
    }

    override fun getFolder(
        folderId: String
    ): List<ModuleState> = loadFolderModules(
        folderId = folderId
    )

    /**
     * The wrapper is resolved again on every call rather than held in a field.
     */
    private fun getGraphQlClientWrapper(): AOneGraphQlClientWrapper =
        Components.get(AOneGraphQlClientWrapper::class.java)

    private fun collectEpisodes(
        seriesId: String,
        profileId: String?,
        vodItems: MutableList<GetVodSeriesDetailsPageDataQuery.Edge>,
        cursor: String? = null
    ) {
        val response = fetchSeriesData(seriesId, profileId, cursor)

        val episodes = response.data?.vodSeries?.content?.firstItems
        episodes?.edges?.let { vodItems.addAll(it.filterNotNull()) }

        val pageInfo = episodes?.pageInfo
        if (pageInfo != null && pageInfo.hasNextPage) {
            // This appends pages in order into the shared list. Null edges are dropped, so
            // positions count only real edges.
            collectEpisodes(seriesId, profileId, vodItems, pageInfo.endCursor)
        }
    }

    private fun fetchSeriesData(
        seriesId: String,
        profileId: String?,
        cursor: String? = null
    ): GraphQlResponse<GetVodSeriesDetailsPageDataQuery.Data> = getGraphQlClientWrapper().executeQuery(
        GetVodSeriesDetailsPageDataQuery(
            profileId = profileId ?: "",
            seriesId = seriesId,
            size = Optional.present(100),
            endCursor = Optional.presentIfNotNull(cursor),
            withEnrichedContent = true,
            backgroundImageHeight = TextDefaults.backgroundImageHeight(),
            backgroundVodImageHeight = TextDefaults.vodImageHeight(),
            backgroundVodImageWidth = TextDefaults.vodImageWidth()
        )
    ).let {
        // Any failure throws, so callers only ever get a successful response.
        if (it.isFailure) {
            Logger.debug(TAG, "Error: ${it.error}")
            throw BackendException(it.error.code, it.error.message)
        }

        it
    }

    override fun getSeries(
        seriesId: String,
        profileId: String?,
    ): Series<VodItem> {
        val vodItems = mutableListOf<GetVodSeriesDetailsPageDataQuery.Edge>()
        val response = fetchSeriesData(seriesId, profileId)
        // The first response is kept for seasons, title, image and rating. Episodes are collected
        // again from the first page through every following page, so the season positions index
        // the complete list.
        collectEpisodes(seriesId, profileId, vodItems)
        val seasons = mutableListOf<AOneSeason>()
        val seasonsFetchedData = response.data?.vodSeries?.seasons
        var seasonItems = ArrayList<VodItem>()

        // This captures the seasonItems variable rather than one list. Reassigning seasonItems for
        // each season sends later episodes to that season's own list.
        fun collectVodItem(edge: GetVodSeriesDetailsPageDataQuery.Edge?) {
            edge?.node?.let { node ->
                toItemFromSeriesNode(node)?.let {
                    DetailMapper.toVodItem(it)
                }?.let(seasonItems::add)
            }
        }

        // Without season data, every episode goes into one season with no title and no number.
        if (seasonsFetchedData.isNullOrEmpty()) {
            vodItems.forEach {
                collectVodItem(it)
            }
            seasons.add(
                AOneSeason(
                    null,
                    null,
                    seasonItems
                )
            )
        } else {
            seasonsFetchedData.forEach {
                seasonItems = ArrayList()
                // Episodes of a season follow its first episode in the loaded list
                val startSeasonEpisodePosition =
                    vodItems.indexOfFirst { edge -> edge.cursor == it?.startCursor }
                // The range covers episodeCount entries starting at the edge whose cursor matches
                // the season's startCursor. For example, a start of 10 with 8 episodes reads
                // indices 10..17. A missing count is taken as 1, so only the starting edge is
                // read.
                val endSeasonEpisodePosition =
                    startSeasonEpisodePosition + (it?.episodeCount ?: 1) - 1

                // An episodeCount of 0 makes the end one below the start, so the season is added
                // with no items.
                if (startSeasonEpisodePosition <= endSeasonEpisodePosition) {
                    for (i in startSeasonEpisodePosition..endSeasonEpisodePosition) {
                        collectVodItem(vodItems[i])
                    }
                }

                seasons.add(
                    AOneSeason(
                        it?.seasonNumber?.toString() ?: "",
                        it?.seasonNumber,
                        seasonItems
                    )
                )
            }
        }

        // The series rating is used first. Without one, the first episode of the first season
        // supplies it, and with no episodes the default from ParentalRating.create() is used.
        val baseRating = response.data?.vodSeries?.parentalRating2?.let {
            ParentalRating.
            createFromString(it.contentRating, it.adult)
        } ?: if (!seasons.isNullOrEmpty() && seasons[0].items.isNotEmpty())
                seasons[0].items[0].parentalRating
            else ParentalRating.create()

        return AOneSeries(
            seriesId,
            response.data?.vodSeries?.title ?: "",
            seasons,
            null,
            response.data?.vodSeries?.backgroundImage?.url,
            baseRating
        )
    }

    override fun getVodDetails(
        vodId: String
    ): DetailVod? {
        val response = getGraphQlClientWrapper().executeQuery(
            GetMovieDetailsPageDataQuery(
                vodId,
                "",
                DEFAULT_PAGE_SIZE,
                itemsSize = DEFAULT_EPISODE_LIMIT,
                backgroundImageHeight = TextDefaults.backgroundImageHeight(),
                vodImageWidth = TextDefaults.vodImageWidth(),
                vodImageHeight = TextDefaults.vodImageHeight(),
                relatedImageWidth = TextDefaults.relatedImageWidth(),
                relatedImageHeight = TextDefaults.relatedImageHeight(),
                imageFlavour = ImageFlavour.NORMAL
            )
        )
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.code, response.error.message)
        }
        val modules = mutableListOf<ModuleData>().apply {
            response.data?.vodAsset?.relatedContent?.folders?.edgeItems?.let { relatedVodFolders ->
                relatedVodFolders.forEach { folderEdge ->

                    val folderName = folderEdge?.node?.titleValue ?: ""
                    // A stripe is mixed as soon as one of its items is not a movie
                    var isMixed = false
                    val items = mutableListOf<VodItem>()

                    folderEdge?.node?.firstItems?.edgeList?.forEach { detailsEdge ->

                        val item = toItemFromContent(
                            detailsEdge?.node ?: return@forEach
                        ) ?: return@forEach
                        if (!isMixed) {
                            isMixed = !item.isMovie
                        }
                        items.add(
                            DetailMapper.toVodItem(item) ?: return@forEach
                        )
                    }

                    // Related-content stripes get no id and no view-all card. A folder without a
                    // title gets an empty name.
                    add(
                        ModuleData(
                            config = CcModuleConfig(
                                title = folderName,
                                variety = ModuleVariety.STRIPE,
                                type = if (isMixed) ModuleType.MIXED
                                else ModuleType.MOVIES,
                                variant = if (isMixed) ModuleVariant.A1
                                else ModuleVariant.A2
                            ),
                            source = DataSource(folderName, items)
                        )
                    )
                }
            }
        }

        // Returns null when there is no asset or it cannot be mapped. The related modules built
        // above are then unused.
        return response.data?.vodAsset?.let { vodAsset ->
            toItemFromVodAsset(vodAsset)?.let {
                DetailMapper.toDetailVod(
                    it,
                    modules
                )
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        const val MIN_ITEM_COUNT = 5
        const val DEFAULT_SERIES_PAGE_SIZE = 30
        const val DEFAULT_EPISODE_LIMIT = 30
        private val TAG = LogTag.tagFor(AOneVodProxy::class.java)
    }
}
