package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;

/**
 * From the start, logged in: the video library's first movie opens its details page (title and
 * description from the back end's VOD details); on a free movie's details the keys reach the
 * actions (favourite, Play).
 */
public class VodStartTest extends StartTest {

    @Test
    public void videoStoreMovieOpensItsDetails() throws Exception {
        Activity activity = openMovie(0, "The Long Road: a drama from 2018.");
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("MovieDetailsFragment"));
        assertTrue(screen, screen.contains("The Long Road"));
        assertTrue(screen, screen.contains("The Long Road: a drama from 2018."));
    }

    /**
     * Keys only on a free movie's details: the focus starts on the actions, "Add to favourites"
     * toggles to "Remove from favourites", and Play opens the VOD player, which reaches the back
     * end's playback session and ends in the SDK's playback error.
     */
    @Test
    public void detailsActionsFavouriteTogglesAndPlayEndsInThePlaybackError() throws Exception {
        Activity activity = openMovie(2, "Rila Lakes: a documentary from 2020.");
        StartHost.await(() -> focusedTexts(activity).contains("Play"), 10000);
        StartHost.press(activity, "right");
        StartHost.press(activity, "ok");
        StartHost.await(() -> focusedTexts(activity).contains("Премахни от любими"), 10000);
        StartHost.press(activity, "left");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("VodPlayerFragment"));
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("playVODAsset"));
        assertTrue(screen, screen.contains("Код на грешката: P208"));
    }

    /** Home's series stripe: OK on its first card opens the series' details with its seasons. */
    @Test
    public void seriesCardOpensItsDetailsWithItsSeasons() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        // Down past the hero's actions, Now on TV and New movies to the series stripe.
        for (String key : new String[] {"down", "down", "down", "down", "ok"}) {
            StartHost.press(activity, key);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("1, 2"), 20000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("SeriesDetailsFragment3") && screen.contains("Harbour Stories"));
        assertTrue(screen, screen.contains("1, 2"));
    }

    /** Logged in, the video library (the navigator's route for the menu item): OK on its nth movie. */
    private Activity openMovie(int index, String description) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("HomeFragment"), 30000);
        Components.get(ContentNavigator.class).showVideoStore();
        View decor = activity.getWindow().getDecorView();
        StartHost.await(() -> decor.findViewById(R.id.collection_grid_view) != null
                && ((ViewGroup) decor.findViewById(R.id.collection_grid_view)).getChildCount() > index, 12000);
        ((ViewGroup) decor.findViewById(R.id.collection_grid_view)).getChildAt(index).requestFocus();
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains(description), 6000);
        return activity;
    }

    static List<String> focusedTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        View focus = activity.getWindow().getDecorView().findFocus();
        if (focus != null) {
            collect(focus, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
