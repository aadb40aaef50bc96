/*
 * Emits the video library module list a single time on subscribe, using ItemLookup.loadItems, and
 * never reloads. Content-change notifications are ignored, and no timer is kept, so the emission
 * happens only once.
 */
package tv.caldelio.threeready.data.home.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import config.ModuleState
import io.reactivex.rxjava3.core.ObservableEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.observable.ContentObservable
import app.di.ItemLookup

/**
 * Loads the video library page modules once on subscribe.
 *
 */
class VideoLibraryObservable(context: Context) : ContentObservable<List<ModuleState>>(context) {

    /**
     * Resolved from Components once, when the observable is constructed.
     */
    private val videoLibraryProxy = Components.get<ItemLookup>(ItemLookup::class.java)

    override fun subscribe(emitter: ObservableEmitter<List<ModuleState>>) {
        super.subscribe(emitter)
        loadVideoLibrary()
    }

    private fun loadVideoLibrary() {
        // A load failure is logged and emitted as an error, and the method returns without
        // emitting any modules.
        var modules = try {
            fetchVideoLibrary()
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to get video library page content ", ex)
            emitError(ex)
            return
        }

        // An emission failure is logged and then sent to emitError.
        try {
            emitNext(modules)
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to get video library page content", ex)
            emitError(ex)
        }

    }

    /**
     * Fetch the video library page.
     */
    private fun fetchVideoLibrary(): List<ModuleState> {
        return videoLibraryProxy.loadItems(context)
    }

    /**
     * Left empty, so the list stays as it was loaded at subscribe time.
     */
    override fun onContentChanged(uri: Uri) {
        // Content changes do not trigger a reload.
    }

    companion object {
        private val TAG = LogTag.tagFor(VideoLibraryObservable::class.java)
    }
}
