/*
 * Holds startup until the channel list reports that channel logos are available, or until an
 * error, a timeout or completion ends the wait. Availability values are observed on the main
 * thread and the filter drops false ones. The first true value disposes the subscription and
 * finishes the step. The single held Disposable is replaced on each execute() and disposed by
 * cancel().
 */
package tv.caldelio.threeready.ui.startup.step

import android.util.Log
import components.ChannelListComponent
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.RxSchedulers

/**
 * Step that waits until the channel logos are preloaded.
 *
 */
class PreloadChannelLogosStep : StartupStep {

    private var disposable: Disposable = Disposable.disposed()

    override fun execute(callback: StepCallback) {
        val channelListComponent = Components.get(
            ChannelListComponent::class.java
        )
        // Drops any subscription left from an earlier execute(), so an older observer stops
        // delivering to its callback.
        dispose()

        // The 10 second timeout comes before the filter, so it measures the gap between any two
        // availability emissions, false ones included. If nothing arrives for 10 seconds, onError
        // finishes the step anyway.
        channelListComponent
            .observeAvailability()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(10, TimeUnit.SECONDS)
            .filter(PreloadedChannelPredicate)
            .subscribe(object : Observer<Any?> {
                // Only true values get here after the filter. Disposing first keeps a later
                // onComplete from calling the callback a second time.
                fun onPreloadFinished(preloaded: Boolean) {
                    Log.i(TAG, "Preload finished: $preloaded " + Thread.currentThread())
                    if (preloaded) {
                        dispose()
                        callback.onFinished()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(ready: Any?) {
                    onPreloadFinished(ready as Boolean)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Error during channel images preload", e)
                    callback.onFinished()
                }

                override fun onComplete() {
                    Log.i(TAG, "Preload check completed.")
                    callback.onFinished()
                }
            })
    }

    override fun cancel() {
        dispose()
    }

    private fun dispose() {
        RxSchedulers.disposeQuietly(disposable)
    }

    private object PreloadedChannelPredicate : Predicate<Any?> {
        fun isLoaded(value: Boolean): Boolean {
            return value
        }

        override fun test(value: Any?): Boolean {
            return isLoaded(value as Boolean)
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(PreloadChannelLogosStep::class.java)
    }
}
