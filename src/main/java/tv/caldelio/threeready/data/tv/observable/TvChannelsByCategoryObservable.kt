/*
 * Emits the channels for the ids held in channelIds, looked up in the cache with the given
 * sortType, wrapped in a DataSource, and with null results dropped. subscribe emits once and then
 * registers for the current-lineup, channel, favorites and settings uris. A change on any of these
 * four reruns the same load. A failure while loading is logged with categoryId and sent as an
 * error emission.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import home.HomeProxy
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.IOException
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable to handle channel data.
 */
class TvChannelsByCategoryObservable(
        context: Context,
        private val categoryId: String,
        private val sortType: Int
) : ContentObservable<DataSource<TvChannel>>(context) {
    private val settingsProvider = Components.get(HomeProxy::class.java)
    private val cacheProxy = Components.get(TvCacheProxy::class.java)
    private val channelIds = mutableListOf<String>()

    /**
     * Loads a category items from the cache and emits it.
     */
    private fun loadChannels() {
        try {
            if (channelIds.isEmpty()) {
               clearChannelIds()
            }

            // filterNotNull drops the entries the cache returned as null, so the emitted list can
            // be shorter than channelIds.
            emitNext(DataSource(cacheProxy.getChannelsForIds(channelIds, sortType).filterNotNull()))
        } catch (e: Exception) {
            // The catch covers both the IOException declared by clearChannelIds and any failure in
            // the cache lookup.
            Log.e(TAG, "Failed to get tv channels for category[$categoryId]", e)
            emitError(e)
        }
    }

    @Throws(IOException::class)
    private fun clearChannelIds() {
        channelIds.clear()
    }


    override fun subscribe(emitter: ObservableEmitter<DataSource<TvChannel>>) {
        super.subscribe(emitter)
        loadChannels()
        registerObserver(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI)
        registerObserver(TvContract.Channel.CONTENT_URI)
        registerObserver(TvContract.Favorites.CONTENT_URI)
        registerObserver(ConfigContract.Settings.CONTENT_URI)
    }

    override fun onContentChanged(uri: Uri) {
        // These are the same four uris registered in subscribe, compared by equality, and any
        // other uri is ignored.
        if (TvContract.Channel.CURRENT_LINEUP_CONTENT_URI == uri || TvContract.Channel.CONTENT_URI == uri
                || TvContract.Favorites.CONTENT_URI == uri || ConfigContract.Settings.CONTENT_URI == uri) {
            loadChannels()
        }
    }

    companion object {
        val TAG = LogTag.tagFor(TvChannelsByCategoryObservable::class.java)
    }
}
