package tv.caldelio.threeready.player;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvTrackInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.badoo.mobile.util.WeakHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import parental.ParentalControl;
import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.config.model.generic.AppConfig;
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings;
import tv.caldelio.threeready.api.config.model.local.PlaybackSettings;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.generic.model.BaseContentItem;
import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.api.pvr.model.Recording;
import tv.caldelio.threeready.api.tv.ChannelType;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.vod.model.TutorialPlayerData;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.data.tv.model.DummyBroadcast;
import tv.caldelio.threeready.player.commands.BroadcastCommand;
import tv.caldelio.threeready.player.commands.BroadcastStartCommand;
import tv.caldelio.threeready.player.commands.ChannelStartCommand;
import tv.caldelio.threeready.player.commands.RecordingCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerComponent;
import tv.caldelio.threeready.player.model.LivePlaybackDetailState;
import tv.caldelio.threeready.player.model.PlaybackDetailState;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.model.PlaybackTransaction;
import tv.caldelio.threeready.player.model.RecordingPlaybackDetailState;
import tv.caldelio.threeready.player.model.ReplayPlaybackDetailState;
import tv.caldelio.threeready.player.model.TrailerPlaybackDetailState;
import tv.caldelio.threeready.player.model.VodPlaybackDetailState;
import tv.caldelio.threeready.player.plugin.PlaybackFallbackPlugin;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;
import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * Playback manager which starts, pauses and resumes playback,
 * keeps the current player data and dispatches its updates to the registered callbacks.
 */
public class PlayerController2 extends PlaybackManager2 implements BroadcastAwareListener, Component {
    static final String TAG = LogTag.tagFor(PlayerController2.class);

    // Minimum jump time.
    private static final long MIN_JUMP_MS = 500;

    private static final int DEFAULT_INDEX = 0;
    /**
     * Message id for the delayed last-channel tune. handleTuneLastChannelMessage handles only this
     * id.
     */
    private static final int MSG_TUNE_LAST_CHANNEL = 0x7;


    /**
     * Starts as the empty state and is replaced by command models. The getters call getClass() on
     * it without a null check, so it must never hold null. Being volatile, each replacement is
     * visible to all threads.
     */
    private volatile PlaybackDetailState playerData = PlaybackDetailState.Companion.createEmpty();

    private final PlaybackFallbackPlugin playerPlugin;
    private BaseNavigationFragment navigator;

    private final TvHandler tvHandler = Components.get(TvHandler.class);
    protected final PlaybackSettings playbackSettings = Components.get(PlaybackSettings.class);
    private final ParentalControl parentalControl = Components.get(ParentalControl.class);
    private final PlayerComponent controls = Components.get(PlayerComponent.class);

    /**
     * Subscriptions of pending data lookups. cancelPlayerDataUpdate disposes and empties the list,
     * and the start methods other than channel tuning call it before starting.
     */
    final List<Disposable> pendingDisposables = new ArrayList<>();

    @NonNull
    private Disposable tuningDisposable = Disposable.disposed();

    private WeakHandler messageHandler;

    /**
     * Who paused playback before the tune timer. Set by pausePlayback and reset by
     * resumeAfterAppPause.
     */
    @NonNull
    private PauseReason pauseReason = PauseReason.None;

    /**
     * Null until the first start, and getPlayerType maps that to UNKNOWN_PLAYER. Read and written
     * only through the synchronized accessors.
     */
    private PlayerType playerType;

    public PlayerController2(WeakReference<Context> context, @NonNull PlayerComponent playerComponent, @NonNull CommandFactory commandFactory) {
        super(context, playerComponent, commandFactory);
        playerPlugin = new PlaybackFallbackPlugin(this, context.get());
        registerCallback(playerPlugin);
    }

    public void startChannel3(PlaybackEventAction action, String channelId, ChannelChangeMode restartMode) {
        Log.d(TAG, "startChannel() called with: action = [" + action + "], channelId = [" + channelId + "], restartMode = [" + restartMode + "]");
        Log.d(TAG, "Checking TvChannel id[" + channelId + "] for entitlement and age restrictions before tune");

        // Forced tunes clear time shift before the lookup, and tuneChannel clears it again when
        // the tune goes ahead.
        if (restartMode == ChannelChangeMode.Forced) {
            setTimeShiftPending(false);
        }

        // The channel is paired with its current broadcast, so the parental check uses that
        // broadcast.
        Components.get(TvHandler.class).getChannelById(channelId)
                .zipWith(tvHandler.getCurrentBroadcast(channelId), Pair::create)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<TvChannel, Broadcast>>() {
                    @Override
                    public void onNext(@NonNull Pair<TvChannel, Broadcast> result) {
                        // A blocked broadcast raises ParentalBlocked, and the channel is not
                        // tuned. It is saved as the last played channel first: the PIN handler
                        // looks up the last played channel's broadcast and retunes that.
                        if (parentalControl.isBlocked(result.second)) {
                            saveLastPlayedTvChannel(channelId);
                            onPlaybackEvent2(PlaybackEvent.ParentalBlocked, getPlaybackDetails(), null);
                        } else {
                            tuneChannel(action, result.first, restartMode);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Tracked so that cancelPlayerDataUpdate can drop this lookup.
                        pendingDisposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "Could not get channel or current broadcast for channel id[" + channelId + "]", throwable);
                    }
                });
    }

    public void startLiveReplayAt(PlaybackEventAction action, Broadcast item, long playbackPosition, boolean forceRestart, boolean isTimeShifted) {
        Log.d(TAG, "startLiveReplayPosition() called with: broadcast[" + item + "], position[" + playbackPosition + "], forceRestart[" + forceRestart + "]");

        // Pending lookups are dropped even when the request is ignored below.
        cancelPlayerDataUpdate();

        // A null item starts nothing. The same live replay already playing also starts nothing
        // unless forceRestart is set.
        if (item == null || (!forceRestart && isLiveReplayPlaying(item.getId()))) {
            return;
        }

        setTimeShiftPending(isTimeShifted);
        setPlayerType(PlayerType.LIVE_REPLAY_PLAYER);

        // Only broadcasts with a channel id update the last played TV channel.
        if (item.getChannelId() != null) {
            saveLastPlayedTvChannelAsync(item.getChannelId());
        }

        startLiveReplay2(item, action, playbackPosition, isTimeShifted);
    }

    public long startLiveReplay3(PlaybackEventAction action, Broadcast item, boolean forceRestart) {
        Log.d(TAG, "startLiveReplay() called[" + action + "] with: broadcast[" + item + "], forceRestart[" + forceRestart + "]");

        cancelPlayerDataUpdate();

        // Returns 0 when nothing is started. Otherwise it returns the value from startLiveReplay2.
        if (item == null || (!forceRestart && isLiveReplayPlaying(item.getId()))) {
            return 0;
        }

        setTimeShiftPending(false);
        setPlayerType(PlayerType.LIVE_REPLAY_PLAYER);

        if (item.getChannelId() != null) {
            saveLastPlayedTvChannelAsync(item.getChannelId());
        }

        // Starts at the broadcast's lead-in, without time shift.
        return startLiveReplay2(item, action, item.getLeadIn(), false);
    }

    public void startReplayAt(PlaybackEventAction action, Broadcast item, long pauseLivePosition, boolean startOver, boolean forceRestart) {
        Log.d(TAG, "startReplay() called with: action[" + action + "], broadcast[" + item + "], pauseLivePosition[" + pauseLivePosition + "], startOver[" + startOver + "], forceRestart[" + forceRestart + "]");

        cancelPlayerDataUpdate();

        if (forceRestart || !isReplayPlaying(item.getId())) {
            setPlayerType(PlayerType.REPLAY_PLAYER);

            // Only broadcasts that have an id and a visible start in the past are started.
            if (item.getId() != null && item.getStart() < System.currentTimeMillis()) {
                startReplay2(item, action, pauseLivePosition, startOver);
            }
        }
    }

    public long startReplay3(PlaybackEventAction action, Broadcast item, boolean timeshiftPending, boolean forceRestart) {
        Log.d(TAG, "startReplay() called with: action[" + action + "], broadcast[" + item + "], startOver[" + timeshiftPending + "], forceRestart[" + forceRestart + "]");

        cancelPlayerDataUpdate();

        if (forceRestart || !isReplayPlaying(item.getId())) {
            setTimeShiftPending(false);
            setPlayerType(PlayerType.REPLAY_PLAYER);

            if (item.getId() != null && item.getStart() < System.currentTimeMillis()) {
                // -1 is passed as the pause position, and timeshiftPending takes the startOver
                // argument.
                return startReplay2(item, action, -1, timeshiftPending);
            }
        }

        return 0;
    }

    private synchronized void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public long startRecording3(PlaybackEventAction action, Recording recording, boolean timeshiftPending, boolean forceRestart) {
        if (forceRestart || !isRecordingPlaying(recording.getId())) {
            // The id is reserved before anything starts and is also the return value. 0 means the
            // recording was already playing.
            long transactionId = nextCommandId();

            cancelPlayerDataUpdate();

            setPlayerType(PlayerType.RECORDING_PLAYER);

            // High definition recordings take the live recording path.
            if (recording.isHighDefinition()) {
                super.startLiveRecording2(recording, action, timeshiftPending, transactionId);
            } else {
                super.startRecording2(recording, action, timeshiftPending, transactionId);
            }

            return transactionId;
        }

        return 0;
    }

    public void startVod3(PlaybackEventAction action, VodItem vodItem, boolean resumePoint, boolean forceRestart) {
        // Restarts only when forced or when a different VOD is playing.
        if (forceRestart || !isVodPlaying(vodItem)) {
            cancelPlayerDataUpdate();
            setPlayerType(PlayerType.VOD_PLAYER);
            super.startVod2(action, vodItem, resumePoint);
        }
    }

    public long startTrailer3(VodItem vodItem, boolean forceRestart) {
        if (forceRestart || !isTrailerPlaying(vodItem)) {
            cancelPlayerDataUpdate();
            setPlayerType(PlayerType.TRAILER_PLAYER);
            return startTrailer2(vodItem, PlaybackEventAction.UNDEFINED);
        }

        return 0;
    }

    public long startTutorial3(TutorialPlayerData data) {
        if (isTutorialPlaying(data.getTutorialUrl())) {
            return 0;
        }

        cancelPlayerDataUpdate();
        setPlayerType(PlayerType.TUTORIAL_PLAYER);
        return super.startTutorial2(data.getTutorialUrl(), PlaybackEventAction.UNDEFINED);
    }

    public void tuneToLastChannelWithForce(PlaybackEventAction action, boolean forceRestart, boolean fullScreen) {
        tuneToLastChannelInternal(action, forceRestart, fullScreen, false, true);
    }

    public void tuneToLastChannel2(PlaybackEventAction action) {
        tuneToLastChannelInternal(action, false, false, false, true);
    }

    public void tuneToLastChannelOptionally(PlaybackEventAction action, boolean tuneInBackground) {
        tuneToLastChannelInternal(action, false, false, false, tuneInBackground);
    }

    /**
     * Tune to last played channel.
     * @param action
     *              The playback action, which will be set to the analytic event for this tune.
     * @param forceRestart
     *              Whether to restart playback from beginning.
     * @param hideOverlay
     *              Whether to hide the overlay opened in front of the player.
     * @param showEpg
     *              Whether to select the last tuned channel in the EPG.
     * @param tuneInBackground
     *              Whether to tune the channel directly instead of opening it through the navigator.
     */
    public void tuneToLastChannelInternal(PlaybackEventAction action, boolean forceRestart, boolean hideOverlay, boolean showEpg, boolean tuneInBackground) {
        Log.d(TAG, "tuneToLastChannel() called with: forceRestart = [" + forceRestart + "], hideOverlay = [" + hideOverlay + "]");

        tuningDisposable.dispose();
        tvHandler.getDefaultChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TvChannel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only the newest last-channel lookup is kept, and onStop acts on this
                        // field.
                        tuningDisposable = disposable;
                    }

                    @Override
                    public void onNext(TvChannel channel) {
                        Log.d(TAG, "Last tuned channel [" + channel.getId() + "]");

                        // hideOverlay, the navigator path and showEpg all use navigator, which is
                        // set only in onStart.
                        if(hideOverlay) {
                            // Hide active overlay opened in front of the player.
                            navigator.hideContentOverlay();
                        }

                        Log.d(TAG, "tuneToLastChannel channelId[" + channel.getId() + "] forceRestart[" + forceRestart + "]] tuneInBackground[" + tuneInBackground + "]");
                        if(tuneInBackground) {
                            // Background tunes go straight to tuneChannel. forceRestart maps to
                            // Forced; otherwise Channel mode skips a channel that is already
                            // playing.
                            tuneChannel(action, channel, forceRestart ? ChannelChangeMode.Forced : ChannelChangeMode.Channel);
                        } else {
                            navigator.showTvChannelWithAction(action, channel.getId());
                        }

                        if(showEpg){
                            navigator.showEpgForPlayback(channel.getId(), true);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "Could not tune to the last channel");
                    }
                });
    }

    public void tuneToChannel(PlaybackEventAction action, String channelId, boolean forceRestart) {
        ChannelChangeMode mode;
        if (forceRestart) {
            mode = ChannelChangeMode.Forced;
        } else {
            mode = ChannelChangeMode.Channel;
        }
        if (mode == ChannelChangeMode.Forced) {
            setTimeShiftPending(false);
        }

        startChannel3(action, channelId, mode);
    }

    /**
     * Tune to the given channel. Radio channels are started as radio,
     * other channels only if the user is entitled to them.
     */
    public void tuneChannel(PlaybackEventAction action, TvChannel channel, ChannelChangeMode restartMode) {
        // Radio channels skip the entitlement check and go through tuneToRadioChannel.
        if (ChannelType.RADIO.equals(channel.getChannelType())) {
            tuneToRadioChannel(channel, restartMode);
            return;
        }

        // A channel already playing in the given mode is not tuned again, and time shift is left
        // as it is.
        if (!isTuneAllowed(restartMode, channel.getId())) {
            return;
        }

        setTimeShiftPending(false);

        if (channel.isEntitledChannel()) {
            super.startChannel2(channel, action);
        } else {
            // For a channel without entitlement, listeners get ChannelNotEntitled before playback
            // stops.
            onPlaybackEvent2(PlaybackEvent.ChannelNotEntitled, getPlaybackDetails(), null);
            stopPlayback();
        }
    }

    /**
     * Check whether the channel needs to be tuned for the given mode.
     * Forced mode always tunes.
     */
    private boolean isTuneAllowed(ChannelChangeMode restartMode, String channelId) {
        // LiveChannel counts only live and radio players as playing, while Channel also counts
        // live replay. Forced and any other mode always tune.
        switch (restartMode) {
            case LiveChannel:
                return !isLiveChannelPlaying2(channelId);
            case Channel:
                return !isChannelPlaying2(channelId);
            default:
                return true;
        }
    }

    public void tuneToRadioChannel(TvChannel channel, ChannelChangeMode restartMode) {
        if(!isTuneAllowed(restartMode, channel.getId())) {
            return;
        }

        setTimeShiftPending(false);

        super.postStartRadio(channel, PlaybackEventAction.UNDEFINED);
    }

    public void tuneToRadioChannelById(String radioChannelId, ChannelChangeMode restartMode) {
        // The check uses the id before the channel is loaded, so a channel that is already playing
        // skips the lookup.
        if(!isTuneAllowed(restartMode, radioChannelId)) {
            return;
        }

        setTimeShiftPending(false);

        Log.d(TAG, "Try to get RadioChannel by ID[" + radioChannelId + "]");
        Components.get(TvHandler.class).getChannelById(radioChannelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TvChannel>() {
                    @Override
                    public void onNext(@NonNull TvChannel channel) {
                        postStartRadio(channel, PlaybackEventAction.UNDEFINED);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        pendingDisposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(TAG, "get channel by id failed " + throwable);
                    }
                });
    }

    /**
     * Run the given playback transaction.
     */
    public void runPlaybackCommand(PlaybackTransaction playbackTransaction) {
        playbackTransaction.run();
    }

    private void cancelPlayerDataUpdate() {
        Log.d(TAG, "cancelPlayerDataUpdate");
        // Cancel any pending data request
        RxSchedulers.disposeAll(pendingDisposables);
        // Emptied after disposing, so the list holds only subscriptions that are still pending.
        pendingDisposables.clear();
    }

    @Override
    public void executeCommands(Command... commands) {
        // The base class runs the commands before playerData changes. The last ActionCommand in
        // the array decides the final model.
        super.executeCommands(commands);

        for (Command command : commands) {
            if (command instanceof ActionCommand) {
                playerData = ((ActionCommand) command).createModel();

                if (command instanceof BroadcastStartCommand
                        || command instanceof BroadcastCommand
                        || command instanceof RecordingCommand) {
                    // Broadcast and recording commands notify listeners right away. Other action
                    // commands only replace the model.
                    onPlaybackPrepared();
                }
            }
        }
    }


    @Override
    public void executeBroadcastCommands(Broadcast broadcast, Command... commands) {
        executeCommands(commands);
    }

    @Override
    public void executeChannelCommands(TvChannel channel, Command... commands) {
        // Unlike executeCommands, the model and player type are updated before the base class runs
        // the commands.
        for (Command command : commands) {
            if (command instanceof ActionCommand) {
                playerData = ((ActionCommand) command).createModel();

                if (command instanceof ChannelStartCommand) {
                    startChannelByType(channel);
                }
            }
        }

        super.executeChannelCommands(channel, commands);
    }

    /**
     * Start a channel based on the type. Sets up the player data based on the type.
     *
     * @param channel Channel which will be started.
     */
    public void startChannelByType(TvChannel channel) {
        // A missing channel or type leaves the player type and data unchanged.
        if (channel == null || channel.getChannelType() == null) {
            return;
        }

        Log.d(TAG, "Starting channel with type[" + channel.getChannelType() + "]");

        switch (channel.getChannelType()) {
            case RADIO:
                saveLastPlayedRadioChannelAsync(channel.getId());

                setPlayerType(PlayerType.RADIO_PLAYER);
                loadLivePlayerData(channel.getId());
                break;

            case APP:
            // APP shares the live path, but only TV channels are saved as last played.
            case TV:
                if (ChannelType.TV.equals(channel.getChannelType())) {
                    saveLastPlayedTvChannelAsync(channel.getId());
                }

                setPlayerType(PlayerType.LIVE_PLAYER);
                loadLivePlayerData(channel.getId());
                break;

            // Other types get the live player type without any player data load.
            default:
                setPlayerType(PlayerType.LIVE_PLAYER);
        }
    }

    /**
     * Load live TV player data.
     *
     * @param channelId Channel id for which the player data will be loaded.
     */
    public void loadLivePlayerData(String channelId) {
        // Disposes earlier pending lookups, so only this channel's broadcast can update the state.
        cancelPlayerDataUpdate();

        tvHandler.getDummyBroadcast(channelId, Components.get(Translator.class).get("EPG_NO_INFO"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Broadcast>() {
                    @Override
                    public void onNext(Broadcast broadcast) {
                        Log.d(TAG, "Got LivePlayerData: " + broadcast);
                        // A blocked program raises an event instead of updating, and playerData is
                        // not changed.
                        if (parentalControl.isBlocked(broadcast)) {
                            onPlaybackEvent2(PlaybackEvent.NextProgramParentalBlocked, getPlaybackDetails(), null);
                        } else {
                            updateLiveBroadcast(broadcast);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        pendingDisposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(TAG, "getLivePlayerData failed " + throwable);
                    }
                });
    }

    /**
     * Switch all data callbacks about a broadcast update to a new one.
     *
     * @param newBroadcast New broadcast which will be updated in all callbacks.
     */
    public void updateLiveBroadcast(Broadcast newBroadcast) {
        // Read before the update, so onBroadcastChanged receives the previous live broadcast. It
        // is null when the state is not live.
        Broadcast oldBroadcast = getLiveBroadcast();

        updateBroadcastProperties(newBroadcast);

        // Listeners get onPlaybackPrepared before onBroadcastChanged.
        onPlaybackPrepared();
        onBroadcastChanged(oldBroadcast, newBroadcast);
    }

    /**
     * Save the last played radio channel in background.
     *
     * @param channelId Channel id which will be saved as last.
     */
    private void saveLastPlayedRadioChannelAsync(String channelId) {
        handler.post(() -> saveLastPlayedRadioChannel(channelId));
    }

    /**
     * Save the last played tv channel in background.
     *
     * @param channelId Channel id which will be saved as last.
     */
    private void saveLastPlayedTvChannelAsync(String channelId) {
        // Posted to handler instead of being written on the calling thread.
        handler.post(() -> saveLastPlayedTvChannel(channelId));
    }

    /**
     * Save the last played tv channel.
     *
     * @param channelId Channel id which will be saved as last.
     */
    private void saveLastPlayedTvChannel(String channelId) {
        // Writes both the TV key and the general key. A failure is only logged.
        try {
            SettingKey.lastPlayedTvChannel.setStringValue(context.get(), channelId);
            SettingKey.lastPlayedGeneralChannel.setStringValue(context.get(), channelId);
        } catch (Exception e) {
            Log.e(TAG, "Failed to save last played channel..", e);
        }
    }

    /**
     * Save the last played radio channel.
     *
     * @param channelId Channel id which will be saved as last.
     */
    private void saveLastPlayedRadioChannel(String channelId) {
        try {
            // Writes both the radio key and the general key. A failure is only logged.
            SettingKey.lastPlayedRadioChannel.setStringValue(context.get(), channelId);
            SettingKey.lastPlayedGeneralChannel.setStringValue(context.get(), channelId);
        } catch (Exception e) {
            Log.e(TAG, "Failed to save last played radio channel.", e);
        }
    }

    /**
     * Get the current live player data.
     * @return
     * The broadcast of the live player data, null otherwise.
     */
    @Nullable
    public Broadcast getLiveBroadcast() {
        // Uses an exact class comparison, so a subclass of LivePlaybackDetailState is not treated
        // as live. The other state getters below follow the same rule.
        return playerData.getClass() == LivePlaybackDetailState.class
                ? ((LivePlaybackDetailState) playerData).getContentItem() : null;
    }

    /**
     * Get the current replay player data
     * @return
     * The broadcast of the replay player data, null otherwise.
     */
    public Broadcast getReplayBroadcast() {
        return playerData.getClass() == ReplayPlaybackDetailState.class
                ? ((ReplayPlaybackDetailState) playerData).getContentItem() : null;
    }

    /**
     * Get the current replay player data
     * @return
     * The broadcast of the replay player data, null otherwise.
     */
    public Broadcast getCurrentReplayBroadcast() {
        return playerData.getClass() == ReplayPlaybackDetailState.class
                ? ((ReplayPlaybackDetailState) playerData).getContentItem() : null;
    }

    /**
     * Get the current recording player data.
     * @return
     * The latest recording if there is an ongoing recording playback, null otherwise.
     */
    public Recording getCurrentRecording() {
        return playerData.getClass() == RecordingPlaybackDetailState.class
                ? ((RecordingPlaybackDetailState) playerData).getRecordingItem() : null;
    }

    /**
     * Get the current vod player data.
     * @return
     * The latest vod item if there is an ongoing vod playback, null otherwise.
     */
    public VodItem getCurrentVodItem() {
        return playerData.getClass() == VodPlaybackDetailState.class
                ? ((VodPlaybackDetailState) playerData).getContentItem() : null;
    }

    /**
     * Get the trailer if playing.
     * @return
     * The latest trailer item if there is an ongoing trailer playback, null otherwise.
     */
    public VodItem getTrailerItem() {
        return playerData.getClass() == TrailerPlaybackDetailState.class
                ? ((TrailerPlaybackDetailState) playerData).getContentItem() : null;
    }

    /**
     * Get the tutorial player data
     * @return
     * Always null.
     */
    public TutorialPlayerData getTutorialPlayerData() {
        return null;
    }

    /**
     * Forget the current tutorial. No tutorial data is kept (see getTutorialPlayerData), so there
     * is nothing to clear.
     */
    public void clearTutorial() {
    }

    @Override
    public void onPlaybackPrepared() {
        // Dispatches only to callbacks that implement BroadcastAwareListener. The reference is
        // read twice, so the second read is checked for null. A failing listener is logged and the
        // loop goes on with the next one.
        int callbackCount = callbacks.size();
        for (int i = 0; i < callbackCount; ++i) {
            try {
                if (callbacks.valueAt(i).get() instanceof BroadcastAwareListener) {
                    BroadcastAwareListener listener = (BroadcastAwareListener) callbacks.valueAt(i).get();
                    if (listener != null) {
                        listener.onPlaybackPrepared();
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "Failed to dispatch data update to callback with id ["
                        + callbacks.keyAt(i) + "]", ex);
            }
        }
    }

    /**
     * Check whether the specified item is playing.
     *
     * @param contentItem
     *            The content item, which is checked to be playing.
     * @return
     * True if the item is playing, false otherwise.
     */
    public boolean isPlayingItem(ContentItem contentItem) {
        switch (getPlayerType()) {
            case LIVE_PLAYER:
            case LIVE_REPLAY_PLAYER:
            case RADIO_PLAYER: {
                // Live, live replay and radio players match a broadcast by its channel, and only
                // while it is on air.
                if (contentItem instanceof Broadcast) {
                    Broadcast broadcast = ((Broadcast) contentItem);
                    return broadcast.isOnAir() && isChannelPlaying2(broadcast.getChannelId());
                }
                return false;
            }
            case REPLAY_PLAYER: {
                Broadcast replay = getReplayBroadcast();
                if (replay != null && contentItem instanceof Broadcast) {
                    return replay.getId() != null && replay.getId().equals(((Broadcast) contentItem).getId());
                }
                return false;
            }
            case RECORDING_PLAYER: {
                BaseContentItem recording = getCurrentRecording();
                if (recording != null && contentItem instanceof Broadcast) {
                    return recording.getId() != null && recording.getId().equals(((Broadcast) contentItem).getId());
                }
                return false;
            }
            case VOD_PLAYER: {
                BaseContentItem vod = getCurrentVodItem();
                if (vod != null && vod.getId() != null) {
                    return vod.getId().equals(contentItem.getId());
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Check whether the specified channel is playing.
     *
     * @param channelId
     *            The channel id, which is checked if playing.
     * @return
     * True if the channel is playing, false otherwise.
     */
    public boolean isChannelPlaying2(String channelId) {
        Log.d(TAG, "isChannelPlaying() called with: channelId = [" + channelId + "] " + getPlayerType());
        // LIVE_REPLAY_PLAYER counts here, unlike in isLiveChannelPlaying2. A null channelId never
        // matches.
        if (getPlayerType() != PlayerType.LIVE_REPLAY_PLAYER && getPlayerType() != PlayerType.LIVE_PLAYER
                && getPlayerType() != PlayerType.RADIO_PLAYER) {
            return false;
        }

        if (!isOfTypes(PlaybackType.LiveTvOtt, PlaybackType.LiveTvIpTv, PlaybackType.LiveTvDvbC, PlaybackType.LiveTvDvbT,
                PlaybackType.LiveReplay, PlaybackType.Replay, PlaybackType.Recording, PlaybackType.LiveRecording, PlaybackType.Radio)) {
            // Player is not bound to a channel with the given id.
            return false;
        }

        if (isInStates(PlaybackState.Inactive, PlaybackState.Stopped, PlaybackState.Blanked, PlaybackState.Released)) {
            // The playback is stopped on the channel.
            return false;
        }

        // Check if the playing channel matches with the one given.
        return channelId != null && channelId.equals(getCurrentChannelId());
    }

    /**
     * Check whether a live broadcast of the specified channel is playing.
     *
     * @param channelId
     *            The channel id, which is checked if playing.
     * @return
     * True if the channel is playing, false otherwise.
     */
    public boolean isLiveChannelPlaying2(String channelId) {
        Log.d(TAG, "isLiveChannelPlaying() called with: channelId = [" + channelId + "]");
        if (getPlayerType() != PlayerType.LIVE_PLAYER && getPlayerType() != PlayerType.RADIO_PLAYER) {
            return false;
        }

        if (!isOfTypes(PlaybackType.LiveTvOtt, PlaybackType.LiveTvIpTv, PlaybackType.LiveTvDvbC, PlaybackType.LiveTvDvbT, PlaybackType.Radio)) {
            // Player is not bound to a channel with the given id.
            return false;
        }

        if (isInStates(PlaybackState.Inactive, PlaybackState.Stopped, PlaybackState.Blanked, PlaybackState.Released)) {
            // The playback is stopped on the channel.
            return false;
        }

        // Check if the playing channel matches with the one given.
        return channelId != null && channelId.equals(getCurrentChannelId());
    }

    /**
     * Check whether pausing is allowed for the current player.
     *
     * @return
     * True if the playback can be paused, false otherwise.
     */
    public boolean isPauseAllowed() {
        // Types not listed, such as VOD, recording and trailer, may always pause. Radio never may.
        switch (getPlayerType()) {
            case LIVE_PLAYER: {
                Broadcast update = getLiveBroadcast();
                return update != null && (update.isFavourited() || update instanceof DummyBroadcast || update.isNew());
            }
            case RADIO_PLAYER:
                return false;
            case REPLAY_PLAYER: {
                Broadcast update = getReplayBroadcast();
                return update != null && update.isLive();
            }
            case LIVE_REPLAY_PLAYER:
                Broadcast update = getLiveBroadcast();
                return update != null && (update.isFavourited() || update instanceof DummyBroadcast || update.isNew());
            default:
                return true;
        }
    }

    /**
     * Check whether fast forward is enabled.
     *
     * @return
     * True if forward is available, false otherwise.
     */
    public boolean isFastForwardAllowed() {
        // Live and live replay can fast forward only when the live broadcast reports isRecording3.
        // Radio and tutorial never can.
        switch (getPlayerType()) {
            case LIVE_PLAYER:
            case LIVE_REPLAY_PLAYER: {
                Broadcast current = getLiveBroadcast();
                return current != null && current.isFavourited();
            }
            case REPLAY_PLAYER: {
                Broadcast update = getReplayBroadcast();
                return update != null && update.isLive();
            }
            case RADIO_PLAYER:
            case TUTORIAL_PLAYER:
                return false;
            default:
                return true;
        }
    }

    /**
     * Get the current player data state which is displayed.
     * @return
     * The current player data state.
     */
    public PlaybackDetailState getCurrentPlayerData() {
        return playerData;
    }

    /**
     * Check whether the player is in timeshift mode.
     *
     * @return
     * True if the player is a playback player and pausing is allowed, false otherwise.
     */
    public boolean isTimeShiftEnabled() {
        // LIVE_PLAYER and RADIO_PLAYER are not playback players, so this is always false for them.
        return isPlaybackPlayer() && isPauseAllowed();
    }

    /**
     * Check whether the current player type is a playback player.
     * @return
     * True if the player type is playback; false otherwise.
     */
    public boolean isPlaybackPlayer() {
        switch (getPlayerType()) {
            case LIVE_REPLAY_PLAYER:
            case REPLAY_PLAYER:
            case VOD_PLAYER:
            case RECORDING_PLAYER:
            case TRAILER_PLAYER:
            case TUTORIAL_PLAYER:
                return true;
            default:
                return false;
        }
    }

    /**
     * Check whether the live playback is time shifted.
     *
     * @return
     * True if the live player data is time shifted, false otherwise.
     */
    public boolean isTimeShifted() {
        if (playerData.getClass() == LivePlaybackDetailState.class) {
            return ((LivePlaybackDetailState) playerData).isStarted();
        }
        return false;
    }

    /**
     * Mark the live player data as time shifted or not.
     *
     * @param timeShiftPending
     *            The new time shift state of the live player data.
     */
    public void setTimeShiftPending(boolean timeShiftPending) {
        if (playerData.getClass() == LivePlaybackDetailState.class) {
            ((LivePlaybackDetailState) playerData).setStarted(timeShiftPending);
        }
    }

    /**
     * Get the current player type.
     * @return
     * The type of the currently playing player.
     */
    public synchronized PlayerType getPlayerType() {
        return playerType != null ? playerType : PlayerType.UNKNOWN_PLAYER;
    }

    /**
     * Check whether the current player is a live or radio player.
     *
     * @return
     * True for live or radio player, false otherwise.
     */
    public boolean isLiveOrRadioPlayer() {
        // Excludes LIVE_REPLAY_PLAYER, unlike isLivePlayerType.
        return getPlayerType() == PlayerType.LIVE_PLAYER ||
                getPlayerType() == PlayerType.RADIO_PLAYER;
    }

    /**
     * Check whether current type is a on demand playback.
     * @return
     * True for on demand playback; false otherwise.
     */
    public boolean isOnDemandPlayer() {
        PlayerType type = getPlayerType();
        // TUTORIAL_PLAYER does not count as on demand here.
        return type == PlayerType.VOD_PLAYER ||
                type == PlayerType.RECORDING_PLAYER ||
                type == PlayerType.TRAILER_PLAYER ||
                type == PlayerType.REPLAY_PLAYER;
    }

    /**
     * Check whether current type is a live playback type.
     * @return
     * True for livetv playback; false otherwise.
     */
    public boolean isLivePlayerType() {
        PlayerType type = getPlayerType();
        return type == PlayerType.LIVE_PLAYER ||
                type == PlayerType.RADIO_PLAYER ||
                type == PlayerType.LIVE_REPLAY_PLAYER;
    }

    /**
     * Check whether current type is a replay playback type.
     * @return
     * True for replay playback; false otherwise.
     */
    public boolean isReplayOrLiveReplayPlayer() {
        PlayerType type = getPlayerType();
        return type == PlayerType.REPLAY_PLAYER ||
                type == PlayerType.LIVE_REPLAY_PLAYER;
    }

    /**
     * Check whether a trailer is playing for the given vod item.
     *
     * @param vodItem
     *            The vod item with which the playback state should match.
     * @return
     * True if trailer is playing for the vodItem, false otherwise.
     */
    private boolean isTrailerPlaying(VodItem vodItem) {
        PlaybackState state = getPlaybackDetails().getState();

        // If the player is not active or not a trailer player return immediately.
        if ((state != null && !getPlaybackDetails().getState().active)
                || getPlayerType() != PlayerType.TRAILER_PLAYER) {
            return false;
        }

        // If the vod item id doesn't match, return immediately.
        BaseContentItem currentVod = getTrailerItem();
        return currentVod != null && currentVod.getId() != null
                && currentVod.getId().equals(vodItem.getId());
    }

    /**
     * Check whether a tutorial is playing based on the given tutorial url.
     *
     * @param tutorialUrl
     *            The url which should match the playing tutorial url.
     * @return
     * True if tutorial is playing for the specified url, false otherwise.
     */
    private boolean isTutorialPlaying(String tutorialUrl) {
        PlaybackState state = getPlaybackDetails().getState();

        // If the player is not active or not a tutorial player return immediately.
        if ((state != null && !getPlaybackDetails().getState().active)
                || getPlayerType() != PlayerType.TUTORIAL_PLAYER) {
            return false;
        }

        // If the tutorial url doesn't match, return immediately.
        TutorialPlayerData data = getTutorialPlayerData();
        return data != null && !TextUtils.isEmpty(data.getTutorialUrl())
                && data.getTutorialUrl().equals(tutorialUrl);
    }

    /**
     * Check whether a live replay of the given broadcast is playing.
     *
     * @param broadcastId
     *            The id which should match the live broadcast id.
     * @return
     * True if the live replay is playing, false otherwise.
     */
    private boolean isLiveReplayPlaying(String broadcastId) {
        // A null state does not count as inactive; the type and id checks then decide. The same
        // applies in isVodPlaying and isReplayPlaying.
        PlaybackState state = getPlaybackDetails().getState();

        // If the player is not active or not a live replay player return immediately.
        if ((state != null && !getPlaybackDetails().getState().active)
                || getPlayerType() != PlayerType.LIVE_REPLAY_PLAYER) {
            return false;
        }

        BaseContentItem broadcast = getLiveBroadcast();
        return broadcast != null && !TextUtils.isEmpty(broadcast.getId())
                && broadcast.getId().equals(broadcastId);
    }

    /**
     * Check whether a recording is playing.
     *
     * @param recordingId
     *            The id which should match the recording item id.
     * @return
     * True if the recording is playing, false otherwise.
     */
    public boolean isRecordingPlaying(String recordingId) {
        PlaybackState state = getPlaybackDetails().getState();

        // Unlike the other checks, the player type is not tested here; the recording state alone
        // decides.
        if (state != null && !getPlaybackDetails().getState().active) {
            return false;
        }

        final BaseContentItem recording = getCurrentRecording();
        return recording != null && !TextUtils.isEmpty(recording.getId())
                && recording.getId().equals(recordingId);
    }

    /**
     * Check whether a vod playback is active with the given VOD item.
     *
     * @param vodItem
     *            The vod item with which the playback state should match.
     * @return
     * True if given vod is playing, false otherwise.
     */
    public boolean isVodPlaying(VodItem vodItem) {
        PlaybackState state = getPlaybackDetails().getState();

        // If the player is not active or not a vod player return immediately.
        if ((state != null && !getPlaybackDetails().getState().active)
                || getPlayerType() != PlayerType.VOD_PLAYER) {
            return false;
        }

        // If the vod item id doesn't match, return immediately.
        BaseContentItem currentVod = getCurrentVodItem();
        return currentVod != null && currentVod.getId() != null
                && currentVod.getId().equals(vodItem.getId());
    }

    /**
     * Check whether a broadcast is playing for the given broadcast.
     *
     * @param broadcast
     *            The broadcast with which the playback state should match.
     * @return
     * True if given broadcast is playing, false otherwise.
     */
    public boolean isBroadcastPlaying(Broadcast broadcast) {
        if (broadcast == null) {
            return false;
        }

        // Live and radio match by channel while the broadcast is on air. Replay types match by
        // broadcast id when the broadcast is catch-up. Recordings match by id.
        switch (getPlayerType()) {
            case LIVE_PLAYER:
            case RADIO_PLAYER:
                return broadcast.isOnAir() && isChannelPlaying2(broadcast.getChannelId());
            case REPLAY_PLAYER:
            case LIVE_REPLAY_PLAYER:
                return broadcast.isCatchupTv() && isReplayPlaying(broadcast.getId());
            case RECORDING_PLAYER:
                return isRecordingPlaying(broadcast.getId());
            default:
                return false;
        }
    }

    /**
     * Check whether a replay playback is active.
     *
     * @param assetId
     *            The asset id which should match the active replay.
     */
    public boolean isReplayPlaying(String assetId) {
        PlaybackState state = getPlaybackDetails().getState();
        if (state != null && !getPlaybackDetails().getState().active) {
            return false;
        }

        BaseContentItem replay = null;
        // Other player types leave replay null, so they never match.
        switch (getPlayerType()) {
            case REPLAY_PLAYER:
                replay = getReplayBroadcast();
                break;

            case LIVE_REPLAY_PLAYER:
                replay = getLiveBroadcast();
                break;
        }

        return replay != null && !TextUtils.isEmpty(replay.getId())
                && replay.getId().equals(assetId);
    }

    /**
     * Get the playback id of the current playback details.
     */
    public String getCurrentPlaybackId() {
        return getPlaybackDetails().getPlaybackUrl();
    }

    /**
     * Get the currently active channel id.
     *
     * @return
     * Channel id of the currently active live, replay or recording broadcast, an empty string otherwise.
     */
    public String getCurrentChannelId() {
        Class<?> currentPlayerClass = playerData.getClass();
        if (currentPlayerClass == LivePlaybackDetailState.class) {
            return ((LivePlaybackDetailState) playerData).getChannelId();
        } else if (currentPlayerClass == ReplayPlaybackDetailState.class) {
            return ((ReplayPlaybackDetailState) playerData).getChannelId();
        } else if (currentPlayerClass == RecordingPlaybackDetailState.class) {
            return ((RecordingPlaybackDetailState) playerData).getChannelId();
        }
        // Returns an empty string, not null, for other states. isChannelPlaying2 compares against
        // this value.
        return "";
    }

    /**
     * Get the id for the currently playing content item.
     *
     * @return
     * Content item id of the currently active live, replay or recording broadcast.
     */
    public String getCurrentContentItemId() {
        Class<?> currentPlayerClass = playerData.getClass();
        if (currentPlayerClass == LivePlaybackDetailState.class ||
                currentPlayerClass == ReplayPlaybackDetailState.class ||
                currentPlayerClass == RecordingPlaybackDetailState.class) {
            return playerData.getContentItem() != null ? playerData.getContentItem().getId() : null;
        }
        return null;
    }

    /**
     * Get the currently active content item.
     *
     * @return
     * The content item of the current player data.
     */
    public ContentItem getCurrentContentItem() {
        return playerData.getContentItem();
    }

    /**
     * Get the id of the currently playing content.
     *
     * @return
     * The content id of the active live, replay or recording player data, null otherwise.
     */
    public String getCurrentContentId() {
        Class<?> currentPlayerClass = playerData.getClass();
        if (currentPlayerClass == LivePlaybackDetailState.class) {
            return ((LivePlaybackDetailState)playerData).getContentIdOrEmpty();
        } else if (currentPlayerClass == ReplayPlaybackDetailState.class) {
            return ((ReplayPlaybackDetailState)playerData).getContentId();
        } else if (currentPlayerClass == RecordingPlaybackDetailState.class) {
            return ((RecordingPlaybackDetailState)playerData).getRecordingId();
        }
        return null;
    }

    /**
     * Get the vod id of the currently playing vod item.
     *
     * @return
     * The latest vod item id of the VOD_PLAYER, null otherwise.
     */
    public String getVodIdentifier() {
        Class<?> currentPlayerClass = playerData.getClass();
        if (currentPlayerClass == VodPlaybackDetailState.class) {
            return ((VodPlaybackDetailState)playerData).getVodId();
        }
        return null;
    }

    /**
     * Get the start of the currently playing content.
     *
     * @return
     * The start of the current live, replay or recording player data, 0 otherwise.
     */
    public Long getCurrentPosition() {
        Class<?> currentPlayerClass = playerData.getClass();
        if (currentPlayerClass == LivePlaybackDetailState.class) {
            return ((LivePlaybackDetailState)playerData).getBroadcastStart();
        } else if (currentPlayerClass == ReplayPlaybackDetailState.class) {
            return ((ReplayPlaybackDetailState)playerData).getStartTime();
        } else if (currentPlayerClass == RecordingPlaybackDetailState.class) {
            return ((RecordingPlaybackDetailState)playerData).getStartTime();
        }
        return 0L;
    }

    /**
     * Get the current playback position of the player
     *
     * @return
     * The playback position of the live player data if available, 0 otherwise.
     */
    public long getPlaybackPosition() {
        if (playerData.getClass() == LivePlaybackDetailState.class) {
            return ((LivePlaybackDetailState)playerData).getPosition();
        }
        return 0;
    }

    /**
     * Get the end time of the currently playing content.
     *
     * @return
     * The end time of the active content item if available, 0 otherwise.
     */
    public Long getPlaybackEndTime() {
        Class<?> currentPlayerClass = playerData.getClass();
        if (currentPlayerClass == LivePlaybackDetailState.class) {
            return ((LivePlaybackDetailState) playerData).getBroadcastEnd();
        } else if (currentPlayerClass == ReplayPlaybackDetailState.class) {
            return ((ReplayPlaybackDetailState) playerData).getEndTime();
        } else if (currentPlayerClass == RecordingPlaybackDetailState.class) {
            return ((RecordingPlaybackDetailState) playerData).getEndTime();
        }
        return 0L;
    }

    /**
     * Check whether the player controls are enabled.
     *
     * @return
     * True if the player can be controlled. False otherwise.
     */
    public boolean isControlsEnabled() {
        return controls.isFeatureEnabled();
    }

    /**
     * Launch the given application.
     */
    public long launchApplication(String action) {
        return super.startApplication2(action, PlaybackEventAction.APP_LAUNCH, null, Bundle.EMPTY);
    }

    /**
     * Launch the given application with the extra data of the {@link Intent}.
     */
    public long launchApplicationWithIntent(String action, Intent intent) {
        return super.startApplication2(action, PlaybackEventAction.APP_LAUNCH, intent, Bundle.EMPTY);
    }

    /**
     * Check whether a recording or recording replay is currently playing.
     *
     * @return
     * True for any recording type, false otherwise.
     */
    public boolean isRecordingActive() {
        return isOfTypes(PlaybackType.Recording, PlaybackType.LiveRecording);
    }

    /**
     * Check whether a replay playback is active.
     *
     * @return
     * True for any replay type (Replay or LiveReplay), false otherwise.
     */
    public boolean isReplayPlaybackType() {
        return isOfTypes(PlaybackType.Replay, PlaybackType.LiveReplay);
    }

    /**
     * Check whether a live replay playback is active.
     *
     * @return
     * True for LiveReplay, false otherwise.
     */
    public boolean isLiveReplayPlaybackType() {
        return isOfTypes(PlaybackType.LiveReplay);
    }

    /**
     * Check whether a live tv playback is active.
     *
     * @return
     * True for any live tv type, false otherwise.
     */
    public boolean isLiveTvPlaybackType() {
        return isOfTypes(PlaybackType.LiveTvDvbC, PlaybackType.LiveTvDvbT,
                PlaybackType.LiveTvIpTv, PlaybackType.LiveTvOtt, PlaybackType.Radio);
    }

    @Override
    public void seek(long amount) {
        // A paused player is started before the jump is handled.
        if (isInStates((PlaybackState.Paused))) {
            resume();
        }

        // Only live and live replay player types get the time shift handling below. Every other
        // type seeks directly in the base class.
        if (getPlayerType() != PlayerType.LIVE_PLAYER &&
                getPlayerType() != PlayerType.LIVE_REPLAY_PLAYER) {
            super.seek(amount);
            return;
        }

        Broadcast broadcast = getLiveBroadcast();
        // Without a live broadcast in playerData the jump falls back to a plain seek.
        if (broadcast == null) {
            Log.d(TAG, "No live player data, jumping [" + amount + "]ms");
            super.seek(amount);
            return;
        }

        PlaybackDetails playbackDetails = getPlaybackDetails();
        long currentTime = System.currentTimeMillis();
        long broadcastStart = broadcast.getStart();
        // Time elapsed since the visible start, minus the retry interval. Example: 1800000 ms
        // since the start with a 30000 ms interval gives 1770000. All live and live replay jumps
        // below are measured against this value.
        long broadcastDuration = currentTime - (broadcastStart + playbackSettings.getRetryInterval(TimeUnit.MILLISECONDS));
        boolean isPausedAction = isInStates(PlaybackState.Paused);
        PlaybackEventAction action = amount < 0
                ? PlaybackEventAction.REWIND
                : PlaybackEventAction.FORWARD;

        if (isLiveTvPlaybackType()) {
            if (isTimeShifted()) {
                long totalDuration = broadcastDuration + playbackDetails.getOffset();
                long start = totalDuration + broadcast.getLeadIn();
                long end = broadcastDuration + broadcast.getLeadIn();
                long newAmount = start + amount;
                // The live replay start never goes below MIN_JUMP_MS, so any target under 500
                // becomes 500.
                long delta = Math.max(MIN_JUMP_MS, newAmount);
                // Since start minus end equals the playback offset, this goes live once offset
                // plus amount is at least 0. Example: offset -120000 with amount 150000 goes live;
                // amount 60000 lands 60000 ms before end and switches to live replay instead.
                if (newAmount >= end) {
                    Log.d(TAG, "The new position is greater or equal to the current position, jump to live.");
                    startChannel3(action, getCurrentChannelId(), ChannelChangeMode.Forced);
                // Check if the program has finished and switch to playback instead of TimeMachine.
                } else if (isPausedAction && System.currentTimeMillis() >= broadcast.getEndTime()) {
                    // Only a paused player whose program has already ended switches to replay. A
                    // program still running goes to live replay below.
                    Log.d(TAG, "The program is over. Switch to replay playback, broadcast with id[" + broadcast.getId() + "] " +
                            " jump[" + delta + "]ms");
                    onPlaybackEvent2(PlaybackEvent.SwitchToPauseReplay, getPlaybackDetails(), null);
                    startReplayAt(action, broadcast, delta, false, true);
                } else {
                    Log.d(TAG, "Switching to LiveReplay. Normalised position live[" + end + "]ms pauseLivePosition[" + start + "]ms jump[" + delta + "]ms");
                    onPlaybackEvent2(PlaybackEvent.SwitchToPauseReplay, getPlaybackDetails(), null);
                    startLiveReplayAt(action, broadcast, delta, true, true);
                }
            } else if (amount < 0) {
                long end = broadcast.getLeadIn() + broadcastDuration;
                // Rewinding from live without time shift starts live replay at this position,
                // floored at 0. Example: lead-in 0, broadcastDuration 1770000 and amount
                // -30000 give 1740000. An amount of -2000000 gives 0.
                long delta = Math.max(0, end + amount);
                Log.d(TAG, "Switching to LiveReplay. Normalised position live[" + broadcastDuration + "]ms jump[" + delta + "]ms");
                onPlaybackEvent2(PlaybackEvent.SwitchToPauseReplay, getPlaybackDetails(), null);
                startLiveReplayAt(action, broadcast, delta, true, true);
            } else {
                // A forward jump on live without time shift neither seeks nor tunes.
                Log.w(TAG, "Ignoring attempt to jump into the future: time machine not initialised.");
            }
        } else if (isLiveReplayPlaybackType()) {
            PlayerSettings player = Components.get(AppConfig.class).getPlayerSettings();
            long defaultMinLiveOffset = playbackSettings.getRetryInterval(TimeUnit.MILLISECONDS);
            // A configured minimum live offset wins. Without player settings or one, the retry interval
            // is used.
            long minLiveOffset = player != null && player.getMinAllowableLivePositionOffset() != null ? player.getMinAllowableLivePositionOffset() : defaultMinLiveOffset;
            // Position relative to the lead-in, minLiveOffset ahead. Example: position 1700000,
            // lead-in 0 and minLiveOffset 10000 give 1710000. An amount of 60000 then reaches
            // 1770000, which equals broadcastDuration in the example above, and playback returns
            // to live.
            long position = playbackDetails.getPosition() - broadcast.getLeadIn() + minLiveOffset;
            if (position + amount >= broadcastDuration) {
                Log.d(TAG, "Switching to LiveTV when jumping [" + amount + "]ms from position[" + position + "]ms with duration[" + broadcastDuration + "]ms");
                startChannel3(action, getCurrentChannelId(), ChannelChangeMode.Forced);

                // Let the player show the live notification.
                ContentNavigator navigator = Components.get(BaseNavigationFragment.class);
                // The live notification is only flagged when no overlay covers the player and a
                // player fragment exists. The jump itself is not passed to the base class after
                // this return.
                if (!navigator.isContentOverlayVisible() && navigator.getPlayerFragment() != null) {
                    navigator.getPlayerFragment().getJumpIndicatorView().setShouldDisplayLiveNotification(true);
                }
                return;
            }
            super.seek(amount);
        } else {
            super.seek(amount);
        }
    }

    /**
     * Get the audio tracks which have a language.
     *
     * @param audioLanguages
     *            Minimum number of tracks with a language.
     * @return
     * The audio tracks, or an empty list if there are fewer.
     */
    public ArrayList<TvTrackInfo> getAudioTracks(int audioLanguages) {
        return filterTracks(getPlaybackDetails().getAudioTracks(), audioLanguages);
    }

    public ArrayList<TvTrackInfo> getSubtitleTracks(int subtitleLanguages) {
        return filterTracks(getPlaybackDetails().getSubtitleTracks(), subtitleLanguages);
    }

    /**
     * Create a list of the tracks which have a language.
     *
     * @param tracks
     *            The tracks which are filtered.
     * @param minTrackCount
     *            Minimum count of tracks with a language.
     * @return
     * An array list with the tracks which have a language, or an empty list if there are fewer than the minimum.
     */
    private ArrayList<TvTrackInfo> filterTracks(TvTrackInfo[] tracks, int minTrackCount) {
        ArrayList<TvTrackInfo> result = new ArrayList<>();
        // With fewer tracks than required, the minimum cannot be reached, so this returns early.
        if (tracks.length < minTrackCount) {
            return result;
        }

        for (TvTrackInfo track : tracks) {
            if(track != null && track.getLanguage() != null) {
                result.add(track);
            }
        }

        // Example: with a minimum of 2, tracks [en, no language, de] keep [en, de], while [en, no
        // language] gives an empty list. A minimum of 0 or less keeps every track that has a
        // language.
        if(result.size() < minTrackCount) {
            result.clear();
        }
        return result;
    }

    /**
     * Check whether an application channel is currently playing.
     *
     * @return
     * True if the currently playing channel is an application, false otherwise.
     */
    public boolean isAppChannelPlaying() {
        TvChannel channel = playerData.getClass() == LivePlaybackDetailState.class
                ? ((LivePlaybackDetailState)playerData).getChannelData() : null;
        return channel != null && channel.getChannelType() == ChannelType.APP;
    }

    /**
     * Check whether an application channel with the given id is currently playing.
     *
     * @param channelId
     *            The channel id, which is checked if playing.
     * @return
     * True if the channel is playing, false otherwise.
     */
    public boolean isAppChannelWithId(String channelId) {
        TvChannel channel = playerData.getClass() == LivePlaybackDetailState.class
                ? ((LivePlaybackDetailState)playerData).getChannelData() : null;
        return channel != null && !TextUtils.isEmpty(channel.getId()) &&
                channel.getId().equals(channelId) &&
                channel.getChannelType() == ChannelType.APP;
    }

    /**
     * Get the next broadcast for the given channel at the specified time.
     *
     * @param channelId
     *            The channel id at which the next broadcast should be fetched.
     * @param atTime
     *            Time in ms since 1970 after which the broadcast should be fetched.
     * @return
     * An observable of the broadcast.
     */
    public Observable<Broadcast> getBroadcastAt(String channelId, long atTime) {
        // Pending lookups are dropped, but the returned Observable is not tracked; whoever
        // subscribes owns that subscription.
        cancelPlayerDataUpdate();
        return tvHandler.getNextBroadcast(channelId, atTime).toObservable();
    }

    @Override
    public void onBroadcastChanged(Broadcast oldBroadcast, Broadcast newBroadcast) {
        // Same dispatch rules as onPlaybackPrepared: only BroadcastAwareListener callbacks get the
        // change, and a failure in one does not stop the others.
        int callbackCount = callbacks.size();
        for (int i = 0; i < callbackCount; ++i) {
            try {
                if (callbacks.valueAt(i).get() instanceof BroadcastAwareListener) {
                    BroadcastAwareListener listener = (BroadcastAwareListener) callbacks.valueAt(i).get();
                    if (listener != null) {
                        listener.onBroadcastChanged(oldBroadcast, newBroadcast);
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "Failed to dispatch data update to callback with id ["
                        + callbacks.keyAt(i) + "]", ex);
            }
        }
    }

    /**
     * @return True once onStart has run (the navigator is known).
     */
    public boolean isInitialized() {
        return navigator != null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // navigator and messageHandler exist only after onStart. Tuning through the navigator, the
        // pause timer and onStop all depend on this having run.
        navigator = Components.get(BaseNavigationFragment.class);
        // The handler uses the main looper, so the delayed last-channel tune runs on the main
        // thread.
        messageHandler = new WeakHandler(Looper.getMainLooper(), msg -> handleTuneLastChannelMessage(msg));

    }


    @Override
    public void onStop() {
        // Cancel pending actions.
        tuningDisposable.dispose();

        // Cancels the tune timer without resuming, before the base class stops.
        cancelTuneTimer(false);
        super.onStop();
    }

    @Override
    public void onCommandExecuted(@Nullable Command command, @Nullable PlaybackDetails details) {
        super.onCommandExecuted(command, details);

        try {
            Log.d(TAG, "PlaybackCommand[" + command + "] was successful");
            if (command != null) {
                // Commits the transaction that has the same id as the command. A null command has
                // nothing to commit. Errors here are only logged, after the base class has already
                // handled the command.
                PlaybackTransaction.commitTransaction(command.getId(), details);
            }

        } catch (Exception e) {
            Log.e(TAG, "Failed to commit command [" + command + "] was successful");
        }
    }

    @Override
    public void onCommandFailed(@Nullable Command command, @Nullable PlaybackDetails details, @Nullable FailureReason reason, @Nullable Throwable throwable) {
        super.onCommandFailed(command, details, reason, throwable);

        try {
            Log.d(TAG, "PlaybackCommand[" + command + "] failed with reason[" + reason + "]");
            // Without a command there is no transaction to roll back.
            if (command == null) {
                return;
            }

            if (command instanceof ActionCommand && ((ActionCommand) command).isSilent()) {
                // Avoid rolling back playback properties if a fallback is handling the same command.
                Log.d(TAG, "NOT rolling back PlaybackTransaction while fallback exists for " + command );
            } else {
                // Rollback the playback properties and model.
                PlaybackTransaction.rollbackTransaction(command.getId(), details, reason);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to rollback command [" + command + "]", e);
        }
    }

    private boolean handleTuneLastChannelMessage(Message msg) {
        // Returns true only for MSG_TUNE_LAST_CHANNEL, so other messages stay unhandled. The tune
        // is forced with STOP and does not hide the overlay.
        if (MSG_TUNE_LAST_CHANNEL == msg.what) {
            Log.d(TAG, "Tuning to last channel");
            tuneToLastChannelWithForce(PlaybackEventAction.STOP, true, false);
            return true;
        }
        return false;
    }

    /**
     * Pause the current playback and tune to the last channel
     * after a delay of {@link PlaybackSettings#getSeekInterval(TimeUnit)} ms.
     */
    public void startPauseTimer() {
        if (messageHandler.hasMessages(MSG_TUNE_LAST_CHANNEL) || !isTimeShiftEnabled()) {
            return; // Timer already started or time shift is not enabled.
        }

        long timeout = playbackSettings.getSeekInterval(TimeUnit.MILLISECONDS);
        // With a zero or negative interval this method does not pause playback.
        if (timeout > 0) {
            pausePlayback();
            messageHandler.sendEmptyMessageDelayed(MSG_TUNE_LAST_CHANNEL, timeout);
        } else {
            messageHandler.sendEmptyMessage(MSG_TUNE_LAST_CHANNEL);
        }
    }

    /**
     * Cancel a channel timer, which tunes to the last played channel.
     *
     * @param fullScreen
     *            Whether to resume the playback paused by the timer.
     */
    public void cancelTuneTimer(boolean fullScreen) {
        // Nothing to cancel when no tune message is pending. In that case pauseReason stays as it
        // is.
        if (!messageHandler.hasMessages(MSG_TUNE_LAST_CHANNEL)) {
            return;
        }

        messageHandler.removeMessages(MSG_TUNE_LAST_CHANNEL);
        // Only a full screen cancel resumes. onStop passes false, so stopping never resumes
        // playback and leaves pauseReason unchanged.
        if (fullScreen) {
            resumeAfterAppPause();
        }
    }

    /**
     * Resume playback if it was paused by the app.
     */
    private void resumeAfterAppPause() {
        if (pauseReason == PauseReason.PausedByApp) {
            resume();
        }
        // Reset in every case, so a later cancel cannot resume a second time.
        pauseReason = PauseReason.None;
    }

    /**
     * Toggle between pause and resume/switch to replay.
     */
    public void togglePlayback() {
        if (isInStates(PlaybackState.Started)) {
            pausePlayback2();
        } else {
            resumeOrSwitchToReplay();
        }
    }

    private void updateBroadcastProperties(Broadcast broadcast) {
        // Only a live state takes the broadcast. For any other state nothing is set and no refresh
        // is requested.
        if (playerData.getClass() == LivePlaybackDetailState.class) {
            ((LivePlaybackDetailState)playerData).setBroadcast(broadcast);

            // The broadcast is set first and then replaced by the refreshed one. The refresh is
            // tracked in pendingDisposables, so cancelPlayerDataUpdate drops it.
            tvHandler.updateBroadcast(broadcast)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Broadcast>() {
                        @Override
                        public void onNext(Broadcast broadcast) {
                            ((LivePlaybackDetailState)playerData).setBroadcast(broadcast);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            pendingDisposables.add(disposable);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "update isCatchupTv property failed " + e);
                        }
                    });
        }
    }

    public void resumeOrSwitchToReplay() {
        // Only a time shifted live TV playback can turn into replay or live replay. Every other
        // case just resumes.
        if (isLiveTvPlaybackType() && isTimeShifted()) {
            Broadcast update = getLiveBroadcast();
            if (update == null) {
                Log.w(TAG, "Cannot switch to replay playback without LiveTv player data");
                return;
            }

            // Dummy and new broadcasts are resumed directly.
            if (update instanceof DummyBroadcast || update.isNew()) {
                resume();
                return;
            }

            // Switch to replay only if the paused position is beyond the time shift buffer.
            if (System.currentTimeMillis() - getPlaybackPosition() >= getPlaybackDetails().getTimeShiftBuffer()) {
                // Reached only when the pause has lasted at least the time shift buffer. Example:
                // with a 3600000 ms buffer, a position 3700000 ms in the past switches playback,
                // while one 1000000 ms in the past resumes in place.
                long broadcastLength = update.getStart() - update.getLeadIn();
                // Example: a visible start 120000 ms after the lead-in start and a position of
                // 300000 give 180000. Any result under 500 becomes 500, the same floor as
                // MIN_JUMP_MS in seek.
                long normalizedPosition = Math.max(getPlaybackPosition() - broadcastLength, 500);

                // A program past its end time continues as replay with RESUME. A running program
                // goes to live replay with PAUSE.
                if (System.currentTimeMillis() > update.getEndTime()) {
                    Log.d(TAG, "The program is over. Switch to replay playback, broadcast with id[" + update.getId() + "].");
                    onPlaybackEvent2(PlaybackEvent.SwitchToPauseReplay, getPlaybackDetails(), null);
                    startReplayAt(PlaybackEventAction.RESUME, update, normalizedPosition, false, true);
                } else {
                    Log.d(TAG, "Switching to LiveReplay. Normalised position[" + normalizedPosition + "]ms");
                    onPlaybackEvent2(PlaybackEvent.SwitchToPauseReplay, getPlaybackDetails(), null);
                    startLiveReplayAt(PlaybackEventAction.PAUSE, update, normalizedPosition, true, true);
                }
                // Clears the saved pause position after the switch. 0 passes the non-negative
                // check in updatePlaybackPosition.
                updatePlaybackPosition(0);
            } else {
                resume();
            }
        } else {
            resume();
        }
    }

    /**
     * Pause playback for the tune timer and remember whether it was paused by the user or by the app.
     */
    public void pausePlayback() {
        // Used by the tune timer. A player that is already paused is marked as paused by the user,
        // so cancelling the timer leaves it paused. Otherwise it is marked PausedByApp, and
        // resumeAfterAppPause will restart it.
        if (isInStates(PlaybackState.Paused)) {
            pauseReason = PauseReason.PausedByUser;
        } else {
            pauseReason = PauseReason.PausedByApp;
            pause();
        }
    }

    /**
     * Pause playback if it is started and pausing is allowed.
     */
    public void pausePlayback2() {
        // Only a started playback is paused. Any other state returns without logging.
        if (!isInStates(PlaybackState.Started)) {
            return;
        }

        if (isPauseAllowed()) {
            // Switch to time shift player.
            if (isLiveTvPlaybackType() && !isTimeShifted()) {
                // Save current broadcast position.
                updatePlaybackPosition(System.currentTimeMillis() -
                        playbackSettings.getRetryInterval(TimeUnit.MILLISECONDS));

                // Reached only for live TV not yet time shifted. The position saved above is now
                // minus the retry interval, the same offset seek subtracts when computing
                // broadcastDuration.
                setTimeShiftPending(true);
                // Drops lookups started before the pause, so their results are no longer delivered
                // to this controller.
                cancelPlayerDataUpdate();

                onPlaybackEvent2(PlaybackEvent.SwitchToPauseLive, getPlaybackDetails(), null);
            }

            pause();
        } else {
            Log.w(TAG, "Pause not allowed");
        }
    }

    /**
     * Updates the playback position in the player state for a later TimeMachine jump.
     * @param position
     *            The new position to set for the player.
     */
    public void updatePlaybackPosition(long position) {
        Class<?> playerClass = playerData.getClass();
        // Negative positions are ignored, and only a live state stores a position.
        if (position >= 0 && playerClass == LivePlaybackDetailState.class) {
            ((LivePlaybackDetailState)playerData).setPosition(position);
        }
    }

    /**
     * Who paused the playback before the tune timer started.
     */
    private enum PauseReason {
        PausedByUser,
        PausedByApp,
        None
    }

    /**
     * Represents the type of the currently playing player.
     */
    public enum PlayerType {
        // Live player.
        LIVE_PLAYER,
        // Playing catchup tv.
        LIVE_REPLAY_PLAYER,
        // Replay player.
        REPLAY_PLAYER,
        // VOD player.
        VOD_PLAYER,
        // Recording player.
        RECORDING_PLAYER,
        // Trailer player.
        TRAILER_PLAYER,
        // Tutorial player.
        TUTORIAL_PLAYER,
        // Radio player.
        RADIO_PLAYER,
        // The player is not active.
        UNKNOWN_PLAYER
    }
}
