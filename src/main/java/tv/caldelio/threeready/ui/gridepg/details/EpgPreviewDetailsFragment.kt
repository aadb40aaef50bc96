/*
 * Shows the preview details panel for an EPG broadcast picked in the grid: the channel logo, the
 * title, a line with times, genre and rating, a subtitle, markers, icons and an image. A click
 * goes to showChannelDetails. That method either shows only a message (for a null channel, a
 * DummyBroadcast or a new broadcast) or fills the full details through showBroadcastDetails, which
 * then posts updateImage. Images fall back in order: the background URL, then the cover URL, then
 * a branding drawable. All methods share the nullable binding, which onDestroyView clears, and
 * most helpers return early once it is null.
 */
package tv.caldelio.threeready.ui.gridepg.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding2.ChannelBannerBinding
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import parental.ParentalControl
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.RatedItem
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.ui.generic.animation.LoadingAnimation
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.gridepg.grid.view.EpgBroadcastListener
import tv.caldelio.threeready.ui.utils.ChannelLogoListener

/**
 * Receives grid events through EpgBroadcastListener; only clicks change the panel, and focus
 * events are ignored.
 */
class EpgPreviewDetailsFragment : BaseFragment(), EpgBroadcastListener {

    private val translator = Components.get(Translator::class.java)
    private val parentalControlChecker = Components.get(ParentalControl::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs: ThemePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once when the fragment is constructed, so a later theme change only shows in a new
     * instance.
     */
    private var isLightTheme = themePrefs.isLightTheme
    private var loadingAnimator: LoadingAnimation? = null
    private var binding: ChannelBannerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // In the dark theme, both image views get the card_5_foreground overlay, and the loading
        // overlay takes the configured dark background, falling back to black.
        binding = ChannelBannerBinding.inflate(LayoutInflater.from(context)).apply {
            if (isLightTheme.not()) {
                loadingImage.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.card_5_foreground)
                imageBackground.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.card_5_foreground)
                loadingImageOverlay.setBackgroundColor(layoutConfig.backgroundColorDark ?: Color.BLACK)
            }
        }

        binding?.let {
            // The animator is bound to this binding's loading views, so a new one is made for each
            // created view.
            loadingAnimator = LoadingAnimation(it.loadingImage, it.loadingImageOverlay)
        }

        return binding?.root
    }

    /**
     * Used only for the dark theme from showBroadcastDetails; a text color is changed only when
     * the config provides one, otherwise the view keeps its current color.
     */
    private fun applyLayoutColors(binding: ChannelBannerBinding) {
        binding.imageBackground.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.card_5_foreground_configurable)
        binding.loadingImageOverlay.setBackgroundColor(layoutConfig.backgroundColorDark ?: Color.BLACK)
        layoutConfig.primaryTextColorDark?.let { binding.durationText.setTextColor(it) }
        layoutConfig.secondaryTextColorDark?.let { binding.descriptionText.setTextColor(it) }
        layoutConfig.primaryTextColorDark?.let { binding.clockText.setTextColor(it) }
        layoutConfig.primaryTextColorDark?.let { binding.subtitleText.setTextColor(it) }
    }

    private fun showTextViews() {
        val binding = binding ?: return
        binding.descriptionText.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Show the branding background image and hide the small image.
     */
    private fun showBackgroundImage() {
        val binding = binding ?: return

        // The light theme uses banner_info_branding and the dark theme uses
        // banner_detail_branding.
        val background = if (isLightTheme) {
            R.drawable.banner_info_branding
        } else {
            R.drawable.banner_detail_branding
        }

        binding.imageBackground.visibility = View.VISIBLE
        binding.smallImage.visibility = View.GONE

        // The visibility switch happens now, but the Glide load is posted to the view's queue; if
        // the view is already gone, no load is queued.
        view?.post {
            Glide.with(this)
                .load(background)
                .into(binding.imageBackground)
        }
    }

    /**
     * Load a small image from the given url if no other image loading option was successful.
     */
    private fun loadSmallImage(imageUrl: String?) {
        val binding = binding ?: return

        // On success the small image is shown and the background hidden; on failure the branding
        // drawable is used, which is the last step of the fallback chain that updateImage starts.
        Glide.with(this)
            .load(imageUrl)
            .into(object: ImageViewTarget<Drawable>(binding.smallImage) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Fallback to the default image resource.
                    showBackgroundImage()
                }

                override fun setResource(resource: Drawable?) {
                    // Loaded successfully.
                    binding.smallImage.apply {
                        setImageDrawable(resource)
                        visibility = View.VISIBLE
                    }

                    binding.imageBackground.visibility = View.GONE
                }
            })
    }

    /**
     * Toggles the loading state: hides the images and starts or stops the loading animation.
     */
    private fun setLoading(loading: Boolean) {
        // The Glide clears and visibility changes are posted to the main looper, while the
        // animator below is toggled at once, so the animation can change before the images hide or
        // reappear.
        Handler(Looper.getMainLooper()).post {
            if (loading) {
                // Cancels loading image.
                Glide.with(this).also { glide ->
                    binding?.imageBackground?.let {
                        glide.clear(it)
                    }
                    binding?.smallImage?.let {
                        glide.clear(it)
                    }
                }
            }

            // Hide the images while loading.
            binding?.imageBackground?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            // When loading ends, both images are set VISIBLE; the later image loaders hide
            // whichever one they do not use.
            binding?.smallImage?.visibility = if (loading) View.INVISIBLE else View.VISIBLE

        }

        loadingAnimator?.setLoading(loading)
    }

    /**
     * Pending Glide requests on all three image views are cleared before the binding is dropped,
     * so their callbacks do not write into a detached view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        Glide.with(this).also {
            binding?.let { binding->
                it.clear(binding.channelLogo)
                it.clear(binding.imageBackground)
                it.clear(binding.smallImage)
            }
        }

        binding = null
    }

    /**
     * Clear the details panel to show a message to the user.
     */
    private fun clearDetails() {
        // Only the marker icons and the two detail texts are reset; durationText is left for the
        // caller to set.
        val binding = binding ?: return

        // Remove any marker icons that are visible.
        binding.iconsContainer.clearIcons()

        // Hide the texts.
        binding.descriptionText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
    }

    /**
     * Show a message in the title and clear the other details.
     */
    private fun showMessage(message: String?) {
        val binding = binding ?: return

        // Loading is detected by comparing the message with the translated EPG_LOADING text, so
        // any other message, including null, ends the loading state.
        if (message == translator["EPG_LOADING"]) {
            setLoading(true)
        } else {
            setLoading(false)
        }

        // durationText serves as the title line, holding either the message or the broadcast
        // title.
        binding.durationText.text = message

        clearDetails()
        showBackgroundImage()
    }

    private fun showChannelDetails(channel: TvChannel?, broadcast: Broadcast) {
        val binding = binding ?: return

        // With no channel, the broadcast title is shown as a message and no logo is loaded.
        if (channel == null) {
            showMessage(broadcast.title)
            Log.d(TAG, "Not showing details for a NULL Channel")
            return
        }

        // The logo is loaded from channel.streamUrl, sized to the grid's logo dimensions;
        // ChannelLogoListener receives both the placeholder and the logo view.
        Glide.with(this)
            .load(channel.streamUrl)
            .fitCenter()
            .listener(ChannelLogoListener(binding.channelLogoPlaceholder, binding.channelLogo, channel))
            .override(
                resources.getDimension(R.dimen.grid_epg_channel_info_logo_width).toInt(),
                resources.getDimension(R.dimen.grid_epg_channel_info_logo_height).toInt()
            )
            .into(binding.channelLogo)

        // Dummy and new broadcasts get only their title as a message, yet the replay icons below
        // are still refreshed for every broadcast.
        if (broadcast is DummyBroadcast || broadcast.isNew) {
            showMessage(broadcast.title)
            Log.d(TAG, "Not showing details for a DummyBroadcast")
        } else {
            showBroadcastDetails(broadcast)
        }

        showOrderedIcons(broadcast)
    }

    private fun showBroadcastDetails(broadcast: Broadcast) {
        val binding = binding ?: return

        setLoading(false)

        if (isLightTheme) {
            binding.imageBackground.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.card_overlay_10)
        } else {
            applyLayoutColors(binding)
        }

        // Blocked adult content gets a translated mask for the title here and for the subtitle
        // below, so neither real text is shown.
        binding.durationText.text = if (parentalControlChecker.isAdultBlocked(broadcast)) {
            translator["PARENTAL_CONTROL_MASKED_TITLE"]
        } else {
            broadcast.title
        }

        // Builds the description line: the times, "  I  " plus thumbnailUrl, the first genre, and
        // the rating with an icon. For example, with empty times, no thumbnail, genres ["Drama"]
        // and no rating, the text is "  I  Drama", keeping the leading separator.
        val sb = SpannableStringBuilder()

        var broadcastAvailableText = ""
        val broadcastAvailableFrom = TimeFormatter.formatBroadcastTimes(broadcast, translator)
        if (!TextUtils.isEmpty(broadcastAvailableFrom)) {
            broadcastAvailableText = broadcastAvailableFrom
            sb.append(broadcastAvailableText)
        }

        var thumbnailUrl = broadcast.thumbnailUrl
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            var thumbnailAvailable = "  I  "
            thumbnailAvailable = thumbnailAvailable + thumbnailUrl
            sb.append(thumbnailAvailable)
        }

        if (!broadcast.genres.isEmpty()) {
            sb.append("  I  ")
            sb.append(broadcast.genres[0])
        }

        // A non-RatedItem counts as 0.0, so only a positive rating is appended. For example, 7.5
        // gives "  I  ", a space drawn as the rating icon, then " 7.5".
        var rating = if(broadcast is RatedItem) broadcast.rating else 0.0
        if (rating > 0) {
            var ratingText = "  I  "
            sb.append(ratingText)
            // The ImageSpan replaces the single appended space with the ic_rating drawable.
            sb.append(" ", ImageSpan(requireContext(), R.drawable.ic_rating, 0), 0).append(" ")
            sb.append(rating.toString())
        }

        binding.descriptionText.text = sb

        binding.subtitleText.text = if (parentalControlChecker.isAdultBlocked(broadcast)) {
            translator["PARENTAL_CONTROL_MASKED_DESCRIPTION"]
        } else {
            broadcast.formatTitle(translator, broadcast.description, " ")
        }

        // Show the text views for the detail view.
        showTextViews()

        // The image update is posted, so it runs after the texts are set and after the main-looper
        // post from setLoading(false) queued above.
        view?.post {
            updateImage(broadcast)
        }

        showContentMarkers(broadcast)
    }

    override fun onBroadcastClick(channel: TvChannel?, broadcast: Broadcast) {
        showChannelDetails(channel, broadcast)
    }

    override fun onBroadcastFocused(position: Int, broadcast: Broadcast, time: Long) {
        // ignore
    }

    private fun showContentMarkers(broadcast: Broadcast) {
        val binding = binding ?: return

        // Markers are loaded with the Epg filter.
        binding.markersView.loadMarkers(broadcast, ContentMarkers.Filter.Epg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets only the loading text; the loading animation starts only when showMessage later
        // receives this same text.
        binding?.durationText?.let {
            it.text = translator["EPG_LOADING"]
        }
    }

    private fun showOrderedIcons(broadcast: Broadcast) {
        val binding = binding ?: return

        // The old replay icon is removed before the broadcast's icons are shown, so icons from the
        // previous broadcast do not remain.
        binding.iconsContainer.removeReplayIcon()
        binding.iconsContainer.showReplayIcons(broadcast)
    }

    /**
     * Update the image displayed on the fragment based on the given broadcast data.
     */
    private fun updateImage(broadcast: Broadcast) {
        val binding = binding ?: return

        // Requests from the previous broadcast are cleared first, so a late callback cannot
        // replace the new image.
        Glide.with(this).also {
            it.clear(binding.imageBackground)
            it.clear(binding.smallImage)
        }

        // Dummy and new broadcasts skip every URL and go straight to the branding drawable.
        if (broadcast is DummyBroadcast || broadcast.isNew) {
            showBackgroundImage()
            return
        }

        val parentalControlMissingImage = if(isLightTheme){
            R.drawable.unavailable_compact
        }else{
            R.drawable.unavailable_detail
        }

        // Blocked adult content shows the theme's unavailable drawable and never loads the
        // broadcast's own images.
        if (parentalControlChecker.isAdultBlocked(broadcast)) {
            Glide.with(this)
                .load(parentalControlMissingImage)
                .into(binding.imageBackground)
            binding.imageBackground.visibility = View.VISIBLE
            binding.smallImage.visibility = View.GONE
            return
        }

        Glide.with(this)
            .load(broadcast.backgroundImageUrl)
            .into(object: ImageViewTarget<Drawable>(binding.imageBackground) {
                // Image fallback order: broadcast.backgroundImageUrl into imageBackground, then coverImageUrl
                // through loadSmallImage, then the branding drawable from showBackgroundImage.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Fallback to the small image.
                    loadSmallImage(broadcast.coverImageUrl)
                }

                override fun setResource(resource: Drawable?) {
                    // Loaded successfully.
                    binding.imageBackground.apply {
                        setImageDrawable(resource)
                        visibility = View.VISIBLE
                    }

                    binding.smallImage.visibility = View.GONE
                }
            })
    }

    companion object {
        /**
         * The same tag is used for logging and is returned by getTag.
         */
        private val TAG = LogTag.tagFor(EpgPreviewDetailsFragment::class.java)

        fun newInstance(): EpgPreviewDetailsFragment {
            return EpgPreviewDetailsFragment()
        }

        fun getTag(): String {
            return TAG
        }
    }


    /**
     * Returns the fragment itself, typed as the listener, so callers can pass it to the grid as a
     * broadcast listener.
     */
    val previewView: EpgBroadcastListener
        get() = this
}
