/*
 * Editorial A2 card with fixed large dimensions taken from resources. Each clearContent call
 * installs a freshly inflated state list animator on the card view.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app

import android.animation.AnimatorInflater
import android.content.Context
import app.resources6.R
import tv.caldelio.threeready.api.config.model.module.ModuleItem

/**
 * Presenter for rendering a large editorial A2 card.
 */
class LargeEditorialA2CardPresenter(context: Context) : EditorialA2CardPresenter(context) {
    /**
     * A nonzero value here makes applySize force the card's height.
     */
    override fun getItemHeight(moduleItem: ModuleItem?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.largeEditorialHeight)
    }

    override fun getItemWidth(moduleItem: ModuleItem?): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.largeEditorialWidth)
    }

    override fun clearContent(holder: ViewHolder) {
        super.clearContent(holder)
        // A new animator is inflated on every call rather than shared between cards.
        holder.view.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(appContext, R.animator.large_editorial_card_animator)
    }
}
