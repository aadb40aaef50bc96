package tv.caldelio.threeready.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import tv.caldelio.threeready.ui.menu.view.FlavoredMainMenuView;

/**
 * Search from the home screen's menu: the search icon opens the search screen, typing a title
 * shows the matching results from the back end, and a title nothing matches says so.
 */
public class SearchTest extends StartTest {

    @Test
    public void typingATitleOnTheSearchScreenShowsItsResults() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        Activity activity = openSearch();
        StartHost.press(activity, "type harbour");
        StartHost.await(() -> StartHost.screen(activity).contains("Harbour Stories"), 60000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("SearchFragment"));
        assertTrue(screen, screen.contains("Harbour Stories"));
        assertTrue(backEnd.requests().stream().anyMatch(r -> r.contains("gqlquery=search")));
    }

    @Test
    public void aTitleThatNothingMatchesShowsNoResults() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        Activity activity = openSearch();
        StartHost.press(activity, "type zzzq");
        StartHost.await(() -> StartHost.screen(activity).contains("Опитайте с друго заглавие"), 60000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Няма резултати, Опитайте с друго заглавие"));
    }

    /** Logged in as demo (the back end started), the search screen from the menu, its text field focused. */
    static Activity openSearch() throws Exception {
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> menu(activity.getWindow().getDecorView()) != null, 60000);
        FlavoredMainMenuView menu = menu(activity.getWindow().getDecorView());
        assertNotNull(StartHost.screen(activity), menu);
        // The menu's Home item selected (the search filters by the selected menu item), then OK on
        // the menu's search icon.
        StartHost.press(activity, "right");
        StartHost.settle(500);
        menu.getSearchView().performClick();
        StartHost.await(() -> StartHost.screen(activity).contains("focus: SearchEditText"), 60000);
        return activity;
    }

    private static FlavoredMainMenuView menu(View view) {
        if (view instanceof FlavoredMainMenuView && view.isShown()) {
            return (FlavoredMainMenuView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                FlavoredMainMenuView found = menu(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
