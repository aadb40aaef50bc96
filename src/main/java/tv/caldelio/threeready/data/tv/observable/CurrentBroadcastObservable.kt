/*
 * Publishes the broadcast now airing on one channel, or a live dummy broadcast titled dummyTitle
 * when the cache has none or the found one lacks catchup. subscribe registers a content observer
 * for the channel's broadcast uri and runs the first update. Later updates come from content
 * changes and from a one-shot timer on the io scheduler, which updateCurrentBroadcast re-arms
 * itself. The pending timer is the only mutable state, and unregisterObserver disposes it.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.data.generic.observable.ContentObservable
import tv.caldelio.threeready.data.tv.model.DummyBroadcast

/**
 * ContentObservable which publishes the current broadcast.
 * In case there's no current broadcast with catchup it publishes a dummy one.
 */
class CurrentBroadcastObservable(
        context: Context, private val channelId: String, private val dummyTitle: String
) : ContentObservable<Broadcast>(context) {

    private val cacheProxy = Components.get(TvCacheProxy::class.java)

    /**
     * Handle to the pending timed refresh. It is replaced on each reschedule and cleared in
     * unregisterObserver, so at most one timer is outstanding.
     */
    private var updateDisposable: Disposable? = null

    /**
     * Create a dummy broadcast object for the given channel.
     */
    private fun createDummyBroadcast(): Broadcast {
        return DummyBroadcast(
                channelId, channelId,
                isLive = true, title = dummyTitle
        )
    }

    /**
     * Update the current broadcast.
     */
    private fun updateCurrentBroadcast() {
        // Find current broadcast and ensure it has catchup program.
        var broadcast = cacheProxy.getBroadcastAt(channelId, System.currentTimeMillis())
        // A cached broadcast without catchup is treated like no broadcast, so subscribers only
        // receive catchup-enabled broadcasts or the dummy.
        if (broadcast == null || !broadcast.isCatchupTv) {
            broadcast = createDummyBroadcast()
        }

        emitNext(broadcast)

        // Schedule the next refresh.
        val delay = broadcast.startTime - System.currentTimeMillis()
        // A refresh is armed only while the start time is still ahead; for example, a startTime
        // 60000 ms ahead gives a 60 s timer. A disposed observable never re-arms.
        if (delay > 0 && !isDisposed) {
            Log.d(TAG, "Next update in [$delay]ms")
            // Cancel any earlier timer first, so a reload triggered by a content change does not
            // leave two timers running.
            RxSchedulers.disposeQuietly(updateDisposable)
            val scheduler = Schedulers.io()
            updateDisposable = scheduler.scheduleDirect({ this.updateCurrentBroadcast() }, delay, TimeUnit.MILLISECONDS)
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Broadcast>) {
        super.subscribe(emitter)
        Log.d(TAG, "PlayerDataObservable - subscribe.")

        registerObserver(TvContract.buildBroadcastUriForChannel(channelId))

        // Start update schedule.
        updateCurrentBroadcast()
    }

    override fun onContentChanged(uri: Uri) {
        Log.d(TAG, "Broadcast table changed. Reload current broadcast.")
        updateCurrentBroadcast()
    }

    override fun unregisterObserver() {
        super.unregisterObserver()
        RxSchedulers.disposeQuietly(updateDisposable)
        updateDisposable = null
    }

    companion object {
        private val TAG = LogTag.tagFor(CurrentBroadcastObservable::class.java)
    }
}
