/*
 * Exposes VOD series, folder and detail lookups as RxJava Observables. Series and details call the
 * blocking VodProxy inside Observable.create, and folders are handed to FolderDetailsObservable
 * with the handler's context. No scheduler is applied, so each proxy call runs on whichever thread
 * subscribes.
 */
package tv.caldelio.threeready.data.aone.vod

import android.content.Context
import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.api.vod.VodProxy
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.vod.observable.FolderDetailsObservable

/**
 * VOD handler interface implementation.
 * All request handled on the same thread where the request is executed.
 * In this way the response handling is still part of the handling operations.
 *
 */
class AOneVodHandler(
    private val context: Context
) : VodHandler, Component {

    /**
     * Looked up once when the handler is built, whereas AOneVodProductHandler looks its proxy up
     * on every call.
     */
    private val vodProxy = Components.get(VodProxy::class.java)


    override fun getSeries(seriesId: String, saleRight: String?): Observable<Series<VodItem>> {
        return Observable.create<Series<VodItem>>{ emitter ->
            val series = vodProxy.getSeries(seriesId, saleRight)
            emitter.onNext(series)
            emitter.onComplete()
        }
    }

    override fun getFolder(folderId: String): Observable<List<ModuleState>> {
        return Observable.create(FolderDetailsObservable(context, folderId))
    }

    override fun getVodDetails(vodId: String): Observable<DetailVod> {
        return Observable.create<DetailVod> { emitter ->
            val response = vodProxy.getVodDetails(vodId)
            // A null response is turned into an error, so a subscriber gets either one DetailVod
            // or a failure.
            if (response != null) {
                emitter.onNext(response)
            } else {
                emitter.onError(Throwable("Could not retrieve vod details data"))
            }
            emitter.onComplete()
        }
    }
}
