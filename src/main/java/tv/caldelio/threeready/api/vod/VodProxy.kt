/*
 * Declares the blocking VOD reads, each of which may throw BackendException; details, folder
 * modules and a series are returned directly rather than as streams.
 */
package tv.caldelio.threeready.api.vod

import config.ModuleState
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Vod api proxy for vod services.
 */
interface VodProxy : Component {

    /**
     * Details are nullable, while folder and series results are not.
     */
    @Throws(BackendException::class)
    fun getVodDetails(vodId: String): DetailVod?

    @Throws(BackendException::class)
    fun getFolder(folderId: String): List<ModuleState>

    @Throws(BackendException::class)
    fun getSeries(seriesId: String, profileId: String?): Series<VodItem>
}
