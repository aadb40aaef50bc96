package tv.caldelio.threeready.data.generic.observable

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.annotation.CallSuper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Abstract base for ContentObservables that run on their own handler.
 *
 * @param <T> The type of the content this observable emits.
 */
abstract class ContentObservable<T>
    (protected val context: Context) : ObservableOnSubscribe<T> {

    @Volatile
    private var emitter: ObservableEmitter<T>? = null
    /**
     * Incremented by ChangeCounterConsumer and reset to 0 by ChangeLogConsumer after each log
     * line.
     */
    var changeCount: Long = 0
    /**
     * obtainHandler returns one Handler shared by every ContentObservable, so all content changes
     * arrive on a single HandlerThread.
     */
    private val observer: ContentChangeObserver =
        ContentChangeObserver(obtainHandler())

    /**
     * Translates the raw Uri for a content change into the data to be emitted.
     */
    protected abstract fun onContentChanged(uri: Uri)

    /**
     * Delay in ms.
     */
    protected open fun getDelay(): Long {
        return DEFAULT_DELAY
    }

    /**
     * Handle the dispatching of a content change to the Observer,
     * which in turn will translate the raw Uri into the data to be emitted.
     */
    private fun dispatchUri(uri: Uri) {
        if (isDisposed) {
            Log.w(TAG, "Discarding content change, emitter already disposed for Uri: $uri")
            return
        }
        onContentChanged(uri)
    }

    @CallSuper
    override fun subscribe(emitter: ObservableEmitter<T>) {
        this.emitter = emitter
        if (emitter != null) {
            // un-register the content-observer when the source is disposed
            // (for example if all client unsubscribe).
            emitter.setCancellable { dispose() }
        }

        // Pass all observer notifications through the observer to deal with
        // the emission of notifications and errors.
        Observable
            .create(observer)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe(observer)
    }

    @CallSuper
    protected open fun dispose() {
        // The content observer is unregistered first so no new onChange calls arrive. Then the
        // inner subscription is disposed. Clearing the emitter last makes isDisposed true.
        unregisterObserver()
        observer.dispose()
        this.emitter = null
    }

    /**
     * @return the emitters disposed state.
     * true if no emitter was present, or if disposed.
     */
    protected val isDisposed: Boolean
        /**
         * isDisposed is true before the first subscribe as well as after dispose, so emit and
         * register calls outside a live subscription are no-ops.
         */
        protected get() = this.emitter == null || emitter!!.isDisposed

    @CallSuper
    protected open fun unregisterObserver() {
        try {
            // Failures are logged and not rethrown, so dispose() still disposes the inner
            // subscription and clears the emitter.
            context.contentResolver.unregisterContentObserver(observer)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to unregister ContentObserver", e)
        }
    }

    /**
     * Emit an error in the observable.
     *
     * @param error The error.
     */
    protected fun emitError(error: Exception) {
        if (isDisposed) {
            Log.d(TAG, "Cannot emit error, request has been canceled.")
            return
        }
        if (emitter != null) {
            emitter!!.onError(error)
        }
    }

    /**
     * Emit the completion of the observable.
     */
    protected fun emitComplete() {
        if (isDisposed) {
            return
        }
        if (emitter != null) {
            emitter!!.onComplete()
        }
    }

    /**
     * Emit a valid result in the observable.
     *
     * @param data The data to emit.
     */
    protected fun emitNext(data: T) {
        if (isDisposed) {
            Log.d(TAG, "Cannot emit data, request has been canceled.")
            return
        }
        if (emitter != null) {
            emitter!!.onNext(data)
        }
    }

    /**
     * Registrar our observer with the content resolver for the given Uri.
     */
    protected fun registerObserver(uri: Uri) {
        Log.d(TAG, "registerObserver(): uri = [$uri]")
        if (isDisposed) {
            Log.d(TAG, "Cannot register observer, request already canceled.")
            return
        }
        // Descendant Uris also notify here; use the two-argument overload to limit notifications
        // to the exact Uri.
        context.contentResolver.registerContentObserver(uri, true, observer)
    }

    /**
     * Registrar our observer with the content resolver for the given Uri.
     */
    protected fun registerObserver(uri: Uri, notifyDescendant: Boolean) {
        Log.d(TAG, "registerObserver(): uri = [$uri], notifyDescendant = [$notifyDescendant]")
        if (isDisposed) {
            Log.d(TAG, "Cannot register observer, request already canceled.")
            return
        }
        context.contentResolver.registerContentObserver(uri, notifyDescendant, observer)
    }

    /**
     * ContentObserver that dispatches the notification of content changes
     * on another thread as an Observable.
     */
    private inner class ContentChangeObserver
        (handler: Handler) : ContentObserver(handler), ObservableOnSubscribe<Uri>, Observer<Uri>, Disposable {

        @Volatile
        private var emitter: ObservableEmitter<Uri>? = null
        private var disposable: Disposable = Disposable.empty()

        override fun onChange(selfChange: Boolean) {
            // The Uri-less callback forwards null, which the overload below drops, so only
            // notifications carrying a Uri reach dispatchUri.
            onChange(selfChange, null)
        }

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            val emitter = this.emitter
            // Nothing is pushed before the inner Observable has subscribed and set the emitter, or
            // after that emitter is disposed.
            if (!isEmitterDisposed && uri != null && emitter != null) {
                emitter.onNext(uri)
            }
        }

        private val isEmitterDisposed: Boolean
            private get() = emitter == null || emitter!!.isDisposed

        override fun subscribe(emitter: ObservableEmitter<Uri>) {
            this.emitter = emitter
        }

        // dispose and isDisposed refer to the inner subscription received in onSubscribe. Until
        // then, Disposable.empty() reports not disposed.
        override fun dispose() {
            disposable.dispose()
        }

        override fun isDisposed(): Boolean {
            return disposable.isDisposed
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onNext(uri: Uri) {
            dispatchUri(uri)
        }

        override fun onError(e: Throwable) {
            // Inner errors and completion are only logged; they never reach the outer emitter.
            Log.e(TAG, "ContentObserver source failure", e)
        }

        override fun onComplete() {
            Log.w(TAG, "ContentObserver source completed?!")
        }
    }

    companion object {
        internal val TAG = LogTag.tagFor(ContentObservable::class.java)
        protected const val DEFAULT_DELAY: Long = 0
        private val handler: AtomicReference<Handler> =
            AtomicReference(null)

        /**
         * Obtain a Handler to use for ContentObservers.
         *
         * @return The Handler to use for this observers.
         */
        private fun obtainHandler(): Handler {
            // A single HandlerThread is started lazily for all instances. When two callers race,
            // the loser quits its own looper and returns the winner's handler.
            var h = handler.get()
            if (h != null) return h
            val thread = HandlerThread(":ContentObserver")
            thread.start()
            h = Handler(thread.looper)
            if (!handler.compareAndSet(null, h)) {
                h.looper.quit()
                h = handler.get()
            }
            return h
        }
    }
}
