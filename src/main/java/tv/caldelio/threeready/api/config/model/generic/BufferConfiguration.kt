/*
 * Exposes buffer and playback tuning values such as buffer lengths, buffering mode, speed and
 * on/off flags; every getter is nullable, so the caller must handle an absent value.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the buffer configuration.
 *
 */
interface BufferConfiguration : Parcelable {
    fun getMinBufferMs(): Long?
    fun getMaxBufferMs(): Long?
    fun getBufferingMode(): String?

    fun isAdaptive(): Boolean?

    fun isLowLatency(): Boolean?

    fun isAutoStart(): Boolean?

    fun isPrefetchEnabled(): Boolean?

    fun getPlaybackSpeed(): Double?

    fun isSeekEnabled(): Boolean?

    fun getRebufferMs(): Long?

    fun getStartupBufferMs(): Long?

    fun getForwardBufferMs(): Long?

    fun getBackBufferMs(): Long?

    fun isDebugEnabled(): Boolean?
}
