package events;

import android.content.Intent;

import tv.caldelio.lib.di.Component;

/**
 * Gives the reporting code the intent that starts the background event sender and the name of
 * the event config.
 */
public interface EventServiceProvider extends Component {

    Intent getEventServiceIntent();

    String getConfigKey();
}
