package tv.caldelio.threeready.data.aone.home.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.d_2

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * Landscape vod episode.
 */
@d_2
class AOneVodEpisodeLandscape(
    private val id: String,
    private val expiry: Long?,
    private val title: String?,
    private val parentalRating: ParentalRating,
    private val coverImageUrl: String?,
    private val language: String?,
    private val languages: List<String>?,
    private val subtitleLanguages: List<String>?,
    private val description: String?,
    private val shortDescription: String?,
    private val seasonNumber: Int?,
    private val episodeNumber: Int?,
    private val seasonId: String?,
    private val seriesId: String?,
    private val genres: List<String>,
    private val duration: Long,
    private val releaseYear: String?,
    private val country: String?,
    private val content: ContentType = ContentType.Default,
    private val episodeTitle: String?,
    private val casts: List<Cast>,
    private val actors: List<String>?,
    private val directors: List<String>?,
    private val bookmark: AOneVodItemBookmark?,
    private val seriesInfo: AOneVodSeriesInfo?,
    private val isFavorite: Boolean,
    private val seriesTitle: String?,
    private val vodEntitlement: VodEntitlement?,
    private var transitionalVodEntitlement: VodEntitlement? = null
) : AOneVodItem(
    id, expiry, title, parentalRating, coverImageUrl, language,
    languages, subtitleLanguages, description, shortDescription, seasonNumber,
    episodeNumber, seasonId, seriesId, genres, duration,
    releaseYear, country, content, episodeTitle, casts,
    actors, directors, isFavorite, seriesTitle
), VodEpisodeLandscape, Parcelable {

    override fun getSeriesTitle(): String? {
        return seriesTitle
    }

    override fun getContent(): ContentType {
        return content
    }

    override fun getSeasonId(): String? {
        return seasonId
    }

    override fun getEpisodeTitle(): String? {
        return episodeTitle
    }

    override fun getGenres(): List<String> {
        return genres
    }

    override fun isFavorite(): Boolean {
        return isFavorite
    }

    override fun getParentalRating(): ParentalRating {
        return parentalRating
    }

    override fun getSeasonNumber(): Int? {
        return seasonNumber
    }

    override fun getCasts(): List<Cast> {
        return casts
    }

    override fun getExpiry(): Long? {
        return expiry
    }

    override fun getCountry(): String? {
        return country
    }

    override fun getLanguages(): List<String>? {
        return languages
    }

    override fun getSeriesId(): String? {
        return seriesId
    }

    override fun getShortDescription(): String? {
        return shortDescription
    }

    override fun getDescription(): String? {
        return description
    }

    override fun getDuration(): Long {
        return duration
    }

    override fun getId(): String {
        return id
    }

    override fun getLanguage(): String? {
        return language
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getReleaseYear(): String? {
        return releaseYear
    }

    override fun getActors(): List<String>? {
        return actors
    }

    override fun getCoverImageUrl(): String? {
        return coverImageUrl
    }

    override fun getSubtitleLanguages(): List<String>? {
        return subtitleLanguages
    }

    override fun getEpisodeNumber(): Int? {
        return episodeNumber
    }

    override fun getBookmark(): AOneVodItemBookmark? {
        return bookmark
    }

    override fun getSeriesInfo(): AOneVodSeriesInfo? {
        return seriesInfo
    }

    // Only the transitional entitlement changes here. getActiveEntitlement keeps returning the one
    // passed to the constructor.
    override fun setEntitlement(vodEntitlement: VodEntitlement?) {
        transitionalVodEntitlement = vodEntitlement;
    }

    override fun getEntitlement(): VodEntitlement? {
        return transitionalVodEntitlement
    }

    override fun getActiveEntitlement(): VodEntitlement? {
        return vodEntitlement
    }

    override fun getDirectors(): List<String>? {
        return directors
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Field order here is the parcel layout. createFromParcel reads fields back in the same
    // sequence with no tags, so adding, removing or reordering a write without the matching read
    // shifts every later field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Nullable primitives get a presence int first. A null expiry writes only 0, and an expiry
        // of 5000 writes 1 then 5000. The reader takes 0 as absent and skips the value.
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(expiry)
        }
        out.writeString(title)
        out.writeParcelable(parentalRating, flags)
        out.writeString(coverImageUrl)
        out.writeString(language)
        out.writeStringList(languages)
        out.writeStringList(subtitleLanguages)
        out.writeString(description)
        out.writeString(shortDescription)
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonNumber)
        }
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeNumber)
        }
        out.writeString(seasonId)
        out.writeString(seriesId)
        out.writeStringList(genres)
        out.writeLong(duration)
        out.writeString(releaseYear)
        out.writeString(country)
        // The enum is written by name and resolved with ContentType.valueOf on read, so a name
        // with no matching constant makes the read throw IllegalArgumentException.
        out.writeString(content.name)
        out.writeString(episodeTitle)
        // The count goes first, then one parcelable per cast. The reader loops exactly that many
        // times.
        casts.size.let { out.writeInt(it) }
        casts.forEach { out.writeParcelable(it, flags) }
        out.writeStringList(actors)
        out.writeStringList(directors)
        // Bookmark and series info are written inline with no class name, so the reader has to
        // call their own CREATOR directly instead of readParcelable. The 0/1 flag comes before
        // each.
        if (bookmark == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookmark.writeToParcel(out, flags)
        }
        if (seriesInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seriesInfo.writeToParcel(out, flags)
        }
        // Stored as 1 or 0. The reader treats any non-zero int as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(seriesTitle)
        // Both entitlements are written, so a value set through setEntitlement survives a parcel
        // round trip next to the active one.
        out.writeParcelable(vodEntitlement, flags)
        out.writeParcelable(transitionalVodEntitlement, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AOneVodEpisodeLandscape> = EpisodeParcelCreator()
    }

    class EpisodeParcelCreator : Parcelable.Creator<AOneVodEpisodeLandscape> {

        override fun createFromParcel(parcel: Parcel): AOneVodEpisodeLandscape {
            // id, parentalRating, genres and content are asserted with !! to fit the non-null
            // constructor parameters. A parcel laid out differently from writeToParcel fails here
            // with an exception.
            return AOneVodEpisodeLandscape(
                id = parcel.readString()!!,
                expiry = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                parentalRating = parcel.readParcelable<ParentalRating>(AOneVodEpisodeLandscape::class.java.classLoader)!!,
                coverImageUrl = parcel.readString(),
                language = parcel.readString(),
                languages = parcel.createStringArrayList(),
                subtitleLanguages = parcel.createStringArrayList(),
                description = parcel.readString(),
                shortDescription = parcel.readString(),
                seasonNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                episodeNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                seasonId = parcel.readString(),
                seriesId = parcel.readString(),
                genres = parcel.createStringArrayList()!!,
                duration = parcel.readLong(),
                releaseYear = parcel.readString(),
                country = parcel.readString(),
                content = ContentType.valueOf(parcel.readString()!!),
                episodeTitle = parcel.readString(),
                casts = let {
                    // Elements are collected as Cast? because readParcelable is nullable, then
                    // cast unchecked to List<Cast>. No null check is made on them.
                    val list = mutableListOf<Cast?>()
                    // parcel.readInt() in the range is evaluated once and yields the count written
                    // before the elements.
                    for (i in 0 until parcel.readInt()) {
                        list.add(parcel.readParcelable<Cast>(AOneVodEpisodeLandscape::class.java.classLoader))
                    }
                    @Suppress("UNCHECKED_CAST")
                    list as List<Cast>
                },
                actors = parcel.createStringArrayList(),
                directors = parcel.createStringArrayList(),
                bookmark = if (parcel.readInt() == 0) null else AOneVodItemBookmark.CREATOR.createFromParcel(
                    parcel
                ),
                seriesInfo = if (parcel.readInt() == 0) null else AOneVodSeriesInfo.CREATOR.createFromParcel(
                    parcel
                ),
                isFavorite = parcel.readInt() != 0,
                seriesTitle = parcel.readString(),
                vodEntitlement = parcel.readParcelable<VodEntitlement>(
                    AOneVodEpisodeLandscape::class.java.classLoader
                ),
                transitionalVodEntitlement = parcel.readParcelable<VodEntitlement>(
                    AOneVodEpisodeLandscape::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<AOneVodEpisodeLandscape?> = arrayOfNulls(size)
    }
}
