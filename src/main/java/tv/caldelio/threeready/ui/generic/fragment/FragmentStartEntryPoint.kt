/*
 * Names the screens and cards a fragment can be started from, as a Parcelable enum that can travel
 * in a Bundle.
 */
package tv.caldelio.threeready.ui.generic.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FragmentStartEntryPoint : Parcelable {
    LIVE_PLAYER_FRAGMENT,
    RADIO_PLAYER_FRAGMENT,
    LIVE_REPLAY_PLAYER_FRAGMENT,
    REPLAY_PLAYER_FRAGMENT,
    VOD_PLAYER_FRAGMENT,
    DETAIL_FRAGMENT,
    EPG_FRAGMENT,
    MINI_EPG_FRAGMENT,
    CARD,
    RECORDING_PLAYER_FRAGMENT
}
