package tv.caldelio.threeready.app;

import android.content.res.Configuration;

import tv.caldelio.threeready.app.base.MinimalApplication;

/**
 * Application that enforces a fixed font scale and provides the components initializer.
 */
public class App extends MinimalApplication {

    /**
     * Created when the App object is constructed, before onCreate, and holds a reference to that
     * App.
     */
    private final AppComponentsInitializer initializer = new AppComponentsInitializer(this);

    @Override
    protected AppComponentsInitializer getInitializer() {
        return initializer;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Override the received font scale with a fixed one.
        newConfig.fontScale = 1.0f;
        // The fixed scale is set before the super call, so everything notified of this change sees
        // 1.0 and never the user's font scale.
        super.onConfigurationChanged(newConfig);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate() {
        super.onCreate();
        // Override the received font scale with a fixed one.
        Configuration configuration = getResources().getConfiguration();
        // Changing the field alone does not affect resources already in use. updateConfiguration
        // applies the fixed scale to this application's Resources.
        configuration.fontScale = 1.0f;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
