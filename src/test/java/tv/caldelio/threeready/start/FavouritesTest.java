package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.resources6.R;

/**
 * From the start, logged in: the home hero's "Add to favourites" button adds its broadcast to the
 * favourites (the broadcast on air now), and My library then shows it in its Favourites stripe.
 */
public class FavouritesTest extends StartTest {

    @Test
    public void favouriteAddedOnHomeShowsInMyLibrary() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("Пусни"), 60000);
        // The hero's action buttons take the focus (the start's "focus" command): Play first, for
        // the broadcast on air; then "Add to favourites", and OK.
        View hero = (View) activity.findViewById(R.id.detail_grid_view).getParent();
        String title = ((TextView) hero.findViewById(R.id.title_text)).getText().toString();
        StartHost.press(activity, "focus detail_grid_view");
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("focus: FontTextView \"Пусни\""));
        // Right along the row to its last action, the favourites toggle.
        for (int i = 0; i < 3 && !StartHost.screen(activity).contains("\"Добави в любими\""); i++) {
            StartHost.press(activity, "right");
            StartHost.settle(300);
        }
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("focus: FontTextView \"Добави в любими\""));
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Премахни от любими"), 20000);
        // The menu takes the focus (the start's "focus" command), right to "My library", then OK.
        StartHost.press(activity, "focus grid_view");
        for (int i = 0; i < 6 && !focusedLabel(activity).equals("My library"); i++) {
            StartHost.press(activity, "right");
            StartHost.settle(300);
        }
        StartHost.press(activity, "ok");
        StartHost.await(() -> inFavourites(StartHost.screen(activity), title), 20000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, inFavourites(screen, title));
    }

    /** The title is on a card of the Favourites stripe, the texts between its name and the next stripe's. */
    private static boolean inFavourites(String screen, String title) {
        int start = screen.indexOf("Favourites, ");
        int end = screen.indexOf("Recordings", start);
        return start >= 0 && screen.substring(start, end < 0 ? screen.length() : end).contains(title);
    }

    private static String focusedLabel(Activity activity) {
        View focus = activity.getWindow().getDecorView().findFocus();
        TextView label = focus == null ? null : focus.findViewById(R.id.label_text);
        return label == null ? "" : label.getText().toString();
    }
}
