/*
 * Provides a LayoutConfig in which each getter computes a fixed constant on every read, with no
 * fields and no constructor arguments, so every instance behaves the same. Most Int properties
 * return 0xFF000000 as a signed Int, which is -16777216, and a few return -1. Every nullable
 * String property returns null, every Boolean returns false, and every Float returns 0. greyColor,
 * colorWhiteAlpha50, colorWhiteAlpha70 and duration are worked out on each read through
 * ColorUtils.adjustAlpha. Parceling carries only a marker int, since there is no state to restore.
 */
package tv.caldelio.threeready.data.config.layout.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils

@BinaryClassMarker
class DefaultLayoutConfig() : LayoutConfig {
    override val title: String? get() {
        return null
    }

    override val description: String? get() {
        return null
    }

    override val backgroundImage: String? get() {
        return null
    }

    /**
     * aspectWidth and aspectHeight are -16777216 and aspectRatio is 0F; none of them is computed
     * from the others.
     */
    override val aspectWidth: Int get() {
        return 0xFF000000.toInt()
    }

    /**
     * aspectHeight has no override, so it is declared only on this class and can be reached only
     * through a DefaultLayoutConfig reference, like the other plain vals and showTitle().
     */
    val aspectHeight: Int get() {
        return 0xFF000000.toInt()
    }

    override val aspectRatio: Float get() {
        return 0F
    }

    override val animationDuration: Int get() {
        return 0xFF000000.toInt()
    }

    /**
     * focusColorLight returns 0, not -16777216 like most of the other colours here.
     */
    override val focusColorLight: Int get() {
        return 0
    }

    val fontStyle: String? get() {
        return null
    }

    override val secondaryTextColorLight: Int get() {
        return 0xFF000000.toInt()
    }

    /**
     * fallback2 returns this same object, so following fallback2 any number of times never leaves
     * this instance.
     */
    override val fallback2: UnsafeLayoutConfig get() {
        return this
    }

    override val cardSpacing: Int get() {
        return 0xFF000000.toInt()
    }

    override val rowSpacing: Int get() {
        return 0xFF000000.toInt()
    }

    override val columnSpacing: Int get() {
        return 0xFF000000.toInt()
    }

    override val itemWidth: Int get() {
        return 0xFF000000.toInt()
    }

    override val backgroundColorDark: Int get() {
        return 0xFF000000.toInt()
    }

    override val itemSpacing: Int get() {
        return 0xFF000000.toInt()
    }

    override val label: String? get() {
        return null
    }

    override val backgroundColor: Int get() {
        return 0xFF000000.toInt()
    }

    override val color: String? get() {
        return null
    }

    override val iconSize: Int get() {
        return 0xFF000000.toInt()
    }

    override val iconUrl: String? get() {
        return null
    }

    override val iconPadding: Int get() {
        return 0xFF000000.toInt()
    }

    override val marginStart: Int get() {
        return 0xFF000000.toInt()
    }

    override val marginEnd: Int get() {
        return 0xFF000000.toInt()
    }

    override val paddingStart: Int get() {
        return 0xFF000000.toInt()
    }

    override val paddingEnd: Int get() {
        return 0xFF000000.toInt()
    }

    /**
     * Derived from getColorWhite with factor 0.7. Changing getColorWhite also changes this,
     * getColorWhiteAlpha50, getColorWhiteAlpha70 and getColorWhiteAlpha100.
     */
    override val greyColor: Int get() {
        return ColorUtils.adjustAlpha(this.colorWhite, 0.7f)
    }

    override val borderWidth: Int get() {
        return 0xFF000000.toInt()
    }

    override val columnCount: Int get() {
        return 0xFF000000.toInt()
    }

    override val indicatorSize: Int get() {
        return 0xFF000000.toInt()
    }

    val duration: Int get() {
        // padding also returns -1, the same value as colorWhite, so duration gets the same input
        // and factor as greyColor and colorWhiteAlpha70 and equals them.
        return ColorUtils.adjustAlpha(this.padding, 0.7f)
    }

    override val thumbnailSize: Int get() {
        return 0xFF000000.toInt()
    }

    /**
     * alpha and focusColorLight are the only Int properties here that return 0.
     */
    override val alpha: Int get() {
        return 0
    }

    override val headerHeight: Int get() {
        return 0xFF000000.toInt()
    }

    override val footerHeight: Int get() {
        return 0xFF000000.toInt()
    }

    override val colorWhite: Int get() {
        // 0xFFFFFFFF as an Int is -1, the starting value for greyColor, colorWhiteAlpha50,
        // colorWhiteAlpha70 and colorWhiteAlpha100.
        return 0xFFFFFFFF.toInt()
    }

    override val cellHeight: Int get() {
        return 0xFF000000.toInt()
    }

    /**
     * Same source as getGreyColor but with factor 0.5.
     */
    override val colorWhiteAlpha50: Int get() {
        return ColorUtils.adjustAlpha(this.colorWhite, 0.5f)
    }

    /**
     * These single-expression getters infer Int from 0xFF000000.toInt() and return -16777216, the
     * same as the block-bodied getters above.
     */
    override val buttonBackgroundColorLight get() = 0xFF000000.toInt()
    override val loadingCount get() = 0xFF000000.toInt()
    override val secondaryBackgroundColorDark get() = 0xFF000000.toInt()
    override val maxItems get() = 0xFF000000.toInt()
    override val edgeInset get() = 0xFF000000.toInt()
    override val retryCount get() = 0xFF000000.toInt()
    override val hint: String? get() = null
    override val topOffset get() = 0xFF000000.toInt()
    override val overlayBackgroundColorDark get() = 0xFF000000.toInt()
    /**
     * primaryTextColorDark is -1, while primaryTextColorLight is -16777216.
     */
    override val primaryTextColorDark get() = 0xFFFFFFFF.toInt()
    override val notificationBackgroundColor get() = 0xFF000000.toInt()
    override val imageUrl: String? get() = null
    val aspectRatioX get() = 0xFF000000.toInt()
    val aspectRatioY get() = 0xFF000000.toInt()
    /**
     * minDelay is -1 rather than -16777216.
     */
    override val minDelay get() = 0xFFFFFFFF.toInt()
    /**
     * Same derivation as getGreyColor, so both always return the same value.
     */
    override val colorWhiteAlpha70 get() = ColorUtils.adjustAlpha(this.colorWhite, 0.7f)
    val spanCount get() = 0xFF000000.toInt()
    val connectFabSize get() = 0xFF000000.toInt()
    /**
     * minItems is 0xFF00FF00 as an Int, which is -16711936.
     */
    override val minItems get() = 0xFF00FF00.toInt()
    /**
     * playerType is the only nullable property that is not a String and still returns null.
     */
    override val playerType: BackgroundPlayerType? get() = null
    override val gridGap get() = 0xFF000000.toInt()
    override val lineHeight get() = 0xFF000000.toInt()
    override val sectionSpacing get() = 0xFF000000.toInt()
    override val isAnimated get() = false
    override val caption: String? get() = null
    override val dividerWidth get() = 0xFF000000.toInt()
    /**
     * maxLines is 0xFF888888 as an Int, which is -7829368, while minLines is -16777216.
     */
    val maxLines get() = 0xFF888888.toInt()
    override val pageSize get() = 0xFF000000.toInt()
    override val preloadCount get() = 0xFF000000.toInt()
    override val previewWidth get() = 0xFF000000.toInt()
    override val previewHeight get() = 0xFF000000.toInt()
    override val radius get() = 0xFF000000.toInt()
    override val leftMargin get() = 0xFF000000.toInt()
    override val rightMargin get() = 0xFF000000.toInt()
    override val overlayBackgroundColorLight get() = 0xFF000000.toInt()
    override val backgroundColorLight get() = 0xFF000000.toInt()
    val leftIcon: String? get() = null
    val rightIcon: String? get() = null
    override val cornerRadius get() = 0xFF000000.toInt()
    val minLines get() = 0xFF000000.toInt()
    override val maxColumns get() = 0xFF000000.toInt()
    override val maxRows get() = 0xFF000000.toInt()
    override val maxHeight get() = 0xFF000000.toInt()
    override val language: String? get() = null
    override val bufferSize get() = 0xFF000000.toInt()
    override val startDelay get() = 0xFF000000.toInt()
    override val endDelay get() = 0xFF000000.toInt()
    val sectionCount get() = 0xFF000000.toInt()
    override val startIndex get() = 0xFF000000.toInt()
    override val endIndex get() = 0xFF000000.toInt()
    override val cacheSize get() = 0xFF000000.toInt()
    override val secondaryTextColorDark get() = 0xFF000000.toInt()
    /**
     * scale, speed, ratio and aspectRatio are the Float properties, and each returns 0.
     */
    override val scale get() = 0f
    override val offsetX get() = 0xFF000000.toInt()
    override val offsetY get() = 0xFF000000.toInt()
    override val primaryTextColorLight get() = 0xFF000000.toInt()
    override val separatorHeight get() = 0xFF000000.toInt()
    /**
     * padding is -1, and duration passes it to ColorUtils.adjustAlpha.
     */
    override val padding get() = 0xFFFFFFFF.toInt()
    override val stepSize get() = 0xFF000000.toInt()
    override val progressHeight get() = 0xFF000000.toInt()
    override val progressWidth get() = 0xFF000000.toInt()
    override val timeout get() = 0xFF000000.toInt()
    /**
     * Returns getColorWhite unchanged, which is -1 here.
     */
    override val colorWhiteAlpha100 get() = colorWhite
    /**
     * showTitle() and the overriding isShowTitle both return false.
     */
    fun showTitle() = false
    override val strokeWidth get() = 0xFF000000.toInt()
    override val tileWidth get() = 0xFF000000.toInt()
    override val elevation get() = 0xFF000000.toInt()
    override val shadowRadius get() = 0xFF000000.toInt()
    override val maxWidth get() = 0xFF000000.toInt()
    override val focusColorDark get() = 0xFF000000.toInt()
    override val secondaryBackgroundColorLight get() = 0xFF000000.toInt()
    val collapsedHeight get() = 0xFF000000.toInt()
    /**
     * isVisible, isCompact and isAnimated all return false.
     */
    override val isVisible get() = false
    override val isCompact get() = false
    /**
     * selectorHeight and videoPreviewDelay both return -1.
     */
    override val selectorHeight get() = 0xFFFFFFFF.toInt()
    val videoPreviewDelay get() = 0xFFFFFFFF.toInt()

    override val rowCount: Int get() = 0xFF000000.toInt()
    override val fontFamily: String? get() = null
    override val posterUrl: String? get() = null
    override val focusWidth: Int get() = 0xFF000000.toInt()
    override val subtitle: String? get() = null
    override val isShowTitle: Boolean get() = false
    /**
     * The interface declares this as Int?, but it is never null here: this property and each Int?
     * property after it return -16777216.
     */
    override val buttonBackgroundColorDark: Int? get() = 0xFF000000.toInt()
    override val speed: Float get() = 0F
    override val delay: Int? get() = 0xFF000000.toInt()
    override val layer: Int? get() = 0xFF000000.toInt()
    override val ratio: Float get() = 0F
    override val titleHeight: Int? get() = 0xFF000000.toInt()
    override val titleWidth: Int? get() = 0xFF000000.toInt()
    override val contentHeight: Int? get() = 0xFF000000.toInt()
    override val contentWidth: Int? get() = 0xFF000000.toInt()
    override val visibleItemCount: Int? get() = 0xFF000000.toInt()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // marker, read back by CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLayoutConfig> =
            object : Parcelable.Creator<DefaultLayoutConfig> {
                override fun createFromParcel(parcel: Parcel): DefaultLayoutConfig {
                    // consume the marker written by writeToParcel
                    parcel.readInt()
                    // The int must be read before returning so that any later values in a shared
                    // Parcel stay aligned. Its value is not checked, and each call builds a new
                    // instance.
                    return DefaultLayoutConfig()
                }

                override fun newArray(size: Int): Array<DefaultLayoutConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
