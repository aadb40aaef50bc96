package tv.caldelio.threeready.player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.OperationCanceledException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.InactivateCommand;
import tv.caldelio.threeready.player.commands.ReleaseCommand;
import tv.caldelio.threeready.player.commands.ResumeCommand;
import tv.caldelio.threeready.player.commands.StopCommand;
import tv.caldelio.threeready.player.commands.StopDiscardableCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.contract.TransitionState;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.plugin.PlaybackPlugin;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.FailureCommandResult;
import tv.caldelio.threeready.player.results.FailureResult;
import tv.caldelio.threeready.player.results.Result;

/**
 * Consumes {@link Command}s from the command queue and executes them one at a time,
 * in the order they are enqueued.
 * <p>
 * After a {@link Command} is executed, the {@link PlaybackCommandExecutor} waits for a
 * {@link Result} from the result queue that matches the {@link Command}. When a matching
 * {@link Result} arrives, the {@link Command} is completed and the next one can be executed.
 *
 */
class PlaybackCommandExecutor implements
        PlaybackLifecycleListener, CommandProvider {

    static final String TAG = LogTag.tagFor(PlaybackCommandExecutor.class);

    private final CommandQueueWorker queueWorker = new CommandQueueWorker();

    @NonNull
    private final PlaybackPlugin plugin;

    /**
     * These three fields are written on the dispatch thread and may be read from other threads
     * through accept and the CommandProvider methods. They are volatile so each write is visible
     * there without locking.
     */
    private volatile Command runningCommand;
    private volatile ActionCommand activeExclusiveCommand;
    private volatile ActionCommand pendingExclusiveCommand;

    private final WeakReference<PlaybackStateProvider> controlProviderRef;
    private final WeakReference<ResultCallback> resultSinkRef;

    private Handler handler;
    private CommandWaitHandler commandHandler;

    /**
     * The queue of {@link Command}s waiting to be executed.
     */
    private BlockingBuffer<Command> commandQueue;

    /**
     * The queue where {@link Result}s are placed before they are matched against
     * the executing {@link Command}.
     */
    private BlockingBuffer<Result> resultQueue;

    PlaybackCommandExecutor(
            BlockingBuffer<Command> commandQueue, BlockingBuffer<Result> resultQueue,
            WeakReference<PlaybackStateProvider> controlProviderRef,
            WeakReference<ResultCallback> resultSink, @NonNull PlaybackPlugin plugin) {

        this.commandQueue = commandQueue;
        this.resultQueue = resultQueue;
        this.controlProviderRef = controlProviderRef;
        this.plugin = plugin;
        this.resultSinkRef = resultSink;
    }

    /**
     * Remove the command from queue if the result is not a failure
     * and the command is an {@link ActionCommand}.
     *
     * @param command The command to remove from queue.
     * @param result The result of the command.
     */
    private void removeQueuedCommand(Command command, Result result) {
        try {
            // Only a successful ActionCommand passes its id to pollCommands, and a failure leaves
            // the queue untouched. Queue errors are ignored, including those after onStop has
            // nulled the queue.
            if (!(result instanceof FailureResult) && command instanceof ActionCommand) {
                commandQueue.pollCommands(command.getId());
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Called when the {@link Command} was finished execution or rejected.
     *
     * @param cmd    the {@link Command}
     * @param result the result of the {@link Command} execution.
     */
    private void completeCommand(Command cmd, Result result) {
        // Does nothing when the result is null, as after an interruption. Such a command is
        // neither reported nor tracked as exclusive.
        if (cmd != null && result != null) {
            // applyTo below receives the id of the command at the head of the queue, or null when
            // the queue is empty.
            result.setCommand(cmd);

            // apply any modifications to the resulting command
            result.applyTo(cmd, getNextCommandId());

            ResultCallback callback = resultSinkRef.get();
            if (callback != null) {
                boolean isEvent = cmd instanceof EventCommand;

                if (isEvent) {
                    // An EventCommand reports its own result instead of the one it received. The
                    // exclusive tracking below then reads isSuccess from this replacement.
                    result = ((EventCommand)cmd).createResult();
                }

                // attach the playback details to the result
                try {
                    // If the provider has been collected this throws. The catch only skips the
                    // details, and the result is still reported.
                    PlaybackStateProvider controlProvider = controlProviderRef.get();
                    PlaybackDetailsBuilder builder;
                    if (cmd.getDomain().exclusive) {
                        builder = controlProvider.getExclusiveDetailsBuilder();
                    } else {
                        builder = controlProvider.getDomainControl(cmd.getDomain()).getDetails();
                    }

                    if (!builder.getState().active) {
                        // the domain is not active, populate the builder from the current command
                        cmd.populateDetails(builder);
                    }

                    result.setDetails(builder.build());
                } catch (Exception ex) {
                    Log.e(TAG, "Failed to complete CommandResult", ex);
                }

                // The reported command no longer runs: a listener that asks for a running
                // ActionCommand (PlayerFragment before it shows a failed start's error) must not
                // find this one. An injected transition leaves its outer command running.
                if (runningCommand == cmd) {
                    runningCommand = null;
                }
                // Synthetic transition commands are reported only when they are events.
                if (isEvent || !cmd.isSynthetic()) {
                    callback.onResult(result);
                }
            }

            // Exclusive tracking runs even when no callback is registered. A success becomes the
            // active exclusive command and clears the pending one. A failure becomes pending while
            // the last success stays active. Synthetic commands are never recorded.
            if (cmd.getDomain().exclusive &&
                    !cmd.isSynthetic() && cmd instanceof ActionCommand) {
                if (result.isSuccess()) {
                    activeExclusiveCommand = (ActionCommand) cmd;
                    pendingExclusiveCommand = null;
                } else {
                    pendingExclusiveCommand = (ActionCommand) cmd;
                }
            }

            removeQueuedCommand(cmd, result);
        }
    }

    private CommandWaitHandler createCommandHandler() {
        HandlerThread ht = new HandlerThread(":executeC");
        ht.start();

        return new CommandWaitHandler(ht.getLooper());
    }

    /**
     * Create a synthesised (by us) command that:
     * - if inactive, cancels any operations on the domain described by type
     * - if stopped, disconnects any resources and stops any operations on the domain described
     * by type
     * - if released, generates a complex release command to release all  resources on
     * the domain described by type
     * - if started, resumes the domain described by type.
     *
     * @param type   the {@link PlaybackType}
     * @param target the desired {@link PlaybackState}
     * @return a {@link Command} which will perform the requested transition
     */
    @NonNull
    private Command synthesiseCommand(PlaybackType type, PlaybackState target, boolean wasActive) {
        // This exception reaches executeCommand's generic catch, which fails the command that
        // needed the transition with FailureReason.Generic.
        PlaybackStateProvider controlProvider = controlProviderRef.get();
        if (controlProvider == null) {
            throw new IllegalStateException("Cannot create synthetic command: missing ControlProvider");
        }

        PlayerBase control = controlProvider.getDomainControl(type.getDomain());

        DecoratableCommand cmd;
        switch (target) {
            case Released:
                cmd = new ReleaseCommand(Command.ID_GENERATOR.decrement());
                break;
            case Stopped:
                // wasActive is true when the state before the transition matched the command's
                // domain. Only then is a full StopCommand used.
                if (wasActive) {
                    cmd = new StopCommand(Command.ID_GENERATOR.decrement());
                } else {
                    cmd = new StopDiscardableCommand(Command.ID_GENERATOR.decrement());
                }
                break;
            case Inactive:
                cmd = new InactivateCommand(Command.ID_GENERATOR.decrement());
                break;
            case Started:
                cmd = new ResumeCommand(Command.ID_GENERATOR.decrement());
                break;
            // This is also caught in executeCommand, where it fails the outer command as Invalid.
            default:
                throw new IllegalArgumentException("Don't know how to synthesise command for type [" + type + "]" +
                        " and target state [" + target + "]");
        }

        // make sure to decorate the synthesised command with the state
        // the same way that any other command is decorated
        cmd.decorate(type, control);
        return cmd;
    }

    /**
     * Execute a {@link Command} on the command handler. The execution includes waiting
     * for the resulted {@link Result} of the command and if needed a chain execution of
     * transition commands.
     *
     * @param cmd The command to execute.
     */
    private void executeCommand(Command cmd) {
        Result result = null;
        try {
            PlaybackStateProvider controlProvider = controlProviderRef.get();

            Log.i(TAG, "dispatchCommand: " + cmd);

            PlaybackStateHolder state = controlProvider.getAggregatedState();
            try {
                if (cmd.isCancelled()) {
                    throw new OperationCanceledException();
                }

                // Captured before any transition, because the transition changes the state this
                // compares against.
                boolean wasActive = state.matchesDomain(cmd.getDomain());
                final TransitionState checkValidityResult = cmd.checkValidity(state);
                final boolean requiresTransition;

                switch (checkValidityResult) {
                    case Valid:
                        requiresTransition = false;
                        break;

                    case TransitionalStopped:
                    case TransitionalInactive:
                    case TransitionalPlaying:
                    case TransitionalRewinding:
                    case TransitionalFastForwarding:
                        requiresTransition = true;
                        break;

                    case Invalid:
                        throw new IllegalArgumentException("Invalid command [" + cmd + "] for state [" + state + "]");

                    default:
                        throw new UnsupportedOperationException("Unknown command validity [" + checkValidityResult + "]");
                }

                // The plugin picks the intermediate state from the current domain, the command's
                // domain and the required target.
                if (requiresTransition) {
                    PlaybackState transitionState = plugin.onResolveState(
                            state.type.getDomain(), cmd.getDomain(), checkValidityResult.targetState);

                    Command transitionCmd = synthesiseCommand(state.type, transitionState, wasActive);

                    // execute the transition command before the current one
                    Log.d(TAG, "Injecting: " + transitionCmd);

                    // The transition runs recursively, completes and reports itself, and never
                    // throws here. If it failed, the re-check below fails this command as Invalid.
                    executeCommand(transitionCmd);

                    // capture the state again after the transition
                    state = controlProvider.getAggregatedState();
                    if (!cmd.isValidFor(state)) {
                        throw new IllegalArgumentException("Invalid command [" + cmd + "] for state [" + state + "]");
                    }
                }

                cmd.prepare();
                cmd.markTime();

                // make sure command is not cancelled after the prepare
                if (cmd.isCancelled()) {
                    // prepare may take time, so cancellation is checked again after it.
                    throw new OperationCanceledException();
                }

                if (cmd.isCancelled()) {
                    throw new OperationCanceledException();
                }

                // Results left over from earlier commands are purged so they cannot be matched
                // against this one.
                Collection<Result> drainedResults = resultQueue.drainAll();
                if (drainedResults.size() > 0) {
                    Log.d(TAG, "Purged [" + drainedResults.size() + "] obsolete results before execution");
                }

                // One timeout budget covers execution and all result waits. For a 5000 ms timeout,
                // execution taking 1200 ms leaves 3800 ms, and a non-matching result after 800 ms
                // leaves 3000 ms for the next poll.
                long remainingTimeMs = controlProvider.getDomainControl(cmd.getDomain()).getActionTimeout(cmd.getTrigger());

                // execute the command and keep the time left of the timeout
                remainingTimeMs = commandHandler.enqueueAndAwait(cmd, remainingTimeMs, TimeUnit.MILLISECONDS);
                Log.d(TAG, "Command consumed: " + cmd);

                // Results the command does not accept are dropped, and waiting continues with the
                // remaining budget.
                do {
                    Log.d(TAG, "Waiting for next result..");
                    long waitTime = System.nanoTime();
                    result = resultQueue.poll(remainingTimeMs, TimeUnit.MILLISECONDS);

                    // Cancellation is checked after every wake-up, so a cancelled command fails
                    // even if a result arrived.
                    if (cmd.isCancelled()) {
                        throw new OperationCanceledException();
                    }

                    if (result == null) {
                        throw new PlaybackTimeoutException();
                    }

                    Log.d(TAG, "Result received, checking..");

                    remainingTimeMs -= TimeUnit.NANOSECONDS
                            .toMillis(System.nanoTime() - waitTime);
                } while (!cmd.accept(result));

                Log.d(TAG, "Result matched!");
            } catch (InterruptedException ex) {
                // No failure result is made here, so completeCommand does nothing for an
                // interrupted command.
                Log.e(TAG, "Interrupted while dispatching " + cmd, ex);
            } catch (OperationCanceledException ex) {
                Log.w(TAG, "Cancelled while dispatching " + cmd.toString());
                result = new FailureCommandResult(cmd.getId(), FailureReason.Cancelled, ex);
            } catch (PlaybackTimeoutException ex) {
                Log.e(TAG, "Timeout while executing " + cmd, ex);

                result = new FailureCommandResult(cmd.getId(), FailureReason.TimedOut, ex);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, "Illegal Argument Exception " + cmd, ex);
                Log.e(TAG, ex.getMessage());

                result = new FailureCommandResult(cmd.getId(), FailureReason.Invalid, ex);
            } catch (Exception ex) {
                // isolate exceptions
                Log.e(TAG, "Failed to dispatch PlaybackCommand " + cmd, ex);

                if (cmd != null) {
                    result = new FailureCommandResult(cmd.getId(), FailureReason.Generic, ex);
                }
            }
        } finally {
            // always finish with completing the current command
            completeCommand(cmd, result);
        }
    }

    private void restartCommandHandler() {
        this.commandHandler.getLooper().quit();
        this.commandHandler.getLooper().getThread().interrupt();

        this.commandHandler = createCommandHandler();
    }

    @Override
    public void onStart() {
        // ":executeC" runs Command.execute, and ":dispatchC" runs the queue worker, which occupies
        // that looper until stopped. All waiting for results happens on ":dispatchC".
        commandHandler = createCommandHandler();

        HandlerThread ht = new HandlerThread(":dispatchC");
        ht.start();
        this.handler = new Handler(ht.getLooper());
        this.handler.post(queueWorker);
        Log.d(TAG, "CREATED");
    }

    @Override
    public void onStop() {
        // The stop flag alone cannot end a worker blocked in take or in a wait. Quitting the
        // looper does not stop the runnable already running, so the interrupt below unblocks it
        // and the loop then sees the flag.
        stopQueueWorker();
        // kill locking queue worker
        Looper dispatchLooper = this.handler.getLooper();
        dispatchLooper.quit();
        dispatchLooper.getThread().interrupt();
        this.handler = null;

        // kill command handler in case is waiting
        Looper commandLooper = this.commandHandler.getLooper();
        // Interrupting ":executeC" reaches a command blocked in execute, and its completion signal
        // is then skipped.
        commandLooper.quit();
        commandLooper.getThread().interrupt();
        this.commandHandler = null;

        // clean deps
        commandQueue = null;
        resultQueue = null;

        Log.d(TAG, "DESTROYED");
    }

    void dispatchNextCommand() {
        // take blocks until a command is available. An interrupt ends this iteration without
        // executing anything.
        try {
            // wait for next command to dispatch
            Command cmd = commandQueue.take();

            Log.d(TAG, "Took from command Q: " + cmd);

            // keep the running command for fallback from the CommandProvider
            runningCommand = cmd;
            // runningCommand stays the outer command during injected transitions and is cleared in
            // finally, even after an interrupt.
            executeCommand(cmd);
        } catch (InterruptedException ex) {
            Log.w(TAG, "Interrupted while waiting for next PlaybackCommand");
        } finally {
            runningCommand = null;
        }
    }

    /**
     * Returns the last exclusive command that succeeded, without removing anything. peekCommand
     * returns the last one that failed.
     */
    @Override
    public ActionCommand takeNextCommand() {
        return activeExclusiveCommand;
    }

    @Override
    public ActionCommand peekCommand() {
        return pendingExclusiveCommand;
    }

    @Override
    public boolean accept(EventResult eventResult) {
        // True only while a command is executing and that command asks for this event to be
        // discarded.
        Command running = runningCommand;
        return running != null && running.shouldDiscard(eventResult);
    }

    @Nullable
    public Long getNextCommandId() {
        Long nextId = null;
        try {
            // After onStop the queue is null. The exception is logged and null is returned.
            Command nextCommand = commandQueue.peek();
            if (nextCommand != null) {
                nextId = nextCommand.getId();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Fail to get next cmd id", ex);
        }

        return nextId;
    }

    @Nullable
    @Override
    public Command getFallbackCommand() {
        return runningCommand;
    }

    public void stopQueueWorker() {
        queueWorker.requestStop();
    }

    /**
     * Runs commands on ":executeC" while the caller on ":dispatchC" blocks until execute returns
     * or the timeout ends. If execute throws, no signal is sent and the caller waits out the full
     * timeout.
     */
    private static final class CommandWaitHandler extends Handler {

        private volatile boolean waiting = false;

        private final Lock lock = new ReentrantLock();
        private final Condition condition = lock.newCondition();

        public CommandWaitHandler(Looper looper) {
            super(looper);
        }

        long enqueueAndAwait(Command cmd, long timeout, TimeUnit unit) throws InterruptedException,
                PlaybackTimeoutException {
            lock.lockInterruptibly();
            try {
                // waiting is set and the message sent while the lock is held. handleMessage must
                // take the same lock to signal, so the signal cannot land before await releases
                // it.
                waiting = true;
                long timeLeft = unit.toNanos(timeout);

                Message msg = obtainMessage();

                // attach the command to wait for
                msg.obj = cmd;
                sendMessage(msg);

                // Loops over spurious wake-ups. awaitNanos returns zero or less once the time is
                // spent.
                while (waiting && timeLeft > 0) {
                    timeLeft = condition.awaitNanos(timeLeft);
                }

                if (waiting) {
                    throw new PlaybackTimeoutException();
                }

                // Converts back to the caller's unit, truncating: 3,800,000,000 ns left with
                // milliseconds returns 3800.
                return unit.convert(timeLeft, TimeUnit.NANOSECONDS);
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            Command cmd = (Command) msg.obj;

            try {
                cmd.execute();

                // An interrupt here skips the signal, leaving the caller to time out.
                lock.lockInterruptibly();
                try {
                    waiting = false;
                    condition.signal();
                } finally {
                    lock.unlock();
                }
            } catch (InterruptedException ignore) {
                // ignore, thread death
            } catch (Exception ex) {
                Log.e(TAG, "Fail to handle message", ex);
            }
        }
    }

    /**
     * Worker which consumes produced {@link Command}s and dispatches them in order for execution.
     */
    private final class CommandQueueWorker implements Runnable {

        /**
         * Written by stopQueueWorker from another thread and read by the worker loop.
         */
        private volatile boolean running = true;

        CommandQueueWorker() {

        }

        public void requestStop() {
            running = false;
        }

        @Override
        public void run() {
            Log.d(TAG, "Started dispatching from queue.");
            while (running) {
                dispatchNextCommand();
            }

            Log.d(TAG, "Stopped dispatching from queue.");
        }

    }

}
