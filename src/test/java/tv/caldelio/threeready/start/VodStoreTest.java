package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.resources6.R;

/**
 * From the start, logged in, keys only: the video store's rent (the rent dialog offers the asset's
 * products, the PIN confirms, the billing stand-in answers unpaid unless the test marked the
 * product paid), series and folders.
 */
public class VodStoreTest extends StartTest {

    /** Unpaid: the rental's playback is refused and the app cancels the transaction and says so. */
    @Test
    public void rentOfAnUnpaidMovieIsRefused() throws Exception {
        Activity activity = rentTheLongRoad(null, "1234");
        StartHost.await(() -> StartHost.screen(activity).contains("Покупката е отказана"), 20000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Покупката е отказана"));
        String requests = backEnd.requests().toString();
        assertTrue(requests, requests.contains("startVODTransaction") && requests.contains("cancelVODTransaction"));
        assertFalse(requests, requests.contains("completeVODTransaction"));
    }

    /** A wrong PIN at the purchase: the PIN dialog says so and no transaction starts. */
    @Test
    public void wrongPinAtTheRentIsRefused() throws Exception {
        Activity activity = rentTheLongRoad(null, "0000");
        StartHost.await(() -> StartHost.screen(activity).contains("Грешен ПИН"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[PinDialog]") && screen.contains("Грешен ПИН"));
        assertFalse(backEnd.requests().toString(), backEnd.requests().toString().contains("startVODTransaction"));
    }

    /** Marked paid by the test: the rental completes and the movie plays, to the SDK's licence check. */
    @Test
    public void paidRentPlaysTheMovie() throws Exception {
        Activity activity = rentTheLongRoad("prod-rent-sd", "1234");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("VodPlayerFragment") && screen.contains("Код на грешката: P208"));
        String requests = backEnd.requests().toString();
        assertTrue(requests, requests.contains("completeVODTransaction") && requests.contains("playVODAsset"));
    }

    /** The movie's Trailer button plays its trailer through the player layer, to the licence check. */
    @Test
    public void trailerButtonPlaysTheTrailer() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        awaitHomeGallery(activity);
        press(activity, "down", "focus: FontTextView");
        press(activity, "down", "HomeFragment");
        press(activity, "down", "HomeFragment");
        press(activity, "ok", "focus: FontTextView \"Наеми\"");
        press(activity, "right", "focus: FontTextView \"Купи\"");
        press(activity, "right", "focus: FontTextView \"Трейлър\"");
        press(activity, "ok", "TrailerVodFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("TrailerVodFragment") && screen.contains("Код на грешката: P208"));
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("playTrailer"));
    }

    /**
     * Subscribe on an unpaid series: the subscribe dialog's product, the PIN, PurchaseVODProductMutation;
     * the billing stand-in leaves it unpaid, so the episode's playback is refused with the player's error.
     */
    @Test
    public void subscribeToAnUnpaidSeriesIsRefused() throws Exception {
        Activity activity = openHarbourStories(null);
        press(activity, "ok", "[SubscribeDialogFragment]");
        StartHost.await(() -> StartHost.screen(activity).contains("focus: VodProductItemView"), 10000);
        press(activity, "ok", "#search_field_input");
        for (char digit : "1234".toCharArray()) {
            StartHost.press(activity, "type " + digit);
            StartHost.settle(200);
        }
        // The player's generic error, translated.
        StartHost.await(() -> StartHost.screen(activity).contains(StartHost.PLAYER_ERROR), 20000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("VodPlayerFragment") && screen.contains(StartHost.PLAYER_ERROR));
        assertFalse(screen, screen.contains("P208"));
        String requests = backEnd.requests().toString();
        assertTrue(requests, requests.contains("purchaseVodProduct") && requests.contains("playVODAsset"));
    }

    /** Series pack paid by the test: down to the seasons, down to the episodes, right to the second, OK: it plays. */
    @Test
    public void seriesEpisodePlays() throws Exception {
        Activity activity = openHarbourStories("prod-sub-series");
        press(activity, "down", "Сезони");
        press(activity, "down", "focus: ResizableCardView");
        press(activity, "right", "С1 Е2");
        press(activity, "ok", "VodPlayerFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("С1 Е2") && screen.contains("Код на грешката: P208"));
    }

    /** Down to the season selector, right to season 2, OK: its episodes, the first focused; OK: it plays. */
    @Test
    public void secondSeasonsEpisodePlays() throws Exception {
        Activity activity = openHarbourStories("prod-sub-series");
        pressToFocused(activity, "down", "1");
        pressToFocused(activity, "right", "2");
        press(activity, "ok", "С2 Е1");
        press(activity, "ok", "VodPlayerFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("С2 Е1") && screen.contains("Код на грешката: P208"));
    }

    /**
     * A bookmark past the threshold saved at the back end for Rila Lakes: home's Continue watching
     * stripe holds it, its details offer Resume, which plays it, to the licence check.
     */
    @Test
    public void bookmarkedMovieResumesFromContinueWatching() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        backEnd.saveBookmark("vod-3", 2400);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        awaitHomeGallery(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("Rila Lakes"), 10000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("Rila Lakes"));
        press(activity, "down", "focus: FontTextView");
        press(activity, "down", "HomeFragment");
        press(activity, "ok", "focus: FontTextView \"Продължи\"");
        String details = StartHost.screen(activity);
        assertTrue(details, details.contains("focus: FontTextView \"Продължи\"") && details.contains("Rila Lakes: a documentary from 2020."));
        press(activity, "ok", "VodPlayerFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("Код на грешката: P208"));
    }

    /**
     * Menu, Video library: down and right to its Genres folder card, OK opens the folder's details with a stripe
     * per sub-folder; the folder's six sub-folders come 5 to a page, so the stand-in is asked for a
     * second page, and down to the last stripe shows it (Classics).
     */
    @Test
    public void folderCardOpensItsCategoryAndPages() throws Exception {
        Activity activity = openGenres();
        for (int i = 0; i < 6 && !StartHost.screen(activity).contains("Classics"); i++) {
            StartHost.press(activity, "down");
            StartHost.settle(1000);
        }
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("VodFolderDetailsFragment") && screen.contains("Classics"));
        long pages = count("getVODFolderDetailsPageData");
        assertTrue(backEnd.requests().toString(), pages >= 2);
    }

    /**
     * The folder's details shown, the activity recreated (as on a configuration change): the
     * restored page is the same folder's, its stripes loaded again.
     */
    @Test
    public void folderDetailsComeBackAfterARecreate() throws Exception {
        Activity activity = openGenres();
        activity.recreate();
        try {
            StartHost.settle(500);
        } catch (NullPointerException noFrameYet) {
            // Robolectric's recreate ends by focusing the new window, which draws no frame before
            // time passes here; the app's own restore is done by then.
        }
        Activity restored = ReflectionHelpers.<ActivityController<?>>getField(shadowOf(activity), "controller").get();
        StartHost.await(() -> StartHost.screen(restored).contains("Drama"), 10000);
        String screen = StartHost.screen(restored);
        assertTrue(screen, screen.contains("VodFolderDetailsFragment") && screen.contains("Drama"));
    }

    /** Menu, Video library, its Genres folder card (down and right), OK: the folder's details, its first stripe. */
    private Activity openGenres() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        awaitHomeGallery(activity);
        for (String key : new String[] {"up", "right", "right", "right"}) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
        press(activity, "ok", "Grandma's Kitchen");
        // The grid's third row holds the Genres folder, third from the left.
        for (String key : new String[] {"down", "down", "right", "right"}) {
            StartHost.press(activity, key);
            StartHost.settle(1000);
        }
        assertTrue(VodStartTest.focusedTexts(activity).toString(), VodStartTest.focusedTexts(activity).contains("Genres"));
        press(activity, "ok", "VodFolderDetailsFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("Drama"), 10000);
        return activity;
    }

    /** Home's "Series" stripe, its first card: Harbour Stories' details, the first episode's actions. */
    private Activity openHarbourStories(String paidProduct) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        if (paidProduct != null) {
            backEnd.markPaid(paidProduct);
        }
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        awaitHomeGallery(activity);
        press(activity, "down", "focus: FontTextView");
        for (String key : new String[] {"down", "down", "down"}) {
            press(activity, key, "HomeFragment");
        }
        press(activity, "ok", "SeriesDetailsFragment3");
        // The page's first action takes the focus once the details are bound (the play action's
        // "С1 Е1" shows before that, and a key pressed while nothing has the focus goes astray).
        StartHost.await(() -> StartHost.screen(activity).contains("focus: FontTextView \"Абонирай се\""), 10000);
        return activity;
    }

    /** Home's "New movies" stripe, its first card (The Long Road), Rent, the first product, the PIN. */
    private Activity rentTheLongRoad(String paidProduct, String pin) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        if (paidProduct != null) {
            backEnd.markPaid(paidProduct);
        }
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        awaitHomeGallery(activity);
        press(activity, "down", "focus: FontTextView");
        press(activity, "down", "HomeFragment");
        press(activity, "down", "HomeFragment");
        press(activity, "ok", "focus: FontTextView \"Наеми\"");
        press(activity, "ok", "[RentVodDialogFragment]");
        StartHost.await(() -> StartHost.screen(activity).contains("focus: VodProductItemView"), 10000);
        // The dialog's title (the movie's) and its label below it, apart.
        Rect title = new Rect();
        Rect label = new Rect();
        StartHost.topDialog().findViewById(R.id.primary_text).getGlobalVisibleRect(title);
        StartHost.topDialog().findViewById(R.id.secondary_text).getGlobalVisibleRect(label);
        assertTrue(title.toShortString() + " " + label.toShortString(), !title.isEmpty() && label.top > title.bottom);
        press(activity, "ok", "#search_field_input");
        for (char digit : pin.toCharArray()) {
            StartHost.press(activity, "type " + digit);
            StartHost.settle(200);
        }
        return activity;
    }

    /** Home, its focus on the gallery at the top, where the keys below start. */
    private static void awaitHomeGallery(Activity activity) {
        StartHost.awaitHome(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("focus: ConstraintLayout"), 10000);
    }

    /** A key, then the focused view showing the given text: a season tab, by its number. */
    private static void pressToFocused(Activity activity, String key, String focusedText) {
        StartHost.press(activity, key);
        StartHost.await(() -> VodStartTest.focusedTexts(activity).contains(focusedText), 10000);
        StartHost.settle(500);
    }

    private static void press(Activity activity, String key, String next) {
        StartHost.press(activity, key);
        StartHost.await(() -> StartHost.screen(activity).contains(next), 10000);
        StartHost.settle(500);
    }
}
