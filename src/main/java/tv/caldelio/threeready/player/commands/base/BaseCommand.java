package tv.caldelio.threeready.player.commands.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.caldelio.threeready.player.contract.ActionResult;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.TransitionState;
import tv.caldelio.threeready.player.exceptions.PlaybackException;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.Result;

/**
 * Base command class implementing common command functionality.
 *
 */
public abstract class BaseCommand implements Command {

    /**
     * Ids below zero mark a command as synthetic; see isSynthetic().
     */
    protected final long id;

    @NonNull
    protected final PlaybackAction trigger;

    @NonNull
    protected final PlaybackState state;

    /**
     * The timing fields are volatile so that a read from another thread sees the latest write.
     * lastMark is read only inside this class.
     */
    private volatile long startTime;

    private volatile long activeTime; // Time from start to prepare

    private volatile long idleTime;   // Time from the last mark to execution

    private volatile long totalTime;  // Time from start to the last refresh or failure

    private volatile long sinceMark;  // Time from the last marked action

    private volatile boolean cancelled;

    private long lastMark;

    /**
     * @param id Command ID related to the action
     * @param trigger The {@link PlaybackAction} instance related to this command
     * @param state The {@link PlaybackState} related to this command
     */
    public BaseCommand(long id, @NonNull PlaybackAction trigger, @NonNull PlaybackState state) {
        this.id = id;
        this.trigger = trigger;
        this.state = state;
    }

    /**
     * Records the time spent since start and marks the current time.
     */
    @Override
    public void prepare() throws PlaybackException {
        // Expects start() to have run first; otherwise startTime is 0 and activeTime becomes the
        // raw clock value. Setting lastMark here makes the next execute() measure idle time from
        // preparation.
        long now = System.currentTimeMillis();
        activeTime = now - startTime;
        lastMark = now;
    }

    /**
     * Records the start time.
     */
    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        // This reads the clock twice, so activeTime is reset to 0 or a few milliseconds.
        activeTime = System.currentTimeMillis() - startTime;
    }

    /**
     * Records the time since the last mark and marks the current time.
     */
    @Override
    public void execute() throws Exception {
        long now = System.currentTimeMillis();
        // For example, a mark at 1000 ms and execution at 1250 ms give an idleTime of 250.
        idleTime = now - lastMark;
        lastMark = now;
    }

    /**
     * Marks the command as cancelled.
     */
    @Override
    public void cancel() {
        cancelled = true;
    }

    /**
     * Updates the total time and the time since the last mark.
     */
    @Override
    public void refresh() {
        updateTimes();
    }

    @Override
    public boolean shouldDiscard(EventResult result) {
        // By default no event result is discarded.
        return false;
    }

    /**
     * Marks the current time.
     */
    @Override
    public void markTime() {
        lastMark = System.currentTimeMillis();
    }

    /**
     * Runs after the command has been given another one as a replacement.
     */
    @Override
    public void onSuperseded(Command subsequent) {

    }

    /**
     * Shared by refresh() and fail(), so totalTime always ends at whichever of them ran last.
     */
    private void updateTimes() {
        long now = System.currentTimeMillis();
        sinceMark = now - lastMark;
        totalTime = now - startTime;
    }

    /**
     * @param result Result to be taken by this command
     * @return True if this command should take ownership of the result
     */
    @Override
    public boolean accept(Result result) {
        // The result, not the command, decides whether the result belongs here.
        return result.matches(this);
    }

    @NonNull
    @Override
    public PlaybackAction getTrigger() {
        return trigger;
    }

    /**
     * @return The playback state related to this command
     */
    @Override
    @NonNull
    public PlaybackState getState() {
        return state;
    }

    /**
     * @return The time between the start and the last refresh or failure.
     */
    @Override
    public long getTotalTime() {
        return totalTime;
    }

    // Time elapsed since the last action marked on the command
    @Override
    public long getSinceMark() {
        return sinceMark;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public ActionResult resolveConflict(Command conflicting, boolean preExecution) {
        // Commands conflict only when both domains are exclusive or the two domains are equal; the
        // trigger actions then pick the resolution. getDomain() must not return null here.
        boolean bothExclusive = getDomain().exclusive && conflicting.getDomain().exclusive;
        if (bothExclusive || getDomain().equals(conflicting.getDomain())) {
            return trigger.resolve(conflicting.getTrigger());
        } else {
            return ActionResult.None;
        }
    }

    @Override
    public TransitionState checkValidity(PlaybackStateHolder holder) {
        return isValidFor(holder) ? TransitionState.Valid : TransitionState.Invalid;
    }

    @Override
    public void fail(FailureReason reason, @Nullable Long during) {
        // At this level failing only stops the clocks; reason and during are ignored.
        updateTimes();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isSynthetic() {
        return id < 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses id, trigger and state only; timing and the cancelled flag play no part.
        if (!(obj instanceof BaseCommand)) {
            return false;
        } else {
            final BaseCommand otherCommand = (BaseCommand) obj;

            return id == otherCommand.id
                    && trigger.equals(otherCommand.trigger)
                    && state.equals(otherCommand.state);
        }
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + trigger.hashCode();
        result = 31 * result + state.hashCode();
        return result;
    }

    /**
     * @return The time between the last mark and the execution.
     */
    @Override
    public long getIdleTime() {
        return idleTime;
    }

    @Override
    public long getActiveTime() {
        return activeTime;
    }
}
