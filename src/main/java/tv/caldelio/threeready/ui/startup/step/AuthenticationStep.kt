/*
 * Refreshes the session at startup and routes the outcome through the StepCallback. Results arrive
 * on the main thread, and the Disposable is kept so cancel() can stop the refresh. A result that
 * is not AuthSuccess hands the callback to the navigator's player request, AuthSuccess finishes
 * the step, and an error fails it. The optional listener is told which of the first two cases
 * happened.
 */
package tv.caldelio.threeready.ui.startup.step

import app.di.component.AppComponent
import android.util.Log
import app.devices.AuthResult
import app.devices.AuthSuccess
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Step to try the initial token authentication on app start.
 */
class AuthenticationStep(val listener: AuthStateListener?) : StartupStep {

    /**
     * Starts as an already disposed instance, so calling cancel() before execute() is a no-op and
     * needs no null check.
     */
    private var authDisposable: Disposable = Disposable.disposed()

    override fun execute(callback: StepCallback) {
        val navigator = Components.get(BaseNavigationFragment::class.java)

        Components.get(AppComponent::class.java)
                .refreshSession()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<AuthResult> {
                    override fun onSubscribe(d: Disposable) {
                        authDisposable = d
                    }

                    // The listener gets true for any result that is not AuthSuccess and false for
                    // AuthSuccess. In the first case the step does not call the callback itself
                    // but passes it to onPlayerRequested.
                    override fun onSuccess(authResult: AuthResult) {
                        if (authResult !is AuthSuccess) {
                            if (listener != null) {
                                listener.onAuthResult(true)
                            }
                            navigator.onPlayerRequested(callback)
                        } else {
                            if (listener != null) {
                                listener.onAuthResult(false)
                            }
                            // User authenticated.
                            callback.onFinished()
                        }
                    }

                    // This is the only path that reports failure, and unlike the success branches
                    // it does not notify the listener.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "Failed to authenticate", e)
                        callback.onFailed()
                    }
                })
    }

    override fun cancel() {
        authDisposable.dispose()
    }

    interface AuthStateListener {
        fun onAuthResult(result: Boolean)
    }

    companion object {
        val TAG = LogTag.tagFor(AuthenticationStep::class.java)
    }
}
