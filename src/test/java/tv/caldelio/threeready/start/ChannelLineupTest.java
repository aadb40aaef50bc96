package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import app.channellist.SettingsItem;
import app.channellist.TvChannelItem;
import app.events.ChannelItemListener;
import app.resources6.R;
import channels.ChannelListManager;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.tv.model.TvChannelList;
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment.PanePosition;
import tv.caldelio.threeready.ui.settings.presenter.SettingsChannelItemPresenter;

/**
 * Channel line-ups from the start, logged in as demo: Settings > Channel line-up > Manage, the
 * create button, a name (the remote's back leaves the field for the Continue button), the channels;
 * a list's actions: rename, manage its channels, delete.
 */
public class ChannelLineupTest extends StartTest {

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

    @Test
    public void ownListIsRenamedEditedAndDeletedAtTheBackEnd() throws Exception {
        Activity activity = openManage();
        // Right selects the first list and shows its actions; left back to the lists, down to
        // demo's own "My channels", OK: the focus goes to its actions (manage, activate, rename,
        // reorder, delete).
        keys(activity, "right", "left", "down");
        SettingsTest.press(activity, "ok", "SETTINGS_CHANNEL_LINEUP_MANAGE]");
        ChannelListManager manager = Components.get(ChannelListManager.class);

        // Rename: the field holds the name, " Kids" goes after it; back to the button, OK.
        down(activity, 2);
        SettingsTest.press(activity, "ok", "[RenameChannelLineupFragment]");
        StartHost.press(activity, "type  Kids");
        StartHost.press(activity, "back");
        StartHost.settle(500);
        StartHost.press(activity, "ok");
        StartHost.await(() -> backEndLists(manager).contains("cl-fav=My channels Kids"), 10000);
        assertTrue(backEndLists(manager).toString(), backEndLists(manager).contains("cl-fav=My channels Kids"));
        awaitSaved(activity);

        // Manage: OK on the first of all channels (Caldera One, in the list) takes it out; back saves.
        StartHost.press(activity, "up");
        StartHost.press(activity, "up");
        SettingsTest.press(activity, "ok", "[EditChannelListFragment]");
        StartHost.settle(2000);
        StartHost.press(activity, "ok");
        StartHost.settle(500);
        StartHost.press(activity, "back");
        TvHandler tv = Components.get(TvHandler.class);
        StartHost.await(() -> !channelIds(tv).contains("ch-1"), 10000);
        assertEquals(Arrays.asList("ch-3", "ch-7"), channelIds(tv));
        awaitSaved(activity);

        // Delete, confirmed in the alert.
        down(activity, 4);
        SettingsTest.press(activity, "ok", "[AlertDialog]");
        StartHost.press(activity, "ok");
        StartHost.await(() -> backEndLists(manager).stream().noneMatch(l -> l.startsWith("cl-fav=")), 10000);
        assertEquals(Arrays.asList("cl-all=All channels"), backEndLists(manager));
    }

    @Test
    public void zappingFollowsTheActivatedList() throws Exception {
        Activity activity = openManage();
        // Demo's own "My channels" (Caldera One, Sport Plus, News 24): its actions, Activate.
        keys(activity, "right", "left", "down");
        SettingsTest.press(activity, "ok", "SETTINGS_CHANNEL_LINEUP_MANAGE]");
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "ok");
        StartHost.await(() -> !StartHost.screen(activity).contains("Активирай"), 15000);
        StartHost.settle(3000);
        // Back home, tune the Now on TV card; ch+ skips Caldera Two, which the list leaves out.
        for (int i = 0; i < 4 && StartHost.screen(activity).split("\n")[0].contains("["); i++) {
            StartHost.press(activity, "back");
            StartHost.settle(1500);
        }
        StartHost.awaitHome(activity);
        StartHost.settle(3000);
        for (int i = 0; i < 3 && !StartHost.screen(activity).contains("focus: ResizableCardView"); i++) {
            StartHost.press(activity, "down");
            StartHost.settle(1500);
        }
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        StartHost.await(() -> !StartHost.screen(activity).contains("LivePlayerFragment"), 20000);
        StartHost.press(activity, "ch+");
        StartHost.await(() -> StartHost.screen(activity).contains("Sport Plus"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("3 - Sport Plus"));
        StartHost.settle(3000);
        StartHost.press(activity, "ch+");
        StartHost.await(() -> StartHost.screen(activity).contains("News 24"), 10000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("7 - News 24"));
    }

    @Test
    public void deleteOfAListOnlyFocusedLeavesNoLoading() throws Exception {
        Activity activity = openManage();
        // Down from the create button focuses "My channels" and shows its actions without
        // selecting it; right to the actions, down to delete, confirmed in the alert.
        keys(activity, "down", "down", "right");
        down(activity, 4);
        SettingsTest.press(activity, "ok", "[AlertDialog]");
        StartHost.press(activity, "ok");
        StartHost.settle(1500);
        awaitSaved(activity);
        String screen = StartHost.screen(activity);
        assertFalse(screen, screen.contains("[LoadingDialog]"));
    }

    @Test
    public void boundChannelRowsAreNoClicks() throws Exception {
        Activity activity = openManage();
        // A row of the channels' panes, bound as the pane's adapter binds it; nobody pressed it.
        List<SettingsItem> clicked = new ArrayList<>();
        ChannelItemListener listener = new ChannelItemListener() {
            @Override
            public void onItemClicked(SettingsItem item) {
                clicked.add(item);
            }
        };
        TvChannel channel = Components.get(TvHandler.class).getChannelList().blockingGet().get(0);
        for (PanePosition pane : PanePosition.values()) {
            SettingsChannelItemPresenter presenter = new SettingsChannelItemPresenter(activity, pane, listener);
            SettingsChannelItemPresenter.ViewHolder holder = presenter.createViewHolder(new FrameLayout(activity));
            holder.view.setTag(R.id.position_limit, 1);
            holder.view.setTag(R.id.current_position, 0);
            presenter.bindViewHolder(holder, new TvChannelItem(channel));
        }
        StartHost.settle(500);
        assertEquals(0, clicked.size());
    }

    /** The household's lists as the app reads them back from the back end: id=name. */
    private static List<String> backEndLists(ChannelListManager manager) {
        manager.getRefreshCompletable().blockingAwait();
        return manager.getChannelLists().stream().map(l -> l.getId() + "=" + l.getName()).collect(Collectors.toList());
    }

    private static List<String> channelIds(TvHandler tv) {
        return tv.getChannelsByListId("cl-fav").blockingGet().stream().map(TvChannel::getId).collect(Collectors.toList());
    }

    /**
     * The app's own end of a save: its loading overlay, up for at least a second of the app's
     * time after the back end answered, has gone; until then it takes the keys.
     */
    private static void awaitSaved(Activity activity) {
        StartHost.await(() -> !StartHost.screen(activity).contains("[LoadingDialog]"), 10000);
    }

    /** Each key, then a moment for the panes to follow. */
    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(800);
        }
    }

    private static void down(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            StartHost.press(activity, "down");
            StartHost.settle(200);
        }
    }

    private Activity openCreateListName() throws Exception {
        Activity activity = openManage();
        // Left to the create button.
        StartHost.press(activity, "left");
        StartHost.settle(500);
        SettingsTest.press(activity, "ok", "[CreateChannelListNameSettingsFragment]");
        return activity;
    }

    private Activity openManage() throws Exception {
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
        return activity;
    }
}
