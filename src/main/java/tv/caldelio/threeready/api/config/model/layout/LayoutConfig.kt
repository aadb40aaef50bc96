package tv.caldelio.threeready.api.config.model.layout

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * Layout config which guarantees that the overridden values are present.
 */
interface LayoutConfig: UnsafeLayoutConfig, Parcelable,Component {

    // Spacing & Orientation
    override val cellHeight: Int

    /**
     * Each override narrows the nullable return type of UnsafeLayoutConfig to non-null; getters
     * not listed here, such as getFooterHeight or getSecondaryTextColorLight, stay nullable.
     */
    override val colorWhite: Int

    override val aspectRatio: Float

    override val aspectWidth: Int

    override val marginStart: Int

    override val marginEnd: Int

    override val sectionSpacing: Int

    override val itemSpacing: Int

    override val paddingStart: Int

    override val paddingEnd: Int

    // Header
    override val headerHeight: Int

    override val colorWhiteAlpha50: Int

    // Grid & Layout
    override val columnCount: Int

    override val rowCount: Int

    override val gridGap: Int

    override val rowSpacing: Int

    override val columnSpacing: Int

    // Visual Appearance
    override val lineHeight: Int

    override val cornerRadius: Int

    override val shadowRadius: Int

    /**
     * Alpha and secondaryTextColorDark are Int here, unlike scale, speed and ratio, which are Float.
     */
    override val alpha: Int

    override val colorWhiteAlpha100: Int

    override val secondaryTextColorDark: Int

    // Media & Assets
    override val iconSize: Int

    override val iconPadding: Int

    // Navigation & Focus
    override val focusColorLight: Int

    override val focusWidth: Int

    override val topOffset: Int

    override val overlayBackgroundColorDark: Int

    // Loading & State
    override val isAnimated: Boolean

    // Miscellaneous
    override val isShowTitle: Boolean

    override val isVisible: Boolean

    override val isCompact: Boolean

    // Animation & Transitions
    override val scale: Float

    override val speed: Float

    override val ratio: Float
}
