package tv.caldelio.threeready.api.vod.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable with all data needed for the tutorial player.
 * Contains the stream url and position to start the playback.
 */
@Parcelize
class TutorialPlayerData(val tutorialUrl: String, private val mPlaybackPosition: Int) : Parcelable
