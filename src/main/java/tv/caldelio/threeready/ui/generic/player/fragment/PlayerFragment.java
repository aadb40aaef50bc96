/*
 * Hosts the player surface with its progress bar, error view, zapping-info view and jump
 * indicator. It turns playback events, command results, remote key presses, focus changes and
 * connectivity changes into overlay updates and calls on the playback manager. onCreateView wires
 * the surface, adds a plugin and registers this fragment and a PlaybackEventHandler as callbacks;
 * onDestroyView removes them again and stops the manager. Most progress and error updates are
 * posted to view queues instead of applied at once, and the posted runnables check binding for
 * null because they can run after onDestroy. The connectivity listener is active from onStart to
 * onStop, and the content listener from onViewCreated to onDestroyView.
 */
package tv.caldelio.threeready.ui.generic.player.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.PlayerOverlayBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import parental.ParentalControl;

import startup.StepCallback;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.FeatureControl;
import tv.caldelio.threeready.api.generic.exception.BackendException;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.generic.helper.ConnectivityStateChangeReceiver;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.log.Error;
import tv.caldelio.threeready.api.log.LogEvent;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.player.ChannelChangeMode;
import tv.caldelio.threeready.player.PlaybackEventListener;
import tv.caldelio.threeready.player.commands.ChannelStartCommand;
import tv.caldelio.threeready.player.commands.PauseCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.exceptions.PlaybackException;
import tv.caldelio.threeready.player.PlaybackEventHandler;
import tv.caldelio.threeready.player.PlayerController;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.AdEventTracker;
import tv.caldelio.threeready.player.plugin.PlaybackPlugin;
import tv.caldelio.threeready.player.plugin.PlaybackPluginException;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.PlayerController2.PlayerType;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.ui.epg.fragment.MiniEpgFragment;
import tv.caldelio.threeready.ui.generic.activity.MainActivity;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialog;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;
import tv.caldelio.threeready.ui.generic.fragment.ContentPlayerFragment;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.player.view.JumpIndicatorView;
import tv.caldelio.threeready.ui.generic.player.view.ZappingInfoView;
import tv.caldelio.threeready.ui.generic.player.view.ZappingVisibilityListener;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.startup.NetworkStartupController;
import tv.caldelio.threeready.ui.utils.AndroidUtils;

/**
 * Fragment which hosts the player surface with its overlays and reacts to playback events.
 */
public class PlayerFragment extends BaseFragment implements PlaybackEventListener, ContentNavigator.ContentListener {

    /**
     * Tag used by every log call in this class.
     */
    static final String TAG = LogTag.tagFor(PlayerFragment.class);
    /**
     * Bundle key under which a ShowNotification event carries the text passed to
     * navigator.showNotification.
     */
    static final String EXTRA_VOD_NOTIFICATION_KEY = "extra_vod_transaction_notification_key";
    /**
     * Delay before isFullscreenPlayer hides a zapping-info view that is still shown; the boxed
     * Long is unboxed when passed to postDelayed.
     */
    private static final Long HIDE_DELAY_MS = 1000L;

    /**
     * Set only by newInstance and not stored in the arguments, so a fragment the system recreates
     * has null here and onViewCreated skips onFinished.
     */
    @Nullable
    private StepCallback fragmentListener;

    /**
     * Created in onCreateView and cleared only in onDestroy, so onDestroyView can still use it;
     * code that is not posted dereferences it without a check and must run between those two
     * calls.
     */
    private PlayerOverlayBinding binding;
    /**
     * Holds only the runnable most recently posted by showError, so onDestroyView can remove it
     * from the root view.
     */
    private Runnable errorRunnable;

    // Navigation
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);
    /**
     * Set in onAttach; the playback plugin reads it to check whether the activity is started, and
     * the plugin is added only later in onCreateView.
     */
    private MainActivity mainActivity;

    /**
     * Subscription of the latest tuneToLastRadioChannel lookup; disposed before each new lookup
     * and in onStop so an old lookup cannot deliver late.
     */
    @Nullable
    private Disposable lastTuneDisposable;
    // Manager to handle playback requests.
    private final PlayerController2 playbackManager = Components.get(PlayerController2.class);
    private final AdEventTracker adPlaybackManager = Components.get(AdEventTracker.class);
    // Helpers
    private final ParentalControl broadcastHelper = Components.get(ParentalControl.class);
    private final TvHandler tvHandler = Components.get(TvHandler.class);
    /**
     * Ids returned by registerCallback in onCreateView; onDestroyView needs both to unregister the
     * same two callbacks.
     */
    private int savedPlaybackListenerId;
    private int savedEventHandlerId;
    private final Translator translator = Components.get(Translator.class);
    private final NetworkStartupController startupState = Components.get(NetworkStartupController.class);
    private final PlayerController surfaceHandler = Components.get(PlayerController.class);
    /**
     * Starts as an empty disposable so the dispose calls before any parental lookup are harmless;
     * onSubscribe replaces it with the live subscription.
     */
    private Disposable disposable = Disposable.empty();

    /**
     * Kept in a field so the same instance is added in onStart and removed in onStop; a fresh
     * method reference at each call would be a different object and removal would not match.
     */
    private final ConnectivityStateChangeReceiver.ConnectivityListener internetListener = this::onInternetStateChanged;

    /**
     * Like playPlayback and togglePlayback, does nothing when pausing is not allowed, yet
     * handleKeyUp still consumes the key; after a change it reopens the player by type.
     */
    private void pausePlayback() {
        if (playbackManager.isPauseAllowed()) {
            playbackManager.pausePlayback2();
            navigator.openPlayerByType();
        }
    }

    private void playPlayback() {
        if (playbackManager.isPauseAllowed()) {
            playbackManager.resume();
            navigator.openPlayerByType();
        }
    }

    private void togglePlayback() {
        if (playbackManager.isPauseAllowed()) {
            playbackManager.togglePlayback();
            navigator.openPlayerByType();
        }
    }

    /**
     * Plugin for the playback manager which shows notifications
     * and blocks starting the playback while the activity is in background.
     */
    private final PlaybackPlugin playbackPlugin = new PlaybackPlugin() {
        // Only ShowNotification is acted on; the text comes from data under
        // EXTRA_VOD_NOTIFICATION_KEY and every other event is ignored.
        @Override
        public void onEvent(EventResult result, Bundle data) {
            if (result.event == PlaybackEvent.ShowNotification) {
                navigator.showNotification(data.getString(EXTRA_VOD_NOTIFICATION_KEY));
            }
        }

        // Rejects only action commands outside the App domain while the activity is not started;
        // non-action commands and App-domain commands pass whatever the activity state. The
        // exception carries FailureReason.Invalid.
        @Override
        public void onBeforeResolve(Command command, PlaybackStateHolder stateHolder) throws PlaybackPluginException {
            if (command instanceof ActionCommand
                    && command.getDomain() != PlaybackDomain.App
                    && !mainActivity.isStarted()) {
                // The activity is in background, don't start the playback
                throw new PlaybackPluginException("Cannot start playback while the activity is in background.", FailureReason.Invalid);
            }
        }
    };

    /**
     * Runnable which shows the progress bar.
     */
    Runnable showRunnable = new Runnable() {
        // Posted by showLoading and removed by scheduleHideProgress, so a hide scheduled before
        // this runs cancels the show.
        @Override
        public void run() {
            // onDestroyView's removeCallbacks misses it: the view is detached by then, so a show
            // posted late in the teardown still runs, after onDestroy has dropped the binding.
            if (binding == null) {
                return;
            }
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Defers hiding the error overlay to the error view's queue; used when a start begins, when
     * playback starts and on onStart.
     */
    private void postHideOverlay() {
        binding.errorView.post(this::hideOverlay);
    }

    /**
     * Reverses showPlaybackError: hides the error view and gives the controls back to the current
     * ContentPlayerFragment, if that is what is shown.
     */
    private void hideOverlay() {
        // Posted through the error view like showRunnable, so it too can run after onDestroy.
        if (binding == null) {
            return;
        }
        binding.errorView.hide();
        if (navigator.getCurrentFragment() instanceof ContentPlayerFragment) {
            ((ContentPlayerFragment) navigator.getCurrentFragment()).showControls();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the progress bar's layout space, so showing it again causes
     * no relayout.
     */
    private void hideProgress() {
        // Posted through the progress bar like showRunnable, so it too can run after onDestroy.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Button listener of the kids-mode restart dialog; returns null to satisfy the Kotlin Unit
     * return type.
     */
    private Unit onRestartDialogClick(BaseDialog dialog) {
        AndroidUtils.restartApp(getActivity());
        return null;
    }

    /**
     * Ignored until startup has finished, and a loss of connectivity (available false) does
     * nothing here. When connectivity returns, kids mode asks for an app restart; otherwise the
     * last started command is replayed.
     */
    private void onInternetStateChanged(boolean available) {
        Log.d(TAG, "onStateChanged() called with: available = [" + available + "]");
        if (!startupState.isFinished()) {
            return;
        }

        // The dialog is not cancelable and its only button restarts the app, so the user cannot
        // dismiss it without restarting; priority 1000 is passed to showDialogWithPriority.
        if (available && Components.get(FeatureControl.class).isKidsMode()) {
            Log.d(TAG, "Internet is back. Force restart app.");
            // Restart the application when the application is in kids mode and the app gets the internet back
            navigator.showDialogWithPriority(new AlertDialogModel.Builder()
                    .setTitle(translator.translate("SCREEN_ALERT_CONNECTION_RESTORED_HEADER"))
                    .setDescription(translator.translate("SCREEN_ALERT_CONNECTION_RESTORED_BODY"))
                    .setPriority(1000)
                    .setCancelable(false)
                    .addButtonWithListener(0, translator.translate("OK_BUTTON"), this::onRestartDialogClick)
                    .createDialog());

        } else if (available) {
            // Try to start playback of last channel
            Log.d(TAG, "Re-tune to the last command.");
            // Get the last started command
            Command command = playbackManager.cloneLastStartedCommand();

            // With no command to replay, falls back to tuning the last channel with INTERNET as
            // the event action.
            if (command == null) {
                Log.d(TAG, "No last tuned command, tune to last channel.");
                playbackManager.tuneToLastChannelWithForce(PlaybackEventAction.INTERNET, true, false);
                return;
            }

            // Only a channel start is replayed; any other kind of last command leaves playback as
            // it is.
            if (command instanceof ChannelStartCommand) {
                TvChannel channel = ((ChannelStartCommand) command).getChannel();
                playbackManager.startChannelByType(channel);
            }
        }
    }

    /**
     * The arguments bundle stays empty; the callback is held only in a field.
     */
    public static PlayerFragment newInstance(StepCallback callback) {
        Bundle bundle = new Bundle();

        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(bundle);
        fragment.fragmentListener = callback;
        return fragment;
    }

    /**
     * Listener to the zapping-info view visibility which
     * changes the alpha of the progress bar.
     */
    private final ZappingVisibilityListener zappingListener = new ZappingVisibilityListener() {
        // While the zapping info is shown the progress bar is made fully transparent and set
        // opaque again when it hides; visibility is untouched, so a pending show still marks the
        // bar visible.
        @Override
        public void onZappingHidden() {
            binding.progressBar.setAlpha(1.0f);
        }

        @Override
        public void onZappingShown() {
            binding.progressBar.setAlpha(0.0f);
        }
    };

    /**
     * The cast means a host activity that is not a MainActivity fails here with a
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Log.d(TAG, "onAttach");
        mainActivity = (MainActivity) activity;
    }
    /**
     * Static so the delayed lambda in isFullscreenPlayer captures only the view.
     */
    private static void hideZappingInfo(ZappingInfoView overlay) {
        overlay.setVisibility(View.GONE);
    }

    /**
     * Runs from the runnable posted by showError, so the queued-command and view checks are made
     * at run time: a new ActionCommand queued after the error was posted still suppresses it.
     */
    private void showPlaybackError(Error error) {
        if (playbackManager.isCommandQueued(ActionCommand.class) || getView() == null) {
            // Don't show the error when a new ActionCommand is queued or the view is gone.
            return;
        }

        // Hide the progress and show the error overlay.
        scheduleHideProgress();
        binding.errorView.showError(error);
        if (navigator.getCurrentFragment() instanceof ContentPlayerFragment) {
            ((ContentPlayerFragment) navigator.getCurrentFragment()).hideControls();
        }
    }

    /**
     * Order of checks: silent commands show nothing, an expired user session token shows nothing,
     * a cancelled command shows nothing, and any other reason shows the error. For example, the
     * plugin's Invalid rejection of a non-silent command reaches showError.
     */
    private void handleStartCommandFailure(ActionCommand failedCommand, Error error, FailureReason reason) {
        Log.d(TAG, "onStartCommandFailed() called with: cmd = [" + failedCommand + "], error = [" + error + "]");

        if (failedCommand.isSilent()) {
            // Nothing to show for a silent command.
            return;
        }

        Log.d(TAG, "Command doesnt have fallback " + failedCommand);

        if (reason == FailureReason.UserSessionTokenExpired) {
            Log.d(TAG, "User session token expired failure, no need to show error. Should be handled outside.");
            return;
        }

        if (reason != FailureReason.Cancelled) {
            showError(error);
        }
    }

    /**
     * Posted rather than set directly, so a scheduleHideProgress that follows before the queue
     * runs removes it and the bar never appears.
     */
    private void showLoading() {
        binding.progressBar.post(showRunnable);
    }

    /**
     * Inflate the player overlay layout.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent, and the surface, jump indicator and zapping
        // listener below all need it before the root view is returned.
        binding = PlayerOverlayBinding.inflate(LayoutInflater.from(requireContext()));

        super.onCreateView(inflater, container, savedInstanceState);

        // Initialize the surface.
        surfaceHandler.setPlayerView(binding.playerView);
        // Add the playback plugin.
        playbackManager.addPlugin(playbackPlugin);
        // Paired with onStop in onDestroyView, so the playback manager's lifetime follows the view
        // rather than the fragment's own onStart and onStop.
        playbackManager.onStart();

        // Register for playback events.
        savedPlaybackListenerId = playbackManager.registerCallback(this);
        // The PlaybackEventHandler is registered beside this fragment; its id is kept separately
        // so both can be unregistered.
        savedEventHandlerId = playbackManager.registerCallback(Components.get(PlaybackEventHandler.class));

        binding.jumpIndicator.setPlaybackManager(playbackManager);
        binding.jumpIndicator.setAdPlaybackManager(adPlaybackManager);
        binding.jumpIndicator.setNavigator(navigator);

        // Register listener for zapping overlay
        binding.zappingInfo.addZappingListener(zappingListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here rather than in onDestroyView because onDestroyView still uses the binding
        // after super returns.
        binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the last error runnable from the root view when that view still exists.
        if (getView() != null) {
            getView().removeCallbacks(errorRunnable);
        }
        binding.errorView.removeCallbacks(null);
        // Remove listener for the zapping overlay
        binding.zappingInfo.removeZappingListener(zappingListener);
        // Remove the playback plugin.
        playbackManager.removePlugin(playbackPlugin);
        // Remove listener.
        playbackManager.unregisterCallback(savedPlaybackListenerId);
        playbackManager.unregisterCallback(savedEventHandlerId);
        // Drop a pending parental broadcast lookup.
        disposable.dispose();
        // Remove the pending progress callback.
        binding.progressBar.removeCallbacks(showRunnable);

        // Stop the playback manager.
        playbackManager.onStop();

        // Matches addContentListener in onViewCreated.
        navigator.removeContentListener(this);
    }

    @Override
    public void onPlaybackEvent2(PlaybackEvent event, PlaybackDetails details, Throwable error) {
        Log.v(TAG, "onPlaybackEvent(" +
                "event[" + event + "]" +
                ")");

        // Events without a case are ignored. A normal start runs StartInitiated (loader shown,
        // error hidden, live notification dismissed) and then PlaybackStarted (error and loader
        // hidden).
        switch (event) {
            default:
                break;
            case StartInitiated:
                showLoading();
                postHideOverlay();
                binding.jumpIndicator.dismissLiveNotification(true);
                break;
            // Both failures show the error built from the throwable and hide the loader.
            case PlaybackFailed:
            case BackendSessionInvalid:
                showError(createError(error));
                scheduleHideProgress();
                break;
            // Shows a disconnect error built from a PlaybackException but leaves the progress bar
            // as it is.
            case PlaybackDisconnected:
                showError(createError(new PlaybackException(PlaybackException.Reason.DISCONNECTED)));
                break;
            case ChannelNotEntitled:
                // Hide the progress.
                scheduleHideProgress();
                break;
            // Shows the loader only when buffering happens in the Started state; buffering in any
            // other state leaves the bar unchanged.
            case PlaybackBuffering:
                if (playbackManager.getPlaybackDetails().getState() == PlaybackState.Started) {
                    showLoading();
                }
                break;
            case PlaybackStarted:
                postHideOverlay();
                scheduleHideProgress();
                break;
            // Disposes any earlier lookup first, so only the latest parental event acts; the
            // broadcast is fetched on the io scheduler and handled on the main thread.
            case ParentalBlocked:
            case NextProgramParentalBlocked:
                disposable.dispose();
                tvHandler.getCurrentBroadcast("")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Broadcast>() {
                            // Forced channel start on the broadcast's channel with CH_CHANGED as
                            // the event action; called from the PIN screen's callback.
                            private void tuneToChannel(Broadcast broadcast, String pin) {
                                playbackManager.startChannel3(
                                        PlaybackEventAction.CH_CHANGED,
                                        broadcast.getChannelId(),
                                        ChannelChangeMode.Forced
                                );
                            }

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(@NonNull Broadcast broadcast) {
                                // A blocked next program resumes playback and queues a zap that
                                // opens the PIN dialog; an adult-blocked broadcast is zapped to
                                // directly; any other block opens the PIN screen.
                                if (event == PlaybackEvent.NextProgramParentalBlocked) {
                                    playbackManager.resumePlayback();
                                    goToChannelWithPin(PlaybackEventAction.PROGRAM_CHANGED, broadcast.getChannelId());
                                } else if (broadcastHelper.isAdultBlocked(broadcast)) {
                                    goToChannel(PlaybackEventAction.CH_CHANGED, broadcast.getChannelId());
                                } else {
                                    // Ask for the PIN, the tuneToChannel callback tunes to the channel.
                                    navigator.showPinChangeScreen(pin -> tuneToChannel(broadcast, pin));
                                }
                                // Disposed after the first item, so later emissions of the same
                                // lookup are ignored.
                                disposable.dispose();
                            }

                            // A failed lookup shows a player error built from the throwable; no
                            // channel change happens.
                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "Failed to retrieve last played program", e);
                                showError(createError(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
        }
    }

    /**
     * Return true when the event was handled and other components shouldn't handle it.
     */
    @Override
    public boolean isFullscreenPlayer() {
        // Hide zapping-info when it's visible
        ZappingInfoView zappingInfoView = getZappingInfoView();
        // A zapping info view that is shown and needs no key handling is hidden at once and the
        // event is consumed. Otherwise playback resumes unless a content overlay is visible, and a
        // still-shown zapping info is hidden after HIDE_DELAY_MS; with exactly two back-stack
        // entries home is shown and the event consumed.
        if (zappingInfoView.isShown() && !zappingInfoView.needsKeyHandling()) {
            zappingInfoView.setVisibility(View.GONE);
            return true;
        }

        if (!navigator.isContentOverlayVisible()) {
            playbackManager.resumePlayback();
        }

        if (zappingInfoView.isShown()) {
            // Schedule hiding the zapping info
            new Handler().postDelayed(() -> hideZappingInfo(zappingInfoView), HIDE_DELAY_MS);
            if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 2) {
                navigator.showHome();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onContentShown(BaseFragment fragment) {
    }

    /**
     * Pending tunes are cancelled on every hide; the player is reopened only when playback is
     * paused, the hidden fragment is not a ContentPlayerFragment and no content overlay is
     * visible.
     */
    @Override
    public void onContentHidden(BaseFragment fragment) {
        // Cancel any pending tunes.
        playbackManager.cancelTuneTimer(true);

        if (fragment instanceof ContentPlayerFragment
                || navigator.isContentOverlayVisible()
                || !playbackManager.isInStates(PlaybackState.Paused)) {
            return;
        }

        // Return to the player.
        navigator.openPlayerByType();
    }

    @Override
    public void onCommandExecuted(Command command, PlaybackDetails details) {
        if (command instanceof PauseCommand) {
            // Hide the progress for pause commands.
            scheduleHideProgress();
        }

        if (details.getState() == PlaybackState.Started) {
            postHideOverlay();
        }

        if (command instanceof ActionCommand) {
            scheduleHideProgress();
        }
    }

    /**
     * Handle activity focus changed.
     *
     * @param hasFocus Whether the activity has the focus.
     */
    @Override
    public boolean handleFocusChange(boolean hasFocus) {
        // Returns false before startup finishes. Gaining focus while home or overlay is hidden
        // replays the last channel start, or tunes the last channel when there is none; any other
        // case resumes playback.
        if (!startupState.isFinished()) {
            return false;
        }

        if (hasFocus && navigator.isHomeOrOverlayHidden()) {
            // Activity has focus, home is not shown, resume playback.
            Command command = playbackManager.cloneLastStartedCommand();
            if (command == null) {
                playbackManager.tuneToLastChannelWithForce(PlaybackEventAction.INTERNET, true, false);
                return super.handleFocusChange(hasFocus);
            }
            if (command instanceof ChannelStartCommand) {
                TvChannel channel = ((ChannelStartCommand) command).getChannel();
                playbackManager.startChannelByType(channel);
            }
        } else {
            playbackManager.resumePlayback();
        }

        return super.handleFocusChange(hasFocus);
    }

    @Override
    public boolean handleKeyDown(KeyEvent event) {
        // Each key group first checks the content overlay; when it is visible the key falls
        // through to super.handleKeyDown.
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (navigator.isContentOverlayVisible()) {
                    break;
                }

                // On a live player the zapping info decides whether the key is consumed; on any
                // other player the key opens the player and is consumed.
                if (playbackManager.isLivePlayerType()) {
                    return binding.zappingInfo.onKeyDown(keyCode, event);
                } else {
                    navigator.openPlayerByType();
                    return true;
                }
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (navigator.isContentOverlayVisible()) {
                    break;
                }

                // Zapping info that needs key handling takes priority: the key then reaches
                // neither the jump indicator nor the EPG and falls through to super.
                boolean needsKeyHandling = getZappingInfoView().needsKeyHandling();
                if (playbackManager.isOnDemandPlayer() && !needsKeyHandling) {
                    // Pass the event to the jump-indicator view for rewind/forward.
                    binding.jumpIndicator.onKeyDown(keyCode, event);
                    return true;
                }

                if (playbackManager.isLivePlayerType() && !needsKeyHandling) {
                    navigator.showEpgWithOverlay(false);
                    return true;
                }
                break;
            // Seek keys are consumed only on an on-demand player and only when the zapping info
            // does not need them.
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (navigator.isContentOverlayVisible()) {
                    break;
                }

                boolean seekNeedsKeyHandling = getZappingInfoView().needsKeyHandling();
                if (playbackManager.isOnDemandPlayer() && !seekNeedsKeyHandling) {
                    // Pass the event to the jump-indicator view for rewind/forward.
                    binding.jumpIndicator.onKeyDown(keyCode, event);
                    return true;
                }
                break;
            // Channel keys go to the zapping info on a live player, or when it needs key handling,
            // and are always consumed there.
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (navigator.isContentOverlayVisible()) {
                    break;
                }

                if (playbackManager.isLivePlayerType() || getZappingInfoView().needsKeyHandling()) {
                    binding.zappingInfo.onKeyDown(keyCode, event);
                    return true;
                }

                break;
        }

        return super.handleKeyDown(event);
    }

    @Override
    public boolean handleKeyUp(KeyEvent event) {
        // Player type is read once for the whole switch.
        PlayerType playerType = playbackManager.getPlayerType();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // During a fade-out, up and down reopen the player; otherwise they fall through to
                // the channel-key handling so their release also reaches the zapping info.
                if (navigator.isFadeOutRunning()) {
                    navigator.openPlayerByType();
                    return true;
                }
                // Fall through.
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                // Key release is forwarded only while home or overlay is hidden and on live,
                // live-replay, radio or replay players, or when the zapping info needs key
                // handling.
                boolean longPressEnabled = navigator.isHomeOrOverlayHidden() && (playerType == PlayerType.LIVE_PLAYER
                        || playerType == PlayerType.LIVE_REPLAY_PLAYER
                        || playerType == PlayerType.RADIO_PLAYER
                        || playerType == PlayerType.REPLAY_PLAYER
                        || getZappingInfoView().needsKeyHandling());

                if (longPressEnabled) {
                    binding.zappingInfo.onKeyUp(event.getKeyCode(), event);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Outside kids mode, with no content overlay and no zapping-info key handling, the
                // jump indicator's own result is returned and super is not called.
                if (!navigator.isContentOverlayVisible() && !Components.get(FeatureControl.class).isKidsMode()
                        && !getZappingInfoView().needsKeyHandling()) {
                    return binding.jumpIndicator.onKeyUp(event.getKeyCode(), event);
                }

                if (navigator.isFadeOutRunning()) {
                    navigator.openPlayerByType();
                    return true;
                }

                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // On an app channel, enter looks up the app's package name from the current
                // channel id and always consumes the key.
                if (playbackManager.isAppChannelPlaying()) {

                    // Get the app package name from the TV channel id.
                    navigator.fetchPackageName(playbackManager.getCurrentChannelId());
                    return true;
                }

                // A visible content overlay with no fade-out running lets the key reach super.
                if (navigator.isContentOverlayVisible() && !navigator.isFadeOutRunning()) {
                    break;
                }

                // Enter goes to the zapping info only on live or unknown players that need key
                // handling; otherwise it opens the player. Both paths consume the key.
                if ((playbackManager.isLivePlayerType() || playbackManager.getPlayerType() == PlayerType.UNKNOWN_PLAYER)
                        && getZappingInfoView().needsKeyHandling()) {
                    // Pass the "enter" to the zapping info view.
                    binding.zappingInfo.onKeyUp(event.getKeyCode(), event);
                } else {
                    // Show the player with the overlay when pressing enter
                    navigator.openPlayerByType();
                }

                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                togglePlayback();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pausePlayback();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                playPlayback();
                return true;
            // Stop resumes playback before going back.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                playbackManager.resumePlayback();
                navigator.goBack();
                return true;
        }
        return super.handleKeyUp(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");

        // Hides any error left from before the stop, starts listening for connectivity and
        // requests audio focus when an activity is attached.
        postHideOverlay();
        Components.get(ConnectivityMonitor.class).addListener(internetListener);

        if (getActivity() != null){
            AndroidUtils.requestAudioFocus2(getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
        // Hides the content overlay only when home is shown, cancels a pending radio lookup and
        // stops listening for connectivity.
        if (navigator.isHomeShown()) {
            navigator.hideContentOverlay();
        }

        RxSchedulers.disposeQuietly(lastTuneDisposable);
        Components.get(ConnectivityMonitor.class).removeListener(internetListener);

        // Always reset the zapping info view visibility when stopped.
        getZappingInfoView().setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Make the player view transparent.
        binding.playerView.getParent().requestTransparentRegion(binding.playerView);

        // Notify parent that the playback is now initialized.
        if (fragmentListener != null) {
            // Called on every view creation when a callback was given to newInstance.
            fragmentListener.onFinished();
        }

        navigator.addContentListener(this);
    }

    /**
     * @return The zapping info view instance which is part of the fragment layout.
     */
    public ZappingInfoView getZappingInfoView() {
        // Dereferences binding, so it must be called between onCreateView and onDestroy.
        return binding.zappingInfo;
    }

    public JumpIndicatorView getJumpIndicatorView() {
        return binding.jumpIndicator;
    }

    /**
     * Every error is tagged PLAYER. A BackendException adds its backend details; a
     * PlaybackException adds its code, translation key and translated message; any other
     * throwable, null included, gives an error with only the tag.
     */
    public Error createError(Throwable e) {
        Error.Builder builder = new Error.Builder(LogEvent.PLAYER);

        if (e instanceof BackendException) {
            BackendException backendException = (BackendException) e;
            builder.withBackendException(backendException);
        }

        if (e instanceof PlaybackException) {
            PlaybackException playbackException = (PlaybackException) e;
            builder.setCustomCode(playbackException.getCode());
            builder.setTranslationKey(playbackException.getTranslationKey());
            builder.setCustomMessage(translator.translate(playbackException.getTranslationKey()));
        }
        return builder.build();
    }

    /**
     * Delegates the channel change to the zapping-info view with the given event action.
     */
    public void goToChannel(PlaybackEventAction eventAction, String channelId) {
        Log.d(TAG, "go to channel: " + channelId);
        binding.zappingInfo.zapToChannelId(eventAction, channelId);
    }

    /**
     * Looks up a channel on the io scheduler and handles it on the main thread. If that channel is
     * already playing, the overlay or screen is toggled; otherwise it is zapped to with BTN_RADIO,
     * and the radio player opens only when showRadio is true.
     */
    public void tuneToLastRadioChannel(boolean showRadio) {
        // Release the last tuneToLastRadioChannel operation if it hasn't finished yet.
        RxSchedulers.disposeQuietly(lastTuneDisposable);
        Components.get(TvHandler.class)
                .getTvChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TvChannel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        lastTuneDisposable = d;
                    }

                    @Override
                    public void onNext(TvChannel tvChannel) {
                        Log.d(TAG, "Last tuned radio channel: " + tvChannel.getId());

                        // Playing channel: on the mini EPG the content overlay toggles, on home
                        // the EPG opens with overlay, and elsewhere the player opens.
                        if (playbackManager.isChannelPlaying2(tvChannel.getId())) {
                            if (navigator.getCurrentFragment() instanceof MiniEpgFragment) {
                                if (navigator.isContentOverlayVisible()) {
                                    navigator.hideContentOverlay();
                                } else {
                                    navigator.showContentOverlay();
                                }
                            } else if (navigator.isHomeShown()) {
                                navigator.showEpgWithOverlay(false);
                            } else {
                                navigator.openPlayerByType();
                            }
                        } else {
                            goToChannel(PlaybackEventAction.BTN_RADIO, tvChannel.getId());
                            if (showRadio) {
                                navigator.showRadioPlayer(tvChannel.getId());
                            }
                        }
                    }
                    // The error message is the throwable's message as given, which may be null.
                    @Override
                    public void onError(Throwable e) {
                        showError(new Error.Builder(LogEvent.PLAYER)
                                .setCustomMessage(e.getMessage())
                                .build());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses queueZap rather than zapToChannelId, as goToChannel does, and logs that the PIN dialog
     * opens.
     */
    public void goToChannelWithPin(PlaybackEventAction eventAction, String channelId) {
        Log.d(TAG, "go to channel : " + channelId + " and open PIN dialog");
        binding.zappingInfo.queueZap(eventAction, channelId);
    }

    @Override
    public void onCommandFailed(Command cmd, PlaybackDetails details, FailureReason reason, Throwable throwable) {
        Log.d(TAG, "onCommandFailure(" +
                "cmd[" + cmd + "]," +
                "details[" + details + "]," +
                "reason[" + reason + "]," +
                "throwable[" + throwable + "]"
        );

        // Only action commands are handled; failures of other commands are only logged.
        if (cmd instanceof ActionCommand) {
            Log.d(TAG, "Command is startCommand.");
            ActionCommand failedCommand = (ActionCommand) cmd;

            // Build error from the throwable that was returned by the command.
            Error error = createError(throwable);

            Log.d(TAG, "Error is: " + error);
            switch (playbackManager.getPlayerType()) {
                default:
                    break;
            }

            Log.d(TAG, "calling onStartCommandFailed");
            handleStartCommandFailure(failedCommand, error, reason);
        }
    }

    /**
     * Removing the pending show before posting the hide means the bar ends invisible either way:
     * if showLoading's runnable had not run yet it is dropped, and if it had, the posted hide
     * undoes it.
     */
    public void scheduleHideProgress() {
        // Remove the pending show callback.
        binding.progressBar.removeCallbacks(showRunnable);

        binding.progressBar.post(PlayerFragment.this::hideProgress);
    }

    @Override
    public void onContentSelected(BaseFragment fragment) {
    }

    /**
     * Reports only the error view's visibility; the progress bar and zapping info do not count.
     */
    public boolean isOverlayVisible() {
        return binding.errorView.getVisibility() == View.VISIBLE;
    }

    /**
     * Posts nothing once the view is gone. The runnable is stored in errorRunnable before posting
     * so onDestroyView can remove it, and showPlaybackError repeats its checks when it runs.
     */
    void showError(Error error) {
        View view = getView();
        if (view != null) {
            view.post(errorRunnable = () -> showPlaybackError(error));
        }
    }
}
