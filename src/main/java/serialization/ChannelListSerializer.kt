package serialization

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import tv.caldelio.threeready.api.tv.model.TvChannelList
import tv.caldelio.threeready.data.aone.tv.model.AOneTvChannelList

/**
 * Stores the user's channel lists as JSON (SessionKey.availableChannelLists).
 */
object ChannelListSerializer {

    private val adapter = Moshi.Builder().build().adapter<List<AOneTvChannelList>>(
        Types.newParameterizedType(List::class.java, AOneTvChannelList::class.java)
    )

    fun encode(channelLists: List<TvChannelList>): String {
        return adapter.toJson(channelLists.map { AOneTvChannelList(it.id, it.name, it.kind) })
    }

    /**
     * A missing or blank value gives an empty list.
     */
    fun decode(json: String?): List<TvChannelList> {
        if (json.isNullOrBlank()) {
            return emptyList()
        }
        return adapter.fromJson(json).orEmpty()
    }
}
