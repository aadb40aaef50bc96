/*
 * Keeps the Context passed at construction and a log tag, and implements the component binding
 * interfaces without declaring any methods of its own.
 */
package tv.caldelio.threeready.data.aone.home;

import android.content.Context;

import binding.ComponentBinder;
import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.generic.helper.LogTag;

public class AOneHomeComponent implements ComponentBinder, Component {
    private static final String TAG = LogTag.tagFor(AOneHomeComponent.class);

    private final Context context;

    public AOneHomeComponent(Context context) {
        this.context = context;
    }
}
