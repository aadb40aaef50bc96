/*
 * Shows the details page for a single broadcast and resumes the right playback when the page goes
 * back to a fullscreen player. onCreate reads the broadcast or its id from the arguments, and the
 * inherited flow hands the item to showItem and loadSeries. loadSeries fetches the detailed
 * broadcast, then looks up its channel if it has one. Each path ends by rebuilding
 * channelPresenter and calling showBroadcastDetails, which fills the adapter and the module
 * stripes. The companion factories write the argument keys that onCreate and isFullscreenPlayer
 * read back.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.DetailBroadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.presenter.BaseSingleDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.BroadcastDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.home.presenter.module.stripe.mixed.StripeMixedModulePresenter

class BroadcastDetailsFragment : ItemDetailsFragment<Broadcast, BaseSingleDetailsOverviewPresenter.DetailsViewHolder>() {

    private var channelPresenter: BroadcastDetailsOverviewPresenter? = null

    private var stripePresenter : StripeMixedModulePresenter? = null

    private val tvHandler = Components.get(TvHandler::class.java)
    /**
     * Holds only the nested channel lookup, kept apart from the inherited disposable so that
     * onDestroy can cancel it.
     */
    private var detailsDisposable : Disposable = Disposable.empty()

    override fun getOverviewOffset(viewHolder: BaseSingleDetailsOverviewPresenter.DetailsViewHolder): Int {
        return calculateOffset(viewHolder)
    }

    /**
     * A broadcast with an id is fetched again to get full details; one without an id is shown as
     * it is.
     */
    override fun showItem(detailItem: Broadcast) {
        detailItem?.let {
            val detailId = detailItem.id
            when {
                detailId != null -> loadSeries(detailId)
                else -> updateAdapter(detailItem)
            }
        }
    }

    override fun setupPresenterSelector(presenterSelector: ClassPresenterSelector?) {
        presenterSelector
                ?.addPresenter(DetailBroadcast::class.java, channelPresenter)
                ?.addPresenter(ModuleData::class.java, stripePresenter)
    }

    /**
     * Load the broadcast data for presenting on the details page.
     * @param seriesId The id of the broadcast to display.
     */
    override fun loadSeries(seriesId: String?) {
        // Without an id no request is made, so no spinner is shown.
        if (seriesId == null) {
            return
        }
        showLoadingSpinnerWithDelay()
        // Cancels any earlier detail request so that an older response cannot overwrite a newer
        // one.
        RxSchedulers.disposeQuietly(disposable)
        disposable = tvHandler.getDetailBroadcast(seriesId, SessionKey.profileId.getStringValue(context, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { details ->
                            details.channelId?.let {channelId ->
                                detailsDisposable.dispose()
                                // Disposing the previous lookup first means that only the channel
                                // request for the latest details can rebuild the presenter.
                                detailsDisposable = tvHandler.getChannelById(channelId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                BroadcastChannelCallback(this@BroadcastDetailsFragment, details),
                                                BroadcastChannelErrorCallback(this@BroadcastDetailsFragment, details))
                            } ?: run {
                                // With no channel id, the overview presenter is built without a
                                // channel before the details are shown, the same order the channel
                                // callbacks use.
                                createChannelPresenter(null)
                                showBroadcastDetails(details)
                            }
                        },
                        { exception ->
                            Log.e(logTag3, "Failed to retrieve details for Broadcast id[$seriesId]", exception)
                            // On failure the page still falls back to the inherited selectedItem,
                            // shown through a presenter with no channel.
                            showErrorDialog()
                            createChannelPresenter(null)
                            updateAdapter(selectedItem)
                        }
                )
    }

    private fun createChannelPresenter(channel: TvChannel?) {
        // Each call replaces the presenter, so the next adapter update binds with the newest
        // channel, or with none.
        channelPresenter = BroadcastDetailsOverviewPresenter(
            requireContext(), channel, object : FlavoredBaseDetailsOverviewPresenter.Callback {
                override fun onBindFinished() {
                    // Once binding finishes, scrolling stops and focus is allowed to reach child
                    // views again.
                    modularPageView.stopScroll()
                    modularPageView?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                }

                override fun onFocusRequested() {
                    modularPageView?.getChildAt(STARTING_INDEX)?.requestFocus()
                }
            })
    }

    private fun showBroadcastDetails(broadcastWithModules: DetailBroadcast) {
        hideLoadingSpinner()
        updateAdapter(broadcastWithModules)

        // Stripes are numbered from 1 and skip null or empty modules without leaving gaps. For
        // example, modules [A with 3 items, B empty, C with 2 items] put A at 1 and C at 2.
        var index = STARTING_INDEX
        for (stripe in broadcastWithModules.modules) {
            if (stripe != null && stripe.dataSource.items.isNotEmpty()) {
                updateModule(stripe, index++)
            }
        }
    }

    /**
     * Resumes the playback that matches the entry point of the fragment,
     * then returns the result of the base implementation.
     */
    override fun isFullscreenPlayer(): Boolean {
        val playerController = Components.get(PlayerController2::class.java)

        // The entry point stored by the factories decides which playback is resumed. Any other
        // entry point, or none, resumes nothing.
        when (arguments?.getParcelable("FRAGMENT_ENTRY_POINT_ARG") as FragmentStartEntryPoint?) {
            FragmentStartEntryPoint.MINI_EPG_FRAGMENT -> {
                // This is the channel that was playing when the page was created from the mini
                // EPG. If it is absent, the current channel is used, and then the last restored
                // channel.
                val channelId = arguments?.getString(PLAYBACK_CHANNEL_ID_EXTRA_KEY)
                if (channelId != null) {
                    playerController.tuneToChannel(PlaybackEventAction.RESUME, channelId, true)
                } else {
                    playerController.currentChannelId?.let {
                        playerController.tuneToChannel(PlaybackEventAction.RESUME, it, true)
                    } ?: navigator.restoreLastChannel()
                }
            }

            FragmentStartEntryPoint.LIVE_PLAYER_FRAGMENT,
            FragmentStartEntryPoint.LIVE_REPLAY_PLAYER_FRAGMENT -> {
                playerController.currentChannelId?.let {
                    playerController.tuneToChannel(PlaybackEventAction.RESUME, it, true)
                } ?: navigator.restoreLastChannel()
            }

            FragmentStartEntryPoint.REPLAY_PLAYER_FRAGMENT -> {
                // The broadcast passed in the arguments wins over the replay the controller is
                // holding. With neither, live playback of the last channel is restored.
                val replayItem = (arguments?.getParcelable(BROADCAST_EXTRA_KEY) as Broadcast?)
                    ?: playerController.replayBroadcast

                if (replayItem != null) {
                    playerController.startReplay3(
                        PlaybackEventAction.RESUME,
                        replayItem,
                        false,
                        true)
                } else {
                    navigator.restoreLastChannel()
                }
            }

            else -> {}
        }

        return super.isFullscreenPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, no series id is set and no stripe presenter is created.
        val args = arguments ?: return
        val argsBroadcast = args.getParcelable(BROADCAST_EXTRA_KEY) as Broadcast?

        var detailId = argsBroadcast?.id
        if (detailId == null) {
            detailId = args.getString(BROADCAST_ID_EXTRA_KEY)
        }
        setSeriesId(detailId)

        stripePresenter = StripeMixedModulePresenter(requireActivity(), null)
        stripePresenter?.setWindowAlignmentOffset(0)

        Log.d(logTag3, "Detail page opened for Broadcast id[$seriesId]")
    }

    override fun onDestroy() {
        detailsDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Handles a successful channel lookup by building the presenter with that channel and then
     * showing the details fetched earlier.
     */
    private class BroadcastChannelCallback(private val detailsFragment: BroadcastDetailsFragment,
                                           private val detailBroadcast: DetailBroadcast) : Consumer<TvChannel?> {

        override fun accept(tvChannel: TvChannel?) {
            detailsFragment.createChannelPresenter(tvChannel)
            detailsFragment.showBroadcastDetails(detailBroadcast)
        }
    }

    /**
     * A failed channel lookup is not reported; the details are still shown, through a presenter
     * without a channel.
     */
    private class BroadcastChannelErrorCallback(private val detailsFragment: BroadcastDetailsFragment,
                                                private val detailBroadcast: DetailBroadcast) : Consumer<Throwable> {

        override fun accept(exception: Throwable?) {
            detailsFragment.createChannelPresenter(null)
            detailsFragment.showBroadcastDetails(detailBroadcast)
        }
    }

    companion object {
        /**
         * These keys are shared by the factories, onCreate and isFullscreenPlayer, so a change
         * must reach every one of them.
         */
        private const val BROADCAST_ID_EXTRA_KEY = "EXTRA_BROADCAST_ID"
        private const val BROADCAST_EXTRA_KEY = "EXTRA_BROADCAST"
        private const val PLAYBACK_CHANNEL_ID_EXTRA_KEY = "EXTRA_CURRENT_PLAYBACK_CHANNEL_ID"

        /**
         * Index of the first stripe slot and of the child that receives focus on request.
         */
        private const val STARTING_INDEX = 1

        /**
         * Create a new instance of the broadcast details fragment by the broadcastId
         */
        fun newInstanceFromId(entryPoint: FragmentStartEntryPoint? = null, broadcastId: String?) = BroadcastDetailsFragment().apply {
            // Only the mini EPG entry point records the channel playing at creation time, so that
            // isFullscreenPlayer can return to it.
            val playerController = Components.get(PlayerController2::class.java)

            arguments = Bundle().apply {
                putParcelable("FRAGMENT_ENTRY_POINT_ARG", entryPoint)
                putString(BROADCAST_ID_EXTRA_KEY, broadcastId)

                if (entryPoint == FragmentStartEntryPoint.MINI_EPG_FRAGMENT) {
                    putString(PLAYBACK_CHANNEL_ID_EXTRA_KEY, playerController.currentChannelId)
                }
            }
        }

        /**
         * Create a new instance of the broadcast details fragment by the broadcast object
         */
        fun newInstanceFromBroadcast(entryPoint: FragmentStartEntryPoint? = null, broadcast: Broadcast?) = BroadcastDetailsFragment().apply {
            // Stores the whole broadcast rather than its id; onCreate takes the id from it.
            val playerController = Components.get(PlayerController2::class.java)

            arguments = Bundle().apply {
                putParcelable("FRAGMENT_ENTRY_POINT_ARG", entryPoint)
                putParcelable(BROADCAST_EXTRA_KEY, broadcast)

                if (entryPoint == FragmentStartEntryPoint.MINI_EPG_FRAGMENT) {
                    putString(PLAYBACK_CHANNEL_ID_EXTRA_KEY, playerController.currentChannelId)
                }
            }
        }
    }
}
