/*
 * Loads the module list for one page through CollectionProxy when subscribed and pushes it as a
 * single value, or reports an error instead. Subscribing first runs the base class subscribe and
 * then fetches on the subscribing thread. Fetch failures and emit failures are logged and passed
 * to emitError separately. onContentChanged is empty, so a content change never triggers a reload.
 */
package tv.caldelio.threeready.data.collection.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import config.ModuleState
import io.reactivex.rxjava3.core.ObservableEmitter
import app.module.CollectionProxy
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.observable.ContentObservable
import tv.caldelio.threeready.data.home.observable.HomePageObservable

/**
 * Background collection page observable.
 * It loads the modules of the given page through the collection proxy.
 *
 * @param  context the application context
 * @param  pageId  the id of the requested page
 */
class CollectionPageObservable(
   context: Context,
   val pageId: String,
   private val contentId: String?,
   val moduleType: ModuleType?
) : ContentObservable<List<ModuleState>>(context) {
    /**
     * Looked up once, when the observable is constructed, and reused for every subscription.
     */
    private val proxy = Components.get(CollectionProxy::class.java)

    override fun subscribe(emitter: ObservableEmitter<List<ModuleState>>) {
        super.subscribe(emitter)
        loadCollection()
    }

    private  fun loadCollection(){
        val result: List<ModuleState>

        // A fetch failure returns before emitNext, so a subscriber gets either the whole list or
        // an error, never both from the fetch step.
        try {
            result = fetchCollectionPages(pageId, contentId, moduleType)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get collection page data for id $pageId", e)
            emitError(e)
            return
        }

        // An exception thrown while emitting the list is also turned into an error signal rather
        // than escaping subscribe.
        try {
            emitNext(result)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get collection page content for id $pageId", e)
            emitError(e)
        }
    }

    private fun fetchCollectionPages(
        pageId: String,
        contentId: String?,
        moduleType: ModuleType?
    ): List<ModuleState> {
        // pageId, contentId and moduleType are passed through unchanged; a null contentId or
        // moduleType goes to the proxy as null.
        return proxy.getCollectionDataSourceInfo(pageId, contentId, moduleType)
    }

    override fun onContentChanged(uri: Uri) {
    }

    companion object {
        private val TAG = LogTag.tagFor(HomePageObservable::class.java)
    }
}
