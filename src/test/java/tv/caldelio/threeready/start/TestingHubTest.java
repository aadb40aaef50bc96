package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * From the start, logged in: the remote's secret sequence on home (up up down down right left
 * right left) opens the testing hub; Environments, then Integration, restarts the start-up flow
 * on the integration environment: the config is asked for with environment[integration], and the
 * app's next calls go to that config's URLs (the stand-in's /integration routes).
 */
public class TestingHubTest extends StartTest {

    @Test
    public void choosingIntegrationInTheTestingHubPointsTheAppAtIntegrationsUrls() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        for (String key : new String[] {"up", "up", "down", "down", "right", "left", "right", "left"}) {
            StartHost.press(activity, key);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("Environments"), 5000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[TestingHubFragment]") && screen.contains("Environments"));

        // Environments (the first entry), then down past Development to Integration, OK.
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Integration"), 5000);
        int before = backEnd.requests().size();
        for (String key : new String[] {"down", "down", "ok"}) {
            StartHost.press(activity, key);
        }
        // The session ends and the start-up runs again on the integration config: the login.
        StartHost.await(() -> StartHost.screen(activity).contains("focus: EditText #form_second_input"), 20000);
        assertTrue(since(before).toString(), since(before).stream()
                .anyMatch(r -> r.contains("config.json?customFilters=environment%5Bintegration%5D")));
        for (String key : new String[] {"type demo", "down", "type demo", "down", "ok"}) {
            StartHost.press(activity, key);
        }
        StartHost.await(() -> since(before).stream().anyMatch(r -> r.contains("/session/Login")), 15000);
        List<String> logins = since(before).stream().filter(r -> r.contains("/session/Login")).collect(Collectors.toList());
        assertTrue(since(before).toString(),
                !logins.isEmpty() && logins.stream().allMatch(r -> r.contains(" /integration/session/Login")));
    }

    /** The requests the stand-in has seen since the first [before] ones. */
    private List<String> since(int before) {
        List<String> all = backEnd.requests();
        return all.subList(before, all.size());
    }
}
