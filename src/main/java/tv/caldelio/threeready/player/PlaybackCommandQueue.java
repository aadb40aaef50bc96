/*
 * Serialises incoming playback commands onto a private HandlerThread and hands them to a consumer
 * through blocking take, poll and peek. offer posts each command to the handler, whose
 * MessageHandler calls process. process drops commands whose id is below the last accepted one and
 * resolves decoratable commands against the last exclusive action command. It then lets the new
 * command cancel, or be cancelled by, queued commands and the provider's fallback command before
 * appending it. One ReentrantLock guards both deques, and its notEmpty condition wakes consumers.
 * onStart must run before offer, which returns false while no handler exists; onStop ends the
 * thread and clears the queues.
 */
package tv.caldelio.threeready.player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.ActionResult;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.results.FailureCommandResult;

/**
 * Queue for {@link ActionCommand} and {@link EventCommand} items.
 * It applies the cancelling rules between the queued commands and resolves the implicit commands
 * against the last explicit command, resulting the fully concrete and prepared command.
 * Event commands are served before the other queued commands.
 */
public class PlaybackCommandQueue implements PlaybackLifecycleListener, BlockingBuffer<Command>, OfferableQueue<Command> {
    static final String TAG = LogTag.tagFor(PlaybackCommandQueue.class);

    /**
     * Every read or write of commandQueue and immediateQueue in this class happens while this lock
     * is held.
     */
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled after each add to either deque; poll and take wait on it while both deques are
     * empty.
     */
    private final Condition notEmpty = lock.newCondition();

    private final Deque<Command> commandQueue = new LinkedList<>();
    /**
     * poll, take and peek check this deque before commandQueue, and drainAll returns its items
     * first, so events overtake queued actions.
     */
    private final Deque<EventCommand> immediateQueue = new LinkedList<>();

    /**
     * Held weakly, so the queue never keeps the result listener, command provider or state
     * provider alive.
     */
    private final WeakReference<ResultCallback> resultListenerRef;
    private final WeakReference<CommandProvider> executorRef;
    private final WeakReference<PlaybackStateProvider> controlProviderRef;
    /**
     * Created in onStart on the :queuing thread. It is null before that, which makes both offer
     * overloads return false.
     */
    private Handler handler;

    /**
     * Id of the most recently accepted command, written only in process. It starts at
     * Long.MIN_VALUE, so the first command can never count as late.
     */
    private volatile long lastCommandId = Long.MIN_VALUE;
    /**
     * Latest exclusive-domain ActionCommand accepted by process, used as the base for decoratable
     * commands. removeItem swaps it for the provider's next command when it is cancelled.
     */
    private volatile Command lastExplicit;

    public PlaybackCommandQueue(WeakReference<ResultCallback> resultListener, WeakReference<CommandProvider> executor,
                                WeakReference<PlaybackStateProvider> controlProviderStateProvider) {
        resultListenerRef = resultListener;
        executorRef = executor;
        controlProviderRef = controlProviderStateProvider;
    }

    private void clearQueues() {
        lock.lock();
        try {
            immediateQueue.clear();
            commandQueue.clear();
        } finally {
            lock.unlock();
        }
    }

    private boolean discardIfLate(long lastCommandId, Command command) {
        // Only a strictly smaller id counts as late. Example: with lastCommandId 10, command 9
        // fails with Delayed and command 10 continues.
        if (lastCommandId > command.getId()) {
            // This is a late revision of a previous command
            Log.w(TAG, command.toString() + " was late so it is discarded.");
            notifyFailure(command, FailureReason.Delayed);
            return true;
        }
        return false;
    }

    private void notifyFailure(Command command, FailureReason reason) {
        FailureCommandResult failureResult = new FailureCommandResult(command.getId(), reason, null);
        resultListenerRef.get().onResult(failureResult);
    }

    /**
     * Resolve the command and fill in the necessary information.
     */
    private Command resolveImplicit(DecoratableCommand queuedItem, Command last)  {
        // Each exception thrown here is caught in process and reported as a Generic failure.
        if (last == null) {
            throw new IllegalStateException("Implicit ["+ queuedItem.getTrigger() + "] called without a previous explicit command");
        }

        // The playback type, and through it the domain and player control, come from the last
        // explicit command, not from the queued item.
        PlaybackType type = last.getType();
        PlaybackStateProvider communicator = controlProviderRef.get();

        if (communicator == null) {
            throw new IllegalStateException("Missing ControlProvider");
        }

        PlayerBase control = communicator.getDomainControl(type.getDomain());

        if (control == null) {
            throw new IllegalStateException("Missing PlaybackControl for domain " + type.getDomain());
        }

        return queuedItem.decorate(type, control);
    }

    // Queue methods ------------------------------------

    @Override
    public Collection<Command> pollCommands(long cmdId) throws InterruptedException {
        Log.d(TAG, "remove() called with: cmdId = [" + cmdId + "]");
        lock.lockInterruptibly();
        try {
            if (commandQueue.isEmpty()) {
                return Collections.emptyList();
            }

            // Takes only the leading run of commands with cmdId and stops at the first other id.
            // Example: ids [4, 4, 5, 4] with cmdId 4 return the first two.
            List<Command> commandList = new ArrayList<>();
            Command command = commandQueue.peek();

            while (command != null && command.getId() == cmdId) {
                commandList.add(command);
                // Besides being returned, each taken command is reported to the result listener as
                // Cancelled.
                removeItem(command);
                commandQueue.remove(command);
                command = commandQueue.peek();
            }
            return commandList;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onStart() {
        // A new thread and handler are made on every start, and process then runs one message at a
        // time on that looper.
        HandlerThread thread = new HandlerThread(":queuing");
        thread.start();
        handler = new Handler(thread.getLooper(), new MessageHandler());

        Log.d(TAG, "CREATED");
    }

    @Override
    public void onStop() {
        if (handler != null) {
            Looper looper = handler.getLooper();
            // quit discards pending messages, so offered but unprocessed commands are dropped with
            // no failure result. The interrupt wakes the thread if it is waiting for the lock.
            looper.quit();
            looper.getThread().interrupt();
            clearQueues();
        }
        Log.d(TAG, "DESTROYED");
    }

    @Override
    public void removeItem(Command item) {
        Log.d(TAG, "cancel command: " + item.toString());
        notifyFailure(item, FailureReason.Cancelled);

        if (lastExplicit == item) {
            CommandProvider provider = executorRef.get();
            if (provider != null) {
                lastExplicit = provider.takeNextCommand();
                Log.d(TAG, "Using as last command the last executed: " + lastExplicit);
            }
        }
    }

    /**
     * Checks only commandQueue, not the immediate queue. Returns false when no classes are given
     * and when interrupted while waiting for the lock.
     */
    public boolean isQueued(Class<? extends Command>... items) {
        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            Log.e(TAG, "Could not check if command is queued.", e);
            return false;
        }
        try {
            Iterator<Command> iterator = commandQueue.iterator();
            while (iterator.hasNext()) {
                Command command = iterator.next();
                for (Class<? extends Command> clazz : items) {
                    if (clazz.isInstance(command)){
                        return true;
                    }
                }
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean offer(Command element) {
        if (handler != null) {
            // start() runs on the caller's thread before hand-off, so it is called even for
            // commands that process later rejects.
            element.start();
            Message msg = handler.obtainMessage();
            msg.obj = element;
            Log.d(TAG,"Offering command: " + element);
            return handler.sendMessage(msg);
        } else {
            return false;
        }
    }

    @Override
    public boolean offer(Command element, long timeout, TimeUnit unit)
            throws InterruptedException, TimeoutException, ExecutionException {
        if (handler != null) {
            // Blocks the caller for up to the timeout while process runs on the handler thread;
            // start() is not called on this path. Exceptions from process surface as
            // ExecutionException, and a slow handler surfaces as TimeoutException.
            CommandFuture future = new CommandFuture(element);
            if (handler.post(future)) {
                return future.get(timeout, unit);
            }
        }
        return false;
    }

    @Override
    public Collection<Command> drainAll() throws InterruptedException {
        Log.d(TAG,"purge() called");
        lock.lockInterruptibly();
        try {
            // Each deque keeps its FIFO order in the result, and drained commands get no failure
            // notification.
            final int size = immediateQueue.size() + commandQueue.size();
            if (size > 0) {
                List<Command> commandList = new ArrayList<>(size);
                Command cmd;
                while ((cmd = immediateQueue.poll()) != null) {
                    commandList.add(cmd);
                }
                while ((cmd = commandQueue.poll()) != null) {
                    commandList.add(cmd);
                }
                return commandList;
            }
            return Collections.emptyList();
        } finally {
                lock.unlock();
        }
    }

    // Immediate queue methods --------------------------

    /**
     * Fills the immediate queue with non blocking style.
     *
     * @param cmd the command
     * @return the command has been queued to the immediate queue or not.
     */
    boolean offerImmediate(EventCommand cmd) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // offer on a LinkedList always returns true, and the signal wakes one waiting
            // consumer.
            boolean offered = immediateQueue.offer(cmd);
            notEmpty.signal();
            return offered;
        } finally {
            lock.unlock();
        }
    }

    boolean offerImmediateTimed(EventCommand item, long timeout, TimeUnit unit)
            throws InterruptedException, TimeoutException, ExecutionException {
        // Like offerImmediate, but it throws InterruptedException if interrupted while waiting for
        // the lock.
        lock.lockInterruptibly();
        try {
            boolean offered = immediateQueue.offer(item);
            notEmpty.signal();
            return offered;
        } finally {
            lock.unlock();
        }
    }

    // Queue methods ------------------------------------

    @Override
    public Command peek() throws InterruptedException {
        Log.d(TAG, "peek() called");
        this.lock.lockInterruptibly();
        try {
            EventCommand item = immediateQueue.peek();
            // Removes nothing, and returns null when both deques are empty.
            return item != null ? item : commandQueue.peek();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public Command poll(long timeout, TimeUnit unit) throws InterruptedException {
        Log.d(TAG, "poll() called with: timeout = [" + timeout + "], unit = [" + unit + "]");
        this.lock.lockInterruptibly();
        try {
            EventCommand x;
            Command cmd;
            // awaitNanos returns the time still left, so each wakeup loops with a smaller budget
            // until it reaches zero and null is returned. Example: timeout 0 with both deques
            // empty returns null at once.
            long nanos = unit.toNanos(timeout);
            for (;;) {
                if ((x = immediateQueue.poll()) != null) {
                    return x;
                } else if((cmd = commandQueue.poll()) != null) {
                    return cmd;
                } else if (nanos <= 0) {
                    return cmd;
                }

                nanos = notEmpty.awaitNanos(nanos);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public Command take() throws InterruptedException {
        Log.d(TAG, "take() called");
        this.lock.lockInterruptibly();
        try {
            Command x;
            for (;;) {
                if ((x = immediateQueue.poll()) != null) {
                    return x;
                } else if((x = commandQueue.poll()) != null) {
                    return x;
                }

                // Waits without limit; the loop re-checks both deques after every wakeup.
                notEmpty.await();
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Processes a command.
     * First check late objects and silently ignore them.
     *
     * An implicit command is resolved against the last explicit command before queuing.
     *
     * The relation of the new command to each queued command and to the currently
     * executed command decides which of them gets cancelled.
     *
     * Early return: when a command is self cancelled, no further items are cancelled.
     * At this point the match is determined already.
     *
     * @param queuedItem the new command
     * @return boolean the command is queued or not.
     * @throws InterruptedException
     */
    boolean process(Command queuedItem) throws InterruptedException {
        // Avoid late revisions
        if (discardIfLate(lastCommandId, queuedItem)) {
           return false;
        }

        if (queuedItem instanceof DecoratableCommand) {
            // Previous explicit for chaining the implicit to it
            Command last = lastExplicit;
            try {
                queuedItem = resolveImplicit((DecoratableCommand) queuedItem, last);
            } catch (Exception initFailure) {
                Log.e(TAG, "Failed to prepare ImplicitCommand", initFailure);
                // Reported under the original item's id, because the resolved command was never
                // built.
                notifyFailure(queuedItem, FailureReason.Generic);
                return false;
            }
        }

        lock.lockInterruptibly();
        try {
            // Walks from newest to oldest, so recent commands are related first. A CancelSelf or
            // CancelBoth result stops the walk and leaves older commands untouched.
            Iterator<Command> iterator = commandQueue.descendingIterator();
            while (iterator.hasNext()) {
                Command current = iterator.next();
                ActionResult decision = queuedItem.resolveConflict(current, false);

                switch (decision) {
                    case Cumulate:
                        // Cumulate lets the new command absorb the older one, which is then
                        // removed just as with CancelOther.
                        queuedItem.onSuperseded(current);
                        // Fall through
                    case CancelOther:
                        Log.d(TAG, current + " is cancelled by " + queuedItem);
                        iterator.remove();
                        removeItem(current);
                        break;
                    case CancelBoth:
                        Log.d(TAG, current + " cancels and is cancelled by " + queuedItem);
                        // The queued command is removed, and then the new one falls into
                        // CancelSelf, so both are reported Cancelled.
                        iterator.remove();
                        removeItem(current);
                        // Fall through
                    case CancelSelf:
                        Log.d(TAG, queuedItem + " self cancelled after relating to " + current);
                        notifyFailure(queuedItem, FailureReason.Cancelled);
                        return false; // early return
                    case None:
                        break; // DO NOTHING
                    default:
                        Log.w(TAG, "Unknown PlaybackRelation [" + decision + "]");
                        break;
                }
            }

            // Second pass against the provider's fallback command, with the flag set to true. Here
            // the other command is stopped through its own cancel() rather than removed, and any
            // other result leaves it alone.
            CommandProvider provider = executorRef.get();
            if (provider != null) {
                Command current = provider.getFallbackCommand();
                if (current != null) {
                    switch (queuedItem.resolveConflict(current, true)) {
                        case CancelBoth:
                            current.cancel();
                            // Fall through
                        case CancelSelf:
                            Log.d(TAG, queuedItem + " self cancelled after relating to current command");
                            notifyFailure(queuedItem, FailureReason.Cancelled);
                            return false; // early return
                        case CancelOther:
                            current.cancel();
                            break;
                    }
                }
            }

            // The offer always succeeds on a LinkedList, so the command is appended, its id
            // becomes the lateness threshold, and one consumer is woken.
            boolean offered = commandQueue.offer(queuedItem);
            if (offered) {
                lastCommandId = queuedItem.getId(); // drop order based on this
                // Keep this command as a base for other implicit commands
                if (queuedItem.getDomain().exclusive && queuedItem instanceof ActionCommand) {
                    lastExplicit = queuedItem;
                }
                notEmpty.signal();
            }
            return offered;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs on the :queuing thread. Any exception from process is logged and swallowed, and the
     * message is always reported as handled.
     */
    private class MessageHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                process((Command) msg.obj);
            } catch (Exception e) {
                Log.e(TAG, "Failed to offer " + msg.obj, e);
            }
            return true;
        }
    }

    /**
     * CommandFuture wraps this as a Callable, so the boolean from process, or its exception,
     * reaches the caller waiting in the timed offer.
     */
    private class CommandTask implements Runnable, Callable<Boolean> {
        private final Command command;

        CommandTask(Command command) {
            this.command = command;
        }

        @Override
        public Boolean call() throws Exception {
            return process(command);
        }

        @Override
        public void run() {
            try {
                process(command);
            } catch (Exception e) {
                Log.e(TAG, "Failed to offer " + command, e);
            }
        }
    }

    private class CommandFuture extends FutureTask<Boolean> {

        CommandFuture(Command command) {
            super(new CommandTask(command));
        }
    }
}
