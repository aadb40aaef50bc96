/*
 * Loads a page's modules through DataSourceResolver and merges the replies into one ordered map
 * keyed by module id, which it then reports to a PageLoadListener. loadPage starts a fresh load,
 * and each reply arrives in DataSourceObserver.onNext on the main thread. There handleDataSource
 * stores, appends to or replaces module entries and remembers the page info of the collection
 * module. When reloadPage set the loading flag and that page info says a next page exists, onNext
 * chains updatePage with the cursor instead of dispatching, so results are reported once after the
 * last page. Otherwise dispatchResults reports them right away.
 */
package tv.caldelio.threeready.data.generic;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import config.ModuleState;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.collection.model.PageInfo;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleType;
import tv.caldelio.threeready.api.config.model.module.ModuleVariety;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.data.generic.resolver.DataSourceResolver;

/**
 * Small utility class for loading a page which has been configured using PageInfo.
 * It also handles the loading of the next page if the feature is available.
 *
 * WARNING:
 * This class uses a custom executor with a fixed pool size for loading pages!
 *
 */
public class PageDataLoader {

    static final String tag = LogTag.tagFor(PageDataLoader.class);

    /**
     * The executor and scheduler are static, so at most three resolves run at once across every
     * PageDataLoader. Further ones wait in the unbounded queue whose size the load methods log.
     */
    private static final int poolSize = 3;
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            poolSize, poolSize,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            new RxThreadFactory("Loader", 4));
    private static final Scheduler scheduler = Schedulers.from(executor);

    private final PageLoadListener callback;

    /**
     * page and moduleType hold the page info and type of the latest COLLECTION module seen.
     * updatePage needs them for the next-page request and clears them once the request is sent.
     */
    private PageInfo page;
    private ModuleType moduleType;
    private String pageId;
    /**
     * Set by reloadPage and cleared when onNext dispatches. While it is true, a reply whose page
     * has a next page chains another request instead of dispatching.
     */
    private boolean loading = false;
    List<DataSourceObserver> observers = new ArrayList<>();
    /**
     * Keyed by module id in first-arrival order, which fixes the order and positions passed to the
     * listener.
     */
    Map<String, ModuleState> dataSources = new LinkedHashMap<>();

    public PageDataLoader(PageLoadListener callback, String pageId) {
        this.callback = callback;
        this.pageId = pageId;
    }

    private static String getModuleId(ModuleState dataSource) {
        return dataSource.getModuleData().getModuleConfig().getId();
    }

    /**
     * The pageId field is left unchanged here. Next-page requests and error logs use that field,
     * which is set by the constructor or setPageId.
     */
    public void loadPage(String nextPageId, @Nullable String customFilter, @Nullable String siteId, @Nullable String distributor) {
        Log.d(tag, "Loading data for page[" + nextPageId + "], DataSource load queue size: " + executor.getQueue().size());

        page = null;
        moduleType = null;
        // Replies to this load fill a new, empty map, so entries of the previous page are neither
        // dispatched nor merged into.
        dataSources = new LinkedHashMap<>();

        // Cancel loads of the previous page so their replies do not reach the new map.
        disposeAll();

        //start loading of page data
        DataSourceObserver observer = new DataSourceObserver();
        // disposeAll ran before this observer is added, so it does not cancel the new load.
        observers.add(observer);

        // Resolving runs on the loader pool and the reply is observed on the main thread.
        // customFilter, siteId and distributor are sent only here; next-page requests pass null
        // for them.
        Components.get(DataSourceResolver.class)
                .resolve(nextPageId, null, null, customFilter, siteId, distributor)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void notifyError(Throwable throwable) {
        callback.onLoadFailed(throwable);
    }

    /**
     * Reports modules up to the first inactive one, then reports every module id through
     * onDataUpdated. An empty list instead yields only onLoadCompleted.
     */
    public void dispatchResults(List<ModuleState> datasources) {
        if (datasources.isEmpty()) {
            // Notify the listener that there is nothing to load.
            callback.onLoadCompleted();
            return;
        }

        // Notify the listener for each module.
        for (ModuleState dataSource : datasources) {
            // indexOf finds the first element equal to this one, which is the loop position when
            // no two elements are equal.
            int index = datasources.indexOf(dataSource);
            // Pending is tested before inactive, so a pending module is reported even when it is
            // inactive.
            if(dataSource.isPending()){
                callback.onModuleLoaded(dataSource.getModuleData(), index);
            } else if (dataSource.isInactive()) {
                // Stop at the first inactive module.
                break;
            } else if (!dataSource.isPending()) {
                // A module reported for the first time is marked pending, so later dispatches
                // report it through the first branch. Example: [A pending, B inactive, C] reports
                // A at 0, stops at B and never reports C, yet onDataUpdated still gets the ids of
                // A, B and C.
                callback.onModuleLoaded(dataSource.getModuleData(), index);
                dataSource.setPending(true);
            }
        }

        // Notify listener that existing modules might have changed.
        List<String> moduleIds = datasources.stream().map(PageDataLoader::getModuleId).collect(Collectors.toList());
        callback.onDataUpdated(moduleIds);
    }

    public void reloadPage(String pageId) {
        // Set before loadPage so that the very first reply can already chain next-page requests.
        loading = true;
        loadPage(pageId, null, null, null);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Disposes the subscriptions of every observer that loadPage and updatePage created on this
     * loader.
     */
    public void disposeAll() {
        for (DataSourceObserver sub : observers) {
            sub.dispose();
        }
    }

    protected class DataSourceObserver implements Observer<List<ModuleState>> {

        /**
         * Filled by onSubscribe so that dispose can cancel this observer's subscription.
         */
        private final List<Disposable> disposables = new ArrayList<>();

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onNext(List<ModuleState> moduleDataSources) {
            // A null list is ignored: nothing is merged or dispatched, and loading keeps its
            // value.
            if (moduleDataSources == null) {
                return;
            }

            for (ModuleState dataSource : moduleDataSources) {
                dataSource.setActive(true);
            }

            // Modules merge in reply order, and the check below reads the page and moduleType this
            // may set. Example after reloadPage: a reply whose COLLECTION module has hasNextPage
            // TRUE stores the module and requests the next cursor. The following reply appends its
            // items to that stored module, and if hasNextPage is then FALSE or null, the results
            // are dispatched.
            moduleDataSources.forEach(this::handleDataSource);

            // Check if next page must be fetched.
            if ( loading && page != null && Boolean.TRUE.equals(page.getHasNextPage())) {
                // Update the current page with the data from the next page.
                updatePage(pageId);
            } else {
                // Reached when not chaining, or when the last page has arrived. It ends the reload
                // and dispatches a copy of the map's values in insertion order.
                loading = false;
                dispatchResults(new ArrayList<>(dataSources.values()));
            }
        }

        /**
         * Only the first ModuleState stored for an id is kept, and later replies for that id are
         * merged into it in place, so the listener keeps seeing the same ModuleData object.
         */
        private void handleDataSource(ModuleState dataSourceDto) {
            String moduleId = dataSourceDto.getModuleData().getModuleConfig().getId();
            ModuleState existingDataSource = dataSources.get(moduleId);

            // When a reply holds several COLLECTION modules, the last one's page info and type
            // win.
            if (dataSourceDto.getModuleData().getModuleConfig().getVariety() == ModuleVariety.COLLECTION) {
                page = dataSourceDto.getModuleData().getModuleConfig().getPageInfo();
                moduleType = dataSourceDto.getModuleData().getModuleConfig().getType();
            }

            // A non-null page means a COLLECTION module set it, in this reply or an earlier one
            // not yet followed by updatePage. In that case a repeated module gets the new items
            // appended; otherwise its items are replaced.
            if (existingDataSource == null) {
                // first load
                dataSources.put(dataSourceDto.getModuleData().getModuleConfig().getId(), dataSourceDto);
            } else if (page != null) {
                // next page
                existingDataSource.getModuleData().getDataSource()
                        .getItems()
                        .addAll((List) dataSourceDto.getModuleData().getDataSource().getItems());

                // updates page information
                existingDataSource.getModuleData().getModuleConfig().setPageInfo(page);
                // Type and min size are taken from the newest reply.
                existingDataSource.getModuleData().getModuleConfig().setType(dataSourceDto.getModuleData().getModuleConfig().getType());
                existingDataSource.getModuleData().getModuleConfig().setMinSize(dataSourceDto.getModuleData().getModuleConfig().getMinSize());
            } else {
                // Without page info the reply replaces the items instead of appending. page is
                // null in this branch, so null is also written into the stored config's page info.
                List existingItems = existingDataSource.getModuleData().getDataSource().getItems();
                List newItems = dataSourceDto.getModuleData().getDataSource().getItems();
                // Update list.
                existingItems.clear();
                existingItems.addAll(newItems);

                // updates page information
                existingDataSource.getModuleData().getModuleConfig().setPageInfo(page);
                existingDataSource.getModuleData().getModuleConfig().setType(dataSourceDto.getModuleData().getModuleConfig().getType());
                existingDataSource.getModuleData().getModuleConfig().setMinSize(dataSourceDto.getModuleData().getModuleConfig().getMinSize());
            }
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            // Logs the pageId field, which is not necessarily the id passed to loadPage.
            Log.e(tag, "Failed to load DataSources for page " + pageId, throwable);
            notifyError(throwable);
        }

        @Override
        public void onComplete() {
            // Completion only logs; merging and dispatching happen in onNext.
            Log.w(tag, "Datasource onComplete is called");
        }

        public void dispose() {
            RxSchedulers.disposeAll(disposables);
        }
    }

    public void updatePage(String pageId) {
        // A null hasNextPage counts as more pages here, unlike in onNext, which chains only on
        // TRUE. With page null there is nothing to fetch and the call does nothing.
        if (page != null && !Boolean.FALSE.equals(page.getHasNextPage())) {
            Log.d(tag, "Updating data for page[" + pageId + "], DataSource load queue size: " + executor.getQueue().size());

            // Start loading of page data.
            DataSourceObserver observer = new DataSourceObserver();
            observers.add(observer);

            // The next-page request carries the cursor and module type but no custom filter, site
            // id or distributor.
            Components.get(DataSourceResolver.class)
                    .resolve(pageId, page.getNextPageCursor(), moduleType, null, null, null)
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

            // Cleared after subscribing so the next reply's COLLECTION module sets fresh values.
            // Until then a second updatePage call sends no duplicate request.
            page = null;
            moduleType = null;
        }
    }

    /**
     * Callback which is called when a module is loaded.
     */
    public interface PageLoadListener {
        /**
         * Called for every module when it is loaded.
         */
        void onModuleLoaded(ModuleData moduleData, int position);

        /**
         * Called when there are no modules to dispatch.
         */
        void onLoadCompleted();

        /**
         * Called when the loading failed.
         */
        void onLoadFailed(Throwable throwable);

        /**
         * Called when some modules are updated.
         */
        void onDataUpdated(List<String> strings);
    }
}
