/*
 * Parcelable timed event with a scheme, value, id, duration and start and end times within the
 * program. It overrides equals, hashCode and toString so that the mutable isAdViewed flag is left
 * out of equality and hashing but still printed. Two messages that differ only in that flag
 * therefore compare equal and hash alike, so setting the flag on a message held in a HashSet or
 * map key keeps it findable.
 */
package tv.caldelio.threeready.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Event message.
 */
@Parcelize
data class EventMessage(
        val schemeIdUri: String?,
        val value: String?,
        val durationMs: Long,
        val id: String,
        val startTimeInProgramMs: Long,
        val endTimeInProgramMs: Long,
        var isAdViewed: Boolean = false
) : Parcelable {

    // The viewed flag is not part of the message identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so this returns false.
        if (javaClass != other?.javaClass) return false

        other as EventMessage

        if (schemeIdUri != other.schemeIdUri) return false
        if (value != other.value) return false
        if (durationMs != other.durationMs) return false
        if (id != other.id) return false
        if (startTimeInProgramMs != other.startTimeInProgramMs) return false
        if (endTimeInProgramMs != other.endTimeInProgramMs) return false

        return true
    }

    /**
     * Hashes the same six fields equals compares, keeping equal messages at equal hash codes. The
     * field order here differs from equals, which is harmless.
     */
    override fun hashCode(): Int {
        var result = schemeIdUri?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + startTimeInProgramMs.hashCode()
        result = 31 * result + endTimeInProgramMs.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        // Unlike equals, this includes isAdViewed, so two equal messages can print differently.
        return "EventMessage(schemeIdUri=$schemeIdUri, value=$value, durationMs=$durationMs, id=$id, startTimeInProgramMs=$startTimeInProgramMs, endTimeInProgramMs=$endTimeInProgramMs, isAdViewed=$isAdViewed)"
    }
}
