/*
 * Reacts to player events and command outcomes by reshaping the fragment back stack and choosing
 * what plays next. End of content reaches onEndReached either as an EndReached event or through
 * synthesizeEndReached after a command, and goes one of three ways. A replay goes to
 * loadNextBroadcast, which fetches the following broadcast off the main thread and either plays it
 * or jumps to live. VOD, trailer and recording players go to runnables posted on the UI thread
 * that pop player fragments. Any other player tunes back to the last channel. Navigation is
 * blocked when a replay switches to pause, and unblocked when an action, resume or pause command
 * completes, when an action command fails, or when a lookup fails or yields a broadcast that is
 * neither live nor restart-TV. popVodFragments and pauseNavigation do nothing once the activity
 * state is saved.
 */
package tv.caldelio.threeready.player;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import parental.ParentalControl;
import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.player.commands.PauseCommand;
import tv.caldelio.threeready.player.commands.ResumeCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.ui.details.fragment.BroadcastDetailsFragment;
import tv.caldelio.threeready.ui.details.fragment.MovieDetailsFragment;
import tv.caldelio.threeready.ui.details.fragment.VodSeriesDetailsFragment;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.player.fragment.PlayerFragment;
import tv.caldelio.threeready.ui.generic.player.view.JumpIndicatorView;
import tv.caldelio.threeready.ui.home.fragment.HomeFragment;
import tv.caldelio.threeready.ui.pvr.fragment.RecordingPlayerFragment;
import tv.caldelio.threeready.ui.tv.fragment.ReplayPlayerFragment;
import tv.caldelio.threeready.ui.vod.fragment.TrailerVodFragment;
import tv.caldelio.threeready.ui.vod.fragment.VodPlayerFragment;

public class PlaybackEventHandler implements Component, PlaybackEventListener {
    static final String TAG = LogTag.tagFor(PlaybackEventHandler.class);
    /**
     * Resolved once, when the handler is constructed, and kept in final fields, so a component
     * registered later is not seen here.
     */
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);
    private final PlayerController2 playbackManager = Components.get(PlayerController2.class);
    /**
     * Its isBlocked answer decides whether a broadcast loaded after a replay plays at once or
     * waits for the PIN screen.
     */
    private final ParentalControl analyticsReporter = Components.get(ParentalControl.class);
    /**
     * Holds the pending next-broadcast lookup; loadNextBroadcast disposes and clears it before
     * adding, so it holds at most one subscription.
     */
    private final List<Disposable> disposables = new ArrayList<>();
    /**
     * Built once in the constructor, so every post to the UI thread reuses the same instance.
     */
    private final Runnable checkFragmentRunnable;
    private final Runnable closePlayerRunnable;
    private final Runnable pauseNavigationRunnable;
    /**
     * Keeps the value returned by the last startLiveReplay3 or startReplay3 call in playBroadcast,
     * and stays Long.MIN_VALUE until the first one.
     */
    private final AtomicLong lastProgramChangeId = new AtomicLong(Long.MIN_VALUE);

    public PlaybackEventHandler() {
        checkFragmentRunnable = this::popToPreviousFragment;
        closePlayerRunnable = this::popVodFragments;
        pauseNavigationRunnable = this::pauseNavigation;
    }

    /**
     * Continues after PIN entry on the same playBroadcast path as an unblocked live or restart-TV
     * broadcast.
     */
    private void startBroadcastPlayback(Broadcast broadcast, String source) {
        playBroadcast(broadcast);
    }

    /**
     * Continues after PIN entry with the same jump to live on the broadcast's channel as the
     * unblocked branch.
     */
    private void jumpLiveBroadcast(Broadcast broadcast, String source) {
        playbackManager.tuneToChannel(PlaybackEventAction.JUMP_LIVE, broadcast.getChannelId(), true);
    }

    /**
     * Live or restart-TV broadcasts are played in place, and any other broadcast unblocks
     * navigation and jumps to live on its channel. In both branches a broadcast for which
     * isBlocked is true stops playback first and only continues from the PIN screen's callback.
     */
    private void onBroadcastReceived(Broadcast broadcast) throws Throwable {
        if (broadcast.isLive() || broadcast.isRestartTv()) {
            if (analyticsReporter.isBlocked(broadcast)) {
                playbackManager.stopPlayback();
                navigator.showPinChangeScreen(source -> startBroadcastPlayback(broadcast, source));
            } else {
                playBroadcast(broadcast);
            }
        } else {
            navigator.unblockNavigation();
            if (analyticsReporter.isBlocked(broadcast)) {
                playbackManager.stopPlayback();
                navigator.showPinChangeScreen(source -> jumpLiveBroadcast(broadcast, source));
            } else {
                playbackManager.tuneToChannel(PlaybackEventAction.JUMP_LIVE, broadcast.getChannelId(), true);
            }
        }
    }

    /**
     * A failed lookup must still release navigation, or it stays blocked; the player is then
     * closed as when a replay stops.
     */
    private void onBroadcastError(Throwable throwable) throws Throwable {
        navigator.unblockNavigation();
        runOnUiThread2(checkFragmentRunnable);
    }

    /**
     * Returns from a VOD, trailer or replay player to the screen it was opened from, posted
     * through checkFragmentRunnable.
     */
    private void popToPreviousFragment() {
        BaseFragment currentFragment = navigator.getCurrentFragment();
        // With no current fragment there is nothing to pop, so the default screen opens instead.
        if (currentFragment == null) {
            openDefaultScreen();
            return;
        }

        // Maps each player fragment's class name to the screens it may return to; the map is
        // rebuilt on each call.
        Map<String, List<String>> validScreenBeforeReplay = new HashMap<>();
        validScreenBeforeReplay.put(BaseFragment.getCanonicalClassName(VodPlayerFragment.class),
                BaseFragment.getCanonicalClassNames(Arrays.asList(
                        MovieDetailsFragment.class,
                        VodSeriesDetailsFragment.class
                ))
        );
        validScreenBeforeReplay.put(BaseFragment.getCanonicalClassName(TrailerVodFragment.class),
                BaseFragment.getCanonicalClassNames(Arrays.asList(
                        MovieDetailsFragment.class,
                        VodSeriesDetailsFragment.class,
                        HomeFragment.class
                ))
        );
        validScreenBeforeReplay.put(BaseFragment.getCanonicalClassName(ReplayPlayerFragment.class),
                BaseFragment.getCanonicalClassNames(Collections.singletonList(
                        BroadcastDetailsFragment.class))
        );

        // A current fragment that is none of the three keys leaves navigation unchanged.
        if (validScreenBeforeReplay.containsKey(currentFragment.getFragmentClassName())) {
            List<String> replacedFragmentClasses = validScreenBeforeReplay.get(currentFragment.getFragmentClassName());
            FragmentManager fragmentManager = navigator.getActivity().getSupportFragmentManager();
            int fragmentCount = fragmentManager.getBackStackEntryCount();
            // Index of the entry just under the top: 3 entries give index 1. It goes negative
            // below 2 entries, which the next check guards.
            int backStackToBeReplaced = fragmentCount - 2;
            if (fragmentCount >= 2) {
                // The back stack entry's name serves as the tag used to find its fragment
                // instance.
                BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(backStackToBeReplaced).getName());
                if (fragment != null && replacedFragmentClasses != null && replacedFragmentClasses.contains(fragment.getFragmentClassName())) {
                    // Flag 0 pops every entry above the target but leaves the target itself on the
                    // stack.
                    fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(backStackToBeReplaced).getId(), 0);
                    navigator.showContentOverlay();
                    return;
                }
            }
            // Reached when the stack holds fewer than two entries or the screen below is not
            // allowed for this player.
            openDefaultScreen();
        }
    }

    /**
     * Shows the overlay for any current fragment, but stops playback and pops the top entry only
     * for VOD, trailer and recording players.
     */
    private void popVodFragments() {
        // FragmentManager throws on popBackStack after the state is saved, so the close is dropped
        // instead.
        if (navigator.getActivity().isStateSaved()) {
            return;
        }

        BaseFragment currentFragment = navigator.getCurrentFragment();
        if (currentFragment != null) {
            navigator.showContentOverlay();
            if (currentFragment.isOfClass(VodPlayerFragment.class)
                    || currentFragment.isOfClass(TrailerVodFragment.class)
                    || currentFragment.isOfClass(RecordingPlayerFragment.class)
            ) {
                playbackManager.stopPlayback();
                navigator.getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Pauses navigation only while the content overlay is visible, under the same saved-state
     * guard as popVodFragments.
     */
    private void pauseNavigation() {
        if (navigator.getActivity().isStateSaved()) {
            return;
        }

        if (navigator.isContentOverlayVisible()) {
            navigator.pauseNavigation();
        }
    }

    /**
     * Looks up the broadcast after startTime on channelId and passes it to onBroadcastReceived, or
     * the failure to onBroadcastError.
     */
    private void loadNextBroadcast(String channelId, Long startTime) {
        // Navigation is paused first, posted on the UI thread, while the lookup runs.
        schedulePauseNavigation();

        // Disposing first drops any earlier lookup still in flight, so only the latest result
        // reaches the callbacks.
        disposeSubscriptions();
        // The lookup runs on the io scheduler and both callbacks run on the Android main thread.
        disposables.add(Components.get(TvHandler.class)
                .getNextBroadcast(channelId, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBroadcastReceived, this::onBroadcastError)
        );
    }

    private void openDefaultScreen() {
        navigator.showNewDetailPageByPlayer();
    }

    /**
     * Broadcasts on air go through startLiveReplay3, all others through startReplay3.
     */
    private void playBroadcast(Broadcast broadcast) {
        if (broadcast.isOnAir()) {
            lastProgramChangeId.set(playbackManager.startLiveReplay3(PlaybackEventAction.PROGRAM_CHANGED, broadcast, true));
        } else {
            lastProgramChangeId.set(playbackManager.startReplay3(PlaybackEventAction.PROGRAM_CHANGED, broadcast, true, true));
        }
    }

    private void disposeSubscriptions() {
        RxSchedulers.disposeAll(disposables);
        // Clearing after disposal keeps disposed subscriptions from piling up in the list.
        disposables.clear();
    }

    /**
     * With no activity attached the runnable is dropped, not queued.
     */
    private void runOnUiThread2(Runnable runnable) {
        if (navigator.getActivity() != null) {
            navigator.getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Only EndReached and SwitchToPauseReplay are acted on; a null event and every other event are
     * ignored.
     */
    @Override
    public void onPlaybackEvent2(@Nullable PlaybackEvent event, @Nullable PlaybackDetails details, @Nullable Throwable error) {
        Log.v(TAG, "onPlaybackEvent(event[" + event + "])");

        if (event == null) {
            return;
        }

        switch (event) {
            case EndReached:
                onEndReached();
                break;
            case SwitchToPauseReplay:
                if (!navigator.isNavigationBlocked()) {
                    Log.d(TAG, "Block user interactions");
                    navigator.blockNavigation();
                }
                break;
        }
    }

    @Override
    public void onCommandExecuted(@Nullable Command command, @Nullable PlaybackDetails details) {
        if (command == null) {
            return;
        }

        Log.d(TAG, "onCommandSuccess: ");

        // A completed action, resume or pause command lifts any navigation block, such as the one
        // set on SwitchToPauseReplay.
        if (command instanceof ActionCommand || command instanceof ResumeCommand || command instanceof PauseCommand) {
            if (navigator.isNavigationBlocked()) {
                Log.d(TAG, "Unblock user interactions");
                navigator.unblockNavigation();
            }
        } else if (details != null) {
            synthesizeEndReached(details);
        }
    }

    /**
     * Posts pauseNavigation to the UI thread, or drops it when no activity is attached.
     */
    public void schedulePauseNavigation() {
        if (navigator.getActivity() != null) {
            navigator.getActivity().runOnUiThread(pauseNavigationRunnable);
        }
    }

    @Override
    public void onCommandFailed(@Nullable Command command,
                                @Nullable PlaybackDetails details,
                                @Nullable FailureReason reason,
                                @Nullable Throwable error) {
        if (command == null) {
            return;
        }
        Log.d(TAG, "onCommandFailure: ");

        // Only a failed action command lifts the navigation block; failures of resume, pause and
        // all other commands leave it in place.
        if (!(command instanceof ActionCommand)) {
            return;
        }

        if (navigator.isNavigationBlocked()) {
            Log.d(TAG, "Unblock user interactions");
            navigator.unblockNavigation();
        }
    }

    /**
     * Posts popVodFragments, not popToPreviousFragment, to the UI thread; dropped when no activity
     * is attached.
     */
    public void scheduleFragmentCheck() {
        if (navigator.getActivity() != null) {
            navigator.getActivity().runOnUiThread(closePlayerRunnable);
        }
    }

    /**
     * Replay continues with the next broadcast of the same channel, using the current playback
     * end time as its start time. Every type not listed tunes back to the last channel and re-arms
     * the live notification.
     */
    public void onEndReached() {
        PlayerController2.PlayerType playerType = playbackManager.getPlayerType();

        if (playerType == PlayerController2.PlayerType.REPLAY_PLAYER) {
            loadNextBroadcast(playbackManager.getCurrentChannelId(), playbackManager.getPlaybackEndTime());
        } else if (playerType == PlayerController2.PlayerType.VOD_PLAYER
                || playerType == PlayerController2.PlayerType.TRAILER_PLAYER
                || playerType == PlayerController2.PlayerType.RECORDING_PLAYER) {
            // These players are closed through popVodFragments on the UI thread.
            scheduleFragmentCheck();
        } else {
            playbackManager.tuneToLastChannel2(PlaybackEventAction.ENDED);

            PlayerFragment playerFragment = Components.get(BaseNavigationFragment.class).getPlayerFragment();
            if (playerFragment != null) {
                playerFragment.getJumpIndicatorView().setShouldDisplayLiveNotification(true);
            }
        }
    }


    /**
     * Treats playback as ended when the domain is not App, the state is active and the position
     * has reached the duration, then closes the player through scheduleFragmentCheck.
     */
    public void synthesizeEndReached(PlaybackDetails details) {
        if (details.getDomain() == PlaybackDomain.App) {
            Log.v(TAG, "Skipping EndReached synth on domain App");
            return;
        }

        PlaybackState playbackState = details.getState();
        if (!playbackState.active) {
            Log.v(TAG, "Skipping EndReached synth on inactive state [" + playbackState + "]");
            return;
        }

        // Only position >= duration passes: with duration 600000, position 599000 is skipped while
        // 600000 passes. A duration of 0 passes at any position of 0 or more.
        if (details.getDuration() > details.getPosition()) {
            Log.v(TAG, "Skipping EndReached synth on position[" + details.getPosition() + "]" +
                    ",duration[" + details.getDuration() + "]");
            return;
        }

        scheduleFragmentCheck();
    }

    /**
     * Acts by player type only when home is shown or the content overlay is hidden; otherwise it
     * force-tunes to the last channel.
     */
    public void onPlaybackStopped() {
        PlayerController2.PlayerType playerType = playbackManager.getPlayerType();
        if (navigator.isHomeShown() || !navigator.isContentOverlayVisible()) {
            PlayerFragment playerFragment = Components.get(BaseNavigationFragment.class).getPlayerFragment();
            JumpIndicatorView jumpIndicatorView = null;
            if (playerFragment != null) {
                jumpIndicatorView = playerFragment.getJumpIndicatorView();
            }
            // Player types not listed here take no action in this branch.
            switch (playerType) {
                case VOD_PLAYER:
                case TRAILER_PLAYER:
                    // VOD and trailer close through popVodFragments, while recording and replay
                    // return to their previous screen through popToPreviousFragment.
                    scheduleFragmentCheck();
                    break;
                case RECORDING_PLAYER:
                case REPLAY_PLAYER:
                    runOnUiThread2(checkFragmentRunnable);
                    break;
                case LIVE_REPLAY_PLAYER:
                    navigator.openPlayerByType();
                    // Unlike LIVE_PLAYER, a live replay also tunes back to the last channel,
                    // passing false as the third argument where the overlay-visible branch passes
                    // true.
                    playbackManager.tuneToLastChannelWithForce(PlaybackEventAction.STOP, true, false);
                    if (jumpIndicatorView != null) {
                        jumpIndicatorView.setShouldDisplayLiveNotification(true);
                        jumpIndicatorView.dismissLiveNotification(true);
                    }
                    break;
                case LIVE_PLAYER:
                    navigator.openPlayerByType();
                    if (jumpIndicatorView != null) {
                        jumpIndicatorView.setShouldDisplayLiveNotification(true);
                        jumpIndicatorView.dismissLiveNotification(true);
                    }
                    break;
            }
        } else {
            // Reached only when home is not shown and the content overlay is visible.
            playbackManager.tuneToLastChannelWithForce(PlaybackEventAction.STOP, true, true);
        }
    }
}
