/*
 * Wraps the FavoriteProxy found through Components in Rx types. Add and remove run the proxy call
 * inside a Completable subscribed on the io scheduler, so nothing happens until it is subscribed.
 * Reads and state updates call straight through on the caller's thread.
 */
package favorites

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Favorite Delegate that simply redirects the rx methods to the 'FavoriteProxy'.
 */
class FavoriteDelegate : FavoriteHandler {
    override fun addFavorite(item: ContentItem): Completable {
        return Completable.create { emitter ->
            favoriteProxy.addFavorite(item)
            // The proxy logs server failures instead of throwing, so the Completable completes
            // even when the mutation failed.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun getFavoriteSubject(item: ContentItem): Observable<Boolean> {
        // Drops repeated values, such as a second true from addFavorite or syncFavorites.
        return favoriteProxy.getFavoriteSubject(item).distinctUntilChanged()
    }

    override fun removeFavorite(item: ContentItem): Completable {
        return Completable.create { emitter ->
            favoriteProxy.removeFavorite(item)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun updateFavoriteState(item: ContentItem) {
        favoriteProxy.updateFavoriteState(item)
    }

    override fun isFavorite(item: ContentItem): Boolean {
        return favoriteProxy.isFavorite(item)
    }

    private val favoriteProxy: FavoriteProxy
        /**
         * Resolved on each access, so a replaced proxy component is picked up.
         */
        private get() = Components.get(FavoriteProxy::class.java)
}
