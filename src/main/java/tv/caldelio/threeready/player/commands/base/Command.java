package tv.caldelio.threeready.player.commands.base;

import androidx.annotation.Nullable;

import app.util.counter.DownCounter;
import app.util.counter.UpCounter;
import tv.caldelio.threeready.player.contract.ActionResult;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.contract.TransitionState;
import tv.caldelio.threeready.player.exceptions.PlaybackException;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStatusBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.Result;

/**
 * Contract for player commands: identity, type, domain, trigger and state; a lifecycle of start,
 * prepare and execute, with refresh, markTime, fail and cancel; conflict resolution and validity
 * checks against the playback state holder; and output to the details and status builders. In
 * BaseCommand, start sets the start time, prepare measures the active time from it, and execute
 * measures the idle time since prepare's mark. Calls in that order keep those durations
 * meaningful.
 */
public interface Command {

    UpCounter DEFAULT_TIMER = new UpCounter();
    // Counts down to provide the IDs of event commands.
    DownCounter ID_GENERATOR = new DownCounter();

    long getId();

    boolean isSynthetic();

    PlaybackType getType();

    PlaybackAction getTrigger();

    void prepare() throws PlaybackException;

    void start();

    void execute() throws Exception;

    boolean shouldDiscard(EventResult result);

    /**
     * In the shown implementations this is the playhead position read from the control during
     * prepare.
     */
    long getPosition3();

    long getSinceMark();

    boolean accept(Result result);

    boolean isValidFor(PlaybackStateHolder holder);

    boolean isCancelled();

    void cancel();

    long getStartTime();

    long getTotalTime();

    void refresh();

    PlaybackState getState();

    /**
     * preExecution tells whether the check runs before this command executes; ActionCommand
     * compares keys only in that case.
     */
    ActionResult resolveConflict(Command conflicting, boolean preExecution);

    TransitionState checkValidity(PlaybackStateHolder holder);

    void markTime();

    PlaybackDomain getDomain();

    /**
     * during is the id of the command that was executing when the failure occurred, or null;
     * ActionCommand compares it with its own id.
     */
    void fail(FailureReason reason, @Nullable Long during);
    
    void onSuperseded(Command subsequent);

    void populateDetails(PlaybackDetailsBuilder builder);

    void populateStatus(PlaybackStatusBuilder builder);

    long getIdleTime();

    long getActiveTime();
}
