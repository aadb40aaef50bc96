/*
 * Declares one session-proxy getter per playback kind, keyed by an id, a Recording or a VodItem.
 * Beside them sit the keep-alive, bookmark and close calls. Live and radio both return
 * RadioSession, catch-up and start-over share TimedPlaybackSession, and VOD and trailer share
 * VodSession.
 */
package app.playback

import app.recording2.RecordingType
import app.session.KeepAliveStatus
import app.session.RadioSession
import app.session.RecordingSession
import app.session.TimedPlaybackSession
import app.session.VodSession
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Opens, keeps alive and closes the back end's streaming sessions the OTT controls play.
 */
interface PlaybackController : Component {

    /**
     * Takes a nullable url and reports the outcome as a KeepAliveStatus, whereas the pause variant
     * below needs a non-null url and returns nothing.
     */
    fun sendKeepAlive(url: String?): KeepAliveStatus

    fun sendPauseKeepAlive(pauseKeepAliveUrl: String)

    fun getRadioSessionProxy(id: String?): RadioSession

    fun getLiveSessionProxy(id: String?): RadioSession

    fun getCatchupSessionProxy(id: String?): TimedPlaybackSession

    fun getStartoverSessionProxy(id: String?): TimedPlaybackSession

    fun getRecordingSessionProxy(recording: Recording?): RecordingSession

    fun saveBookmark(assetId: String?, position: Long, bookmarkType: RecordingType)

    fun getVodSessionProxy(item: VodItem?): VodSession

    fun getTrailerSessionProxy(id: String?): VodSession

    fun closeAllPlaybackSessions()

    fun closeLastPlaybackSession()
}
