package tv.caldelio.threeready.api.config.model.layout

import android.os.Parcelable
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType

/**
 * Interface which represents a dynamic layout configuration from the JSON config which makes no assumption about values.
 */
interface UnsafeLayoutConfig: Parcelable {

    /**
     * All value getters return nullable types, and null means the value is absent; LayoutConfig is
     * the view that guarantees non-null values for its overridden subset.
     */
    fun getCellHeight(): Int?

    fun getCellWidth(): Int?

    fun getAspectRatio(): Float?

    fun getAspectWidth(): Int?

    fun getMarginStart(): Int?

    fun getMarginEnd(): Int?

    fun getSectionSpacing(): Int?

    fun getItemSpacing(): Int?

    fun getPaddingStart(): Int?

    fun getPaddingEnd(): Int?

    fun getHeaderHeight(): Int?

    fun getHeaderWidth(): Int?

    fun getFooterHeight(): Int?

    fun getFooterWidth(): Int?

    fun getColumnCount(): Int?

    fun getRowCount(): Int?

    fun getGridGap(): Int?

    fun getRowSpacing(): Int?

    fun getColumnSpacing(): Int?

    fun getLineHeight(): Int?

    fun getCornerRadius(): Int?

    fun getShadowRadius(): Int?

    fun getAlpha(): Int?

    fun getZIndex(): Int?

    fun getTextSize(): Int?

    fun getOpacity(): Int?

    fun getStrokeWidth(): Int?

    fun getFontFamily(): String?

    fun getPosterUrl(): String?

    fun getImageUrl(): String?

    fun getIconUrl(): String?

    fun getIconSize(): Int?

    fun getIconPadding(): Int?

    fun getBackgroundImage(): String?

    fun getFocusScale(): Int?

    fun getFocusWidth(): Int?

    fun getTopOffset(): Int?

    fun getBottomOffset(): Int?

    fun getLeftOffset(): Int?

    fun getRightOffset(): Int?

    fun isAnimated(): Boolean?

    fun getAnimationDuration(): Int?

    fun getCacheSize(): Int?

    fun getLoadingCount(): Int?

    fun getRetryCount(): Int?

    fun getTimeout(): Int?

    fun getMinDelay(): Int?

    fun getMaxDelay(): Int?

    fun getLabel(): String?

    fun getHint(): String?

    fun getTitle(): String?

    fun getSubtitle(): String?

    fun getDescription(): String?

    fun getLanguage(): String?

    fun getCaption(): String?

    fun getProgressWidth(): Int?

    fun getProgressHeight(): Int?

    fun getPreviewWidth(): Int?

    fun getPreviewHeight(): Int?

    fun isShowTitle(): Boolean?

    fun getBorderRadius(): Int?

    fun getSelectorHeight(): Int?

    fun getSelectorWidth(): Int?

    fun isVisible(): Boolean?

    fun isCompact(): Boolean?

    fun getBorderWidth(): Int?

    fun getPadding(): Int?

    fun getOffsetX(): Int?

    fun getOffsetY(): Int?

    fun getElevation(): Int?

    fun getScale(): Float?

    fun getSpeed(): Float?

    fun getWeight(): Int?

    fun getMaxItems(): Int?

    fun getMinItems(): Int?

    fun getDelay(): Int?

    fun getStartDelay(): Int?

    fun getEndDelay(): Int?

    fun getIndicatorSize(): Int?

    fun getLayer(): Int?

    fun getRatio(): Float?

    fun getColor(): String?

    fun getMaxWidth(): Int?

    fun getMaxHeight(): Int?

    fun getEdgeInset(): Int?

    fun getStepSize(): Int?

    fun getRadius(): Int?

    fun getThumbnailSize(): Int?

    fun getLeftMargin(): Int?

    fun getTopMargin(): Int?

    fun getRightMargin(): Int?

    fun getBottomMargin(): Int?

    fun getStartIndex(): Int?

    fun getEndIndex(): Int?

    fun getMaxColumns(): Int?

    fun getMaxRows(): Int?

    fun getCardSpacing(): Int?

    fun getTileWidth(): Int?

    fun getTileHeight(): Int?

    fun getBadgeSize(): Int?

    fun getBufferSize(): Int?

    fun getPreloadCount(): Int?

    fun getDividerHeight(): Int?

    fun getDividerWidth(): Int?

    fun getPageSize(): Int?

    fun getSeparatorHeight(): Int?

    fun getItemHeight(): Int?

    fun getItemWidth(): Int?

    fun getTitleHeight(): Int?

    fun getTitleWidth(): Int?

    fun getContentHeight(): Int?

    fun getContentWidth(): Int?

    fun getVisibleItemCount(): Int?

    fun getFallback(): UnsafeLayoutConfig

    /**
     * Unlike the value getters, getFallback is non-nullable, so every implementation must supply
     * another UnsafeLayoutConfig; getPlayerType stays nullable like the rest.
     */
    fun getPlayerType(): BackgroundPlayerType?
}
