package aone.factory

import content.ContentItem2
import content.ContentType
import store.BroadcastStore
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.home.model.SeriesLandscape
import tv.caldelio.threeready.api.home.model.VodFolderLandscape
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.home.model.AOneProgramEventLandscape
import tv.caldelio.threeready.data.tv.model.BroadcastDBModel

/**
 * Factory methods that map a ContentItem2 to detail or list models. Some also update the
 * PvrHandler or the BroadcastStore as they build.
 */
class DetailMapper {
    companion object Factory {
        fun programEventFromBroadcast(item: BroadcastDBModel): AOneProgramEventLandscape =
            createProgramEventLandscapeFromBroadcast(item)

        fun completeBroadcast(item: ContentItem2, moduleDataList: List<ModuleData>): DetailBroadcast =
            createCompleteBroadcast(item, moduleDataList).apply {
                // This runs after the broadcast is built, using the item's playback request. The
                // built broadcast is returned as it is.
                Components.get(PvrHandler::class.java).updateRecording(item.toPlaybackRequest())
            }

        fun detailNetworkRecording(
            item: ContentItem2,
            moduleDataList: List<ModuleData>
        ): DetailRecording = createDetailNetworkRecording(item, moduleDataList).apply {
            // Inside apply this is the built recording. The PVR update therefore happens only
            // after the recording exists.
            Components.get(PvrHandler::class.java).updateRecording(recordingKey)
        }

        fun detailVod(item: ContentItem2, moduleDataList: List<ModuleData>): DetailVod =
            createDetailVodItem(item, moduleDataList)

        fun vodItem(item: ContentItem2): VodItem? {
            // The when is an expression with no else, so every ContentType needs a branch. Banner
            // and product types have no VodItem form and give null.
            val vodItem = when (item.dataType) {
                ContentType.VOD_ASSET -> createVodAssetPortrait(item)
                ContentType.VOD_EPISODE -> createVodEpisodeLandscape(item)
                ContentType.NETWORK_RECORDING -> createNetworkRecordingLandscape(item)
                ContentType.VOD_SERIES -> createVodSeriesLandscape(item)
                ContentType.VOD_PRODUCT -> createVodProductLandscape(item)
                ContentType.VOD_FOLDER -> createVodFolderLandscape(item)
                ContentType.EVENT -> createProgramEventLandscape(item)
                ContentType.SERIES -> createSeriesLandscape(item)
                ContentType.BANNER,
                ContentType.CHANNEL_PRODUCT,
                ContentType.PRODUCT_BUNDLE -> null
            }

            // Series and folder landscapes are not put into the store.
            if (vodItem != null && vodItem !is VodSeriesLandscape && vodItem !is VodFolderLandscape && vodItem !is SeriesLandscape) {
                // Only non-null items reach the store. Series and folder landscapes are skipped.
                Components.get(BroadcastStore::class.java).put(vodItem)
            }

            return vodItem
        }

        fun manageRecording(item: ContentItem2): ManageRecordingLandscape {
            return createManageRecordingLandscape(item)
        }
    }
}
