package tv.caldelio.threeready.ui.generic.presenter

import android.view.View
import androidx.annotation.DimenRes

/**
 * Label helpers for cards whose holders are not CardPresenter holders.
 */
object CardLabelHelper {

    /**
     * Animates the label to the height of the given dimension resource, as focusCard and
     * unfocusCard do for the label of a CardPresenter card.
     */
    @JvmStatic
    fun applyOffset(labelView: View, @DimenRes offset: Int) {
        BaseCardPresenter.animateHeight(labelView, offset)
    }
}
