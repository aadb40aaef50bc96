/*
 * Emits the cached channel map once on subscribe, then registers for the channel content uri and
 * reloads the whole map on every content notification.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable to publish tv channel map.
 */
class TvChannelMapObservable(context: Context) : ContentObservable<Map<String, TvChannel>>(context) {
    private val cacheProxy = Components.get(TvCacheProxy::class.java)

    /**
     * Load channel map from the cache.
     */
    private fun publishChannelMap() {
        // Any exception from the cache becomes an error emission and is not thrown out of
        // subscribe or the change callback.
        try {
            Log.d(TAG, "Publishing tv channel map")
            emitNext(cacheProxy.getChannelMap())
        } catch (e: Exception) {
            emitError(e)
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Map<String, TvChannel>>) {
        super.subscribe(emitter)
        publishChannelMap()
        registerObserver(TvContract.Channel.CONTENT_URI)
    }

    override fun onContentChanged(uri: Uri) {
        // There is no uri filter here, so any notification triggers a full reload of the map.
        publishChannelMap()
    }

    companion object {
        private val TAG = LogTag.tagFor(TvChannelMapObservable::class.java)
    }
}
