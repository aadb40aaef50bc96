/*
 * Refreshes translations at startup within a time limit taken from the app settings, and finishes
 * the step on success, failure or timeout alike. The result is delivered on the main thread, and
 * the latest Disposable is kept for cancel().
 */
package tv.caldelio.threeready.ui.startup.step

import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigHandler
import tv.caldelio.threeready.api.config.model.local.AppSettings
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Step to update the translations.
 *
 */
class UpdateTranslationsStep : StartupStep {

    /**
     * Starts disposed, so the dispose() in onSubscribe and in cancel() is a no-op before the first
     * subscription.
     */
    private var translationsDisposable: Disposable = Disposable.disposed()

    override fun execute(callback: StepCallback) {
        val settings = Components.get(AppSettings::class.java)
        // Example: with a query timeout of 15 seconds, an update still running after 15 s ends in
        // onError with a TimeoutException. The error is logged and the step still finishes.
        Components.get(
            ConfigHandler::class.java
        )
            .updateTranslations()
            .timeout(settings.getQueryTimeoutSeconds().toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    // dispose() is called on the held disposable before replacing it, so only the newest
                    // subscription is kept for cancel().
                    translationsDisposable.dispose()
                    translationsDisposable = d
                }

                override fun onComplete() {
                    Log.d(TAG, "Translations update completed.")
                    callback.onFinished()
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Failed to update the translations", e)
                    callback.onFinished()
                }
            })
    }

    override fun cancel() {
        translationsDisposable.dispose()
    }

    companion object {
        private val TAG = LogTag.tagFor(UpdateTranslationsStep::class.java)
    }
}
