/*
 * Emits the my library module list when subscribed and reschedules itself just after the start
 * time of the first module's first Broadcast item. Each timed run calls loadAndSchedule again,
 * which forms a chain of refreshes that a fetch error ends. The single pendingRefresh handle links
 * scheduling to teardown, because unregisterObserver disposes it. Content-change notifications do
 * not reload.
 */
package tv.caldelio.threeready.data.home.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import config.ModuleState
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import mylibrary.MyLibraryProxy
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.data.generic.observable.ContentObservable
import java.util.concurrent.TimeUnit

/**
 * Loads the my library page modules and reloads them when the first broadcast of the first module starts.
 *
 */
class MyLibraryObservable(context: Context) : ContentObservable<List<ModuleState>>(context) {
    private val myLibraryProxy = Components.get<MyLibraryProxy>(MyLibraryProxy::class.java)

    /**
     * Holds at most one pending reload; it is replaced on each reschedule and disposed on
     * unregister.
     */
    private var pendingRefresh = Disposable.empty()

    override fun subscribe(emitter: ObservableEmitter<List<ModuleState>>) {
        super.subscribe(emitter)
        loadAndSchedule()
    }

    /**
     * Load the current modules and schedule the next refresh.
     */
    private fun loadAndSchedule() {
        // A fetch error is emitted, and the early return skips scheduling, so the refresh chain
        // stops here.
        var modules = try {
            fetchMyLibrary()
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to get my library page content ", ex)
            emitError(ex)
            return
        }

        // A failure while emitting is reported as an error, but scheduling still goes ahead.
        try {
            emitNext(modules)
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to get my library page content", ex)
            emitError(ex)
        }

        // An empty module list, or a first module with no items, means there is no start time to
        // wait for.
        if (!modules.isEmpty() && !modules[0].getModuleData().dataSource.items.isEmpty()) {
            val upcomingEvent = modules[0].getModuleData().dataSource.items[0]
            val nextUpdateTime = if (upcomingEvent is Broadcast) upcomingEvent.startTime else null
            if (nextUpdateTime != null && nextUpdateTime != 0L) {
                // Example: a start time 10000 ms ahead gives 13000 ms, and a start time already
                // past by more than 3 s gives a delay of 0 or less, which is skipped.
                val delay = nextUpdateTime - System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3)
                if (delay > 0 && !isDisposed) {
                    RxSchedulers.disposeQuietly(pendingRefresh)
                    // isDisposed is checked again when the task runs, because the subscription may
                    // have ended while the delay was pending.
                    pendingRefresh = Schedulers.io().scheduleDirect({ if (!isDisposed) loadAndSchedule() }, delay, TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    /**
     * Fetch the my library page.
     */
    private fun fetchMyLibrary(): List<ModuleState> {
        return myLibraryProxy.getMyLibraryModules(context)
    }

    override fun onContentChanged(uri: Uri) {
        // Content changes do not trigger a reload.
    }

    /**
     * Cancels the timed reload on teardown so that it cannot emit after the observer is gone.
     */
    override fun unregisterObserver() {
        super.unregisterObserver()
        RxSchedulers.disposeQuietly(pendingRefresh)
    }

    companion object {
        private val TAG = LogTag.tagFor(MyLibraryObservable::class.java)
    }
}
