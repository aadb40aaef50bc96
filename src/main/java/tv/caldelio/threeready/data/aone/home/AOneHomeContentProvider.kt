/*
 * Supplies the home page modules as an RxJava Observable whose emissions come from a
 * HomePageObservable created with the given Context.
 */
package tv.caldelio.threeready.data.aone.home

import android.content.Context
import app.home.HomeContentProvider
import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.threeready.data.home.observable.HomePageObservable

class AOneHomeContentProvider(private val context: Context) : HomeContentProvider {
    /**
     * Observable.create runs the same HomePageObservable instance once for every
     * subscriber.
     */
    override fun observeHomeModules(): Observable<List<ModuleState>> {
        return Observable.create(HomePageObservable(context))
    }
}
