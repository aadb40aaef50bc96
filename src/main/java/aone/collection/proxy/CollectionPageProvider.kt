/*
 * Exposes collection pages as an RxJava stream by wrapping CollectionPageObservable in
 * Observable.create.
 */
package aone.collection.proxy

import android.content.Context
import module.PageProvider
import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.data.collection.observable.CollectionPageObservable

class CollectionPageProvider(private val context: Context) : PageProvider {
    override fun observePages(pageId: String, cursor: String?, moduleType: ModuleType?): Observable<List<ModuleState>> {
        // Observable.create runs the source once per subscriber, so each subscription starts its
        // own load with these arguments.
        return Observable.create(CollectionPageObservable(context, pageId, cursor, moduleType))
    }
}
