/*
 * Wraps the blocking search proxy in RxJava types so callers can subscribe to search results and
 * suggestions. Each call is delegated unchanged to the SearchProxy that is fetched from Components
 * when the handler is created.
 */
package tv.caldelio.threeready.data.aone.search

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.search.SearchHandler
import tv.caldelio.threeready.api.search.SearchProxy

class AOneSearchHandler : SearchHandler {
    private val searchProxy = Components.get(SearchProxy::class.java)
    override fun search(text: String, selectedMenuItem: String): Observable<List<ModuleState>> {
        // The proxy call runs only when a subscriber subscribes, on that subscriber's thread.
        // Observable.create sends an exception thrown by the proxy to onError.
        return Observable.create { emitter ->
            emitter.onNext(searchProxy.search(text, selectedMenuItem))
        }
    }

    override fun getSuggestions(text: String): Single<List<String>> {
        return Single.create { emitter ->
            emitter.onSuccess(searchProxy.getSuggestions(text))
        }
    }
}
