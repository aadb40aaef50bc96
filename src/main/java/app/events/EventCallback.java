/*
 * Callback with a single abstract method taking a SettingsItem, so a lambda can implement it.
 */
package app.events;

import app.channellist.SettingsItem;

public interface EventCallback {

    void onEvent(SettingsItem item);
}
