/*
 * Builds a PlaybackManager whose PlayerComponent creates an ApplicationControl for the App domain,
 * a PlaybackCommandQueue tied to that manager, and a PlaybackCommandExecutor. The executor takes
 * failures from a CommandBlockingQueue fed by the manager's onFailure callback. A
 * LaunchPackageCommand for a package that nothing handles is queued. When the executor reports the
 * result, the sink records getFallbackCommand at that moment. The test asserts that the report is
 * a failure and that no command was recorded as running, and the finally block stops the executor
 * and the queue even when an assertion fails.
 */
package tv.caldelio.threeready.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import tv.caldelio.threeready.player.commands.LaunchPackageCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.ApplicationControl;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.controls.PlayerComponent;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.Result;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

/**
 * The executor's running command, which PlayerFragment asks about (isCommandQueued) before it
 * shows a start's error, is no longer the command whose result it reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackCommandExecutorTest {

    // The executor and the queue hold these only weakly, as PlaybackManager2's fields hold them.
    private PlaybackManager controls;
    /**
     * Kept in a field because the executor receives it only through a WeakReference; a local could
     * be collected before the report arrives.
     */
    private ResultCallback sink;

    /** A start that fails (no app to launch): its failure is reported with no command running. */
    @Test
    public void aFailedStartNoLongerRunsWhenItsFailureIsReported() throws Exception {
        // Nothing handles the launch, so the control reports the start's failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Failures from the manager's onFailure land here, and the executor reads them from this
        // queue.
        CommandBlockingQueue<Result> results = new CommandBlockingQueue<>();
        PlaybackCommandCallback controlResults = new PlaybackCommandCallback() {
            @Override
            public void onCommand(EventCommand command) {
            }

            @Override
            public void onResult(EventResult result, Bundle extras) {
            }

            @Override
            public void onFailure(Result result) {
                results.offer(result);
            }
        };
        PlayerComponent players = new PlayerComponent() {
            @Override
            public boolean isFeatureEnabled() {
                return true;
            }

            @Override
            public PlayerBase createPlayer(PlaybackDomain domain, WeakReference<Context> context) {
                // Any other domain gets no player, so App is the only domain this manager can
                // control.
                return domain == PlaybackDomain.App ? new ApplicationControl(context.get(), domain) : null;
            }
        };
        controls = new PlaybackManager(new WeakReference<>(RuntimeEnvironment.getApplication()),
                players, controlResults);
        // The manager is started before the queue and the executor are built on it.
        controls.onStart();
        // Results passed to the queue's callback are discarded and no CommandProvider is given;
        // the manager serves as the state provider.
        PlaybackCommandQueue queue = new PlaybackCommandQueue(new WeakReference<>(result -> { }),
                new WeakReference<>(null), new WeakReference<>(controls));

        AtomicReference<PlaybackCommandExecutor> executor = new AtomicReference<>();
        AtomicReference<Command> runningAtReport = new AtomicReference<>();
        AtomicReference<Result> report = new AtomicReference<>();
        // Counted down once by the sink, so the test thread can wait for the report made from the
        // executor.
        CountDownLatch reported = new CountDownLatch(1);
        sink = result -> {
            // Read inside the report, not afterwards, so it captures what the executor holds as
            // running at that moment. executor.get() is already set, because set() runs before
            // onStart.
            runningAtReport.set(executor.get().getFallbackCommand());
            report.set(result);
            reported.countDown();
        };
        executor.set(new PlaybackCommandExecutor(queue, results, new WeakReference<>(controls),
                new WeakReference<>(sink), new PluginDispatcher()));
        executor.get().onStart();
        try {
            Command launch = new LaunchPackageCommand(1, PlaybackEventAction.APP_LAUNCH, PlaybackType.App,
                    controls.getDomainControl(PlaybackDomain.App), new Bundle(), "no.such.app", null);
            // process accepts the launch because it is the first command in the queue.
            assertTrue(queue.process(launch));
            // Allows up to ten seconds for the failure to travel from the control, through the
            // results queue and the executor, to the sink.
            assertTrue(reported.await(10, TimeUnit.SECONDS));
            assertFalse(String.valueOf(report.get()), report.get().isSuccess());
            // A null fallback command means the failed launch no longer counts as running when its
            // failure is reported.
            assertNull(String.valueOf(runningAtReport.get()), runningAtReport.get());
        } finally {
            executor.get().onStop();
            queue.onStop();
        }
    }
}
