package tv.caldelio.threeready.data.config;

import android.app.Activity;
import android.app.Application;

import tv.caldelio.threeready.api.generic.ComponentsInitializer;

/** Test application: the providers only start under an application that initializes components. */
public class ConfigTestApp extends Application implements ComponentsInitializer {
    @Override
    public void initialize() {
    }

    @Override
    public void registerActivityComponents(Activity activity) {
    }
}
