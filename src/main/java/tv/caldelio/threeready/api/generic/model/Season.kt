/*
 * A parcelable season with an optional title and number, holding its items.
 */
package tv.caldelio.threeready.api.generic.model

import android.os.Parcelable

public interface Season<TContentItem: ContentItem>: Parcelable{
    val title: String?
    val seasonNumber: Int?
    val items: List<TContentItem>
}
