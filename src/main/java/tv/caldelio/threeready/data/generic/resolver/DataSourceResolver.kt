/*
 * Picks, by page id, the resolver that observes a page's module states, then caps the items of its
 * shelf modules before subscribers see them. The resolvers and the item cap are fetched from
 * Components when the class is built. Unknown page ids are logged and answered with one empty
 * list. The capping changes data sources in place and stops at the first collection module, so
 * that module and all later ones keep their full lists.
 */
package tv.caldelio.threeready.data.generic.resolver

import android.util.Log
import app.content.ContentComponent
import config.ModuleState
import page.PageId
import io.reactivex.rxjava3.core.Observable
import recordings.RecordingsResolver
import search.SearchResolver
import content.ContentResolver
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.tv.resolver.DefaultResolver
import tv.caldelio.threeready.data.tv.resolver.TvHandlerComponent

class DataSourceResolver : Component{
    private val tvResolver = Components.get(DefaultResolver::class.java)
    private val contentResolver = Components.get(ContentResolver::class.java)
    private val searchResolver = Components.get(SearchResolver::class.java)
    private val nowOnTvResolver = Components.get(TvHandlerComponent::class.java)
    private val viewControlResolver = Components.get(ContentComponent::class.java)
    private val recordingsResolver = Components.get(RecordingsResolver::class.java)

    private val appConfig = Components.get(AppConfig::class.java)
    /**
     * Falls back to 20 when the config has no miscellaneous section.
     */
    private val maxItemCount = appConfig.miscellaneous?.getMaxItemsCollection() ?: DEFAULT_MAX_ITEMS

    companion object {
        private const val DEFAULT_MAX_ITEMS = 20
        private val TAG = LogTag.tagFor(DataSourceResolver::class.java)
        /**
         * Shared by all calls; each subscriber gets one empty list followed by completion.
         */
        private val emptyResult = Observable.create<List<ModuleState>> { emitter ->
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
    /**
     * Resolve the modules and content items of the page with the given id.
     */
    fun resolve(pageId: String, id: String?, moduleType: ModuleType?,
                query: String? = null, filter: String? = null, folderId: String? = null): Observable<List<ModuleState>> {
        return when(PageId.fromId(pageId)) {
            // These page ids share the content resolver, which is also given the id and module
            // type.
            PageId.HOME, PageId.VIDEOSTORE, PageId.DEFAULT, PageId.UNDEFINED, PageId.LIBRARY -> contentResolver.observeContent(pageId, id, moduleType)
            // Only folder pages use folderId; the other arguments are ignored here.
            PageId.FOLDER_DETAIL -> contentResolver.observeFolderDetail(folderId)
            PageId.TV -> tvResolver.observeServices()
            // Search pages require both query and filter to be non-null.
            PageId.SEARCH -> searchResolver.observeSearch(query!!, filter!!)
            PageId.NOW_ON_TV -> nowOnTvResolver.observeServices()
            PageId.VIEW_CONTROL -> viewControlResolver.observeItems()
            PageId.MANAGE_RECORDINGS -> recordingsResolver.observeRecordings()
            else -> {
                Log.e(TAG, "Can't resolve data source info for page : $pageId")
                emptyResult
            }
        }.map { dataSourceInfo ->
            dataSourceInfo.forEach { data ->
                // Limit the number of items ONLY for shelf modules. Once a collection module is found, the list is returned as it is.
                if (data.getModuleData().moduleConfig.variety == ModuleVariety.COLLECTION) {
                    // Returning here skips every remaining module, including shelf modules that
                    // follow this collection.
                    return@map dataSourceInfo
                }
                data.getModuleData().dataSource.let {
                    val items = it.items.toMutableList()
                    // Limit the items to maxItemCount, followed by the first item of the module.
                    if (items.size >= maxItemCount) {
                        // Only lists of at least maxItemCount items are changed. The module
                        // config's first item is inserted at index maxItemCount, right after the
                        // kept items.
                        data.getModuleData().moduleConfig.items?.get(0)?.let { item -> items.add(maxItemCount, item) }
                        // Example with maxItemCount 20 and 25 items: the insert makes 26, and the
                        // sublist keeps indices 0 to 20, so 21 items remain, the first 20 plus the
                        // config item. With exactly 20 items the insert appends, and all 21 stay.
                        // With no config items, nothing is inserted and the first 21 original
                        // items stay.
                        it.items = items.subList(0, minOf(items.size, maxItemCount + 1)) as List<Nothing>
                    }
                }
            }
            // Reached when no collection module was found, after every module was capped.
            return@map dataSourceInfo
        }
    }
}
