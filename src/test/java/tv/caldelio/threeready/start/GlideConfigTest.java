package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bumptech.glide.Glide;

import org.junit.Test;

import tv.caldelio.threeready.ui.aone.utils.GlideRequests;

/**
 * From the start, logged in: the app's images go through its own Glide configuration
 * (GlideConfigModule), which loads a channel (an image URL source) by its logo's address, so the
 * TV guide shows the channels' logos.
 */
public class GlideConfigTest extends StartTest {

    @Test
    public void theGuideShowsTheChannelLogos() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        assertTrue(Glide.with(activity) instanceof GlideRequests);

        // Up to the menu's selected item (Home), across to the TV guide, OK.
        for (String key : new String[] {"up", "right", "right", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        // The guide loads each channel (an image URL source) through the module's loader; once the
        // first channel's logo is in, its name gives way to it.
        StartHost.await(() -> StartHost.screen(activity).contains("Morning Cartoons")
                && !StartHost.screen(activity).contains("Caldera One"), 60000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("EpgGridFragment") && !screen.contains("Caldera One"));
    }
}
