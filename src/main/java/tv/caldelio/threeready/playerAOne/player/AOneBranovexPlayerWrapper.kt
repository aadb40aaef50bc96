/*
 * Adapts a playlist-based video SDK to the app's player controller interface. It turns the SDK's
 * track lists into TvTrackInfo entries and its playback, error and timeline callbacks into
 * PlayerCallback events. Commands from callers are posted to the main-thread handler and act on
 * the playlist's current controller, while getters for position, duration and tracks read that
 * controller on the calling thread. startPlayback records the stream params and language
 * preferences, then either loads the first config or appends one and advances to it. Listeners
 * follow each controller switch, and onPrepared picks the initial audio and subtitle tracks from
 * the recorded preferences.
 */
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
import com.branovex.android.player.ImageTrack
import com.branovex.android.player.TimelineListener
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.player.models.AdaptiveTrackInfo
import com.branovex.android.player.models.VideoTrackQuality
import com.branovex.android.player.models.Timeline
import com.branovex.android.player.playlist.MultiControllerPlaylist
import com.branovex.android.subtitles.SubtitlesStyle
import com.branovex.sdk.conviva.ConvivaPlugin
import com.branovex.sdk.subtitles.SubtitlesPlugin
import com.branovex.sdk.thumbs.ThumbnailPlugin
import okhttp3.OkHttpClient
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
        // Built on first access from the view passed to setPlayerView, so setPlayerView must run
        // before anything touches the playlist. The playlist keeps zero previous controllers and
        // one next controller. The controller listener is attached here at build time, so every
        // switch the playlist reports reaches onItemSwitched below.
        MultiControllerPlaylist.Builder(playerView)
            .setPreloadThreshold(Int.MAX_VALUE)
            .setPreviousCount(0)
            .setNextCount(1)
            .setListener(controllerListener)
            .build()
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
    private val controllerListener: MultiControllerPlaylist.Listener =
        object : MultiControllerPlaylist.NoOpListener() {
            // Runs for each prepared controller and applies the shared subtitle style, which is
            // built lazily on the first such call.
            override fun onControllerPrepared(playerController: PlayerController) {
                playerController.setSubtitlesStyle(subtitlesStyle)
            }

            override fun onItemSwitched(
                newConfig: PlayerConfig,
                oldController: PlayerController?,
                newController: PlayerController?
            ) {
                // When there is a previous controller, its listeners are transferred to the new
                // one. The timeline listener is removed from the old controller and added to the
                // new one. The return skips the block below, which would otherwise add
                // playerListener to the new controller a second time.
                if (oldController != null) {
                    Logger.debug(
                        TAG,
                        "Player controller changed. Migrate player controller listener to the new player controller."
                    )
                    oldController.transferListeners(newController)
                    oldController.removeTimelineListener(eventListener)
                    // If the new controller is null, control falls through to the block below,
                    // where both safe calls do nothing.
                    if (newController != null) {
                        newController.addMediaListener(eventListener)
                        return
                    }
                }

                Logger.debug(
                    TAG,
                    "Player controller changed. Assign player controller listener to the initial player controller."
                )
                // Reached when there is no old controller. This is the only place in the file
                // where playerListener is attached directly.
                newController?.addPlayerListener(playerListener)
                newController?.addMediaListener(eventListener)
            }
        }

    /**
     * Timeline listener which dispatches the event streams of the current timeline.
     */
    private val eventListener = object : TimelineListener {
        // Each timeline update dispatches the event streams to the callback again. Period
        // transitions are ignored.
        override fun onTimelineUpdated(timeline: Timeline, manifest: Any?) = dispatchEventStreams(timeline)
        override fun onPeriodTransition(info: Timeline.Period?) {}
    }

    init {
        Logger.debug(TAG, "Player wrapper created.")
    }

    /**
     * Only posts the analytics stop, so the session ends on the main thread after any work already
     * queued there.
     */
    override fun prepare() {
        mainHandler.post { stopAnalyticsSession() }
    }

    /**
     * Clearing the params makes the next startPlayback treat its channel as new, so the current
     * track languages are not carried over.
     */
    override fun initialize() {
        Logger.debug(TAG, "Reset current OTT input params.")
        ottInputParams = null
    }

    @SuppressLint("WrongConstant")
    override fun startPlayback(ottInputParams: OttInputParams, playerWrapperListener: PlayerCallback) {
        Logger.debug(TAG, "Start playback for: $ottInputParams, current ottInputParams: ${this.ottInputParams}")
        try {
            // Both preferred languages are reset on every call. A previous track choice therefore
            // survives only through the same-channel check below.
            wrapperListener = playerWrapperListener
            playerListener.preferredAudioLanguage = IsoLanguage.UNDETERMINED
            playerListener.preferredSubtitleLanguage = IsoLanguage.UNDETERMINED

            // Try to keep the current tracks if we are granting the same resource.
            this.ottInputParams?.channelId?.let { currentChannelId ->
                if (currentChannelId == ottInputParams.channelId) {
                    // For the same channel as the previous stream, the languages of the
                    // controller's current audio and subtitle tracks become the preferred ones
                    // that onPrepared tries first.
                    playerListener.preferredAudioLanguage = IsoLanguage.fromCode(multiControllerPlaylist.currentController.audioTrack?.language)
                    playerListener.preferredSubtitleLanguage = IsoLanguage.fromCode(multiControllerPlaylist.currentController.track?.language)

                    Logger.info(TAG, "Try to keep current language tracks, audio: " + playerListener.preferredAudioLanguage
                            + ", subtitles: " + playerListener.preferredSubtitleLanguage)
                }
            }
            // The settings-based fallbacks are read again on every start, so a settings change
            // takes effect at the next playback. The tertiary choices come from the stream params
            // themselves.
            playerListener.fallbackAudioLanguage = IsoLanguage.fromCode(SettingKey.audioLanguage.getStringValue(context, null))

            playerListener.fallbackSubtitleLanguage = IsoLanguage.fromCode(SettingKey.subtitlesLanguage.getStringValue(context, null))

            playerListener.secondaryAudioLanguage = IsoLanguage.fromCode(SettingKey.audioLanguageSecondary.getStringValue(context, null))

            playerListener.tertiaryAudioLanguage = ottInputParams.audioLanguage
            playerListener.secondarySubtitleLanguage = IsoLanguage.fromCode(SettingKey.subtitlesLanguageSecondary.getStringValue(context, null))
            playerListener.tertiarySubtitleLanguage = ottInputParams.subtitlesLanguage

            // Stored before the config is built, so the next call compares against this channel
            // even if config creation fails below.
            this.ottInputParams = ottInputParams

            val config = ottInputParams.createPlayerConfig(context)
            if (config != null) {
                // An empty playlist receives the config as its initial list. Otherwise the config
                // is appended and the playlist advances to it, keeping the existing playlist.
                if (multiControllerPlaylist.count == 0) {
                    Logger.debug(TAG, "Initial playback start playback.")
                    // The load runs later on the main thread, so exceptions thrown there are not
                    // caught by the surrounding try.
                    mainHandler.post {
                        multiControllerPlaylist.loadPlayerConfigs(
                            config
                        )
                    }

                } else {
                    mainHandler.post {
                        multiControllerPlaylist.append(config)
                        multiControllerPlaylist.nextPlayerConfig()
                    }
                }

            } else {
                Logger.error(
                    TAG,
                    "Could not open stream, cannot create player config. Player config is null."
                )
                // Uses the same error code as the catch below, so the callback cannot tell a
                // missing config from an exception during setup.
                wrapperListener?.onError(512)
            }

        } catch (e: Exception) {
            Logger.error(TAG, "Could not open stream.", e)
            wrapperListener?.onError(512)
        }
    }

    /**
     * Selects the given track id for its track type, and ignores other types. A null id is ignored
     * for audio and video, but turns subtitles off.
     */
    override fun notifyError(trackType: Int, trackId: String?) {
        when (trackType) {
            TvTrackInfo.TYPE_AUDIO -> selectAudioTrack(trackId)
            TvTrackInfo.TYPE_VIDEO -> selectVideoTrack(trackId)
            TvTrackInfo.TYPE_SUBTITLE -> selectSubtitleTrack(trackId)
        }
    }

    override fun seekTo(ms: Long) {
        Logger.debug(TAG, "seekTo() called with: ms = [$ms]")
        // The position reads and the seek all happen inside the posted block, so they use the
        // controller state at the moment the block runs.
        mainHandler.post {
            //Working in microseconds in SDK.
            seekPosition = ms.toDuration(DurationUnit.MILLISECONDS).inWholeMicroseconds

            // Clamps the target to one microsecond below getDuration(), the same value the duration getter
            // reports. A seek to or past the end lands just before it.
            if (seekPosition >= multiControllerPlaylist.currentController.duration) {
                // Example: with a duration of 60,000,000 µs, a request for 90,000 ms becomes
                // 90,000,000 µs and is clamped to 59,999,999 µs.
                seekPosition =
                    multiControllerPlaylist.currentController.duration - 1
            }

            // The target is absolute but seekBy takes the distance from the current position getPositionMs(), in
            // microseconds. For example, a target of 10,000,000 µs while at 4,000,000 µs passes
            // 6,000,000; seeking backwards gives a negative value.
            multiControllerPlaylist.currentController.seekBy(seekPosition - multiControllerPlaylist.currentController.positionMs)
            // Cleared in the same block right after the seek, so getPosition goes back to the
            // controller's own position.
            seekPosition = 0
        }
    }

    /**
     * Reads the current controller directly, without posting. Returns null for an unknown type, or
     * when no track of that type is selected.
     */
    fun getTrackName(type: Int): String? {
        return when (type) {
            TvTrackInfo.TYPE_SUBTITLE -> multiControllerPlaylist
                .currentController.track?.trackId

            TvTrackInfo.TYPE_VIDEO -> multiControllerPlaylist
                .currentController.videoTrack?.let {
                    // Falls back to the string form of the id when the label is null.
                    it.label ?: it.id.toString()
                }

            TvTrackInfo.TYPE_AUDIO -> multiControllerPlaylist
                .currentController.audioTrack?.trackId
            else -> null
        }
    }

    /**
     * Reported only when the SDK has a context. reset() sends the matching foregrounded event.
     */
    override fun onAppBackgrounded() {
        if (hasSdkContext()) {
            Logger.debug(TAG, "On app backgrounded.")
            com.conviva.sdk.ConvivaAnalytics.reportAppBackgrounded()
        }
    }

    /**
     * While seekPosition holds a non-zero microsecond target, that target is reported instead of
     * the controller position. Both paths truncate microseconds to whole milliseconds; for
     * example, 12,345,678 µs gives 12,345 ms.
     */
    override fun getPosition(): Long {
        return if (seekPosition != 0L)
            seekPosition.toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds
        else multiControllerPlaylist
            .currentController.positionMs
            .toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds
    }

    override fun setVolume(vol: Float) {
        Logger.verbose(TAG, "setStreamVolume() called with: vol = [$vol]")
        mainHandler.post {
            multiControllerPlaylist.currentController.setVolume(vol)
        }
    }

    /**
     * Called from onError for the same error type for which onFatalError saves state, so that
     * saved bundle can be reloaded here. Without a saved bundle, or with an empty one, the
     * controller is only released.
     */
    fun retryPlayback() {
        Logger.debug(TAG, "Retry playback called")
        mainHandler.post {
            multiControllerPlaylist.currentController.releasePlayer()
            // The controller is acted on with releasePlayer first, and the saved bundle is only handed to loadBundles
            // when it holds entries.
            savedState?.let {
                if (!it.isEmpty) {
                    multiControllerPlaylist.loadBundles(it)
                }
            }
        }
    }

    /**
     * The SDK duration is in microseconds and is truncated to whole milliseconds; for example,
     * 5,400,000,000 µs gives 5,400,000 ms.
     */
    override fun getDuration(): Long =
        multiControllerPlaylist.currentController.duration
            .toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds

    /**
     * Must be called before the first use of the playlist, because the lazy playlist builder reads
     * this view.
     */
    override fun setPlayerView(playerView: PlayerView) {
        Logger.debug(TAG, "Set player view.")
        this.playerView = playerView
    }

    /**
     * Called from onFatalError. The bundle is filled on the main thread after this method has
     * returned.
     */
    fun saveState() {
        val position = Bundle()
        mainHandler.post {
            multiControllerPlaylist.currentController.saveState(position)
        }
        // savedState is assigned before the posted saveState call has filled the bundle. retryPlayback
        // skips it while it is still empty.
        savedState = position
    }

    /**
     * Posted so the view is changed on the main thread, like every other player call here.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        mainHandler.post { playerView.keepScreenOn = keepScreenOn }
    }

    /**
     * The log line builds the config on the calling thread. The pause itself runs later on the
     * main thread.
     */
    override fun pause() {
        Logger.debug(TAG, "pause() called config = [${multiControllerPlaylist.currentController.buildPlayerConfig()}]")
        mainHandler.post { multiControllerPlaylist.currentController.pause2() }
    }

    /**
     * Only the controller release is posted. The fields below are reset at once, before that
     * release has run.
     */
    override fun release() {
        Logger.debug(TAG, "Release player wrapper called")
        // The listener is cleared first, so the posted releasePlayer call and any later SDK events no longer
        // reach the old callback.
        wrapperListener = null
        mainHandler.post { multiControllerPlaylist.currentController.releasePlayer() }
        playing = false
        // Clearing savedState means a later retryPlayback only releases the controller instead of
        // reloading the old stream. Clearing ottInputParams stops the next startPlayback from
        // keeping the old track languages.
        savedState = null
        seekPosition = 0
        ottInputParams = null
    }

    override fun resume() {
        Logger.debug(TAG,"resume() called config = [${multiControllerPlaylist.currentController.buildPlayerConfig()}]")
        mainHandler.post { multiControllerPlaylist.currentController.play() }
    }

    /**
     * Unlike release(), this leaves the callback, the saved state and the stream params in place.
     */
    override fun stop() {
        // prepare() posts the analytics stop on the same handler first, so it runs before releasePlayer.
        prepare()
        mainHandler.post { multiControllerPlaylist.currentController.releasePlayer() }
    }

    /**
     * Counterpart to onAppBackgrounded. It only reports the foreground event and touches no
     * playback state.
     */
    override fun reset() {
        if (hasSdkContext()) {
            Logger.debug(TAG, "On app foregrounded.")
            com.conviva.sdk.ConvivaAnalytics.reportAppForegrounded()
        }
    }

    /**
     * @return audio track information
     */
    private fun buildAudioTracks(): List<TvTrackInfo> {
        // Builds one entry per distinct audio track, using the track id as the TvTrackInfo id.
        val audioTracks: MutableList<TvTrackInfo> = ArrayList()
        // One Bundle is created for the whole loop and reused for every track. The audio type is
        // set back to normal at the start of each iteration.
        val extraArgs = Bundle()
        for (audio: AudioTrack in multiControllerPlaylist.currentController.distinctAudioTracks()) {
            val builder: TvTrackInfo.Builder = TvTrackInfo.Builder(
                TvTrackInfo.TYPE_AUDIO, audio.trackId ?: ""
            )

            extraArgs.putString(KEY_AUDIO_TYPE, VALUE_NORMAL)
            extraArgs.putString("tv.3ss.extra.AUDIO_MIME_TYPE", audio.mimeType)

            // A role whose type is 3 marks the track as accessibility. Otherwise the type stays
            // normal.
            val audioTypes: List<ImageTrack> = audio.items ?: emptyList()
            for (trackRole: ImageTrack in audioTypes) {
                // One role of type 3 is enough. Later roles cannot set the type back to normal.
                if (trackRole.type == 3) {
                    extraArgs.putString(KEY_AUDIO_TYPE, VALUE_ACCESSIBILITY)
                }
            }

            // Tracks without a language are not listed, even though their builder and extras
            // were already prepared.
            if (audio.language == null) continue

            // The sample rate is the track's frame rate rounded to the nearest integer; for
            // example, 47999.6 becomes 48000.
            audioTracks.add(
                builder
                    .setAudioChannelCount(audio.channelCount)
                    .setAudioSampleRate(audio.frameRate.roundToInt())
                    .setLanguage(audio.language)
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
        // Follows the same shape as the audio list, but each subtitle gets a fresh Bundle. A track
        // without a role of type 3 gets no type key at all.
        val subtitles: MutableList<TvTrackInfo> = ArrayList()

        for (sub: SubtitleTrack in multiControllerPlaylist.currentController.tracks) {
            val extraArgs = Bundle()
            val builder: TvTrackInfo.Builder = TvTrackInfo.Builder(
                TvTrackInfo.TYPE_SUBTITLE, sub.trackId ?: ""
            )

            val subtitleTypes: List<ImageTrack> = sub.items ?: emptyList()
            for (trackRole: ImageTrack in subtitleTypes) {
                if (trackRole.type == 3) {
                    extraArgs.putString(KEY_SUBTITLES_TYPE, VALUE_HARD_OF_HEARING)
                }
            }

            // As with audio, tracks without a language are dropped after their extras have been
            // built.
            if (sub.language == null) continue

            subtitles.add(builder.setLanguage(sub.language).setExtra(extraArgs).build())
        }
        return subtitles
    }

    /**
     * Lists every quality of every adaptive track, so a track with three qualities yields three
     * entries.
     */
    private fun buildVideoTracks(): List<TvTrackInfo> {
        val videoTracks: MutableList<TvTrackInfo> = ArrayList()
        for (video: AdaptiveTrackInfo in multiControllerPlaylist.currentController
            .availableTracks) {
            // One entry per quality. When the label is non-null, all qualities of a video share that ID;
            // otherwise the id of each quality is used.
            for (videoQual: VideoTrackQuality in video.qualities) {
                val builder: TvTrackInfo.Builder = TvTrackInfo.Builder(
                    TvTrackInfo.TYPE_VIDEO,
                    video.label ?: "${videoQual.id}"
                )

                videoTracks.add(
                    builder
                        .setVideoWidth(videoQual.width)
                        .setVideoHeight(videoQual.height)
                        .setVideoPixelAspectRatio(videoQual.width.toFloat() / videoQual.height)
                        .setVideoFrameRate(videoQual.frameRate)
                        .build()
                )
            }
        }
        return videoTracks
    }

    /**
     * Video entries come first, then audio, then subtitles. Each list is read from the current
     * controller on the calling thread.
     */
    override fun getTrackInfos(): List<TvTrackInfo> {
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
        // When a session exists, stop() is called before release().
        val session: com.branovex.analytics.AnalyticsListener? = multiControllerPlaylist.currentController.analyticsSession
        // Nothing happens when the controller has no analytics session.
        if (session != null) {
            Logger.debug(TAG, "Stop current analytics session.")
            session.stop()
            session.release()
        }
    }

    /**
     * A null id returns without posting anything. An id that matches no track leaves the selection
     * unchanged and reports nothing.
     */
    private fun selectAudioTrack(trackId: String?) {
        if (trackId == null) {
            return
        }
        mainHandler.post(Runnable {
            for (audioTrack: AudioTrack in multiControllerPlaylist.currentController
                .availableTracks2
            ) {
                // Compares against trackId, which buildAudioTracks also uses as the TvTrackInfo
                // id.
                if (trackId != audioTrack.trackId) continue

                multiControllerPlaylist.currentController.setSubtitleTrack(audioTrack)
                // The callback hears of the selection only after the controller call. The break
                // stops at the first match.
                wrapperListener?.onTrackSelected(TvTrackInfo.TYPE_AUDIO, trackId)
                break
            }
        })
    }

    /**
     * As with audio, a null id is ignored and an unknown id changes nothing.
     */
    private fun selectVideoTrack(trackId: String?) {
        if (trackId == null) {
            return
        }
        mainHandler.post(Runnable {
            for (videoTrack: AdaptiveTrackInfo in multiControllerPlaylist.currentController
                .availableTracks
            ) {
                // A track matches when its label equals the id. An unlabeled track matches when
                // one of its qualities has that id in string form, which mirrors the ids
                // buildVideoTracks writes. Example: an unlabeled track with qualities 4 and 7
                // matches "7", while a track labeled "main" matches only "main".
                if (trackId != videoTrack.label &&
                    (videoTrack.label != null || videoTrack.qualities.none { "${it.id}" == trackId })
                ) continue

                multiControllerPlaylist.currentController.setVideoTrack(videoTrack)
                wrapperListener?.onTrackSelected(TvTrackInfo.TYPE_VIDEO, trackId)
                break
            }
        })
    }

    /**
     * Unlike the other two select methods, the null check happens inside the posted block. A null
     * id therefore still posts, and it switches subtitles off.
     */
    private fun selectSubtitleTrack(trackId: String?) {
        mainHandler.post(Runnable {
            if (trackId != null) {
                for (track in multiControllerPlaylist.currentController.tracks) {
                    if (trackId == track.trackId) {
                        multiControllerPlaylist.currentController.setSubtitleTrack(track)
                        wrapperListener?.onTrackSelected(TvTrackInfo.TYPE_SUBTITLE, trackId)
                        return@Runnable
                    }
                }
            }

            // Turn off subtitles if the ID does not correspond.
            multiControllerPlaylist.currentController
                .setSubtitleTrack(null as SubtitleTrack?)
            // Reports the off state with the same marker string that onPrepared uses.
            wrapperListener?.onTrackSelected(
                TvTrackInfo.TYPE_SUBTITLE,
                "SUBTITLE_TRACK_OFF"
            )
        })
    }

    /**
     * Built once and shared by every controller through onControllerPrepared. Building it reads
     * the context's resources.
     */
    @get:Synchronized
    private val subtitlesStyle by lazy {
        // Starts from the system caption settings, then overrides typeface, size, colors, edge
        // type and bottom margin from app resources. The window behind the text is made
        // transparent.
        val builder: SubtitlesStyle.Builder = SubtitlesStyle.Builder.createFromSystem(context, false)
        builder.setTypeface(context.resources.getFont(R.font.title_font))
        builder.setFontSize(context.resources.getDimensionPixelSize(R.dimen.subtitle_text_size), true)
        builder.setFontScale(1f)
        builder.setForegroundColor(context.resources.getColor(R.color.subtitle_text_color, null), true)
        builder.setBackgroundColor(
            context.resources.getColor(R.color.subtitle_background_color, null),
            true
        )
        builder.setWindowColor(Color.TRANSPARENT, true)
        builder.setEdgeType(SubtitlesStyle.DEFAULT_EDGE_TYPE, true)
        builder.setBottomMargin(context.resources.getDimensionPixelSize(R.dimen.subtitle_text_offset))
        builder.build()
    }

    /**
     * Dispatch the available event streams for the currently playing asset.
     */
    private fun dispatchEventStreams(timeline: Timeline?) {
        if (timeline == null || "bulgaria".equals("austria", ignoreCase=true).not()) {
            // Event streams not supported.
            wrapperListener?.onEventStreams(emptyList())
            return
        }

        // Adds one EventStream for each SCTE-35 stream in each period, holding one event per
        // message in that stream.
        val streams: MutableList<EventStream> = ArrayList()
        for (manifestPeriod in timeline.periods) {
            for (eventSteram in manifestPeriod.eventStreams.filter { it.isScte35Scheme() }) {
                val events: MutableList<ThreeReadyEventMessage> = ArrayList()
                for (message in eventSteram.events) {
                    // A message with a positive duration keeps that duration. Otherwise the break
                    // duration is read from the decoded splice insert and divided by 90; for
                    // example, 2,700,000 becomes 30,000.
                    val duration: Long =
                        if (message.durationMs > 0) message.durationMs
                        else {
                            val decoder = com.nfl.scte35.decoder.Scte35Decoder(false)
                            decoder.base64Decode(message.extractScte35Binary()).spliceInsert.breakDuration.duration / 90
                        }

                    // The event id joins the message id, the period index, the period start in
                    // microseconds and the current content id, so equal message ids in different
                    // periods or contents stay distinct. The start time is the period start in
                    // milliseconds, and the end time is that start plus the duration.
                    events.add(
                        ThreeReadyEventMessage(message.schemeIdUri,
                            message.value,
                            duration,
                            "${message.id}-${manifestPeriod.index}-${manifestPeriod.startTimeUs}-${ottInputParams?.contentId}",
                            manifestPeriod.startTimeMs,
                            manifestPeriod.startTimeMs + duration)
                    )
                }
                streams.add(
                    EventStream(eventSteram.getSchemeIdUri(),
                        eventSteram.getValue(),
                        eventSteram.getPresentationTimes(),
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

        /**
         * Maps SDK states to the numeric codes the callback expects and keeps the playing flag in
         * step. States not listed here are ignored.
         */
        @SuppressLint("WrongConstant")
        override fun onStateChanged(state: PlayerController.State) {
            Logger.verbose(TAG, "Playback state changed, new state: $state")

            when (state) {
                PlayerController.State.Preparing -> wrapperListener?.onStateChanged(256)
                PlayerController.State.Buffering -> wrapperListener?.onStateChanged(257)
                // onStart fires on every Playing state. The flag only guards the Pausing path
                // below.
                PlayerController.State.Playing -> {
                    playing = true
                    wrapperListener?.onStart()
                }

                PlayerController.State.Pausing -> {
                    // Reports the play state once when isPlaying() holds and playback has not yet been
                    // marked as started, so a start that lands in the paused state still notifies.
                    if (multiControllerPlaylist.currentController.isPlaying && !playing) {
                        wrapperListener?.onStart()
                        playing = true
                    }
                }

                // Clearing the flag lets the Pausing path report a start again for the next
                // stream. release() clears it as well.
                PlayerController.State.Finished -> {
                    wrapperListener?.onStateChanged(258)
                    playing = false
                }

                else -> {}
            }
        }

        /**
         * Reports the track list first, then chooses the initial audio and subtitle tracks.
         * Finally it reports the video, audio and subtitle selections, in that order.
         */
        override fun onPrepared() {
            Logger.verbose(TAG, "New player model loaded.")
            wrapperListener?.onTracksChanged(trackInfos)

            // Go through the available tracks of the player an set the preferred or first available.
            val preferredVideoLanguage = getTrackName(TvTrackInfo.TYPE_VIDEO)
            getTrackName(TvTrackInfo.TYPE_AUDIO)

            val playerController = multiControllerPlaylist.currentController

            val audioTracks = playerController.distinctAudioTracks()
            // Candidates are tried in this order: the preferred language (only when it is set),
            // then the fallback, secondary and tertiary languages. The first candidate that
            // matches any track wins; if none match, the first track is used, so a non-empty list
            // always selects a track. Example: with no preferred language, fallback "de" and
            // tracks "en" and "de", the "de" track is chosen.
            val selectedAudioTrackId = if(audioTracks.isNotEmpty()) {
                val audioLanguageCandidates = ArrayList<IsoLanguage>()
                if(preferredAudioLanguage != IsoLanguage.UNDETERMINED) {
                    audioLanguageCandidates += preferredAudioLanguage
                }

                audioLanguageCandidates += fallbackAudioLanguage
                audioLanguageCandidates += secondaryAudioLanguage
                audioLanguageCandidates += tertiaryAudioLanguage

                // Select the fist matching language code.
                val selectedAudioTrack = audioLanguageCandidates.firstNotNullOfOrNull { preferredLangIso ->
                    audioTracks.firstOrNull { audioTrack ->
                        preferredLangIso.matchesLanguage(audioTrack.language)
                    }
                // Fallback to the first language if there is no match.
                } ?: audioTracks[0]

                playerController.setSubtitleTrack(selectedAudioTrack)
                selectedAudioTrack.trackId
            } else {
                // With no audio tracks, a null AudioTrack is set and the selected audio id stays
                // null.
                playerController.setSubtitleTrack(null as AudioTrack?)
                null
            }

            val subtitleTracks = playerController.tracks
            // When the fallback language is NONE, only the preferred language can match. Example:
            // with no preferred language and fallback NONE, the candidate list is empty, so no
            // track is picked and the off marker is reported.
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
                        preferredLangIso.matchesLanguage(subtitleTrack.language)
                    }
                }

                // Pick the first available subtitle track if there is no match.
                if (selectedLangIso == null &&
                    fallbackSubtitleLanguage != IsoLanguage.NONE &&
                    fallbackSubtitleLanguage != IsoLanguage.UNDETERMINED) {
                    // Falls back to the first track only when the user set a real fallback
                    // language, neither NONE nor UNDETERMINED. Otherwise, finding no match leaves
                    // subtitles off.
                    selectedLangIso = playerController.tracks[0]
                }

                // A null choice here turns subtitles off, and the reported id becomes the off
                // marker.
                playerController.setSubtitleTrack(selectedLangIso)
                selectedLangIso?.trackId ?: "SUBTITLE_TRACK_OFF"
            } else {
                playerController.setSubtitleTrack(null as SubtitleTrack?)
                "SUBTITLE_TRACK_OFF"
            }

            Logger.debug(TAG, "Initial tracks. AUDIO: $selectedAudioTrackId , SUBTITLES: $selectedTextTrackId")
            // The video id is the value getTrackName returned before the audio and subtitle
            // choices were made.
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

        override fun onSeekTo(position: Long) {
            Logger.verbose(TAG, "Seek to the new position = [$position]")
        }

        /**
         * Errors of type 22 are reported with code 3 and retried from the saved state. The return
         * then skips the severity check below, which runs for this type only when the retry call
         * throws. Type 35 is only logged and then goes through the severity check like any other
         * error.
         */
        @SuppressLint("WrongConstant")
        override fun onError(error: BranovexPlayerException) {
            Logger.error(TAG, "Error during playback.", error)
            val type = error.type
            if (type == 22) {
                wrapperListener?.onError(3)
                try {
                    // retryPlayback only posts its work, so this catch sees failures of the post
                    // itself, not of the release or reload.
                    retryPlayback()
                    return

                } catch (e: Exception) {
                    Logger.error(TAG, "Could not retry playback!", e)
                }

            } else if (type == 35) {
                Logger.error(TAG, "HDCP CONNECTION WARNING")
            }

            // Report only the errors with severity 2 or higher.
            if (error.severity >= 2) {
                wrapperListener?.onError(error.toPlayerErrorCode())
            }
        }

        /**
         * The position is passed on unchanged, with no unit conversion, unlike the buffered
         * position below.
         */
        override fun onPositionChanged(position: Long) {
            super.onPositionChanged(position)
            wrapperListener?.onPositionChanged(position)
        }

        override fun onBufferedPositionChanged(bufferedPosition: Long) {
            // Worker with microseconds as SDK uses in this stage.
            val bufferedPositionInMilliseconds = bufferedPosition
                .toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds
            // The first argument is always 0. For example, 12,500,000 µs buffered is reported as
            // 12,500 ms.
            wrapperListener?.onBufferUpdated(0, bufferedPositionInMilliseconds)
        }

        /**
         * Only the duration is forwarded, exactly as the SDK gives it. The position is left to
         * onPositionChanged.
         */
        override fun onProgress(position: Long, duration: Long) {
            super.onProgress(position, duration)
            wrapperListener?.onDurationChanged(duration)
        }

        /**
         * Fatal errors are logged here but not reported to the callback. For type 22 the state is
         * saved so that the retry in onError can reload it.
         */
        override fun onFatalError(error: BranovexPlayerException) {
            Logger.debug(TAG, "Fatal error occurred.", error)

            // If the error code is behind live.
            if (error.type == 22) {
                Logger.debug(
                    TAG,
                    "The exception is Behind Live Window, we need to save the configuration so we can restart."
                )
                saveState()
            }
        }
    }


    /**
     * Holds the constants, the log tag and the SDK setup shared by all wrapper instances.
     */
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

        /**
         * Any exception from the context lookup counts as no context. The analytics calls and
         * initializeSdk then treat the SDK as uninitialized.
         */
        private fun hasSdkContext(): Boolean {
            return try {
                PlayerSDK.getContext() != null
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Returns early when a context already exists, so repeated calls do not register the
         * plugins again. The logged time runs from just before plugin registration until after
         * init.
         */
        @JvmStatic
        fun initializeSdk(context: Context) {
            if (hasSdkContext()) {
                Logger.debug(
                    TAG,
                    "Branovex player SDK already initialized, skip."
                )
                return
            }

            val startTime = System.nanoTime()

            // All plugins are registered before init(context) is called.
            PlayerSDK.registerPlugin(SubtitlesPlugin())
            PlayerSDK.registerPlugin(ThumbnailPlugin(true))
            PlayerSDK.registerPlugin(com.branovex.sdk.okhttp.OkHttpPlugin(OkHttpClient.Builder()))

            // Configure Conviva.
            ConvivaPlugin(CONVIVA_CUSTOMER_KEY).apply {
                // The device brand, manufacturer, model and build type are passed to the analytics
                // plugin before it is registered.
                setDeviceConfig(mapOf(
                    "deviceBrand" to Build.BRAND,
                    "deviceManufacturer" to Build.MANUFACTURER,
                    "deviceModel" to Build.MODEL,
                    "deviceType" to Build.TYPE
                ))
            }.let(PlayerSDK::registerPlugin)

            PlayerSDK.init(context)
            PlayerSDK.flagZ = false

            Logger.debug(
                TAG,
                "Branovex player SDK initialized in " + DateTimeUtils.getElapsedMillis(
                    startTime
                ) + " ms"
            )
        }
    }
}
