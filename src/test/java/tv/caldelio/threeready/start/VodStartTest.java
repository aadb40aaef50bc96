package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;


import app.resources6.R;
import stubs.backend.BackEnd;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;

/**
 * From the start, logged in: the video library's first movie opens its details page (title and
 * description from the back end's VOD details).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class VodStartTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void videoStoreMovieOpensItsDetails() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        for (int i = 0; i < 80 && !StartHost.screen(activity).contains("HomeFragment"); i++) {
            StartHost.settle(300);
        }
        // The menu's video library item (the navigator's route for it).
        Components.get(ContentNavigator.class).showVideoStore();
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 40 && (decor.findViewById(R.id.collection_grid_view) == null
                || ((ViewGroup) decor.findViewById(R.id.collection_grid_view)).getChildCount() == 0); i++) {
            StartHost.settle(300);
        }
        // The first movie of the library takes the focus.
        ((ViewGroup) decor.findViewById(R.id.collection_grid_view)).getChildAt(0).requestFocus();
        StartHost.press(activity, "ok");
        for (int i = 0; i < 20 && !StartHost.screen(activity).contains("a drama from 2018"); i++) {
            StartHost.settle(300);
        }
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("MovieDetailsFragment"));
        assertTrue(screen, screen.contains("The Long Road"));
        assertTrue(screen, screen.contains("The Long Road: a drama from 2018."));
    }
}
