/*
 * Each screen test starts from home through startAtHome, which starts a fake back end, logs in as
 * demo, launches the app and waits for home. The tests then check the main menu, walk the remote
 * into the video library, and confirm that gallery cards can be recycled after the app closes
 * without an error. One test instead builds the gallery view alone and resizes it to check its
 * page dots. collectGalleryCards walks the view tree to find the cards that the recycling test
 * replays.
 */
package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.FlavoredBroadcastGalleryOverviewPresenter;
import tv.caldelio.threeready.ui.home.view.NavigationGalleryModuleView;

/**
 * From the start, logged in: the start-up flow ends on the home screen with the main menu, and the
 * remote opens another page of the menu.
 */
public class HomeStartTest extends StartTest {

    /**
     * Each caller gets its own back end and login, so no test depends on the state another one
     * leaves behind.
     */
    private Activity startAtHome() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        return activity;
    }

    @Test
    public void startReachesHomeWithTheMainMenu() throws Exception {
        Activity activity = startAtHome();
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("HomeFragment"));
        assertTrue(screen, screen.contains("Home, TV, TV guide, Video library, My library"));
    }

    @Test
    public void galleryCardsRecycledAsTheAppClosesLetItClose() throws Exception {
        Activity activity = startAtHome();
        // A stripe that ends its animations as the activity goes recycles its cards then.
        Map<RecyclerView.ViewHolder, RecyclerView> cards = new LinkedHashMap<>();
        // The cards are gathered while the activity is still up, because the recycling below has
        // to run on them after closeApp.
        collectGalleryCards(activity.getWindow().getDecorView(), cards);
        assertFalse(cards.isEmpty());
        StartHost.closeApp();
        // The test passes only if onViewRecycled throws nothing on any of the collected cards once
        // the app has closed.
        cards.forEach((card, stripe) -> stripe.getAdapter().onViewRecycled(card));
    }

    /**
     * This is a depth-first walk: a RecyclerView is searched for cards and then descended into
     * like any ViewGroup, so stripes nested inside other lists are found as well. The
     * LinkedHashMap keeps each card in the order it was met and maps it to the stripe that holds
     * it.
     */
    private static void collectGalleryCards(View view, Map<RecyclerView.ViewHolder, RecyclerView> cards) {
        if (view instanceof RecyclerView) {
            RecyclerView stripe = (RecyclerView) view;
            for (int i = 0; i < stripe.getChildCount(); i++) {
                RecyclerView.ViewHolder card = stripe.getChildViewHolder(stripe.getChildAt(i));
                // The presenter is read by reflection from the holder's "presenter" field, and
                // only gallery overview presenters count.
                if (card instanceof PresenterAdapter.PresenterViewHolder
                        && ReflectionHelpers.getField(card, "presenter") instanceof FlavoredBroadcastGalleryOverviewPresenter) {
                    cards.put(card, stripe);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectGalleryCards(((ViewGroup) view).getChildAt(i), cards);
            }
        }
    }

    @Test
    public void galleryReloadedWithMorePagesShowsADotPerPage() {
        NavigationGalleryModuleView gallery = new NavigationGalleryModuleView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        // Resizing from 2 to 4 pages must leave exactly one dot per page of the latest size, so 4
        // dots.
        gallery.setSize(2);
        gallery.setSize(4);
        assertEquals(4, gallery.getNavigationBinding().pageIndicator.getChildCount());
    }

    @Test
    public void menuItemOpensItsPage() throws Exception {
        Activity activity = startAtHome();
        // Up to the menu's selected item (Home), then across to the video library.
        for (String key : new String[] {"up", "right", "right", "right", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        // The library's grid holds movies that home's stripes don't show.
        StartHost.await(() -> StartHost.screen(activity).contains("Rila Lakes"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Rila Lakes"));
        assertTrue(screen, screen.contains("The Long Road"));
    }
}
