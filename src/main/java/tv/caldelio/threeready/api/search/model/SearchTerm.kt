/*
 * A Parcelable search term exposing its term string through getTerm.
 */
package tv.caldelio.threeready.api.search.model

import android.os.Parcelable

interface SearchTerm : Parcelable {
    fun getTerm(): String
}
