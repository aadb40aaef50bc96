package com.branovex.sdk.debug.view;

import com.branovex.android.views.PlayerProvider;

/**
 * Contract that the debug fragments require of their hosting activity.
 */
public interface PlayerViewHost extends PlayerProvider {

    /**
     * Register a callback to be notified of data changing.
     */
    void registerListener(DataChangeListener listener);

    public interface DataChangeListener {

        void onDataChanged();
    }
}
