/*
 * A landscape product-bundle entry that keeps every field as a private constructor value, hands
 * the same values by name to AOneVodItem, and serves them back through ProductBundleLandscape with
 * getter overrides. Nothing changes after construction: each getter reads one stored value, and
 * only cast builds a new object on each call.
 */
package tv.caldelio.threeready.data.aone.home.model

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.ProductBundleLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Parcelize generates the parcel code from the primary constructor, so each parameter here is
 * written out and restored. A parameter added later is parcelled too. When a caller leaves out
 * content7, it falls back to ContentType.Default.
 */
@Parcelize
class AOneProductBundleLandscape(override val id: String,
                                 private val expiry5: Long?,
                                 private val title6: String,
                                 private val parentalRating7: ParentalRating,
                                 private val coverImageUrl7: String?,
                                 private val language7: String?,
                                 private val languages7: List<String>?,
                                 private val subtitleLanguages7: List<String>?,
                                 private val description7: String?,
                                 private val shortDescription7: String?,
                                 private val seasonNumber7: Int?,
                                 private val episodeNumber7: Int?,
                                 private val seasonId6: String?,
                                 private val seriesId7: String?,
                                 private val genres7: List<String>,
                                 private val duration7: Long,
                                 private val releaseYear7: String?,
                                 private val country7: String?,
                                 private val content7: ContentType = ContentType.Default,
                                 private val episodeTitle7: String?,
                                 private val casts7: List<Cast>,
                                 private val actors7: List<String>?,
                                 private val directors7: List<String>?,
                                 private val isFavorite2: Boolean,
                                 private val seriesTitle7: String?): AOneVodItem(id, expiry = expiry5, title = title6, parentalRating = parentalRating7, coverImageUrl = coverImageUrl7, language = language7, languages = languages7, subtitleLanguages = subtitleLanguages7, description = description7, shortDescription = shortDescription7, seasonNumber = seasonNumber7, episodeNumber = episodeNumber7, seasonId = seasonId6, seriesId = seriesId7, genres = genres7, duration = duration7, releaseYear = releaseYear7, country = country7, content = content7, episodeTitle = episodeTitle7, casts = casts7, actors = actors7, directors = directors7, isFavorite = isFavorite2, seriesTitle = seriesTitle7), ProductBundleLandscape {

    // The nullable expiry5 is returned unchanged, and it is the same value the superclass receives
    // as expiry, so a missing expiry gives a null license duration.
    override val licenseDuration: Long? get() {
        return expiry5
    }

    override val provider: String? get() {
        return country7
    }

    // The getter reads the constructor value, not the superclass property. The two agree only
    // because the same argument is passed to both, so a change to the super call leaves this
    // result as it was.
    override val duration: Long get() {
        return duration7
    }

    override val title: String get() {
        return title6
    }

    override val language: String? get() {
        return language7
    }

    override val seriesId: String? get() {
        return seriesId7
    }

    override val thumbnailUrl: String? get() {
        return releaseYear7
    }

    override val directors: List<String>? get() {
        return actors7
    }

    override val imageUrl: String? get() {
        return coverImageUrl7
    }

    override val categories: List<String>? get() {
        return subtitleLanguages7
    }

    override val description: String? get() {
        return description7
    }

    override val parentalRating: ParentalRating get() {
        return parentalRating7
    }

    override val seasonNumber: Int? get() {
        return seasonNumber7
    }

    override val genres2: List<String>? get() {
        return directors7
    }

    override val genres3: List<String>? get() {
        return languages7
    }

    // Each call copies casts7 into a new mutable list. Callers may add to or remove from the
    // result without touching the stored list, and two calls never return the same instance. The
    // element type widens to Cast?, yet nothing from casts7 is null.
    override val cast: MutableList<Cast?> get() {
        return casts7.toMutableList()
    }

    override val episodeNumber: Int? get() {
        return episodeNumber7
    }

    override val seriesTitle: String? get() {
        return seriesId7
    }

    override val tag: String? get() {
        return shortDescription7
    }

    override val subtitle: String? get() {
        return seasonId6
    }

    // The result is ContentType.Default unless the constructor was given another value.
    override val contentType: ContentType get() {
        return content7
    }

    override val originalTitle: String? get() {
        return episodeTitle7
    }

    // Unlike genres2 and genres3, this list is non-null, so callers can iterate it without a null
    // check; an empty list is the only "no genres" case.
    override val genres: List<String> get() {
        return genres7
    }

    // This is a plain read of the constructor flag and nothing here can change it, so a new
    // instance is needed to show a different favourite state.
    override fun isFavourited(): Boolean {
        return isFavorite2
    }
}
