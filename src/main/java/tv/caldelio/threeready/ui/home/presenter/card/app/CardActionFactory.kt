/*
 * Maps a configured module item action to a CardAction object that a card runs when selected. The
 * factory holds no state: each call to create builds a new action from the action's type, wiring
 * in the navigator for page and menu actions and the PlayerController2 for app and intent
 * launches.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment

/**
 * Helper factory class to assign card actions to app cards.
 */
class CardActionFactory {

    companion object {
        /**
         * Return the proper card action depending on item action type.
         *
         * @param navigator Fragment instance to be able to navigate.
         * @param playbackDetailsManager PlaybackDetailsManager to be used.
         * @param action Action type
         */
        @JvmStatic
        fun create(
            navigator: BaseNavigationFragment,
            moduleItem: ModuleItem,
            playbackDetailsManager: PlayerController2,
            action: ModuleItemAction
        ): CardAction? {
            // Several types share one implementation: PAGE and DYNAMIC_CONTENT_PAGE both open a
            // page by its view-all id, and MODULE and VIEW_ALL_CARD both open a module page.
            return when (action.type) {
                ModuleItemAction.ActionType.APPLICATION -> {
                    // The action's pageId is passed as the package name of the app to launch.
                    AppLaunchCardAction(playbackDetailsManager, action.pageId)
                }

                ModuleItemAction.ActionType.PAGE -> {
                    PageCardAction(navigator, action.getViewAllId())
                }

                ModuleItemAction.ActionType.DYNAMIC_CONTENT_PAGE -> {
                    PageCardAction(navigator, action.getViewAllId())
                }

                ModuleItemAction.ActionType.MODULE -> {
                    ModuleCardAction(navigator, action.getModule(), moduleItem)
                }

                ModuleItemAction.ActionType.MENU_TAB -> {
                    MenuTabCardAction(navigator, action.getDynamicContentId())
                }

                ModuleItemAction.ActionType.DEEPLINK -> {
                    // Deeplink actions get an action whose run has no effect.
                    EmptyCardAction(navigator)
                }

                ModuleItemAction.ActionType.VIEW_ALL_CARD -> {
                    ModuleCardAction(navigator, action.getModule(), moduleItem)
                }

                ModuleItemAction.ActionType.INTENT -> {
                    IntentCardAction(playbackDetailsManager, action)
                }

                else -> {
                    // Any other type yields no action, so callers must handle a null result.
                    null
                }
            }
        }
    }
}
