/*
 * Callbacks for a title, a selected MenuItem, going back and closing.
 */
package app.menu;

import tv.caldelio.threeready.api.config.model.menu.MenuItem;

public interface MenuCallbacks {

    void setTitle(String title);
    void onMenuItemSelected(MenuItem menuItem);
    void onBack();
    void onClose();
}
