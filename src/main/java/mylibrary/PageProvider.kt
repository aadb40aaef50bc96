package mylibrary

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component

/**
 * Emits the modules of the my library page (MyLibraryPageProvider).
 */
interface PageProvider : Component {
    fun getMyLibraryPage(): Observable<List<ModuleState>>
}
