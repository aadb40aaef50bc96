/*
 * Declares favourite operations on a content item: add and remove as Completables, an Observable
 * of its favourite flag, and plain calls that refresh and read that flag.
 */
package favorites

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Rx access to the user's favourites (FavoriteDelegate).
 */
interface FavoriteHandler : Component {
    fun addFavorite(item: ContentItem): Completable

    fun getFavoriteSubject(item: ContentItem): Observable<Boolean>

    fun removeFavorite(item: ContentItem): Completable

    fun updateFavoriteState(item: ContentItem)

    fun isFavorite(item: ContentItem): Boolean
}
