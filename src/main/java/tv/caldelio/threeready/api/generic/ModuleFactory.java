package tv.caldelio.threeready.api.generic;

import android.content.Intent;

import tv.caldelio.lib.di.Component;

/**
 * Interface to resolve module component instances.
 */
public interface ModuleFactory extends Component {

    /**
     * Name of the module.
     */
    String getModuleName();

    /**
     * Intent to launch this module.
     */
    Intent createIntent();
}
