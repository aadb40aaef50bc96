/*
 * Holds the buffer block of the streaming configuration as nullable values and answers
 * BufferConfiguration from them. Each getter returns one property unchanged, so a key missing from
 * the JSON reaches callers as null rather than as a default.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.BufferConfiguration

/**
 * Buffer settings of the streaming configuration, read by CcBufferConfigurationJsonAdapter. The
 * interface getters return the JSON values of the same type in declaration order.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcBufferConfiguration(
    val enableSeekDecorrelationFix: Boolean? = null,
    val fastSwitchEnabled: Boolean? = null,
    val flushBufferAtTrackSwitch: Boolean? = null,
    val reuseExistingSourceBuffers: Boolean? = null,
    val bufferPruningInterval: Long? = null,
    val bufferToKeep: Long? = null,
    val bufferTimeAtTopQuality: Long? = null,
    val bufferTimeAtTopQualityLongForm: Long? = null,
    val initialBufferLevel: String? = null,
    val stableBufferTime: Long? = null,
    val longFormContentDurationThreshold: Long? = null,
    val stallThreshold: Double? = null,
    val useAppendWindow: Boolean? = null,
    val setStallState: Boolean? = null,
) : BufferConfiguration {
    /**
     * getMinBufferMs reads bufferPruningInterval and getMaxBufferMs reads bufferToKeep; a config
     * with bufferToKeep 30000 yields getMaxBufferMs() == 30000L.
     */
    override fun getMinBufferMs(): Long? = bufferPruningInterval
    override fun getMaxBufferMs(): Long? = bufferToKeep
    override fun getRebufferMs(): Long? = bufferTimeAtTopQuality
    /**
     * The startup value comes from bufferTimeAtTopQualityLongForm, not from initialBufferLevel;
     * initialBufferLevel is a String and comes out only through getBufferingMode.
     */
    override fun getStartupBufferMs(): Long? = bufferTimeAtTopQualityLongForm
    override fun getForwardBufferMs(): Long? = stableBufferTime
    override fun getBackBufferMs(): Long? = longFormContentDurationThreshold
    override fun getBufferingMode(): String? = initialBufferLevel
    override fun getPlaybackSpeed(): Double? = stallThreshold
    /**
     * These four Boolean getters read the first four constructor flags in order; useAppendWindow
     * and setStallState are read by the last two.
     */
    override fun isAdaptive(): Boolean? = enableSeekDecorrelationFix
    override fun isLowLatency(): Boolean? = fastSwitchEnabled
    override fun isAutoStart(): Boolean? = flushBufferAtTrackSwitch
    override fun isPrefetchEnabled(): Boolean? = reuseExistingSourceBuffers
    override fun isSeekEnabled(): Boolean? = useAppendWindow
    override fun isDebugEnabled(): Boolean? = setStallState
}
