/*
 * Loads the app config at startup and finishes the step on both success and failure. The
 * completion is observed on the main thread, and its Disposable is kept for cancel().
 */
package tv.caldelio.threeready.ui.startup.step

import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigHandler
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.RxSchedulers

/**
 * Step to load the config on app start.
 */
class LoadConfigStep : StartupStep {

    private var configDisposable: Disposable? = null

    override fun execute(callback: StepCallback) {
        val configHandler = Components.get(
            ConfigHandler::class.java
        )
        configHandler.loadConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    configDisposable = d
                }

                override fun onComplete() {
                    Log.d(TAG, "LoadConfigStep success")
                    callback.onFinished()
                }

                // A load error is only logged, and the step is reported as finished rather than
                // failed, so a missing config does not take the failure path.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "Could not load the config.", e)
                    callback.onFinished()
                }
            })
    }

    override fun cancel() {
        RxSchedulers.disposeQuietly(configDisposable)
    }

    companion object {
        private val TAG = LogTag.tagFor(LoadConfigStep::class.java)
    }
}
