/*
 * Shows one VOD product as a focusable row made of an optional quality icon beside a price label.
 * Setting vodProduct rebuilds the icon and label, and setting it to null hides the icon and
 * empties the text. The companion's measureWidth builds the same label text without a view and
 * adds dimension resources to it. A caller can therefore size a row before creating one. Both
 * paths build the text through formatPriceWithCurrency, so the measured text and the shown text
 * match.
 */
package ui.vod

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.binding2.TextIconBinding
import app.catalog.ProductChecks
import app.catalog.VideoQuality
import app.resources6.R

import font.FontFamily

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class VodProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Looked up through Components when the view is built, and read only in init for the label
     * color and the ripple background.
     */
    private val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

    private val binding: TextIconBinding

    init {
        // Inflates into this view, so icon and label exist before vodProduct is first set.
        binding = TextIconBinding.inflate(LayoutInflater.from(context), this)

        val contentColor = layoutConfig.primaryTextColorDark
        // A null config color keeps the layout's own label color.
        if (contentColor != null) {
            binding.label.setTextColor(contentColor)
        }

        // Full parent width and a fixed height taken from the button_height dimension.
        val params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.button_height)
        )
        binding.root.setLayoutParams(params)

        gravity = Gravity.CENTER

        // The ripple background plus focusability give the row touch and focus feedback.
        binding.root.background = ThemeDrawables.getRippleDrawable(layoutConfig)
        binding.root.isFocusable = true
    }

    /**
     * The setter is the only place the row's content is refreshed, and it runs on every
     * assignment, including repeats of the same product.
     */
    var vodProduct: VodProduct? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value

            // High-resolution products hide the icon and show title plus price, while other
            // products show the quality badge and the price alone.
            value?.let {
                with(binding.icon) {
                    when {
                        ProductChecks.isHighResolution(value) -> {
                            isVisible = false
                            setImageDrawable(null)
                        }

                        else -> {
                            isVisible = true
                            setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    context.resources,
                                    getQualityLabelRes(value.priceInfo),
                                    null
                                )
                            )
                        }
                    }
                }

                binding.label.text = if (ProductChecks.isHighResolution(value)) {
                    "${value.title} ${formatPriceWithCurrency(value)}"
                } else {
                    formatPriceWithCurrency(value)
                }

            } ?: run {
                // A null product hides the icon, drops its drawable and clears the text, so no
                // earlier product's content stays visible.
                binding.icon.isGone = true
                binding.icon.setImageDrawable(null)
                binding.label.text = ""
            }
        }

    @DrawableRes
    private fun getQualityLabelRes(videoQuality: VideoQuality?): Int {
        // Maps HD, UHD and SD to their badge drawables and null to 0.
        return when (videoQuality) {
            VideoQuality.HD -> R.drawable.ic_quality_hd
            VideoQuality.UHD -> R.drawable.ic_quality_uhd
            VideoQuality.SD -> R.drawable.ic_quality_sd
            null -> 0
        }
    }

    companion object {

        /**
         * Returns a pixel width built from the label's text bounds, measured with a bold serif
         * paint at regular_text_size. To that it adds the left padding, the icon size and the
         * label margins from resources.
         */
        @JvmStatic
        fun measureWidth(vodProduct: VodProduct, context: Context) : Int {

            val paint = Paint()
            paint.typeface = Typeface.create(FontFamily.SERIF_BOLD.fontName, Typeface.BOLD)
            paint.textSize = context.resources.getDimensionPixelSize(R.dimen.regular_text_size).toFloat()

            val rect = Rect()

            // Follows the same text rule as the vodProduct setter, so the estimate covers the text
            // that is actually shown.
            val text = if (ProductChecks.isHighResolution(vodProduct)) {
                "${vodProduct.title} ${formatPriceWithCurrency(vodProduct)}"
            } else {
                formatPriceWithCurrency(vodProduct)
            }
            paint.getTextBounds(text, 0, text.length, rect)

            return context.resources.getDimensionPixelSize(R.dimen.text_icon_padding_left) +
                    context.resources.getDimensionPixelSize(R.dimen.vod_quality_icon_size) +
                    context.resources.getDimensionPixelSize(R.dimen.vod_quality_label_margin_start) +
                    rect.width() +
                    context.resources.getDimensionPixelSize(R.dimen.vod_quality_label_margin_start) +
                    context.resources.getDimensionPixelSize(R.dimen.vod_quality_label_end_margin)
        }

        /**
         * Uses a comma as decimal separator and always two fraction digits, then appends the
         * subtitle after a space. For example, price 12.5 with subtitle "x" gives "12,50 x".
         */
        private fun formatPriceWithCurrency(it: VodProduct): String {
            val thousandSeparator = '.'
            val decimalSeparator = ','
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = decimalSeparator
            symbols.groupingSeparator = thousandSeparator

            // Digits before the separator are optional, so 0.5 gives ",50", and rounding follows
            // DecimalFormat's default half-even mode.
            val decimalFormat = DecimalFormat("#.00", symbols)

            return "${decimalFormat.format(it.price)} ${it.subtitle}"
        }
    }
}
