/*
 * Helpers that sit between the app's playback inputs and the Branovex player SDK. One group reads
 * player data: it decodes event message bytes as UTF-8, cuts out the text between SCTE35 Binary
 * tags, tests a stream's scheme URI and reduces audio tracks to one per language and codecs pair.
 * createPlayerConfig combines OttInputParams with session values read through the Context and with
 * the AppConfig taken from Components, and picks a PlayerConfig branch by playback domain.
 * toPlayerErrorCode turns SDK error types into app error codes. The functions keep no state of
 * their own, and each call reads everything it needs again.
 */
package tv.caldelio.threeready.playerAOne.player

import android.content.Context
import com.branovex.android.drm.DrmConfiguration
import com.branovex.android.drm.DrmSystem
import com.branovex.android.network.RetryConfiguration
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.PlayerController
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.EventMessage
import com.branovex.android.player.models.EventStream2
import com.branovex.sdk.conviva.ConvivaPlugin
import telmevan.abrConfig
import telmevan.bufferConfig
import telmevan.build
import telmevan.liveConfig
import telmevan.networkConfig
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.BundleBuilder
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.model.OttInputParams
import tv.caldelio.threeready.reporting.log.Logger
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Extensions and helper methods for the player and the player config.
 */

fun EventMessage.messageDataAsString(): String = String(messageData, StandardCharsets.UTF_8)

/**
 * Keeps one audio track per (language, codecs) pair: the one with the highest index value.
 */
fun PlayerController.distinctAudioTracks(): List<AudioTrack> {
    // LinkedHashMap keeps each pair at the place of its first stored track, even after that track
    // is replaced, so the result follows the order of getAvailableTracks2().
    val bestTracks = LinkedHashMap<Pair<String, String>, AudioTrack>()
    // Tracks are visited in the order the player lists them. A later track can only replace the
    // kept track of its own pair. It never adds a second entry for that pair.
    for (audioTrack in availableTracks2) {
        // Tracks with a null language or codecs are dropped rather than grouped under a null key.
        val first = audioTrack.language ?: continue
        val second = audioTrack.codecs ?: continue
        // A pair with no kept track counts as 0 and the test is strict, so a track whose index is 0
        // or less is never kept, and on a tie the earlier track stays. For example, index values 3,
        // 5, 5 for one pair keep the second track.
        if ((bestTracks[first to second]?.index ?: 0) < audioTrack.index) {
            bestTracks[first to second] = audioTrack
        }
    }
    // For example, tracks A(en, mp4a, index 2), B(de, mp4a, 1) and C(en, mp4a, 4) give [C, B]. C
    // takes A's place at the front, and B keeps second place because its index 1 is above 0.
    return bestTracks.values.toList()
}

/**
 * Whether the scheme id URI marks an SCTE35 stream.
 */
fun EventStream2.isScte35Scheme() = schemeIdUri.contains("scte35")

/**
 * Returns the text after the first opening Binary tag, matched without regard to case, up to the
 * first closing tag after it. "<SCTE35:Binary>abc</scte35:binary>" gives "abc". With no opening
 * tag the result is empty. With an opening tag but no closing tag, the result runs to the end of
 * the message. The text is neither trimmed nor decoded.
 */
fun EventMessage.extractScte35Binary(): String {
    // The String constructor with a charset swaps malformed UTF-8 bytes for replacement characters
    // rather than throwing, so this step does not fail on bad message data.
    val data = messageDataAsString()
    val prefixIndex = data.indexOf("<scte35:Binary>", ignoreCase = true)
    var dataBinary = ""
    if (prefixIndex >= 0) {
        // The skip uses the length of the tag literal. A match that ignores case has the same
        // length, so the cut lands right after the tag whatever its case.
        dataBinary = data.substring(prefixIndex + "<scte35:Binary>".length)
    }
    // The search looks only in the text after the opening tag, so a closing tag placed before the
    // opening one is never used as the end.
    if (dataBinary.contains("</scte35:Binary>", ignoreCase = true)) {
        val endIndex = dataBinary.indexOf("</scte35:Binary>", ignoreCase = true)
        dataBinary = dataBinary.substring(0, endIndex)
    }
    return dataBinary
}

/**
 * Builds a config for the playback domain. Radio and LiveTvOtt get a live config that starts at
 * the live point. Replay, LiveReplay and Recording share a non-live config, and so do Vod and
 * Trailer. Both non-live configs start at startPosition. Any other domain logs a warning and
 * returns null, so callers must handle the null.
 */
fun OttInputParams.createPlayerConfig(context: Context): PlayerConfig? {

    // The stored Widevine license server is trimmed and joined to a deviceId query parameter. A
    // stored value " L " with device D gives "L?deviceId=D". A missing server or device id becomes
    // an empty part, so the URL is still built rather than failing. The same URL feeds the DRM
    // configuration in every branch.
    val fullLicenseServerUrl = "${
        (SessionKey.licenseServerWidevine.getStringValue(context, null)
            ?: "").trim()
    }?deviceId=${SessionKey.deviceId.getStringValue(context, null) ?: ""}"

    // config is null when playerSettings or branovexSettings is null. In that case every buffer,
    // ABR and live value below falls back to its PlayerConfigDefaults value.
    val appConfig = Components.get(AppConfig::class.java)
    val config = appConfig.playerSettings?.branovexSettings

    // The three branches repeat the same network, buffer, ABR and live blocks and the same DRM
    // setup, so a change to one usually has to be made in all three. Only the start position, the
    // live flag, the first createMetadata argument and the content type tag differ.
    return when (domain) {
        PlaybackDomain.Radio,
        PlaybackDomain.LiveTvOtt -> PlayerConfig.Builder(streamUrl).build {
            setContentType(0)
            setStartPlaying(true)
            setLive(true)
            // The user id is read with a null default, so a missing id is passed to the builder as
            // null.
            setUserId(SessionKey.userId.getStringValue(context, null))

            setDrmConfiguration(DrmConfiguration(fullLicenseServerUrl, true, DrmSystem.Widevine))


            // Nothing is put into this builder before its bundle is taken. Each branch passes this
            // bundle as the device data argument of createMetadata.
            val deviceAnalyticsDataBundle = BundleBuilder().bundle

            // The tags are the same in all three branches apart from c3.cm.contentType.
            // streamProtocol takes the value at 0 in PlaybackConstants.protocolNames, or
            // "MPEG-DASH" when that value is null. householdId and profileId become empty strings
            // when they are missing. screen is width by height in pixels, such as "1920x1080".
            val metadataCustomTags = BundleBuilder()
                .putString("c3.cm.contentType", "Live")
                .putString("operator", "EXAMPLEOP")
                .putString(
                    "streamProtocol",
                    PlaybackConstants.protocolNames[0] ?: "MPEG-DASH"
                )
                .putString(
                    "householdId", SessionKey.householdId.getStringValue(context, "")
                )
                .putString(
                    "profileId", SessionKey.profileId.getStringValue(context, "")
                )
                .putString(
                    "screen",
                    "${context.resources.displayMetrics.widthPixels}x${context.resources.displayMetrics.heightPixels}"
                )
                .putString(
                    "applicationName", "AndroidTvApp"
                )
                .bundle

            // Conviva Analytics
            setAnalyticsData(
                ConvivaPlugin.createMetadata(
                    true, "$assetReportName", "exampleop_prod_${
                        SessionKey.householdId.getStringValue(context, "")
                    }"
                    , deviceAnalyticsDataBundle
                    , metadataCustomTags
                )
            )

            // These timeouts are fixed in code in milliseconds and ignore the remote config. They
            // are the same in all three branches.
            networkConfig {
                setManifestConnectionTimeoutMs(3000)
                setManifestReadTimeoutMs(2000)
                setSegmentsConnectionTimeoutMs(4000)
                setSegmentsReadTimeoutMs(7000)
                // The two retry configurations match except for the value passed to setMaxDelayMs(), which is
                // 1000 here and 2000 below.
                setManifestRetryConfiguration(
                    RetryConfiguration.RetryConfigurationBuilder().setMaxAttempts(3)
                        .setMaxDelayMs(1000)
                        .build()
                )
                setSegmentsRetryConfiguration(
                    RetryConfiguration.RetryConfigurationBuilder().setMaxAttempts(3)
                        .setMaxDelayMs(2000)
                        .build()
                )

                // DRM licence fetching has its own timeouts, separate from the manifest and
                // segment timeouts above.
                setDrmAcquisitionTimeoutMs(10000)
                setDrmConnectionTimeoutMs(7000)
                setDrmReadTimeoutMs(7000)
            }

            // Values from the remote config, with local defaults.
            bufferConfig {
                // Each setter takes one remote field, or the default paired with it. The field and
                // default names do not follow the setter names; minRetries, for example, feeds the
                // low media time. When you change a value, find it by the setter it feeds. The
                // time setters here read their numbers as seconds through TimeUnit.SECONDS.
                setBufferSizeBytes(config?.bufferingSettings?.minBuffer ?: PlayerConfigDefaults.bufferSize)
                setLowMediaTime(
                    config?.bufferingSettings?.minRetries
                        ?: PlayerConfigDefaults.progressInterval, TimeUnit.SECONDS
                )
                setHighMediaTime(
                    config?.bufferingSettings?.targetBuffer
                        ?: PlayerConfigDefaults.controlsTimeout, TimeUnit.SECONDS
                )
                setMinPlaybackStartTime(
                    config?.bufferingSettings?.maxRetries
                        ?: PlayerConfigDefaults.retryCount, TimeUnit.SECONDS
                )
                setMinRebufferStartTime(
                    config?.bufferingSettings?.maxBuffer ?: PlayerConfigDefaults.fallbackCount,
                    TimeUnit.SECONDS
                )
                // A boolean from the remote config, or the paired default when config or its
                // bufferingSettings is null.
                setPrioritizeTimeOverSizeThresholds(
                    config?.bufferingSettings?.isRetryOnError ?: PlayerConfigDefaults.isDefaultMuted
                )
                setDrainWhileCharging(
                    config?.bufferingSettings?.isPreload ?: PlayerConfigDefaults.isShowStats
                )
                setBackBufferDuration(
                    config?.bufferingSettings?.timeoutMs ?: PlayerConfigDefaults.positionIntervalMs,
                    TimeUnit.SECONDS
                )
            }

            // A null config or abrSettings sends every setter here to its paired default. The two
            // duration setters read their values as seconds.
            abrConfig {
                setMaxInitialBitrate(config?.abrSettings?.minBitrate ?: PlayerConfigDefaults.maxBitrate)
                setBandwidthFraction(
                    config?.abrSettings?.switchThreshold
                        ?: PlayerConfigDefaults.bufferRatio
                )
                setMinDurationForQualityIncrease(
                    config?.abrSettings?.maxBitrate
                        ?: PlayerConfigDefaults.minBufferDuration, TimeUnit.SECONDS
                )
                setMaxDurationForQualityDecrease(
                    config?.abrSettings?.bufferDuration
                        ?: PlayerConfigDefaults.maxBufferDuration, TimeUnit.SECONDS
                )
            }

            // setLiveEdgeLatencyMs takes no TimeUnit, unlike the duration setters above.
            liveConfig {
                setLiveEdgeLatencyMs(
                    config?.liveConfigSettings?.maxBitrate
                        ?: PlayerConfigDefaults.bufferTimeout
                )
                setSnapToSegmentStart(
                    config?.liveConfigSettings?.isLowLatency ?: PlayerConfigDefaults.isAutoPlay
                )
            }
        }

        // The non-live branch for replays and recordings. It is the same as the live branch apart
        // from startPosition, setLive(false), the contentType tag and false as the first argument
        // of createMetadata.
        PlaybackDomain.Replay,
        PlaybackDomain.LiveReplay,
        PlaybackDomain.Recording -> PlayerConfig.Builder(streamUrl).build {
            setContentType(0)
            setStartPlaying(true)
            // startPosition is read as milliseconds and turned back into whole milliseconds, so
            // 90000 stays 90000. The round trip does not change the unit.
            setPositionToPlay(
                startPosition.toDuration(DurationUnit.MILLISECONDS)
                    .inWholeMilliseconds
            )
            setLive(false)
            setUserId(SessionKey.userId.getStringValue(context, null))

            setDrmConfiguration(DrmConfiguration(fullLicenseServerUrl, true, DrmSystem.Widevine))

            val deviceAnalyticsDataBundle = BundleBuilder().bundle

            // Recording is tagged "NPVR". Replay and LiveReplay are both tagged "Catchup".
            val metadataCustomTags = BundleBuilder()
                .putString("c3.cm.contentType", if (domain == PlaybackDomain.Recording) "NPVR" else "Catchup")
                .putString("operator", "EXAMPLEOP")
                .putString(
                    "streamProtocol",
                    PlaybackConstants.protocolNames[0] ?: "MPEG-DASH"
                )
                .putString(
                    "householdId", SessionKey.householdId.getStringValue(context, "")
                )
                .putString(
                    "profileId", SessionKey.profileId.getStringValue(context, "")
                )
                .putString(
                    "screen",
                    "${context.resources.displayMetrics.widthPixels}x${context.resources.displayMetrics.heightPixels}"
                )
                .putString(
                    "applicationName", "AndroidTvApp"
                )
                .bundle

            // Conviva Analytics
            setAnalyticsData(
                ConvivaPlugin.createMetadata(
                    false, "$assetReportName", "exampleop_prod_${
                        SessionKey.householdId.getStringValue(context, "")
                    }", deviceAnalyticsDataBundle, metadataCustomTags
                )
            )

            // Same fixed network timeouts and retry settings as the live branch.
            networkConfig {
                setManifestConnectionTimeoutMs(3000)
                setManifestReadTimeoutMs(2000)
                setSegmentsConnectionTimeoutMs(4000)
                setSegmentsReadTimeoutMs(7000)
                setManifestRetryConfiguration(
                    RetryConfiguration.RetryConfigurationBuilder().setMaxAttempts(3)
                        .setMaxDelayMs(1000)
                        .build()
                )
                setSegmentsRetryConfiguration(
                    RetryConfiguration.RetryConfigurationBuilder().setMaxAttempts(3)
                        .setMaxDelayMs(2000)
                        .build()
                )

                setDrmAcquisitionTimeoutMs(10000)
                setDrmConnectionTimeoutMs(7000)
                setDrmReadTimeoutMs(7000)
            }

            // Values from the remote config, with local defaults.
            bufferConfig {
                setBufferSizeBytes(config?.bufferingSettings?.minBuffer ?: PlayerConfigDefaults.bufferSize)
                setLowMediaTime(
                    config?.bufferingSettings?.minRetries
                        ?: PlayerConfigDefaults.progressInterval, TimeUnit.SECONDS
                )
                setHighMediaTime(
                    config?.bufferingSettings?.targetBuffer
                        ?: PlayerConfigDefaults.controlsTimeout, TimeUnit.SECONDS
                )
                setMinPlaybackStartTime(
                    config?.bufferingSettings?.maxRetries
                        ?: PlayerConfigDefaults.retryCount, TimeUnit.SECONDS
                )
                setMinRebufferStartTime(
                    config?.bufferingSettings?.maxBuffer ?: PlayerConfigDefaults.fallbackCount,
                    TimeUnit.SECONDS
                )
                setPrioritizeTimeOverSizeThresholds(
                    config?.bufferingSettings?.isRetryOnError ?: PlayerConfigDefaults.isDefaultMuted
                )
                setDrainWhileCharging(
                    config?.bufferingSettings?.isPreload ?: PlayerConfigDefaults.isShowStats
                )
                setBackBufferDuration(
                    config?.bufferingSettings?.timeoutMs ?: PlayerConfigDefaults.positionIntervalMs,
                    TimeUnit.SECONDS
                )
            }

            // Same ABR mapping as in the live branch.
            abrConfig {
                setMaxInitialBitrate(config?.abrSettings?.minBitrate ?: PlayerConfigDefaults.maxBitrate)
                setBandwidthFraction(
                    config?.abrSettings?.switchThreshold
                        ?: PlayerConfigDefaults.bufferRatio
                )
                setMinDurationForQualityIncrease(
                    config?.abrSettings?.maxBitrate
                        ?: PlayerConfigDefaults.minBufferDuration, TimeUnit.SECONDS
                )
                setMaxDurationForQualityDecrease(
                    config?.abrSettings?.bufferDuration
                        ?: PlayerConfigDefaults.maxBufferDuration, TimeUnit.SECONDS
                )
            }

            // Same live settings as in the other branches, even though this config is built with
            // setLive(false).
            liveConfig {
                setLiveEdgeLatencyMs(
                    config?.liveConfigSettings?.maxBitrate
                        ?: PlayerConfigDefaults.bufferTimeout
                )
                setSnapToSegmentStart(
                    config?.liveConfigSettings?.isLowLatency ?: PlayerConfigDefaults.isAutoPlay
                )
            }
        }


        // The trailing comma after Trailer is allowed by Kotlin's when syntax and does not add a
        // condition.
        PlaybackDomain.Vod,
        PlaybackDomain.Trailer,
        -> PlayerConfig.Builder(streamUrl).build {
            setContentType(0)
            setStartPlaying(true)
            // Same millisecond round trip as in the replay branch. A trailer starts at whatever
            // startPosition the input carries.
            setPositionToPlay(
                startPosition.toDuration(DurationUnit.MILLISECONDS)
                    .inWholeMilliseconds
            )
            setLive(false)
            setUserId(SessionKey.userId.getStringValue(context, null))

            setDrmConfiguration(DrmConfiguration(fullLicenseServerUrl, true, DrmSystem.Widevine))

            val deviceAnalyticsDataBundle = BundleBuilder().bundle

            // The only tag that differs from the other branches is "VOD". Together with false
            // passed to createMetadata below, it marks the session as on-demand.
            val metadataCustomTags = BundleBuilder()
                .putString("c3.cm.contentType", "VOD")
                .putString("operator", "EXAMPLEOP")
                .putString(
                    "streamProtocol",
                    PlaybackConstants.protocolNames[0] ?: "MPEG-DASH"
                )
                .putString(
                    "householdId", SessionKey.householdId.getStringValue(context, "")
                )
                .putString(
                    "profileId", SessionKey.profileId.getStringValue(context, "")
                )
                .putString(
                    "screen",
                    "${context.resources.displayMetrics.widthPixels}x${context.resources.displayMetrics.heightPixels}"
                )
                .putString(
                    "applicationName", "AndroidTvApp"
                )
                .bundle

            // Conviva Analytics
            setAnalyticsData(
                ConvivaPlugin.createMetadata(
                    false, "$assetReportName",
                    "exampleop_prod_${
                        SessionKey.householdId.getStringValue(context, "")
                    }", deviceAnalyticsDataBundle, metadataCustomTags
                )
            )

            // Network, buffer, ABR and live settings below match the other two branches line for
            // line.
            networkConfig {
                setManifestConnectionTimeoutMs(3000)
                setManifestReadTimeoutMs(2000)
                setSegmentsConnectionTimeoutMs(4000)
                setSegmentsReadTimeoutMs(7000)
                setManifestRetryConfiguration(
                    RetryConfiguration.RetryConfigurationBuilder().setMaxAttempts(3)
                        .setMaxDelayMs(1000)
                        .build()
                )
                setSegmentsRetryConfiguration(
                    RetryConfiguration.RetryConfigurationBuilder().setMaxAttempts(3)
                        .setMaxDelayMs(2000)
                        .build()
                )

                setDrmAcquisitionTimeoutMs(10000)
                setDrmConnectionTimeoutMs(7000)
                setDrmReadTimeoutMs(7000)
            }

            // Values from the remote config, with local defaults.
            bufferConfig {
                setBufferSizeBytes(config?.bufferingSettings?.minBuffer ?: PlayerConfigDefaults.bufferSize)
                setLowMediaTime(
                    config?.bufferingSettings?.minRetries
                        ?: PlayerConfigDefaults.progressInterval, TimeUnit.SECONDS
                )
                setHighMediaTime(
                    config?.bufferingSettings?.targetBuffer
                        ?: PlayerConfigDefaults.controlsTimeout, TimeUnit.SECONDS
                )
                setMinPlaybackStartTime(
                    config?.bufferingSettings?.maxRetries
                        ?: PlayerConfigDefaults.retryCount, TimeUnit.SECONDS
                )
                setMinRebufferStartTime(
                    config?.bufferingSettings?.maxBuffer ?: PlayerConfigDefaults.fallbackCount,
                    TimeUnit.SECONDS
                )
                setPrioritizeTimeOverSizeThresholds(
                    config?.bufferingSettings?.isRetryOnError ?: PlayerConfigDefaults.isDefaultMuted
                )
                setDrainWhileCharging(
                    config?.bufferingSettings?.isPreload ?: PlayerConfigDefaults.isShowStats
                )
                setBackBufferDuration(
                    config?.bufferingSettings?.timeoutMs ?: PlayerConfigDefaults.positionIntervalMs,
                    TimeUnit.SECONDS
                )
            }

            abrConfig {
                setMaxInitialBitrate(config?.abrSettings?.minBitrate ?: PlayerConfigDefaults.maxBitrate)
                setBandwidthFraction(
                    config?.abrSettings?.switchThreshold
                        ?: PlayerConfigDefaults.bufferRatio
                )
                setMinDurationForQualityIncrease(
                    config?.abrSettings?.maxBitrate
                        ?: PlayerConfigDefaults.minBufferDuration, TimeUnit.SECONDS
                )
                setMaxDurationForQualityDecrease(
                    config?.abrSettings?.bufferDuration
                        ?: PlayerConfigDefaults.maxBufferDuration, TimeUnit.SECONDS
                )
            }

            liveConfig {
                setLiveEdgeLatencyMs(
                    config?.liveConfigSettings?.maxBitrate
                        ?: PlayerConfigDefaults.bufferTimeout
                )
                setSnapToSegmentStart(
                    config?.liveConfigSettings?.isLowLatency ?: PlayerConfigDefaults.isAutoPlay
                )
            }
        }

        else -> {
            // The message names the domain, so the log shows which PlaybackDomain has no branch
            // here.
            Logger.warn(
                AOneBranovexPlayerWrapper.TAG,
                "Cannot create player config for $domain playback domain."
            )
            null
        }
    }
}

/**
 * Maps the Branovex error type to the player error code.
 */
fun BranovexPlayerException.toPlayerErrorCode(): Int {
    // Types 1 to 35 map to 512 plus the type, so 7 gives 519. Type 36 has no branch and gets 512,
    // the same as 0, negative types and anything above 38.
    return when (type) {
        // The codes start one above the fallback 512, so 512 stays reserved for types with no
        // branch.
        1 -> 513
        2 -> 514
        3 -> 515
        4 -> 516
        5 -> 517
        6 -> 518
        7 -> 519
        8 -> 520
        9 -> 521
        10 -> 522
        11 -> 523
        12 -> 524
        13 -> 525
        14 -> 526
        15 -> 527
        16 -> 528
        17 -> 529
        18 -> 530
        19 -> 531
        20 -> 532
        21 -> 533
        22 -> 534
        23 -> 535
        24 -> 536
        25 -> 537
        26 -> 538
        27 -> 539
        28 -> 540
        29 -> 541
        30 -> 542
        31 -> 543
        32 -> 544
        33 -> 545
        34 -> 546
        35 -> 547
        // From here the offset is 511 rather than 512, so 37 gives 548 and the codes stay
        // consecutive after 547.
        37 -> 548
        // 549 is the highest code this mapping can return.
        38 -> 549
        else -> 512
    }
}
