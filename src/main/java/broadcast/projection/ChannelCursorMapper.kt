package broadcast.projection

import android.database.Cursor
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.tv.model.ChannelDBModel

/**
 * Definition of the columns needed to construct a channel object from the channel table (joined
 * with the favourites table by the provider), like BroadcastProjection does for broadcasts.
 */
enum class ChannelCursorMapper(val column: String) {

    CHANNEL_ID(TvContract.Channel.TABLE_NAME + ".channel_id"),
    NUMBER("number"),
    NAME("name"),
    GRAPH_QL_CURSOR("graph_ql_cursor"),
    DEFAULT_NUMBER("default_number"),
    LANGUAGE(TvContract.Channel.TABLE_NAME + ".language"),
    LOGO_URL("logo_url"),
    INVERTED_LOGO_URL("inverted_logo_url"),
    RESOLUTION("resolution"),
    TYPE("type"),
    IS_3D("is_3d"),
    IS_ENTITLED("is_entitled"),
    IS_NPVR_ENABLED("is_npvr_enabled"),
    PRE_PADDING("pre_padding"),
    POST_PADDING("post_padding"),
    HAS_EPG("has_epg"),
    IS_FAVORITE(TvContract.Favorites.TABLE_NAME + ".channel_id IS NOT NULL"),
    POSITION(TvContract.Channel.TABLE_NAME + ".position"),
    DVBT_SERVICE_ID("dvbt_service_id");

    /**
     * Entries are read by ordinal, so cursors must be queried with PROJECTION.
     */
    companion object {
        @JvmField
        val PROJECTION = values().map { it.column }.toTypedArray()

        /**
         * All rows, from the first one; a null cursor gives an empty list.
         */
        @JvmStatic
        fun readList(cursor: Cursor?): List<TvChannel> {
            val channels = ArrayList<TvChannel>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    channels.add(fromCursor(cursor))
                } while (cursor.moveToNext())
            }
            return channels
        }

        /**
         * All rows keyed by channel id; a null cursor gives an empty map.
         */
        @JvmStatic
        fun readMap(cursor: Cursor?): Map<String, TvChannel> {
            return readList(cursor).associateBy { it.id ?: "" }
        }

        @JvmStatic
        fun fromCursor(cursor: Cursor): ChannelDBModel {
            val type = if (cursor.isNull(TYPE.ordinal)) null else ChannelType.values().getOrNull(cursor.getInt(TYPE.ordinal))
            return ChannelDBModel(
                cursor.getString(CHANNEL_ID.ordinal),
                cursor.getInt(NUMBER.ordinal),
                cursor.getString(NAME.ordinal),
                cursor.getString(GRAPH_QL_CURSOR.ordinal),
                if (cursor.isNull(DEFAULT_NUMBER.ordinal)) null else cursor.getInt(DEFAULT_NUMBER.ordinal),
                cursor.getString(LANGUAGE.ordinal),
                cursor.getString(LOGO_URL.ordinal),
                cursor.getString(INVERTED_LOGO_URL.ordinal),
                cursor.getString(RESOLUTION.ordinal),
                type,
                cursor.getInt(IS_3D.ordinal) != 0,
                cursor.getInt(IS_ENTITLED.ordinal) != 0,
                cursor.getInt(IS_NPVR_ENABLED.ordinal) != 0,
                cursor.getInt(PRE_PADDING.ordinal),
                cursor.getInt(POST_PADDING.ordinal),
                cursor.getInt(HAS_EPG.ordinal) != 0,
                cursor.getInt(IS_FAVORITE.ordinal) != 0,
                cursor.getInt(POSITION.ordinal),
                cursor.getLong(DVBT_SERVICE_ID.ordinal)
            )
        }
    }
}
