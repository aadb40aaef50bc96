package tv.caldelio.threeready.ui.generic.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.menu.MenuCallbacks;
import page.PageId;
import tv.caldelio.threeready.api.config.model.menu.MenuItem;
import tv.caldelio.threeready.reporting.log.UiEventReporter;

/**
 * Base class extending BaseModularPageFragment with top menu options.
 */
public abstract class BaseModularPageMenuFragment extends BaseModularPageFragment {
    protected MenuItem selectedMenuItem;
    protected boolean menuSelected = false;

    /**
     * Listener for the menu view callbacks.
     */
    protected MenuCallbacks menuListener = new MenuCallbacks() {

        // The title is passed on as the search query. The top menu view is reported under the
        // search app name before the search opens.
        @Override
        public void setTitle(String title) {
            UiEventReporter.reportTopMenuView(UiEventReporter.SEARCH_APP_NAME);
            navigator.openSearch(title);
        }

        @Override
        public void onMenuItemSelected(MenuItem menuItem) {
            // Stored before the item is handled, so it stays current even when handleMenuItem
            // returns early for EPG, NOW_ON_TV or TV.
            selectedMenuItem = menuItem;
            selectMenuItem(menuItem);
        }

        @Override
        public void onBack() {
            // Reports the top menu view under the settings app name before the main settings
            // screen opens.
            UiEventReporter.reportTopMenuView(UiEventReporter.SETTINGS_APP_NAME);
            navigator.showLoginDialog();
        }

        @Override
        public void onClose() {
            navigator.goBack();
        }
    };

    /**
     * Handle the selected MenuItem.
     * @param item The item from the menu with info about it.
     */
    protected void handleMenuItem(@NonNull MenuItem item) {
        // Special cases for returning the initial page (EPG or NOW ON TV).
        if(item.getId().equalsIgnoreCase(SelectedMenu.EPG.menuId) ||
                item.getId().equalsIgnoreCase(SelectedMenu.NOW_ON_TV.menuId)) {

            // Let the main navigation fragment handle these navigations.
            navigator.onMenuItemClicked(item);
            return;
        }

        // Special case for returning back to tv.
        if (item.getId().equalsIgnoreCase(SelectedMenu.TV.menuId)) {
            // Let the main navigation fragment handle the tv navigation.
            navigator.restoreLastChannel();
            return;
        }

        // Ids other than the special cases are upper-cased before the lookup, so "home" resolves
        // the same way as "HOME".
        PageId pageId = PageId.fromId(item.getId().toUpperCase());
        handleSelectedMenu(pageId);
    }

    protected void selectMenuItem(@NonNull MenuItem item) {
        // Set before handling, so the flag is already true while the selected page is built.
        menuSelected = true;
        handleMenuItem(item);
    }

    /**
     * List of the main menu items.
     */
    public enum SelectedMenu implements Parcelable {
        DEFAULT("DEFAULT"),
        HOME("HOME"),
        /**
         * The enum name and menuId differ here. Parceling writes "TV", while menu matching
         * compares against "LIVE_TV".
         */
        TV("LIVE_TV"),
        EPG("EPG"),
        LIBRARY("LIBRARY"),
        VIDEOSTORE("VIDEOSTORE"),
        NOW_ON_TV("NOW_ON_TV"), ;

        public static final Creator<SelectedMenu> CREATOR = new SelectedMenuCreator();
        public final String menuId;

        SelectedMenu(String menuId) {
            this.menuId = menuId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int ignored) {
            // Writes the constant name, not menuId. The flags argument is not used.
            dest.writeString(name());
        }

        private static final class SelectedMenuCreator implements Parcelable.Creator<SelectedMenu> {
            @Override
            public SelectedMenu createFromParcel(Parcel source) {
                // The name is matched case-insensitively. A null or unknown string matches nothing
                // and ends in IllegalArgumentException.
                String value = source.readString();
                for (SelectedMenu selectedMenu : values()) {
                    if (selectedMenu.name().equalsIgnoreCase(value)) {
                        return selectedMenu;
                    }
                }

                throw new IllegalArgumentException("No valid SelectedMenu value with name[" + value + "]");
            }

            @Override
            public SelectedMenu[] newArray(int size) {
                return new SelectedMenu[size];
            }
        }
    }
}
