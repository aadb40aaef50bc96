/*
 * Serves channel-list reads and edits by forwarding each call to the TvChannelListProxy looked up
 * from Components at the moment of use. The Rx-returning methods return Completable or Single
 * wrappers whose work starts only when subscribed. That work runs on the subscribing thread,
 * because no scheduler is applied here, and each subscription repeats the proxy call. The refresh,
 * initial-list and available-lists streams are built once per instance in fields but stay lazy in
 * the same way. Exceptions the proxy throws inside these wrappers reach subscribers as errors
 * through RxJava's create.
 */
package tv.caldelio.threeready.data.aone.channelList

import android.app.Application
import android.util.Log
import channels.ChannelListManager
import channels.TvChannelListProxy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.TvChannelList

class AOneTvChannelListHandler(private val app: Application) :
    ChannelListManager {
    override fun getApplication(): Application {
        return app
    }
    /**
     * Every subscriber triggers a fresh read from the proxy. No result is kept between
     * subscriptions.
     */
    override fun getInitialChannelList(): Single<TvChannelList> {
        return initialChannelList
    }

    /**
     * Emits the proxy's available lists once per subscription, then ends, as any Single does.
     */
    override fun getChannelListsObservable(): Single<List<TvChannelList>> {
        return channelLists
    }

    override fun getRefreshCompletable(): Completable {
        return refreshCompletable
    }

    /**
     * Unlike the Rx-returning methods, this one and getChannelLists query the proxy synchronously
     * on the caller's thread. This one returns whatever id the proxy reports, null included.
     */
    override fun getCurrentChannelListId(): String? {
        val proxy = Components.get(TvChannelListProxy::class.java)
        return proxy.getUserChannelListId()
    }

    override fun getChannelLists(): List<TvChannelList> {
        val proxy = Components.get(TvChannelListProxy::class.java)
        return proxy.getChannelLists()
    }

    /**
     * Nothing changes until the returned Completable is subscribed. Subscribing twice sends the
     * change to the proxy twice.
     */
    override fun changeInitialChannelList(channelListId: String): Completable {
        return Completable.create { emitter: CompletableEmitter -> doChangeInitialChannelList(channelListId, emitter) }
    }

    override fun createChannelList(
        channelListName: String,
        channelIds: List<String>
    ): Single<List<TvChannelList>> {
        // Succeeds with the value the proxy's createChannelList returns, not with a separate
        // re-read of the lists.
        return Single.create { emitter: SingleEmitter<List<TvChannelList>> ->
            doCreateChannelList(
                channelListName,
                channelIds,
                emitter
            )
        }
    }

    override fun updateChannelList(channelListId: String, channelIds: List<String>): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            doUpdateChannelList(
                channelListId,
                channelIds,
                emitter
            )
        }
    }

    override fun renameChannelList(
        channelListId: String,
        channelListName: String
    ): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            doRenameChannelList(
                channelListId,
                channelListName,
                emitter
            )
        }
    }

    override fun deleteChannelList(channelListId: String): Completable {
        return Completable.create { emitter: CompletableEmitter -> doDeleteChannelList(channelListId, emitter) }
    }

    /**
     * position is passed through unchecked, so any range rule is left to the proxy.
     */
    override fun moveChannelList(channelListId: String, position: Int): Completable {
        return Completable.create { emitter: CompletableEmitter -> doMoveChannelList(channelListId, position, emitter) }
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneTvChannelListHandler::class.java)
        /**
         * onComplete follows as soon as the proxy call returns. Completion therefore means only
         * that refreshChannelLists returned without throwing.
         */
        private fun doRefresh(emmiter: CompletableEmitter) {
            val proxy = Components.get(TvChannelListProxy::class.java)
            proxy.refreshChannelLists()
            emmiter.onComplete()
        }

        private fun emitChannelLists(emitter: SingleEmitter<List<TvChannelList>>) {
            val proxy = Components.get(TvChannelListProxy::class.java)
            emitter.onSuccess(proxy.getAvailableChannelLists())
        }

        private fun emitInitialChannelList(manager: ChannelListManager, emitter: SingleEmitter<TvChannelList>) {
            val proxy = Components.get(TvChannelListProxy::class.java)
            val initialChannelList = proxy.getInitialChannelList()
            // A null initial list becomes an error, because a Single cannot emit null. Subscribers
            // get an Exception with a fixed message instead.
            if (initialChannelList != null) {
                emitter.onSuccess(initialChannelList)
            } else {
                emitter.onError(Exception("Initial channel list is empty"))
            }
        }

        private fun doMoveChannelList(channelListId: String, position: Int, emitter: CompletableEmitter) {
            Log.d(TAG, "moveChannelList: $channelListId to $position position")
            val proxy = Components.get(TvChannelListProxy::class.java)
            proxy.moveChannelList(channelListId, position)
            emitter.onComplete()
        }

        private fun doDeleteChannelList(channelListId: String, emitter: CompletableEmitter) {
            Log.d(TAG, "deleteChannelList: $channelListId")
            val proxy = Components.get(TvChannelListProxy::class.java)
            proxy.deleteChannelList(channelListId)
            emitter.onComplete()
        }

        private fun doRenameChannelList(channelListId: String, channelListName: String, emitter: CompletableEmitter) {
            Log.d(TAG, "renameChannelList: $channelListId")
            val proxy = Components.get(TvChannelListProxy::class.java)
            proxy.changeChannelListName(channelListId, channelListName)
            emitter.onComplete()
        }

        private fun doUpdateChannelList(channelListId: String, channelIds: List<String>, emitter: CompletableEmitter) {
            val proxy = Components.get(TvChannelListProxy::class.java)
            proxy.updateChannelList(channelListId, channelIds)
            emitter.onComplete()
        }

        private fun doCreateChannelList(
            channelListName: String,
            channelIds: List<String>,
            emitter: SingleEmitter<List<TvChannelList>>
        ) {
            val proxy = Components.get(TvChannelListProxy::class.java)
            emitter.onSuccess(proxy.createChannelList(channelListName, channelIds))
        }

        private fun doChangeInitialChannelList(channelListId: String, emitter: CompletableEmitter) {
            Log.d(TAG, "changeInitialChannelList: $channelListId")
            val proxy = Components.get(TvChannelListProxy::class.java)
            proxy.changeInitialChannelList(channelListId)
            emitter.onComplete()
        }
    }

    /**
     * These fields are set during construction, so the getters above never return null. Each holds
     * a recipe that runs on subscription, not a stored result.
     */
    private val refreshCompletable = Completable.create { emmiter: CompletableEmitter ->
        doRefresh(
            emmiter
        )
    }

    /**
     * Passes this manager to emitInitialChannelList, whose shown body reads only the proxy.
     */
    private val initialChannelList = Single.create { emitter: SingleEmitter<TvChannelList> ->
        emitInitialChannelList(
            this,
            emitter
        )
    }

    private val channelLists = Single.create { emitter: SingleEmitter<List<TvChannelList>> -> emitChannelLists(emitter) }

}
