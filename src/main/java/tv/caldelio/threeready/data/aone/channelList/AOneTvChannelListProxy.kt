/*
 * Keeps the app's cached channel lists in step with a GraphQL backend. Each edit runs a mutation
 * and throws IllegalStateException when the response reports failure. On success it writes the
 * server's returned lists into the SessionKey.availableChannelLists string through
 * ChannelListSerializer, while the initial list's id is cached separately in
 * SessionKey.userChannelListId. A refresh reads both from the backend, either on demand or from a
 * runnable on a private handler thread that reposts itself every 24 hours after scheduleCaching,
 * until cancelCaching removes it. When the periodic refresh finds an initial list, it also asks
 * TvService to force-update channels and broadcasts.
 */
package tv.caldelio.threeready.data.aone.channelList

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.vod.ChangeChannelListNameMutation
import app.vod.ChangeInitialChannelListMutation
import app.vod.ChannelListsQuery
import app.vod.CreateChannelListMutation
import app.vod.DeleteChannelListMutation
import app.vod.GetInitialChannelListQuery
import app.vod.MoveChannelListMutation
import app.vod.UpdateChannelListChannelsMutation
import app.graphql.types.ChangeChannelListNameInput
import app.graphql.types.ChangeInitialChannelListInput
import app.graphql.types.CreatePersonalChannelListInput
import app.graphql.types.SetChannelListChannelsInput
import kotlin.time.Duration.Companion.hours
import channels.TvChannelListProxy
import serialization.ChannelListSerializer
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvService
import tv.caldelio.threeready.api.tv.model.TvChannelList
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.tv.AOneChannelListProxy
import tv.caldelio.threeready.data.aone.tv.model.AOneTvChannelList

/**
 * TvChannelListProxy implementation backed by the GraphQL backend.
 */
class AOneTvChannelListProxy(app: Application) : TvChannelListProxy {
    private val application = app

    /**
     * The thread is started while the proxy is built, so refreshRunnable runs on this background
     * looper, where its blocking network calls do not hold up the caller that scheduled it.
     */
    private val handler: Handler = HandlerThread(
            "AOneTvChannelListProxyNotificationHandlerThread").let {
        it.start()
        Handler(it.looper)
    }

    /**
     * A getter, so each access builds a new AOneChannelListProxy around the application; no
     * instance is kept between calls.
     */
    private val aOneTvChannelListApi: AOneChannelListProxy
        get() = AOneChannelListProxy(application)

    /**
     * Resolved from Components on every access rather than held in a field.
     */
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)

    override fun getChannelLists(profileId: String): List<AOneTvChannelList> {
        // A response without data or without items yields an empty list, and null entries are
        // dropped. Kind.valueOf needs the raw kind to match an enum constant name exactly,
        // otherwise it throws IllegalArgumentException.
        return graphQlClient.executeQuery(
                ChannelListsQuery("")).data?.channelLists?.items?.filterNotNull()?.map {
            AOneTvChannelList(
                    it.id,
                    it.name,
                    TvChannelList.Kind.valueOf(it.kind.rawValue)
            )
        }.orEmpty()
    }

    override fun moveChannelList(channelListId: String, position: Int) {
        val response = graphQlClient.executeMutation(MoveChannelListMutation(channelListId, position))

        // A failure is thrown to the caller, and the cached lists stay unchanged.
        if (response.isFailure) {
            Log.w(TAG, "moveChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            throw IllegalStateException("moveChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
        }

        // The server answers with the full reordered set, which replaces the cached set as a
        // whole; if data or items are missing, the cache is left as it was.
        response.data?.moveChannelList?.items?.filterNotNull()?.map {
            AOneTvChannelList(
                it.id,
                it.name,
                TvChannelList.Kind.valueOf(it.kind.rawValue)
            )
        }?.apply {
            SessionKey.availableChannelLists.setStringValue(application, ChannelListSerializer.encode(this))
        }

        Log.d(TAG, "moveChannelList: channel list position changed id[$channelListId], position[$position]")
    }

    override fun getUserChannelListId(): String? {
        return aOneTvChannelListApi.getUserChannelListId()
    }

    override fun cancelCaching() {
        // removeCallbacks only drops posts still queued; a run already under way still reaches
        // scheduleCaching at its end and posts the next one.
        handler.removeCallbacks(refreshRunnable)
    }

    override fun scheduleCaching() {
        // Each call queues one more delayed post of the same runnable, so two calls before it
        // fires start two refresh chains.
        handler.postDelayed(refreshRunnable, refreshInterval)
    }

    override fun deleteChannelList(channelListId: String) {
        val response = graphQlClient.executeMutation(DeleteChannelListMutation(channelListId))

        if (response.isFailure) {
            Log.w(TAG, "deleteChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            throw IllegalStateException("deleteChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
        }

        // As in moveChannelList, the returned remaining lists overwrite the cached set, and
        // nothing is written when the response lacks them.
        response.data?.deleteChannelList?.items?.filterNotNull()?.map {
            AOneTvChannelList(
                    it.id,
                    it.name,
                    TvChannelList.Kind.valueOf(it.kind.rawValue)
            )
        }?.also {
            SessionKey.availableChannelLists.setStringValue(application, ChannelListSerializer.encode(it))
        }

        Log.d(TAG, "deleteChannelList: channel list has been deleted deleted ${channelListId}")
    }

    override fun updateChannelList(channelListId: String, channelIds: List<String>) {
        // The cached lists are not rewritten after this mutation; only the backend changes here.
        val response = graphQlClient.executeMutation(UpdateChannelListChannelsMutation(SetChannelListChannelsInput(channelListId,  channelIds)))

        if (response.isFailure) {
            Log.w(TAG, "updateChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            throw IllegalStateException("updateChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
        }
    }

    override fun getAvailableChannelLists(): List<TvChannelList> {
        return aOneTvChannelListApi.getAvailableChannelLists()
    }

    override fun createChannelList(channelListName: String, channelIds: List<String>): List<TvChannelList> {
        val response = graphQlClient.executeMutation(CreateChannelListMutation(CreatePersonalChannelListInput(name = channelListName, channels = channelIds)))

        if (response.isFailure) {
            Log.w(TAG, "createChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            throw IllegalStateException("createChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
        }

        // The result starts from the cached lists.
        val availableChannelLists = SessionKey.availableChannelLists.let { key ->
            ChannelListSerializer.decode(key.getStringValue(application, null)).toMutableList()
        }

        // The new list is appended to the cached ones, so a cache of two lists becomes three and
        // is stored again. When the response has no channelList, the cached lists are returned
        // unchanged and nothing is stored.
        response.data?.createPersonalChannelList?.channelList?.let {
            availableChannelLists.add(
                    AOneTvChannelList(
                            it.id,
                            it.name,
                            TvChannelList.Kind.valueOf(it.kind.rawValue)
                    )
            )
            SessionKey.availableChannelLists.setStringValue(application, ChannelListSerializer.encode(availableChannelLists))
        }

        return  availableChannelLists
    }

    override fun getInitialChannelList(): AOneTvChannelList? {
        // Null when the response carries no data or no initial list.
        return graphQlClient.executeQuery(GetInitialChannelListQuery()).data?.initialChannelList?.let {
            AOneTvChannelList(it.id, it.name, TvChannelList.Kind.valueOf(it.kind.rawValue))
        }
    }

    /**
     * Runs both queries on the calling thread; unlike refreshRunnable, it starts no TvService
     * update and posts no next run.
     */
    override fun refreshChannelLists()  {
        // A missing initial list leaves the stored id as it was, while the available lists are
        // always overwritten with whatever getChannelLists returns, an empty list included.
        getInitialChannelList()?.also {
            SessionKey.userChannelListId.setStringValue(application, it.id)
        }

        getChannelLists().also {
            SessionKey.availableChannelLists.setStringValue(application, ChannelListSerializer.encode(it))
        }
    }

    override fun changeChannelListName(channelListId: String, channelListName: String) {

        val response = graphQlClient.executeMutation(
                ChangeChannelListNameMutation(
                        ChangeChannelListNameInput(channelListId, channelListName)
                )
        )

        if (response.isFailure) {
            Log.w(TAG, "changeInitialChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            throw IllegalStateException("changeChannelListName error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
        }

        // Unlike move and delete, the response holds only the renamed list, so it is patched into
        // the cached set in place.
        response.data?.getChangeChannelListName()?.getChannelList()?.also {
            val availableChannelLists = ChannelListSerializer.decode(
                    SessionKey.availableChannelLists.getStringValue(application, null)
            ).toMutableList()

            // indexOfLast picks the last entry with that id if several share it; when none
            // matches, the cache is not written.
            val index = availableChannelLists.indexOfLast{ channelList ->
                channelList.id == it.getId()
            }

            if (index != -1) {
                availableChannelLists[index] = AOneTvChannelList(it.getId(), it.getName(), TvChannelList.Kind.valueOf(it.getKind().rawValue))
                SessionKey.availableChannelLists.setStringValue(application, ChannelListSerializer.encode(availableChannelLists))
            }

            Log.d(TAG, "changeInitialChannelList: channel list name changed id[${channelListId}], name[${channelListName}]")
        }

    }

    override fun changeInitialChannelList(channelListId: String) {
        val response = graphQlClient.executeMutation(ChangeInitialChannelListMutation(ChangeInitialChannelListInput(channelListId = channelListId)))

        if (response.isFailure) {
            Log.w(TAG, "changeInitialChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
            throw IllegalStateException("changeInitialChannelList error, code[${response.error.errorCode}], message[${response.error.errorMessage}]")
        }

        Log.d(TAG, "changeInitialChannelList: channel list id changed ${channelListId}")

        // The id is stored only after the mutation succeeded.
        SessionKey.userChannelListId.setStringValue(application, channelListId)
    }

    /**
     * Order matters here: the initial id is stored before the force update starts, and
     * scheduleCaching runs last. The next run is therefore posted only after this run's network
     * calls return, and it fires 24 hours later.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            this@AOneTvChannelListProxy.getInitialChannelList()?.also {
                SessionKey.userChannelListId.setStringValue(application, it.id)
                // Called only when the backend returned an initial list.
                triggerCaching()
            }

            getChannelLists().also {
                SessionKey.availableChannelLists.setStringValue(application, ChannelListSerializer.encode(it))
            }

            scheduleCaching()
        }
    }

    /**
     * Trigger a broadcast and a channel caching.
     */
    private fun triggerCaching() {
        // Swallows any exception from starting the service, so the run still goes on to refresh
        // the lists and post the next run.
        try {
            // Force caching data.
            performCaching()
        } catch (e: Exception) {
            Log.e(TAG, "Perform cache error", e)
        }
    }

    /**
     * Trigger a broadcast and a channel caching.
     */
    private fun performCaching() {
        Log.d(TAG, "Perform caching")
        // Channels are requested before broadcasts, and each goes to TvService as a separate
        // startService call.
        this.application.startService(TvService.createForceUpdateChannelsIntent(this.application))
        this.application.startService(TvService.createForceUpdateBroadcastsIntent(this.application))
    }

    companion object {
        private val TAG = LogTag.tagFor(AOneTvChannelListProxy::class.java)
        /**
         * 24 hours as milliseconds, 86,400,000, the delay passed to postDelayed.
         */
        private val refreshInterval = 24.hours.inWholeMilliseconds
    }
}
