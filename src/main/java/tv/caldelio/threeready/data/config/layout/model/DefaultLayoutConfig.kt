package tv.caldelio.threeready.data.config.layout.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils

/**
 * Every getter returns a fixed value or one derived from another getter, so all instances behave
 * the same and the parcel carries only a marker.
 */
@BinaryClassMarker
class DefaultLayoutConfig() : LayoutConfig {
    override fun getTitle(): String? {
        return null
    }

    override fun getDescription(): String? {
        return null
    }

    override fun getBackgroundImage(): String? {
        return null
    }

    override fun getAspectWidth(): Int {
        // The hex literal exceeds Int.MAX_VALUE, so it is a Long. toInt() keeps the low 32 bits,
        // giving -16777216. Likewise 0xFFFFFFFF.toInt() gives -1.
        return 0xFF000000.toInt()
    }

    override fun getAspectHeight(): Int {
        return 0xFF000000.toInt()
    }

    override fun getAspectRatio(): Float {
        return 0F
    }

    override fun getAnimationDuration(): Int {
        return 0xFF000000.toInt()
    }

    override fun getFocusScale(): Float {
        return 0F
    }

    override fun getFontStyle(): String? {
        return null
    }

    override fun getTextSize(): Int {
        return 0xFF000000.toInt()
    }

    /**
     * Returns this object, so the inverse yields exactly the same values.
     */
    override fun getInverse(): UnsafeLayoutConfig {
        return this
    }

    override fun getCardSpacing(): Int {
        return 0xFF000000.toInt()
    }

    override fun getRowSpacing(): Int {
        return 0xFF000000.toInt()
    }

    override fun getColumnSpacing(): Int {
        return 0xFF000000.toInt()
    }

    override fun getItemWidth(): Int {
        return 0xFF000000.toInt()
    }

    override fun getItemHeight(): Int {
        return 0xFF000000.toInt()
    }

    override fun getItemSpacing(): Int {
        return 0xFF000000.toInt()
    }

    override fun getLabel(): String? {
        return null
    }

    override fun getWeight(): Int {
        return 0xFF000000.toInt()
    }

    override fun getColor(): String? {
        return null
    }

    override fun getIconSize(): Int {
        return 0xFF000000.toInt()
    }

    override fun getIconUrl(): String? {
        return null
    }

    override fun getIconPadding(): Int {
        return 0xFF000000.toInt()
    }

    override fun getMarginStart(): Int {
        return 0xFF000000.toInt()
    }

    override fun getMarginEnd(): Int {
        return 0xFF000000.toInt()
    }

    override fun getPaddingStart(): Int {
        return 0xFF000000.toInt()
    }

    override fun getPaddingEnd(): Int {
        return 0xFF000000.toInt()
    }

    /**
     * Derived from getCellWidth with factor 0.7. Changing getCellWidth also changes this,
     * getHeaderWidth, getMaxDelay and getZIndex.
     */
    override fun getBorderRadius(): Int {
        return ColorUtils.adjustAlpha(this.cellWidth, 0.7f)
    }

    override fun getBorderWidth(): Int {
        return 0xFF000000.toInt()
    }

    override fun getColumnCount(): Int {
        return 0xFF000000.toInt()
    }

    override fun getIndicatorSize(): Int {
        return 0xFF000000.toInt()
    }

    /**
     * Derived from getPadding with factor 0.7, so it follows any change to getPadding.
     */
    override fun getDuration(): Int {
        return ColorUtils.adjustAlpha(this.padding, 0.7f)
    }

    override fun getThumbnailSize(): Int {
        return 0xFF000000.toInt()
    }

    override fun getAlpha(): Float {
        return 0F
    }

    override fun getHeaderHeight(): Int {
        return 0xFF000000.toInt()
    }

    override fun getFooterHeight(): Int {
        return 0xFF000000.toInt()
    }

    override fun getCellWidth(): Int {
        return 0xFFFFFFFF.toInt()
    }

    override fun getCellHeight(): Int {
        return 0xFF000000.toInt()
    }

    /**
     * Same source as getBorderRadius but with factor 0.5.
     */
    override fun getHeaderWidth(): Int {
        return ColorUtils.adjustAlpha(this.cellWidth, 0.5f)
    }

    override fun getFooterWidth() = 0xFF000000.toInt()
    override fun getLoadingCount() = 0xFF000000.toInt()
    override fun getCarouselCount() = 0xFF000000.toInt()
    override fun getMaxItems() = 0xFF000000.toInt()
    override fun getEdgeInset() = 0xFF000000.toInt()
    override fun getRetryCount() = 0xFF000000.toInt()
    override fun getHint(): String? = null
    override fun getTopOffset() = 0xFF000000.toInt()
    override fun getBottomOffset() = 0xFF000000.toInt()
    override fun getLeftOffset() = 0xFFFFFFFF.toInt()
    override fun getRightOffset() = 0xFF000000.toInt()
    override fun getImageUrl(): String? = null
    override fun getAspectRatioX() = 0xFF000000.toInt()
    override fun getAspectRatioY() = 0xFF000000.toInt()
    override fun getMinDelay() = 0xFFFFFFFF.toInt()
    /**
     * Same derivation as getBorderRadius, so both always return the same value.
     */
    override fun getMaxDelay() = ColorUtils.adjustAlpha(this.cellWidth, 0.7f)
    override fun getSpanCount() = 0xFF000000.toInt()
    override fun getConnectFabSize() = 0xFF000000.toInt()
    override fun getMinItems() = 0xFF00FF00.toInt()
    override fun getPlayerType(): BackgroundPlayerType? = null
    override fun getGridGap() = 0xFF000000.toInt()
    override fun getLineHeight() = 0xFF000000.toInt()
    override fun getSectionSpacing() = 0xFF000000.toInt()
    override fun isAnimated() = false
    override fun getCaption(): String? = null
    override fun getDividerWidth() = 0xFF000000.toInt()
    override fun getMaxLines() = 0xFF888888.toInt()
    override fun getPageSize() = 0xFF000000.toInt()
    override fun getPreloadCount() = 0xFF000000.toInt()
    override fun getPreviewWidth() = 0xFF000000.toInt()
    override fun getPreviewHeight() = 0xFF000000.toInt()
    override fun getRadius() = 0xFF000000.toInt()
    override fun getLeftMargin() = 0xFF000000.toInt()
    override fun getRightMargin() = 0xFF000000.toInt()
    override fun getTopMargin() = 0xFF000000.toInt()
    override fun getBottomMargin() = 0xFF000000.toInt()
    override fun getLeftIcon(): String? = null
    override fun getRightIcon(): String? = null
    override fun getCornerRadius() = 0xFF000000.toInt()
    override fun getMinLines() = 0xFF000000.toInt()
    override fun getMaxColumns() = 0xFF000000.toInt()
    override fun getMaxRows() = 0xFF000000.toInt()
    override fun getMaxHeight() = 0xFF000000.toInt()
    override fun getLanguage(): String? = null
    override fun getBufferSize() = 0xFF000000.toInt()
    override fun getStartDelay() = 0xFF000000.toInt()
    override fun getEndDelay() = 0xFF000000.toInt()
    override fun getSectionCount() = 0xFF000000.toInt()
    override fun getStartIndex() = 0xFF000000.toInt()
    override fun getEndIndex() = 0xFF000000.toInt()
    override fun getCacheSize() = 0xFF000000.toInt()
    override fun getOpacity() = 0xFF000000.toInt()
    override fun getScale() = 0f
    override fun getOffsetX() = 0xFF000000.toInt()
    override fun getOffsetY() = 0xFF000000.toInt()
    override fun getDividerHeight() = 0xFF000000.toInt()
    override fun getSeparatorHeight() = 0xFF000000.toInt()
    override fun getPadding() = 0xFFFFFFFF.toInt()
    override fun getStepSize() = 0xFF000000.toInt()
    override fun getProgressHeight() = 0xFF000000.toInt()
    override fun getProgressWidth() = 0xFF000000.toInt()
    override fun getTimeout() = 0xFF000000.toInt()
    /**
     * Returns getCellWidth unchanged, which is -1 here.
     */
    override fun getZIndex() = cellWidth
    override fun showTitle() = false
    override fun getStrokeWidth() = 0xFF000000.toInt()
    override fun getTileWidth() = 0xFF000000.toInt()
    override fun getElevation() = 0xFF000000.toInt()
    override fun getShadowRadius() = 0xFF000000.toInt()
    override fun getMaxWidth() = 0xFF000000.toInt()
    override fun getTileHeight() = 0xFF000000.toInt()
    override fun getBadgeSize() = 0xFF000000.toInt()
    override fun getCollapsedHeight() = 0xFF000000.toInt()
    override fun isVisible() = false
    override fun isCompact() = false
    override fun getSelectorHeight() = 0xFFFFFFFF.toInt()
    override fun getVideoPreviewDelay() = 0xFFFFFFFF.toInt()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Exactly one int is written, and createFromParcel must read exactly one. Otherwise later
        // values in a shared parcel would be misread.
        out.writeInt(1) // marker, read back by CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLayoutConfig> =
            object : Parcelable.Creator<DefaultLayoutConfig> {
                // The marker's value is not checked. Any readable int yields a new default
                // instance.
                override fun createFromParcel(parcel: Parcel): DefaultLayoutConfig {
                    // consume the marker written by writeToParcel
                    parcel.readInt()
                    return DefaultLayoutConfig()
                }

                override fun newArray(size: Int): Array<DefaultLayoutConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
