package tv.caldelio.threeready.playerAOne.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.tv.TvTrackInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.branovex.android.PlayerSDK
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import com.branovex.android.player.a0_2
import com.branovex.android.player.e2_2
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.player.models.VideoTrack
import com.branovex.android.player.models.VideoTrackQuality
import com.branovex.android.player.models.f_2
import com.branovex.android.player.playlist.MultiControllerPlaylist
import com.branovex.android.subtitles.SubtitlesStyle
import com.branovex.sdk.conviva.ConvivaPlugin
import com.branovex.sdk.subtitles.SubtitlesPlugin
import com.branovex.sdk.thumbs.p_2
import okhttp3.d0_2
import app.resources6.R
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.matchesLanguage
import tv.caldelio.threeready.player.PlayerController as PlayerWrapper
import tv.caldelio.threeready.player.PlayerController.PlayerCallback
import tv.caldelio.threeready.player.model.EventMessage as ThreeReadyEventMessage
import tv.caldelio.threeready.player.model.EventStream
import tv.caldelio.threeready.player.model.OttInputParams
import tv.caldelio.threeready.reporting.log.Logger
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Wrapper around the AOne BranoVex player SDK.
 */
class AOneBranovexPlayerWrapper(val context: Context) : PlayerWrapper {
    /**
     * Main thread handler used to run the player calls.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Multi controller playlist which manages the playback actions.
     */
    @get:Synchronized
    private val multiControllerPlaylist by lazy {
        // Built on first access, and it reads playerView, so setPlayerView must run before any
        // call that touches the playlist or a lateinit exception is thrown. Because the value is
        // cached, a later setPlayerView does not rebind the playlist. controllerListener is a
        // property initializer, so it is already set when this block runs.
        MultiControllerPlaylist.c_2(playerView)
            .p(Int.MAX_VALUE)
            .j(0)
            .k(1)
            .n(controllerListener)
            .l()
    }

    /**
     * Player view.
     * This is the actual video surface.
     */
    private lateinit var playerView: PlayerView

    /**
     * Player events listener wrapper.
     */
    private var wrapperListener: PlayerCallback? = null

    /**
     * Flag which indicates whether the playback was started.
     */
    private var playing = false

    /**
     * Saved player state bundle from the(BranoVex) player model.
     * It is used to retry the playback when there is an error.
     */
    private var savedState: Bundle? = null

    /**
     * Seek position used to temporary store the current seek position.
     */
    private var seekPosition: Long = 0

    /**
     * Listener which receives events from the player.
     */
    private val playerListener = AOnePlayerListener()

    /**
     * Params of current loaded stream.
     * Required to detect if we are opening a new channel or same channel.
     */
    private var ottInputParams: OttInputParams? = null

    /**
     * Player controller listener.
     * It will assign the player event listeners for each player controller.
     */
    private val controllerListener: MultiControllerPlaylist.e_2 =
        object : MultiControllerPlaylist.b_2() {
            // Every controller the playlist reports here gets the same style instance.
            override fun b(playerController: PlayerController) {
                playerController.b5(subtitlesStyle)
            }

            // When the playlist swaps controllers, eventListener is moved from the old controller
            // to the new one. playerListener is attached only on the initial branch below, when
            // there was no old controller. With an old controller but no new one, the code falls
            // through and both calls below are no-ops.
            override fun f(
                newConfig: PlayerConfig,
                oldController: PlayerController?,
                newController: PlayerController?
            ) {
                if (oldController != null) {
                    Logger.debug(
                        TAG,
                        "Player controller changed. Migrate player controller listener to the new player controller."
                    )
                    oldController.j3(newController)
                    oldController.d4(eventListener)
                    if (newController != null) {
                        newController.P0(eventListener)
                        return
                    }
                }

                Logger.debug(
                    TAG,
                    "Player controller changed. Assign player controller listener to the initial player controller."
                )
                newController?.H0(playerListener)
                newController?.P0(eventListener)
            }
        }

    /**
     * Timeline listener which dispatches the event streams of the current timeline.
     */
    private val eventListener = e2_2 { timeline -> dispatchEventStreams(timeline) }

    init {
        Logger.debug(TAG, "Player wrapper created.")
    }

    override fun prepare() {
        mainHandler.post { stopAnalyticsSession() }
    }

    override fun initialize() {
        Logger.debug(TAG, "Reset current OTT input params.")
        // With no current params, the next startPlayback treats its channel as new and does not
        // keep the current tracks.
        ottInputParams = null
    }

    @SuppressLint("WrongConstant")
    override fun startPlayback(ottInputParams: OttInputParams, playerWrapperListener: PlayerCallback) {
        Logger.debug(TAG, "Start playback for: $ottInputParams, current ottInputParams: ${this.ottInputParams}")
        try {
            wrapperListener = playerWrapperListener
            // Reset on every start so a previous channel's track choice never leaks into a
            // different channel.
            playerListener.preferredAudioLanguage = IsoLanguage.UNDETERMINED
            playerListener.preferredSubtitleLanguage = IsoLanguage.UNDETERMINED

            // Try to keep the current tracks if we are granting the same resource.
            this.ottInputParams?.channelId?.let { currentChannelId ->
                if (currentChannelId == ottInputParams.channelId) {
                    // The current controller's languages are read here, before this.ottInputParams
                    // is replaced below. Tracks are kept only when both the old and new params
                    // have the same non-null channelId.
                    playerListener.preferredAudioLanguage = IsoLanguage.fromCode(multiControllerPlaylist.currentController.p1()?.A())
                    playerListener.preferredSubtitleLanguage = IsoLanguage.fromCode(multiControllerPlaylist.currentController.x2()?.u())

                    Logger.info(TAG, "Try to keep current language tracks, audio: " + playerListener.preferredAudioLanguage
                            + ", subtitles: " + playerListener.preferredSubtitleLanguage)
                }
            }
            playerListener.fallbackAudioLanguage = IsoLanguage.fromCode(SettingKey.audioLanguage.getStringValue(context, null))

            playerListener.fallbackSubtitleLanguage = IsoLanguage.fromCode(SettingKey.subtitlesLanguage.getStringValue(context, null))

            playerListener.secondaryAudioLanguage = IsoLanguage.fromCode(SettingKey.audioLanguageSecondary.getStringValue(context, null))

            playerListener.tertiaryAudioLanguage = ottInputParams.getAudioLanguage()
            playerListener.secondarySubtitleLanguage = IsoLanguage.fromCode(SettingKey.subtitlesLanguageSecondary.getStringValue(context, null))
            playerListener.tertiarySubtitleLanguage = ottInputParams.getSubtitlesLanguage()

            this.ottInputParams = ottInputParams

            val config = createPlayerConfig(ottInputParams, context)
            if (config != null) {
                // Both paths run on the main looper. The config reference is captured by the
                // posted block, and this method returns before playback starts.
                if (multiControllerPlaylist.x() == 0) {
                    Logger.debug(TAG, "Initial playback start playback.")
                    mainHandler.post {
                        multiControllerPlaylist.e0(
                            config
                        )
                    }

                } else {
                    mainHandler.post {
                        multiControllerPlaylist.F(config)
                        multiControllerPlaylist.k()
                    }
                }

            } else {
                Logger.error(
                    TAG,
                    "Could not open stream, cannot create player config. Player config is null."
                )
                // The same code is reported for a null config and for any exception thrown while
                // preparing.
                wrapperListener?.onError(512)
            }

        } catch (e: Exception) {
            Logger.error(TAG, "Could not open stream.", e)
            wrapperListener?.onError(512)
        }
    }

    override fun notifyError(trackType: Int, trackId: String?) {
        when (trackType) {
            TvTrackInfo.TYPE_AUDIO -> selectAudioTrack(trackId)
            TvTrackInfo.TYPE_VIDEO -> selectVideoTrack(trackId)
            TvTrackInfo.TYPE_SUBTITLE -> selectSubtitleTrack(trackId)
        }
    }

    override fun seekTo(ms: Long) {
        Logger.debug(TAG, "seekTo() called with: ms = [$ms]")
        mainHandler.post {
            //Working in microseconds in SDK.
            seekPosition = ms.toDuration(DurationUnit.MILLISECONDS).inWholeMicroseconds

            // Clamps the target to one microsecond below H1(), the same value the duration getter
            // reports. A seek to or past the end lands just before it.
            if (seekPosition >= multiControllerPlaylist.currentController.H1()) {
                seekPosition =
                    multiControllerPlaylist.currentController.H1() - 1
            }

            // The target is absolute but n4 takes the distance from the current position j2(), in
            // microseconds. For example, a target of 10,000,000 µs while at 4,000,000 µs passes
            // 6,000,000; seeking backwards gives a negative value.
            multiControllerPlaylist.currentController.n4(seekPosition - multiControllerPlaylist.currentController.j2())
            seekPosition = 0
        }
    }

    fun getTrackName(type: Int): String? {
        return when (type) {
            TvTrackInfo.TYPE_SUBTITLE -> multiControllerPlaylist
                .currentController.x2()?.p()

            TvTrackInfo.TYPE_VIDEO -> multiControllerPlaylist
                .currentController.J2()?.let {
                    // Falls back to the string form of e() when o() is null.
                    it.o() ?: it.e().toString()
                }

            TvTrackInfo.TYPE_AUDIO -> multiControllerPlaylist
                .currentController.p1()?.v()
            else -> null
        }
    }

    override fun onAppBackgrounded() {
        // Skipped until initializeSdk has given the SDK a context.
        if (hasSdkContext()) {
            Logger.debug(TAG, "On app backgrounded.")
            com.conviva.sdk.e_2.p()
        }
    }

    override fun getPosition(): Long {
        return if (seekPosition != 0L)
            // A nonzero seekPosition, kept in microseconds, takes priority over the controller
            // position; 0 means no pending value. For example, 1,500,000 µs is reported as 1500
            // ms.
            seekPosition.toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds
        else multiControllerPlaylist
            .currentController.j2()
            .toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds
    }

    override fun setVolume(vol: Float) {
        Logger.verbose(TAG, "setStreamVolume() called with: vol = [$vol]")
        mainHandler.post {
            multiControllerPlaylist.currentController.m5(vol)
        }
    }

    fun retryPlayback() {
        Logger.debug(TAG, "Retry playback called")
        mainHandler.post {
            multiControllerPlaylist.currentController.M3()
            // The controller is acted on with M3 first, and the saved bundle is only handed to d0
            // when it holds entries.
            savedState?.let {
                if (!it.isEmpty) {
                    multiControllerPlaylist.d0(it)
                }
            }
        }
    }

    /**
     * SDK time is in microseconds; for example, 3,600,000,000 µs becomes 3,600,000 ms.
     */
    override val duration: Long
        get() = multiControllerPlaylist.currentController.H1()
            .toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds

    override fun setPlayerView(playerView: PlayerView) {
        Logger.debug(TAG, "Set player view.")
        this.playerView = playerView
    }

    fun saveState() {
        val position = Bundle()
        mainHandler.post {
            multiControllerPlaylist.currentController.l4(position)
        }
        // savedState is assigned before the posted l4 call has filled the bundle. retryPlayback
        // skips it while it is still empty.
        savedState = position
    }

    override fun setMuted(mute: Boolean) {
        mainHandler.post { playerView.keepScreenOn = mute }
    }

    override fun pause() {
        Logger.debug(TAG, "pause() called config = [${multiControllerPlaylist.currentController.e2()}]")
        mainHandler.post { multiControllerPlaylist.currentController.F3() }
    }

    override fun release() {
        Logger.debug(TAG, "Release player wrapper called")
        // The listener is cleared first, so the posted M3 call and any later SDK events no longer
        // reach the old callback.
        wrapperListener = null
        mainHandler.post { multiControllerPlaylist.currentController.M3() }
        playing = false
        savedState = null
        seekPosition = 0
        ottInputParams = null
    }

    override fun resume() {
        Logger.debug(TAG,"resume() called config = [${multiControllerPlaylist.currentController.e2()}]")
        mainHandler.post { multiControllerPlaylist.currentController.H3() }
    }

    override fun stop() {
        // prepare() posts the analytics stop on the same handler first, so it runs before M3.
        prepare()
        mainHandler.post { multiControllerPlaylist.currentController.M3() }
    }

    override fun reset() {
        if (hasSdkContext()) {
            Logger.debug(TAG, "On app foregrounded.")
            com.conviva.sdk.e_2.r()
        }
    }

    /**
     * @return audio track information
     */
    private fun buildAudioTracks(): List<TvTrackInfo> {
        val audioTracks: MutableList<TvTrackInfo> = ArrayList()
        val extraArgs = Bundle()
        for (audio: AudioTrack in distinctAudioTracks(multiControllerPlaylist.currentController)) {
            val builder: TvTrackInfo.Builder = TvTrackInfo.Builder(
                TvTrackInfo.TYPE_AUDIO, audio.v() ?: ""
            )

            extraArgs.putString(KEY_AUDIO_TYPE, VALUE_NORMAL)
            extraArgs.putString("tv.3ss.extra.AUDIO_MIME_TYPE", audio.y())

            // A role whose c() is 3 marks the track as accessibility. Otherwise the type stays
            // normal.
            val audioTypes: List<a0_2> = audio.b() ?: emptyList()
            for (trackRole: a0_2 in audioTypes) {
                if (trackRole.c() == 3) {
                    extraArgs.putString(KEY_AUDIO_TYPE, VALUE_ACCESSIBILITY)
                }
            }

            // Tracks without an A() language are not listed, even though their builder and extras
            // were already prepared.
            if (audio.A() == null) continue

            audioTracks.add(
                builder
                    .setAudioChannelCount(audio.o())
                    .setAudioSampleRate(audio.p().roundToInt())
                    .setLanguage(audio.A())
                    .setExtra(extraArgs)
                    .build()
            )
        }
        return audioTracks
    }

    /**
     * @return subtitle information
     */
    private fun buildSubtitleTracks(): List<TvTrackInfo> {
        val subtitles: MutableList<TvTrackInfo> = ArrayList()

        for (sub: SubtitleTrack in multiControllerPlaylist.currentController.subtitleTracks) {
            // A fresh bundle per track, so the hard-of-hearing flag set for one track does not
            // carry over to the next.
            val extraArgs = Bundle()
            val builder: TvTrackInfo.Builder = TvTrackInfo.Builder(
                TvTrackInfo.TYPE_SUBTITLE, sub.p() ?: ""
            )

            val subtitleTypes: List<a0_2> = sub.b() ?: emptyList()
            for (trackRole: a0_2 in subtitleTypes) {
                if (trackRole.c() == 3) {
                    extraArgs.putString(KEY_SUBTITLES_TYPE, VALUE_HARD_OF_HEARING)
                }
            }

            if (sub.u() == null) continue

            subtitles.add(builder.setLanguage(sub.u()).setExtra(extraArgs).build())
        }
        return subtitles
    }

    private fun buildVideoTracks(): List<TvTrackInfo> {
        val videoTracks: MutableList<TvTrackInfo> = ArrayList()
        for (video: VideoTrack in multiControllerPlaylist.currentController
            .videoTracks) {
            // One entry per quality. When o() is non-null, all qualities of a video share that ID;
            // otherwise E() of each quality is used.
            for (videoQual: VideoTrackQuality in video.q()) {
                val builder: TvTrackInfo.Builder = TvTrackInfo.Builder(
                    TvTrackInfo.TYPE_VIDEO,
                    video.o() ?: "${videoQual.E()}"
                )

                // The pixel aspect ratio is width over height as a float, for example 1920 / 1080
                // ≈ 1.78. A zero height gives Infinity or NaN instead of throwing.
                videoTracks.add(
                    builder
                        .setVideoWidth(videoQual.M())
                        .setVideoHeight(videoQual.w())
                        .setVideoPixelAspectRatio(videoQual.M().toFloat() / videoQual.w())
                        .setVideoFrameRate(videoQual.v())
                        .build()
                )
            }
        }
        return videoTracks
    }

    override val trackInfos: List<TvTrackInfo>
        get() {
            // Listed as video, then audio, then subtitles.
            val tracks: MutableList<TvTrackInfo> = ArrayList()
            tracks.addAll(buildVideoTracks())
            tracks.addAll(buildAudioTracks())
            tracks.addAll(buildSubtitleTracks())
            return tracks
        }

    /**
     * Stop current analytics session of branovex player model.
     */
    private fun stopAnalyticsSession() {
        // When a session exists, p() is called before release().
        val session: com.branovex.analytics.a_2? = multiControllerPlaylist.currentController.m1()
        if (session != null) {
            Logger.debug(TAG, "Stop current analytics session.")
            session.p()
            session.release()
        }
    }

    private fun selectAudioTrack(trackId: String?) {
        // A null ID does nothing and sends no onTrackSelected callback.
        if (trackId == null) {
            return
        }
        mainHandler.post(Runnable {
            for (audioTrack: AudioTrack in multiControllerPlaylist.currentController
                .q1()
            ) {
                if (trackId != audioTrack.v()) continue

                multiControllerPlaylist.currentController.u4(audioTrack)
                wrapperListener?.onTrackSelected(TvTrackInfo.TYPE_AUDIO, trackId)
                break
            }
        })
    }

    private fun selectVideoTrack(trackId: String?) {
        if (trackId == null) {
            return
        }
        mainHandler.post(Runnable {
            for (videoTrack: VideoTrack in multiControllerPlaylist.currentController
                .videoTracks
            ) {
                if (trackId != videoTrack.o()) continue

                multiControllerPlaylist.currentController.j5(videoTrack)
                wrapperListener?.onTrackSelected(TvTrackInfo.TYPE_VIDEO, trackId)
                break
            }
        })
    }

    private fun selectSubtitleTrack(trackId: String?) {
        // A null or unmatched ID turns subtitles off and reports "SUBTITLE_TRACK_OFF". Audio and
        // video selection instead ignore such IDs and send no callback.
        mainHandler.post(Runnable {
            if (trackId != null) {
                for (track in multiControllerPlaylist.currentController.subtitleTracks) {
                    if (trackId == track.p()) {
                        multiControllerPlaylist.currentController.a5(track)
                        wrapperListener?.onTrackSelected(TvTrackInfo.TYPE_SUBTITLE, trackId)
                        return@Runnable
                    }
                }
            }

            // Turn off subtitles if the ID does not correspond.
            multiControllerPlaylist.currentController
                .a5(null as SubtitleTrack?)
            wrapperListener?.onTrackSelected(
                TvTrackInfo.TYPE_SUBTITLE,
                "SUBTITLE_TRACK_OFF"
            )
        })
    }

    /**
     * Built once on first access, from the app's font, size, color and offset resources.
     */
    @get:Synchronized
    private val subtitlesStyle by lazy {
        val builder: SubtitlesStyle.Builder = SubtitlesStyle.Builder.create(context, false)
        builder.B(context.resources.getFont(R.font.title_font))
        builder.q(context.resources.getDimensionPixelSize(R.dimen.subtitle_text_size), true)
        builder.p(1f)
        builder.r(context.resources.getColor(R.color.subtitle_text_color, null), true)
        builder.C(
            context.resources.getColor(R.color.subtitle_background_color, null),
            true
        )
        builder.b(Color.TRANSPARENT, true)
        builder.o(SubtitlesStyle.R, true)
        builder.e(context.resources.getDimensionPixelSize(R.dimen.subtitle_text_offset))
        builder.u()
    }

    /**
     * Dispatch the available event streams for the currently playing asset.
     */
    private fun dispatchEventStreams(timeline: f_2?) {
        if (timeline == null || "bulgaria".equals("austria", ignoreCase=true).not()) {
            // Event streams not supported.
            wrapperListener?.onEventStreams(emptyList())
            return
        }

        val streams: MutableList<EventStream> = ArrayList()
        for (manifestPeriod in timeline.getPeriods()) {
            for (eventSteram in manifestPeriod.getEventStreams().filter { isScte35Scheme(it) }) {
                val events: MutableList<ThreeReadyEventMessage> = ArrayList()
                for (message in eventSteram.getEvents()) {
                    val duration: Long =
                        if (message.a() > 0) message.a()
                        else {
                            val decoder = com.nfl.scte35.decoder.a_2(false)
                            decoder.a(extractScte35Binary(message)).r.i.c / 90
                        }

                    events.add(
                        ThreeReadyEventMessage(message.i(),
                            message.value,
                            duration,
                            "${message.b()}-${manifestPeriod.f()}-${manifestPeriod.k()}-${ottInputParams?.contentId}",
                            manifestPeriod.g(),
                            manifestPeriod.g() + duration)
                    )
                }
                streams.add(
                    EventStream(eventSteram.getSchemeIdUri(),
                        eventSteram.getValue(),
                        eventSteram.getPresentationTimesUs(),
                        events)
                )
            }
        }

        Logger.debug(TAG, "Event stream obtained")
        wrapperListener?.onEventStreams(streams)
    }

    /**
     * Listener to monitor playback state changes.
     */
    inner class AOnePlayerListener : AbstractPlayerListener() {

        /**
         * Preferred audio language which was used previously. e.g. during the last channel.
         */
        var preferredAudioLanguage = IsoLanguage.UNDETERMINED

        /**
         * Preferred subtitle language which was used previously. e.g. during the last channel.
         */
        var preferredSubtitleLanguage = IsoLanguage.UNDETERMINED

        /**
         * Fallback audio language which the user previously selected.
         */
        var fallbackAudioLanguage = IsoLanguage.UNDETERMINED

        /**
         * Fallback subtitle language which the user previously selected.
         */
        var fallbackSubtitleLanguage = IsoLanguage.UNDETERMINED

        /**
         * Second fallback audio language.
         */
        var secondaryAudioLanguage = IsoLanguage.UNDETERMINED

        /**
         * Third level fallback audio language.
         */
        var tertiaryAudioLanguage = IsoLanguage.UNDETERMINED

        /**
         * Second fallback subtitle language.
         */
        var secondarySubtitleLanguage = IsoLanguage.UNDETERMINED

        /**
         * Third level fallback subtitle language.
         */
        var tertiarySubtitleLanguage = IsoLanguage.UNDETERMINED

        @SuppressLint("WrongConstant")
        override fun onStateChanged(state: PlayerController.State) {
            Logger.verbose(TAG, "Playback state changed, new state: $state")

            when (state) {
                PlayerController.State.Preparing -> wrapperListener?.onStateChanged(256)
                PlayerController.State.Buffering -> wrapperListener?.onStateChanged(257)
                PlayerController.State.Playing -> {
                    // onPlayStateChanged is sent on every Playing state, not only the first.
                    playing = true
                    wrapperListener?.onStart()
                }

                PlayerController.State.Pausing -> {
                    // Reports the play state once when Y2() holds and playback has not yet been
                    // marked as started, so a start that lands in the paused state still notifies.
                    if (multiControllerPlaylist.currentController.Y2() && !playing) {
                        wrapperListener?.onStart()
                        playing = true
                    }
                }

                PlayerController.State.Finished -> {
                    wrapperListener?.onStateChanged(258)
                    playing = false
                }

                else -> {}
            }
        }

        override fun onPlayerModelChanged() {
            Logger.verbose(TAG, "New player model loaded.")
            wrapperListener?.onTracksChanged(trackInfos)

            // Go through the available tracks of the player an set the preferred or first available.
            val preferredVideoLanguage = getTrackName(TvTrackInfo.TYPE_VIDEO)
            getTrackName(TvTrackInfo.TYPE_AUDIO)

            val playerController = multiControllerPlaylist.currentController

            val audioTracks = distinctAudioTracks(playerController)
            val selectedAudioTrackId = if(audioTracks.isNotEmpty()) {
                val audioLanguageCandidates = ArrayList<IsoLanguage>()
                // Candidate order is: carried-over language if set, then the settings fallback,
                // then the secondary setting, then the language from the OTT params. The first
                // candidate with any matching track wins, and the first track is used when none
                // matches. Audio is never left unset while tracks exist.
                if(preferredAudioLanguage != IsoLanguage.UNDETERMINED) {
                    audioLanguageCandidates += preferredAudioLanguage
                }

                audioLanguageCandidates += fallbackAudioLanguage
                audioLanguageCandidates += secondaryAudioLanguage
                audioLanguageCandidates += tertiaryAudioLanguage

                // Select the fist matching language code.
                val selectedAudioTrack = audioLanguageCandidates.firstNotNullOfOrNull { preferredLangIso ->
                    audioTracks.firstOrNull { audioTrack ->
                        matchesLanguage(preferredLangIso, audioTrack.A())
                    }
                // Fallback to the first language if there is no match.
                } ?: audioTracks[0]

                playerController.u4(selectedAudioTrack)
                selectedAudioTrack.v()
            } else {
                playerController.u4(null)
                null
            }

            val subtitleTracks = playerController.subtitleTracks
            // Subtitles are off unless a candidate matches. preferredSubtitleLanguage counts only
            // when it was carried over from the same channel. A fallback of NONE drops all
            // settings-based candidates, so only the carried-over language can turn subtitles on.
            val selectedTextTrackId = if (subtitleTracks.isNotEmpty()) {
                val languageCandidates = ArrayList<IsoLanguage>()
                if (preferredSubtitleLanguage != IsoLanguage.UNDETERMINED) {
                    languageCandidates += preferredSubtitleLanguage
                }

                // Subtitles off is default.
                if (fallbackSubtitleLanguage != IsoLanguage.NONE) {
                    languageCandidates += fallbackSubtitleLanguage
                    languageCandidates += secondarySubtitleLanguage
                    languageCandidates += tertiarySubtitleLanguage
                }

                // Pick the first matching language.
                var selectedLangIso = languageCandidates.firstNotNullOfOrNull { preferredLangIso ->
                    subtitleTracks.firstOrNull { subtitleTrack ->
                        matchesLanguage(preferredLangIso, subtitleTrack.u())
                    }
                }

                // Pick the first available subtitle track if there is no match.
                if (selectedLangIso == null &&
                    fallbackSubtitleLanguage != IsoLanguage.NONE &&
                    fallbackSubtitleLanguage != IsoLanguage.UNDETERMINED) {
                    // The first track is taken only when the user set a real fallback language,
                    // neither NONE nor UNDETERMINED. For example, a fallback of "fr" with only a
                    // "de" track selects "de", while a fallback of NONE leaves subtitles off.
                    selectedLangIso = playerController.subtitleTracks[0]
                }

                playerController.a5(selectedLangIso)
                selectedLangIso?.p() ?: "SUBTITLE_TRACK_OFF"
            } else {
                playerController.a5(null)
                "SUBTITLE_TRACK_OFF"
            }

            Logger.debug(TAG, "Initial tracks. AUDIO: $selectedAudioTrackId , SUBTITLES: $selectedTextTrackId")
            wrapperListener?.onTrackSelected(
                TvTrackInfo.TYPE_VIDEO,
                preferredVideoLanguage ?: ""
            )
            wrapperListener?.onTrackSelected(
                TvTrackInfo.TYPE_AUDIO,
                selectedAudioTrackId ?: ""
            )
            wrapperListener?.onTrackSelected(
                TvTrackInfo.TYPE_SUBTITLE,
                selectedTextTrackId
            )
        }

        override fun M(position: Long) {
            Logger.verbose(TAG, "Seek to the new position = [$position]")
        }

        @SuppressLint("WrongConstant")
        override fun a(error: BranovexPlayerException) {
            Logger.error(TAG, "Error during playback.", error)
            val type = error.j()
            // For code 22, onError(3) is reported and playback is retried, and the return skips
            // the severity report. If the retry throws, control falls through to the severity
            // check. Code 35 is only logged.
            if (type == 22) {
                wrapperListener?.onError(3)
                try {
                    retryPlayback()
                    return

                } catch (e: Exception) {
                    Logger.error(TAG, "Could not retry playback!", e)
                }

            } else if (type == 35) {
                Logger.error(TAG, "HDCP CONNECTION WARNING")
            }

            // Report only the errors with severity 2 or higher.
            if (error.h() >= 2) {
                wrapperListener?.onError(error.toPlayerErrorCode())
            }
        }

        override fun e(position: Long) {
            super.e(position)
            // The position is passed on as received, with no unit conversion, unlike the buffered
            // position.
            wrapperListener?.onPositionChanged(position)
        }

        override fun f(bufferedPosition: Long) {
            // Worker with microseconds as SDK uses in this stage.
            val bufferedPositionInMilliseconds = bufferedPosition
                .toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds
            // For example, 2,500,000 µs is passed on as 2500 ms.
            wrapperListener?.onBufferUpdated(0, bufferedPositionInMilliseconds)
        }

        override fun h(position: Long, duration: Long) {
            super.h(position, duration)
            wrapperListener?.onDurationChanged(duration)
        }

        override fun r(error: BranovexPlayerException) {
            Logger.debug(TAG, "Fatal error occurred.", error)

            // If the error code is behind live.
            if (error.j() == 22) {
                Logger.debug(
                    TAG,
                    "The exception is Behind Live Window, we need to save the configuration so we can restart."
                )
                saveState()
            }
        }
    }


    companion object {
        // Subtitles type
        private const val KEY_SUBTITLES_TYPE = "subtitles_type"
        private const val VALUE_HARD_OF_HEARING = "hard_of_hearing"

        // Audio Type
        private const val KEY_AUDIO_TYPE = "audio_type"
        private const val VALUE_NORMAL = "normal"
        private const val VALUE_ACCESSIBILITY = "accessibility"

        // Conviva constants.
        private const val CONVIVA_CUSTOMER_KEY = "CONVIVA_CUSTOMER_KEY_PLACEHOLDER"
        private const val CONVIVA_TEST_KEY = "CONVIVA_TEST_KEY_PLACEHOLDER"
        private const val CONVIVA_TEST_URL = "https://$CONVIVA_TEST_KEY.testonly.conviva.com/"

        val TAG = LogTag.tagFor(AOneBranovexPlayerWrapper::class.java)

        private fun hasSdkContext(): Boolean {
            // Any exception from getContext is treated as not initialized.
            return try {
                PlayerSDK.getContext() != null
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun initializeSdk(context: Context) {
            // Repeated calls are ignored once the SDK has a context.
            if (hasSdkContext()) {
                Logger.debug(
                    TAG,
                    "Branovex player SDK already initialized, skip."
                )
                return
            }

            val startTime = System.nanoTime()

            // All plugins are registered before p(context) is called.
            PlayerSDK.w(SubtitlesPlugin())
            PlayerSDK.w(p_2(true))
            PlayerSDK.w(com.branovex.sdk.okhttp.e_2(d0_2.a_2()))

            // Configure Conviva.
            ConvivaPlugin(CONVIVA_CUSTOMER_KEY).apply {
                j(mapOf(
                    "deviceBrand" to Build.BRAND,
                    "deviceManufacturer" to Build.MANUFACTURER,
                    "deviceModel" to Build.MODEL,
                    "deviceType" to Build.TYPE
                ))
            }.let(PlayerSDK::w)

            PlayerSDK.p(context)
            PlayerSDK.z = false

            Logger.debug(
                TAG,
                "Branovex player SDK initialized in " + DateTimeUtils.getElapsedMillis(
                    startTime
                ) + " ms"
            )
        }
    }
}
