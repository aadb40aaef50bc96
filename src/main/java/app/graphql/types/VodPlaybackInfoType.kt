/*
 * Describes the VODPlaybackInfo object type, whose schema name differs in casing from the class,
 * as implementing the PlaybackInfoType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodPlaybackInfoType {
    companion object {
        val type: ObjectType = ObjectType.Builder("VODPlaybackInfo")
            .interfaces(
                listOf(
                    PlaybackInfoType.type
                )
            )
            .build()
    }
}
