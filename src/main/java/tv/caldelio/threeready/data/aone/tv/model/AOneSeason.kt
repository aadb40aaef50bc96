/*
 * Holds a season's optional title, optional number and episode list, and turns them into an
 * Android Parcel and back. writeToParcel and SeasonCreator.createFromParcel must use the same
 * field order: title, a presence flag and then the number, the episode count, then each episode.
 */
package tv.caldelio.threeready.data.aone.tv.model

import android.os.Parcel
import android.os.Parcelable
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.generic.model.Season

class AOneSeason<TContentItem : ContentItem> : Season<TContentItem> {
    override val title: String?
    override val items: List<TContentItem>
    override val seasonNumber: Int?

    constructor(seasonTitle: String?,
                seasonNumber: Int?,
                episodes: List<TContentItem>) {
        this.title = seasonTitle
        this.seasonNumber = seasonNumber
        this.items = episodes
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A 0/1 flag goes before the number so that null survives the round trip. For example,
        // season 3 is written as 1 then 3, and a missing number as just 0.
        if (seasonNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seasonNumber)
        }
        // The count written here tells createFromParcel how many episodes to read back.
        dest.writeInt(items.size)
        for (episode in items) {
            dest.writeParcelable(episode, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOneSeason<*>> = SeasonCreator()
    }

    class SeasonCreator : Parcelable.Creator<AOneSeason<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): AOneSeason<*> {
            val title = `in`.readString()
            // The second readInt runs only when the flag is non-zero, which matches writeToParcel
            // writing the number only after a 1.
            val seasonNumber = if (`in`.readInt() == 0) null else `in`.readInt()
            val size = `in`.readInt()
            val episodes = ArrayList<ContentItem?>(size)
            for (i in 0 until size) {
                episodes.add(`in`.readParcelable<ContentItem>(AOneSeason::class.java.classLoader))
            }
            // The episodes' type parameter does not survive the parcel, so the rebuilt season is
            // typed over ContentItem.
            return AOneSeason<ContentItem>(title, seasonNumber, episodes as List<ContentItem>)
        }

        override fun newArray(size: Int): Array<AOneSeason<*>?> {
            return arrayOfNulls(size)
        }
    }
}
