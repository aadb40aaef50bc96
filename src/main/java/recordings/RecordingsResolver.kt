package recordings

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component

/**
 * Resolves the modules of the manage-recordings page (DataSourceResolver).
 */
interface RecordingsResolver : Component {
    fun observeRecordings(): Observable<List<ModuleState>>
}
