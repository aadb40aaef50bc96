package mylibrary

import android.content.Context
import config.ModuleState
import tv.caldelio.lib.di.Component

/**
 * Loads the modules of the my library page from the back end (AOneMyLibraryProxy).
 */
interface MyLibraryProxy : Component {
    fun getMyLibraryModules(context: Context): List<ModuleState>
}
