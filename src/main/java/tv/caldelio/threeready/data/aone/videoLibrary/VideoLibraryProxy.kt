/*
 * Exposes the video library as an RxJava Observable. Each observeItems call creates a new
 * Observable driven by a fresh VideoLibraryObservable for the stored context.
 */
package tv.caldelio.threeready.data.aone.videoLibrary

import android.content.Context
import app.di.ItemListComponent
import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.threeready.data.home.observable.VideoLibraryObservable

class VideoLibraryProxy(private val context: Context) : ItemListComponent {
    override fun observeItems(): Observable<List<ModuleState>> {
        return Observable.create(VideoLibraryObservable(context))
    }
}
