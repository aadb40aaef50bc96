/*
 * Keeps one BehaviorSubject per item id for the item's favorite flag, and mirrors changes to a
 * GraphQL backend and to the is_favorite column of broadcast rows through the content resolver.
 * Adding or removing sends the mutation first, then updates the broadcast row for Broadcast items,
 * then makes sure a subject exists and pushes the new value. The value is pushed even when the
 * mutation failed. syncFavorites fetches the server list and reconciles every cached subject
 * against it. The synchronized map is shared by all methods, and clearFavoriteSubjects empties it,
 * so earlier subscribers keep their old subject and get no further values.
 */
package favorites

import android.app.Application
import android.content.ContentValues
import android.util.Log
import java.util.Collections
import app.vod.FavouriteItemMutation
import app.vod.GetFavoritesQuery
import app.vod.UnfavouriteItemMutation
import io.reactivex.rxjava3.subjects.BehaviorSubject
import content.ContentType
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import app.graphql.types.FavouritableItemKind
import app.graphql.types.FavouriteItemInput
import app.graphql.types.UnfavouriteItemInput

class AOneFavoriteProxy(private val app: Application) : FavoriteProxy {

    companion object {
        private val TAG = LogTag.tagFor(AOneFavoriteProxy::class.java)
    }

    /**
     * Cache of the favorite state subjects, keyed by item id.
     */
    private val favoriteSubjects = Collections.synchronizedMap(mutableMapOf<String, BehaviorSubject<Boolean>>())

    override fun addFavorite(item: ContentItem) {
        addToFavorites(item)
        if (item is tv.caldelio.threeready.api.tv.model.Broadcast) {
            // For a Broadcast with a null id this throws, while addToFavorites only returns early
            // on that case.
            updateFavoriteProperty(item.id!!, true)
        }
        ensureFavoriteSubject(item)
        // Emits true even if it already was true; FavoriteDelegate filters repeats with
        // distinctUntilChanged.
        favoriteSubjects[item.id]?.onNext(true)
    }

    override fun getFavoriteSubject(item: ContentItem): BehaviorSubject<Boolean> {
        ensureFavoriteSubject(item)
        // ensureFavoriteSubject creates nothing for a null id, so an item without an id throws
        // here.
        return favoriteSubjects[item.id]!!
    }

    override fun removeFavorite(item: ContentItem) {
        removeFromFavorites(item)
        if (item is tv.caldelio.threeready.api.tv.model.Broadcast) {
            updateFavoriteProperty(item.id!!, false)
        }
        ensureFavoriteSubject(item)
        favoriteSubjects[item.id]?.onNext(false)
    }

    /**
     * The server list decides the state. Unknown ids start as true and cached false ones flip. A
     * failed query keeps the cached favorites as they are.
     */
    override fun syncFavorites() {
        // If the query fails, this returns the ids whose subjects are already true, so the loops
        // below change nothing.
        val newFavorite = getFavorites()

        // Update the favorite subjects.
        for (favoriteId in newFavorite) {
            // Example: the server returns [a, b] and the cache holds {a=false, c=true}. Then a
            // flips to true, b is created as true, and c is flipped to false below.
            if (!favoriteSubjects.containsKey(favoriteId)) {
                favoriteSubjects[favoriteId] = BehaviorSubject.createDefault(true)
                updateFavoriteProperty(favoriteId, true)
            } else if (favoriteSubjects[favoriteId]?.value == false) {
                favoriteSubjects[favoriteId]?.onNext(true)
                updateFavoriteProperty(favoriteId, true)
            }
        }

        // Unset removed favorites.
        val removeFavorites = ArrayList<String>()
        // toTypedArray copies the keys through the synchronized set, so the loop works on a
        // snapshot rather than the live key view.
        for (favoriteId in favoriteSubjects.keys.toTypedArray()) {
            // Only subjects that are currently true are flipped, so ids that are already false
            // cause no extra emission or row update.
            if (!newFavorite.contains(favoriteId) && favoriteSubjects[favoriteId]?.value == true) {
                removeFavorites.add(favoriteId)
            }
        }

        for (removeId in removeFavorites) {
            favoriteSubjects[removeId]?.onNext(false)
            updateFavoriteProperty(removeId, false)
        }
    }

    override fun clearFavoriteSubjects() {
        // Clear cached data.
        favoriteSubjects.clear()
    }

    /**
     * Initializes or updates the favorite subject of the given item from its favorite flag.
     *
     * @param item The content item to initialize.
     */
    override fun updateFavoriteState(item: ContentItem) {
        val id = item.id ?: return
        // Unlike ensureFavoriteSubject, this also overwrites an existing subject when its value
        // differs from the item's flag.
        if (!favoriteSubjects.containsKey(id)) {
            favoriteSubjects[id] = BehaviorSubject.createDefault(item.isFavorite)
        } else if (getFavoriteSubject(item).value != item.isFavorite) {
            favoriteSubjects[id]?.onNext(item.isFavorite)
        }
    }

    override fun isFavorite(item: ContentItem): Boolean {
        // A subject created with createDefault always holds a value; comparing with true reads any
        // other value as false.
        return getFavoriteSubject(item).value == true
    }

    /**
     * Internal function to add the current item to the favorites.
     *
     * @param item The item which is marked as favorite.
     */
    private fun addToFavorites(item: ContentItem) {
        val id = item.id ?: return

        // Episodes are sent as VOD_ASSET. Any other type, including Broadcast, is sent as EVENT.
        val itemKind = when (item) {
            is NetworkRecordingLandscape -> FavouritableItemKind.NETWORK_RECORDING
            is VodAssetPortrait -> FavouritableItemKind.VOD_ASSET
            is VodEpisodeLandscape -> FavouritableItemKind.VOD_ASSET
            else -> FavouritableItemKind.EVENT
        }

        val variables = FavouriteItemMutation(
            input = FavouriteItemInput(itemId = id, itemKind = itemKind),
            profileId = SessionKey.profileId.getStringValue(app, null)
        )

        // The result is read synchronously on the calling thread; FavoriteDelegate moves add and
        // remove onto the io scheduler.
        val response = graphQlClient.executeMutation(variables)
        if (response.isFailure) {
            Log.w(TAG, "addToFavorites error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            return
        }

        Log.d(TAG, "addToFavorites: added ${(response.data as FavouriteItemMutation.Data?)?.favouriteItem}")
    }

    /**
     * Return the ids of the favorite items.
     *
     * @return List of item ids.
     */
    private fun getFavorites(): List<String> {

        val response = graphQlClient.executeQuery(GetFavoritesQuery())
        if (response.isFailure) {
            Log.w(TAG, "getFavorites error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            // The fallback is the set of ids currently cached as true, which keeps syncFavorites
            // from clearing anything.
            return favoriteSubjects.keys.toTypedArray().filter { favoriteSubjects[it]?.value == true }
        }

        // Items are matched by their __typename. VOD products are accepted here even though the
        // add and remove calls never send that kind, and unknown types are dropped.
        val favorites = mutableListOf<String>()
        (response.data as GetFavoritesQuery.Data?)?.favourites?.items?.filterNotNull()?.forEach { item ->
            when (ContentType.fromRawValue(item.__typename)) {
                ContentType.VOD_ASSET -> item.onVODAsset?.id?.let { favorites.add(it) }
                ContentType.VOD_PRODUCT -> item.onVODProduct?.id?.let { favorites.add(it) }
                ContentType.EVENT -> item.onEvent?.id?.let { favorites.add(it) }
                ContentType.NETWORK_RECORDING -> item.onNetworkRecording?.id?.let { favorites.add(it) }
                else -> {}
            }
        }
        return favorites
    }

    /**
     * Gets the GraphQL client to execute the requests.
     */
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)

    private fun ensureFavoriteSubject(item: ContentItem) {
        val id = item.id ?: return

        if (!favoriteSubjects.containsKey(id)) {
            // An existing subject is left untouched here, so a cached state wins over the item's
            // own flag.
            favoriteSubjects[id] = BehaviorSubject.createDefault(item.isFavorite)
        }
    }

    private fun removeFromFavorites(item: ContentItem) {
        val id = item.id ?: return

        // Uses the same kind mapping as addToFavorites, so a later unfavourite matches the earlier
        // favourite.
        val itemKind = when (item) {
            is NetworkRecordingLandscape -> FavouritableItemKind.NETWORK_RECORDING
            is VodAssetPortrait -> FavouritableItemKind.VOD_ASSET
            is VodEpisodeLandscape -> FavouritableItemKind.VOD_ASSET
            else -> FavouritableItemKind.EVENT
        }

        val variables = UnfavouriteItemMutation(
            input = UnfavouriteItemInput(itemId = id, itemKind = itemKind),
            profileId = SessionKey.profileId.getStringValue(app, null)
        )

        val response = graphQlClient.executeMutation(variables)
        if (response.isFailure) {
            Log.w(TAG, "removeFromFavorites error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            return
        }

        Log.d(TAG, "removeFromFavorites: removed ${(response.data as UnfavouriteItemMutation.Data?)?.unfavouriteItem}")
    }

    /**
     * Update the favorite flag on the broadcast item.
     *
     * @param broadcastId The id of the broadcast which should be updated.
     * @param isFavorite True if the broadcast was favorited else false.
     */
    private fun updateFavoriteProperty(broadcastId: String, isFavorite: Boolean) {
        val resolver = app.contentResolver
        val values = ContentValues()
        // The column is stored as 1 or 0.
        values.put("is_favorite", if (isFavorite) 1 else 0)

        try {
            // The id is bound as a selection argument. Ids coming from syncFavorites that are not
            // broadcasts simply match no rows, and the row count is ignored.
            resolver.update(
                TvContract.Broadcast.CONTENT_URI, values, "broadcast_id=?",
                arrayOf(broadcastId)
            )
        } catch (e: Exception) {
            // The error is logged and not rethrown, so the caller still updates the subject.
            Log.e(TAG, "Could not update favorites property list.", e)
        }
    }
}
