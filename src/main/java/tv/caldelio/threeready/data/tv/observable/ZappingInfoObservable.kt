/*
 * Keeps a list pairing every cached TV channel with its current broadcast and emits it to the
 * subscriber. Subscribing registers content observers for playback options, broadcasts,
 * channel-scoped broadcasts and settings, adds a connectivity listener, and then does a full load.
 * Settings, playback, broadcast and connectivity changes trigger a full reload. A channel-scoped
 * broadcast change only swaps that channel's broadcast in the stored list. Each emitted list also
 * schedules a delayed reload on the io scheduler, and unregistering cancels it and removes the
 * connectivity listener.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import android.util.Log
import app.tv.model.ZappingInfo
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.api.generic.helper.ConnectivityStateChangeReceiver
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.data.generic.observable.ContentObservable
import tv.caldelio.threeready.data.tv.model.NoInfoBroadcast
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Observable which loads the list of available channels together with their current broadcast.
 *
 * Observable emits items when a broadcast is updated.
 * As soon as the current broadcast is running out, it triggers a reload of the channel list.
 * Observable is emitting new list of ZappingInfos when broadcast changes occur, and when the internet connectivity changes.
 */
class ZappingInfoObservable(context: Context) : ContentObservable<List<ZappingInfo>>(context) {
    private val cacheProxy = Components.get(TvCacheProxy::class.java);
    private val networkHelper = Components.get(ConnectivityMonitor::class.java);
    private val translator = Components.get(Translator::class.java);

    /**
     * Pending delayed reload; it is replaced each time a list is emitted and disposed on
     * unregister.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Last emitted list, kept so single-channel updates can mutate it in place; it stays null
     * until the first full load.
     */
    private var zappingInfos: List<ZappingInfo>? = null;

    private val connectivityListener = object : ConnectivityStateChangeReceiver.ConnectivityListener {
        override fun onConnectivityChanged(isConnected: Boolean) {
            Log.d(TAG, "Internet connectivity changed. Available : $isConnected");
            loadZappingInfos();
        }
    }

    /**
     * Emits only while not disposed, but always stores the list and reschedules. The delay is the
     * smallest broadcast startTime minus now plus 2 s; for example, an earliest start 10 s ahead
     * gives 12,000 ms. A non-positive delay schedules nothing, and an empty list uses
     * Long.MAX_VALUE, which gives an extremely distant reload.
     */
    private fun updateZappingInfos(zappingInfos: List<ZappingInfo>) {
        Log.d(TAG, "Loaded ${zappingInfos.size} ZappingInfos")
        if (!isDisposed) {
            emitNext(zappingInfos);
        }

        this.zappingInfos = zappingInfos;

        // Update current program after the first one is expired.
        val endTime = zappingInfos
            .map { it.broadcast.startTime }
            .minOrNull() ?: Long.MAX_VALUE;
        val timeDiff = endTime - System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(2);
        if (timeDiff > 0) {
            Log.d(TAG, "Update now broadcasts after [$timeDiff]ms. Internet[${networkHelper.isEnabled}]");
            // Disposing first keeps at most one pending reload.
            RxSchedulers.disposeQuietly(refreshDisposable);
            refreshDisposable = Schedulers.io()
                .scheduleDirect({
                    Log.d(TAG, "On current program expired. Refresh channel list.");
                    loadZappingInfos();
                }, timeDiff, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Returns without emitting in three cases: no list exists yet, the cache has no current
     * broadcast, or the matching entry already holds a broadcast with the same id. Otherwise every
     * entry for the channel gets the new broadcast and the whole list is re-emitted.
     */
    private fun updateChannel(channelId: String) {
        Log.d(TAG, "Update zapping info on channel. $channelId")

        if (zappingInfos == null) {
            // Once zapping list is loaded, event will be notified.
            return;
        }

        val broadcast = cacheProxy.getCurrentBroadcast(channelId)
            ?: // There is no new broadcast.
            return;

        // Check if same.
        zappingInfos
            ?.forEach { zappingInfo ->
                val channel = zappingInfo.channel;
                val currentProgram = zappingInfo.broadcast;
                if (channelId == channel.id) {
                    if (currentProgram.id == broadcast.id) {
                        Log.d(TAG, "Zapping info is already update to date. Channel id : $channelId");
                        // Because forEach is inline, this return leaves updateChannel itself and
                        // skips the emit.
                        return;
                    } else {
                        zappingInfo.broadcast = broadcast;
                    }
                }
            };

        updateZappingInfos(zappingInfos ?: emptyList())
    }

    /**
     * Maps cached broadcasts by channelId, so with duplicate channel ids the last broadcast wins,
     * and a null entry would throw. Channels are then walked in cache order, so the list follows
     * channel order.
     */
    private fun loadZappingInfos() {
        val broadcastList = cacheProxy.getBroadcasts();
        Log.d(TAG, "Broadcast list loaded. " + broadcastList.size);
        val currentBroadcasts = broadcastList
            .map { it!!.channelId to it }
            .toMap()
        val zappingInfos = mutableListOf<ZappingInfo>()

        val allChannels = cacheProxy.getTvChannels();
        Log.d(TAG, "All channel list loaded. " + allChannels.size);
        for (channel in allChannels) {
            val currentBroadcast = currentBroadcasts[channel.id] as Broadcast?;
            if (currentBroadcast != null) {
                zappingInfos.add(ZappingInfo(channel, currentBroadcast))
            } else {
                // Channel is not present in the broadcast cache.
                // Create a fake/default broadcast for this channel.
                val broadcast = NoInfoBroadcast(
                        channel.id!!,
                        translator["EPG_NO_INFO"],
                        ParentalRating.create(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        emptyList(),
                        0L,
                        null,
                        null,
                        ContentType.Default,
                        null,
                        channel.id,
                        null,
                        0L,
                        0L,
                        0L,
                        true)

                // Channels without a cached broadcast get a placeholder whose title is the
                // translated EPG_NO_INFO text, so every channel appears in the list.
                zappingInfos.add(ZappingInfo(channel, broadcast))
            }
        }

        updateZappingInfos(zappingInfos)
    }

    @Throws(Exception::class)
    override fun subscribe(observer: ObservableEmitter<List<ZappingInfo>>) {
        super.subscribe(observer);
        // Observers and the listener are registered before the first load, so changes arriving
        // during that load still lead to a reload.
        registerObserver(TvContract.PlaybackOption.CONTENT_URI)
        registerObserver(TvContract.Broadcast.CONTENT_URI)
        registerObserver(TvContract.Broadcast.CONTENT_URI_WITH_CHANNEL)
        registerObserver(ConfigContract.Settings.CONTENT_URI)
        networkHelper.addListener(connectivityListener)
        loadZappingInfos();
    }

    override fun onContentChanged(uri: Uri) {
        Log.d(TAG, "Uri change reload zapping list. $uri")
        // Matching is by substring of the channel-scoped URI, and the channel id is taken from the
        // last path segment.
        if (uri.toString().contains(TvContract.Broadcast.CONTENT_URI_WITH_CHANNEL.toString())) {
            val channelId = uri.lastPathSegment
            if (channelId != null) {
                updateChannel(channelId);
            } else {
                Log.e(TAG, "Could not update zapping info for channel because channel id is null");
            }
        } else {
            loadZappingInfos();
        }
    }

    /**
     * Besides the base unregistering, cancels the pending timed reload and removes the
     * connectivity listener, so neither reloads after teardown.
     */
    override fun unregisterObserver() {
        super.unregisterObserver();
        RxSchedulers.disposeQuietly(refreshDisposable);
        networkHelper.removeListener(connectivityListener);
    }

    companion object {
        private val TAG = LogTag.tagFor(ZappingInfoObservable::class.java);
    }
}
