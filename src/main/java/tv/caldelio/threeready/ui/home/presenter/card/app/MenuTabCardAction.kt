/*
 * Card action that switches navigation to the default entry of the modular page menu.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import tv.caldelio.threeready.ui.generic.fragment.BaseModularPageMenuFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Card action that opens the default menu.
 */
class MenuTabCardAction(
    private val navigator: BaseNavigationFragment,
    private val pageId: String?
) : CardAction {

    /**
     * The stored pageId plays no part; the DEFAULT selection is always passed.
     */
    private fun openDefaultMenu() {
        navigator.selectMenu(BaseModularPageMenuFragment.SelectedMenu.DEFAULT)
    }

    override fun run() {
        openDefaultMenu()
    }
}
