/*
 * Reads the channel query URI into a map of TvChannel values through ChannelCursorMapper. It emits
 * that map once on subscribe and again on every change under the channel content URI. A failed
 * query is logged and gives an empty map, so subscribers still receive a value rather than an
 * error.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import io.reactivex.rxjava3.core.ObservableEmitter
import broadcast.projection.ChannelCursorMapper
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable which provides all the cached live channels from the local database.
 */
class ChannelCacheObservable(context: Context) : ContentObservable<Map<String, TvChannel>>(context) {

    private fun loadChannelMap(): Map<String, TvChannel> {
        return try {
            context.contentResolver.query(
                TvContract.Channel.QUERY_URI,
                ChannelCursorMapper.PROJECTION, null, null, null
            ).use { cursor -> ChannelCursorMapper.readMap(cursor) }

        } catch (e: Exception) {
            // Both a thrown query and a mapping failure end here, and an empty map is returned
            // instead.
            Log.e(TAG, "Could not load channels.", e)
            emptyMap()
        }
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Map<String, TvChannel>>) {
        super.subscribe(emitter)
        // The observer is registered before the first load, which starts the change-driven reloads
        // handled in onContentChanged.
        registerObserver(TvContract.Channel.CONTENT_URI)

        // Emit channel map on subscribe.
        emitter.onNext(loadChannelMap())
        Log.d(TAG, "subscribe() channel map emitted.")
    }

    override fun onContentChanged(uri: Uri) {
        // Emit channel map on any change.
        emitNext(loadChannelMap())
        Log.d(TAG, "onChange() new channel map emitted.")
    }

    companion object {
        private val TAG = ChannelCacheObservable::class.java.canonicalName
    }
}
