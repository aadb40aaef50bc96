package favorites

import io.reactivex.rxjava3.subjects.BehaviorSubject
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Blocking access to the user's favourites on the back end (AOneFavoriteProxy).
 */
interface FavoriteProxy : Component {
    fun addFavorite(item: ContentItem)

    fun getFavoriteSubject(item: ContentItem): BehaviorSubject<Boolean>

    fun removeFavorite(item: ContentItem)

    /**
     * Reloads the favourites from the back end.
     */
    fun syncFavorites()

    fun clearFavoriteSubjects()

    fun updateFavoriteState(item: ContentItem)

    fun isFavorite(item: ContentItem): Boolean
}
