package tv.caldelio.threeready.api.generic.model

import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.ui.generic.utils.Translator
import app.theme.fallbackIfEmpty

interface ContentItem : BaseContentItem {

    val thumbnailUrl: String?

    val language: String?

    val provider: String?

    val contentType: ContentType

    val originalTitle: String?

    val subtitle: String?

    val category: String?
        get() = ""

    /**
     * @return Season and episode hover text of the item.
     */
    fun getDisplayTitle(translator: Translator): String {
        val builder = StringBuilder()
        appendSeasonHover(builder, translator)
        appendEpisodeHover(builder, translator)
        return builder.toString()
    }

    fun formatTitle(translator: Translator, title: String?, titleSeparator: String?): String {
        val builder = StringBuilder()
        appendSeasonHover(builder, translator)
        appendEpisodeHover(builder, translator)

        // appendSeasonHover already ends with a space, so this adds a second gap before the
        // separator. With season 2, episode 3, title "Pilot" and separator "- ", the result is
        // "<season>2 <episode>3 - Pilot".
        if (builder.isNotEmpty()) {
            builder.append(SPACE)
        }

        appendWithSeparator(builder, title, titleSeparator)
        return builder.toString()
    }

    /**
     * Leaves out the season, so the result is "<episode>3- Pilot", or just the title when this is
     * not an episode.
     */
    fun formatEpisodeTitle(translator: Translator, title: String?, titleSeparator: String?): String {
        val builder = StringBuilder()
        appendEpisodeHover(builder, translator)
        appendWithSeparator(builder, title, titleSeparator)
        return builder.toString()
    }

    fun formatSubtitle(translator: Translator, titleSeparator: String?,): String {
        // Prefers originalTitle and falls back to title only when it is null or empty. searchTitle
        // uses the opposite order.
        val shownTitle = if (originalTitle.isNullOrEmpty()) title else originalTitle
        return formatEpisodeTitle(translator, shownTitle, titleSeparator)
    }

    fun formatSeasonTitle(translator: Translator, titleSeparator: String?,): String {
        val shownTitle = if (originalTitle.isNullOrEmpty()) title else originalTitle
        return formatTitle(translator, shownTitle, titleSeparator)
    }

    val genres: List<String>

    /**
     * @return The first genre, or an empty string if there is none.
     */
    val firstGenre: String
        get() = if (genres.isNotEmpty()) genres.firstOrNull() ?: "" else ""

    val description: String?

    /**
     * @return The duration of the item.
     */
    val duration: Long

    /**
     * @return ID of the series this item belongs to.
     */
    val seriesId: String?

    /**
     * @return Title of the series this item belongs to.
     */
    val seriesTitle: String?

    /**
     * @return Number of the season if this item belongs to one.
     */
    val seasonNumber: Int?

    /**
     * @return Number of the episode within the season.
     */
    val episodeNumber: Int?

    /**
     * @return True if episode number is more than 0.
     */
    val isEpisode: Boolean
        get() = item@ (episodeNumber ?: 0) > 0

    /**
     * @return True if season number is more than 0.
     */
    fun hasSeason(): Boolean {
        // A null, zero or negative season number all count as no season.
        return (seasonNumber ?: 0) > 0
    }


    /**
     * @return The title, falling back to the original title.
     */
    val searchTitle: String?
        get() = title.fallbackIfEmpty(originalTitle)

    val tag: String?

    /**
     * @return True if item is new. False otherwise.
     */
    val isNew: Boolean

    /**
     * @return True if the item has a subtitle.
     */
    fun hasSubtitle(): Boolean {
        return subtitle.isNullOrEmpty() == false
    }

    /**
     * @return True if the item is a movie.
     */
    val isMovie: Boolean
        get() = contentType == ContentType.Movie

    val isSeries: Boolean
        get() = contentType == ContentType.Series

    fun isFavourited(): Boolean

    val isFavorite: Boolean

    companion object {
        // String format is use to translate localized and non latin digits
        private const val NUMBER_FORMAT = "%1\$d"
        private const val SPACE = " "
    }

    private fun appendSeasonHover(
        builder: StringBuilder,
        translator: Translator
    ) {
        if (hasSeason()) {
            builder.append(translator["HOVER_SEASON"])
            // seasonNumber is non-null and positive here because hasSeason guards it. The
            // locale-aware format renders digits in the current locale's numerals.
            builder.append(String.format(LocaleUtils.getCurrentLocale(), NUMBER_FORMAT, seasonNumber))
            builder.append(SPACE)
        }
    }

    private fun appendEpisodeHover(
        builder: StringBuilder,
        translator: Translator
    ) {
        // Unlike the season, the episode number gets no trailing space. Callers add any gap
        // themselves.
        if (isEpisode) {
            builder.append(translator["HOVER_EPISODE"])
            builder.append(String.format(LocaleUtils.getCurrentLocale(), NUMBER_FORMAT, episodeNumber))
        }
    }

    private fun appendWithSeparator(
        builder: StringBuilder,
        title: String?,
        titleSeparator: String?
    ) {
        // A null or empty title adds nothing, not even the separator, so the result may be hover
        // text alone.
        if (title.isNullOrEmpty()) {
            return
        }

        // The separator is written only between hover text and the title, never in front of a
        // title that stands alone.
        if (builder.isNotEmpty()) {
            builder.append(titleSeparator)
        }

        builder.append(title)
    }
}
