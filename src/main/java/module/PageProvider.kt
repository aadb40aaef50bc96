package module

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.module.ModuleType

/**
 * Emits the modules of a collection page, from the given cursor on (CollectionPageProvider).
 */
interface PageProvider : Component {
    fun observePages(pageId: String, cursor: String?, moduleType: ModuleType?): Observable<List<ModuleState>>
}
