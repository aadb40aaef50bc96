/*
 * Hosts the home screen's main menu and modular page. It builds the menu once per view and picks
 * the first item from the menu requested in the arguments. It also loads a page for each chosen
 * item and arms a delayed progress bar on the main-thread handler for every load. The
 * module-loaded, load-finished and load-failed callbacks cancel that bar and then hand focus to
 * the sub menu listener or the main menu. The binding is shared by all these paths and is dropped
 * in onDestroyView, so the delayed hide and progress callbacks check it first. onCreate runs
 * before onCreateView, so the requested menu is known when the menu is built.
 */
package tv.caldelio.threeready.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.MainMenuBinding;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import page.PageId;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.generic.AppConfig;
import tv.caldelio.threeready.api.config.model.generic.ContentConfig;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.menu.MenuItem;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.reporting.log.UiEventReporter;
import tv.caldelio.threeready.ui.generic.fragment.BaseModularPageMenuFragment;
import tv.caldelio.threeready.ui.home.view.InteractiveModularPageView;
import tv.caldelio.threeready.ui.home.view.ModularPageView;

/**
 * Implementation of a fragment containing the modular page ui component.
 */
public class HomeFragment extends BaseModularPageMenuFragment implements ModularPageView.PageLoadListener {
    /**
     * Key of the SelectedMenu parcelable in the arguments bundle. It is read back in onCreate and in
     * handleKeyLongPress.
     */
    private static final String SELECTED_MENU_EXTRA = "intent.extra.SELECTED_MENU";
    /**
     * Delay in milliseconds before reloadMenu scrolls the page back to its first position.
     */
    private static final long FOCUS_DELAY_MS = 1000;

    public static final String TAG = LogTag.tagFor(HomeFragment.class);

    private final AppConfig appConfig = Components.get(AppConfig.class);

    /**
     * Holds only the most recently scheduled progress callback; cancelHide removes this one from
     * the handler.
     */
    private Runnable hideRunnable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by cancelHide when a load ends; a pending progress callback then resets it and does
     * nothing. scheduleShowMenu clears it for each new load.
     */
    private final AtomicBoolean suppressShow = new AtomicBoolean(false);
    /**
     * Cleared in onDestroyView. Delayed callbacks that may run after that check it for null first.
     */
    private MainMenuBinding binding;
    /**
     * Menu requested through the arguments; it stays DEFAULT when none was given.
     */
    @NonNull
    private SelectedMenu selectedMenu = SelectedMenu.DEFAULT;
    /**
     * Page last chosen in handleSelectedMenu; isFullscreenPlayer compares it with HOME.
     */
    private PageId currentPage = PageId.HOME;

    public static HomeFragment newInstance() {
        return newInstanceWithMenu(SelectedMenu.DEFAULT);
    }

    /**
     * The menu travels in the arguments bundle. onCreate reads it back and falls back to DEFAULT when it
     * is missing.
     */
    public static HomeFragment newInstanceWithMenu(SelectedMenu selectedMenu) {
        Bundle args = new Bundle();
        args.putParcelable(SELECTED_MENU_EXTRA, selectedMenu);

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the main menu after a delay; it does nothing once the view has been destroyed.
     */
    private void scheduleMenuHide() {
        if (binding == null) {
            return;
        }
        // Delay by the system long animation duration.
        binding.mainMenu.postDelayed(this::hideMenu, requireContext().getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    /**
     * Arms the progress bar to appear after the configured loading spinner threshold, unless a
     * load callback calls cancelHide first.
     */
    private void scheduleShowMenu() {
        hideRunnable = this::showMenuUnlessSuppressed;
        suppressShow.set(false);
        handler.postDelayed(hideRunnable, appConfig.getLoadingSpinnerThreshold());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu is set up only when no binding exists, that is on the first call or after
        // onDestroyView cleared it. Otherwise the existing root view is returned again.
        boolean firstCreate = false;
        if (binding == null) {
            binding = MainMenuBinding.inflate(LayoutInflater.from(requireContext()));
            List<MenuItem> menuItems = getMenuItems();
            binding.mainMenu.setMenuItems(menuItems);
            binding.mainMenu.setMenuItemClickListener(menuListener);
            // The default is the first visible menu item, or null when the list is empty. It is
            // replaced below by a case-insensitive id match, which also sets menuSelected so that
            // onPageLoadStarted moves focus into the page.
            selectedMenuItem = getMenuItemAt(0);

            if (selectedMenu != SelectedMenu.DEFAULT) {
                for (MenuItem menuItem : menuItems) {
                    if (selectedMenu.menuId.equalsIgnoreCase(menuItem.getId())) {
                        selectedMenuItem = menuItem;
                        menuSelected = true;
                        break;
                    }
                }
            }
            firstCreate = true;
        }

        applyMenuSelection(firstCreate);
        return binding.getRoot();
    }

    /**
     * The id comes from the menu's current selection, or else from the requested menu,
     * upper-cased. On first creation, a VIDEOSTORE request with nothing selected selects the video
     * store item before the stored item is handled. Later calls only point the existing page view
     * at the id.
     */
    private void applyMenuSelection(boolean firstCreate) {
        MenuItem item = binding.mainMenu.getSelectedMenuItem();
        String menuId = (item != null ? item.getId() : selectedMenu.menuId).toUpperCase();

        // For the first creation update the menu selection
        if (firstCreate) {
            if (item == null && menuId.equals(SelectedMenu.VIDEOSTORE.menuId)) {
                selectVideoStoreMenu();
            }

            // Prefers the menu's own selection, else the item chosen in onCreateView.
            item = (item == null) ? selectedMenuItem : item;
            handleMenuItem(item);
        } else {
            modularPageView.setPageId(menuId);
        }
    }

    /**
     * With an animated layout and at least two items, the first item is dropped, so positions
     * shift by one. Example: configured items A, B, C give B, C, and position 0 is B. Otherwise
     * the full list is returned.
     */
    private List<MenuItem> getMenuItems() {
        List<MenuItem> menuItems = Components.get(ContentConfig.class).getMenuItems();

        if (Components.get(LayoutConfig.class).isAnimated() && menuItems.size() > 1) {
            // Drop the first menu item.
            return Components.get(ContentConfig.class).getMenuItems()
                    .subList(1, Components.get(ContentConfig.class).getMenuItems().size());
        }

        return menuItems;
    }

    @Nullable
    private MenuItem getMenuItemAt(int position) {
        // Returns null for any position outside the filtered list, including position 0 of an
        // empty list.
        if (position < 0 || position >= getMenuItems().size()) {
            return null;
        }

        return getMenuItems().get(position);
    }

    /**
     * Called when a load ends. It drops the pending progress callback, hides the bar and sets
     * suppressShow so that a callback which was not removed skips showing the bar.
     */
    private void cancelHide() {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        binding.progressBar.setVisibility(View.GONE);
        suppressShow.set(true);
    }

    private void scrollToTop(){
        modularPageView.scrollToPosition(0);
    }

    private void hideMenu() {
        if (binding == null) {
            return;
        }
        binding.mainMenu.hide();
    }

    /**
     * Runs from the handler after the threshold. A set flag is consumed here and the bar stays
     * hidden, so one cancel blocks at most one callback.
     */
    private void showMenuUnlessSuppressed() {
        if (suppressShow.get()) {
            suppressShow.set(false);
            return;
        }
        // Posted with a delay: the view may be gone by then (another screen replaced home), as
        // hideMenu allows for.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes the next onCreateView inflate and set up the menu again.
        binding = null;
    }

    /**
     * Returns true on every path, including a missing activity and any Throwable, which is only
     * logged. The hide and reset steps below run only while the fragment is shown and active.
     */
    @Override
    public boolean isFullscreenPlayer() {
        try {
            if (isShownAndActive()) {
                androidx.fragment.app.FragmentActivity activity = getActivity();
                if (activity == null) {
                    return true;
                }
                // With activity.getSupportFragmentManager().getBackStackEntryCount() at most 1, a non-home page hides the menu and the home
                // page resets navigation.
                if (activity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    if (!currentPage.getId().equals(PageId.HOME.getId())) {
                        scheduleMenuHide();
                    } else {
                        navigator.onNavigationReset();
                    }
                }
            }

            return true;
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
            return true;
        }
    }

    @Override
    public boolean handleFocusChange(boolean hasFocus) {
        // Gaining focus passes the stored selected item to handleMenuItem again before the base
        // class handles the change.
        if (hasFocus) {
            handleMenuItem(selectedMenuItem);
        }

        return super.handleFocusChange(hasFocus);
    }

    @Override
    public boolean handleKeyLongPress(KeyEvent event) {
        // A long back press is consumed whenever the submenu is shown. For the TV menu it pops and
        // shows the player only when getActivity().getSupportFragmentManager().getBackStackEntryCount() is above 0.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && binding.subMenu.isShown()) {
            // The menu is read back from the arguments, not from the selectedMenu field; missing
            // arguments give null, which takes the submenu-hide branch.
            SelectedMenu menu = getArguments() != null ? getArguments().getParcelable(SELECTED_MENU_EXTRA) : null;
            if (menu != SelectedMenu.TV) {
                // Hide submenu
                binding.mainMenu.setVisibility(View.VISIBLE);
                binding.subMenu.setVisibility(View.GONE);
                scheduleMenuHide();
            } else {
                if (getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    navigator.popBackStackIfActive();
                    navigator.showPlayer(null);
                }
            }
            return true;
        }

        return super.handleKeyLongPress(event);
    }

    /**
     * The progress timer is armed before setPageId, so a load callback that arrives during or
     * after setPageId finds it and can cancel it.
     */
    @Override
    protected void handleSelectedMenu(@NonNull PageId pageId) {
        // Start the timer to show the progress bar.
        scheduleShowMenu();
        currentPage = pageId;

        // A fresh page view is created for each selection. The report below checks the sub menu
        // before it is hidden, so a choice made from the sub menu is reported as a sub menu view.
        modularPageView = createModularPageView();
        // Report the menu view event
        if (binding.subMenu.isShown()) {
            UiEventReporter.reportSubMenuView(pageId.getId());
        } else {
            UiEventReporter.reportTopMenuView(pageId.getId());
        }
        modularPageView.setPageId(pageId.toString());
        binding.mainMenu.setVisibility(View.VISIBLE);
        binding.subMenu.setVisibility(View.GONE);
        // After the visibility changes above, these always pass false for the sub menu and true
        // for the main menu.
        modularPageView.setSubMenuDisplayed(binding.subMenu.getVisibility() == View.VISIBLE);
        modularPageView.setMainMenuDisplayed(binding.mainMenu.getVisibility() == View.VISIBLE);
    }

    /**
     * A loaded module counts as progress: the empty view is hidden and the pending progress bar is
     * cancelled.
     */
    @Override
    public void onModuleLoaded(ModuleData data) {
        super.onModuleLoaded(data);
        hideEmptyView();
        cancelHide();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus moves to the page only when an item is selected and the search field does not hold
        // focus, so input in search keeps its focus.
        if (binding.mainMenu.getSelectedMenuItem() != null && !binding.mainMenu.getSearchView().isFocused()) {
            binding.modularPage.requestFocus();
        }

    }

    @Override
    protected TextView createEmptyView() {
        return binding.toolbar.textView;
    }

    @Override
    protected InteractiveModularPageView createPageView() {
        return binding.modularPage;
    }

    /**
     * Uses the same id resolution as applyMenuSelection, mapped to a page through PageId.fromId.
     */
    public PageId getCurrentPageId() {
        MenuItem item = binding.mainMenu.getSelectedMenuItem();
        String menuId = (item != null ? item.getId() : selectedMenu.menuId).toUpperCase();

        return PageId.fromId(menuId);
    }

    /**
     * Searches the full configured list, not the filtered one. Every item whose id matches
     * VIDEOSTORE, ignoring case, is selected and sets menuSelected; with several matches, the last
     * one stays selected.
     */
    public void selectVideoStoreMenu() {
        for (MenuItem menuItem : Components.get(ContentConfig.class).getMenuItems()) {
            if (SelectedMenu.VIDEOSTORE.menuId.equalsIgnoreCase(menuItem.getId())) {
                menuSelected = true;
                binding.mainMenu.setSelectedItem(menuItem);
            }
        }
    }

    /**
     * Removes the first adapter entry when its data source title is an empty string; a null title
     * keeps it. Adapter entry 0 must exist and be a ModuleData.
     */
    public void removeEmptyTitle() {
        String menuTitle = ((ModuleData) modularPageView.getOwnAdapter().get(0)).getDataSource().getTitle();

        if (menuTitle != null && menuTitle.isEmpty()) {
            modularPageView.getOwnAdapter().removeItems(0, 1);
        }
    }

    /**
     * Restores the page id without handling the menu item again, then scrolls to the top after
     * FOCUS_DELAY_MS through the page view's own queue.
     */
    public void reloadMenu() {
        applyMenuSelection(false);
        modularPageView.postDelayed(this::scrollToTop, FOCUS_DELAY_MS);
    }

    public void updatePageId() {
        modularPageView.setPageId(getCurrentPageId().getId());
    }

    /**
     * Ends the same way as onPageLoadFailed, except for the view shown. A visible sub menu gets
     * the click listener again; otherwise the main menu takes focus.
     */
    @Override
    public void onPageLoadFinished() {
        cancelHide();
        showEmptyView();
        if (binding.subMenu.isShown()) {
            binding.subMenu.setMenuItemClickListener(menuListener);
        } else {
            binding.mainMenu.requestFocus();
        }
    }

    /**
     * menuSelected is consumed once: the first load after a menu choice moves focus into the page,
     * and later loads leave focus alone.
     */
    @Override
    public void onPageLoadStarted() {
        if (menuSelected) {
            binding.modularPage.requestFocus();
            menuSelected = false;
        }
    }

    /**
     * A null parcelable falls back to DEFAULT; with no arguments at all, the field keeps DEFAULT.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            SelectedMenu menu = getArguments().getParcelable(SELECTED_MENU_EXTRA);
            selectedMenu = menu == null ? SelectedMenu.DEFAULT : menu;
        }
    }

    /**
     * Shows the empty-content message instead of the empty view.
     */
    @Override
    public void onPageLoadFailed(Throwable error) {
        cancelHide();
        showEmptyContentMessage();
        if (binding.subMenu.isShown()) {
            binding.subMenu.setMenuItemClickListener(menuListener);
        } else {
            binding.mainMenu.requestFocus();
        }
    }
}
