package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;

/**
 * From the start: the welcome screen and the login form, then logged in home, its menu, the TV
 * guide, the settings menu, the settings' channel line-up with its lists' management and a list's
 * actions, a series' details, its paid episode's player error, a movie's details,
 * the live player's banner over its error, the storage error dialog, the menu's Now on TV page
 * and its TV page's mini guide, the search screen with its results show texts, never a
 * translation key (the stand-in translates every key the screens ask for), and, but for the
 * episode's player, no two shown texts (nor two in the dialog on top) overlap on screen; home's
 * hero's title and live marker read against what lies behind them, its actions show on screen
 * (Play first) and its first action reads focused and unfocused, and its Now on TV cards show
 * their markers and titles whole; the menu's focused item shows its line under its label, and the
 * line moves with right; the live player's error texts lie beside its play/pause icon; My library
 * and Manage recordings read too, the recordings' cards (in the stripe and there) showing their
 * titles whole and the stripe's cards their pictures; and the video library's grid, its Genres
 * folder and home's New movies (portrait cards, their drawn posters above their titles) and a
 * series' season selector (its numbers apart) read; the mini guide's focused programme card, its
 * number, times, live marker and title, show whole on screen.
 */
public class ScreensReadableTest extends StartTest {

    /** A translation key: upper-case words joined by underscores. */
    private static final Pattern KEY = Pattern.compile("\\b[A-Z][A-Z0-9]+(_[A-Z0-9]+)+\\b");

    @Test
    public void noScreenShowsATranslationKeyNorTextsOverOneAnother() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        backEnd.markPaid("prod-sub-series");
        // The welcome screen, then the login form, as LoginTest reaches them; the TV set up before
        // (its config read first, as StartHost.logIn reads it).
        Components.get(ConfigHandler.class).loadConfig().blockingAwait();
        StartHost.tvSetUpBefore();
        Activity start = StartHost.launch();
        StartHost.await(() -> StartHost.screen(start).contains("WelcomeFragment"), 15000);
        assertReadable(start, "welcome");
        StartHost.await(() -> StartHost.screen(start).contains("focus: EditText #form_second_input"), 15000);
        assertReadable(start, "login");

        // Logged in, from a new start, as an earlier run would have left the TV.
        StartHost.closeApp();
        LoginTest.newProcess();
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        assertReadable(activity, "home");
        StartHost.await(() -> ((ViewGroup) activity.findViewById(R.id.detail_grid_view)).getChildCount() > 0, 10000);
        assertHeroReadable(activity);
        assertLiveCardsReadable(activity);

        // Home's series stripe (past the hero's actions, Now on TV and New movies): the series'
        // details with its seasons, then an episode's player.
        keys(activity, "down", "down", "down", "down", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("С1 Е1"), 20000);
        // The page's first action focused and the page settled: no two texts over one another; down
        // to the season selector, down to the season's first episode, whose OK plays it (the
        // seasons' OK only lists a season's episodes).
        StartHost.await(() -> StartHost.screen(activity).contains("focus: FontTextView"), 10000);
        StartHost.settle(2000);
        assertReadable(activity, "series details");
        SettingsTest.press(activity, "down", "Сезони");
        SettingsTest.press(activity, "down", "focus: ResizableCardView");
        SettingsTest.press(activity, "ok", "VodPlayerFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String played = StartHost.screen(activity);
        assertTrue(played, played.contains("VodPlayerFragment") && played.contains("С1 Е1") && played.contains("P208"));
        assertNoKey(activity);

        // Home's menu and the TV guide from it, from a new start (the walk goes on from a new start
        // each time, as back leaves the guide only once the guide has the focus).
        Activity guide = startAgain();
        StartHost.press(guide, "up");
        StartHost.settle(300);
        assertReadable(guide, "home's menu");
        // The focused item's line shows under it, and moves with right (home's, the page's, stays thinner).
        View home = assertFocusedMenuLine(guide);
        keys(guide, "right");
        View tvItem = assertFocusedMenuLine(guide);
        assertTrue(tvItem != home && home.findViewById(R.id.selector_line).getHeight()
                < tvItem.findViewById(R.id.selector_line).getHeight());
        keys(guide, "right", "ok");
        StartHost.await(() -> StartHost.screen(guide).contains("Morning Cartoons"), 60000);
        assertReadable(guide, "TV guide");

        Activity settings = startAgain();
        SettingsTest.openSettings(settings);
        assertReadable(settings, "settings menu");

        // A movie's details, from a new start: past the hero's actions and Now on TV, home's New
        // movies stripe, its first card (The Long Road).
        Activity movie = startAgain();
        StartHost.settle(2000);
        keys(movie, "down", "down", "down", "ok");
        StartHost.await(() -> StartHost.screen(movie).contains("focus: FontTextView \"Наеми\""), 20000);
        assertTrue(StartHost.screen(movie), StartHost.screen(movie).contains("MovieDetailsFragment"));
        StartHost.settle(3000);
        assertReadable(movie, "movie details");
        assertReadsOnWhatLiesBehind(movie, movie.findViewById(R.id.detail_title));
        assertReadsOnWhatLiesBehind(movie, movie.findViewById(R.id.detail_subtitle));

        // The live player's banner over its error, from a new start: the Now on TV card below home's
        // hero's actions.
        Activity live = startAgain();
        StartHost.settle(2000);
        SettingsTest.press(live, "down", "focus: FontTextView");
        StartHost.press(live, "down");
        StartHost.press(live, "ok");
        StartHost.await(() -> StartHost.screen(live).contains("P208"), 30000);
        // The error laid out on screen (its text is set before its next layout).
        StartHost.await(() -> live.findViewById(R.id.player_error).findViewById(R.id.primary_text)
                .getGlobalVisibleRect(new Rect()), 10000);
        assertReadable(live, "live player's banner");
        assertErrorBesideIcon(live);

        // The trailer player's controls over its error, from a new start: The Long Road's Trailer, then down.
        Activity trailer = startAgain();
        StartHost.settle(2000);
        keys(trailer, "down", "down", "down", "ok");
        StartHost.await(() -> StartHost.screen(trailer).contains("focus: FontTextView \"Наеми\""), 20000);
        SettingsTest.press(trailer, "right", "focus: FontTextView \"Купи\"");
        SettingsTest.press(trailer, "right", "focus: FontTextView \"Трейлър\"");
        SettingsTest.press(trailer, "ok", "TrailerVodFragment");
        StartHost.await(() -> StartHost.screen(trailer).contains("P208"), 30000);
        StartHost.settle(1000);
        SettingsTest.press(trailer, "down", "+00:00");
        assertTrue(StartHost.screen(trailer), StartHost.screen(trailer).contains("The Long Road"));
        assertReadable(trailer, "trailer player's controls");

        // An error dialog, from a new start as the neighbour, whose recording quota is full: a TV
        // guide programme's Record gives the storage error (at some hours the programme is a series
        // episode, whose Record first asks: this episode), as RecordingsManageTest reaches it (the
        // programme is on air: right past Play to Record).
        StartHost.closeApp();
        LoginTest.newProcess();
        StartHost.logIn("neighbour", "neighbour");
        Activity full = StartHost.launch();
        StartHost.awaitHome(full);
        keys(full, "up", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(full).contains("Morning Cartoons"), 60000);
        SettingsTest.press(full, "down", "EpgPreviewDetailsFragment");
        StartHost.press(full, "ok");
        StartHost.await(() -> !StartHost.screen(full).contains("EpgGridFragment"), 10000);
        StartHost.settle(1000);
        for (int i = 0; i < 3 && !StartHost.screen(full).contains("\"Record\""); i++) {
            keys(full, "right");
        }
        SettingsTest.press(full, "ok", "Dialog]");
        if (StartHost.screen(full).contains("[AlertDialog]")) {
            SettingsTest.press(full, "ok", "[ActionBarDialog]");
        }
        assertTrue(StartHost.screen(full), StartHost.screen(full).contains("[ActionBarDialog]"));
        assertReadable(full, "storage error");
        assertTrue(overlaps.toString(), overlaps.isEmpty());
    }

    @Test
    public void searchShowsItsResultsBelowItsSuggestions() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        // A title typed on the search screen, as SearchTest reaches it: the row of suggestions,
        // then the results' row with its cards' titles on screen.
        Activity activity = SearchTest.openSearch();
        StartHost.press(activity, "type harbour");
        StartHost.await(() -> StartHost.screen(activity).contains("Harbour Stories S1 E1")
                && StartHost.screen(activity).contains("VOD"), 60000);
        StartHost.settle(2000);
        assertReadable(activity, "search results");
        ArrayList<View> titles = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(titles, "Harbour Stories", View.FIND_VIEWS_WITH_TEXT);
        titles.removeIf(title -> title.getId() != R.id.content_tile_title);
        assertFalse(titles.isEmpty());
        assertNothingOver((TextView) titles.get(0));
        assertTrue(overlaps.toString(), overlaps.isEmpty());
    }

    @Test
    public void myLibraryAndManageRecordingsRead() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        RecordingTest.myLibrary(activity);
        assertReadable(activity, "My library");
        // The recordings stripe (the one with Manage recordings) shows its cards' titles whole.
        ArrayList<View> manage = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(manage, "Управление на записите", View.FIND_VIEWS_WITH_TEXT);
        ViewGroup cards = ((View) manage.get(0).getParent().getParent()).findViewById(R.id.stripe_recycler_view);
        assertTrue(cards.getChildCount() > 0);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.content_tile_title);
            assertNothingOver(title);
            assertPosterDrawn(activity, cards.getChildAt(i).findViewById(R.id.content_tile_poster), title.getText());
        }

        // Down to the hero's actions, right to the last, down to the card under it, up to Manage
        // recordings, OK: the recordings.
        keys(activity, "down", "right", "right", "down", "up", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Jazz Hour")
                && StartHost.screen(activity).contains("focus: ResizableCardView"), 20000);
        StartHost.settle(1000);
        assertReadable(activity, "Manage recordings");
        // Each recording's card shows its title (content_tile_subtitle there) whole.
        ViewGroup recordings = activity.findViewById(R.id.grid_view);
        assertTrue(recordings.getChildCount() > 0);
        for (int i = 0; i < recordings.getChildCount(); i++) {
            assertNothingOver(recordings.getChildAt(i).findViewById(R.id.content_tile_subtitle));
        }
        assertTrue(overlaps.toString(), overlaps.isEmpty());
    }

    @Test
    public void channelLineupSettingsReadWithNoTextOverAnother() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        SettingsTest.openSettings(activity);
        // Channel line-up, the third entry: its page, its first item the lists' management, where
        // right shows the first list's actions beside the lists.
        keys(activity, "down", "down");
        SettingsTest.press(activity, "ok", "[ChannelListsSettingsFragment]");
        assertReadable(activity, "channel line-up");
        SettingsTest.press(activity, "ok", "[ManageAllChannelListsSettingsFragment]");
        StartHost.settle(1500);
        assertReadable(activity, "channel lists");
        SettingsTest.press(activity, "right", "ChannelListActionsPaneSettingsFragment");
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("ChannelListActionsPaneSettingsFragment"));
        assertReadable(activity, "a list's actions");
        assertTrue(overlaps.toString(), overlaps.isEmpty());
    }

    @Test
    public void theTvPagesShowTheirTextsApart() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        // The menu's Now on TV page: its title and clock, its cards.
        Activity now = StartHost.launch();
        StartHost.awaitHome(now);
        StartHost.await(() -> StartHost.screen(now).contains("На живо"), 60000);
        keys(now, "up", "right", "right", "right", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(now).contains("Now on TV (8)"), 20000);
        StartHost.settle(2000);
        assertReadable(now, "Now on TV");
        // The menu's TV page: the live player's mini guide, its zapper's channels and the guide's
        // hint and clock, then down into the guide's programmes.
        Activity tv = startAgain();
        keys(tv, "up", "right", "ok");
        StartHost.await(() -> StartHost.screen(tv).contains("MiniEpgFragment"), 30000);
        StartHost.settle(4000);
        // The guide covers the live player beneath it (and the player's error there).
        View guide = tv.findViewById(R.id.content_container);
        assertReadable(tv, "TV's mini guide", guide);
        assertGuideCardWhole(tv);
        StartHost.press(tv, "down");
        StartHost.await(() -> StartHost.screen(tv).contains("Village Doctor"), 10000);
        StartHost.settle(2000);
        assertReadable(tv, "TV's mini guide's programmes", guide);
        assertTrue(overlaps.toString(), overlaps.isEmpty());
    }

    /**
     * The video library's screens from the start: home's New movies and the Genres folder's stripes
     * show each portrait card's poster above its title, whole; a series' season numbers stand apart;
     * the video library's grid and the Genres folder read.
     */
    @Test
    public void videoLibraryScreensRead() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity home = StartHost.launch();
        StartHost.awaitHome(home);
        StartHost.await(() -> StartHost.screen(home).contains("focus: ConstraintLayout"), 10000);
        StartHost.settle(2000);
        // Past the hero's actions and Now on TV to New movies.
        keys(home, "down", "down", "down");
        StartHost.settle(1000);
        assertReadable(home, "home's New movies");
        assertPostersAboveTitles(home, "The Long Road");

        // Down to Series, OK: Harbour Stories' details, down to its season selector.
        keys(home, "down", "ok");
        StartHost.await(() -> StartHost.screen(home).contains("Сезони"), 20000);
        StartHost.settle(2000);
        SettingsTest.press(home, "down", "focus: RelativeLayout");
        assertReadable(home, "series' seasons");
        ArrayList<View> seasons = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(seasons, "2", View.FIND_VIEWS_WITH_TEXT);
        seasons.removeIf(season -> season.getId() != R.id.title_text);
        assertFalse(seasons.isEmpty());
        TextView second = (TextView) seasons.get(0);
        TextView first = (TextView) ((ViewGroup) second.getParent().getParent()).getChildAt(0).findViewById(R.id.title_text);
        assertTrue(first.getText() + " " + second.getText(), glyphsLeft(second) - glyphsRight(first) >= 8);

        // The menu's Video library, down and right to its Genres folder: a stripe per sub-folder.
        Activity store = startAgain();
        keys(store, "up", "right", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(store).contains("Grandma's Kitchen"), 10000);
        StartHost.settle(1000);
        assertReadable(store, "video library");
        keys(store, "down", "down", "right", "right");
        SettingsTest.press(store, "ok", "VodFolderDetailsFragment");
        StartHost.await(() -> StartHost.screen(store).contains("Comedy"), 10000);
        StartHost.settle(3000);
        assertReadable(store, "Genres folder");
        assertPostersAboveTitles(store, "The Long Road");
        assertPostersAboveTitles(store, "Sofia Nights");
        assertTrue(overlaps.toString(), overlaps.isEmpty());
    }

    /**
     * The focused menu item's selector line shows below its label, as wide as the label's text or
     * its padding, in a colour that stands out from what the menu draws behind it; the item.
     */
    private static View assertFocusedMenuLine(Activity activity) {
        View item = activity.getWindow().getDecorView().findFocus();
        View line = item.findViewById(R.id.selector_line);
        TextView label = item.findViewById(R.id.label_text);
        String where = label.getText() + " line " + line.getLeft() + "," + line.getTop() + " " + line.getWidth()
                + "x" + line.getHeight() + " label " + label.getLeft() + "," + label.getBottom() + " " + label.getWidth();
        assertTrue(where, line.isShown() && line.getHeight() > 0 && line.getTop() >= label.getBottom()
                && line.getWidth() >= label.getLayout().getLineWidth(0) && line.getWidth() <= label.getWidth());
        Bitmap shown = drawnWithout(activity, null);
        Bitmap behind = drawnWithout(activity, line);
        // Along its middle, where it shows clearest (the menu's fading edge may dim one end).
        int[] at = new int[2];
        line.getLocationInWindow(at);
        double contrast = 0;
        String colours = "";
        int y = at[1] + line.getHeight() / 2;
        for (int x = at[0]; x < at[0] + line.getWidth(); x++) {
            double c = ColorUtils.calculateContrast(shown.getPixel(x, y), behind.getPixel(x, y));
            if (c > contrast) {
                contrast = c;
                colours = String.format("%08X on %08X", shown.getPixel(x, y), behind.getPixel(x, y));
            }
        }
        assertTrue(where + ": " + colours, contrast >= 3);
        return item;
    }

    /** Remote keys, each given time to take effect. */
    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
    }

    /** The app closed and started again, logged in: home with its live texts. */
    private static Activity startAgain() throws Exception {
        StartHost.closeApp();
        LoginTest.newProcess();
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        return activity;
    }

    /** Overlapping texts found on the screens walked, each named with its screen. */
    private final List<String> overlaps = new ArrayList<>();

    /** No translation key shows, and no two shown texts (in the dialog on top, if one shows) overlap. */
    private void assertReadable(Activity activity, String name) {
        assertReadable(activity, name, activity.getWindow().getDecorView());
    }

    /** As above, for the texts under root: an overlay that covers the rest of the screen. */
    private void assertReadable(Activity activity, String name, View root) {
        assertNoKey(activity);
        Dialog dialog = StartHost.topDialog();
        List<TextView> texts = new ArrayList<>();
        collectTexts(root, texts);
        addOverlaps(name, texts);
        if (dialog != null) {
            texts.clear();
            collectTexts(dialog.getWindow().getDecorView(), texts);
            addOverlaps(name + " (dialog)", texts);
        }
    }

    private void addOverlaps(String name, List<TextView> texts) {
        Rect[] bounds = new Rect[texts.size()];
        for (int i = 0; i < texts.size(); i++) {
            bounds[i] = new Rect();
            texts.get(i).getGlobalVisibleRect(bounds[i]);
            for (int j = 0; j < i; j++) {
                if (Rect.intersects(bounds[i], bounds[j])) {
                    overlaps.add(name + ": " + describe(texts.get(j), bounds[j]) + " / " + describe(texts.get(i), bounds[i]));
                }
            }
        }
    }

    /** Shown TextViews with text on them, each with some of its area on screen. */
    private static void collectTexts(View view, List<TextView> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text, where it lies and the ids of the views that hold it, for the layout it is in. */
    private static String describe(TextView text, Rect bounds) {
        StringBuilder name = new StringBuilder("\"" + text.getText() + "\" " + bounds.toShortString());
        for (View view = text; view != null && name.length() < 400; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            name.append(' ').append(view.getClass().getSimpleName());
            if (view.getId() > 0) {
                try {
                    name.append('#').append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException ignored) {
                    // An id made in code.
                }
            }
        }
        return name.toString();
    }

    /**
     * The hero's title stands out from what is drawn behind it; its actions show on screen, Play
     * first; and its first action's text stands out from its background when focused and when not,
     * the two backgrounds differing.
     */
    private static void assertHeroReadable(Activity activity) {
        ViewGroup grid = activity.findViewById(R.id.detail_grid_view);
        assertReadsOnWhatLiesBehind(activity, ((View) grid.getParent()).findViewById(R.id.title_text));

        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Rect bounds = new Rect();
            TextView each = (TextView) grid.getChildAt(i);
            boolean onScreen = each.getGlobalVisibleRect(bounds) && bounds.width() > 0;
            assertTrue(describe(each, bounds), onScreen);
            shown.add(each.getText().toString());
        }
        assertEquals("[Пусни, От началото, Добави в любими]", shown.toString());

        TextView action = (TextView) grid.getChildAt(0);
        StateListDrawable states = (StateListDrawable) action.getBackground();
        int[] focused = {android.R.attr.state_focused};
        int[] unfocused = {};
        int focusedBack = ((ColorDrawable) states.getStateDrawable(states.findStateDrawableIndex(focused))).getColor();
        int unfocusedBack = ((ColorDrawable) states.getStateDrawable(states.findStateDrawableIndex(unfocused))).getColor();
        assertTrue(ColorUtils.calculateContrast(action.getTextColors().getColorForState(focused, 0), focusedBack) >= 3);
        assertTrue(ColorUtils.calculateContrast(action.getTextColors().getColorForState(unfocused, 0), unfocusedBack) >= 3);
        assertTrue(String.format("%08X %08X", focusedBack, unfocusedBack), focusedBack != unfocusedBack);

        // The live marker's text against its background, and nothing of the hero (its cover image)
        // drawn over it.
        ViewGroup hero = (ViewGroup) grid.getParent();
        TextView marker = hero.findViewById(R.id.markers_view);
        int markerBack = ((ColorDrawable) marker.getBackground()).getColor();
        assertTrue(String.format("marker %08X on %08X", marker.getCurrentTextColor(), markerBack),
                ColorUtils.calculateContrast(marker.getCurrentTextColor(), markerBack) >= 3);
        assertNothingOver(marker);
    }

    /**
     * Home's Now on TV cards: their live markers and titles show, nothing else of their card drawn
     * over them, and the first card's title reads on what lies behind it.
     */
    private static void assertLiveCardsReadable(Activity activity) {
        ArrayList<View> markers = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(markers, "На живо", View.FIND_VIEWS_WITH_TEXT);
        markers.removeIf(marker -> marker.getId() != R.id.content_tile_markers);
        assertFalse(markers.isEmpty());
        for (View marker : markers) {
            assertNothingOver((TextView) marker);
            assertNothingOver(((View) marker.getParent()).findViewById(R.id.content_tile_title));
        }
        assertReadsOnWhatLiesBehind(activity, ((View) markers.get(0).getParent()).findViewById(R.id.content_tile_title));
    }

    /**
     * The mini guide's focused programme card is drawn whole inside the screen, none of it cut off
     * by the guide or the screen's edge, and so are its channel number, day and times, live
     * marker, title and (when it has them) year and genre, the separator between those highlighted.
     */
    private static void assertGuideCardWhole(Activity activity) {
        BaseGridView grid = activity.findViewById(R.id.guide_grid);
        RecyclerView.ViewHolder selected = grid.findViewHolderForAdapterPosition(grid.getSelectedPosition());
        assertTrue("no card at " + grid.getSelectedPosition(), selected != null);
        View card = selected.itemView;
        View root = activity.getWindow().getDecorView();
        RectF drawn = drawnOnScreen(card);
        assertTrue("card " + drawn.toShortString() + " on " + root.getWidth() + "x" + root.getHeight(),
                drawn.left >= 0 && drawn.top >= 0 && drawn.right <= root.getWidth() && drawn.bottom <= root.getHeight());
        assertWhole(card, "card");
        int[] texts = {R.id.program_guide_channel_number, R.id.program_guide_card_time,
                R.id.program_guide_card_content_marker, R.id.tile_second_text, R.id.program_guide_card_details};
        for (int id : texts) {
            TextView text = card.findViewById(id);
            if (id != R.id.program_guide_card_details || text.getText().length() > 0) {
                assertTrue(describe(text, new Rect()), text.isShown() && text.getText().length() > 0);
                assertWhole(text, "\"" + text.getText() + "\"");
            }
        }
        // The details' separator bar ("  I  ", two characters in) carries the highlight colour.
        CharSequence details = ((TextView) card.findViewById(R.id.program_guide_card_details)).getText();
        int bar = details.toString().indexOf("  I  ") + 2;
        assertTrue("no separator in \"" + details + "\"", bar >= 2);
        assertTrue(details.toString(), details instanceof Spanned
                && ((Spanned) details).getSpans(bar, bar + 1, ForegroundColorSpan.class).length > 0);
    }

    /** The player's error texts show, the controls' play/pause icon beside them, not over them. */
    private static void assertErrorBesideIcon(Activity activity) {
        Rect icon = new Rect();
        assertTrue("no play/pause icon", activity.findViewById(R.id.player_playback_action_button).getGlobalVisibleRect(icon));
        View error = activity.findViewById(R.id.player_error);
        for (int id : new int[] {R.id.primary_text, R.id.secondary_text}) {
            TextView text = error.findViewById(id);
            Rect shown = new Rect();
            boolean isShown = text.isShown() && text.getGlobalVisibleRect(shown);
            assertTrue(describe(text, shown) + " under " + icon.toShortString(), isShown && !Rect.intersects(shown, icon));
        }
    }

    /** All of the view that is drawn shows on screen: what shows of it is where all of it is drawn. */
    private static void assertWhole(View view, String name) {
        Rect shown = new Rect();
        RectF drawn = drawnOnScreen(view);
        assertTrue(name + " drawn at " + drawn.toShortString() + " shows "
                        + (view.getGlobalVisibleRect(shown) ? shown.toShortString() : "nothing"),
                view.getGlobalVisibleRect(shown) && Math.abs(shown.left - drawn.left) <= 1
                        && Math.abs(shown.top - drawn.top) <= 1 && Math.abs(shown.right - drawn.right) <= 1
                        && Math.abs(shown.bottom - drawn.bottom) <= 1);
    }

    /** Where all of the view is drawn in its window (its and its parents' scale too), cut off or not. */
    private static RectF drawnOnScreen(View view) {
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            at.getMatrix().mapRect(rect);
            rect.offset(at.getLeft(), at.getTop());
            if (at.getParent() instanceof View) {
                rect.offset(-((View) at.getParent()).getScrollX(), -((View) at.getParent()).getScrollY());
            }
        }
        return rect;
    }

    /** The text shows, and no view after it in its parent is drawn over it. */
    private static void assertNothingOver(TextView text) {
        Rect bounds = new Rect();
        assertTrue(describe(text, bounds), text.getHeight() > 0 && text.getGlobalVisibleRect(bounds));
        ViewGroup parent = (ViewGroup) text.getParent();
        for (int i = parent.indexOfChild(text) + 1; i < parent.getChildCount(); i++) {
            Rect over = new Rect();
            assertFalse(describe(text, bounds) + " under " + parent.getChildAt(i),
                    parent.getChildAt(i).isShown() && parent.getChildAt(i).getGlobalVisibleRect(over)
                            && Rect.intersects(over, bounds));
        }
    }

    /** The text's colour stands out from what the screen draws behind the middle of its first line. */
    private static void assertReadsOnWhatLiesBehind(Activity activity, TextView text) {
        Bitmap behind = drawnWithout(activity, text);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int back = behind.getPixel(at[0] + text.getTotalPaddingLeft() + (int) text.getLayout().getLineWidth(0) / 2,
                at[1] + text.getHeight() / 2);
        assertTrue(String.format("\"%s\" %08X on %08X", text.getText(), text.getCurrentTextColor(), back),
                ColorUtils.calculateContrast(text.getCurrentTextColor(), back) >= 3);
    }

    /**
     * Each shown portrait card (the first one named among them) has its poster above its title, and
     * its title shows whole where the card is on screen.
     */
    private static void assertPostersAboveTitles(Activity activity, String named) {
        ArrayList<View> titles = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(titles, named, View.FIND_VIEWS_WITH_TEXT);
        titles.removeIf(title -> title.getId() != R.id.card_title);
        assertFalse(named, titles.isEmpty());
        for (View title : titles) {
            View card = (View) title.getParent();
            View poster = card.findViewById(R.id.progress_tile_poster);
            poster = poster != null ? poster : card.findViewById(R.id.tile_icon);
            Rect shown = new Rect();
            assertTrue(describe((TextView) title, shown) + " poster " + poster.getTop() + "-" + poster.getBottom(),
                    poster.getHeight() > title.getHeight() && poster.getBottom() <= title.getTop()
                            && title.getGlobalVisibleRect(shown) && shown.height() == title.getHeight());
            assertPosterDrawn(activity, (ImageView) poster, ((TextView) title).getText());
        }
    }

    /**
     * The card's poster shows a picture or a placeholder: it has a drawable, and the screen's pixel
     * at the middle of its shown part differs from the one drawn there without it.
     */
    private static void assertPosterDrawn(Activity activity, ImageView poster, CharSequence named) {
        assertTrue(named + "'s poster has no drawable", poster.getDrawable() != null);
        Rect shown = new Rect();
        assertTrue(named + "'s poster shows nowhere", poster.getGlobalVisibleRect(shown));
        int x = shown.centerX(), y = shown.centerY();
        int drawn = drawnWithout(activity, null).getPixel(x, y);
        int behind = drawnWithout(activity, poster).getPixel(x, y);
        assertTrue(String.format("%s's poster draws %08X on %08X", named, drawn, behind), drawn != behind);
    }

    /** The screen as drawn on black, with the view (if one is given) hidden. */
    private static Bitmap drawnWithout(Activity activity, View hidden) {
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.BLACK);
        if (hidden != null) {
            hidden.setVisibility(View.INVISIBLE);
        }
        root.draw(canvas);
        if (hidden != null) {
            hidden.setVisibility(View.VISIBLE);
        }
        return screen;
    }

    /** Where the text's first line's glyphs begin and end on screen. */
    private static int glyphsLeft(TextView text) {
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        return at[0] + text.getTotalPaddingLeft() + (int) text.getLayout().getLineLeft(0);
    }

    private static int glyphsRight(TextView text) {
        return glyphsLeft(text) + (int) text.getLayout().getLineWidth(0);
    }

    private static void assertNoKey(Activity activity) {
        String screen = StartHost.screen(activity);
        for (String line : screen.split("\n")) {
            if (line.startsWith("texts: ") || line.startsWith("dialog: ")) {
                assertFalse(screen, KEY.matcher(line).find());
            }
        }
    }
}
