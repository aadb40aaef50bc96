package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import stubs.backend.BackEnd;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.config.SettingKey;

/**
 * From the start, logged in: the remote's secret sequence on home (up up down down left right
 * left right) opens the developer menu, since the stand-in's config turns dev mode on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DevMenuTest {

    static final String[] DEV_MENU_SEQUENCE = {"up", "up", "down", "down", "left", "right", "left", "right"};

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        // The local-config checkbox's setting goes back to unset, as the test found it.
        SettingKey.localConfig.clearValue(RuntimeEnvironment.getApplication());
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void keySequenceOnHomeOpensTheDeveloperMenu() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        for (String key : DEV_MENU_SEQUENCE) {
            StartHost.press(activity, key);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("DeveloperSettingsFragment"), 5000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("DeveloperSettingsFragment") && screen.contains("App version"));
    }

    @Test
    public void localConfigCheckboxMakesTheNextConfigReadUseTheLocalConfig() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        for (String key : DEV_MENU_SEQUENCE) {
            StartHost.press(activity, key);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("DeveloperSettingsFragment"), 5000);
        // The viewer presses once the menu shows: a focused view takes keys only once laid out.
        View checkBox = activity.findViewById(app.resources6.R.id.option_check_box);
        StartHost.await(checkBox::isLaidOut, 5000);
        // Down to the local-config checkbox, OK ticks it.
        StartHost.press(activity, "down");
        assertTrue(StartHost.screen(activity), checkBox.isFocused());
        StartHost.press(activity, "ok");
        StartHost.await(() -> SettingKey.localConfig.getBooleanValue(activity, false), 5000);
        assertTrue(SettingKey.localConfig.getBooleanValue(activity, false));

        // The next config read skips the cached config: its load event reports the local one.
        Components.get(ConfigHandler.class).loadConfig().blockingAwait();
        StartHost.await(() -> lastConfigLoad().contains("config_used=local"), 5000);
        assertTrue(lastConfigLoad(), lastConfigLoad().contains("config_used=local"));
    }

    private static String lastConfigLoad() {
        List<String> loads = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg)
                .filter(m -> m.startsWith("logEvent ConfigLoad")).collect(Collectors.toList());
        return loads.isEmpty() ? "" : loads.get(loads.size() - 1);
    }
}
