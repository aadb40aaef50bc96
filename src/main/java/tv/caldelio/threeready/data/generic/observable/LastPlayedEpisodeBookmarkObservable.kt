/*
 * Emits the bookmark of a series' last played episode, and emits it again when a bookmark-changed
 * broadcast names one of the tracked episodes. Subclasses supply loadSeries, prepare and
 * loadBookmark, and load calls them in that order. subscribe registers the receiver and runs the
 * first load on the calling thread. onBroadcast matches the changed item id against episodes and,
 * on a match, reruns load on the IO scheduler.
 */
package tv.caldelio.threeready.data.generic.observable

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import home.HomeProxy
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.CompleteSeries
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * Observable which returns the bookmark for the last played episode of a series.
 * The bookmark is loaded again when the bookmark of one of the episodes changes.
 */
abstract class LastPlayedEpisodeBookmarkObservable<TEpisode : ContentItem>(
    context: Context,
    protected var series: Series<TEpisode>?
) : BroadcastObservable<Bookmark<TEpisode>>(context) {

    /**
     * onBroadcast compares changed ids against this list; this class reads it but never adds to
     * it.
     */
    protected val episodes: MutableList<TEpisode> = ArrayList()
    protected val homeProxy: HomeProxy = Components.get(HomeProxy::class.java)
    /**
     * Null when the app config has no player settings; isWithinThreshold then uses a rate of 1.0.
     */
    protected val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings

    override fun onContentChanged(uri: Uri) {}

    @Throws(IOException::class)
    protected abstract fun loadSeries(seriesId: String) : Series<TEpisode>?
    protected abstract fun prepare()
    @Throws(IOException::class)
    protected abstract fun loadBookmark(): Bookmark<TEpisode>?

    protected fun isWithinThreshold(position: Long, durationMs: Long): Boolean {
        // Example: a 60000 ms duration with a threshold of 0.9 gives a cutoff of 54000, so
        // position 53999 is within it and 54000 is not.
        val rate = playerSettings?.getWatchedThreshold() ?: 1.0f
        return position < durationMs * rate
    }

    /**
     * With keepSeries false, the series is first replaced by the one loaded for its id, which may
     * be null. Any exception from these steps is logged and passed to emitError.
     */
    protected fun load(keepSeries: Boolean) {
        try {
            if (!keepSeries) {
                // Sometimes the series is a partial series.
                // When the bookmark changes we need to query the whole.
                series = loadSeries(series!!.id!!)
            }

            if (series == null) {
                return
            }

            prepare()

            // Load the bookmark.
            val bookmark = loadBookmark()

            // A null bookmark emits nothing.
            if (bookmark != null) {
                emitNext(bookmark)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Could not get bookmark for the last played VOD episode for series [$series]", e)
            emitError(e)
        }
    }

    override fun onBroadcast(intent: Intent) {
        when (intent.action) {
            "intent.action.ACTION_BOOKMARK_CHANGED" -> {
                // A missing extra gives null, which matches only an episode whose compared id is
                // also null.
                val changedBookmarkId = intent.getStringExtra("intent.extra.EXTRA_BOOKMARK_ITEM_ID")
                // Broadcasts are bookmarked by their program id, other items by their id.
                if (episodes.map { if (it is Broadcast) it.programId else it.id }.contains(changedBookmarkId)) {
                    // The reload runs off the broadcast thread and always refetches the series.
                    Schedulers.io().scheduleDirect {
                        load(false)
                    }
                }
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Bookmark<TEpisode>>) {
        super.subscribe(emitter)
        registerReceiver(IntentFilter("intent.action.ACTION_BOOKMARK_CHANGED"))

        // A CompleteSeries is kept; any other series is reloaded by its id before the bookmark is
        // read.
        load(series is CompleteSeries<*>)
    }

    companion object {
        val TAG = LogTag.tagFor(LastPlayedEpisodeBookmarkObservable::class.java)
    }
}
