/*
 * Emits the current lineup's channel list from the cache, once on subscribe and again whenever the
 * current-lineup or channel content uri reports a change. Each emission is a full reload of the
 * list.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable to publish the channels of the current lineup.
 */
class CurrentLineupChannelsObservable(context: Context) : ContentObservable<List<TvChannel>>(context) {
    private val cacheProxy = Components.get(TvCacheProxy::class.java)

    /**
     * Load current lineup item list from the cache.
     */
    private fun publishLineup() {
        emitNext(cacheProxy.getChannelsByContentUri(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI))
    }

    override fun subscribe(emitter: ObservableEmitter<List<TvChannel>>) {
        super.subscribe(emitter)
        // The first list is emitted before the observers are registered, so a change between this
        // load and the registration does not cause a reload.
        publishLineup()
        registerObserver(TvContract.Channel.CURRENT_LINEUP_CONTENT_URI)
        registerObserver(TvContract.Channel.CONTENT_URI)
    }

    override fun onContentChanged(uri: Uri) {
        if (TvContract.Channel.CURRENT_LINEUP_CONTENT_URI == uri || TvContract.Channel.CONTENT_URI == uri) {
            publishLineup()
        }
    }
}
