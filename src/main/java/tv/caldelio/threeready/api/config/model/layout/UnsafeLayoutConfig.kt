/*
 * Declares a large set of layout, colour, text and timing values, nearly all nullable, so a reader
 * must handle null for each one. LayoutConfig extends it and overrides a subset, such as
 * cellHeight, columnCount and scale, with non-null types; every other value stays nullable even
 * there. Implementers must supply every abstract getter, while secondaryBackgroundColorDark and
 * trackColor have default getters that return null. fallback2 is the single non-null member and
 * returns another UnsafeLayoutConfig, so any implementation must always produce one. Colour
 * getters return Int? except color, which returns String?.
 */
package tv.caldelio.threeready.api.config.model.layout

import android.os.Parcelable
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType

/**
 * Interface which represents a dynamic layout configuration from the JSON config which makes no assumption about values.
 */
interface UnsafeLayoutConfig: Parcelable {

    /**
     * Non-null on LayoutConfig, whose override narrows Int? to Int, so a LayoutConfig
     * implementation must return a value here; a plain UnsafeLayoutConfig may return null.
     */
    val cellHeight: Int?

    val colorWhite: Int?

    val aspectRatio: Float?

    val aspectWidth: Int?

    val marginStart: Int?

    val marginEnd: Int?

    val sectionSpacing: Int?

    val itemSpacing: Int?

    val paddingStart: Int?

    val paddingEnd: Int?

    val headerHeight: Int?

    val colorWhiteAlpha50: Int?

    val footerHeight: Int?

    val buttonBackgroundColorLight: Int?

    val columnCount: Int?

    val rowCount: Int?

    val gridGap: Int?

    val rowSpacing: Int?

    val columnSpacing: Int?

    val lineHeight: Int?

    val cornerRadius: Int?

    val shadowRadius: Int?

    val alpha: Int?

    val colorWhiteAlpha100: Int?

    val secondaryTextColorLight: Int?

    val secondaryTextColorDark: Int?

    val strokeWidth: Int?

    val fontFamily: String?

    val posterUrl: String?

    val imageUrl: String?

    val iconUrl: String?

    val iconSize: Int?

    val iconPadding: Int?

    val backgroundImage: String?

    val focusColorLight: Int?

    val focusWidth: Int?

    val topOffset: Int?

    val overlayBackgroundColorDark: Int?

    val primaryTextColorDark: Int?

    val notificationBackgroundColor: Int?

    val isAnimated: Boolean?

    val animationDuration: Int?

    val cacheSize: Int?

    val loadingCount: Int?

    val retryCount: Int?

    val timeout: Int?

    val minDelay: Int?

    val colorWhiteAlpha70: Int?

    val label: String?

    val hint: String?

    val title: String?

    val subtitle: String?

    val description: String?

    val language: String?

    val caption: String?

    val progressWidth: Int?

    val progressHeight: Int?

    val previewWidth: Int?

    val previewHeight: Int?

    val isShowTitle: Boolean?

    val greyColor: Int?

    val selectorHeight: Int?

    val buttonBackgroundColorDark: Int?

    val isVisible: Boolean?

    val isCompact: Boolean?

    val borderWidth: Int?

    val padding: Int?

    val offsetX: Int?

    val offsetY: Int?

    val elevation: Int?

    val scale: Float?

    val speed: Float?

    val backgroundColor: Int?

    val maxItems: Int?

    val minItems: Int?

    val delay: Int?

    val startDelay: Int?

    val endDelay: Int?

    val indicatorSize: Int?

    val layer: Int?

    val ratio: Float?

    val color: String?

    val maxWidth: Int?

    val maxHeight: Int?

    val edgeInset: Int?

    val stepSize: Int?

    val radius: Int?

    val thumbnailSize: Int?

    val leftMargin: Int?

    val overlayBackgroundColorLight: Int?

    val rightMargin: Int?

    val backgroundColorLight: Int?

    val startIndex: Int?

    val endIndex: Int?

    val maxColumns: Int?

    val maxRows: Int?

    val cardSpacing: Int?

    val tileWidth: Int?

    val focusColorDark: Int?

    val secondaryBackgroundColorLight: Int?

    // The settings grid/title background of the default (dark) theme; secondaryBackgroundColorLight is the light one's.
    val secondaryBackgroundColorDark: Int? get() = null

    // The seek bar track colour: no config sets it, so the seek bar keeps its resource colour.
    val trackColor: Int? get() = null

    /**
     * Abstract again after the two defaulted getters above, so each implementation must define it;
     * LayoutConfig does not override it, so it stays nullable there too.
     */
    val bufferSize: Int?

    val preloadCount: Int?

    val primaryTextColorLight: Int?

    val dividerWidth: Int?

    val pageSize: Int?

    val separatorHeight: Int?

    val backgroundColorDark: Int?

    val itemWidth: Int?

    val titleHeight: Int?

    val titleWidth: Int?

    val contentHeight: Int?

    val contentWidth: Int?

    val visibleItemCount: Int?

    val fallback2: UnsafeLayoutConfig

    /**
     * The only member typed with BackgroundPlayerType; LayoutConfig leaves it nullable, so callers
     * need a null branch for it on either interface.
     */
    val playerType: BackgroundPlayerType?
}
