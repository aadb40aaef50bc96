package app.home

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import tv.caldelio.lib.di.Component

/**
 * Emits the modules of the home page (AOneHomeContentProvider).
 */
interface HomeContentProvider : Component {
    fun observeHomeModules(): Observable<List<ModuleState>>
}
