/*
 * Launches the TV service's broadcast-update intent when subscribed, and completes the stream when
 * the service reports that it has finished.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.threeready.api.generic.ServiceFinishObservable
import tv.caldelio.threeready.api.tv.TvService

/**
 * Observable for broadcast data update.
 *
 */
class BroadcastUpdateServiceObservable(context: Context) : ServiceFinishObservable<Void?>(context) {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Void?>) {
        super.subscribe(emitter)
        launchService(TvService.createUpdateBroadcastsIntent(context, false))
    }

    override fun onServiceFinished() {
        // Completion is the only signal here, so subscribers of this Void? stream get no onNext
        // values from this class.
        emitter.onComplete()
    }
}
