/*
 * Preloads every channel's logo in the background and publishes through preloadingState whether a
 * run is still in progress. updateChannels sets the state to false and starts a run.
 * PreloadSuccessCallback or PreloadErrorCallback sets it back to true and logs the time elapsed
 * since startTime. observeAvailability exposes that same subject, so each new observer first gets
 * the latest value.
 */
package tv.caldelio.threeready.ui.aone.generic

import android.app.Application
import com.bumptech.glide.Priority
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import components.ChannelListComponent
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.utils.ImageLoadingSource

class AOneChannelImagesPreloadHandler(val application: Application) : ChannelListComponent {

    // Observable for availability
    internal val preloadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * Kept so that the next updateChannels call can dispose the run still in progress.
     */
    var preloadDisposable: Disposable = Disposable.empty()

    override fun updateChannels(channels: List<TvChannel>) {
        // The earlier run is disposed next and never reaches a callback, so the state stays false
        // until this run ends.
        preloadingState.onNext(false)

        val startTime = System.nanoTime()

        RxSchedulers.disposeQuietly(preloadDisposable)

        // Loads run concurrently on io threads. fromCompletable emits nothing, so toList yields an
        // empty list once all loads succeed. The first failure ends the whole run through the
        // error callback, and an empty channel list succeeds at once.
        preloadDisposable = Observable.fromIterable(channels)
            .flatMap { channel: TvChannel ->
                Observable.fromCompletable<Unit>(
                    Completable.create(
                        ImageLoadingSource(
                            application,
                            channel.logoUrl,
                            Priority.HIGH
                        )
                    )
                ).subscribeOn(Schedulers.io())
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .subscribe(
                PreloadSuccessCallback(startTime, this),
                PreloadErrorCallback(startTime, this)
            )
    }

    /**
     * Callbacks call onNext from an io thread, so observers get true on that thread unless they
     * switch.
     */
    override fun observeAvailability(): Observable<Boolean> {
        return preloadingState
    }

    companion object {
        // Class TAG
        internal val TAG = tagFor(AOneChannelImagesPreloadHandler::class.java)
    }
}
