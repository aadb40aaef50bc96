/*
 * Trailer variant of the VOD player fragment. It reads its item from the fragment arguments, hides
 * the content markers, icons and info button, and shows only the provider as technical info.
 * Playback always starts at position zero and goes through the playback details manager. Seeking
 * is allowed only while that manager is playing this same item in the trailer player.
 */
package tv.caldelio.threeready.ui.vod.fragment

import android.os.Bundle
import android.view.View
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView

class TrailerVodFragment : VodPlayerFragment() {

    private var playerButton: PlayerButtonView? = null

    override fun refreshProgress() {
        progressBar.resetProgress()
        progressBar.updateDuration(contentDuration, playbackDetailsManager.isFastForwardAllowed)
        progressBar.setProgressInternal(0, resumePosition)
        // The bar takes focus only when fast forward is allowed and a player fragment exists whose
        // overlay is not showing.
        progressBar.isFocusable = (playbackDetailsManager.isFastForwardAllowed && navigator.playerFragment != null
            && navigator.playerFragment?.isOverlayVisible != true)
    }

    override fun bindContentDetails(item: VodItem?) {
        contentMarkersView.visibility = View.GONE
    }

    override fun showIcons(item: VodItem?) {
        iconsContainer.visibility = View.GONE
    }

    override fun bindTechnicalInfo(item: VodItem?) {
        if(item == null) {
            return;
        }
        val description = StringBuilder()
        item.thumbnailUrl

        // Show provider
        val provider: String? = item.provider
        // A null provider leaves the details text empty.
        if (provider != null) {
            description.append(provider)
        }
        programDetailsView.text = description.toString()
    }

    override val subtitlesButton: PlayerButtonView? get() {
        return playerButton
    }

    override fun initPlayerViews() {
        val args = arguments
        // This is null when the fragment was built without newInstance or with a null item.
        vodItem = args?.getParcelable(TRAILER_VOD_EXTRA_KEY)
    }

    override fun isPlaybackSeekable(): Boolean {
        val lastTrailerItem = playbackDetailsManager.trailerItem
        // Items are matched by id, so if the manager holds a different trailer, playback here is
        // not seekable.
        return (lastTrailerItem != null && vodItem != null
            && playbackDetailsManager.playerType === PlayerController2.PlayerType.TRAILER_PLAYER
            && vodItem?.id == lastTrailerItem.id)
    }

    override fun showInfoButton() {
        infoButton.visibility = View.GONE
    }

    override val resumePosition: Long get() {
        return 0
    }

    override fun setPlaybackAction(action: PlaybackEventAction, shouldHideOverlay: Boolean, lifecycleScope: Boolean) {
        // The action and the overlay flag are ignored; each call hands vodItem to startTrailer3.
        playbackDetailsManager.startTrailer3(vodItem, lifecycleScope)
    }

    companion object {
        val TAG = LogTag.tagFor(TrailerVodFragment::class.java)
        private const val TRAILER_VOD_EXTRA_KEY = "EXTRA_TRAILER_VOD"

        fun newInstance(trailerVod: VodItem?): TrailerVodFragment {
            val arguments = Bundle()
            arguments.putParcelable(TRAILER_VOD_EXTRA_KEY, trailerVod)

            val fragment = TrailerVodFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
