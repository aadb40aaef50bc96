/*
 * Single page-indicator dot: an image with a resource-defined left margin, sized to its content,
 * whose enabled flag marks the selected page.
 */
package tv.caldelio.threeready.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources6.R

/**
 * This module is used to display the dot of a page indicator.
 */
class GalleryPageIndicatorDotView : AppCompatImageView {
    constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // LinearLayout params are used because the dots are children of a LinearLayout.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = resources.getDimensionPixelSize(R.dimen.pageIndicatorDotMargin)
        setLayoutParams(params);
        setImageResource(R.drawable.page_indicator_dot);
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled);
        // The relayout is posted, so it runs after the current call returns and the dot is
        // measured again with its new state.
        post { requestLayout() }
    }
}
