package tv.caldelio.threeready.ui.aone.startup.step

import channels.ChannelListManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.reporting.log.Logger

/**
 * Startup step which caches the available channel lists.
 */
class CacheChannelListsStep : StartupStep {
    private var cacheDisposable: Disposable? = null

    /**
     * Cache the channel lists and notify the callback when done, also on error.
     */
    override fun execute(callback: StepCallback) {
        // Dispose any earlier load first, so a repeated call never leaves two subscriptions
        // finishing the same step.
        RxSchedulers.disposeQuietly(cacheDisposable)
        // Loading runs on Schedulers.io() and the callback is delivered on the main thread.
        cacheDisposable = channelListHandler.getRefreshCompletable().andThen(channelListHandler.getChannelListsObservable())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onFinished() }, CacheErrorConsumer(callback))
    }

    private val channelListHandler: ChannelListManager
        get() = Components.get(ChannelListManager::class.java)

    /**
     * The step reports finished on error just as on success, so a failed cache does not stop
     * startup from continuing. The error is only logged.
     */
    private class CacheErrorConsumer(private val callback: StepCallback) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.error(logTag, "Got error on caching channel lists", error)
            callback.onFinished()
        }
    }

    companion object CacheStepCompanion {
        @JvmStatic
        val logTag = LogTag.tagFor(CacheChannelListsStep::class.java)
    }
}
