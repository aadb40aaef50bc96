package tv.caldelio.threeready.api.config.model.layout

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * Layout config which guarantees that the overridden values are present.
 */
interface LayoutConfig: UnsafeLayoutConfig, Parcelable,Component {

    // Spacing & Orientation
    override fun getCellHeight(): Int

    /**
     * Each override narrows the nullable return type of UnsafeLayoutConfig to non-null; getters
     * not listed here, such as getFooterHeight or getTextSize, stay nullable.
     */
    override fun getCellWidth(): Int

    override fun getAspectRatio(): Float

    override fun getAspectWidth(): Int

    override fun getMarginStart(): Int

    override fun getMarginEnd(): Int

    override fun getSectionSpacing(): Int

    override fun getItemSpacing(): Int

    override fun getPaddingStart(): Int

    override fun getPaddingEnd(): Int

    // Header
    override fun getHeaderHeight(): Int

    override fun getHeaderWidth(): Int

    // Grid & Layout
    override fun getColumnCount(): Int

    override fun getRowCount(): Int

    override fun getGridGap(): Int

    override fun getRowSpacing(): Int

    override fun getColumnSpacing(): Int

    // Visual Appearance
    override fun getLineHeight(): Int

    override fun getCornerRadius(): Int

    override fun getShadowRadius(): Int

    /**
     * Alpha and opacity are Int here, unlike scale, speed and ratio, which are Float.
     */
    override fun getAlpha(): Int

    override fun getZIndex(): Int

    override fun getOpacity(): Int

    // Media & Assets
    override fun getIconSize(): Int

    override fun getIconPadding(): Int

    // Navigation & Focus
    override fun getFocusScale(): Int

    override fun getFocusWidth(): Int

    override fun getTopOffset(): Int

    override fun getBottomOffset(): Int

    // Loading & State
    override fun isAnimated(): Boolean

    // Miscellaneous
    override fun isShowTitle(): Boolean

    override fun isVisible(): Boolean

    override fun isCompact(): Boolean

    // Animation & Transitions
    override fun getScale(): Float

    override fun getSpeed(): Float

    override fun getRatio(): Float
}
