/*
 * A CardAction whose run has no effect; the factory returns it for deeplink actions.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Card action that does nothing.
 */
class EmptyCardAction(private val navigator: BaseNavigationFragment) : CardAction {
    override fun run() {}
}
