package tv.caldelio.threeready.api.generic;

import android.app.Activity;

/**
 * Interface to initialize components for the application.
 */
public interface ComponentsInitializer {

    /**
     * Inject dependencies.
     */
    void initialize();

    /**
     * Initialize activity dependencies.
     * @param activity The current activity.
     */
    void registerActivityComponents(Activity activity);
}
