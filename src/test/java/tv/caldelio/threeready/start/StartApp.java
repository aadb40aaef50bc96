package tv.caldelio.threeready.start;

import org.robolectric.shadows.ShadowContentResolver;

import tv.caldelio.threeready.app.App;

/**
 * The app as its process starts on the TV: none of its content providers made yet. Robolectric
 * keeps them in one static registry and makes a missing one over the application of that moment,
 * so a finished test's late work (a home refresh it had scheduled, say) that read a setting after
 * Robolectric's reset made the config provider over that finished test's application, and the
 * next test's app then read and wrote the finished test's settings: its UI language, the setup
 * steps its user had done.
 */
public class StartApp extends App {

    @Override
    public void onCreate() {
        ShadowContentResolver.reset();
        super.onCreate();
    }
}
