package content

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.module.ModuleType

/**
 * Resolves the modules of the content pages (home, video store, library) and of a folder detail
 * page (DataSourceResolver).
 */
interface ContentResolver : Component {
    fun observeContent(pageId: String, id: String?, moduleType: ModuleType?): Observable<List<ModuleState>>

    fun observeFolderDetail(folderId: String?): Observable<List<ModuleState>>
}
