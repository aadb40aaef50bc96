/*
 * Merges a nullable UnsafeLayoutConfig target over a required LayoutConfig fallback and exposes
 * the result as a LayoutConfig. Every property is a getter that reads the target's value first and
 * uses the fallback's value when the target is absent or supplies nothing usable. Three merge
 * rules are used. Properties typed non-null use the Elvis operator, nullable non-string properties
 * use the companion's firstNonNull, and strings use firstNonBlank, where a blank target string
 * also counts as absent. No merged value is stored, so each read consults both sources again, and
 * fallback2 builds a further instance that steps the target one level down its own chain.
 */
package tv.caldelio.threeready.data.config.layout.model

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig

/**
 * Parcelize generates the Parcelable code from the primary constructor, so only target and
 * fallback are written. The getters below have no backing fields and are rebuilt from those two
 * after unparceling. As this is a data class, equals, hashCode and copy also depend on just these
 * two properties.
 */
@Parcelize
public data class FallbackLayoutConfig(
    val target: UnsafeLayoutConfig?,
    val fallback: LayoutConfig,
) : LayoutConfig {

    /**
     * Properties typed non-null use the Elvis operator directly, so the fallback is read when
     * target is null or its value is null. A present value always wins, even zero: a target
     * aspectWidth of 0 with a fallback of 16 yields 0.
     */
    override val aspectWidth: Int get() = target?.aspectWidth ?: fallback.aspectWidth
    /**
     * Nullable properties go through firstNonNull, so the result is null only when both the target
     * side and the fallback's value are null; readers of these getters still have to handle null.
     */
    override val animationDuration: Int? get() = firstNonNull(target?.animationDuration, fallback.animationDuration)
    override val borderWidth: Int? get() = firstNonNull(target?.borderWidth, fallback.borderWidth)
    override val columnCount: Int get() = target?.columnCount ?: fallback.columnCount
    override val cardSpacing: Int? get() = firstNonNull(target?.cardSpacing, fallback.cardSpacing)
    override val headerHeight: Int get() = target?.headerHeight ?: fallback.headerHeight
    override val focusColorLight: Int get() = target?.focusColorLight ?: fallback.focusColorLight
    override val footerHeight: Int? get() = firstNonNull(target?.footerHeight, fallback.footerHeight)
    override val iconSize: Int get() = target?.iconSize ?: fallback.iconSize
    override val secondaryTextColorLight: Int? get() = firstNonNull(target?.secondaryTextColorLight, fallback.secondaryTextColorLight)
    /**
     * Strings use firstNonBlank: a target backgroundImage made only of spaces is skipped in favour
     * of the fallback's, while a non-blank target value is returned unchanged. The fallback's
     * value is not checked, so a blank or null fallback string passes through as is.
     */
    override val backgroundImage: String? get() = firstNonBlank(target?.backgroundImage, fallback.backgroundImage)
    override val marginStart: Int get() = target?.marginStart ?: fallback.marginStart
    override val marginEnd: Int get() = target?.marginEnd ?: fallback.marginEnd
    override val paddingStart: Int get() = target?.paddingStart ?: fallback.paddingStart
    override val paddingEnd: Int get() = target?.paddingEnd ?: fallback.paddingEnd
    override val itemWidth: Int? get() = firstNonNull(target?.itemWidth, fallback.itemWidth)
    override val backgroundColorDark: Int? get() = firstNonNull(target?.backgroundColorDark, fallback.backgroundColorDark)
    override val maxItems: Int? get() = firstNonNull(target?.maxItems, fallback.maxItems)
    override val minItems: Int? get() = firstNonNull(target?.minItems, fallback.minItems)
    override val topOffset: Int get() = target?.topOffset ?: fallback.topOffset
    override val overlayBackgroundColorDark: Int get() = target?.overlayBackgroundColorDark ?: fallback.overlayBackgroundColorDark
    override val primaryTextColorDark: Int? get() = firstNonNull(target?.primaryTextColorDark, fallback.primaryTextColorDark)
    override val notificationBackgroundColor: Int? get() = firstNonNull(target?.notificationBackgroundColor, fallback.notificationBackgroundColor)
    /**
     * firstNonNull is generic, so BackgroundPlayerType follows the same rule as the Int values
     * with no conversion.
     */
    override val playerType: BackgroundPlayerType? get() = firstNonNull(target?.playerType, fallback.playerType)
    override val gridGap: Int get() = target?.gridGap ?: fallback.gridGap
    override val lineHeight: Int get() = target?.lineHeight ?: fallback.lineHeight
    override val cornerRadius: Int get() = target?.cornerRadius ?: fallback.cornerRadius
    override val shadowRadius: Int get() = target?.shadowRadius ?: fallback.shadowRadius
    override val alpha: Int get() = target?.alpha ?: fallback.alpha
    override val colorWhiteAlpha100: Int get() = target?.colorWhiteAlpha100 ?: fallback.colorWhiteAlpha100
    override val posterUrl: String? get() = firstNonBlank(target?.posterUrl, fallback.posterUrl)
    /**
     * For Booleans the Elvis rule means a target false overrides a fallback true; the fallback
     * decides only when target is null or yields null.
     */
    override val isShowTitle: Boolean get() = target?.isShowTitle ?: fallback.isShowTitle
    override val progressHeight: Int? get() = firstNonNull(target?.progressHeight, fallback.progressHeight)
    override val progressWidth: Int? get() = firstNonNull(target?.progressWidth, fallback.progressWidth)
    override val separatorHeight: Int? get() = firstNonNull(target?.separatorHeight, fallback.separatorHeight)
    /**
     * Float properties follow the same rule, so a target scale of 0.0 is kept rather than
     * replaced.
     */
    override val scale: Float get() = target?.scale ?: fallback.scale
    override val tileWidth: Int? get() = firstNonNull(target?.tileWidth, fallback.tileWidth)
    override val isAnimated: Boolean get() = target?.isAnimated ?: fallback.isAnimated
    override val focusColorDark: Int? get() = firstNonNull(target?.focusColorDark, fallback.focusColorDark)
    override val rowSpacing: Int get() = target?.rowSpacing ?: fallback.rowSpacing
    override val columnSpacing: Int get() = target?.columnSpacing ?: fallback.columnSpacing
    override val secondaryBackgroundColorLight: Int? get() = firstNonNull(target?.secondaryBackgroundColorLight, fallback.secondaryBackgroundColorLight)
    override val secondaryBackgroundColorDark: Int? get() = firstNonNull(target?.secondaryBackgroundColorDark, fallback.secondaryBackgroundColorDark)
    override val buttonBackgroundColorDark: Int? get() = firstNonNull(target?.buttonBackgroundColorDark, fallback.buttonBackgroundColorDark)
    override val selectorHeight: Int? get() = firstNonNull(target?.selectorHeight, fallback.selectorHeight)
    override val label: String? get() = firstNonBlank(target?.label, fallback.label)
    override val delay: Int? get() = firstNonNull(target?.delay, fallback.delay)
    override val timeout: Int? get() = firstNonNull(target?.timeout, fallback.timeout)
    override val hint: String? get() = firstNonBlank(target?.hint, fallback.hint)
    override val strokeWidth: Int? get() = firstNonNull(target?.strokeWidth, fallback.strokeWidth)
    override val secondaryTextColorDark: Int get() = target?.secondaryTextColorDark ?: fallback.secondaryTextColorDark
    override val fontFamily: String? get() = firstNonBlank(target?.fontFamily, fallback.fontFamily)
    override val elevation: Int? get() = firstNonNull(target?.elevation, fallback.elevation)
    override val padding: Int? get() = firstNonNull(target?.padding, fallback.padding)
    override val pageSize: Int? get() = firstNonNull(target?.pageSize, fallback.pageSize)
    override val backgroundColor: Int? get() = firstNonNull(target?.backgroundColor, fallback.backgroundColor)
    override val focusWidth: Int get() = target?.focusWidth ?: fallback.focusWidth
    /**
     * Returns a copy with the same fallback and with target replaced by the target's own
     * fallback2, so the merge rules above apply one level further down the target's chain. Since
     * copy yields a FallbackLayoutConfig, this class is itself an UnsafeLayoutConfig and can serve
     * as another instance's target. If target is null, the copy still has a null target and every
     * property comes from fallback. Each read allocates a new instance; nothing is cached.
     */
    override val fallback2: UnsafeLayoutConfig get() = copy(target = target?.fallback2)
    override val greyColor: Int? get() = firstNonNull(target?.greyColor, fallback.greyColor)
    override val previewWidth: Int? get() = firstNonNull(target?.previewWidth, fallback.previewWidth)
    override val previewHeight: Int? get() = firstNonNull(target?.previewHeight, fallback.previewHeight)
    override val subtitle: String? get() = firstNonBlank(target?.subtitle, fallback.subtitle)
    override val maxWidth: Int? get() = firstNonNull(target?.maxWidth, fallback.maxWidth)
    override val speed: Float get() = target?.speed ?: fallback.speed
    override val description: String? get() = firstNonBlank(target?.description, fallback.description)
    override val leftMargin: Int? get() = firstNonNull(target?.leftMargin, fallback.leftMargin)
    override val rightMargin: Int? get() = firstNonNull(target?.rightMargin, fallback.rightMargin)
    override val overlayBackgroundColorLight: Int? get() = firstNonNull(target?.overlayBackgroundColorLight, fallback.overlayBackgroundColorLight)
    override val backgroundColorLight: Int? get() = firstNonNull(target?.backgroundColorLight, fallback.backgroundColorLight)
    override val iconPadding: Int get() = target?.iconPadding ?: fallback.iconPadding
    override val isCompact: Boolean get() = target?.isCompact ?: fallback.isCompact
    override val caption: String? get() = firstNonBlank(target?.caption, fallback.caption)
    override val maxHeight: Int? get() = firstNonNull(target?.maxHeight, fallback.maxHeight)
    override val edgeInset: Int? get() = firstNonNull(target?.edgeInset, fallback.edgeInset)
    override val startIndex: Int? get() = firstNonNull(target?.startIndex, fallback.startIndex)
    override val endIndex: Int? get() = firstNonNull(target?.endIndex, fallback.endIndex)
    override val imageUrl: String? get() = firstNonBlank(target?.imageUrl, fallback.imageUrl)
    override val stepSize: Int? get() = firstNonNull(target?.stepSize, fallback.stepSize)
    override val offsetX: Int? get() = firstNonNull(target?.offsetX, fallback.offsetX)
    override val offsetY: Int? get() = firstNonNull(target?.offsetY, fallback.offsetY)
    override val radius: Int? get() = firstNonNull(target?.radius, fallback.radius)
    override val thumbnailSize: Int? get() = firstNonNull(target?.thumbnailSize, fallback.thumbnailSize)
    override val layer: Int? get() = firstNonNull(target?.layer, fallback.layer)
    override val primaryTextColorLight: Int? get() = firstNonNull(target?.primaryTextColorLight, fallback.primaryTextColorLight)
    override val dividerWidth: Int? get() = firstNonNull(target?.dividerWidth, fallback.dividerWidth)
    override val ratio: Float get() = target?.ratio ?: fallback.ratio
    override val color: String? get() = firstNonBlank(target?.color, fallback.color)
    override val colorWhite: Int get() = target?.colorWhite ?: fallback.colorWhite
    override val iconUrl: String? get() = firstNonBlank(target?.iconUrl, fallback.iconUrl)
    override val cellHeight: Int get() = target?.cellHeight ?: fallback.cellHeight
    override val colorWhiteAlpha50: Int get() = target?.colorWhiteAlpha50 ?: fallback.colorWhiteAlpha50
    override val buttonBackgroundColorLight: Int? get() = firstNonNull(target?.buttonBackgroundColorLight, fallback.buttonBackgroundColorLight)
    /**
     * Counts such as loadingCount and retryCount are passed through without any range check, so a
     * negative target value is returned unchanged.
     */
    override val loadingCount: Int? get() = firstNonNull(target?.loadingCount, fallback.loadingCount)
    override val retryCount: Int? get() = firstNonNull(target?.retryCount, fallback.retryCount)
    override val maxColumns: Int? get() = firstNonNull(target?.maxColumns, fallback.maxColumns)
    override val maxRows: Int? get() = firstNonNull(target?.maxRows, fallback.maxRows)
    override val bufferSize: Int? get() = firstNonNull(target?.bufferSize, fallback.bufferSize)
    override val preloadCount: Int? get() = firstNonNull(target?.preloadCount, fallback.preloadCount)
    override val cacheSize: Int? get() = firstNonNull(target?.cacheSize, fallback.cacheSize)
    override val minDelay: Int? get() = firstNonNull(target?.minDelay, fallback.minDelay)
    override val colorWhiteAlpha70: Int? get() = firstNonNull(target?.colorWhiteAlpha70, fallback.colorWhiteAlpha70)
    override val isVisible: Boolean get() = target?.isVisible ?: fallback.isVisible
    override val sectionSpacing: Int get() = target?.sectionSpacing ?: fallback.sectionSpacing
    override val itemSpacing: Int get() = target?.itemSpacing ?: fallback.itemSpacing
    override val aspectRatio: Float get() = target?.aspectRatio ?: fallback.aspectRatio
    override val startDelay: Int? get() = firstNonNull(target?.startDelay, fallback.startDelay)
    override val endDelay: Int? get() = firstNonNull(target?.endDelay, fallback.endDelay)
    override val indicatorSize: Int? get() = firstNonNull(target?.indicatorSize, fallback.indicatorSize)
    override val language: String? get() = firstNonBlank(target?.language, fallback.language)
    override val title: String? get() = firstNonBlank(target?.title, fallback.title)

    /**
     * Each getter is resolved on its own, so rowCount may come from target while titleHeight comes
     * from fallback; a merged configuration can mix the two sources property by property.
     */
    override val rowCount: Int get() = target?.rowCount ?: fallback.rowCount
    override val titleHeight: Int? get() = firstNonNull(target?.titleHeight, fallback.titleHeight)
    override val titleWidth: Int? get() = firstNonNull(target?.titleWidth, fallback.titleWidth)
    override val contentHeight: Int? get() = firstNonNull(target?.contentHeight, fallback.contentHeight)
    override val contentWidth: Int? get() = firstNonNull(target?.contentWidth, fallback.contentWidth)
    override val visibleItemCount: Int? get() = firstNonNull(target?.visibleItemCount, fallback.visibleItemCount)

    /**
     * The helpers sit in a public companion, so code outside this class can apply the same merge
     * rules.
     */
    public companion object {
        // Returns primary whenever it is non-null and secondary otherwise, without looking at
        // secondary first: (null, 4) gives 4, (0, 4) gives 0 and (null, null) gives null.
        fun <T> firstNonNull(primary: T?, secondary: T?): T? = primary ?: secondary

        // A null or blank primary string falls back to the secondary one.
        fun firstNonBlank(primary: String?, secondary: String?): String? =
            if (!primary.isNullOrBlank()) primary else secondary
    }
}
