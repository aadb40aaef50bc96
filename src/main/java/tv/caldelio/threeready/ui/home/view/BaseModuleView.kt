/*
 * Base for home-screen rows whose subclasses supply a HorizontalGridBinding: the row and its
 * children become activated when any child takes focus, and lose activation when a focus search
 * lands outside the grid.
 */
package tv.caldelio.threeready.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.HorizontalGridBinding

abstract class BaseModuleView : ConstraintLayout {

    abstract val binding: HorizontalGridBinding

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    override fun focusSearch(focused: View?, direction: Int): View? {
        val child = super.focusSearch(focused, direction)

        // indexOfChild only checks direct children of the grid, so a null result or a view outside
        // the grid gives -1 here.
        if (binding.grid.indexOfChild(child) == -1) {
            dispatchSetActivated(false)
            isActivated = false
        }
        return child;
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        isActivated = true;
        dispatchSetActivated(true);
        super.requestChildFocus(child, focused);
    }

    /**
     * Does nothing until layout params exist; reassigning them triggers a new layout.
     */
    fun setStripeHeight(height:Int){
        layoutParams?.let {
            it.height = height;
            layoutParams = it;
        }
    }
}
