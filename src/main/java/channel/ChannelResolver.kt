package channel

import app.home.HomeContentProvider
import config.ModuleState
import content.ContentResolver
import io.reactivex.rxjava3.core.Observable
import page.PageId
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.vod.VodHandler
import module.PageProvider as CollectionPages
import mylibrary.PageProvider as MyLibraryPages

/**
 * The content resolver that DataSourceResolver reads: home from the home content provider, the
 * library from the my library page, other pages from the collection pages, a folder from the VOD
 * handler. Each provider is looked up when its page is asked for.
 */
class ChannelResolver : ContentResolver {

    override fun observeContent(pageId: String, id: String?, moduleType: ModuleType?): Observable<List<ModuleState>> {
        return when (PageId.fromId(pageId)) {
            PageId.HOME -> Components.get(HomeContentProvider::class.java).observeHomeModules()
            PageId.LIBRARY -> Components.get(MyLibraryPages::class.java).getMyLibraryPage()
            else -> Components.get(CollectionPages::class.java).observePages(pageId, id, moduleType)
        }
    }

    override fun observeFolderDetail(folderId: String?): Observable<List<ModuleState>> {
        return Components.get(VodHandler::class.java).getFolder(folderId!!)
    }
}
