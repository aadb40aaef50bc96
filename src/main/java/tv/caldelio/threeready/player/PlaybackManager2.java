/*
 * Coordinates playback requests by turning each one into commands from the command factory,
 * queuing them and reporting progress to listeners held only by weak reference. The constructor
 * wires a shared result dispatcher, plugin dispatcher, result queue and domain controller into a
 * command queue and an executor, and those parts call back into this object as event listener,
 * lifecycle listener and command provider. A typical start method takes a fresh id from a shared
 * counter, builds commands, then goes through executeCommands, which queues them, tells plugins
 * about the first one and announces StartInitiated. Events that the executor deems stale are
 * dropped before they reach the dispatcher or the plugins. onStart and onStop bring up and tear
 * down the parts as a group.
 */
package tv.caldelio.threeready.player;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvTrackInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tv.model.TunerType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.pvr.model.Recording;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.player.commands.NoOptionsChannelCommand;
import tv.caldelio.threeready.player.commands.SelectCommand;
import tv.caldelio.threeready.player.commands.SelectWhilePausedCommand;
import tv.caldelio.threeready.player.commands.StopWithErrorCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.controls.PlayerComponent;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStatus;
import tv.caldelio.threeready.player.model.PlaybackStatusBuilder;
import tv.caldelio.threeready.player.plugin.PlaybackPlugin;
import tv.caldelio.threeready.player.plugin.PlaybackPluginException;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.FailureCommandResult;
import tv.caldelio.threeready.player.results.Result;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

public class PlaybackManager2 implements PlaybackEventListener, PlaybackLifecycleListener,
        PlaybackCommandCallback, CommandProvider {
    /**
     * Used for every log line below and also as the name of the background handler thread.
     */
    static final String TAG = LogTag.tagFor(PlaybackManager2.class);

    // Mime types for dolby audio codecs.
    private static final String AC3_MIME_TYPE = "ac3";
    /**
     * Both codec names are compared, ignoring case, against the last path segment of a track's
     * audio MIME type.
     */
    private static final String EC3_MIME_TYPE = "ec3";

    /**
     * Builds every command queued here; the constructor hands it a weak reference to the playback
     * controller before the queue and executor exist.
     */
    @NonNull
    final CommandFactory commandFactory;

    /**
     * Held weakly, so getContext returns null once the context has been collected.
     */
    final WeakReference<Context> context;

    private final ResultDispatcher eventDispatcher;

    private final PluginDispatcher pluginManager;

    /**
     * Listener registry keyed by ids from callbackId. Entries are weak, so a listener that nobody
     * else holds can vanish; dispatch skips such entries, and only registerCallback prunes them.
     */
    final SparseArray<WeakReference<PlaybackEventListener>> callbacks;
    /**
     * Starts at zero and is incremented before use, so the first id handed out is 1 and ids are
     * never reused.
     */
    private final AtomicInteger callbackId;

    private final HandlerThread handlerThread;
    /**
     * Runs on handlerThread, so the work posted by postStartChannel and postStartRadio runs off
     * the caller's thread and in posting order.
     */
    protected final Handler handler;

    protected final PlaybackManager playbackController;
    private final CommandBlockingQueue<Result> resultQueue;
    private final PlaybackCommandQueue commandQueue;
    /**
     * Owns the current and fallback commands; peekCommand, takeNextCommand, getFallbackCommand and
     * accept all delegate to it.
     */
    protected final PlaybackCommandExecutor commandManager;

    public PlaybackManager2(WeakReference<Context> context,
                            @NonNull PlayerComponent playerFactory,
                            @NonNull CommandFactory commandFactory) {
        this.context = context;
        this.callbackId = new AtomicInteger(0);
        this.callbacks = new SparseArray<>(4);
        this.pluginManager = new PluginDispatcher();
        this.resultQueue = new CommandBlockingQueue<>();
        this.commandFactory = commandFactory;
        // The thread has to be started before getLooper is called, or there is no looper to build
        // the handler on.
        this.handlerThread = new HandlerThread(TAG);
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.eventDispatcher = new ResultDispatcher(new WeakReference<>(this));
        // The local weak references share names with fields but are separate objects; the queue
        // and executor receive only these weak handles to the dispatcher and the controller.
        WeakReference<ResultCallback> eventDispatcher = new WeakReference<>(this.eventDispatcher);
        this.playbackController = new PlaybackManager(context, playerFactory, this);
        WeakReference<PlaybackStateProvider> playbackController = new WeakReference<>(this.playbackController);
        commandFactory.setControlProviderRef(playbackController);
        commandQueue = new PlaybackCommandQueue(eventDispatcher, new WeakReference<>(this), playbackController);
        commandManager = new PlaybackCommandExecutor(commandQueue, resultQueue, playbackController, eventDispatcher, pluginManager);
    }

    /**
     * Update the last started (foreground) command.
     */
    private void updateLastStartedCommand() {
        // Prefers the peeked command; if it is null or a NoOptionsChannelCommand, the command from
        // takeNextCommand is used instead. peekCommand is called up to three times, so all calls
        // should return the same command.
        ActionCommand lastCommand = peekCommand() != null && !(peekCommand() instanceof NoOptionsChannelCommand)
                ? peekCommand() : takeNextCommand();
        if (lastCommand == null){
            Log.d(TAG, "Could not update last started command");
            return;
        }
        // Tells the chosen command it has been released before resumePlayback queues the next one.
        lastCommand.onReleased();
    }

    /**
     * Start a task for LiveTVOtt playback.
     *
     * @param tvChannel
     *         The channel which triggered the task
     */
    protected void startChannel2(TvChannel tvChannel, PlaybackEventAction playbackAction) {
        try {
            Log.d(TAG, "startChannel(tvChannel: " + tvChannel + ")");

            // When the factory returns no tune commands, a NoOptionsChannelCommand is queued with
            // a new id and the LiveTvOtt domain player, so listeners still see a command for the
            // channel.
            Command[] configs = commandFactory.createChannelTuneCommands(tvChannel, playbackAction);
            if (configs.length > 0) {
                executeChannelCommands(tvChannel, configs);
            } else {
                long commandId = nextCommandId();
                PlayerBase player = playbackController.getDomainControl(PlaybackDomain.LiveTvOtt);
                executeCommands(new NoOptionsChannelCommand(commandId,
                        PlaybackType.LiveTvOtt, player, tvChannel.getId()));
            }
        } catch (Exception e) {
            // Every exception, including those from the factory or a null channel, is logged and
            // swallowed here, so neither callbacks nor onFailure hear about it.
            Log.e(TAG, "Failed to execute task.", e);
        }
    }

    private void startRadio2(TvChannel tvChannel, PlaybackEventAction playbackAction) {
        try {
            Log.d(TAG, "startRadio(channelId: " + tvChannel.getId() + ")");

            // Same flow as startChannel2, but it uses the switch commands and the Radio domain
            // player for the fallback NoOptionsChannelCommand.
            Command[] configs = commandFactory.createChannelSwitchCommands(tvChannel, playbackAction);
            if (configs.length > 0) {
                executeChannelCommands(tvChannel, configs);
            } else {
                long commandId = nextCommandId();
                PlayerBase player = playbackController.getDomainControl(PlaybackDomain.Radio);
                executeCommands(new NoOptionsChannelCommand(commandId,
                        PlaybackType.Radio, player, tvChannel.getId()));

            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to execute task.", e);
        }
    }

    /**
     * Execute the give commands for a broadcast.
     *
     * @param broadcast
     *         The broadcast which triggered the task
     * @param configs
     *         The commands which should be executed.
     */
    public void executeBroadcastCommands(Broadcast broadcast, Command... configs) {
        // The broadcast argument is not read; the commands are only forwarded.
        executeCommands(configs);
    }

    /**
     * Execute the give commands for a channel.
     *
     * @param tvChannel
     *         The tvChannel which triggered the task
     * @param configs
     *         The commands which should be executed.
     */
    public void executeChannelCommands(TvChannel tvChannel, Command... configs) {
        // The channel argument is not read; the commands are only forwarded.
        executeCommands(configs);
    }

    /**
     * Execute the command to resume playback.
     */
    public long resumePlayback() {
        // The last started command is released before a new id is drawn, and the queued command
        // comes from createStopCommand.
        updateLastStartedCommand();
        long commandID = nextCommandId();
        executeCommands(commandFactory.createStopCommand(commandID));
        return commandID;
    }


    /**
     * Execute the given commands.
     *
     * @param cmds
     *         The commands which should be executed.
     */
    public void executeCommands(Command... cmds) {
        // Stays -1 when the array is empty, so a plugin failure for an empty call is reported
        // under id -1.
        long commandId = -1;
        try {
            for (Command command : cmds) {
                // Every command is queued before any plugin sees one, so a PlaybackPluginException
                // leaves those commands queued and only adds a failure result.
                this.commandQueue.offer(command);
            }

            if (cmds.length > 0) {
                commandId = cmds[0].getId();
                // Plugins are told only about the first command. For example, with commands 7, 8
                // and 9 both the plugins and a later failure use id 7.
                pluginManager.onOffer(cmds[0]);
                if (cmds[0] instanceof ActionCommand) {
                    // StartInitiated is sent only when the first command is an ActionCommand,
                    // using the details as they are before the new command runs.
                    onPlaybackEvent2(PlaybackEvent.StartInitiated, getPlaybackDetails(), null);
                }
            }
        } catch (PlaybackPluginException ppe) {
            Log.e(TAG, ppe.getMessage());
            // The failure goes through onFailure into the result queue and is not dispatched to
            // callbacks here.
            onFailure(new FailureCommandResult(commandId, ppe.failureReason, ppe));
        }
    }

    /**
     * Execute the command to pause playback.
     */
    public long pause() {
        long commandId = nextCommandId();
        executeCommands(commandFactory.createPauseCommand(commandId));
        return commandId;
    }

    /**
     * Execute the command to stop playback.
     *
     * @return commandId.
     */
    public long stopPlayback() {
        long commandId = nextCommandId();
        executeCommands(commandFactory.createStopCommand(commandId));
        return commandId;
    }

    /**
     * Execute the command to select the given audio track.
     *
     * @return commandId.
     */
    public long selectAudioTrack(String trackId) {
        long commandId = nextCommandId();
        executeCommands(new SelectWhilePausedCommand(commandId, trackId));
        return commandId;
    }

    /**
     * Execute the command to select the given subtitle track.
     *
     * @return commandId.
     */
    public long selectSubtitleTrack(String trackId) {
        long commandId = nextCommandId();
        executeCommands(new SelectCommand(commandId, trackId));
        return commandId;
    }

    /**
     * Execute the command to select no subtitle track.
     *
     * @return commandId.
     */
    public long disableSubtitles() {
        long commandId = nextCommandId();
        executeCommands(new SelectCommand(commandId));
        return commandId;
    }

    @Override
    public synchronized void onPlaybackEvent2(@Nullable PlaybackEvent event, @Nullable PlaybackDetails details, @Nullable Throwable error) {
        // The size is read once, which is safe because registration and removal are synchronized
        // on this object, as this method is. A listener that throws is logged and skipped, so the
        // listeners after it still get the event.
        for (int i = 0, size = callbacks.size(); i < size; i++) {
            try {
                PlaybackEventListener callback = callbacks.valueAt(i).get();
                if (callback != null) {
                    callback.onPlaybackEvent2(event, details, error);
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to dispatch playback event to callback with id[" + callbacks.keyAt(i) + "]", e);
            }
        }
    }

    /**
     * Clones the last started command and executes the copy.
     *
     */
    public Command cloneLastStartedCommand() {
        // Picks its source command exactly as updateLastStartedCommand does.
        ActionCommand lastCommand = peekCommand() != null && !(peekCommand() instanceof NoOptionsChannelCommand)
                ? peekCommand() : takeNextCommand();
        if (lastCommand == null){
            Log.d(TAG, "Could not clone last started command");
            return null;
        }
        // The copy takes a fresh id, so results for the original and the copy stay apart;
        // copyWithId may return null when the command cannot be copied.
        ActionCommand cmd = lastCommand.copyWithId(nextCommandId());
        if (cmd == null) {
            Log.d(TAG, "Could not clone last started command: " + lastCommand);
            return null;
        }
        Log.d(TAG, "Re-tuning last started command: " + cmd);
        executeCommands(cmd);
        return cmd;
    }

    /**
     * The new entry is added before the prune, and it survives because the caller's argument still
     * holds the listener. Pruning example: with keys 1, 2 and 3 where 2 is cleared, index 1 is
     * removed, size drops to 2 and the index steps back so key 3, now at index 1, is checked next.
     */
    public synchronized int registerCallback(PlaybackEventListener listener) {
        int id = this.callbackId.incrementAndGet();
        this.callbacks.put(id, new WeakReference<>(listener));

        for (int i = 0, size = this.callbacks.size(); i < size; i++) {
            if (this.callbacks.valueAt(i) == null || this.callbacks.valueAt(i).get() == null) {
                this.callbacks.removeAt(i);
                --size;
                --i;
            }
        }
        return id;
    }

    public synchronized void unregisterCallback(int id) {
        // Unknown ids are ignored by SparseArray.remove.
        this.callbacks.remove(id);
    }

    public void addPlugin(PlaybackPlugin plugin) {
        // Plugins are held by the plugin dispatcher, which sees offered commands and dispatched
        // events.
        pluginManager.addPlugin(plugin);
    }

    public void removePlugin(PlaybackPlugin plugin) {
        pluginManager.removePlugin(plugin);
    }

    /**
     * Execute the command to resume playback.
     */
    public long resume() {
        long commandId = nextCommandId();
        executeCommands(commandFactory.createResumeCommand(commandId));
        return commandId;
    }

    /**
     * Execute the command to start playback from default.
     */
    public long startDefaultPlayback() {
        long commandId = nextCommandId();
        // A null payload asks the factory for a tune command with no data; startPlaybackWithData
        // passes caller data instead.
        executeCommands(commandFactory.createTuneCommand(commandId, null));
        return commandId;
    }


    /**
     * Notify callbacks that a command has been executed.
     */
    @Override
    public synchronized void onCommandExecuted(@Nullable Command command, @Nullable PlaybackDetails details) {
        // Uses the same snapshot and per-listener error isolation as onPlaybackEvent2.
        for (int i = 0, size = callbacks.size(); i < size; i++) {
            try {
                PlaybackEventListener callback = callbacks.valueAt(i).get();
                if (callback != null) {
                    callback.onCommandExecuted(command, details);
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to dispatch command success to callback with id[" + callbacks.keyAt(i) + "]", e);
            }
        }
    }

    /**
     * Start playback for the given url.
     */
    public long startPlaybackByUrl(String url) {
        long commandId = nextCommandId();
        executeCommands(commandFactory.createPlaybackCommand(commandId, url));
        return commandId;
    }


    public void onPlaybackFailed(PlaybackEvent event, PlaybackDomain domain, Throwable e) {
        Log.d(TAG, "PlaybackManager fail Event: " + event + " reason: " + e);
        // The player is found from the active exclusive status and not from the domain argument.
        // When no exclusive status is active, the domain comes from a fresh status builder.
        PlayerBase player = playbackController.getDomainControl(getActivePlaybackStatus().getDomain());

        if (player != null) {
            PlaybackType playbackType = player.getPlaybackStatus().getType();
            // With a player, a StopWithErrorCommand for its type is pushed to the front of the
            // queue through onCommand.
            onCommand(new StopWithErrorCommand(event, playbackType, PlaybackAction.Stop, player, e));
        } else {
            // Without a player, a PlaybackFailed result for the given domain is sent through
            // onResult, using an empty bundle.
            onResult(new EventResult(PlaybackEvent.PlaybackFailed, domain, e), Bundle.EMPTY);
        }
    }

    /**
     * Execute the command to stop playback in any state.
     */
    public long forceStop() {
        long commandId = nextCommandId();
        executeCommands(commandFactory.createForceStopCommand(commandId));
        return commandId;
    }

    /**
     * Start playback with the given data.
     */
    public long startPlaybackWithData(String data) {
        long commandID = nextCommandId();
        executeCommands(commandFactory.createTuneCommand(commandID, data));
        return commandID;
    }

    public Context getContext() {
        return this.context.get();
    }

    /**
     * @return Exclusive playback status, or a stopped status if there is none.
     */
    public PlaybackStatus getActivePlaybackStatus() {
        // Returns the first active status whose domain is exclusive; statuses with no domain are
        // skipped. If none match, a fresh status whose only field set is Stopped is returned.
        for (PlaybackStatus status : playbackController.getActiveStatuses()) {
            PlaybackDomain domain = status.getDomain();
            if (domain == null || !domain.exclusive) {
                continue;
            }
            return status;
        }

        return new PlaybackStatusBuilder()
                .setState(PlaybackState.Stopped)
                .build();
    }

    /**
     * @return Exclusive playback details, or stopped details if they are not active.
     */
    public PlaybackDetails getPlaybackDetails() {
        PlaybackDetailsBuilder exclusiveDetails = playbackController.getExclusiveDetailsBuilder();

        // Exclusive details are returned only while their state is active; otherwise a fresh
        // builder with only the Stopped state set is used, so isInStates(Stopped) is true.
        if (exclusiveDetails.getState().active) {
            return exclusiveDetails.build();
        }

        return new PlaybackDetailsBuilder()
                .setState(PlaybackState.Stopped)
                .build();
    }

    @Override
    public ActionCommand takeNextCommand() {
        return commandManager.takeNextCommand();
    }

    protected long startApplication2(String packageName, PlaybackEventAction action, Intent intent, Bundle intentOptions) {
        long commandId = nextCommandId();
        // The id is logged before the command exists, so it can be matched with later results.
        Log.d(TAG, "startApplication(cid[" + commandId + "],packageName[" + packageName + "],intent[" + intent + "],intent extras[" + intentOptions + "])");

        executeCommands(commandFactory.createIntentCommand(commandId, action, packageName, intent, intentOptions));
        return commandId;
    }

    @Override
    public ActionCommand peekCommand() {
        return commandManager.peekCommand();
    }

    /**
     * Return whether the current playback domain is one of the given domains.
     */
    public boolean isInDomains(PlaybackDomain... domains) {
        // Compares by identity against details from getPlaybackDetails, which fall back to stopped
        // details when playback is inactive. Empty input returns false.
        PlaybackDomain current = getPlaybackDetails().getDomain();

        for (PlaybackDomain domain : domains) {
            if (current == domain) {
                return true;
            }
        }

        return false;
    }

    /**
     * Return whether the current state is one of the given states.
     */
    public boolean isInStates(PlaybackState... states) {
        // Empty input returns false; while inactive the current state is Stopped, so
        // isInStates(Stopped) is true.
        PlaybackState current = getPlaybackDetails().getState();

        for (PlaybackState state : states) {
            if (current == state) {
                return true;
            }
        }

        return false;
    }

    /**
     * Return whether the current playback type is one of the given types.
     */
    public boolean isOfTypes(PlaybackType... types) {
        PlaybackType current = getPlaybackDetails().getType();

        for (PlaybackType type : types) {
            if (current == type) {
                return true;
            }
        }

        return false;
    }

    /**
     * Return whether the fallback command is an instance of one of the given classes.
     */
    public boolean hasCommandOfClasses(Class<? extends Command>... types) {
        // A null fallback command never matches, and neither does empty input.
        Command command = commandManager.getFallbackCommand();
        for (Class<? extends Command> clazz : types) {
            if (command != null && clazz.isInstance(command)) {
                return true;
            }
        }

        return false;
    }

    @androidx.annotation.AnyThread
    protected void postStartChannel(TvChannel tvChannel, PlaybackEventAction position) {
        // Posts to the handler thread; once onStop has quit that thread, posted starts no longer
        // run.
        handler.post(() -> startChannel2(tvChannel, position));
    }

    @Override
    public void onStart() {
        // Starts the parts in dependency order: the controller first, then the dispatcher,
        // executor, queue and plugins.
        playbackController.onStart();
        eventDispatcher.onStart();
        commandManager.onStart();
        commandQueue.onStart();
        pluginManager.onStart();
    }

    /**
     * Return whether the queue contains a command of the given class.
     */
    public boolean hasCommandOfClass(Class<? extends Command> clazz) {
        // Checks only the queue, not the fallback command; isCommandQueued checks both.
        return commandQueue.isQueued(clazz);
    }

    public long startFallback2(TvChannel tvChannel, PlaybackEventAction action, List<TunerType> versions) {
        long commandId = nextCommandId();
        Log.d(TAG, "startFallback(cid: " + commandId + ")");

        // The returned id goes to the factory, and it is still returned when no commands were
        // built and nothing was queued.
        Command[] configs = commandFactory.createChannelCommands(commandId, action, tvChannel, versions);
        if (configs.length > 0) {
            executeCommands(configs);
        } else {
            Log.w(TAG, "No playback options for fallback");
        }

        return commandId;
    }

    @Override
    public void onStop() {
        // Stops the parts roughly in reverse start order, then drops pending results and quits the
        // handler thread. onStart does not start the thread again, because it is started only
        // once, in the constructor.
        pluginManager.onStop();
        commandQueue.onStop();
        eventDispatcher.onStop();
        commandManager.onStop();
        playbackController.onStop();
        resultQueue.clear();
        handlerThread.quit();
    }

    public boolean isCommandQueued(Class<? extends Command>... type) {
        // No classes given means nothing to match, so the answer is false without asking the
        // queue.
        if (type.length <= 0) {
            return false;
        }

        if (commandQueue.isQueued(type)) {
            return true;
        }

        // If the queue has no match, the executor's fallback command is checked as well.
        return hasCommandOfClasses(type);
    }

    protected void startLiveRecording2(Recording recording, PlaybackEventAction action, boolean showInfo, long commandId) {
        // Unlike most start methods, this one receives its command id from the caller and returns
        // nothing.
        Log.d(TAG, "startLiveRecording(cid: " + commandId + ", broadcastId: " + recording.getId() + ")");
        executeCommands(commandFactory.createRecordingPlaybackCommands(commandId, action, recording, showInfo));
    }

    @Override
    public void onCommand(EventCommand command) {
        // A true result from accept means the event is no longer relevant, so the command it
        // produced is discarded.
        if (accept(command.createResult())) {
            Log.d(TAG, "Discarded command generated by event " + command.createResult());
            return;
        }

        // Event-driven commands such as StopWithErrorCommand go to the front of the queue rather
        // than to the back.
        commandQueue.offerImmediate(command);
    }

    public boolean isDolbyAudio() {
        TvTrackInfo track = getPlaybackDetails().getAudioTrack();
        // Both checks are repeated inside isDolbyAudioTrack, which also requires the MIME type
        // key.
        if (track == null || track.getExtra() == null) {
            return false;
        }

        return isDolbyAudioTrack(track);
    }

    public boolean isDolbyAudioTrack(TvTrackInfo track) {
        boolean isDolbyAudio = false;

        if (track != null && track.getExtra() != null
                && track.getExtra().containsKey("tv.3ss.extra.AUDIO_MIME_TYPE")) {
            String mimeType = track.getExtra().getString("tv.3ss.extra.AUDIO_MIME_TYPE");

            String extension = null;
            if (!TextUtils.isEmpty(mimeType)) {
                // The MIME type is parsed as a URI so only its last segment is compared. For
                // example, "audio/ac3" yields "ac3" and matches, while an empty or missing type
                // leaves the extension null and gives false.
                Uri mimeTypeUri = Uri.parse(mimeType);
                extension = mimeTypeUri.getLastPathSegment();
            }

            isDolbyAudio = AC3_MIME_TYPE.equalsIgnoreCase(extension) || EC3_MIME_TYPE.equalsIgnoreCase(extension);
        }

        return isDolbyAudio;
    }

    /**
     * Seek to the given position.
     */
    public void seek(long seekTime) {
        // Unlike the other control methods, the id is not returned to the caller.
        long commandId = nextCommandId();
        executeCommands(commandFactory.createSeekCommand(commandId, seekTime));
    }

    protected long startLiveReplay2(Broadcast broadcast, PlaybackEventAction action, long currentPosition, boolean showInfo) {
        long commandId = nextCommandId();
        Log.d(TAG, "startLiveReplay(cid: " + commandId + ", eventId: " + broadcast.getId() + ", pauseLiveAction: " + showInfo + ")");

        // Like startReplay2 but with createBroadcastCommands; the log names showInfo as
        // pauseLiveAction.
        executeBroadcastCommands(broadcast, commandFactory.createBroadcastCommands(commandId, action, broadcast, currentPosition, showInfo));
        return commandId;
    }

    @androidx.annotation.AnyThread
    protected void postStartRadio(TvChannel tvChannel, PlaybackEventAction position) {
        handler.post(() -> startRadio2(tvChannel, position));
    }

    @Override
    public void onResult(EventResult result, Bundle params) {
        // A stale event is dropped before it gets details, reaches the dispatcher or reaches the
        // plugins.
        if (accept(result)) {
            Log.d(TAG, "Discarded event " + result);
            return;
        }

        // Expects a controller for the result's domain, because its current details are attached
        // before dispatch.
        result.setDetails(playbackController.getDomainControl(result.domain).getDetails().build());
        eventDispatcher.onResult(result);

        try {
            // A plugin error is only logged, so one plugin's failure does not undo an event
            // already dispatched.
            pluginManager.onEvent(result, params);
        } catch (Exception e) {
            Log.e(TAG, "Error while dispatching event to plugins", e);
        }
    }

    /**
     * Notify callbacks that a command failed.
     */
    @Override
    public synchronized void onCommandFailed(@Nullable Command command, @Nullable PlaybackDetails details, @Nullable FailureReason reason, @Nullable Throwable throwable) {
        // Uses the same snapshot and per-listener error isolation as onPlaybackEvent2.
        for (int i = 0, size = callbacks.size(); i < size; i++) {
            try {
                PlaybackEventListener callback = callbacks.valueAt(i).get();
                if (callback != null) {
                    callback.onCommandFailed(command, details, reason, throwable);
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to dispatch command failure to callback with id[" + callbacks.keyAt(i) + "]", e);
            }
        }
    }

    /**
     * Start playback of the given recording.
     */
    protected void startRecording2(Recording recording, PlaybackEventAction action, boolean showInfo, long commandId) {
        Log.d(TAG, "startRecording(cid: " + commandId + ", broadcastId: " + recording.getId() + ")");
        // Takes the command id from the caller, like startLiveRecording2, but uses
        // createRecordingCommands.
        executeCommands(commandFactory.createRecordingCommands(commandId, action, recording, showInfo));
    }

    /**
     * @return True if the event is not relevant anymore. False otherwise.
     */
    @Override
    public boolean accept(EventResult event) {
        // Returns true for events the executor considers stale; onCommand and onResult both treat
        // true as "discard".
        return commandManager.accept(event);
    }

    protected long startReplay2(Broadcast broadcast, PlaybackEventAction action, long currentPosition, boolean showInfo) {
        long commandId = nextCommandId();
        Log.d(TAG, "startReplay(cid: " + commandId + ", eventId: " + broadcast.getId() + ", pauseLivePosition: " + currentPosition + ", startOver: " + showInfo + ")");

        // Passes the caller's position and showInfo to the factory; the log names showInfo as
        // startOver.
        executeBroadcastCommands(broadcast, commandFactory.createBroadcastTimeshiftCommands(commandId, action, broadcast, currentPosition, showInfo));
        return commandId;
    }

    /**
     * Handle the given result.
     *
     * @param result
     *         The result to be handled.
     */
    @Override
    public void onFailure(Result result) {
        // Failures are only queued here; they are not sent to the listeners from this method.
        resultQueue.offer(result);
    }

    @Override
    public Command getFallbackCommand() {
        return commandManager.getFallbackCommand();
    }

    protected long startTrailer2(VodItem vod, PlaybackEventAction action) {
        long commandId = nextCommandId();
        Log.d(TAG, "startTrailer(cid: " + commandId + ")");

        executeCommands(commandFactory.createVodPlaybackCommands(commandId, action, vod));
        return commandId;
    }

    /**
     * Execute the command to mute playback.
     */
    public long mute() {
        long commandId = nextCommandId();
        executeCommands(commandFactory.createMuteCommand(commandId));
        return commandId;
    }

    protected long nextCommandId() {
        // Command.DEFAULT_TIMER is static, so ids rise across all instances and commands, not per
        // manager.
        return Command.DEFAULT_TIMER.increment();
    }

    protected long startTutorial2(String playbackUrl, PlaybackEventAction action) {
        long commandId = nextCommandId();
        Log.d(TAG, "startTutorial(cid: " + commandId + ", playbackURL: " + playbackUrl + ")");
        // A tutorial URL is turned into commands by createSeekCommands.
        executeCommands(commandFactory.createSeekCommands(commandId, action, playbackUrl));
        return commandId;
    }

    /**
     * Start playback of the given VOD item.
     */
    protected long startVod2(PlaybackEventAction action, VodItem vod, boolean resume) {
        long commandID = nextCommandId();
        Log.d(TAG, "startVod(cid: " + commandID + ", startOver: " + resume + ")");

        // The resume flag is passed through to the factory, and the log names it startOver.
        executeCommands(commandFactory.createVodItemCommands(commandID, action, vod, resume));
        return commandID;
    }
}
