package tv.caldelio.threeready.data.aone.videoLibrary

import android.content.Context
import android.util.Log
import app.di.ItemLookup
import app.graphql.types.ImageFlavour
import text.LayoutDimensions
import app.vod.VideoLibraryStripesQuery
import aone.factory.DetailMapper
import com.apollographql.apollo3.api.Optional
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
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleItem
import tv.caldelio.threeready.data.config.module.model.CcModuleItemAction

class AOneVideoLibraryProxy : ItemLookup {

    private val appConfig = Components.get(AppConfig::class.java)

    private fun getGraphQlClient(): AOneGraphQlClientWrapper {
        return Components.get(AOneGraphQlClientWrapper::class.java) as AOneGraphQlClientWrapper
    }

    /**
     * Loads one page of folders, then recurses with the end cursor while more pages exist. The
     * result holds every folder in server order. A failure on any page throws, and the folders
     * already gathered are lost.
     */
    private fun fetchPages(
        context: Context,
        pageId: String? = null
    ): List<ModuleState> {

        val moduleStates = mutableListOf<ModuleState>()

        val response = getGraphQlClient().executeQuery(
            VideoLibraryStripesQuery(
                pageId = "",
                first = Optional.present(PAGE_SIZE),
                after = Optional.present(pageId),
                firstItems = Optional.present(appConfig.miscellaneous?.timeout ?: DEFAULT_LIMIT),
                afterItems = Optional.Absent,
                thumbnailHeight = LayoutDimensions.thumbnailHeight(),
                canvasHeight = LayoutDimensions.offset(),
                widescreenCoef = LayoutDimensions.limit(),
                thumbnailFilter = Optional.present(ImageFlavour.INVERTED)
            )
        )

        // A failed response ends the whole load with a BackendException carrying the error's code
        // and message.
        if (response.isFailure) {
            Log.d(TAG, "Error: ${response.error}")
            throw BackendException(
                response.error!!.code,
                response.error!!.message
            )
        }

        val foldersPageInfo = response.data?.vodRootContentFolderListValue?.foldersValue
        foldersPageInfo?.edgesList?.let { edges ->
            for (edge in edges) {
                // An edge without a node is skipped and produces no stripe.
                val folder = edge?.nodeValue ?: continue
                val videoItems = mutableListOf<VodItem>()
                // Stays true only while every mapped item is a movie, and once false it never
                // resets. A folder with no usable items keeps true and gets MOVIES/A2.
                var isFolderContainsOnlyMovie = true

                folder.firstItemsOrNull?.items?.let { items ->
                    for (item in items) {
                        // Items that cannot be turned into content are skipped before the movie
                        // check, so they do not affect the folder type.
                        val content = item?.nodeValue?.let {
                            toContent(
                                it
                            )
                        } ?: continue

                        if (isFolderContainsOnlyMovie) {
                            isFolderContainsOnlyMovie = content.isMovie
                        }

                        // This runs after the movie check, so an item dropped here still counts
                        // toward the folder type.
                        val video = DetailMapper.toVodItem(content) ?: continue
                        videoItems.add(video)
                    }
                }

                val dataSource = DataSource(
                    /* title */ folder.titleValue,
                    /* items */ videoItems
                )

                // Each folder becomes one stripe with a single VIEW_ALL card. That card opens the
                // same folder as a MIXED/A1 collection.
                val moduleData = ModuleData(
                    CcModuleConfig(
                        /* moduleId */ folder.idValue,
                        /* moduleTitle */ folder.titleValue,
                        /* moduleVariety */ ModuleVariety.STRIPE,
                        moduleType = if (isFolderContainsOnlyMovie) ModuleType.MOVIES else ModuleType.MIXED,
                        moduleVariant = if (isFolderContainsOnlyMovie) ModuleVariant.A2 else ModuleVariant.A1,
                        moduleItems = arrayListOf(
                            CcModuleItem(
                                action = CcModuleItemAction(
                                    type = ModuleItemAction.ActionType.VIEW_ALL_CARD,
                                    moduleConfig = CcModuleConfig(
                                        /* moduleId */ folder.idValue,
                                        /* moduleTitle */ folder.titleValue,
                                        /* moduleVariety */ ModuleVariety.COLLECTION,
                                        moduleType = ModuleType.MIXED,
                                        moduleVariant = ModuleVariant.A1
                                    )
                                ),
                                title = "VIEW_ALL"
                            )
                        )
                    ),
                    /* dataSource */ dataSource
                )
                moduleStates.add(ModuleState(moduleData))
            }
        }

        // Each further page adds one level of recursion, and each page holds up to PAGE_SIZE
        // (1000) folders.
        foldersPageInfo?.pageInfoData?.takeIf { it.hasNextPageAlt }?.run {
            moduleStates.addAll(fetchPages(context, endCursorAlt))
        }

        return moduleStates
    }

    /**
     * Starts at the first page with a null cursor.
     */
    override fun loadItems(context: Context): List<ModuleState?> {
        return fetchPages(context)
    }

    companion object {
        private val TAG = LogTag.COMPANION.tagFor(AOneVideoLibraryProxy::class.java)

        const val PAGE_SIZE = 1000
        const val DEFAULT_LIMIT = 30
    }
}
