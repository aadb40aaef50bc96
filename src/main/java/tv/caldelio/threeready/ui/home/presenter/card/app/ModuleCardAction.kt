/*
 * Card action that opens the page built from a module's config for the selected item, through the
 * navigator.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import android.util.Log
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Action invoked when an app card is selected.
 */
class ModuleCardAction(
    private val navigator: BaseNavigationFragment,
    private val moduleConfig: ModuleConfig?,
    private val moduleItem: ModuleItem
) : CardAction {

    private fun openModule() {
        // A missing module config is logged only at debug level, so selecting the card silently
        // does nothing.
        if (moduleConfig == null) {
            Log.d(AppCardPresenter.logTag, "Module not defined.")
            return
        }

        navigator.showPage(moduleConfig.getPageConfig(moduleItem))
    }

    override fun run() {
        openModule()
    }
}
