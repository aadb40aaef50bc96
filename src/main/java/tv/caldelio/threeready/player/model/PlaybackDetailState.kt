/*
 * Base class for playback detail states: each subclass supplies contentItem, and every getter here
 * reads from it. Each getter returns null when there is no item, except duration, which returns 0.
 */
package tv.caldelio.threeready.player.model

import tv.caldelio.threeready.api.generic.model.ContentItem

abstract class PlaybackDetailState {
    abstract val contentItem: ContentItem?

    fun getEpisodeNumber(): Number? {
        return contentItem?.episodeNumber
    }

    fun getOriginalTitle(): String? {
        return contentItem?.originalTitle
    }

    fun getContentId(): String? {
        return contentItem?.id
    }

    fun getDuration(): Long {
        return contentItem?.duration ?: 0
    }

    fun getSeasonNumber(): Number? {
        return contentItem?.seasonNumber
    }

    fun getTitle(): String? {
        return contentItem?.title
    }

    companion object {
        /**
         * Callers that need a placeholder state get a new ContentItemHolder from each call.
         */
        fun createEmpty(): PlaybackDetailState {
            return ContentItemHolder()
        }
    }
}
