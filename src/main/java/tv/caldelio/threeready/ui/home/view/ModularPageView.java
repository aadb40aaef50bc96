package tv.caldelio.threeready.ui.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.resources6.R;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter;
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector;
import tv.caldelio.threeready.ui.generic.view.FadingVerticalGridView;
import tv.caldelio.threeready.ui.home.presenter.module.ModulePresenterSelector;

/**
 * Vertical grid that loads and displays the modules of a page.
 */
public class ModularPageView extends FadingVerticalGridView {

    static final String TAG = LogTag.tagFor(ModularPageView.class);

    private final ModuleSpacingDecoration itemDecoration = new ModuleSpacingDecoration();
    /**
     * Adapter changes all come from this listener's callbacks, so every insert, refresh and
     * removal below runs against ownAdapter.
     */
    private final PageDataLoader.PageLoadListener dataSourceListener = new PageDataLoader.PageLoadListener() {

        private void scrollToSelected() {
            // Scroll to the selected position after a module was added.
            scrollToPosition(getSelectedPosition());
        }

        @Override
        public void onModuleLoaded(ModuleData moduleData, int pos) {
            ModuleConfig moduleConfig = moduleData.getModuleConfig();

            Log.d(TAG, "Module displayed title: " + moduleConfig.getTitle());

            boolean hasMinSize = moduleData.hasMinSize();
            // Modules are matched by config equality, so a module that loads again is updated in
            // place instead of being added a second time.
            int modulePos = findModuleIndex(moduleConfig);
            if (modulePos == NO_POSITION) {
                // A module without its minimum size is never inserted. One already shown is
                // removed once it stops meeting the minimum.
                if (hasMinSize) {
                    ownAdapter.add(Math.min(pos, ownAdapter.size()), moduleData); // add module at pos in the recyclerView

                    // Load-started is dispatched for every inserted module, so listeners can
                    // receive it several times per page.
                    dispatchLoadStarted();
                    // Dropping any pending scroll first means several modules inserted before the
                    // next frame trigger only one scroll.
                    removeCallbacks(scrollRunnable);
                    postOnAnimation(scrollRunnable);
                }
            } else {
                if (hasMinSize) {
                    ownAdapter.replace(modulePos, moduleData); // Refresh module view.
                } else {
                    ownAdapter.removeItems(modulePos, 1); // Remove invalid module from adapter.
                }
            }

            // An empty page blocks focus from its children. Once one module is present, focus can
            // reach them again.
            if (ownAdapter.size() == 0) {
                setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else {
                setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }

            // Both-edge alignment is restored only when something else changed it, which avoids a
            // redundant set on every module.
            if (getWindowAlignment() != WINDOW_ALIGN_BOTH_EDGE) {
                setWindowAlignment(WINDOW_ALIGN_BOTH_EDGE);
            }

            dispatchModuleLoaded(moduleData);
        }

        @Override
        public void onLoadFailed(Throwable throwable) {
            dispatchLoadFailed(throwable);
        }

        @Override
        public void onLoadCompleted() {
            dispatchLoadFinished();
        }

        @Override
        public void onDataUpdated(List<String> moduleIds) {
            // Remove the loaded modules which are no longer in the data source.
            if (ownAdapter.size() > 0) {
                // The scan runs whenever the adapter holds modules, since an id can be replaced
                // while the count stays the same or grows.
                for (int i = 0; i < ownAdapter.size(); i++) {
                    // Stale modules are matched by config id here, not by config equality as in
                    // findModuleIndex.
                    if (!moduleIds.contains(((ModuleData) ownAdapter.get(i)).getModuleConfig().getId())) {
                        ownAdapter.removeItems(i, 1);
                        // The next module moved to this index, check it again.
                        i--;
                    }
                }
            }
        }

        // Keeping one Runnable instance lets removeCallbacks cancel the copy posted earlier.
        private final Runnable scrollRunnable = this::scrollToSelected;
    };

    private PageDataLoader pageDataSource;

    private ArrayObjectAdapter ownAdapter;

    private ModulePresenterSelector modulePresenter;
    private ClassPresenterSelector presenterSelector;

    private boolean mainMenuDisplayed;
    private boolean subMenuDisplayed;
    private PageLoadListener pageLoadListener;

    public ModularPageView(Context context) {
        this(context, null);
    }

    public ModularPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModularPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Retrieve the index of a module in the adapter using the module config.
     */
    private int findModuleIndex(ModuleConfig module) {
        // find the modules position
        for (int i = 0; i < ownAdapter.size(); i++) {
            // Items that are not ModuleData are skipped. The first match wins, and NO_POSITION is
            // returned when nothing matches.
            if (ownAdapter.get(i) instanceof ModuleData
                    && Objects.equals(((ModuleData) ownAdapter.get(i)).getModuleConfig(), module)) {
                return i;
            }
        }
        return NO_POSITION;
    }

    /**
     * Initialize view for adapter.
     */
    private void initAdapter() {
        presenterSelector = new ClassPresenterSelector();
        ownAdapter = new ArrayObjectAdapter();

        // Presenters are added to presenterSelector later by the load methods, so the selector and
        // adapter both exist from construction onward.
        PresenterAdapter adapter = new PresenterAdapter(ownAdapter, presenterSelector);
        setAdapter(adapter);
    }

    /**
     * Initialize modular page view.
     */
    private void initView() {
        addItemDecoration(itemDecoration);
        setWindowAlignment(WINDOW_ALIGN_BOTH_EDGE);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // setSmoothScrollSpeedFactor(4): needs leanback 1.1+, the registry serves 1.0.0 only
        setHasFixedSize(true);

        initAdapter();
    }

    /**
     * Dispatch load started on page refresh.
     */
    private void dispatchLoadStarted() {
        if (pageLoadListener != null) {
            pageLoadListener.onPageLoadStarted();
        }
    }

    /**
     * Dispatch load finished on page refresh.
     */
    private void dispatchLoadFinished() {
        if (pageLoadListener != null) {
            pageLoadListener.onPageLoadFinished();
        }
    }

    /**
     * Dispatch load failed on page refresh.
     */
    private void dispatchLoadFailed(Throwable throwable) {
        if (pageLoadListener != null) {
            pageLoadListener.onPageLoadFailed(throwable);
        }
    }

    /**
     * Dispatch module load finished on page refresh.
     */
    private void dispatchModuleLoaded(ModuleData moduleData) {
        if (pageLoadListener != null) {
            pageLoadListener.onModuleLoaded(moduleData);
        }
    }

    /**
     * Create page data source and listener if it needed.
     *
     * @param pageId PageId to load.
     */
    private void setupDataSource(String pageId) {
        // The view keeps a single loader and only changes its page id, so the same
        // dataSourceListener keeps receiving callbacks.
        if (pageDataSource == null) {
            pageDataSource = new PageDataLoader(dataSourceListener, pageId);
        } else {
            pageDataSource.setPageId(pageId);
        }
    }

    /**
     * @return True if the main menu is displayed.
     */
    public boolean isMainMenuDisplayed() {
        return mainMenuDisplayed;
    }

    /**
     * @return True if the sub menu is displayed.
     */
    public boolean isSubMenuDisplayed() {
        return subMenuDisplayed;
    }

    public void loadNextPage(String pageId) {
        // This needs an earlier load call, because pageDataSource stays null until setupDataSource
        // has run.
        pageDataSource.reloadPage(pageId);
    }

    public void addSpacingDecoration() {
        removeItemDecoration(itemDecoration);
        addItemDecoration(itemDecoration);
    }

    /**
     * Load a page with a data source filter.
     * @param id Id of the page to load.
     * @param filter Filter passed to the data source.
     */
    public void loadPageWithFilter(String id, String filter) {
        // Pending work for the previous page is disposed before the new page is set up, so its
        // results do not reach the adapter.
        cancelLoading();

        setupDataSource(id);

        // Every load creates a new presenter selector bound to the current data source and
        // registers it for both ModuleConfig and ModuleData items.
        modulePresenter = new ModulePresenterSelector(getContext(), pageDataSource);
        presenterSelector.addPresenterSelector(ModuleConfig.class, modulePresenter);
        presenterSelector.addPresenterSelector(ModuleData.class, modulePresenter);

        // Size and anchor are null, so this is a filtered load without a range.
        pageDataSource.loadPage(id, null, null, filter);
    }

    /**
     * Load page dynamically with a range.
     * @param id Id of the page to load.
     */
    public void loadPageWithRange(String id, String size, String anchor) {
        cancelLoading();

        setupDataSource(id);

        modulePresenter = new ModulePresenterSelector(getContext(), pageDataSource);
        presenterSelector.addPresenterSelector(ModuleConfig.class, modulePresenter);
        presenterSelector.addPresenterSelector(ModuleData.class, modulePresenter);

        // The filter is null, so only the range limits this load.
        pageDataSource.loadPage(id, size, anchor, null);
    }

    /**
     * Abort loading of page.
     */
    public void cancelLoading() {
        if (pageDataSource != null) {
            pageDataSource.disposeAll();
        }
    }

    /**
     * Replace the module on the first position of the active page.
     * @param moduleData ModuleData to set.
     */
    public void insertModuleFirst(ModuleData moduleData) {
        // On an empty page nothing happens. The first module is only ever replaced, never
        // inserted.
        if (ownAdapter.size() == 0) {
            return;
        }

        ownAdapter.replace(0, moduleData);
    }

    /**
     * @return The presenter selector of the modular page.
     */
    public ClassPresenterSelector getClassPresenterSelector() {
        return presenterSelector;
    }

    /**
     * @return The adapter of the modular page.
     */
    public ArrayObjectAdapter getOwnAdapter() {
        return ownAdapter;
    }

    @Override
    public void onScrolled(int start, int visible) {
        // Disable the automatic top fading gradient.
        setAutoTopGradient(false);
        super.onScrolled(start, visible);
    }

    public void setMainMenuDisplayed(boolean mainMenuDisplayed) {
        this.mainMenuDisplayed = mainMenuDisplayed;
    }

    /**
     * Set the Id of the page to display.
     *
     * @param id Id of the page to display.
     */
    public void setPageId(String id) {
        cancelLoading();

        setupDataSource(id);

        modulePresenter = new ModulePresenterSelector(getContext(), pageDataSource);
        presenterSelector.addPresenterSelector(ModuleConfig.class, modulePresenter);
        presenterSelector.addPresenterSelector(ModuleData.class, modulePresenter);

        // A plain load with no range and no filter.
        pageDataSource.loadPage(id, null, null, null);
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void setSubMenuDisplayed(boolean subMenuDisplayed) {
        this.subMenuDisplayed = subMenuDisplayed;
    }

    /**
     * Every callback has an empty default, so implementers override only the ones they need.
     */
    public interface PageLoadListener {
        default void onPageLoadStarted() {
        }

        default void onModuleLoaded(ModuleData moduleData) {
        }

        default void onPageLoadFinished() {
        }

        default void onPageLoadFailed(Throwable error) {
        }
    }

    /**
     * The menu flags are read each time offsets are computed, so a flag change takes effect on the
     * next layout pass.
     */
    public class ModuleSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int dimension = 0;
            // if it is the first item -> top gap
            if (parent.getChildAdapterPosition(view) == 0
                    && !(view instanceof BaseModuleView)) {
                // When both flags are set, the sub menu margin takes precedence over the main menu
                // margin.
                if (subMenuDisplayed) {
                    dimension = getResources().getDimensionPixelOffset(R.dimen.modular_page_top_margin_sub_menu);
                } else if (isMainMenuDisplayed()) {
                    dimension = getResources().getDimensionPixelOffset(R.dimen.modular_page_top_margin_main_menu);
                } else {
                    dimension = getResources().getDimensionPixelOffset(R.dimen.modular_page_top_margin);
                }

                outRect.top = dimension;
            } else if (view instanceof BaseModuleView) {

                // leave a spacing at bottom
                dimension = getResources().getDimensionPixelOffset(R.dimen.module_bottom_margin);

                outRect.bottom = dimension;

                // Draw the module view below the other items.
                view.setTranslationZ(-1);
            } else {
                // no top gap or bottom gap for the rest of the item view
                view.setPadding(0, 0, 0, 0);
            }
        }
    }
}
