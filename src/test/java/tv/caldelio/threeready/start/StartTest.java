package tv.caldelio.threeready.start;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import stubs.backend.BackEnd;

/**
 * The start tests' head: the app under Robolectric on a 960 by 540 dp television, drawing for real,
 * its looper run by the test; a test starts its own stand-in back end into {@link #backEnd}, and
 * after each test the app closes and that back end stops.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = StartApp.class)
public abstract class StartTest {

    protected BackEnd backEnd;

    /** How many of the back end's requests so far contain the given text. */
    protected long count(String request) {
        return backEnd.requests().stream().filter(r -> r.contains(request)).count();
    }

    @After
    public void stopBackEnd() {
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }
}
