package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import channels.ChannelListManager;
import stubs.backend.BackEnd;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.model.TvChannelList;

/**
 * Channel line-ups from the start, logged in as demo: Settings > Channel line-up > Manage, the
 * create button, a name (the remote's back leaves the field for the Continue button), the channels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ChannelLineupTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void emptyListNameGetsTheAppsMessage() throws Exception {
        Activity activity = openCreateListName();
        StartHost.press(activity, "back");
        StartHost.settle(500);
        StartHost.press(activity, "ok");
        // The demo TV speaks Bulgarian: "Enter a name for the list", and no channel picker.
        StartHost.await(() -> StartHost.screen(activity).contains("Въведете име на списъка"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Въведете име на списъка") && !screen.contains("[ManageChannelListFragment]"));
    }

    @Test
    public void createdListIsOneTheAppReads() throws Exception {
        Activity activity = openCreateListName();
        StartHost.press(activity, "type Sport");
        StartHost.press(activity, "back");
        StartHost.settle(500);
        SettingsTest.press(activity, "ok", "[ManageChannelListFragment]");
        StartHost.settle(1500);
        // The second channel, then back saves the list with it.
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "ok");
        StartHost.settle(500);
        StartHost.press(activity, "back");
        ChannelListManager manager = Components.get(ChannelListManager.class);
        StartHost.await(() -> manager.getChannelLists().stream().anyMatch(l -> "Sport".equals(l.getName())), 10000);
        // The app's next refresh reads it back from the back end, for this household.
        manager.getRefreshCompletable().blockingAwait();
        assertTrue(manager.getChannelLists().stream().anyMatch(l -> "Sport".equals(l.getName())));
    }

    private Activity openCreateListName() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        SettingsTest.openSettings(activity);
        // Channel line-up, the third entry; its first item opens the lists' management.
        StartHost.press(activity, "down");
        StartHost.settle(200);
        StartHost.press(activity, "down");
        StartHost.settle(200);
        SettingsTest.press(activity, "ok", "[ChannelListsSettingsFragment]");
        SettingsTest.press(activity, "ok", "[ManageAllChannelListsSettingsFragment]");
        StartHost.settle(1500);
        // Left to the create button.
        StartHost.press(activity, "left");
        StartHost.settle(500);
        SettingsTest.press(activity, "ok", "[CreateChannelListNameSettingsFragment]");
        return activity;
    }
}
