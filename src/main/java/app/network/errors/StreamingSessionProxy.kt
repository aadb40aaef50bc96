/*
 * Opens, keeps alive, bookmarks and closes streaming sessions for the player, using GraphQL
 * mutations for sessions and bookmarks and plain HTTP calls for heartbeats. Each
 * get...SessionProxy method sends the stored last session id as replaceSessionId, runs its play
 * mutation, turns a failed response into an IOException, stores the new session id, and wraps the
 * stream URL, heartbeat URL and heartbeat interval in a stream object. sendKeepAlive and
 * sendPauseKeepAlive are then called with the heartbeat URLs handed out there. The last session id
 * is the one piece of shared state: it is read and written through SessionKey under the instance
 * monitor, and the close methods clear it only after a successful stop.
 */
package app.network.errors

import android.app.Application
import android.util.Log

import com.apollographql.apollo3.api.Optional

import app.graphql.types.CatchupEventInput
import app.graphql.types.ChannelKind
import app.graphql.types.PlayChannelInput
import app.graphql.types.PlayRecordingInput
import app.graphql.types.PlayTrailerInput
import app.graphql.types.PlayVODAssetInput
import app.graphql.types.RestartEventInput
import app.graphql.types.SetEventBookmarkInput
import app.graphql.types.SetRecordingBookmarkInput
import app.graphql.types.SetVODBookmarkInput
import app.graphql.types.StopPlaybackInput

import app.playback.PlaybackController

import app.recording2.RecordingType

import app.session.KeepAliveStatus
import app.session.RadioSession
import app.session.RecordingSession
import app.session.TimedPlaybackSession
import app.session.VodSession
import app.session.api.SessionApi

import app.vod.PlayCatchupMutation
import app.vod.PlayChannelMutation
import app.vod.PlayRecordingMutation
import app.vod.PlayStartOverMutation
import app.vod.PlayTrailerMutation
import app.vod.PlayVodAssetMutation
import app.vod.SetEventBookmarkMutation
import app.vod.SetRecordingBookmarkMutation
import app.vod.SetVODBookmarkMutation
import app.vod.StopPlaybackMutation

import java.io.IOException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import okhttp3.HttpUrl.Companion.toHttpUrl

import playback.stream.PlaybackStream
import playback.stream.PlaybackStreamAlt
import playback.stream.PlaybackStreamOther
import playback.stream.TimedPlaybackStream

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.aone.playback.model.info.AOneLiveOttPlaybackInfo
import tv.caldelio.threeready.data.aone.playback.model.info.AOneRecordingOttPlaybackInfo
import tv.caldelio.threeready.data.aone.playback.model.info.AOneReplayOttPlaybackInfo
import tv.caldelio.threeready.data.aone.playback.model.info.AOneVodOttPlaybackInfo

/**
 * Open so it can be subclassed; app is the context passed to every SessionKey read and write
 * below.
 */
open class StreamingSessionProxy(val app: Application) : PlaybackController {

    /**
     * Resolved from Components on every access rather than held in a field; used only for the two
     * heartbeat calls.
     */
    private val httpClient: SessionApi
        get() = Components.get(AOneGraphQlClientProvider::class.java).graphQlClient

    /**
     * Also looked up on every access; every play, bookmark and stop mutation goes through this
     * wrapper.
     */
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)

    /**
     * Reads through SessionKey each time, so each use sees the latest stored value; null when
     * nothing is stored. Synchronized on the instance, the same monitor as
     * storeLastPlaybackSessionId and the two close methods.
     */
    private val lastPlaybackSessionId: String?
        @Synchronized
        get() = SessionKey.lastPlaybackSessionId.getStringValue(app, null).also {
            Log.d(TAG, "Get last playback session id: $it")
        }

    /**
     * Play methods pass the id of the newly opened session; the close methods pass null after a
     * successful stop.
     */
    @Synchronized
    private fun storeLastPlaybackSessionId(id: String?) {
        Log.d(TAG, "Stored last playback session id: $id")
        SessionKey.lastPlaybackSessionId.setStringValue(app, id)
    }

    /**
     * Returns ACTIVE only when url is non-null and the heartbeat response is successful. A null
     * url, a non-success status or any exception all give UNDEFINED, and nothing is thrown to the
     * caller.
     */
    override fun sendKeepAlive(url: String?): KeepAliveStatus {
        try {
            if (url != null) {
                // toHttpUrl throws IllegalArgumentException for a malformed URL, which the catch
                // below turns into UNDEFINED; the response is read directly, so this call waits
                // for it.
                val response = httpClient.streamSessionHeartbeat(url.toHttpUrl()).execute()

                if (response.isSuccessful) {
                    return KeepAliveStatus.ACTIVE
                }
            } else {
                Log.d(TAG, "Cannot keep alive call, keep alive url id is null.")
            }
        } catch (e: Exception) {
            Log.w(TAG, "Error during sending keep alive.", e)
        }
        return KeepAliveStatus.UNDEFINED
    }

    /**
     * The response is ignored; only an exception is logged, so the caller never learns whether the
     * pause heartbeat arrived.
     */
    override fun sendPauseKeepAlive(pauseKeepAliveUrl: String) {
        try {
            httpClient.pauseStreamSessionHeartbeat(pauseKeepAliveUrl.toHttpUrl()).execute()
        } catch (e: Exception) {
            Log.w(TAG, "Error during sending pause keep alive.", e)
        }
    }

    /**
     * A null id throws IllegalArgumentException before any request, and a missing profile id
     * throws IOException, also before the request. A failed response or a reply without
     * playbackInfo throws IOException. On success the new session id is stored before the
     * PlaybackStream is built.
     */
    @Throws(IOException::class)
    override fun getRadioSessionProxy(id: String?): RadioSession {
        if (id == null) {
            throw IllegalArgumentException("Cannot get radio session proxy, radio channel id is null.")
        }

        // Optional.presentIfNotNull leaves replaceSessionId absent when no session id is stored,
        // so the first play of a run sends none.
        val input = PlayChannelInput(channelId = id,
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId),
        )

        val apolloClient = graphQlClient
        val userId = SessionKey.profileId.getStringValue(app, null)
            ?: throw IOException("No valid user Id, cannot create Apollo client.")

        val response = apolloClient.executeMutation(PlayChannelMutation(
            input, userId)
        )

        // A failed response is logged and converted through NetworkErrors.toIOException, so
        // callers only need to handle IOException for server errors.
        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        // The return inside let leaves the whole method, so the run block is reached only when
        // playChannel or playbackInfo is null.
        response.data?.playChannel?.playbackInfo?.let { session ->
            storeLastPlaybackSessionId(session.sessionId)

            val sessionId = session.sessionId
            val streamUrl = session.url
            val heartbeat = session.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            // The heartbeat interval arrives in seconds and is turned into milliseconds, e.g. 30
            // becomes 30000; it stays null when there is no HTTP heartbeat or no interval.
            val sessionKeepAliveTimeout = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            val channel = session.channel

            return PlaybackStream(
                sessionId,
                streamUrl,
                keepAliveUrl,
                sessionKeepAliveTimeout,
                AOneLiveOttPlaybackInfo(
                    channelId = channel.id,
                    channelType = when (channel.kind) {
                        // RADIO and TV map to their ChannelType, and any other kind falls back to
                        // TV.
                        ChannelKind.RADIO -> ChannelType.RADIO
                        ChannelKind.TV -> ChannelType.TV
                        else -> ChannelType.TV
                    },
                    channelTitle = channel.title,
                    audioLanguage = channel.personalInfo?.audioLanguage,
                    subtitleLanguage = channel.personalInfo?.subtitleLanguage
                )
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    @Throws(IOException::class)
    override fun getLiveSessionProxy(id: String?): RadioSession {
        if (id == null) {
            throw IllegalArgumentException("Cannot get live session proxy, channel id is null.")
        }

        val input = PlayChannelInput(channelId = id,
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId),
        )

        val apolloClient = graphQlClient
        val userId = SessionKey.profileId.getStringValue(app, null)
            ?: throw IOException("No valid user Id, cannot create Apollo client.")

        val response = apolloClient.executeMutation(PlayChannelMutation(
            input, userId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        response.data?.playChannel?.playbackInfo?.let { session ->
            storeLastPlaybackSessionId(session.sessionId)

            val sessionId = session.sessionId
            val streamUrl = session.url
            val heartbeat = session.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            val sessionKeepAliveTimeout = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            val channel = session.channel

            return PlaybackStream(
                sessionId,
                streamUrl,
                keepAliveUrl,
                sessionKeepAliveTimeout,
                AOneLiveOttPlaybackInfo(
                    channelId = channel.id,
                    channelType = when (channel.kind) {
                        ChannelKind.RADIO -> ChannelType.RADIO
                        ChannelKind.TV -> ChannelType.TV
                        else -> ChannelType.TV
                    },
                    channelTitle = channel.title,
                    audioLanguage = channel.personalInfo?.audioLanguage,
                    subtitleLanguage = channel.personalInfo?.subtitleLanguage
                )
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    /**
     * Starts a catchup stream for a broadcast event and, like the channel calls, needs a non-null
     * id and a stored profile id before any request. Unlike the channel calls, it returns a
     * TimedPlaybackStream that also carries the stream start and end times.
     */
    @Throws(IOException::class)
    override fun getCatchupSessionProxy(id: String?): TimedPlaybackSession {
        if (id == null) {
            throw IllegalArgumentException("Cannot get catchup session proxy, broadcast id is null.")
        }

        val input = CatchupEventInput(
            eventId = id,
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId),
        )

        val apolloClient = graphQlClient
        val userId = SessionKey.profileId.getStringValue(app, null)
            ?: throw IOException("No valid user Id, cannot create Apollo client.")

        val response = apolloClient.executeMutation(PlayCatchupMutation(
            input, userId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        response.data?.catchupEvent?.playbackInfo?.let { session ->
            storeLastPlaybackSessionId(session.sessionId)

            val sessionId = session.sessionId
            val streamUrl = session.url
            // A missing streamStart or streamEnd becomes 0 rather than null.
            val streamStartTime = session.streamStart?.time ?: 0
            val streamStopTime = session.streamEnd?.time ?: 0
            val heartbeat = session.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            val interval = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            val channel = session.event.channel

            // The named argument lastPlaybackSessionId is the constructor parameter and gets the
            // new sessionId, not this class's stored-id property.
            return TimedPlaybackStream(
                lastPlaybackSessionId = sessionId,
                playBackUrl = streamUrl,
                sessionKeepAliveUrl = keepAliveUrl,
                sessionKeepAliveTimeout = interval,
                ottPlaybackInfo = AOneReplayOttPlaybackInfo(
                    channelId = channel?.id ?: EMPTY_STRING,
                    channelName = channel?.title ?: EMPTY_STRING,
                    startOverTime = session.event.startOverTVBeforeTime?.toLong() ?: 0,
                    endOverTime = session.event.startOverTVAfterTime?.toLong() ?: 0,
                    audioLanguage = channel?.personalInfo?.audioLanguage,
                    subtitleLanguage = channel?.personalInfo?.subtitleLanguage
                ),
                streamStartTime = streamStartTime,
                streamStopTime = streamStopTime
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    /**
     * Same flow and result shape as getCatchupSessionProxy, but it uses RestartEventInput and
     * PlayStartOverMutation. The reply is read from restartEvent.
     */
    @Throws(IOException::class)
    override fun getStartoverSessionProxy(id: String?): TimedPlaybackSession {
        if (id == null) {
            throw IllegalArgumentException("Cannot get startover session proxy, broadcast id is null.")
        }

        val input = RestartEventInput(
            eventId = id,
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId),
        )

        val apolloClient = graphQlClient
        val userId = SessionKey.profileId.getStringValue(app, null)
            ?: throw IOException("No valid user Id, cannot create Apollo client.")

        val response = apolloClient.executeMutation(PlayStartOverMutation(
            input, userId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        response.data?.restartEvent?.playbackInfo?.let { session ->
            storeLastPlaybackSessionId(session.sessionId)

            val sessionId = session.sessionId
            val streamUrl = session.url
            val streamStartTime = session.streamStart?.time ?: 0
            val streamStopTime = session.streamEnd?.time ?: 0
            val heartbeat = session.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            val interval = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            val channel = session.event.channel

            // Positional arguments follow the same order as the named ones in
            // getCatchupSessionProxy: session id, URL, keep-alive URL, interval, info, then start
            // and stop times.
            return TimedPlaybackStream(
                sessionId,
                streamUrl,
                keepAliveUrl,
                interval,
                AOneReplayOttPlaybackInfo(
                    channelId = channel?.id ?: EMPTY_STRING,
                    channelName = channel?.title ?: EMPTY_STRING,
                    startOverTime = session.event.startOverTVBeforeTime?.toLong() ?: 0,
                    endOverTime = session.event.startOverTVAfterTime?.toLong() ?: 0,
                    audioLanguage = channel?.personalInfo?.audioLanguage,
                    subtitleLanguage = channel?.personalInfo?.subtitleLanguage
                ),
                streamStartTime,
                streamStopTime
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    /**
     * A null recording or a null recordingId throws IllegalArgumentException before any request.
     * The stream is built from the recording's channel and has no start or stop times.
     */
    @Throws(IOException::class)
    override fun getRecordingSessionProxy(recording: Recording?): RecordingSession {
        val recordingId = recording?.recordingId
            ?: throw IllegalArgumentException("Cannot get catchup session proxy, recording id is null.")

        val apolloClient = graphQlClient
        val input = PlayRecordingInput(
            recordingId = recordingId,
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId)
        )

        // Here the profile id is passed to the mutation as read, with no IOException check before
        // the request.
        val userId = SessionKey.profileId.getStringValue(app, null)
        val response = apolloClient.executeMutation(PlayRecordingMutation(
            input, userId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        response.data?.playRecording?.playbackInfo?.let {
            storeLastPlaybackSessionId(it.sessionId)

            val sessionId = it.sessionId
            val streamUrl = it.url
            val heartbeat = it.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            val sessionKeepAliveTimeout = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            val channel = it.recording.channel

            // A missing channel gives EMPTY_STRING for the id and name and null languages, as in
            // the catchup path.
            return PlaybackStreamAlt(
                lastPlaybackSessionId = sessionId,
                playBackUrl = streamUrl,
                sessionKeepAliveUrl = keepAliveUrl,
                sessionKeepAliveTimeout = sessionKeepAliveTimeout,
                ottPlaybackInfo = AOneRecordingOttPlaybackInfo(
                    channelId = channel?.id ?: EMPTY_STRING,
                    channelName = channel?.title ?: EMPTY_STRING,
                    audioLanguage = channel?.personalInfo?.audioLanguage,
                    subtitleLanguage = channel?.personalInfo?.subtitleLanguage
                )
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    /**
     * Dispatches on bookmarkType; any type other than the three listed is ignored silently, as is
     * a null assetId after a warning.
     */
    override fun saveBookmark(assetId: String?, position: Long, bookmarkType: RecordingType) {
        if (assetId == null) {
            Log.w(TAG, "Cannot send bookmark, asset id is null.")
            return
        }

        when (bookmarkType) {
            RecordingType.NETWORK_RECORDING -> sendRecordingBookmark(assetId, position)
            RecordingType.REPLAY_EVENT -> sendReplayBookmark(assetId, position)
            RecordingType.VOD -> sendVodBookmark(assetId, position)
            else -> return
        }
    }

    /**
     * Returns without a request when no profile id is stored, and a failed response is only
     * logged. The caller gets no result either way.
     */
    private fun sendRecordingBookmark(recordingId: String, position: Long) {
        val profileId = SessionKey.profileId.getStringValue(app, null) ?: return

        // position is narrowed with toInt, which keeps only the low 32 bits of the Long, so values
        // beyond Int range wrap.
        val bookmarkInput = SetRecordingBookmarkInput(
            position = position.toInt(),
            profileId = Optional.presentIfNotNull(profileId),
            recordingId = recordingId
        )

        // The profile id goes both into the input, as an Optional, and into the mutation itself.
        val response = graphQlClient.executeMutation(
            SetRecordingBookmarkMutation(bookmarkInput, profileId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
        }
    }

    /**
     * Used for REPLAY_EVENT, so the id passed in is sent as the eventId of an event bookmark.
     */
    private fun sendReplayBookmark(recordingId: String, position: Long)  {
        val profileId = SessionKey.profileId.getStringValue(app, null) ?: return

        val bookmarkInput = SetEventBookmarkInput(
            position = position.toInt(),
            profileId = Optional.presentIfNotNull(profileId),
            eventId = recordingId
        )

        val response = graphQlClient.executeMutation(
            SetEventBookmarkMutation(bookmarkInput, profileId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
        }
    }

    /**
     * Same early return, narrowing and log-only failure handling as the other two bookmark
     * senders, keyed by vodAssetId.
     */
    private fun sendVodBookmark(assetId: String, position: Long)  {
        val profileId = SessionKey.profileId.getStringValue(app, null) ?: return

        val bookmarkInput = SetVODBookmarkInput(
            vodAssetId = assetId,
            profileId = Optional.presentIfNotNull(profileId),
            position = position.toInt(),
        )

        val response = graphQlClient.executeMutation(
            SetVODBookmarkMutation(bookmarkInput, profileId)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
        }
    }

    /**
     * A null item throws IllegalArgumentException. Unlike the channel and event calls, this
     * request sends no profile id. The reply's vodAsset id and title fill the playback info.
     */
    @Throws(IOException::class)
    override fun getVodSessionProxy(item: VodItem?): VodSession {
        if (item == null) {
            throw IllegalArgumentException("Cannot get vod session proxy, vod id is null.")
        }
        // Prefers item.entitlement; only when it or its id is null is activeEntitlement used, e.g.
        // entitlement null and activeEntitlement "E1" gives "E1".
        val vodEntitlementId = item.entitlement?.entitlementId
            ?: item.activeEntitlement?.entitlementId

        // getOrThrow on an absent Optional throws, so a null asset id or a null entitlement id
        // fails here before the request is sent.
        val input = PlayVODAssetInput(
            vodAssetId = Optional.presentIfNotNull(item.id).getOrThrow(),
            vodAssetEntitlementId = Optional.presentIfNotNull(vodEntitlementId).getOrThrow(),
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId),
        )

        val apolloClient = graphQlClient
        val response = apolloClient.executeMutation(
            PlayVodAssetMutation(input)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        response.data?.playVODAsset?.playbackInfo?.let {
            storeLastPlaybackSessionId(it.sessionId)

            val sessionId = it.sessionId
            val streamUrl = it.url
            val heartbeat = it.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            val sessionKeepAliveTimeout = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            return PlaybackStreamOther(
                sessionId,
                streamUrl,
                keepAliveUrl,
                sessionKeepAliveTimeout,
                AOneVodOttPlaybackInfo(it.vodAsset.id, it.vodAsset.title, null, null)
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    /**
     * A null id throws IllegalArgumentException. It sends PlayTrailerMutation without a profile id
     * and maps the reply's trailer id and title into the same PlaybackStreamOther shape as VOD.
     */
    @Throws(IOException::class)
    override fun getTrailerSessionProxy(id: String?): VodSession {
        if (id == null) {
            throw IllegalArgumentException("Cannot get trailer session proxy, trailer id is null.")
        }

        val input = PlayTrailerInput(
            trailerId = id,
            replaceSessionId = Optional.presentIfNotNull(lastPlaybackSessionId),
        )

        val apolloClient = graphQlClient
        val response = apolloClient.executeMutation(
            PlayTrailerMutation(input)
        )

        if (response.isFailure) {
            Log.w(TAG, "Error: ${response.error}")
            throw NetworkErrors.toIOException(response)
        }

        response.data?.playTrailer?.playbackInfo?.let {
            storeLastPlaybackSessionId(it.sessionId)

            val sessionId = it.sessionId
            val streamUrl = it.url
            val heartbeat = it.heartbeat?.onHttpHeartbeat
            val keepAliveUrl = heartbeat?.url
            val sessionKeepAliveTimeout = heartbeat?.interval?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

            return PlaybackStreamOther(
                sessionId,
                streamUrl,
                keepAliveUrl,
                sessionKeepAliveTimeout,
                AOneVodOttPlaybackInfo(it.trailer.id, it.trailer.title, null, null)
            )
        }?: run {
            Log.w(TAG, "Session is null")
            throw IOException("Session is null")
        }
    }

    /**
     * Runs the stop mutation only while a session id is stored. Success clears the stored id,
     * while a failure leaves it so a later call can retry.
     */
    @Synchronized
    override fun closeAllPlaybackSessions() {
        // Reading the property takes the same monitor this method already holds; JVM monitors are
        // reentrant, so this does not block.
        if (lastPlaybackSessionId != null) {
            // An empty session id closes every playback session of the device
            val response = graphQlClient.executeMutation(
                StopPlaybackMutation(StopPlaybackInput(EMPTY_STRING))
            )

            if (response.isFailure) {
                Log.w(TAG, "Close ALL playback sessions for device failed. Error: ${response.error}.")
            } else {
                Log.i(TAG, "Close ALL playback sessions for device success.")
                storeLastPlaybackSessionId(null)
            }
        } else {
            Log.i(TAG, "Last playback session ID is NULL, skip closing ALL sessions for device.")
        }
    }

    /**
     * Copies the stored id into a local so the logged, sent and compared value is the same one
     * even if storage changes.
     */
    @Synchronized
    override fun closeLastPlaybackSession() {
        val sessionId = lastPlaybackSessionId

        if (sessionId != null) {
            Log.i(TAG, "Close last playback session invoked. Session ID to close: ${sessionId}")

            val response = graphQlClient.executeMutation(
                StopPlaybackMutation(StopPlaybackInput(sessionId))
            )

            // On failure it falls back to closeAllPlaybackSessions, which still finds the id
            // stored because it was not cleared here, so the fallback stop is sent.
            if (response.isFailure) {
                Log.w(TAG, "Close last playback session with ID failed. Error: " +
                            "${response.error}, " +
                            "try to close with empty playback session ID."
                )

                // This nested call re-enters the monitor already held by this method, which
                // reentrancy allows.
                closeAllPlaybackSessions()
            } else {
                Log.i(TAG, "Close last playback session with ID: $sessionId success.")
                storeLastPlaybackSessionId(null)
            }
        } else {
            Log.i(TAG, "Last playback session ID is NULL, skip closing.")
        }
    }

    /**
     * TAG is shared by every log call in the class.
     */
    companion object {
        val TAG: String = LogTag.tagFor(StreamingSessionProxy::class.java)

        /**
         * Used both as the fallback for missing channel ids and names and as the session id in the
         * stop-all mutation.
         */
        const val EMPTY_STRING = ""
    }
}
