/*
 * Builds the UI models for detail and list screens from ContentItem2 and BroadcastDBModel values
 * by delegating to their create… extension functions. Some of these conversions also have side
 * effects: broadcast and network-recording details trigger a PvrHandler recording update, and
 * vodItem puts most of its results into the BroadcastStore. All entry points live on the companion
 * object Factory, so callers use them without an instance.
 */
package aone.factory

import content.ContentItem2
import content.ContentType
import broadcast.store.BroadcastStore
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

class DetailMapper {
    companion object Factory {
        fun programEventFromBroadcast(item: BroadcastDBModel): AOneProgramEventLandscape =
            item.createProgramEventLandscapeFromBroadcast()

        /**
         * The apply block runs after the DetailBroadcast is built and returns that same object.
         * The recording update uses a playback request made from the source item, not from the
         * result.
         */
        fun completeBroadcast(item: ContentItem2, moduleDataList: List<ModuleData>): DetailBroadcast =
            item.createCompleteBroadcast(moduleDataList).apply {
                Components.get(PvrHandler::class.java).updateRecording(item.toPlaybackRequest())
            }

        fun detailNetworkRecording(
            item: ContentItem2,
            moduleDataList: List<ModuleData>
        ): DetailRecording = item.createDetailNetworkRecording(moduleDataList).apply {
            // Inside apply, toRecordingKey() is called on the built DetailRecording (the
            // receiver), not on item as in completeBroadcast.
            Components.get(PvrHandler::class.java).updateRecording(toRecordingKey())
        }

        fun detailVod(item: ContentItem2, moduleDataList: List<ModuleData>): DetailVod =
            item.createDetailVodItem(moduleDataList)

        /**
         * Returns null for banner, unknown, channel-product and product-bundle entries. The when
         * has no else, so a new ContentType value will not compile until it gets a branch here.
         */
        fun vodItem(item: ContentItem2): VodItem? {
            val vodItem = when (item.dataType) {
                ContentType.VOD_ASSET -> item.createVodAssetPortrait()
                ContentType.VOD_EPISODE -> item.createVodEpisodeLandscape()
                ContentType.NETWORK_RECORDING -> item.createNetworkRecordingLandscape()
                ContentType.VOD_SERIES -> item.createVodSeriesLandscape()
                ContentType.VOD_PRODUCT -> item.createVodProductLandscape()
                ContentType.VOD_FOLDER -> item.createVodFolderLandscape()
                ContentType.EVENT -> item.createProgramEventLandscape()
                ContentType.SERIES -> item.createSeriesLandscape()
                ContentType.BANNER,
                ContentType.UNKNOWN__,
                ContentType.CHANNEL_PRODUCT,
                ContentType.PRODUCT_BUNDLE -> null
            }

            // Series and folder landscapes are not put into the store.
            if (vodItem != null && vodItem !is VodSeriesLandscape && vodItem !is VodFolderLandscape && vodItem !is SeriesLandscape) {
                Components.get(BroadcastStore::class.java).put(vodItem)
            }

            // The item is returned whether or not it was stored, so series and folder landscapes
            // still reach the caller.
            return vodItem
        }

        fun manageRecording(item: ContentItem2): ManageRecordingLandscape {
            return item.createManageRecordingLandscape()
        }
    }
}
