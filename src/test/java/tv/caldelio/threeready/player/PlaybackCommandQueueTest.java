/*
 * Feeds LaunchPackageCommands straight into a PlaybackCommandQueue whose result callback appends
 * to a list and whose provider references are empty. launch(id, packageName) builds the commands
 * on one ApplicationControl, and the id decides their order. After processing, the test reads the
 * failures the queue reported and drains what the queue still holds.
 */
package tv.caldelio.threeready.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.caldelio.threeready.player.commands.LaunchPackageCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.ApplicationControl;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.results.FailureCommandResult;
import tv.caldelio.threeready.player.results.Result;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

/**
 * The queue's ordering rules: a newer start cancels the start still waiting in the queue, and a
 * command older than the last queued one is dropped as Delayed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackCommandQueueTest {

    private final List<Result> results = new ArrayList<>();
    /**
     * Held in a field so the queue's WeakReference to it stays reachable for the whole test.
     */
    private final ResultCallback callback = results::add;
    private PlaybackCommandQueue queue;
    private PlayerBase control;

    @Before
    public void setUp() {
        // With a null CommandProvider and PlaybackStateProvider, the ordering rules under test
        // still run.
        queue = new PlaybackCommandQueue(new WeakReference<>(callback),
                new WeakReference<CommandProvider>(null), new WeakReference<PlaybackStateProvider>(null));
        control = new ApplicationControl(RuntimeEnvironment.getApplication(), PlaybackDomain.App);
    }

    private Command launch(long id, String packageName) {
        return new LaunchPackageCommand(id, PlaybackEventAction.APP_LAUNCH, PlaybackType.App, control,
                new Bundle(), packageName, null);
    }

    @Test
    public void newerStartCancelsQueuedStartAndLateCommandIsDropped() throws Exception {
        Command first = launch(1, "first");
        Command second = launch(2, "second");

        // Both starts are accepted. The second, with the higher id, cancels the first while the
        // first is still waiting.
        assertTrue(queue.process(first));
        assertTrue(queue.process(second));
        // id 1 is older than the last queued id 2, so process rejects the command and reports it
        // as Delayed.
        assertFalse(queue.process(launch(1, "late")));

        // Exactly two failure reports, in order: the cancelled first start, then the delayed late
        // one.
        assertEquals(2, results.size());
        assertFailure(results.get(0), first, FailureReason.Cancelled);
        // A new object with the same id and package as the dropped command matches its result, so
        // matches does not rely on object identity.
        assertFailure(results.get(1), launch(1, "late"), FailureReason.Delayed);

        // drainAll returns what is still queued: only second, since first was cancelled and the
        // late command never entered.
        Collection<Command> queued = queue.drainAll();
        assertEquals(1, queued.size());
        assertTrue(queued.contains(second));
    }

    /**
     * Checks type, match and reason in that order; the instanceof check comes first so the cast
     * below cannot fail.
     */
    private static void assertFailure(Result result, Command command, FailureReason reason) {
        assertTrue(result instanceof FailureCommandResult);
        assertTrue(result.matches(command));
        assertEquals(reason, ((FailureCommandResult) result).getReason());
    }
}
