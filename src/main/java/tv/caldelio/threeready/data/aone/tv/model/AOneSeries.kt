/*
 * Holds a series' id, title, seasons, two image URLs and a parental rating, and exposes them
 * through the Series members. It also writes them to an Android Parcel and reads them back.
 * SeriesCreator.createFromParcel reads fields in exactly the order writeToParcel writes them: id,
 * title, season count, each season, logo URL, background URL, then rating. Changing the order on
 * one side only shifts every field read after it.
 */
package tv.caldelio.threeready.data.aone.tv.model

import android.os.Parcel
import android.os.Parcelable
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Season
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.pc.model.ParentalRating

class AOneSeries<TContentItem : ContentItem> : Series<TContentItem> {
    private val seriesId: String?
    private val seriesTitle: String?
    private val seriesSeasons: List<Season<TContentItem>>
    private val providerLogoUrl: String?
    private val backgroundUrl: String?
    override val parentalRating: ParentalRating

    /**
     * Stores the given seasons list reference as it is, so the series sees any later changes made
     * to that list.
     */
    constructor(id: String?, title: String?, seasons: List<Season<TContentItem>>, providerLogoUrl: String?, backgroundUrl: String?, parentalRating: ParentalRating) {
        this.seriesId = id
        this.seriesTitle = title
        this.seriesSeasons = seasons
        this.providerLogoUrl = providerLogoUrl
        this.backgroundUrl = backgroundUrl
        this.parentalRating = parentalRating
    }

    override val id: String? get() {
        return seriesId
    }

    override val seasons: List<Season<TContentItem>> get() {
        return seriesSeasons
    }

    override val subtitle: String? get() {
        return providerLogoUrl
    }

    override val title: String? get() {
        return seriesTitle
    }

    override val backgroundImageUrl: String? get() {
        return backgroundUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seriesId)
        dest.writeString(title)
        // The season count goes before the seasons, because the reader needs it to know how many
        // parcelables to read.
        dest.writeInt(seasons.size)
        for (season in seasons) {
            dest.writeParcelable(season, flags)
        }
        dest.writeString(providerLogoUrl)
        dest.writeString(backgroundUrl)
        // The rating is written last and is always non-null here, which lets createFromParcel
        // assert it with !! after reading it last.
        dest.writeParcelable(parentalRating, flags)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneSeries<*>> = SeriesCreator()
    }

    class SeriesCreator : Parcelable.Creator<AOneSeries<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): AOneSeries<*> {
            val id = `in`.readString()
            val title = `in`.readString()
            val size = `in`.readInt()
            val seasons = ArrayList<Season<ContentItem>?>(size)
            for (i in 0 until size) {
                // Seasons are read with this class's class loader so that their concrete classes
                // can be found when unparcelling.
                seasons.add(`in`.readParcelable<Season<ContentItem>>(AOneSeries::class.java.classLoader))
            }
            val providerLogoUrl = `in`.readString()
            val backgroundUrl = `in`.readString()
            val parentalRating = `in`.readParcelable<ParentalRating>(AOneSeries::class.java.classLoader)
            // A parcel whose rating reads back as null throws NullPointerException here instead of
            // building a series.
            return AOneSeries<ContentItem>(id, title, seasons as List<Season<ContentItem>>, providerLogoUrl, backgroundUrl, parentalRating!!)
        }

        override fun newArray(size: Int): Array<AOneSeries<*>?> {
            return arrayOfNulls(size)
        }
    }
}
