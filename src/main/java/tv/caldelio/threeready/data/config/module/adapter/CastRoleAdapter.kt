/*
 * Maps cast role strings to CastRole without regard to case, so "Actor" and "ACTOR" both give
 * ACTOR, and unrecognised strings yield UNDEFINED. Writing uses the constant name, so the four
 * named roles read back unchanged.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.generic.model.CastRole

/**
 * CastRole enum adapter.
 * Un-know types mapped to undefine.
 */
class CastRoleAdapter {
    @FromJson
    fun fromJson(value: String): CastRole {
        return when (value.lowercase()) {
            "producer" -> CastRole.PRODUCER
            "screenwriter" -> CastRole.SCREENWRITER
            "actor" -> CastRole.ACTOR
            "director" -> CastRole.DIRECTOR
            else -> CastRole.UNDEFINED
        }
    }

    @ToJson
    fun toJson(castRole: CastRole): String {
        return castRole.name
    }
}
