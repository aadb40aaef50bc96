/*
 * Plain gallery row that inflates the horizontal grid into itself and fixes the grid size; focus
 * activation comes from BaseModuleView.
 */
package tv.caldelio.threeready.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding2.HorizontalGridBinding

/**
 * A horizontal gallery module view.
 */
class GalleryModuleView : BaseModuleView {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override val binding: HorizontalGridBinding =
        HorizontalGridBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.grid.setHasFixedSize(true)
    }
}
