/*
 * Loads the items of one VOD folder once per subscription through VodProxy and emits them as
 * module states. Failures are reported through the error channel, and content changes are ignored.
 */
package tv.caldelio.threeready.data.vod.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import config.ModuleState
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.vod.VodProxy
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable class to load folder details items for the given id.
 *
 * @param context Context to query the data.
 * @param folderId Unique id of the folder to load.
 */
class FolderDetailsObservable(context: Context, val folderId: String)
    : ContentObservable<List<ModuleState>>(context) {

    private val vodProxy: VodProxy = Components.get(VodProxy::class.java);

    /**
     * A fetch failure is logged and emitted as an error, and the early return skips emitNext.
     */
    private fun loadFolderDetails() {
        val itemsList = try {
            fetchFolderItems();
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get folder details page data for id " + folderId, e);
            emitError(e);
            return;
        }

        // Exceptions thrown while emitting the items are also routed to emitError.
        try {
            emitNext(itemsList);
        } catch (e : Exception) {
            Log.e(TAG, "Failed to get folder details page content for id " + folderId, e);
            emitError(e);
        }
    }

    /**
     * Any BackendException from VodProxy propagates to loadFolderDetails.
     */
    @Throws(BackendException::class)
    private fun fetchFolderItems(): List<ModuleState> {
        return vodProxy.getFolder(folderId);
    }

    @Throws(Exception::class)
    override fun subscribe(observer: ObservableEmitter<List<ModuleState>>) {
        super.subscribe(observer)
        loadFolderDetails();
    }

    /**
     * No URI is ever registered here, so each subscription gets at most one item list.
     */
    override fun onContentChanged(uri: Uri) {
        // No content change observer.
    }

    companion object {
        private val TAG = LogTag.tagFor(FolderDetailsObservable::class.java);
    }
}
