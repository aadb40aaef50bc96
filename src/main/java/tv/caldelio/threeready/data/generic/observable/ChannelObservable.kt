/*
 * Emits the channel named by a setting once playback options exist, then completes. On subscribe
 * it has the cache store channels for the setting and type, reads the setting's id and counts
 * playback-option rows. With an id and at least one row it looks the channel up and emits it at
 * once. Otherwise it watches the playback-option Uri and repeats the same check on each change,
 * unregistering after the first emission. A channel that cannot be found is emitted as an error.
 */
package tv.caldelio.threeready.data.generic.observable

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.helper.BulkOperations
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel

/**
 * Abstract base for ChannelObservables.
 */
abstract class ChannelObservable
    (context: Context) : ContentObservable<TvChannel>(context) {

    // Resolved from Components in init, before subscribe can run.
    protected val cacheProxy: TvCacheProxy

    /**
     * @return The type of the channels this observable should emit.
     */
    abstract val channelType: ChannelType

    /**
     * The config options that should be observed to detect when the
     * currently playing channel changes.
     */
    abstract val configOption: SettingKey

    override fun subscribe(emitter: ObservableEmitter<TvChannel>) {
        super.subscribe(emitter)
        cacheProxy.storeChannels(configOption, channelType)
        val id: String? = configOption.getStringValue(context, null)
        // For example, id "abc" with a count of 0 skips the lookup and falls through to observing
        // the playback-option Uri.
        val oCnt: Long =
            BulkOperations.queryLong(context, TvContract.PlaybackOption.CONTENT_URI, "COUNT(*)", null, null, null)
        if (id != null && oCnt > 0) {
            val channel: TvChannel? = cacheProxy.findChannel(id)
            if (channel != null) {
                emitter.onNext(channel)
                emitter.onComplete()
            } else emitError(Exception("TvChannel could not be found"))
        } else {
            registerObserver(TvContract.PlaybackOption.CONTENT_URI)
        }
    }

    override fun onContentChanged(uri: Uri) {
        // The observer is registered with descendant notification, so changes on child Uris can
        // arrive; only the table Uri itself triggers the check.
        if (uri == TvContract.PlaybackOption.CONTENT_URI) {
            cacheProxy.storeChannels(configOption, channelType)
            val id: String? = configOption.getStringValue(context, null)
            val oCnt: Long =
                BulkOperations.queryLong(context, TvContract.PlaybackOption.CONTENT_URI, "COUNT(*)", null, null, null)
            if (id != null && oCnt > 0) {
                val channel: TvChannel? = cacheProxy.findChannel(id)
                if (channel != null) {
                    emitNext(channel)
                    emitComplete()
                    // Stops further content changes from re-running the lookup after the
                    // observable has completed.
                    unregisterObserver()
                } else emitError(Exception("TvChannel could not be found"))
            }
        }
    }

    companion object {
        val TAG = LogTag.tagFor(ChannelObservable::class.java)
    }

    init {
        cacheProxy = Components.get(TvCacheProxy::class.java)
    }

}
