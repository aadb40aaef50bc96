/*
 * Supplies the manage-recordings modules by looking up PvrHandler from Components on each call,
 * which throws NoSuchComponentException when none is registered, and passing its stream through.
 */
package recording

import config.ModuleState
import io.reactivex.rxjava3.core.Observable
import recordings.RecordingsResolver
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.pvr.PvrHandler

/**
 * The manage-recordings page's modules, from the PVR handler.
 */
class RecordingResolver : RecordingsResolver {

    override fun observeRecordings(): Observable<List<ModuleState>> {
        return Components.get(PvrHandler::class.java).getRecordings()
    }
}
