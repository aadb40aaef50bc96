/*
 * Declares VOD reads as RxJava Observables: the details of one item, the module states of a
 * folder, and a series of VodItem entries.
 */
package tv.caldelio.threeready.api.vod

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Vod client api connector for vod services.
 */
interface VodHandler : Component {

    fun getVodDetails(vodId: String): Observable<DetailVod>

    fun getFolder(folderId: String): Observable<List<ModuleState>>

    /**
     * The profileId may be null.
     */
    fun getSeries(seriesId: String, profileId: String?): Observable<Series<VodItem>>
}
