package home

import android.content.Context
import config.ModuleState
import tv.caldelio.lib.di.Component

/**
 * Loads the modules of the home page from the back end (AOneHomeProxy).
 */
interface HomeProxy : Component {
    fun getHomeModules(context: Context): List<ModuleState>
}
