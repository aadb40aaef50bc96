/*
 * Application event component whose config key is the config file name reported by
 * CcConfigHandler.
 */
package tv.caldelio.threeready.app;

import android.app.Application;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.app.base.BaseEventComponent;
import tv.caldelio.threeready.data.config.CcConfigHandler;

/**
 * Application component which uses the config file name as config key.
 */
public class AppInfoComponent extends BaseEventComponent implements Component {

    public AppInfoComponent(Application app) {
        super(app);
    }

    @Override
    public String getConfigKey() {
        // The handler is looked up on every call, so it must be registered whenever this runs.
        return Components.get(CcConfigHandler.class).getConfigFileName();
    }

}
