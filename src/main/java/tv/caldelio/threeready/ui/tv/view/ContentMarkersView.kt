/*
 * Shows one content marker label for a content item as a styled text view. loadMarkers records the
 * rental expiry text for portrait VOD assets, then subscribes to the marker list from the marker
 * component on an IO thread. On the main thread the result is filtered, reduced to one details
 * object by ContentMarkers, and passed to showMarkerDetails. showMarkerDetails picks the label
 * from the translator or from the stored expiry text, then applies the default or compact style
 * according to the markerStyle attribute. Only the latest subscription is kept in disposable, and
 * it is also disposed when the view leaves the window.
 */
package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import font.FontFamily
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.markers.ContentMarkerDetails
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers.Filter
import tv.caldelio.threeready.api.config.model.markers.GradientStyle
import tv.caldelio.threeready.api.config.model.markers.MarkerType
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.utils.MarkerComponent
import java.util.stream.Collectors

/**
 * Text view which displays content markers.
 */
class ContentMarkersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FontTextView(context, attrs, defStyle) {
    /**
     * Both dependencies are looked up once, when the view is constructed.
     */
    private val translator = Components.get(Translator::class.java)
    private val contentMarkerProvider = Components.get(MarkerComponent::class.java)

    /**
     * Set by each loadMarkers call: the expiry text for a VodAssetPortrait and null for any other
     * item; an empty string hides the view in showMarkerDetails.
     */
    private var availableRentalTime: String? = null
    /**
     * Starts as an empty disposable so the first onSubscribe can dispose it without a null check.
     */
    private var disposable: Disposable = Disposable.empty()

    /**
     * Value of the markerStyle attribute; 0 selects applyDefaultStyle, and any other value selects
     * the compact style, including this -1 default when no attribute is given.
     */
    private var markerStyle = -1

    /**
     * The attribute is read before any marker can be shown, and the marker is kept out of the
     * focus order.
     */
    init {
        readAttributes(context, attrs, defStyle)
        isFocusable = false
    }

    /**
     * Applies the regular marker look: padding, text size and line spacing come from the
     * content_marker dimensions, while alpha, text color and background come from the details.
     */
    private fun applyDefaultStyle(details: ContentMarkerDetails) {
        val resources = context.resources

        // Set the padding.
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.content_marker_horizontal_padding),
            resources.getDimensionPixelOffset(R.dimen.content_marker_top_padding),
            resources.getDimensionPixelOffset(R.dimen.content_marker_horizontal_padding),
            resources.getDimensionPixelOffset(R.dimen.content_marker_bottom_padding)
        )

        // Set alpha.
        alpha = details.getAlpha()

        // Set text color.
        setTextColor(details.getBackgroundColor())

        // Set background color.
        val gradientStyle = details.getGradientStyle()

        // A gradient drawable is used only when a gradient style exists and getReversed returns
        // true; otherwise a flat color from the details is set.
        if (gradientStyle != null) {
            if (gradientStyle.getReversed()) {
                background = createGradientDrawable(gradientStyle)
            } else {
                setBackgroundColor(details.getPadding())
            }
        } else {
            setBackgroundColor(details.getPadding())
        }

        // Set font.
        setFontType(FontFamily.SANS)
        setTypeface(typeface, Typeface.BOLD)

        // Set text size.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.content_marker_text_size)
        )

        // Set line space.
        setLineSpacing(
            resources.getDimension(R.dimen.content_marker_line_spacing),
            1f
        )
    }

    /**
     * Builds a left-to-right gradient whose two color stops are the int values returned by
     * getAngle and getRadius.
     */
    private fun createGradientDrawable(
        markerGradient: GradientStyle
    ): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                markerGradient.getAngle(),
                markerGradient.getRadius()
            )
        )
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ContentMarkersView,
                defStyle,
                0
            )

            // recycle runs in finally so the TypedArray is returned even if reading fails; a
            // missing attribute yields -1.
            markerStyle = try {
                a.getInteger(R.styleable.ContentMarkersView_markerStyle, -1)
            } finally {
                a.recycle()
            }
        }
    }

    private fun subscribeToMarkers(
        single: Single<List<MarkerType>>,
        filter: Filter
    ) {
        // Although observeOn comes first, the source still runs on the IO scheduler and results
        // arrive on the main thread, because subscribeOn acts on the upstream subscription
        // wherever it appears in the chain.
        single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<List<MarkerType>> {
                // Example: with a filter allowing only LIVE and a result of [NEXT, LIVE], only
                // [LIVE] is passed to ContentMarkers.getDetails.
                override fun onSuccess(markerTypes: List<MarkerType>) {
                    // Keep only the marker types accepted by the filter.
                    val markers = markerTypes.stream()
                        .filter { marker -> filter.markerTypes.contains(marker) }
                        .collect(Collectors.toList())

                    showMarkerDetails(
                        Components.get(ContentMarkers::class.java)
                            .getDetails(markers)
                    )
                }

                // Disposing the previous subscription here means that when loadMarkers is called
                // again, only the newest result updates the label.
                override fun onSubscribe(d: Disposable) {
                    disposable.dispose()
                    disposable = d
                }

                // A failure hides the view, and the message is logged only when the throwable has
                // one.
                override fun onError(throwable: Throwable) {
                    showMarkerDetails(null)

                    val message = throwable.message
                    if (message != null) Log.e(TAG, message)
                }
            })
    }

    /**
     * Hides the view for null details, or when the current item is a VodAssetPortrait whose expiry
     * text is empty; a null expiry text from any other item does not hide it.
     */
    private fun showMarkerDetails(details: ContentMarkerDetails?) {
        if (details == null || (availableRentalTime != null && availableRentalTime!!.isEmpty())) {
            visibility = View.GONE
            return
        }
        // The label stays empty when the details carry no marker type; the translated markers use
        // fixed translator keys, and AVAILABLE_RENTAL_TIME shows the stored expiry text.
        var label: String? = ""
        when (details.markerType) {
            MarkerType.LIVE -> label =
                translator["CONTENT_MARKER_LIVE"]
            MarkerType.NEXT -> label =
                translator["CONTENT_MARKER_NEXT"]
            MarkerType.NOW_PLAYING -> label =
                translator["CONTENT_MARKER_NOW_PLAYING"]
            MarkerType.AVAILABLE_RENTAL_TIME -> label = availableRentalTime ?: ""
            null -> {}
        }

        text = label
        if (markerStyle == 0) {
            applyDefaultStyle(details)
        } else {
            applyStyle(details)
        }

        // Visibility is set last, after the text and style, so a previously hidden view reappears
        // already styled.
        visibility = View.VISIBLE
    }

    /**
     * Same steps as applyDefaultStyle but with the content_marker_compact dimensions, using one
     * vertical padding for both top and bottom.
     */
    private fun applyCompactStyle(details: ContentMarkerDetails) {
        val resources = context.resources
        // Set the padding.
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.content_marker_compact_horizontal_padding),
            resources.getDimensionPixelOffset(R.dimen.content_marker_compact_vertical_padding),
            resources.getDimensionPixelOffset(R.dimen.content_marker_compact_horizontal_padding),
            resources.getDimensionPixelOffset(R.dimen.content_marker_compact_vertical_padding)
        )

        // Set alpha.
        alpha = details.getAlpha()

        // Set text color.
        setTextColor(details.getBackgroundColor())

        // Set background color.
        val gradientStyle = details.getGradientStyle()

        if (gradientStyle != null) {
            if (gradientStyle.getReversed()) {
                background = createGradientDrawable(gradientStyle)
            } else {
                setBackgroundColor(details.getPadding())
            }
        } else {
            setBackgroundColor(details.getPadding())
        }

        // Set font.
        setFontType(FontFamily.SANS)
        setTypeface(typeface, Typeface.BOLD)

        // Set text size.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.content_marker_compact_text_size)
        )

        // Set line space.
        setLineSpacing(
            resources.getDimension(R.dimen.content_marker_compact_line_spacing),
            1f
        )
    }

    /**
     * Every markerStyle value other than 0 ends up here and gets the compact style.
     */
    private fun applyStyle(details: ContentMarkerDetails) {
        applyCompactStyle(details)
    }

    /**
     * Load the proper markers based on the filter object.
     *
     * @param contentItem The content to check
     * @param filter      The filter for selecting the markers
     */
    @JvmOverloads
    fun loadMarkers(
        contentItem: ContentItem?,
        filter: Filter = Filter.All
    ) {
        // The expiry text is replaced before subscribing, so showMarkerDetails reads the value for
        // this item rather than the previous one.
        if (contentItem is VodAssetPortrait) {
            availableRentalTime = contentItem.getExpiryText(translator)
        } else {
            availableRentalTime = null
        }
        subscribeToMarkers(
            contentMarkerProvider.getMarkers(contentItem),
            filter
        )
    }

    /**
     * Disposing here stops a pending marker result from updating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.dispose()
    }

    companion object {
        private val TAG = LogTag.tagFor(ContentMarkersView::class.java)
    }
}
