/*
 * Card action that looks up a page by id in the content config and shows it through the navigator.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import android.util.Log
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.ContentConfig
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Action that opens an application page.
 */
class PageCardAction(
    private val navigator: BaseNavigationFragment,
    private val pageId: String?
) : CardAction {

    private fun openPage() {
        // A null id or an unknown page is logged as an error and the action does nothing.
        if (pageId == null) {
            Log.e(AppCardPresenter.logTag, "Could not open page because pageId is null")
            return
        }

        // The content config is fetched when the action runs, not when it is created.
        val contentConfig = Components.get(ContentConfig::class.java)
        val pageConfig = contentConfig.getPageConfig(pageId)
        if (pageConfig == null) {
            Log.e(AppCardPresenter.logTag, "Page not found. $pageId")
            return
        }

        navigator.showPage(pageConfig)
    }

    override fun run() {
        openPage()
    }
}
