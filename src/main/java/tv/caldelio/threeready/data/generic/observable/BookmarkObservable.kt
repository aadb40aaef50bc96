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
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.ContentItem

abstract class BookmarkObservable<T : Bookmark<out ContentItem>>
    (context: Context) : BroadcastObservable<T>(context) {

    private var pending = false
    private var bookmark: T? = null
    private val component: HomeProxy

    protected override fun onContentChanged(uri: Uri) {
        // Read out bookmark from intent broadcast only.
    }

    /**
     * Item id for which the bookmark is observed.
     */
    protected abstract val itemId: String?

    protected abstract val contentItem: ContentItem?

    override
    protected fun onBroadcast(intent: Intent) {
        // Update only if the id of the item matches
        if ("intent.action.ACTION_BOOKMARK_CHANGED" == intent.getAction()) {
            val id: String? = intent.getStringExtra("intent.extra.EXTRA_BOOKMARK_ITEM_ID")
            // Only a non-blank id equal to itemId schedules a refetch off the receiver callback;
            // any other id clears pending.
            if (!id.isNullOrBlank() && id == itemId) {
                pending = true

                // Update asynchronous
                Schedulers.io().scheduleDirect { updateBookmark() }
            } else {
                pending = false
            }
        }
    }

    /**
     * Fetch the bookmark.
     *
     * @return The fetched bookmark.
     * @throws IOException In case no bookmark could be resolved.
     */
    @Throws(IOException::class)
    protected abstract fun fetchBookmark(): T?

    /**
     * Try to get the bookmark and compare it to the current one.
     * In case of a changed bookmark, the observer will be notified.
     */
    @Synchronized
    private fun updateBookmark() {
        try {
            val bm: T? = fetchBookmark()
            // A null result or one equal to the last emitted bookmark is dropped, so repeated
            // broadcasts with unchanged data emit nothing.
            if (bm != null && bm != bookmark) {
                bookmark = bm
                emitNext(bm)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get bookmark", e)
            // Any exception, not only IOException, reaches emitError, which does nothing once the
            // subscription is disposed.
            emitError(e)
        }
    }

    protected val timeout: Long
        protected get() = 0

    override fun subscribe(emitter: ObservableEmitter<T>) {
        super.subscribe(emitter)
        // super.subscribe must run first: it sets the emitter, and both registerReceiver and the
        // initial fetch do nothing while isDisposed is true.
        registerReceiver(IntentFilter("intent.action.ACTION_BOOKMARK_CHANGED"))

        // Initial update
        updateBookmark()
    }

    companion object {
        private val TAG = LogTag.tagFor(BookmarkObservable::class.java)
    }

    init {
        component = Components.get(HomeProxy::class.java)
    }
}
