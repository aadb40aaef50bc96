/*
 * Emits the channel list of the lineup returned by getCurrentLineupUri, wrapped in a SparseArray
 * under the single key CHANNEL_KEY. subscribe registers observers for the channel and
 * playback-option uris and emits once. A later reload happens only when a notified uri equals the
 * lineup uri, which subclasses may change by overriding getCurrentLineupUri.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Publishes the channel list for the currently set lineup.
 */
open class CurrentLineupChannelObservable(context: Context) : ContentObservable<SparseArray<List<TvChannel>>>(context) {
    private val cacheProxy = Components.get(TvCacheProxy::class.java)

    /**
     * Load channel list from the cache and post the result to subscribers.
     */
    private fun publishChannelArray() {
        // A new array is built for each load, so an array already emitted is not changed by later
        // loads.
        val result = SparseArray<List<TvChannel>>().also {
            it.put(CHANNEL_KEY, cacheProxy.getChannelsByContentUri(getCurrentLineupUri()))
        }
        emitNext(result)
    }

    override fun subscribe(emitter: ObservableEmitter<SparseArray<List<TvChannel>>>) {
        super.subscribe(emitter)
        registerObserver(TvContract.Channel.CONTENT_URI)
        registerObserver(TvContract.PlaybackOption.CONTENT_URI)

        publishChannelArray()
    }

    override fun onContentChanged(uri: Uri) {
        // Any other notified uri is ignored, including the two registered in subscribe unless one
        // of them equals the lineup uri.
        if(getCurrentLineupUri() == uri) {
            publishChannelArray()
        }
    }

    protected open fun getCurrentLineupUri(): Uri = TvContract.Channel.CURRENT_LINEUP_CONTENT_URI

    companion object {
        const val CHANNEL_KEY = 0
    }
}
