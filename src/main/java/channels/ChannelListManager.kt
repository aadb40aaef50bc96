/*
 * Declares the channel list operations of a component: loading and editing lists return RxJava
 * Single or Completable values, while the current list id and the lists themselves are returned
 * directly.
 */
package channels

import android.app.Application
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.tv.model.TvChannelList

/**
 * Rx access to the user's channel lists (AOneTvChannelListHandler).
 */
interface ChannelListManager : Component {
    fun getApplication(): Application

    fun getInitialChannelList(): Single<TvChannelList>

    fun getChannelListsObservable(): Single<List<TvChannelList>>

    fun getRefreshCompletable(): Completable

    fun getCurrentChannelListId(): String?

    fun getChannelLists(): List<TvChannelList>

    fun changeInitialChannelList(channelListId: String): Completable

    /**
     * Unlike the other edits, which only complete, creation emits the resulting channel lists.
     */
    fun createChannelList(channelListName: String, channelIds: List<String>): Single<List<TvChannelList>>

    fun updateChannelList(channelListId: String, channelIds: List<String>): Completable

    fun renameChannelList(channelListId: String, channelListName: String): Completable

    fun deleteChannelList(channelListId: String): Completable

    fun moveChannelList(channelListId: String, position: Int): Completable
}
