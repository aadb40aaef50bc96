/*
 * Emits the cached TvChannel for one channel id on subscribe, and again whenever the channel
 * content uri is notified. A missing channel becomes an error emission instead of a value.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable to handle tv channel data.
 */
class TvChannelObservable(context: Context, private val channelId: String) : ContentObservable<TvChannel>(context) {
    private val cacheProxy = Components.get(TvCacheProxy::class.java)

    /**
     * Loads a tv channel item from the cache and emits it.
     */
    private fun loadChannel() {
        val channel = cacheProxy.findChannel(channelId)
        if (channel != null) {
            emitNext(channel)
        } else {
            // A channel that disappears from the cache after subscription also ends in this error
            // on the next channel-table change.
            emitError(Exception("No channel retrieved with id[$channelId]"))
        }
    }

    override fun subscribe(emitter: ObservableEmitter<TvChannel>) {
        super.subscribe(emitter)
        loadChannel()
        registerObserver(TvContract.Channel.CONTENT_URI)
    }

    override fun onContentChanged(uri: Uri) {
        // Only exact equality with the channel content uri counts, so a notification for any other
        // uri does not reload.
        if (TvContract.Channel.CONTENT_URI == uri) {
            loadChannel()
        }
    }

    companion object {
        val TAG = LogTag.tagFor(TvChannelObservable::class.java)
    }
}
