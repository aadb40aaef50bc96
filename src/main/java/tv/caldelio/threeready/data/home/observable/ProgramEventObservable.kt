/*
 * Reads module items from the cache, emits them, and schedules the next reload for 3 s after the
 * earliest end time still in the future among the first module's items. The base class also
 * reloads on broadcast content changes, and each reload replaces the one pending timer.
 * Unregistering disposes that timer.
 */
package tv.caldelio.threeready.data.home.observable

import android.content.Context
import android.util.Log
import config.ModuleState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import java.util.concurrent.TimeUnit

/**
 * Observe to changes and reload the items shortly after the first upcoming event in the list ends.
 */
class ProgramEventObservable(context: Context) : ModuleCacheObservable<List<ModuleState>?>(context) {

    /**
     * Holds the single scheduled reload; reload replaces it and unregisterObserver disposes it.
     */
    private var pendingRefresh = Disposable.empty()

    override fun unregisterObserver() {
        super.unregisterObserver()
        RxSchedulers.disposeQuietly(pendingRefresh)
    }

    override fun reload() {
        var items: List<ModuleState> = try {
            // Emitting inside the try means that an emission failure also goes to emitError and
            // skips scheduling.
            cacheProxy.getItems().also { emitNext(it) }
        } catch (ex: Exception) {
            emitError(ex)
            return
        }
        // An empty list returns after emitting, so nothing is scheduled; items are cast to
        // ProgramEventLandscape, and null or past end times are dropped before the earliest one is
        // taken.
        val nextUpdateTime = (items.firstOrNull() ?: return).getModuleData().dataSource.items
            .map{ it as ProgramEventLandscape }
            .mapNotNull{it.endTime}
            .filter { it > System.currentTimeMillis()}
            .sortedBy {it}
            .take(1)
        // With no future end time, the Long.MAX_VALUE fallback gives a delay so large that the
        // reload is in effect never reached; an end time 5000 ms ahead gives 8000 ms.
        val delay = (nextUpdateTime.getOrElse(0){ Long.MAX_VALUE}) - System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3)


        if (delay > 0 && !isDisposed) {
            val unit = TimeUnit.MILLISECONDS
            Log.d(TAG, "Reschedule now next update after." + unit.toSeconds(delay) + " sec.")
            RxSchedulers.disposeQuietly(pendingRefresh)
            pendingRefresh = Schedulers.io()
                    .scheduleDirect({ reload() }, delay, unit)
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(ProgramEventObservable::class.java)
    }
}
